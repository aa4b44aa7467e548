/*
 * Gives typed access to the views of one comment list row. inflate builds the row from its layout
 * and then calls bind, while bind alone can wrap a row that already exists. bind checks for five
 * children in turn and throws, naming the first absent id; otherwise it returns an object holding
 * the ConstraintLayout root and those five views.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvenex.R;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

public final class CommentItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView imgProfile;

  @NonNull
  public final MaterialTextView lblComments;

  @NonNull
  public final MaterialTextView lblEdit;

  @NonNull
  public final MaterialTextView lblName;

  @NonNull
  public final MaterialTextView lblTime;

  private CommentItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView imgProfile, @NonNull MaterialTextView lblComments,
      @NonNull MaterialTextView lblEdit, @NonNull MaterialTextView lblName,
      @NonNull MaterialTextView lblTime) {
    this.rootView = rootView;
    this.imgProfile = imgProfile;
    this.lblComments = lblComments;
    this.lblEdit = lblEdit;
    this.lblName = lblName;
    this.lblTime = lblTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the row itself rather than parent, and that row is
    // the view bind needs. parent is still passed so the row's layout parameters can be generated
    // from it.
    View root = inflater.inflate(R.layout.view_holder_list_comment, parent, false);
    // attachToParent true requires a non-null parent, since addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommentItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // All five lookups must succeed to reach the return; a null from any of them jumps straight to
    // building the error.
    missingId: {
      id = R.id.img_profile;
      ShapeableImageView imgProfile = ViewBindings.findChildViewById(rootView, id);
      if (imgProfile == null) {
        break missingId;
      }

      id = R.id.lbl_comments;
      MaterialTextView lblComments = ViewBindings.findChildViewById(rootView, id);
      if (lblComments == null) {
        break missingId;
      }

      id = R.id.lbl_edit;
      MaterialTextView lblEdit = ViewBindings.findChildViewById(rootView, id);
      if (lblEdit == null) {
        break missingId;
      }

      id = R.id.lbl_name;
      MaterialTextView lblName = ViewBindings.findChildViewById(rootView, id);
      if (lblName == null) {
        break missingId;
      }

      id = R.id.lbl_time;
      MaterialTextView lblTime = ViewBindings.findChildViewById(rootView, id);
      if (lblTime == null) {
        break missingId;
      }

      return new CommentItemBinding((ConstraintLayout) rootView, imgProfile, lblComments, lblEdit,
          lblName, lblTime);
    }
    // The message names the first missing id in lookup order, for example package:id/lbl_edit when
    // only lbl_edit is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
