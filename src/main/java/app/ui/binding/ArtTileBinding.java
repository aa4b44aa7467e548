/*
 * Wraps an art tile layout. bind is the only factory, so the caller inflates the layout and passes
 * in its root; bind then finds the artwork image, the ripple overlay image and the title text
 * below that root by id. It pairs them with the ConstraintLayout root, or throws naming the first
 * id it could not find.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvenex.R;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

public final class ArtTileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView art;

  @NonNull
  public final ShapeableImageView rippleImageOverlay;

  @NonNull
  public final MaterialTextView title;

  private ArtTileBinding(@NonNull ConstraintLayout rootView, @NonNull ShapeableImageView art,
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
  public static ArtTileBinding bind(@NonNull View rootView) {
    // Each lookup breaks out of the block when its view is missing; the id is then reported.
    int id;
    missingId: {
      id = R.id.art;
      // The variable's declared type sets the cast applied to the generic lookup result, so a view
      // of another class under this id throws ClassCastException here rather than yielding null.
      ShapeableImageView art = ViewBindings.findChildViewById(rootView, id);
      if (art == null) {
        break missingId;
      }

      id = R.id.rippleImageOverlay;
      ShapeableImageView rippleImageOverlay = ViewBindings.findChildViewById(rootView, id);
      if (rippleImageOverlay == null) {
        break missingId;
      }

      id = R.id.title;
      MaterialTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded; a missing view is reported after the block,
      // using the id that failed.
      return new ArtTileBinding((ConstraintLayout) rootView, art, rippleImageOverlay, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
