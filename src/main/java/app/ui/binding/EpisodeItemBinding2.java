/*
 * Wraps an episode row whose root is a ConstraintLayout and exposes its artwork, episode name,
 * show name and language labels as final fields, along with the root itself as episodeContainer.
 * bind looks up five child IDs in order, throws on the first one absent, and builds the instance
 * from the results. getRoot and episodeContainer therefore return the same object.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.jalvenex.R;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class EpisodeItemBinding2 implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView artImage;

  @NonNull
  public final ConstraintLayout episodeContainer;

  @NonNull
  public final MaterialTextView episodeNameText;

  @NonNull
  public final MaterialTextView showNameText;

  @NonNull
  public final MaterialTextView albumLanguageText;

  private EpisodeItemBinding2(@NonNull final ConstraintLayout rootView,
      @NonNull final ShapeableImageView artImage,
      @NonNull final ConstraintLayout episodeContainer,
      @NonNull final LinearLayoutCompat episodeContainerView,
      @NonNull final MaterialTextView episodeNameText,
      @NonNull final MaterialTextView showNameText,
      @NonNull final MaterialTextView albumLanguageText) {
    this.rootView = rootView;
    this.artImage = artImage;
    this.episodeContainer = episodeContainer;
    this.episodeNameText = episodeNameText;
    this.showNameText = showNameText;
    this.albumLanguageText = albumLanguageText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EpisodeItemBinding2 bind(@NonNull View rootView) {
    // Assigned before each lookup, so after a break it still names the lookup that failed.
    int id;
    missingId: {
      id = R.id.art;
      ShapeableImageView artImage = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (artImage == null) {
        break missingId;
      }

      // The root layout itself also serves as the container field
      ConstraintLayout episodeContainer = (ConstraintLayout) rootView;

      // R.id.episode_container names a LinearLayoutCompat inside the row, a different view from
      // the episodeContainer field, which is the root. The root cast above runs before this
      // lookup, so a root of another class throws ClassCastException even if later IDs are also
      // missing.
      id = R.id.episode_container;
      LinearLayoutCompat episodeContainerView = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (episodeContainerView == null) {
        break missingId;
      }

      id = R.id.lbl_episode_name;
      MaterialTextView episodeNameText = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (episodeNameText == null) {
        break missingId;
      }

      id = R.id.lbl_show_name;
      MaterialTextView showNameText = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (showNameText == null) {
        break missingId;
      }

      id = R.id.tv_Album_lang;
      MaterialTextView albumLanguageText = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (albumLanguageText == null) {
        break missingId;
      }

      // episodeContainer is passed twice, once as the root and once as the container field, so
      // both references point at one view.
      return new EpisodeItemBinding2(episodeContainer, artImage, episodeContainer,
          episodeContainerView, episodeNameText, showNameText, albumLanguageText);
    }
    // For example, if lbl_show_name is absent, the art, episode_container and lbl_episode_name
    // lookups have already succeeded, id still holds R.id.lbl_show_name, and the exception names
    // it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
