/*
 * Wraps an already inflated art item view. bind finds the art image, the overlay image and the
 * title text under the given root. It throws a NullPointerException naming the first ID it cannot
 * find; otherwise it returns an object whose final fields hold those three views and the
 * ConstraintLayout root.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.jalvenex.R;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ArtItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView art;

  @NonNull
  public final ShapeableImageView rippleImageOverlay;

  @NonNull
  public final MaterialTextView title;

  private ArtItemBinding(@NonNull ConstraintLayout rootView, @NonNull ShapeableImageView art,
      @NonNull ShapeableImageView rippleImageOverlay, @NonNull MaterialTextView title) {
    this.rootView = rootView;
    this.art = art;
    this.rippleImageOverlay = rippleImageOverlay;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ArtItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order written, so if both art and title are absent the error names art.
    // id is updated before each lookup, so a break always leaves the failing ID in it.
    missingId: {
      id = R.id.art;
      ShapeableImageView art = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (art == null) {
        break missingId;
      }

      id = R.id.rippleImageOverlay;
      ShapeableImageView rippleImageOverlay = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (rippleImageOverlay == null) {
        break missingId;
      }

      id = R.id.title;
      MaterialTextView title = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The layout root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ArtItemBinding((ConstraintLayout) rootView, art, rippleImageOverlay, title);
    }
    // getResourceName turns the numeric ID into its package:type/name form, so the exception text
    // names the view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
