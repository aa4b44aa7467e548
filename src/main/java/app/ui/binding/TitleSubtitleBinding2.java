/*
 * Binds a title-and-subtitle view. bind finds the subtitle and title text views under the
 * ConstraintLayout root, in that order, and keeps them in final public fields. It throws a
 * NullPointerException naming the first of them that is absent.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.jalvenex.R;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TitleSubtitleBinding2 implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView lblSubTitle;

  @NonNull
  public final MaterialTextView lblTitle;

  private TitleSubtitleBinding2(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView lblSubTitle, @NonNull MaterialTextView lblTitle) {
    this.rootView = rootView;
    this.lblSubTitle = lblSubTitle;
    this.lblTitle = lblTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TitleSubtitleBinding2 bind(@NonNull View rootView) {
    // id tracks the current lookup, so the error path after the labeled block always names the
    // view that was not found.
    int id;
    missingId: {
      id = R.id.lbl_sub_title;
      MaterialTextView lblSubTitle = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (lblSubTitle == null) {
        break missingId;
      }

      id = R.id.lbl_title;
      MaterialTextView lblTitle = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (lblTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new TitleSubtitleBinding2((ConstraintLayout) rootView, lblSubTitle, lblTitle);
    }
    // If both labels are absent, the message names lbl_sub_title, because that lookup runs first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
