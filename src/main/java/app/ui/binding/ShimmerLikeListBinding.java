/*
 * Gives typed access to a ConstraintLayout-rooted layout containing a ShimmerFrameLayout, a
 * RecyclerView, a NestedScrollView, several nested ConstraintLayouts, a MaterialButton, image
 * views and labels. Only bind is offered, so the caller must already hold an inflated tree to pass
 * in. bind checks fifteen ids in a fixed order and throws on the first one absent. It exposes
 * seven of the found views as public fields next to the root.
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

public final class ShimmerLikeListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnLogin;

  @NonNull
  public final ConstraintLayout layoutEmptySub;

  @NonNull
  public final ConstraintLayout layoutNoData;

  @NonNull
  public final ConstraintLayout lblContainer;

  @NonNull
  public final NestedScrollView nestedScrollView;

  /**
   * Only handed out; nothing in this class starts or stops its shimmer animation.
   */
  @NonNull
  public final ShimmerFrameLayout progressShimmer;

  /**
   * Handed out bare: no adapter or layout manager is set here, so the caller must supply both
   * before the list shows rows.
   */
  @NonNull
  public final RecyclerView rvLikeList;

  /**
   * Private, so bind is the only way to build a holder; every argument has already passed a null
   * check there.
   */
  private ShimmerLikeListBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnLogin, @NonNull AppCompatImageView ivComment,
      @NonNull AppCompatImageView ivLike, @NonNull AppCompatImageView ivNoData,
      @NonNull AppCompatImageView ivTop, @NonNull ConstraintLayout layoutEmptySub,
      @NonNull ConstraintLayout layoutNoData, @NonNull MaterialTextView lblBottomTxt,
      @NonNull ConstraintLayout lblContainer, @NonNull MaterialTextView lblNoData,
      @NonNull MaterialTextView lblRecentHistory, @NonNull MaterialTextView lblTopTxt,
      @NonNull NestedScrollView nestedScrollView, @NonNull ShimmerFrameLayout progressShimmer,
      @NonNull RecyclerView rvLikeList) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.layoutEmptySub = layoutEmptySub;
    this.layoutNoData = layoutNoData;
    this.lblContainer = lblContainer;
    this.nestedScrollView = nestedScrollView;
    this.progressShimmer = progressShimmer;
    this.rvLikeList = rvLikeList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Requires rootView to be a ConstraintLayout with all fifteen ids beneath it. Checks stop at the
   * first miss, so with iv_like and rv_like_list both absent the exception names iv_like, the
   * earlier lookup.
   */
  @NonNull
  public static ShimmerLikeListBinding bind(@NonNull View rootView) {
    // Looks up each required child; breaks out with the id of the first one missing.
    int id;
    missingId: {
      id = R.id.btn_login;
      // Each result is assigned as the declared class, so a view with the right id but an
      // unrelated type throws ClassCastException rather than breaking out.
      MaterialButton btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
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

      id = R.id.lbl_bottom_txt;
      MaterialTextView lblBottomTxt = ViewBindings.findChildViewById(rootView, id);
      if (lblBottomTxt == null) {
        break missingId;
      }

      // The view under lbl_container has to be a ConstraintLayout, not a text view, for this
      // assignment to succeed.
      id = R.id.lbl_container;
      ConstraintLayout lblContainer = ViewBindings.findChildViewById(rootView, id);
      if (lblContainer == null) {
        break missingId;
      }

      id = R.id.lbl_no_data;
      MaterialTextView lblNoData = ViewBindings.findChildViewById(rootView, id);
      if (lblNoData == null) {
        break missingId;
      }

      id = R.id.lbl_recent_history;
      MaterialTextView lblRecentHistory = ViewBindings.findChildViewById(rootView, id);
      if (lblRecentHistory == null) {
        break missingId;
      }

      id = R.id.lbl_top_txt;
      MaterialTextView lblTopTxt = ViewBindings.findChildViewById(rootView, id);
      if (lblTopTxt == null) {
        break missingId;
      }

      id = R.id.nested_scroll_view;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.progress_shimmer;
      ShimmerFrameLayout progressShimmer = ViewBindings.findChildViewById(rootView, id);
      if (progressShimmer == null) {
        break missingId;
      }

      id = R.id.rv_like_list;
      RecyclerView rvLikeList = ViewBindings.findChildViewById(rootView, id);
      if (rvLikeList == null) {
        break missingId;
      }

      // The root cast comes after every lookup, so a root of the wrong class throws
      // ClassCastException only once all fifteen children were found.
      return new ShimmerLikeListBinding((ConstraintLayout) rootView, btnLogin, ivComment, ivLike,
          ivNoData, ivTop, layoutEmptySub, layoutNoData, lblBottomTxt, lblContainer, lblNoData,
          lblRecentHistory, lblTopTxt, nestedScrollView, progressShimmer, rvLikeList);
    }
    // Only reached by a break; id still holds the failed lookup's id, and getResourceName expands
    // it into a package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
