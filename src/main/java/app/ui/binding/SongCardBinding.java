/*
 * Binds a song card layout: bind finds the card, art image and title under a ConstraintLayout
 * root, checking them in that order, and the constructor stores each in a public final field. A
 * missing id ends bind with a NullPointerException naming the first one absent.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;

import com.jalvenex.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SongCardBinding implements ViewBinding {
    private final androidx.constraintlayout.widget.ConstraintLayout rootView;
    /**
     * Comes from id card; the constructor parameter carrying it is named cardContainer.
     */
    public final androidx.appcompat.widget.LinearLayoutCompat card;

    public final com.google.android.material.imageview.ShapeableImageView imgArt;

    public final com.google.android.material.textview.MaterialTextView title;

    private SongCardBinding(
        @NonNull androidx.constraintlayout.widget.ConstraintLayout rootView,
        @NonNull androidx.appcompat.widget.LinearLayoutCompat cardContainer,
        @NonNull com.google.android.material.imageview.ShapeableImageView imgArt,
        @NonNull com.google.android.material.textview.MaterialTextView title) {
      this.rootView = rootView;
      this.card = cardContainer;
      this.imgArt = imgArt;
      this.title = title;
    }

    @Override

    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
      return rootView;
    }

    @NonNull

    public static SongCardBinding bind(@NonNull View rootView) {
      int id;
      // Failures break out with id still set, so the throw after the block names the view; e.g. if
      // both img_art and title are missing, only img_art is reported.
      missingId: {
        id = R.id.card;
        androidx.appcompat.widget.LinearLayoutCompat cardContainer = ViewBindings.findChildViewById(rootView, id);
        if (cardContainer == null) {
          break missingId;
        }

        id = R.id.img_art;
        com.google.android.material.imageview.ShapeableImageView imgArt = ViewBindings.findChildViewById(rootView, id);
        if (imgArt == null) {
          break missingId;
        }

        id = R.id.title;
        com.google.android.material.textview.MaterialTextView title = ViewBindings.findChildViewById(rootView, id);
        if (title == null) {
          break missingId;
        }

        // The root cast throws ClassCastException if the layout root is not a ConstraintLayout.
        return new SongCardBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, cardContainer,
            imgArt, title);
      }
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
