/*
 * Binds a list-item layout rooted at a MaterialCardView. inflate builds it from
 * R.layout.view_holder_list_like and forwards the root to bind. bind finds six required children
 * by id in sequence and stores them, together with the root, in final fields. If any child is
 * absent, bind throws a NullPointerException naming the first missing id, so a returned instance
 * never holds null views.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvenex.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

public final class LikeItemBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ShapeableImageView artImage;

  @NonNull
  public final AppCompatImageView likeButton;

  @NonNull
  public final AppCompatImageView playButton;

  @NonNull
  public final MaterialTextView lengthLabel;

  @NonNull
  public final MaterialTextView subtitleLabel;

  @NonNull
  public final MaterialTextView titleLabel;

  /**
   * Private; bind calls it only after all six lookups have returned non-null views.
   */
  private LikeItemBinding(@NonNull MaterialCardView rootView, @NonNull ShapeableImageView artImage,
      @NonNull AppCompatImageView likeButton, @NonNull AppCompatImageView playButton,
      @NonNull MaterialTextView lengthLabel, @NonNull MaterialTextView subtitleLabel,
      @NonNull MaterialTextView titleLabel) {
    this.rootView = rootView;
    this.artImage = artImage;
    this.likeButton = likeButton;
    this.playButton = playButton;
    this.lengthLabel = lengthLabel;
    this.subtitleLabel = subtitleLabel;
    this.titleLabel = titleLabel;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LikeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent contributes only layout parameters for the new root and
    // does not yet contain it.
    View root = inflater.inflate(R.layout.view_holder_list_like, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true; the root is added as the last
      // child before binding.
      parent.addView(root);
    }
    // Child lookups happen in bind, so a layout without one of the required ids fails right after
    // inflating.
    return bind(root);
  }

  @NonNull
  public static LikeItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; id holds the one reported when missing.
    int id;
    missingId: {
      // Only the first id in this sequence that is missing gets reported, because the block is
      // left at the first null.
      id = R.id.img_art;
      ShapeableImageView artImage = ViewBindings.findChildViewById(rootView, id);
      if (artImage == null) {
        break missingId;
      }

      id = R.id.img_like;
      AppCompatImageView likeButton = ViewBindings.findChildViewById(rootView, id);
      if (likeButton == null) {
        break missingId;
      }

      id = R.id.img_play;
      AppCompatImageView playButton = ViewBindings.findChildViewById(rootView, id);
      if (playButton == null) {
        break missingId;
      }

      id = R.id.lbl_length;
      MaterialTextView lengthLabel = ViewBindings.findChildViewById(rootView, id);
      if (lengthLabel == null) {
        break missingId;
      }

      id = R.id.lbl_sub_title;
      MaterialTextView subtitleLabel = ViewBindings.findChildViewById(rootView, id);
      if (subtitleLabel == null) {
        break missingId;
      }

      id = R.id.lbl_title;
      MaterialTextView titleLabel = ViewBindings.findChildViewById(rootView, id);
      if (titleLabel == null) {
        break missingId;
      }

      // A root that is not a MaterialCardView makes this cast throw ClassCastException.
      return new LikeItemBinding((MaterialCardView) rootView, artImage, likeButton, playButton,
          lengthLabel, subtitleLabel, titleLabel);
    }
    // id was set just before the failing lookup, so it names the missing view; getResourceName
    // formats it as package:type/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
