/*
 * Binds a subtitle and a title text view under a ConstraintLayout root. bind requires
 * lbl_sub_title and then lbl_title, and returns a binding holding both or throws with the name of
 * the first one missing.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.jalvenex.R;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SubtitleTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView subTitle;

  @NonNull
  public final MaterialTextView title;

  private SubtitleTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView subTitle, @NonNull MaterialTextView title) {
    this.rootView = rootView;
    this.subTitle = subTitle;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubtitleTitleBinding bind(@NonNull View rootView) {
    int id;
    // Both IDs are also required by SectionHeaderBinding, so any view that binds there also binds
    // here.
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

      return new SubtitleTitleBinding((ConstraintLayout) rootView, subTitle, title);
    }
    // Example: with lbl_sub_title missing, id is still R.id.lbl_sub_title and lbl_title is never
    // searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
