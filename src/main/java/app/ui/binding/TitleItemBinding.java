/*
 * Wraps a view rooted in a ConstraintLayout that holds one required AppCompatTextView, found by
 * R.id.lbl_title, and exposes it as titleLabel. bind throws with the resource name if that label
 * is absent.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.jalvenex.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TitleItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView titleLabel;

  private TitleItemBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final AppCompatTextView titleLabel) {
    this.rootView = rootView;
    this.titleLabel = titleLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TitleItemBinding bind(@NonNull View rootView) {
    // With a single lookup, a break always leaves R.id.lbl_title here, so the message can only
    // name that entry.
    int id;
    missingId: {
      id = R.id.lbl_title;
      AppCompatTextView titleLabel = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (titleLabel == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, after the label has
      // been found.
      return new TitleItemBinding((ConstraintLayout) rootView, titleLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
