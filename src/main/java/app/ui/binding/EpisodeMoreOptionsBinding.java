/*
 * Binds the episode more-options popup layout. Its copy_link, download_episode, episode_info and
 * share_episode rows each have a container, an icon, a label and a view, and there is also a
 * layout_show card and a top pointer view. inflate builds popup_epi_more_option and always passes
 * through bind, which resolves every child id in a fixed order and throws with the first absent
 * one. Otherwise bind casts the root to ConstraintLayout. Only the four containers, the download
 * icon and label, the four row views and the pointer are kept as fields.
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
import com.google.android.material.textview.MaterialTextView;

public final class EpisodeMoreOptionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout containerCopyLink;

  @NonNull
  public final ConstraintLayout containerDownloadEpisode;

  @NonNull
  public final ConstraintLayout containerEpisodeInfo;

  @NonNull
  public final ConstraintLayout containerShareEpisode;

  /**
   * The download row is the only row whose icon and label are kept, so it is the only row whose
   * icon and label can be changed through this binding.
   */
  @NonNull
  public final AppCompatImageView imgDownloadEpisode;

  @NonNull
  public final MaterialTextView lblDownloadEpisode;

  @NonNull
  public final View viewCopyLink;

  @NonNull
  public final View viewDownloadEpisode;

  @NonNull
  public final View viewEpisodeInfo;

  @NonNull
  public final View viewShareEpisode;

  @NonNull
  public final View viewTopPointer;

  /**
   * Takes views in bind's lookup order. The four AppCompatImageView, four MaterialTextView and
   * five plain View arguments cannot be told apart by type, so a reordering compiles but mixes up
   * rows.
   */
  private EpisodeMoreOptionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout containerCopyLink,
      @NonNull ConstraintLayout containerDownloadEpisode,
      @NonNull ConstraintLayout containerEpisodeInfo,
      @NonNull ConstraintLayout containerShareEpisode,
      @NonNull AppCompatImageView imgCopyLink,
      @NonNull AppCompatImageView imgDownloadEpisode,
      @NonNull AppCompatImageView imgEpisodeInfo,
      @NonNull AppCompatImageView imgShareEpisode,
      @NonNull MaterialCardView layoutShow,
      @NonNull MaterialTextView lblCopyLink,
      @NonNull MaterialTextView lblDownloadEpisode,
      @NonNull MaterialTextView lblEpisodeInfo,
      @NonNull MaterialTextView lblShareEpisode,
      @NonNull View viewCopyLink, @NonNull View viewDownloadEpisode, @NonNull View viewEpisodeInfo,
      @NonNull View viewShareEpisode, @NonNull View viewTopPointer) {
    this.rootView = rootView;
    this.containerCopyLink = containerCopyLink;
    this.containerDownloadEpisode = containerDownloadEpisode;
    this.containerEpisodeInfo = containerEpisodeInfo;
    this.containerShareEpisode = containerShareEpisode;
    this.imgDownloadEpisode = imgDownloadEpisode;
    this.lblDownloadEpisode = lblDownloadEpisode;
    this.viewCopyLink = viewCopyLink;
    this.viewDownloadEpisode = viewDownloadEpisode;
    this.viewEpisodeInfo = viewEpisodeInfo;
    this.viewShareEpisode = viewShareEpisode;
    this.viewTopPointer = viewTopPointer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent. The root's layout attributes are not turned into layout params, and
   * nothing is attached.
   */
  @NonNull
  public static EpisodeMoreOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation always passes false for attaching, and the view is added afterwards only when
   * attachToParent is true. That path needs a non-null parent, because parent.addView is called
   * directly.
   */
  @NonNull
  public static EpisodeMoreOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent here lets the root's layout attributes become layout params for that parent
    // even though the view is not attached yet.
    View root = inflater.inflate(R.layout.popup_epi_more_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach. If a required child is missing, the view has already been added
    // to parent when the exception is thrown.
    return bind(root);
  }

  /**
   * Lookups stop at the first miss. With img_copy_link and view_top_pointer both absent, only
   * img_copy_link is reported, and layout_show is never searched.
   */
  @NonNull
  public static EpisodeMoreOptionsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by resource name.
    int id;
    missingId: {
      id = R.id.container_copy_link;
      ConstraintLayout containerCopyLink = ViewBindings.findChildViewById(rootView, id);
      if (containerCopyLink == null) {
        break missingId;
      }

      id = R.id.container_download_episode;
      ConstraintLayout containerDownloadEpisode = ViewBindings.findChildViewById(rootView, id);
      if (containerDownloadEpisode == null) {
        break missingId;
      }

      id = R.id.container_episode_info;
      ConstraintLayout containerEpisodeInfo = ViewBindings.findChildViewById(rootView, id);
      if (containerEpisodeInfo == null) {
        break missingId;
      }

      id = R.id.container_share_episode;
      ConstraintLayout containerShareEpisode = ViewBindings.findChildViewById(rootView, id);
      if (containerShareEpisode == null) {
        break missingId;
      }

      id = R.id.img_copy_link;
      AppCompatImageView imgCopyLink = ViewBindings.findChildViewById(rootView, id);
      if (imgCopyLink == null) {
        break missingId;
      }

      id = R.id.img_download_episode;
      AppCompatImageView imgDownloadEpisode = ViewBindings.findChildViewById(rootView, id);
      if (imgDownloadEpisode == null) {
        break missingId;
      }

      id = R.id.img_episode_info;
      AppCompatImageView imgEpisodeInfo = ViewBindings.findChildViewById(rootView, id);
      if (imgEpisodeInfo == null) {
        break missingId;
      }

      id = R.id.img_share_episode;
      AppCompatImageView imgShareEpisode = ViewBindings.findChildViewById(rootView, id);
      if (imgShareEpisode == null) {
        break missingId;
      }

      id = R.id.layout_show;
      MaterialCardView layoutShow = ViewBindings.findChildViewById(rootView, id);
      if (layoutShow == null) {
        break missingId;
      }

      id = R.id.lbl_copy_link;
      MaterialTextView lblCopyLink = ViewBindings.findChildViewById(rootView, id);
      if (lblCopyLink == null) {
        break missingId;
      }

      id = R.id.lbl_download_episode;
      MaterialTextView lblDownloadEpisode = ViewBindings.findChildViewById(rootView, id);
      if (lblDownloadEpisode == null) {
        break missingId;
      }

      id = R.id.lbl_episode_info;
      MaterialTextView lblEpisodeInfo = ViewBindings.findChildViewById(rootView, id);
      if (lblEpisodeInfo == null) {
        break missingId;
      }

      id = R.id.lbl_share_episode;
      MaterialTextView lblShareEpisode = ViewBindings.findChildViewById(rootView, id);
      if (lblShareEpisode == null) {
        break missingId;
      }

      id = R.id.view_copy_link;
      View viewCopyLink = ViewBindings.findChildViewById(rootView, id);
      if (viewCopyLink == null) {
        break missingId;
      }

      id = R.id.view_download_episode;
      View viewDownloadEpisode = ViewBindings.findChildViewById(rootView, id);
      if (viewDownloadEpisode == null) {
        break missingId;
      }

      id = R.id.view_episode_info;
      View viewEpisodeInfo = ViewBindings.findChildViewById(rootView, id);
      if (viewEpisodeInfo == null) {
        break missingId;
      }

      id = R.id.view_share_episode;
      View viewShareEpisode = ViewBindings.findChildViewById(rootView, id);
      if (viewShareEpisode == null) {
        break missingId;
      }

      id = R.id.view_top_pointer;
      View viewTopPointer = ViewBindings.findChildViewById(rootView, id);
      if (viewTopPointer == null) {
        break missingId;
      }

      // The cast happens only after all children are found, so a missing child is reported before
      // a wrong root type causes a ClassCastException.
      return new EpisodeMoreOptionsBinding((ConstraintLayout) rootView, containerCopyLink,
          containerDownloadEpisode, containerEpisodeInfo, containerShareEpisode, imgCopyLink,
          imgDownloadEpisode, imgEpisodeInfo, imgShareEpisode, layoutShow, lblCopyLink,
          lblDownloadEpisode, lblEpisodeInfo, lblShareEpisode, viewCopyLink, viewDownloadEpisode,
          viewEpisodeInfo, viewShareEpisode, viewTopPointer);
    }
    // Only reached via a break. The message names the last id assigned, so a missing card gives a
    // name ending in id/layout_show.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
