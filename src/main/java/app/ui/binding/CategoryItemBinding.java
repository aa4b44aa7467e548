/*
 * Binds an already inflated category item view. bind looks up the art image, the card container,
 * the logo image and the title text by ID under the root, in that order. The first one not found
 * ends the search with a NullPointerException carrying its resource name. When all four are found,
 * they are kept with the ConstraintLayout root in final public fields.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.jalvenex.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CategoryItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView art;

  @NonNull
  public final MaterialCardView categoryContainer;

  @NonNull
  public final AppCompatImageView logo;

  @NonNull
  public final MaterialTextView title;

  private CategoryItemBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView art,
      @NonNull MaterialCardView categoryContainer, @NonNull AppCompatImageView logo,
      @NonNull MaterialTextView title) {
    this.rootView = rootView;
    this.art = art;
    this.categoryContainer = categoryContainer;
    this.logo = logo;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CategoryItemBinding bind(@NonNull View rootView) {
    int id;
    // The break statements jump past the constructor call to the error path, and id then names the
    // lookup that failed.
    missingId: {
      id = R.id.art;
      AppCompatImageView art = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (art == null) {
        break missingId;
      }

      id = R.id.category_container;
      // The view with this ID must be a MaterialCardView or a subclass; any other class fails here
      // with ClassCastException instead of the missing-view error.
      MaterialCardView categoryContainer = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (categoryContainer == null) {
        break missingId;
      }

      id = R.id.logo;
      AppCompatImageView logo = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.title;
      MaterialTextView title = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new CategoryItemBinding((ConstraintLayout) rootView, art, categoryContainer, logo,
          title);
    }
    // Example: if only logo is absent, the third check breaks, and the message reads the prefix
    // followed by the logo ID's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
