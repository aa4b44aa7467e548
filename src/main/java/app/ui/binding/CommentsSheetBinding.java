/*
 * Binds the comments sheet layout. This covers containers for the comment list, the empty state
 * and the add and edit inputs, plus profile images, text inputs, action labels, a ProgressBar and
 * an EpoxyRecyclerView. bind resolves each child id in a fixed order and takes the root by cast,
 * failing on the first missing id with its resource name. The constructor receives every resolved
 * view but keeps only some as public fields. The others must still be present for bind to succeed.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvenex.R;
import com.airbnb.epoxy.EpoxyRecyclerView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import soup.neumorphism.NeumorphCardView;

public final class CommentsSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout addCommentContainer;

  @NonNull
  public final ConstraintLayout commentContainer;

  @NonNull
  public final ConstraintLayout commentListContainer;

  @NonNull
  public final ConstraintLayout editCommentContainer;

  @NonNull
  public final ConstraintLayout emptyState;

  /**
   * Typed as AppCompatTextView, not an image view. The view found under img_comment_btn must be
   * one, or the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final AppCompatTextView imgCommentBtn;

  @NonNull
  public final AppCompatTextView imgEditCommentBtn;

  @NonNull
  public final ShapeableImageView imgEditProfile;

  @NonNull
  public final ShapeableImageView imgProfile;

  @NonNull
  public final AppCompatImageView ivClose;

  /**
   * An AppCompatEditText, so this view takes input. lblEdtComment below has the same type, and
   * only the id each was found under keeps the two apart.
   */
  @NonNull
  public final AppCompatEditText lblAddComment;

  @NonNull
  public final AppCompatEditText lblEdtComment;

  @NonNull
  public final AppCompatTextView lblNoComments;

  /**
   * Held as a ConstraintLayout, so the view under lbl_success_message is a container. Text setters
   * are not available through this field.
   */
  @NonNull
  public final ConstraintLayout lblSuccessMessage;

  @NonNull
  public final ProgressBar progressCircular;

  @NonNull
  public final EpoxyRecyclerView recyclerComments;

  @NonNull
  public final View viewCommentHeader;

  @NonNull
  public final View viewHeader;

  /**
   * Parameters follow bind's lookup order, with rootLayout placed where bind casts the root.
   * imgEditProfile, imgProfile and imgSuccess share a type, as do the two edit texts, so a
   * reordering compiles silently. Only views that have a field above are kept.
   */
  private CommentsSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout addCommentContainer,
      @NonNull ConstraintLayout commentContainer,
      @NonNull ConstraintLayout commentListContainer,
      @NonNull ConstraintLayout editCommentContainer,
      @NonNull ConstraintLayout emptyState,
      @NonNull AppCompatTextView imgCommentBtn,
      @NonNull AppCompatTextView imgEditCommentBtn,
      @NonNull ShapeableImageView imgEditProfile,
      @NonNull ShapeableImageView imgProfile,
      @NonNull ShapeableImageView imgSuccess,
      @NonNull AppCompatImageView ivClose,
      @NonNull AppCompatImageView ivEmptyComments,
      @NonNull NeumorphCardView layoutContainer,
      @NonNull NeumorphCardView layoutEditContainer,
      @NonNull AppCompatEditText lblAddComment,
      @NonNull MaterialTextView lblCommentPosted,
      @NonNull MaterialTextView lblComments,
      @NonNull AppCompatEditText lblEdtComment,
      @NonNull MaterialTextView lblHeader,
      @NonNull AppCompatTextView lblNoComments,
      @NonNull ConstraintLayout lblSuccessMessage,
      @NonNull ProgressBar progressCircular,
      @NonNull EpoxyRecyclerView recyclerComments,
      @NonNull ConstraintLayout rootLayout,
      @NonNull ConstraintLayout sheetHeader,
      @NonNull View viewCommentHeader, @NonNull View viewHeader) {
    this.rootView = rootView;
    this.addCommentContainer = addCommentContainer;
    this.commentContainer = commentContainer;
    this.commentListContainer = commentListContainer;
    this.editCommentContainer = editCommentContainer;
    this.emptyState = emptyState;
    this.imgCommentBtn = imgCommentBtn;
    this.imgEditCommentBtn = imgEditCommentBtn;
    this.imgEditProfile = imgEditProfile;
    this.imgProfile = imgProfile;
    this.ivClose = ivClose;
    this.lblAddComment = lblAddComment;
    this.lblEdtComment = lblEdtComment;
    this.lblNoComments = lblNoComments;
    this.lblSuccessMessage = lblSuccessMessage;
    this.progressCircular = progressCircular;
    this.recyclerComments = recyclerComments;
    this.viewCommentHeader = viewCommentHeader;
    this.viewHeader = viewHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Lookups stop at the first miss. If both iv_close and view_header are absent, only iv_close is
   * reported, and nothing after it is searched.
   */
  @NonNull
  public static CommentsSheetBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by resource name.
    int id;
    missingId: {
      // findChildViewById searches the root's descendants, so none of these ids can match the root
      // itself. The root is taken separately by cast further down.
      id = R.id.add_comment_container;
      ConstraintLayout addCommentContainer = ViewBindings.findChildViewById(rootView, id);
      if (addCommentContainer == null) {
        break missingId;
      }

      id = R.id.comment_container;
      ConstraintLayout commentContainer = ViewBindings.findChildViewById(rootView, id);
      if (commentContainer == null) {
        break missingId;
      }

      id = R.id.commentListContainer;
      ConstraintLayout commentListContainer = ViewBindings.findChildViewById(rootView, id);
      if (commentListContainer == null) {
        break missingId;
      }

      id = R.id.edit_comment_container;
      ConstraintLayout editCommentContainer = ViewBindings.findChildViewById(rootView, id);
      if (editCommentContainer == null) {
        break missingId;
      }

      id = R.id.empty_state;
      ConstraintLayout emptyState = ViewBindings.findChildViewById(rootView, id);
      if (emptyState == null) {
        break missingId;
      }

      id = R.id.img_comment_btn;
      AppCompatTextView imgCommentBtn = ViewBindings.findChildViewById(rootView, id);
      if (imgCommentBtn == null) {
        break missingId;
      }

      id = R.id.img_edit_comment_btn;
      AppCompatTextView imgEditCommentBtn = ViewBindings.findChildViewById(rootView, id);
      if (imgEditCommentBtn == null) {
        break missingId;
      }

      id = R.id.img_edit_profile;
      ShapeableImageView imgEditProfile = ViewBindings.findChildViewById(rootView, id);
      if (imgEditProfile == null) {
        break missingId;
      }

      id = R.id.img_profile;
      ShapeableImageView imgProfile = ViewBindings.findChildViewById(rootView, id);
      if (imgProfile == null) {
        break missingId;
      }

      id = R.id.img_success;
      ShapeableImageView imgSuccess = ViewBindings.findChildViewById(rootView, id);
      if (imgSuccess == null) {
        break missingId;
      }

      id = R.id.iv_close;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_empty_comments;
      AppCompatImageView ivEmptyComments = ViewBindings.findChildViewById(rootView, id);
      if (ivEmptyComments == null) {
        break missingId;
      }

      id = R.id.layout_container;
      NeumorphCardView layoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutContainer == null) {
        break missingId;
      }

      id = R.id.layout_edit_container;
      NeumorphCardView layoutEditContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutEditContainer == null) {
        break missingId;
      }

      id = R.id.lbl_add_comment;
      AppCompatEditText lblAddComment = ViewBindings.findChildViewById(rootView, id);
      if (lblAddComment == null) {
        break missingId;
      }

      id = R.id.lbl_comment_posted;
      MaterialTextView lblCommentPosted = ViewBindings.findChildViewById(rootView, id);
      if (lblCommentPosted == null) {
        break missingId;
      }

      id = R.id.lbl_comments;
      MaterialTextView lblComments = ViewBindings.findChildViewById(rootView, id);
      if (lblComments == null) {
        break missingId;
      }

      id = R.id.lbl_edt_comment;
      AppCompatEditText lblEdtComment = ViewBindings.findChildViewById(rootView, id);
      if (lblEdtComment == null) {
        break missingId;
      }

      id = R.id.lbl_header;
      MaterialTextView lblHeader = ViewBindings.findChildViewById(rootView, id);
      if (lblHeader == null) {
        break missingId;
      }

      id = R.id.lbl_no_comments;
      AppCompatTextView lblNoComments = ViewBindings.findChildViewById(rootView, id);
      if (lblNoComments == null) {
        break missingId;
      }

      id = R.id.lbl_success_message;
      ConstraintLayout lblSuccessMessage = ViewBindings.findChildViewById(rootView, id);
      if (lblSuccessMessage == null) {
        break missingId;
      }

      id = R.id.progress_circular;
      ProgressBar progressCircular = ViewBindings.findChildViewById(rootView, id);
      if (progressCircular == null) {
        break missingId;
      }

      id = R.id.recyclerComments;
      EpoxyRecyclerView recyclerComments = ViewBindings.findChildViewById(rootView, id);
      if (recyclerComments == null) {
        break missingId;
      }

      // This cast sits among the child lookups. A root that is not a ConstraintLayout therefore
      // fails here with a ClassCastException after recyclerComments is found, before sheet_header,
      // view_comment_header and view_header are checked.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.sheet_header;
      ConstraintLayout sheetHeader = ViewBindings.findChildViewById(rootView, id);
      if (sheetHeader == null) {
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

      // rootLayout is passed twice, as the root and as the rootLayout argument, so both refer to
      // the one view that getRoot returns.
      return new CommentsSheetBinding(rootLayout, addCommentContainer,
          commentContainer, commentListContainer, editCommentContainer, emptyState, imgCommentBtn,
          imgEditCommentBtn, imgEditProfile, imgProfile, imgSuccess, ivClose, ivEmptyComments,
          layoutContainer, layoutEditContainer, lblAddComment, lblCommentPosted, lblComments,
          lblEdtComment, lblHeader, lblNoComments, lblSuccessMessage, progressCircular,
          recyclerComments, rootLayout, sheetHeader, viewCommentHeader, viewHeader);
    }
    // Only a break reaches this point, and id still holds the failed lookup. For example, after a
    // missing lbl_header the message names lbl_header, and none of the later ids were looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
