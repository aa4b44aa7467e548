/*
 * Holds typed references to the views of the dialog_delete_download layout, so callers do not
 * repeat view lookups. Both inflate overloads build the layout and pass its root to bind. bind
 * finds five children by resource id, casts the root to a card view and builds the holder. If any
 * child is absent, bind throws a NullPointerException that names that child's resource. The root
 * and child references are fixed at construction.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvenex.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

public final class DeleteDownloadDialogBinding implements ViewBinding {
  /**
   * The layout's root card, returned by getRoot. bind casts the passed view to MaterialCardView,
   * so a root of any other type throws ClassCastException.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ShapeableImageView imgArt;

  @NonNull
  public final AppCompatButton lblCancel;

  @NonNull
  public final MaterialTextView lblDescription;

  @NonNull
  public final AppCompatButton lblSubmit;

  @NonNull
  public final MaterialTextView lblTitle;

  /**
   * Only bind calls this, after it has verified every child is non-null; bind passes the same card
   * as both rootView and viewCard.
   */
  private DeleteDownloadDialogBinding(@NonNull MaterialCardView rootView,
      @NonNull ShapeableImageView imgArt, @NonNull AppCompatButton lblCancel,
      @NonNull MaterialTextView lblDescription, @NonNull MaterialCardView viewCard,
      @NonNull AppCompatButton lblSubmit, @NonNull MaterialTextView lblTitle) {
    this.rootView = rootView;
    this.imgArt = imgArt;
    this.lblCancel = lblCancel;
    this.lblDescription = lblDescription;
    this.lblSubmit = lblSubmit;
    this.lblTitle = lblTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root's declared layout params are not resolved against any
   * container and the view stays detached.
   */
  @NonNull
  public static DeleteDownloadDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeleteDownloadDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false, so parent only supplies layout params. addView below does
    // the attaching when asked, which means the view is already attached by the time bind runs.
    View root = inflater.inflate(R.layout.dialog_delete_download, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeleteDownloadDialogBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view is reported by its resource name.
    int id;
    // With the labelled block, any failed lookup jumps to the error path with one break, while the
    // success path returns from inside the block.
    missingId: {
      id = R.id.img_art;
      ShapeableImageView imgArt = ViewBindings.findChildViewById(rootView, id);
      if (imgArt == null) {
        break missingId;
      }

      id = R.id.lbl_cancel;
      AppCompatButton lblCancel = ViewBindings.findChildViewById(rootView, id);
      if (lblCancel == null) {
        break missingId;
      }

      id = R.id.lbl_description;
      MaterialTextView lblDescription = ViewBindings.findChildViewById(rootView, id);
      if (lblDescription == null) {
        break missingId;
      }

      // The root cast sits after three lookups, so a missing img_art, lbl_cancel or
      // lbl_description is reported before a wrong root type would be.
      MaterialCardView viewCard = (MaterialCardView) rootView;

      id = R.id.lbl_submit;
      AppCompatButton lblSubmit = ViewBindings.findChildViewById(rootView, id);
      if (lblSubmit == null) {
        break missingId;
      }

      id = R.id.lbl_title;
      MaterialTextView lblTitle = ViewBindings.findChildViewById(rootView, id);
      if (lblTitle == null) {
        break missingId;
      }

      return new DeleteDownloadDialogBinding(viewCard, imgArt, lblCancel,
          lblDescription, viewCard, lblSubmit, lblTitle);
    }
    // Reached only by a break, with id holding the first lookup that returned null. For example,
    // if img_art and lbl_cancel are found but lbl_description is not, the message names
    // lbl_description.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
