/*
 * Binds a list-item layout whose root is a MaterialCardView. inflate creates the layout from
 * R.layout.view_holder_list_download and hands the root to bind. bind looks up six required
 * children by id, in order, and wraps them with the root in a holder whose fields are final. A
 * missing child makes bind throw a NullPointerException naming that id, so any instance it returns
 * has every field set.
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

public final class DownloadItemBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ShapeableImageView artImage;

  @NonNull
  public final AppCompatImageView deleteImage;

  @NonNull
  public final AppCompatImageView playImage;

  @NonNull
  public final MaterialTextView lengthLabel;

  @NonNull
  public final MaterialTextView subtitleLabel;

  @NonNull
  public final MaterialTextView titleLabel;

  /**
   * Private, so the only route in is bind, after all six children have been checked for null.
   */
  private DownloadItemBinding(@NonNull MaterialCardView rootView,
      @NonNull ShapeableImageView artImage, @NonNull AppCompatImageView deleteImage,
      @NonNull AppCompatImageView playImage, @NonNull MaterialTextView lengthLabel,
      @NonNull MaterialTextView subtitleLabel, @NonNull MaterialTextView titleLabel) {
    this.rootView = rootView;
    this.artImage = artImage;
    this.deleteImage = deleteImage;
    this.playImage = playImage;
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
  public static DownloadItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets parent supply layout parameters for the root without
    // adding it, which leaves attachment to the attachToParent flag.
    View root = inflater.inflate(R.layout.view_holder_list_download, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null; the root is appended as parent's
      // last child before any child lookup runs.
      parent.addView(root);
    }
    // bind performs the child lookups, so a layout missing a required id fails here, immediately
    // after inflation.
    return bind(root);
  }

  @NonNull
  public static DownloadItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; id holds the one reported when missing.
    int id;
    missingId: {
      // The first id in this order that cannot be found is the one reported, and the ids after it
      // are not tried.
      id = R.id.img_art;
      ShapeableImageView artImage = ViewBindings.findChildViewById(rootView, id);
      if (artImage == null) {
        break missingId;
      }

      id = R.id.img_delete;
      AppCompatImageView deleteImage = ViewBindings.findChildViewById(rootView, id);
      if (deleteImage == null) {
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

      // The root is cast to MaterialCardView; binding a view whose root is any other type throws
      // ClassCastException.
      return new DownloadItemBinding((MaterialCardView) rootView, artImage, deleteImage, playImage,
          lengthLabel, subtitleLabel, titleLabel);
    }
    // At this point id holds the failed lookup's id, converted to its package:type/entry resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
