/*
 * Binds the live room screen's view tree and also carries two pieces of mutable state, the current
 * show and a message contract, that are set after binding. bind resolves every required child
 * under the root in a fixed order and wraps the emojis view in its own ReactionsBinding partway
 * through. It throws a NullPointerException with the resource name of the first ID not found, and
 * the constructor runs only once all lookups succeed. setLive stores the show and copies its title
 * into lblLiveShow, so the label matches the field as long as the show changes only through
 * setLive.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.AppCompatToggleButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.jalvenex.R;
import com.jalvenex.data.remote.LiveShowItem;
import com.jalvenex.ui.live_channel.MessageContract;
import com.airbnb.epoxy.EpoxyRecyclerView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import nl.dionsegijn.konfetti.KonfettiView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LiveRoomBinding implements ViewBinding {
  /**
   * Null until setLive is called. Unlike the view fields, it is not final and can be replaced at
   * any time.
   */
  private LiveShowItem live;

  /**
   * Null until setContract runs; getContract hands back whatever was last stored.
   */
  private MessageContract contract;

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatToggleButton btnMute;

  @NonNull
  public final MaterialButton btnSetting;

  @NonNull
  public final ConstraintLayout constraint;

  @NonNull
  public final AppCompatEditText edtDiscussion;

  @NonNull
  public final View emojiAnchor;

  /**
   * Holds a nested binding built from the emojis view rather than the view itself, so that
   * layout's children are reached through this object.
   */
  @NonNull
  public final ReactionsBinding emojis;

  @NonNull
  public final ConstraintLayout guestContainer;

  @NonNull
  public final ShapeableImageView imgBack;

  @NonNull
  public final ShapeableImageView imgCommentBtn;

  @NonNull
  public final AppCompatImageView ivBackground;

  @NonNull
  public final MaterialButton ivRaiseHand;

  @NonNull
  public final AppCompatImageView ivShare;

  @NonNull
  public final MaterialTextView lblLiveShow;

  @NonNull
  public final MaterialTextView lblMute;

  @NonNull
  public final MaterialTextView lblNote;

  @NonNull
  public final LinearLayout permissionContainer;

  @NonNull
  public final EpoxyRecyclerView rvComments;

  @NonNull
  public final EpoxyRecyclerView rvGuest;

  @NonNull
  public final MaterialTextView tvSpeakers;

  @NonNull
  public final MaterialTextView txtAudienceCount;

  @NonNull
  public final AppCompatTextView txtLiveTime;

  /**
   * KonfettiView comes from the konfetti library; the layout's view with this ID must be that
   * class for bind's cast to succeed.
   */
  @NonNull
  public final KonfettiView viewKonfetti;

  /**
   * Parameters follow the lookup order in bind. Long runs of the same type, such as lblLiveNow
   * through lblShare, all MaterialTextView, would still compile if two were swapped, but would
   * bind the wrong labels.
   */
  private LiveRoomBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView bannerContainer, @NonNull AppCompatToggleButton btnMute,
      @NonNull MaterialButton btnSetting, @NonNull ConstraintLayout constraint,
      @NonNull AppCompatEditText edtDiscussion, @NonNull View emojiAnchor,
      @NonNull ReactionsBinding emojis, @NonNull ConstraintLayout guestContainer,
      @NonNull Guideline guideline, @NonNull ShapeableImageView imgBack,
      @NonNull ShapeableImageView imgCommentBtn, @NonNull AppCompatImageView ivBackground,
      @NonNull MaterialButton ivRaiseHand, @NonNull AppCompatImageView ivShare,
      @NonNull MaterialTextView lblLiveNow, @NonNull MaterialTextView lblLiveShow,
      @NonNull MaterialTextView lblMute, @NonNull MaterialTextView lblNote,
      @NonNull MaterialTextView lblShare,
      @NonNull LinearLayout liveContainer, @NonNull LinearLayout permissionContainer,
      @NonNull EpoxyRecyclerView rvComments, @NonNull EpoxyRecyclerView rvGuest,
      @NonNull AppCompatTextView tvLiveNow, @NonNull MaterialTextView tvSpeakers,
      @NonNull MaterialTextView txtAudienceCount, @NonNull AppCompatTextView txtLiveTime,
      @NonNull KonfettiView viewKonfetti) {
    this.rootView = rootView;
    this.btnMute = btnMute;
    this.btnSetting = btnSetting;
    this.constraint = constraint;
    this.edtDiscussion = edtDiscussion;
    this.emojiAnchor = emojiAnchor;
    this.emojis = emojis;
    this.guestContainer = guestContainer;
    this.imgBack = imgBack;
    this.imgCommentBtn = imgCommentBtn;
    this.ivBackground = ivBackground;
    this.ivRaiseHand = ivRaiseHand;
    this.ivShare = ivShare;
    this.lblLiveShow = lblLiveShow;
    this.lblMute = lblMute;
    this.lblNote = lblNote;
    this.permissionContainer = permissionContainer;
    this.rvComments = rvComments;
    this.rvGuest = rvGuest;
    this.tvSpeakers = tvSpeakers;
    this.txtAudienceCount = txtAudienceCount;
    this.txtLiveTime = txtLiveTime;
    this.viewKonfetti = viewKonfetti;
  }

  /** The show on air; its title labels the room. */
  public void setLive(LiveShowItem live) {
    // The show is stored before the label is touched, so getLive reflects the new value even if
    // the title lookup throws.
    this.live = live;
    // Passing null clears the label, because TextView shows empty text for a null value; otherwise
    // the show's title is displayed as returned. Since this updates a view, call it on the thread
    // that owns the view hierarchy, normally the main thread.
    lblLiveShow.setText(live == null ? null : live.getTitle());
  }

  /**
   * Returns the last value given to setLive, or null; the label text is never read back into it.
   */
  public LiveShowItem getLive() {
    return live;
  }

  public void setContract(MessageContract contract) {
    this.contract = contract;
  }

  public MessageContract getContract() {
    return contract;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Lookups run from bannerContainer down to viewKonfetti. The first one not found stops the
   * sequence, and later IDs are never checked.
   */
  @NonNull
  public static LiveRoomBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bannerContainer;
      MaterialCardView bannerContainer = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (bannerContainer == null) {
        break missingId;
      }

      id = R.id.btn_mute;
      AppCompatToggleButton btnMute = (AppCompatToggleButton) ViewBindings.findChildViewById(rootView, id);
      if (btnMute == null) {
        break missingId;
      }

      id = R.id.btnSetting;
      MaterialButton btnSetting = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (btnSetting == null) {
        break missingId;
      }

      id = R.id.constraint;
      ConstraintLayout constraint = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (constraint == null) {
        break missingId;
      }

      id = R.id.edtDiscussion;
      AppCompatEditText edtDiscussion = (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
      if (edtDiscussion == null) {
        break missingId;
      }

      id = R.id.emoji_anchor;
      // emojiAnchor is taken as a plain View with no cast, so any view class with this ID is
      // accepted.
      View emojiAnchor = ViewBindings.findChildViewById(rootView, id);
      if (emojiAnchor == null) {
        break missingId;
      }

      id = R.id.emojis;
      View emojis = ViewBindings.findChildViewById(rootView, id);
      // The null check comes before wrapping, so an absent emojis view reports its own ID rather
      // than failing inside the nested bind.
      if (emojis == null) {
        break missingId;
      }
      // Any exception from ReactionsBinding.bind propagates from here, ahead of the checks for
      // guest_container and every later ID.
      ReactionsBinding binding_emojis = ReactionsBinding.bind(emojis);

      id = R.id.guest_container;
      ConstraintLayout guestContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (guestContainer == null) {
        break missingId;
      }

      id = R.id.guideline;
      // Guideline is a ConstraintLayout helper view; the cast requires the view with this ID to be
      // one.
      Guideline guideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.img_back;
      ShapeableImageView imgBack = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.img_comment_btn;
      ShapeableImageView imgCommentBtn = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgCommentBtn == null) {
        break missingId;
      }

      id = R.id.iv_background;
      AppCompatImageView ivBackground = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBackground == null) {
        break missingId;
      }

      id = R.id.iv_raise_hand;
      MaterialButton ivRaiseHand = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (ivRaiseHand == null) {
        break missingId;
      }

      id = R.id.iv_share;
      AppCompatImageView ivShare = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.lbl_live_now;
      MaterialTextView lblLiveNow = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (lblLiveNow == null) {
        break missingId;
      }

      id = R.id.lbl_live_show;
      MaterialTextView lblLiveShow = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (lblLiveShow == null) {
        break missingId;
      }

      id = R.id.lbl_mute;
      MaterialTextView lblMute = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (lblMute == null) {
        break missingId;
      }

      id = R.id.lbl_note;
      MaterialTextView lblNote = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (lblNote == null) {
        break missingId;
      }

      id = R.id.lbl_share;
      MaterialTextView lblShare = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (lblShare == null) {
        break missingId;
      }

      id = R.id.live_container;
      LinearLayout liveContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (liveContainer == null) {
        break missingId;
      }

      id = R.id.permissionContainer;
      LinearLayout permissionContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (permissionContainer == null) {
        break missingId;
      }

      id = R.id.rv_comments;
      EpoxyRecyclerView rvComments = (EpoxyRecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvComments == null) {
        break missingId;
      }

      id = R.id.rv_guest;
      EpoxyRecyclerView rvGuest = (EpoxyRecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvGuest == null) {
        break missingId;
      }

      id = R.id.tvLiveNow;
      AppCompatTextView tvLiveNow = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLiveNow == null) {
        break missingId;
      }

      id = R.id.tv_speakers;
      MaterialTextView tvSpeakers = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSpeakers == null) {
        break missingId;
      }

      id = R.id.txtAudienceCount;
      MaterialTextView txtAudienceCount = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (txtAudienceCount == null) {
        break missingId;
      }

      id = R.id.txtLiveTime;
      AppCompatTextView txtLiveTime = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (txtLiveTime == null) {
        break missingId;
      }

      id = R.id.viewKonfetti;
      // Last lookup; reaching the constructor below means every required ID was present.
      KonfettiView viewKonfetti = (KonfettiView) ViewBindings.findChildViewById(rootView, id);
      if (viewKonfetti == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      // binding_emojis is passed where the emojis view was found, so the field holds the nested
      // binding.
      return new LiveRoomBinding((ConstraintLayout) rootView, bannerContainer, btnMute, btnSetting,
          constraint, edtDiscussion, emojiAnchor, binding_emojis, guestContainer, guideline,
          imgBack, imgCommentBtn, ivBackground, ivRaiseHand, ivShare, lblLiveNow, lblLiveShow,
          lblMute, lblNote, lblShare, liveContainer, permissionContainer, rvComments, rvGuest,
          tvLiveNow, tvSpeakers, txtAudienceCount, txtLiveTime, viewKonfetti);
    }
    // Example: if lbl_note is absent, id holds R.id.lbl_note at the break, and the message ends
    // with its package:id/lbl_note resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
