/*
 * Binds a layout whose root is a NestedScrollView, holding an edit text, a spinner, several image
 * and text views, three ConstraintLayout sections and an EpoxyRecyclerView. Only bind is offered,
 * so the caller inflates the layout elsewhere and hands over its root. bind checks sixteen child
 * ids in a fixed order. It stops at the first one that is absent and throws with its resource
 * name; otherwise it returns a binding with the found views.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvenex.R;
import com.airbnb.epoxy.EpoxyRecyclerView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

public final class SearchFragmentBinding implements ViewBinding {
    /**
     * Root view; bind casts the view it receives to NestedScrollView, so a different root type
     * fails with a ClassCastException.
     */
    private final NestedScrollView rootScrollView;

    public final MaterialButton btnLogin;

    public final ConstraintLayout layoutEmptySub;

    public final ConstraintLayout layoutNoData;

    public final ConstraintLayout layoutSub;

    public final EpoxyRecyclerView rvGrid;

    /**
     * Private so that the only source of instances is bind, which has already checked that each
     * argument is non-null.
     */
    private SearchFragmentBinding(@NonNull NestedScrollView rootScrollView,
            @NonNull MaterialButton btnLogin, @NonNull AppCompatEditText edtSearch,
            @NonNull ShapeableImageView imgSearchBtn, @NonNull AppCompatImageView ivComment,
            @NonNull AppCompatImageView ivLike, @NonNull AppCompatImageView ivNoData,
            @NonNull AppCompatImageView ivTop, @NonNull ConstraintLayout layoutEmptySub,
            @NonNull ConstraintLayout layoutNoData, @NonNull ConstraintLayout layoutSub,
            @NonNull MaterialTextView lblBottomTxt, @NonNull MaterialTextView lblNoData,
            @NonNull MaterialTextView lblSort, @NonNull MaterialTextView lblTopTxt,
            @NonNull EpoxyRecyclerView rvGrid, @NonNull AppCompatSpinner spinSeason1) {
        this.rootScrollView = rootScrollView;
        this.btnLogin = btnLogin;
        this.layoutEmptySub = layoutEmptySub;
        this.layoutNoData = layoutNoData;
        this.layoutSub = layoutSub;
        this.rvGrid = rvGrid;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootScrollView;
    }

    @NonNull
    public static SearchFragmentBinding bind(@NonNull View rootView) {
        // Each lookup records its id first so a missing view can be named in the error.
        int id;
        // Labelled block: a failed lookup breaks out with id still set to the id it searched for,
        // and only a run where all sixteen lookups succeed reaches the return.
        missingId: {
            id = R.id.btn_login;
            MaterialButton btnLogin = ViewBindings.findChildViewById(rootView, id);
            if (btnLogin == null) {
                break missingId;
            }

            // The edit text, spinner, image views and labels are required for bind to succeed,
            // just as the layouts and grid are.
            id = R.id.edt_search;
            AppCompatEditText edtSearch = ViewBindings.findChildViewById(rootView, id);
            if (edtSearch == null) {
                break missingId;
            }

            id = R.id.img_search_btn;
            ShapeableImageView imgSearchBtn = ViewBindings.findChildViewById(rootView, id);
            if (imgSearchBtn == null) {
                break missingId;
            }

            id = R.id.iv_comment;
            AppCompatImageView ivComment = ViewBindings.findChildViewById(rootView, id);
            if (ivComment == null) {
                break missingId;
            }

            id = R.id.iv_like;
            AppCompatImageView ivLike = ViewBindings.findChildViewById(rootView, id);
            if (ivLike == null) {
                break missingId;
            }

            id = R.id.iv_no_data;
            AppCompatImageView ivNoData = ViewBindings.findChildViewById(rootView, id);
            if (ivNoData == null) {
                break missingId;
            }

            id = R.id.iv_top;
            AppCompatImageView ivTop = ViewBindings.findChildViewById(rootView, id);
            if (ivTop == null) {
                break missingId;
            }

            // layout_empty_sub, layout_no_data and layout_sub are three distinct ids; each is
            // looked up and checked on its own.
            id = R.id.layout_empty_sub;
            ConstraintLayout layoutEmptySub = ViewBindings.findChildViewById(rootView, id);
            if (layoutEmptySub == null) {
                break missingId;
            }

            id = R.id.layout_no_data;
            ConstraintLayout layoutNoData = ViewBindings.findChildViewById(rootView, id);
            if (layoutNoData == null) {
                break missingId;
            }

            id = R.id.layout_sub;
            ConstraintLayout layoutSub = ViewBindings.findChildViewById(rootView, id);
            if (layoutSub == null) {
                break missingId;
            }

            id = R.id.lbl_bottom_txt;
            MaterialTextView lblBottomTxt = ViewBindings.findChildViewById(rootView, id);
            if (lblBottomTxt == null) {
                break missingId;
            }

            id = R.id.lbl_no_data;
            MaterialTextView lblNoData = ViewBindings.findChildViewById(rootView, id);
            if (lblNoData == null) {
                break missingId;
            }

            id = R.id.lbl_sort;
            MaterialTextView lblSort = ViewBindings.findChildViewById(rootView, id);
            if (lblSort == null) {
                break missingId;
            }

            id = R.id.lbl_top_txt;
            MaterialTextView lblTopTxt = ViewBindings.findChildViewById(rootView, id);
            if (lblTopTxt == null) {
                break missingId;
            }

            id = R.id.rv_grid;
            EpoxyRecyclerView rvGrid = ViewBindings.findChildViewById(rootView, id);
            if (rvGrid == null) {
                break missingId;
            }

            // Last lookup; a layout missing only spin_season1 passes the fifteen checks before it
            // and fails here.
            id = R.id.spin_season1;
            AppCompatSpinner spinSeason1 = ViewBindings.findChildViewById(rootView, id);
            if (spinSeason1 == null) {
                break missingId;
            }

            // Every argument is non-null at this point, since each lookup above either produced a
            // view or left the block.
            return new SearchFragmentBinding((NestedScrollView) rootView, btnLogin, edtSearch,
                    imgSearchBtn, ivComment, ivLike, ivNoData, ivTop, layoutEmptySub,
                    layoutNoData, layoutSub, lblBottomTxt, lblNoData, lblSort, lblTopTxt, rvGrid,
                    spinSeason1);
        }
        // Example: with rv_grid absent, id holds R.id.rv_grid, getResourceName gives its full name
        // for the message, and spin_season1 is never searched.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
