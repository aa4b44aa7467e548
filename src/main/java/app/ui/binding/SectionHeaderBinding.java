/*
 * Binds a header row of three text views under a ConstraintLayout root: a subtitle, a title and a
 * view-all label. bind looks them up in that order, keeps all three as fields, and throws, naming
 * the ID, as soon as one is missing.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.jalvenex.R;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SectionHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView subTitle;

  @NonNull
  public final MaterialTextView title;

  @NonNull
  public final MaterialTextView viewAll;

  private SectionHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView subTitle, @NonNull MaterialTextView title,
      @NonNull MaterialTextView viewAll) {
    this.rootView = rootView;
    this.subTitle = subTitle;
    this.title = title;
    this.viewAll = viewAll;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SectionHeaderBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out of this block to the throw with id still set to the failed ID. For
    // example, when only lbl_view_all is missing, the message names lbl_view_all.
    missingId: {
      id = R.id.lbl_sub_title;
      MaterialTextView subTitle = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.lbl_title;
      MaterialTextView title = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.lbl_view_all;
      MaterialTextView viewAll = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (viewAll == null) {
        break missingId;
      }

      // The root cast comes last, so a missing child is reported before a root of the wrong type.
      return new SectionHeaderBinding((ConstraintLayout) rootView, subTitle, title, viewAll);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
