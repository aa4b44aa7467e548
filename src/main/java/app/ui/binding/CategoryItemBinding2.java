/*
 * Binds a card item layout: bind looks up three required child views under a ConstraintLayout root
 * and keeps them in public final fields for callers to fill in. If any lookup fails, bind stops at
 * the first missing one and throws a NullPointerException naming that view's resource. The
 * instance holds no other state.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;

import com.jalvenex.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CategoryItemBinding2 implements ViewBinding {
    private final androidx.constraintlayout.widget.ConstraintLayout rootView;
    /**
     * Holds the view found under the category_container id; the constructor parameter carrying it
     * is called categoryRoot.
     */
    public final com.google.android.material.card.MaterialCardView categoryContainer;

    public final com.caverock.androidsvg.SVGImageView logo;

    public final com.google.android.material.textview.MaterialTextView title;

    private CategoryItemBinding2(
        @NonNull androidx.constraintlayout.widget.ConstraintLayout rootView,
        @NonNull com.google.android.material.card.MaterialCardView categoryRoot,
        @NonNull com.caverock.androidsvg.SVGImageView logo,
        @NonNull com.google.android.material.textview.MaterialTextView title) {
      this.rootView = rootView;
      this.categoryContainer = categoryRoot;
      this.logo = logo;
      this.title = title;
    }

    @Override

    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
      return rootView;
    }

    @NonNull

    public static CategoryItemBinding2 bind(@NonNull View rootView) {
      int id;
      // Each failed lookup leaves id set to the id that was missing and breaks out, so the code
      // after the block runs only on failure and reports the first missing view in lookup order.
      missingId: {
        id = R.id.category_container;
        com.google.android.material.card.MaterialCardView categoryRoot = ViewBindings.findChildViewById(rootView, id);
        if (categoryRoot == null) {
          break missingId;
        }

        id = R.id.logo;
        com.caverock.androidsvg.SVGImageView logo = ViewBindings.findChildViewById(rootView, id);
        if (logo == null) {
          break missingId;
        }

        id = R.id.title;
        com.google.android.material.textview.MaterialTextView title = ViewBindings.findChildViewById(rootView, id);
        if (title == null) {
          break missingId;
        }

        return new CategoryItemBinding2((androidx.constraintlayout.widget.ConstraintLayout) rootView,
            categoryRoot, logo, title);
      }
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
