/*
 * Wraps the view_holder_item_search_show layout. inflate builds that layout, and bind checks four
 * children under a ConstraintLayout root. The art and title are kept as fields, while the
 * description and length must exist for binding to succeed but are not exposed. When a child is
 * missing, bind raises a NullPointerException with its resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvenex.R;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

public final class ShowSearchItemBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the supplied view to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView imgArt;

  @NonNull
  public final MaterialTextView lblTitle;

  /**
   * trackContainer is the same object as rootView, since bind passes the root for both.
   */
  private ShowSearchItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView imgArt, @NonNull MaterialTextView lblDescription,
      @NonNull MaterialTextView lblLength, @NonNull MaterialTextView lblTitle,
      @NonNull ConstraintLayout trackContainer) {
    this.rootView = rootView;
    this.imgArt = imgArt;
    this.lblTitle = lblTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShowSearchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent for its layout params without attaching; addView below attaches only
    // when the caller asks.
    View root = inflater.inflate(R.layout.view_holder_item_search_show, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShowSearchItemBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view is reported by its resource name.
    int id;
    missingId: {
      id = R.id.img_art;
      ShapeableImageView imgArt = ViewBindings.findChildViewById(rootView, id);
      if (imgArt == null) {
        break missingId;
      }

      id = R.id.lbl_description;
      MaterialTextView lblDescription = ViewBindings.findChildViewById(rootView, id);
      if (lblDescription == null) {
        break missingId;
      }

      // lbl_length must be present even though no field keeps it, so its absence fails binding
      // here.
      id = R.id.lbl_length;
      MaterialTextView lblLength = ViewBindings.findChildViewById(rootView, id);
      if (lblLength == null) {
        break missingId;
      }

      id = R.id.lbl_title;
      MaterialTextView lblTitle = ViewBindings.findChildViewById(rootView, id);
      if (lblTitle == null) {
        break missingId;
      }

      // track_container is not looked up because the root itself fills that role. This cast is the
      // first point where a non-ConstraintLayout root would throw.
      ConstraintLayout trackContainer = (ConstraintLayout) rootView;

      return new ShowSearchItemBinding((ConstraintLayout) rootView, imgArt, lblDescription,
          lblLength, lblTitle, trackContainer);
    }
    // Reached only by a break; id still holds the resource whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
