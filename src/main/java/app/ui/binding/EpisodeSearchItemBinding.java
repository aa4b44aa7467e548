/*
 * Wraps the view_holder_item_search_episode layout. inflate builds that layout, and bind resolves
 * five children beneath a MaterialCardView root. Only the art, title and description are exposed
 * as fields, but img_play and track_container must also be present for binding to succeed. When a
 * child is absent, bind raises a NullPointerException carrying that view's resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvenex.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

public final class EpisodeSearchItemBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the root to MaterialCardView only after all five lookups
   * succeed.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ShapeableImageView imgArt;

  @NonNull
  public final MaterialTextView lblDescription;

  @NonNull
  public final MaterialTextView lblTitle;

  /**
   * Assigns the root, art, description and title. The play icon and the track container take part
   * only in bind's presence check.
   */
  private EpisodeSearchItemBinding(@NonNull MaterialCardView rootView,
      @NonNull ShapeableImageView imgArt, @NonNull AppCompatImageView imgPlay,
      @NonNull MaterialTextView lblDescription, @NonNull MaterialTextView lblTitle,
      @NonNull ConstraintLayout trackContainer) {
    this.rootView = rootView;
    this.imgArt = imgArt;
    this.lblDescription = lblDescription;
    this.lblTitle = lblTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  /**
   * The caller decides whether to attach. The view is inflated against parent for its layout
   * params and is added only when attachToParent is true.
   */
  @NonNull
  public static EpisodeSearchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_holder_item_search_episode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EpisodeSearchItemBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view is reported by its resource name.
    int id;
    missingId: {
      id = R.id.img_art;
      ShapeableImageView imgArt = ViewBindings.findChildViewById(rootView, id);
      if (imgArt == null) {
        break missingId;
      }

      // Required even though no field keeps it, so a layout lacking img_play makes binding fail
      // here.
      id = R.id.img_play;
      AppCompatImageView imgPlay = ViewBindings.findChildViewById(rootView, id);
      if (imgPlay == null) {
        break missingId;
      }

      id = R.id.lbl_description;
      MaterialTextView lblDescription = ViewBindings.findChildViewById(rootView, id);
      if (lblDescription == null) {
        break missingId;
      }

      id = R.id.lbl_title;
      MaterialTextView lblTitle = ViewBindings.findChildViewById(rootView, id);
      if (lblTitle == null) {
        break missingId;
      }

      id = R.id.track_container;
      ConstraintLayout trackContainer = ViewBindings.findChildViewById(rootView, id);
      if (trackContainer == null) {
        break missingId;
      }

      // Every child has been found at this point, so a root that is not a card throws
      // ClassCastException here instead of the missing-view error.
      return new EpisodeSearchItemBinding((MaterialCardView) rootView, imgArt, imgPlay,
          lblDescription, lblTitle, trackContainer);
    }
    // Reached only by a break; id still holds the resource whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
