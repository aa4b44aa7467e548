/*
 * Binds an already inflated episode item view, rooted at a ConstraintLayout, to typed fields for
 * its artwork, container and three text views. The caller inflates the layout and passes its root
 * to bind. bind looks up each child by id in a fixed order and stops at the first absent one,
 * which it reports by resource name through a NullPointerException.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvenex.R;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

public final class EpisodeItemBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the passed view to ConstraintLayout, so any other root type
   * fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView art;

  @NonNull
  public final LinearLayoutCompat episodeContainer;

  @NonNull
  public final MaterialTextView lblEpisodeName;

  @NonNull
  public final MaterialTextView lblShowName;

  @NonNull
  public final MaterialTextView tvAlbumLang;

  /**
   * bind passes the root twice, as rootView and as binding, and both refer to the same object.
   */
  private EpisodeItemBinding(@NonNull ConstraintLayout rootView, @NonNull ShapeableImageView art,
      @NonNull ConstraintLayout binding, @NonNull LinearLayoutCompat episodeContainer,
      @NonNull MaterialTextView lblEpisodeName, @NonNull MaterialTextView lblShowName,
      @NonNull MaterialTextView tvAlbumLang) {
    this.rootView = rootView;
    this.art = art;
    this.episodeContainer = episodeContainer;
    this.lblEpisodeName = lblEpisodeName;
    this.lblShowName = lblShowName;
    this.tvAlbumLang = tvAlbumLang;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EpisodeItemBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view is reported by its resource name.
    int id;
    missingId: {
      id = R.id.art;
      ShapeableImageView art = ViewBindings.findChildViewById(rootView, id);
      if (art == null) {
        break missingId;
      }

      // The cast follows the art lookup, so a missing art view is reported before a wrong root
      // type would be.
      ConstraintLayout binding = (ConstraintLayout) rootView;

      id = R.id.episode_container;
      LinearLayoutCompat episodeContainer = ViewBindings.findChildViewById(rootView, id);
      if (episodeContainer == null) {
        break missingId;
      }

      id = R.id.lbl_episode_name;
      MaterialTextView lblEpisodeName = ViewBindings.findChildViewById(rootView, id);
      if (lblEpisodeName == null) {
        break missingId;
      }

      id = R.id.lbl_show_name;
      MaterialTextView lblShowName = ViewBindings.findChildViewById(rootView, id);
      if (lblShowName == null) {
        break missingId;
      }

      // The id keeps its mixed case, so the layout must declare tv_Album_lang with exactly that
      // spelling for this R constant to match.
      id = R.id.tv_Album_lang;
      MaterialTextView tvAlbumLang = ViewBindings.findChildViewById(rootView, id);
      if (tvAlbumLang == null) {
        break missingId;
      }

      return new EpisodeItemBinding((ConstraintLayout) rootView, art, binding, episodeContainer,
          lblEpisodeName, lblShowName, tvAlbumLang);
    }
    // Reached only by a break. getResourceName gives the package:type/entry form, which is
    // appended to the message, and a bad id makes it throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
