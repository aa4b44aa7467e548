/*
 * Binds a section card rooted at a ConstraintLayout and exposes its background and thumbnail
 * images. bind requires three children, including sectionContainer, which must be present for
 * binding to succeed but is not exposed. The first absent child is reported by resource name
 * through a NullPointerException.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvenex.R;

public final class SectionCardBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the supplied view to ConstraintLayout only after all three
   * children are found.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imgBackground;

  @NonNull
  public final AppCompatImageView imgThumbnail;

  /**
   * Stores the root and both images; sectionContainer matters only to bind's presence check.
   */
  private SectionCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imgBackground, @NonNull AppCompatImageView imgThumbnail,
      @NonNull LinearLayout sectionContainer) {
    this.rootView = rootView;
    this.imgBackground = imgBackground;
    this.imgThumbnail = imgThumbnail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SectionCardBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view is reported by its resource name.
    int id;
    missingId: {
      id = R.id.img_background;
      AppCompatImageView imgBackground = ViewBindings.findChildViewById(rootView, id);
      if (imgBackground == null) {
        break missingId;
      }

      id = R.id.img_thumbnail;
      AppCompatImageView imgThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (imgThumbnail == null) {
        break missingId;
      }

      // Unlike the snake_case ids, this one is camelCase, so the layout must declare it with
      // exactly that spelling.
      id = R.id.sectionContainer;
      LinearLayout sectionContainer = ViewBindings.findChildViewById(rootView, id);
      if (sectionContainer == null) {
        break missingId;
      }

      // The root cast comes last; a wrong root type throws ClassCastException here instead of the
      // missing-view error.
      return new SectionCardBinding((ConstraintLayout) rootView, imgBackground, imgThumbnail,
          sectionContainer);
    }
    // Reached only by a break, naming the first child whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
