/*
 * Wraps a track list row from view_holder_list_track, giving typed access to its art, action
 * icons, length and like-count labels, like animation and option area. inflate builds the row from
 * that layout and delegates to bind. bind requires fourteen child IDs in a fixed order and throws,
 * naming the first one absent. The root must be a ConstraintLayout and is stored both as rootView
 * and as the public container field. Unlike the other bindings here, this one can create its own
 * view hierarchy as well as wrap an existing one.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import at.blogc.android.views.ExpandableTextView;

import com.jalvenex.R;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import xyz.hanks.library.bang.SmallBangView;

public final class TrackItemBinding2 implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView imgArt;

  @NonNull
  public final AppCompatImageView imgDolbyAtMos;

  @NonNull
  public final AppCompatImageView imgDownload;

  /**
   * Typed as a plain ImageView, unlike the other icons, so bind's cast accepts any ImageView
   * subclass under img_like.
   */
  @NonNull
  public final ImageView imgLike;

  @NonNull
  public final AppCompatImageView imgMoreOption;

  @NonNull
  public final AppCompatImageView imgPlay;

  @NonNull
  public final MaterialTextView lblLength;

  @NonNull
  public final SmallBangView likeAnimation;

  @NonNull
  public final MaterialTextView lblLikesCount;

  @NonNull
  public final LinearLayoutCompat moreOptions;

  /**
   * Holds the view found under R.id.lbl_title; bind's local for it is lblTitle.
   */
  @NonNull
  public final MaterialTextView title;

  /**
   * Same object as rootView, cast from the root at the end of bind.
   */
  @NonNull
  public final ConstraintLayout container;

  /**
   * Takes all fourteen found views plus the root twice. lblDescription, lblReadMore and
   * lblTitleParent are not stored.
   */
  private TrackItemBinding2(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView imgArt, @NonNull AppCompatImageView imgDolbyAtMos,
      @NonNull AppCompatImageView imgDownload, @NonNull ImageView imgLike,
      @NonNull AppCompatImageView imgMoreOption, @NonNull AppCompatImageView imgPlay,
      @NonNull ExpandableTextView lblDescription, @NonNull MaterialTextView lblLength,
      @NonNull SmallBangView likeAnimation, @NonNull MaterialTextView lblLikesCount,
      @NonNull LinearLayoutCompat moreOptions, @NonNull MaterialTextView lblReadMore,
      @NonNull MaterialTextView title, @NonNull ConstraintLayout lblTitleParent,
      @NonNull ConstraintLayout container) {
    this.rootView = rootView;
    this.imgArt = imgArt;
    this.imgDolbyAtMos = imgDolbyAtMos;
    this.imgDownload = imgDownload;
    this.imgLike = imgLike;
    this.imgMoreOption = imgMoreOption;
    this.imgPlay = imgPlay;
    this.lblLength = lblLength;
    this.likeAnimation = likeAnimation;
    this.lblLikesCount = lblLikesCount;
    this.moreOptions = moreOptions;
    this.title = title;
    this.container = container;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TrackItemBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so parent, when given, only supplies
    // layout params and the view is added by the next step instead.
    View root = inflater.inflate(R.layout.view_holder_list_track, parent, false);
    // Precondition: parent must be non-null whenever attachToParent is true, because addView is
    // called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a layout missing an ID throws only once the row is already
    // inside parent.
    return TrackItemBinding2.bind(root);
  }

  @NonNull
  public static TrackItemBinding2 bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out of this block with id naming the failed lookup, skipping the return
    // and reaching the throw.
    missingId: {
      id = R.id.img_art;
      ShapeableImageView imgArt = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgArt == null) {
        break missingId;
      }

      // The layout ID carries a trailing 1 that the field name drops.
      id = R.id.img_dolby_at_mos1;
      AppCompatImageView imgDolbyAtMos = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgDolbyAtMos == null) {
        break missingId;
      }

      id = R.id.img_download;
      AppCompatImageView imgDownload = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgDownload == null) {
        break missingId;
      }

      id = R.id.img_like;
      ImageView imgLike = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgLike == null) {
        break missingId;
      }

      id = R.id.img_more_option;
      AppCompatImageView imgMoreOption = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgMoreOption == null) {
        break missingId;
      }

      id = R.id.img_play;
      AppCompatImageView imgPlay = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgPlay == null) {
        break missingId;
      }

      id = R.id.lbl_description;
      ExpandableTextView lblDescription = (ExpandableTextView) ViewBindings.findChildViewById(rootView, id);
      if (lblDescription == null) {
        break missingId;
      }

      id = R.id.lbl_length;
      MaterialTextView lblLength = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (lblLength == null) {
        break missingId;
      }

      id = R.id.lbl_like_anim;
      // The view under lbl_like_anim is cast to SmallBangView, so the layout must place that
      // library view under this ID or bind fails with ClassCastException.
      SmallBangView likeAnimation = (SmallBangView) ViewBindings.findChildViewById(rootView, id);
      if (likeAnimation == null) {
        break missingId;
      }

      id = R.id.lbl_likes_count;
      MaterialTextView lblLikesCount = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (lblLikesCount == null) {
        break missingId;
      }

      id = R.id.lbl_more_option;
      // lbl_more_option resolves to a LinearLayoutCompat, not a text view, despite its lbl prefix.
      LinearLayoutCompat moreOptions = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (moreOptions == null) {
        break missingId;
      }

      id = R.id.lbl_read_more;
      MaterialTextView lblReadMore = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (lblReadMore == null) {
        break missingId;
      }

      id = R.id.lbl_title;
      MaterialTextView lblTitle = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (lblTitle == null) {
        break missingId;
      }

      id = R.id.lbl_title_parent;
      ConstraintLayout lblTitleParent = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (lblTitleParent == null) {
        break missingId;
      }

      // Cast after all lookups, so a missing child is reported before a root of the wrong type.
      ConstraintLayout container = (ConstraintLayout) rootView;

      return new TrackItemBinding2((ConstraintLayout) rootView, imgArt, imgDolbyAtMos, imgDownload,
          imgLike, imgMoreOption, imgPlay, lblDescription, lblLength, likeAnimation, lblLikesCount,
          moreOptions, lblReadMore, lblTitle, lblTitleParent, container);
    }
    // Example: if img_art through lbl_likes_count are found but lbl_more_option is missing, id is
    // R.id.lbl_more_option at the break, and the message names that entry. lbl_read_more,
    // lbl_title and lbl_title_parent are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
