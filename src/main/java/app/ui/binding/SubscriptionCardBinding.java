/*
 * Wraps a subscription card rooted in a MaterialCardView and exposes its artwork, a second image
 * and a title label as final fields. bind checks the three IDs in order, throws on the first one
 * absent, and otherwise passes the root and the found views to the private constructor. getRoot
 * returns that same root view.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import com.jalvenex.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SubscriptionCardBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ShapeableImageView artImage;

  @NonNull
  public final AppCompatImageView subscriptionsImage;

  @NonNull
  public final MaterialTextView titleLabel;

  private SubscriptionCardBinding(@NonNull final MaterialCardView rootView,
      @NonNull final ShapeableImageView artImage,
      @NonNull final AppCompatImageView subscriptionsImage,
      @NonNull final MaterialTextView titleLabel) {
    this.rootView = rootView;
    this.artImage = artImage;
    this.subscriptionsImage = subscriptionsImage;
    this.titleLabel = titleLabel;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static SubscriptionCardBinding bind(@NonNull View rootView) {
    // Each lookup assigns this first, so after a break it holds the ID that failed.
    int id;
    missingId: {
      id = R.id.img_art;
      // The artwork here is a ShapeableImageView. A view with this ID but a different class makes
      // the cast throw ClassCastException.
      ShapeableImageView artImage = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (artImage == null) {
        break missingId;
      }

      id = R.id.img_subscriptions;
      AppCompatImageView subscriptionsImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (subscriptionsImage == null) {
        break missingId;
      }

      id = R.id.lbl_title;
      MaterialTextView titleLabel = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (titleLabel == null) {
        break missingId;
      }

      // The root is cast to MaterialCardView only after the three lookups succeed.
      return new SubscriptionCardBinding((MaterialCardView) rootView, artImage, subscriptionsImage,
          titleLabel);
    }
    // The message names the missing entry, for example "com.jalvenex:id/img_subscriptions".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
