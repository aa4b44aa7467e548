/*
 * Binds a card item whose root is a MaterialCardView, exposing its image, name and title text
 * views. bind casts the root first, then requires img_play, iv_show, lbl_show_name and lbl_title
 * in that order. The first absent ID triggers an exception naming it. The root ends up both as the
 * private rootView and as the public card field.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import com.jalvenex.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ShowCardBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final AppCompatImageView showImage;

  @NonNull
  public final MaterialTextView showName;

  @NonNull
  public final MaterialTextView title;

  /**
   * Keeps every argument except imgPlay as a field; card and rootView are the same object.
   */
  private ShowCardBinding(@NonNull MaterialCardView rootView, @NonNull MaterialCardView card,
      @NonNull AppCompatImageView imgPlay, @NonNull AppCompatImageView showImage,
      @NonNull MaterialTextView showName, @NonNull MaterialTextView title) {
    this.rootView = rootView;
    this.card = card;
    this.showImage = showImage;
    this.showName = showName;
    this.title = title;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ShowCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Cast before any lookup, so a root that is not a MaterialCardView fails with
      // ClassCastException even when every child ID is present.
      MaterialCardView card = (MaterialCardView) rootView;

      id = R.id.img_play;
      AppCompatImageView imgPlay = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgPlay == null) {
        break missingId;
      }

      id = R.id.iv_show;
      AppCompatImageView showImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (showImage == null) {
        break missingId;
      }

      id = R.id.lbl_show_name;
      MaterialTextView showName = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (showName == null) {
        break missingId;
      }

      id = R.id.lbl_title;
      MaterialTextView title = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ShowCardBinding((MaterialCardView) rootView, card, imgPlay, showImage, showName,
          title);
    }
    // Example: if iv_show is absent, the walk stops after img_play and the message names iv_show.
    // lbl_show_name and lbl_title are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
