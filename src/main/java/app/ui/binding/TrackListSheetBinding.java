/*
 * Binds a track list sheet rooted at a LinearLayout and exposes its RecyclerView and two header
 * views. bind resolves seven children in a fixed order: the close icon, the album and show labels,
 * the close row, the recycler and both headers. It constructs the binding only if all seven are
 * present. The first missing one ends binding with a NullPointerException carrying its resource
 * name.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvenex.R;
import com.google.android.material.textview.MaterialTextView;

public final class TrackListSheetBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the supplied view to LinearLayout after all seven lookups
   * succeed.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerTrack;

  /**
   * Typed as a plain View, so any widget with that id satisfies bind; callers must cast it
   * themselves for anything beyond View methods.
   */
  @NonNull
  public final View viewCommentHeader;

  @NonNull
  public final View viewHeader;

  /**
   * Receives the root and all seven children; only the recycler and the two headers are stored.
   */
  private TrackListSheetBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView imgClose, @NonNull MaterialTextView lblAlbum,
      @NonNull LinearLayoutCompat lblClose, @NonNull MaterialTextView lblShowName,
      @NonNull RecyclerView recyclerTrack, @NonNull View viewCommentHeader,
      @NonNull View viewHeader) {
    this.rootView = rootView;
    this.recyclerTrack = recyclerTrack;
    this.viewCommentHeader = viewCommentHeader;
    this.viewHeader = viewHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TrackListSheetBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view is reported by its resource name.
    int id;
    missingId: {
      id = R.id.img_close;
      AppCompatImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.lbl_album;
      MaterialTextView lblAlbum = ViewBindings.findChildViewById(rootView, id);
      if (lblAlbum == null) {
        break missingId;
      }

      // lbl_close is bound as a LinearLayoutCompat, so the element with that id must be one or a
      // subclass; a plain TextView would make this assignment throw ClassCastException.
      id = R.id.lbl_close;
      LinearLayoutCompat lblClose = ViewBindings.findChildViewById(rootView, id);
      if (lblClose == null) {
        break missingId;
      }

      id = R.id.lbl_show_name;
      MaterialTextView lblShowName = ViewBindings.findChildViewById(rootView, id);
      if (lblShowName == null) {
        break missingId;
      }

      id = R.id.recycler_track;
      RecyclerView recyclerTrack = ViewBindings.findChildViewById(rootView, id);
      if (recyclerTrack == null) {
        break missingId;
      }

      id = R.id.view_comment_header;
      View viewCommentHeader = ViewBindings.findChildViewById(rootView, id);
      if (viewCommentHeader == null) {
        break missingId;
      }

      id = R.id.view_header;
      View viewHeader = ViewBindings.findChildViewById(rootView, id);
      if (viewHeader == null) {
        break missingId;
      }

      // Cast last, so a wrong root type surfaces only after every child lookup has passed.
      return new TrackListSheetBinding((LinearLayout) rootView, imgClose, lblAlbum, lblClose,
          lblShowName, recyclerTrack, viewCommentHeader, viewHeader);
    }
    // Reached only by a break. For example, if the first four children exist but recycler_track
    // does not, the message names recycler_track and the headers are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
