/*
 * Holds typed references to a title label and a subtitle label under a ConstraintLayout root. bind
 * looks both up, stops at the first one missing, casts the root and wraps everything in a holder;
 * getRoot gives the root back. With the constructor private, bind is the sole factory.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.jalvenex.R;
import com.google.android.material.textview.MaterialTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TitleSubtitleItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView lblSubTitle;

  @NonNull
  public final MaterialTextView lblTitle;

  private TitleSubtitleItemBinding(@NonNull ConstraintLayout rootView,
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
  public static TitleSubtitleItemBinding bind(@NonNull View rootView) {
    // Looks up each required child; breaks out with the id of the first one missing.
    int id;
    // Order matters for errors: lbl_sub_title is checked before lbl_title, so a layout lacking
    // both reports lbl_sub_title.
    missingId: {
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

      return new TitleSubtitleItemBinding((ConstraintLayout) rootView, lblSubTitle, lblTitle);
    }
    // Only reached via a break; getResourceName expands the failed id into a package:type/name
    // string for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
