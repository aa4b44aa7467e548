/*
 * Inflates R.layout.list_track, rooted at a ConstraintLayout, and binds it. bind looks up eleven
 * required descendants by id in a fixed order, one of them a SmallBangView from an external
 * library, and builds the holder only when all are found. The constructor keeps the root and six
 * children in public final fields. The container field points at the root itself rather than at a
 * looked-up child. A missing descendant makes bind throw a NullPointerException naming the first
 * absent id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvenex.R;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import xyz.hanks.library.bang.SmallBangView;

public final class TrackItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView artImage;

  @NonNull
  public final ImageView likeImage;

  @NonNull
  public final AppCompatImageView playImage;

  @NonNull
  public final MaterialTextView lengthLabel;

  @NonNull
  public final MaterialTextView likesCountLabel;

  @NonNull
  public final MaterialTextView titleLabel;

  /**
   * Refers to the same object as getRoot, because bind passes the cast root for both; no id lookup
   * backs it.
   */
  @NonNull
  public final ConstraintLayout container;

  /**
   * Private; bind is its only caller and passes the root twice, once as rootView and once as
   * container.
   */
  private TrackItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView artImage, @NonNull AppCompatImageView dolbyAtMos1,
      @NonNull AppCompatImageView download, @NonNull ImageView likeImage,
      @NonNull AppCompatImageView moreOption, @NonNull AppCompatImageView playImage,
      @NonNull MaterialTextView lengthLabel, @NonNull SmallBangView likeAnim,
      @NonNull MaterialTextView likesCountLabel, @NonNull MaterialTextView titleLabel,
      @NonNull ConstraintLayout titleParent, @NonNull ConstraintLayout container) {
    this.rootView = rootView;
    this.artImage = artImage;
    this.likeImage = likeImage;
    this.playImage = playImage;
    this.lengthLabel = lengthLabel;
    this.likesCountLabel = likesCountLabel;
    this.titleLabel = titleLabel;
    this.container = container;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TrackItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so parent contributes layout parameters only.
    View root = inflater.inflate(R.layout.list_track, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent; the root is added as parent's last child
      // before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TrackItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; id holds the one reported when missing.
    int id;
    missingId: {
      // Lookup order fixes which id is reported: with both img_like and lbl_title missing, the
      // message names img_like, and the search ends there.
      id = R.id.img_art;
      ShapeableImageView artImage = ViewBindings.findChildViewById(rootView, id);
      if (artImage == null) {
        break missingId;
      }

      id = R.id.img_dolby_at_mos1;
      AppCompatImageView dolbyAtMos1 = ViewBindings.findChildViewById(rootView, id);
      if (dolbyAtMos1 == null) {
        break missingId;
      }

      id = R.id.img_download;
      AppCompatImageView download = ViewBindings.findChildViewById(rootView, id);
      if (download == null) {
        break missingId;
      }

      id = R.id.img_like;
      // Typed as the ImageView base class, so any ImageView subclass at this id binds; a view that
      // is not an ImageView throws ClassCastException on assignment.
      ImageView likeImage = ViewBindings.findChildViewById(rootView, id);
      if (likeImage == null) {
        break missingId;
      }

      id = R.id.img_more_option;
      AppCompatImageView moreOption = ViewBindings.findChildViewById(rootView, id);
      if (moreOption == null) {
        break missingId;
      }

      id = R.id.img_play;
      AppCompatImageView playImage = ViewBindings.findChildViewById(rootView, id);
      if (playImage == null) {
        break missingId;
      }

      id = R.id.lbl_length;
      MaterialTextView lengthLabel = ViewBindings.findChildViewById(rootView, id);
      if (lengthLabel == null) {
        break missingId;
      }

      id = R.id.lbl_like_anim;
      // The layout must contain a SmallBangView from the xyz.hanks bang library at this id, or
      // binding fails here.
      SmallBangView likeAnim = ViewBindings.findChildViewById(rootView, id);
      if (likeAnim == null) {
        break missingId;
      }

      id = R.id.lbl_likes_count;
      MaterialTextView likesCountLabel = ViewBindings.findChildViewById(rootView, id);
      if (likesCountLabel == null) {
        break missingId;
      }

      id = R.id.lbl_title;
      MaterialTextView titleLabel = ViewBindings.findChildViewById(rootView, id);
      if (titleLabel == null) {
        break missingId;
      }

      id = R.id.lbl_title_parent;
      ConstraintLayout titleParent = ViewBindings.findChildViewById(rootView, id);
      if (titleParent == null) {
        break missingId;
      }

      // There is no lookup here: the root itself is used, so this step can fail only with
      // ClassCastException when the root is not a ConstraintLayout.
      ConstraintLayout container = (ConstraintLayout) rootView;

      return new TrackItemBinding((ConstraintLayout) rootView, artImage, dolbyAtMos1, download,
          likeImage, moreOption, playImage, lengthLabel, likeAnim, likesCountLabel, titleLabel,
          titleParent, container);
    }
    // Reached only through a break, when id holds the lookup that returned null; it becomes a
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
