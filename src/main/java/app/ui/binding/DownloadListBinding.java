/*
 * Exposes the download list screen's login button, empty-state layouts and list through typed
 * fields. bind checks thirteen IDs beneath the root in a fixed order and, once all are found,
 * passes them to the private constructor. A missing ID ends the walk and is thrown with its
 * resource name. Its lookup sequence matches ContinueListBinding's up to lbl_top_txt, except that
 * lbl_container is absent, so both require those same IDs to be present.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.jalvenex.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DownloadListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton loginButton;

  @NonNull
  public final ConstraintLayout emptySubLayout;

  @NonNull
  public final ConstraintLayout noDataLayout;

  @NonNull
  public final RecyclerView downloadList;

  /**
   * Stores the root and four views, three of them under names that differ from their IDs.
   * layout_empty_sub becomes emptySubLayout, layout_no_data becomes noDataLayout, and
   * rv_download_list becomes downloadList.
   */
  private DownloadListBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton loginButton, @NonNull AppCompatImageView ivComment,
      @NonNull AppCompatImageView ivLike, @NonNull AppCompatImageView ivNoData,
      @NonNull AppCompatImageView ivTop, @NonNull ConstraintLayout layoutEmptySub,
      @NonNull ConstraintLayout layoutNoData, @NonNull MaterialTextView lblBottomTxt,
      @NonNull MaterialTextView lblNoData, @NonNull MaterialTextView lblRecentHistory,
      @NonNull MaterialTextView lblSort, @NonNull MaterialTextView lblTopTxt,
      @NonNull RecyclerView rvDownloadList) {
    this.rootView = rootView;
    this.loginButton = loginButton;
    this.emptySubLayout = layoutEmptySub;
    this.noDataLayout = layoutNoData;
    this.downloadList = rvDownloadList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DownloadListBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup breaks out of this block, leaving id set to the ID that was not found, and
    // control goes to the throw below.
    missingId: {
      id = R.id.btn_login;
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

      id = R.id.rv_download_list;
      RecyclerView rvDownloadList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvDownloadList == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups succeed. Casting rootView here is the sole check
      // on the root's type, so a missing child is reported before a wrong root type.
      return new DownloadListBinding((ConstraintLayout) rootView, loginButton, ivComment, ivLike,
          ivNoData, ivTop, layoutEmptySub, layoutNoData, lblBottomTxt, lblNoData, lblRecentHistory,
          lblSort, lblTopTxt, rvDownloadList);
    }
    // Example: if btn_login is found but iv_comment is not, id is R.id.iv_comment at the break,
    // and the message ends in package:id/iv_comment form. No later ID is searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
