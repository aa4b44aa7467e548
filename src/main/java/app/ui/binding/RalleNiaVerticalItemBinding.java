/*
 * Binds a card-shaped layout, view_holder_item_continue_listen_vertical, whose root is a
 * MaterialCardView. The only inflate method takes a parent and an attach flag, then passes the new
 * root to bind. bind checks seven child ids in order, throws naming the first missing one, and
 * otherwise returns a binding with the found views.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvenex.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

public final class RalleNiaVerticalItemBinding implements ViewBinding {
    /**
     * Root card; bind casts the given view to MaterialCardView, so a root of another type fails at
     * that cast.
     */
    private final MaterialCardView rootCard;

    public final ShapeableImageView imgArt;

    public final AppCompatImageView imgDelete;

    public final MaterialTextView lblLength;

    public final MaterialTextView lblSubTitle;

    public final MaterialTextView lblTitle;

    public final ProgressBar progressBar;

    private RalleNiaVerticalItemBinding(@NonNull MaterialCardView rootCard,
            @NonNull ShapeableImageView imgArt, @NonNull AppCompatImageView imgDelete,
            @NonNull AppCompatImageView imgPlay, @NonNull MaterialTextView lblLength,
            @NonNull MaterialTextView lblSubTitle, @NonNull MaterialTextView lblTitle,
            @NonNull ProgressBar progressBar) {
        this.rootCard = rootCard;
        this.imgArt = imgArt;
        this.imgDelete = imgDelete;
        this.lblLength = lblLength;
        this.lblSubTitle = lblSubTitle;
        this.lblTitle = lblTitle;
        this.progressBar = progressBar;
    }

    @Override
    @NonNull
    public MaterialCardView getRoot() {
        return rootCard;
    }

    /**
     * No overload without a parent exists here, so callers always pass the parent argument; it may
     * be null only when attachToParent is false.
     */
    @NonNull
    public static RalleNiaVerticalItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the inflater from attaching; when attachToParent is set, the root is added
        // by hand below.
        View root = inflater.inflate(R.layout.view_holder_item_continue_listen_vertical, parent, false);
        // Requires a non-null parent whenever attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RalleNiaVerticalItemBinding bind(@NonNull View rootView) {
        // Each lookup records its id first so a missing view can be named in the error.
        int id;
        // Each lookup sets id before searching, so a break leaves id naming the view that was not
        // found; reaching the return means all seven were found.
        missingId: {
            id = R.id.img_art;
            ShapeableImageView imgArt = ViewBindings.findChildViewById(rootView, id);
            if (imgArt == null) {
                break missingId;
            }

            id = R.id.img_delete;
            AppCompatImageView imgDelete = ViewBindings.findChildViewById(rootView, id);
            if (imgDelete == null) {
                break missingId;
            }

            // img_play must be present for bind to succeed, the same as the other ids.
            id = R.id.img_play;
            AppCompatImageView imgPlay = ViewBindings.findChildViewById(rootView, id);
            if (imgPlay == null) {
                break missingId;
            }

            id = R.id.lbl_length;
            MaterialTextView lblLength = ViewBindings.findChildViewById(rootView, id);
            if (lblLength == null) {
                break missingId;
            }

            id = R.id.lbl_sub_title;
            MaterialTextView lblSubTitle = ViewBindings.findChildViewById(rootView, id);
            if (lblSubTitle == null) {
                break missingId;
            }

            id = R.id.lbl_title;
            MaterialTextView lblTitle = ViewBindings.findChildViewById(rootView, id);
            if (lblTitle == null) {
                break missingId;
            }

            id = R.id.progress_bar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            return new RalleNiaVerticalItemBinding((MaterialCardView) rootView, imgArt,
                    imgDelete, imgPlay, lblLength, lblSubTitle, lblTitle, progressBar);
        }
        // Example: in a layout lacking lbl_length, the lookups stop after img_play; id holds
        // R.id.lbl_length, and the exception message carries its resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
