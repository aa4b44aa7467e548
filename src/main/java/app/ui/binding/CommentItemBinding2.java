/*
 * Binds a comment row laid out under a ConstraintLayout and exposes the profile image and the
 * comment, name and time labels as non-null fields. bind finds the four children in a fixed order
 * and either builds the binding or throws with the first absent id, so every field is set once
 * bind returns.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvenex.R;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

public final class CommentItemBinding2 implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView imgProfile;

  @NonNull
  public final MaterialTextView lblComments;

  @NonNull
  public final MaterialTextView lblName;

  @NonNull
  public final MaterialTextView lblTime;

  /**
   * lblComments, lblName and lblTime share a type, so only the argument order keeps each label on
   * its own field.
   */
  private CommentItemBinding2(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView imgProfile, @NonNull MaterialTextView lblComments,
      @NonNull MaterialTextView lblName, @NonNull MaterialTextView lblTime) {
    this.rootView = rootView;
    this.imgProfile = imgProfile;
    this.lblComments = lblComments;
    this.lblName = lblName;
    this.lblTime = lblTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommentItemBinding2 bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by resource name.
    int id;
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

      return new CommentItemBinding2((ConstraintLayout) rootView, imgProfile, lblComments, lblName,
          lblTime);
    }
    // Runs only after a break. For example, if lbl_name is missing, img_profile and lbl_comments
    // were found, lbl_time is never checked, and the message names lbl_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
