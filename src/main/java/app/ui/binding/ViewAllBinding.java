/*
 * Wraps a view rooted in a ConstraintLayout with one required AppCompatTextView, found by
 * R.id.lbl_view_all. bind throws a NullPointerException naming that ID when the label is absent.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.jalvenex.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewAllBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView viewAllLabel;

  private ViewAllBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final AppCompatTextView viewAllLabel) {
    this.rootView = rootView;
    this.viewAllLabel = viewAllLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAllBinding bind(@NonNull View rootView) {
    // Only one ID is checked, so on the error path it always holds R.id.lbl_view_all.
    int id;
    missingId: {
      id = R.id.lbl_view_all;
      AppCompatTextView viewAllLabel = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (viewAllLabel == null) {
        break missingId;
      }

      // The root cast runs after the label lookup, so a root of another class fails with
      // ClassCastException, not the missing-view message.
      return new ViewAllBinding((ConstraintLayout) rootView, viewAllLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
