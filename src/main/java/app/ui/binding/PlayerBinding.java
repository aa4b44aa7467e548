/*
 * Binds the player screen: bind resolves thirty required child views under a ConstraintLayout root
 * in a fixed order, and the constructor keeps twenty-seven of them in public final fields that
 * callers use directly. The first id that resolves to null stops the walk and throws a
 * NullPointerException naming that resource, so a layout that drops or renames any of these ids
 * fails the whole bind instead of yielding a null field. The binding holds nothing but these
 * references and the root, and does not change once built.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;

import com.jalvenex.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PlayerBinding implements ViewBinding {
    private final androidx.constraintlayout.widget.ConstraintLayout rootView;

    /**
     * Comes from id blur_view_bg; the field name drops the Bg suffix that both the id and the
     * constructor parameter carry.
     */
    public final eightbitlab.com.blurview.BlurView blurView;

    public final com.google.android.material.button.MaterialButton btnComments;

    public final com.google.android.material.imageview.ShapeableImageView imgBack;

    public final com.google.android.material.imageview.ShapeableImageView imgBackDown;

    public final androidx.appcompat.widget.AppCompatImageView imgDolbyAtmos;

    /**
     * Declared as a plain ImageView while the neighbouring images are ShapeableImageView, so only
     * the framework ImageView API is reachable through this field.
     */
    public final android.widget.ImageView imgLike;

    public final com.google.android.material.button.MaterialButton ivForward;

    public final com.google.android.material.imageview.ShapeableImageView ivIcon;

    public final com.google.android.material.imageview.ShapeableImageView ivIconBlur;

    /**
     * A toggle button, so besides click events it keeps a checked state that callers can read or
     * set.
     */
    public final androidx.appcompat.widget.AppCompatToggleButton ivPlay;

    public final com.google.android.material.button.MaterialButton ivRev;

    /**
     * Typed as a MaterialTextView, unlike the button and image types of the other iv fields, so it
     * is driven through the text API.
     */
    public final com.google.android.material.textview.MaterialTextView ivSpeed;

    public final androidx.constraintlayout.widget.ConstraintLayout layoutHandlePlayer;

    public final com.google.android.material.textview.MaterialTextView lblAlbum;

    public final com.google.android.material.textview.MaterialTextView lblComments;

    public final com.google.android.material.textview.MaterialTextView lblDownload;

    public final com.google.android.material.textview.MaterialTextView lblEpisodes;

    public final xyz.hanks.library.bang.SmallBangView lblLikeAnim;

    /**
     * A ConstraintLayout container, not a text view, even though it shares the lbl prefix.
     */
    public final androidx.constraintlayout.widget.ConstraintLayout lblLikes;

    /**
     * A TextSwitcher holds two child views and, when setText is called, swaps to the other one
     * with its in and out animations; setCurrentText changes the shown one without animating.
     */
    public final android.widget.TextSwitcher lblLikesCount;

    public final com.google.android.material.textview.MaterialTextView lblShare;

    public final com.google.android.material.textview.MaterialTextView lblTitle;

    public final androidx.constraintlayout.widget.ConstraintLayout mainLayout;

    public final com.google.android.material.textview.MaterialTextView playEndText;

    public final com.google.android.material.textview.MaterialTextView playStartText;

    public final androidx.appcompat.widget.LinearLayoutCompat playerContainer;

    /**
     * Its max and progress come from the layout or from callers; this class only stores the
     * reference.
     */
    public final androidx.appcompat.widget.AppCompatSeekBar seekTime;

    /**
     * Parameters follow the lookup order in bind, so a new required view has to be added at the
     * same position here and in the constructor call at the end of bind, or arguments of matching
     * types get swapped silently.
     */
    private PlayerBinding(
        @NonNull androidx.constraintlayout.widget.ConstraintLayout rootView,
        @NonNull androidx.constraintlayout.widget.ConstraintLayout backgroundImage,
        @NonNull eightbitlab.com.blurview.BlurView blurViewBg,
        @NonNull com.google.android.material.button.MaterialButton btnComments,
        @NonNull com.google.android.material.imageview.ShapeableImageView imgBack,
        @NonNull com.google.android.material.imageview.ShapeableImageView imgBackDown,
        @NonNull androidx.appcompat.widget.AppCompatImageView imgDolbyAtmos,
        @NonNull android.widget.ImageView imgLike,
        @NonNull androidx.appcompat.widget.AppCompatImageView imgSearch,
        @NonNull com.google.android.material.button.MaterialButton ivForward,
        @NonNull com.google.android.material.imageview.ShapeableImageView ivIcon,
        @NonNull com.google.android.material.imageview.ShapeableImageView ivIconBlur,
        @NonNull androidx.appcompat.widget.AppCompatToggleButton ivPlay,
        @NonNull com.google.android.material.button.MaterialButton ivRev,
        @NonNull com.google.android.material.textview.MaterialTextView ivSpeed,
        @NonNull androidx.constraintlayout.widget.ConstraintLayout layoutHandlePlayer,
        @NonNull androidx.constraintlayout.widget.ConstraintLayout layoutSeekbarPlayer,
        @NonNull com.google.android.material.textview.MaterialTextView lblAlbum,
        @NonNull com.google.android.material.textview.MaterialTextView lblComments,
        @NonNull com.google.android.material.textview.MaterialTextView lblDownload,
        @NonNull com.google.android.material.textview.MaterialTextView lblEpisodes,
        @NonNull xyz.hanks.library.bang.SmallBangView lblLikeAnim,
        @NonNull androidx.constraintlayout.widget.ConstraintLayout lblLikes,
        @NonNull android.widget.TextSwitcher lblLikesCount,
        @NonNull com.google.android.material.textview.MaterialTextView lblShare,
        @NonNull com.google.android.material.textview.MaterialTextView lblTitle,
        @NonNull androidx.constraintlayout.widget.ConstraintLayout mainLayout,
        @NonNull com.google.android.material.textview.MaterialTextView playEndText,
        @NonNull com.google.android.material.textview.MaterialTextView playStartText,
        @NonNull androidx.appcompat.widget.LinearLayoutCompat playerContainer,
        @NonNull androidx.appcompat.widget.AppCompatSeekBar seekTime) {
      this.rootView = rootView;
      this.blurView = blurViewBg;
      this.btnComments = btnComments;
      this.imgBack = imgBack;
      this.imgBackDown = imgBackDown;
      this.imgDolbyAtmos = imgDolbyAtmos;
      this.imgLike = imgLike;
      this.ivForward = ivForward;
      this.ivIcon = ivIcon;
      this.ivIconBlur = ivIconBlur;
      this.ivPlay = ivPlay;
      this.ivRev = ivRev;
      this.ivSpeed = ivSpeed;
      this.lblAlbum = lblAlbum;
      this.lblComments = lblComments;
      this.lblDownload = lblDownload;
      this.lblEpisodes = lblEpisodes;
      this.lblLikeAnim = lblLikeAnim;
      this.lblLikes = lblLikes;
      this.lblLikesCount = lblLikesCount;
      this.lblShare = lblShare;
      this.lblTitle = lblTitle;
      this.mainLayout = mainLayout;
      this.playEndText = playEndText;
      this.playStartText = playStartText;
      this.playerContainer = playerContainer;
      this.seekTime = seekTime;
      // Assigned last although its parameter sits mid-list; the assignments are independent of
      // each other, so their order has no effect.
      this.layoutHandlePlayer = layoutHandlePlayer;
    }

    @Override

    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
      return rootView;
    }

    @NonNull

    public static PlayerBinding bind(@NonNull View rootView) {
      // id tracks the resource id of the lookup in progress; after a failed lookup it still holds
      // that id, which is what the error path reports.
      int id;
      // Each null check breaks out of this labeled block; the only way to leave it normally is the
      // return at its end, so any code after the block runs on failure only.
      missingId: {
        // Lookup order decides which id the exception names when several are missing: with both
        // backgroundImage and seek_time absent, the walk stops here and reports backgroundImage.
        id = R.id.backgroundImage;
        androidx.constraintlayout.widget.ConstraintLayout backgroundImage = ViewBindings.findChildViewById(rootView, id);
        if (backgroundImage == null) {
          break missingId;
        }

        id = R.id.blur_view_bg;
        eightbitlab.com.blurview.BlurView blurViewBg = ViewBindings.findChildViewById(rootView, id);
        if (blurViewBg == null) {
          break missingId;
        }

        id = R.id.btn_comments;
        com.google.android.material.button.MaterialButton btnComments = ViewBindings.findChildViewById(rootView, id);
        if (btnComments == null) {
          break missingId;
        }

        id = R.id.img_back;
        com.google.android.material.imageview.ShapeableImageView imgBack = ViewBindings.findChildViewById(rootView, id);
        if (imgBack == null) {
          break missingId;
        }

        id = R.id.img_back_down;
        com.google.android.material.imageview.ShapeableImageView imgBackDown = ViewBindings.findChildViewById(rootView, id);
        if (imgBackDown == null) {
          break missingId;
        }

        // The id is spelled img_dolby_at_mos while the field is imgDolbyAtmos, so searching the
        // layout by the field name will not find this view.
        id = R.id.img_dolby_at_mos;
        androidx.appcompat.widget.AppCompatImageView imgDolbyAtmos = ViewBindings.findChildViewById(rootView, id);
        if (imgDolbyAtmos == null) {
          break missingId;
        }

        id = R.id.img_like;
        // The found view is cast to the declared local type on assignment, so if the layout puts a
        // view of an incompatible class under img_like, bind throws ClassCastException rather than
        // the missing-id exception.
        android.widget.ImageView imgLike = ViewBindings.findChildViewById(rootView, id);
        if (imgLike == null) {
          break missingId;
        }

        // img_search is required like the others: if the layout lacks it, bind throws, even though
        // the constructor does not keep it in a field.
        id = R.id.img_search;
        androidx.appcompat.widget.AppCompatImageView imgSearch = ViewBindings.findChildViewById(rootView, id);
        if (imgSearch == null) {
          break missingId;
        }

        id = R.id.iv_forward;
        com.google.android.material.button.MaterialButton ivForward = ViewBindings.findChildViewById(rootView, id);
        if (ivForward == null) {
          break missingId;
        }

        id = R.id.iv_icon;
        com.google.android.material.imageview.ShapeableImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
        if (ivIcon == null) {
          break missingId;
        }

        id = R.id.iv_icon_blur;
        com.google.android.material.imageview.ShapeableImageView ivIconBlur = ViewBindings.findChildViewById(rootView, id);
        if (ivIconBlur == null) {
          break missingId;
        }

        id = R.id.iv_play;
        androidx.appcompat.widget.AppCompatToggleButton ivPlay = ViewBindings.findChildViewById(rootView, id);
        if (ivPlay == null) {
          break missingId;
        }

        id = R.id.iv_rev;
        com.google.android.material.button.MaterialButton ivRev = ViewBindings.findChildViewById(rootView, id);
        if (ivRev == null) {
          break missingId;
        }

        id = R.id.iv_speed;
        com.google.android.material.textview.MaterialTextView ivSpeed = ViewBindings.findChildViewById(rootView, id);
        if (ivSpeed == null) {
          break missingId;
        }

        id = R.id.layout_handle_player;
        androidx.constraintlayout.widget.ConstraintLayout layoutHandlePlayer = ViewBindings.findChildViewById(rootView, id);
        if (layoutHandlePlayer == null) {
          break missingId;
        }

        // The same holds for layout_seekbar_player and backgroundImage: both are checked but kept
        // in no field.
        id = R.id.layout_seekbar_player;
        androidx.constraintlayout.widget.ConstraintLayout layoutSeekbarPlayer = ViewBindings.findChildViewById(rootView, id);
        if (layoutSeekbarPlayer == null) {
          break missingId;
        }

        id = R.id.lbl_album;
        com.google.android.material.textview.MaterialTextView lblAlbum = ViewBindings.findChildViewById(rootView, id);
        if (lblAlbum == null) {
          break missingId;
        }

        id = R.id.lbl_comments;
        com.google.android.material.textview.MaterialTextView lblComments = ViewBindings.findChildViewById(rootView, id);
        if (lblComments == null) {
          break missingId;
        }

        id = R.id.lbl_download;
        com.google.android.material.textview.MaterialTextView lblDownload = ViewBindings.findChildViewById(rootView, id);
        if (lblDownload == null) {
          break missingId;
        }

        id = R.id.lbl_episodes;
        com.google.android.material.textview.MaterialTextView lblEpisodes = ViewBindings.findChildViewById(rootView, id);
        if (lblEpisodes == null) {
          break missingId;
        }

        id = R.id.lbl_like_anim;
        xyz.hanks.library.bang.SmallBangView lblLikeAnim = ViewBindings.findChildViewById(rootView, id);
        if (lblLikeAnim == null) {
          break missingId;
        }

        id = R.id.lbl_likes;
        androidx.constraintlayout.widget.ConstraintLayout lblLikes = ViewBindings.findChildViewById(rootView, id);
        if (lblLikes == null) {
          break missingId;
        }

        id = R.id.lbl_likes_count;
        android.widget.TextSwitcher lblLikesCount = ViewBindings.findChildViewById(rootView, id);
        if (lblLikesCount == null) {
          break missingId;
        }

        id = R.id.lbl_share;
        com.google.android.material.textview.MaterialTextView lblShare = ViewBindings.findChildViewById(rootView, id);
        if (lblShare == null) {
          break missingId;
        }

        id = R.id.lbl_title;
        com.google.android.material.textview.MaterialTextView lblTitle = ViewBindings.findChildViewById(rootView, id);
        if (lblTitle == null) {
          break missingId;
        }

        id = R.id.main_layout;
        androidx.constraintlayout.widget.ConstraintLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
        if (mainLayout == null) {
          break missingId;
        }

        id = R.id.play_endText;
        com.google.android.material.textview.MaterialTextView playEndText = ViewBindings.findChildViewById(rootView, id);
        if (playEndText == null) {
          break missingId;
        }

        id = R.id.play_startText;
        com.google.android.material.textview.MaterialTextView playStartText = ViewBindings.findChildViewById(rootView, id);
        if (playStartText == null) {
          break missingId;
        }

        id = R.id.player_container;
        androidx.appcompat.widget.LinearLayoutCompat playerContainer = ViewBindings.findChildViewById(rootView, id);
        if (playerContainer == null) {
          break missingId;
        }

        id = R.id.seek_time;
        androidx.appcompat.widget.AppCompatSeekBar seekTime = ViewBindings.findChildViewById(rootView, id);
        if (seekTime == null) {
          break missingId;
        }

        // Reached only after all thirty lookups succeed. The cast of rootView throws
        // ClassCastException when the layout root is not a ConstraintLayout, a failure separate
        // from the missing-id path.
        return new PlayerBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, backgroundImage,
            blurViewBg, btnComments, imgBack, imgBackDown, imgDolbyAtmos, imgLike, imgSearch, ivForward, ivIcon,
            ivIconBlur, ivPlay, ivRev, ivSpeed, layoutHandlePlayer, layoutSeekbarPlayer, lblAlbum, lblComments,
            lblDownload, lblEpisodes, lblLikeAnim, lblLikes, lblLikesCount, lblShare, lblTitle, mainLayout, playEndText,
            playStartText, playerContainer, seekTime);
      }
      // getResourceName turns the int id into its full package:type/name string; when seek_time is
      // the missing view, the message is the fixed prefix followed by a name ending in
      // id/seek_time.
      String missingId = rootView.getResources().getResourceName(id);
      // Throwing rather than returning null means callers never get a binding with some fields
      // unset.
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
