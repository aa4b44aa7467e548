/*
 * Binds the views of the bottom_sheet_description layout to typed fields so callers don't repeat
 * findViewById calls. Callers either use one of the inflate methods, which hand the new root to
 * bind, or pass an already inflated root straight to bind. bind looks up each required child id in
 * a fixed order. It stops at the first id that is absent and throws with that id's resource name;
 * otherwise it builds the binding from the views it found. All references are final, so one
 * instance stays tied to one inflated view tree.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvenex.R;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import xyz.hanks.library.bang.SmallBangView;

public final class BottomSheetDescriptionBinding implements ViewBinding {
    /**
     * Root of the inflated tree, returned by getRoot. bind casts the view it receives to
     * ConstraintLayout, so a root of another type fails there with a ClassCastException rather
     * than with the missing-view error.
     */
    private final ConstraintLayout rootView;

    public final ImageView imgLike;

    public final AppCompatImageView closeIcon;

    public final ShapeableImageView ivIcon;

    public final MaterialTextView lblAlbum;

    public final MaterialTextView lblArtist;

    public final SmallBangView lblLikeAnim;

    public final MaterialTextView lblDescription;

    public final ConstraintLayout lblLikeParent;

    public final ConstraintLayout lblTitleParent;

    public final MaterialTextView lblTitle;

    public final View viewHeader;

    /**
     * Private so that instances come only from bind, which has already checked that every argument
     * is a view found under the root.
     */
    private BottomSheetDescriptionBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView imgLike, @NonNull ImageView imgLike1,
            @NonNull AppCompatImageView closeIcon, @NonNull ShapeableImageView ivIcon,
            @NonNull MaterialTextView lblAlbum, @NonNull MaterialTextView lblArtist,
            @NonNull MaterialTextView lblDescription, @NonNull MaterialTextView lblHeader,
            @NonNull SmallBangView lblLikeAnim, @NonNull ConstraintLayout lblLikeParent,
            @NonNull MaterialTextView lblTitle, @NonNull ConstraintLayout lblTitleParent,
            @NonNull ConstraintLayout topContainer, @NonNull MaterialTextView tvLikeCount,
            @NonNull ConstraintLayout userNotExistsContainer, @NonNull View viewHeader) {
        this.rootView = rootView;
        this.imgLike = imgLike;
        this.closeIcon = closeIcon;
        this.ivIcon = ivIcon;
        this.lblAlbum = lblAlbum;
        this.lblArtist = lblArtist;
        this.lblLikeAnim = lblLikeAnim;
        this.lblDescription = lblDescription;
        this.lblLikeParent = lblLikeParent;
        this.lblTitleParent = lblTitleParent;
        this.lblTitle = lblTitle;
        this.viewHeader = viewHeader;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Shortcut with no parent: the root takes no layout params from a parent and is not attached
     * to anything.
     */
    @NonNull
    public static BottomSheetDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BottomSheetDescriptionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false stops the inflater from attaching, while the parent, if given, still
        // supplies layout params for the root; attaching, when asked for, is done by hand below.
        View root = inflater.inflate(R.layout.bottom_sheet_description, parent, false);
        // attachToParent may only be true together with a non-null parent, since the parent is
        // used here without a null check.
        if (attachToParent) {
            parent.addView(root);
        }
        // Both inflate paths end in bind, so a layout missing any required id fails at inflation
        // time.
        return bind(root);
    }

    @NonNull
    public static BottomSheetDescriptionBinding bind(@NonNull View rootView) {
        // Each lookup records its id first so a missing view can be named in the error.
        int id;
        // Labelled block: each failed lookup breaks out to the throw below with id still holding
        // the id that failed; falling through to the return means every lookup succeeded.
        missingId: {
            // Lookups run in this order and stop at the first miss. If lbl_album and lbl_title are
            // both absent, id still holds R.id.lbl_album when the block is left, so only lbl_album
            // is reported.
            id = R.id.img_like;
            ImageView imgLike = ViewBindings.findChildViewById(rootView, id);
            if (imgLike == null) {
                break missingId;
            }

            id = R.id.img_like1;
            ImageView imgLike1 = ViewBindings.findChildViewById(rootView, id);
            if (imgLike1 == null) {
                break missingId;
            }

            id = R.id.iv_close;
            AppCompatImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
            if (closeIcon == null) {
                break missingId;
            }

            id = R.id.iv_icon;
            ShapeableImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivIcon == null) {
                break missingId;
            }

            id = R.id.lbl_album;
            MaterialTextView lblAlbum = ViewBindings.findChildViewById(rootView, id);
            if (lblAlbum == null) {
                break missingId;
            }

            id = R.id.lbl_artist;
            MaterialTextView lblArtist = ViewBindings.findChildViewById(rootView, id);
            if (lblArtist == null) {
                break missingId;
            }

            id = R.id.lbl_description;
            MaterialTextView lblDescription = ViewBindings.findChildViewById(rootView, id);
            if (lblDescription == null) {
                break missingId;
            }

            id = R.id.lbl_header;
            MaterialTextView lblHeader = ViewBindings.findChildViewById(rootView, id);
            if (lblHeader == null) {
                break missingId;
            }

            id = R.id.lbl_like_anim;
            SmallBangView lblLikeAnim = ViewBindings.findChildViewById(rootView, id);
            if (lblLikeAnim == null) {
                break missingId;
            }

            id = R.id.lbl_like_parent;
            ConstraintLayout lblLikeParent = ViewBindings.findChildViewById(rootView, id);
            if (lblLikeParent == null) {
                break missingId;
            }

            id = R.id.lbl_title;
            MaterialTextView lblTitle = ViewBindings.findChildViewById(rootView, id);
            if (lblTitle == null) {
                break missingId;
            }

            id = R.id.lbl_title_parent;
            ConstraintLayout lblTitleParent = ViewBindings.findChildViewById(rootView, id);
            if (lblTitleParent == null) {
                break missingId;
            }

            id = R.id.top_container;
            ConstraintLayout topContainer = ViewBindings.findChildViewById(rootView, id);
            if (topContainer == null) {
                break missingId;
            }

            id = R.id.tv_like_count;
            MaterialTextView tvLikeCount = ViewBindings.findChildViewById(rootView, id);
            if (tvLikeCount == null) {
                break missingId;
            }

            id = R.id.userNotExistsContainer;
            ConstraintLayout userNotExistsContainer = ViewBindings.findChildViewById(rootView, id);
            if (userNotExistsContainer == null) {
                break missingId;
            }

            id = R.id.view_header;
            View viewHeader = ViewBindings.findChildViewById(rootView, id);
            if (viewHeader == null) {
                break missingId;
            }

            // Reached only when every lookup above returned a view, so no argument here is null.
            return new BottomSheetDescriptionBinding((ConstraintLayout) rootView, imgLike, imgLike1,
                    closeIcon, ivIcon, lblAlbum, lblArtist, lblDescription, lblHeader, lblLikeAnim,
                    lblLikeParent, lblTitle, lblTitleParent, topContainer, tvLikeCount,
                    userNotExistsContainer, viewHeader);
        }
        // getResourceName turns the numeric id into its full name of the form package:type/entry,
        // which makes the message readable.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view is reported at once as a NullPointerException carrying that name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
