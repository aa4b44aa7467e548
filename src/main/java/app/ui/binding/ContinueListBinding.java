/*
 * Wraps an inflated continue-list layout so callers reach its views through typed fields instead
 * of repeated lookups. The static bind method is the only way to build an instance. It searches
 * the given root for sixteen child IDs in a fixed order and stops at the first one that is absent.
 * If all are found, it passes them to the private constructor; otherwise it throws with the
 * missing ID's resource name. getRoot hands back the root, which bind requires to be a
 * ConstraintLayout.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.jalvenex.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ContinueListBinding implements ViewBinding {
  /**
   * Holds the root passed to bind, kept private and exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout layoutEmptySub;

  @NonNull
  public final ConstraintLayout layoutNoData;

  /**
   * Found under R.id.lbl_container rather than an ID matching the field name, so renaming that ID
   * in the layout means changing the lookup in bind.
   */
  @NonNull
  public final ConstraintLayout layoutContainer;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final ShimmerFrameLayout progressShimmer;

  @NonNull
  public final RecyclerView rvContinueList;

  /**
   * Takes every view bind found, in bind's lookup order, but stores just the root and six of them.
   * Adding a field means adding a parameter assignment here and the matching argument in bind's
   * return.
   */
  private ContinueListBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton loginButton,
      @NonNull AppCompatImageView ivComment, @NonNull AppCompatImageView ivLike,
      @NonNull AppCompatImageView ivNoData, @NonNull AppCompatImageView ivTop,
      @NonNull ConstraintLayout layoutEmptySub, @NonNull ConstraintLayout layoutNoData,
      @NonNull MaterialTextView lblBottomTxt, @NonNull ConstraintLayout layoutContainer,
      @NonNull MaterialTextView lblNoData, @NonNull MaterialTextView lblRecentHistory,
      @NonNull MaterialTextView lblSort, @NonNull MaterialTextView lblTopTxt,
      @NonNull NestedScrollView nestedScrollView, @NonNull ShimmerFrameLayout progressShimmer,
      @NonNull RecyclerView rvContinueList) {
    this.rootView = rootView;
    this.layoutEmptySub = layoutEmptySub;
    this.layoutNoData = layoutNoData;
    this.layoutContainer = layoutContainer;
    this.nestedScrollView = nestedScrollView;
    this.progressShimmer = progressShimmer;
    this.rvContinueList = rvContinueList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Precondition: rootView must be a ConstraintLayout whose descendants carry all sixteen IDs with
   * the view types cast below. A view of the wrong type raises ClassCastException at its cast
   * instead of the missing-ID exception.
   */
  @NonNull
  public static ContinueListBinding bind(@NonNull View rootView) {
    // Holds the ID currently being looked up. It is declared outside the labeled block so the
    // throw after the block can read which lookup failed.
    int id;
    // Any lookup that returns null breaks out of this block, skipping the return and falling
    // through to the throw. Only full success returns from inside it.
    missingId: {
      id = R.id.btn_login;
      // findChildViewById yields null when no descendant of rootView has this ID, which is the
      // signal every check below tests.
      MaterialButton loginButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.iv_comment;
      AppCompatImageView ivComment = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivComment == null) {
        break missingId;
      }

      id = R.id.iv_like;
      AppCompatImageView ivLike = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivLike == null) {
        break missingId;
      }

      id = R.id.iv_no_data;
      AppCompatImageView ivNoData = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivNoData == null) {
        break missingId;
      }

      id = R.id.iv_top;
      AppCompatImageView ivTop = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.layout_empty_sub;
      ConstraintLayout layoutEmptySub = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutEmptySub == null) {
        break missingId;
      }

      id = R.id.layout_no_data;
      ConstraintLayout layoutNoData = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutNoData == null) {
        break missingId;
      }

      id = R.id.lbl_bottom_txt;
      MaterialTextView lblBottomTxt = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (lblBottomTxt == null) {
        break missingId;
      }

      id = R.id.lbl_container;
      ConstraintLayout layoutContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutContainer == null) {
        break missingId;
      }

      id = R.id.lbl_no_data;
      MaterialTextView lblNoData = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (lblNoData == null) {
        break missingId;
      }

      id = R.id.lbl_recent_history;
      MaterialTextView lblRecentHistory = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (lblRecentHistory == null) {
        break missingId;
      }

      id = R.id.lbl_sort;
      MaterialTextView lblSort = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (lblSort == null) {
        break missingId;
      }

      id = R.id.lbl_top_txt;
      MaterialTextView lblTopTxt = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (lblTopTxt == null) {
        break missingId;
      }

      id = R.id.nested_scroll_view;
      NestedScrollView nestedScrollView = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.progress_shimmer;
      ShimmerFrameLayout progressShimmer = (ShimmerFrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (progressShimmer == null) {
        break missingId;
      }

      id = R.id.rv_continue_list;
      RecyclerView rvContinueList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvContinueList == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeeded. The cast of rootView here is the only
      // check that the root itself is a ConstraintLayout.
      return new ContinueListBinding((ConstraintLayout) rootView, loginButton, ivComment, ivLike,
          ivNoData, ivTop, layoutEmptySub, layoutNoData, lblBottomTxt, layoutContainer, lblNoData,
          lblRecentHistory, lblSort, lblTopTxt, nestedScrollView, progressShimmer, rvContinueList);
    }
    // Example: if btn_login through progress_shimmer are present but rv_continue_list is missing,
    // id still holds R.id.rv_continue_list. The resource name then takes the
    // package:id/rv_continue_list form. Lookups run in order, so only the first missing ID is ever
    // reported.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as NullPointerException, so callers catching only other exception
    // types will not intercept it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
