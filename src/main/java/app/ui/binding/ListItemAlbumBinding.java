/*
 * Binds an album list item: bind resolves eight required child ids under the root in a fixed
 * order, then builds an instance exposing four of them (card, art image, language label, title) as
 * public fields. A missing view at any step aborts with a NullPointerException that names the
 * resource, so the layout must contain every id bind checks, not only the exposed ones. The root
 * is cast to ConstraintLayout, so binding any other root type fails with ClassCastException.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;

import com.jalvenex.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ListItemAlbumBinding implements ViewBinding {
    private final androidx.constraintlayout.widget.ConstraintLayout rootView;
    /**
     * Assigned from the view with id card; the constructor parameter carrying it is named
     * cardContainer.
     */
    public final androidx.appcompat.widget.LinearLayoutCompat card;

    public final com.google.android.material.imageview.ShapeableImageView imgArt;

    public final com.google.android.material.textview.MaterialTextView tvAlbumLang;

    public final androidx.appcompat.widget.AppCompatTextView tvTitle;

    private ListItemAlbumBinding(
        @NonNull androidx.constraintlayout.widget.ConstraintLayout rootView,
        @NonNull androidx.appcompat.widget.LinearLayoutCompat cardContainer,
        @NonNull com.google.android.material.imageview.ShapeableImageView imgArt,
        @NonNull androidx.appcompat.widget.LinearLayoutCompat llMoreOption,
        @NonNull androidx.appcompat.widget.LinearLayoutCompat llPrime,
        @NonNull androidx.appcompat.widget.AppCompatTextView newRelease,
        @NonNull android.widget.RelativeLayout rlMoreOption,
        @NonNull com.google.android.material.textview.MaterialTextView tvAlbumLang,
        @NonNull androidx.appcompat.widget.AppCompatTextView tvTitle) {
      this.rootView = rootView;
      this.card = cardContainer;
      this.imgArt = imgArt;
      this.tvAlbumLang = tvAlbumLang;
      this.tvTitle = tvTitle;
    }

    @Override

    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
      return rootView;
    }

    @NonNull

    public static ListItemAlbumBinding bind(@NonNull View rootView) {
      int id;
      // The labeled block lets each null check jump straight to the error path with id still
      // holding the id that failed; the return inside is the only way out on success.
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

        // ll_more_option, ll_prime, new_release and rl_more_option are required like the rest: if
        // any is absent from the layout, bind throws even though no field exposes them.
        id = R.id.ll_more_option;
        androidx.appcompat.widget.LinearLayoutCompat llMoreOption = ViewBindings.findChildViewById(rootView, id);
        if (llMoreOption == null) {
          break missingId;
        }

        id = R.id.ll_prime;
        androidx.appcompat.widget.LinearLayoutCompat llPrime = ViewBindings.findChildViewById(rootView, id);
        if (llPrime == null) {
          break missingId;
        }

        id = R.id.new_release;
        androidx.appcompat.widget.AppCompatTextView newRelease = ViewBindings.findChildViewById(rootView, id);
        if (newRelease == null) {
          break missingId;
        }

        id = R.id.rl_more_option;
        android.widget.RelativeLayout rlMoreOption = ViewBindings.findChildViewById(rootView, id);
        if (rlMoreOption == null) {
          break missingId;
        }

        id = R.id.tv_Album_lang;
        com.google.android.material.textview.MaterialTextView tvAlbumLang = ViewBindings.findChildViewById(rootView, id);
        if (tvAlbumLang == null) {
          break missingId;
        }

        id = R.id.tv_title;
        androidx.appcompat.widget.AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
        if (tvTitle == null) {
          break missingId;
        }

        return new ListItemAlbumBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView,
            cardContainer, imgArt, llMoreOption, llPrime, newRelease, rlMoreOption, tvAlbumLang, tvTitle);
      }
      // getResourceName turns the failing int id into its package:type/name string for the
      // message; for example a missing tv_title yields a name ending in id/tv_title.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
