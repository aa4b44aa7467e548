/*
 * Provides typed access to two text views, a title and a subtitle, under a ConstraintLayout root.
 * A caller passes an already inflated view to bind, which finds both children, casts the root and
 * returns the holder. getRoot then yields that root.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.jalvenex.R;
import com.google.android.material.textview.MaterialTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TitleSubtitleRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView lblSubTitle;

  @NonNull
  public final MaterialTextView lblTitle;

  private TitleSubtitleRowBinding(@NonNull ConstraintLayout rootView,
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
  public static TitleSubtitleRowBinding bind(@NonNull View rootView) {
    // Looks up each required child; breaks out with the id of the first one missing.
    int id;
    // Checks run subtitle first, so when both labels are missing the exception names
    // lbl_sub_title.
    missingId: {
      id = R.id.lbl_sub_title;
      MaterialTextView lblSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (lblSubTitle == null) {
        break missingId;
      }

      id = R.id.lbl_title;
      // A view under lbl_title that is not a MaterialTextView fails here with ClassCastException
      // rather than breaking out.
      MaterialTextView lblTitle = ViewBindings.findChildViewById(rootView, id);
      if (lblTitle == null) {
        break missingId;
      }

      return new TitleSubtitleRowBinding((ConstraintLayout) rootView, lblSubTitle, lblTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
