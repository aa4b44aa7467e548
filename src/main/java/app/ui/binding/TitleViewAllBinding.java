/*
 * Gives typed access to three text views, a title, a subtitle and a view-all label, under a
 * ConstraintLayout root. bind looks them up in the order subtitle, title, view-all and throws
 * NullPointerException naming the first one absent. Otherwise it casts the root and returns a
 * holder whose getRoot yields it. The private constructor leaves bind as the only factory.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.jalvenex.R;
import com.google.android.material.textview.MaterialTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TitleViewAllBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView lblSubTitle;

  @NonNull
  public final MaterialTextView lblTitle;

  @NonNull
  public final MaterialTextView lblViewAll;

  private TitleViewAllBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView lblSubTitle, @NonNull MaterialTextView lblTitle,
      @NonNull MaterialTextView lblViewAll) {
    this.rootView = rootView;
    this.lblSubTitle = lblSubTitle;
    this.lblTitle = lblTitle;
    this.lblViewAll = lblViewAll;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TitleViewAllBinding bind(@NonNull View rootView) {
    // Looks up each required child; breaks out with the id of the first one missing.
    int id;
    // Example: a layout holding only lbl_title fails at the first check and reports lbl_sub_title,
    // not lbl_view_all.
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

      id = R.id.lbl_view_all;
      MaterialTextView lblViewAll = ViewBindings.findChildViewById(rootView, id);
      if (lblViewAll == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, after all three
      // labels were found.
      return new TitleViewAllBinding((ConstraintLayout) rootView, lblSubTitle, lblTitle,
          lblViewAll);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
