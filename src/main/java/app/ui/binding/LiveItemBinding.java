/*
 * Binds a live item card whose root is itself a MaterialCardView and exposes the card, the play,
 * share and show icons and the title. bind first casts the root, then looks up its children in a
 * fixed order and throws with the first absent id's name. iv_live, lbl_listeners and lbl_live must
 * exist but get no field.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvenex.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public final class LiveItemBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Set from the same cast root as rootView, so card and getRoot refer to one object.
   */
  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final AppCompatImageView imgPlay;

  @NonNull
  public final AppCompatImageView ivShare;

  @NonNull
  public final AppCompatImageView ivShow;

  @NonNull
  public final MaterialTextView lblTitle;

  private LiveItemBinding(@NonNull MaterialCardView rootView, @NonNull MaterialCardView card,
      @NonNull AppCompatImageView imgPlay, @NonNull AppCompatImageView ivLive,
      @NonNull AppCompatImageView ivShare, @NonNull AppCompatImageView ivShow,
      @NonNull MaterialTextView lblListeners, @NonNull MaterialTextView lblLive,
      @NonNull MaterialTextView lblTitle) {
    this.rootView = rootView;
    this.card = card;
    this.imgPlay = imgPlay;
    this.ivShare = ivShare;
    this.ivShow = ivShow;
    this.lblTitle = lblTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by resource name.
    int id;
    missingId: {
      // The card is the root itself rather than a child, since findChildViewById searches only
      // below the root. This cast runs before id is assigned, so a root of another type throws a
      // ClassCastException instead of the missing-view error.
      MaterialCardView card = (MaterialCardView) rootView;

      id = R.id.img_play;
      AppCompatImageView imgPlay = ViewBindings.findChildViewById(rootView, id);
      if (imgPlay == null) {
        break missingId;
      }

      id = R.id.iv_live;
      AppCompatImageView ivLive = ViewBindings.findChildViewById(rootView, id);
      if (ivLive == null) {
        break missingId;
      }

      id = R.id.iv_share;
      AppCompatImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.iv_show;
      AppCompatImageView ivShow = ViewBindings.findChildViewById(rootView, id);
      if (ivShow == null) {
        break missingId;
      }

      id = R.id.lbl_listeners;
      MaterialTextView lblListeners = ViewBindings.findChildViewById(rootView, id);
      if (lblListeners == null) {
        break missingId;
      }

      id = R.id.lbl_live;
      MaterialTextView lblLive = ViewBindings.findChildViewById(rootView, id);
      if (lblLive == null) {
        break missingId;
      }

      id = R.id.lbl_title;
      MaterialTextView lblTitle = ViewBindings.findChildViewById(rootView, id);
      if (lblTitle == null) {
        break missingId;
      }

      // rootView is cast a second time here and yields the same object as card.
      return new LiveItemBinding((MaterialCardView) rootView, card, imgPlay, ivLive, ivShare, ivShow,
          lblListeners, lblLive, lblTitle);
    }
    // Only a break gets here. For example, a missing lbl_live means img_play through lbl_listeners
    // were found and lbl_title was never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
