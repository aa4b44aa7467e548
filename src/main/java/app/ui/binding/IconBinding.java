/*
 * Binds a ConstraintLayout-rooted layout that holds one required image view. bind finds that view
 * by id, throws a NullPointerException naming iv_icon when it is absent, and otherwise wraps the
 * root and the image in a holder with final fields.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvenex.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class IconBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView icon;

  private IconBinding(@NonNull ConstraintLayout rootView, @NonNull ShapeableImageView icon) {
    this.rootView = rootView;
    this.icon = icon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IconBinding bind(@NonNull View rootView) {
    // The required child is looked up; id holds the one reported when missing.
    int id;
    missingId: {
      id = R.id.iv_icon;
      ShapeableImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new IconBinding((ConstraintLayout) rootView, icon);
    }
    // This line is reached only when iv_icon was not found, so the message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
