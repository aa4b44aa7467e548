/*
 * Gives typed access to the views of the view_holder_item_album layout. inflate builds the view
 * tree and passes its root to bind. bind looks up each required child by ID in a fixed order,
 * stops at the first one that is absent and throws a NullPointerException naming it. When every
 * lookup succeeds, the root and four of the found children are kept in final fields, so a binding
 * always points at the views it was built from.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.jalvenex.R;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AlbumItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayoutCompat card;

  @NonNull
  public final ShapeableImageView imgArt;

  @NonNull
  public final MaterialTextView tvAlbumLang;

  @NonNull
  public final AppCompatTextView tvTitle;

  private AlbumItemBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayoutCompat card,
      @NonNull ShapeableImageView imgArt, @NonNull LinearLayoutCompat llMoreOption,
      @NonNull LinearLayoutCompat llPrime, @NonNull AppCompatTextView newRelease,
      @NonNull RelativeLayout rlMoreOption, @NonNull MaterialTextView tvAlbumLang,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.card = card;
    this.imgArt = imgArt;
    this.tvAlbumLang = tvAlbumLang;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlbumItemBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent,
      boolean attachToParent) {
    // Inflates with attachToRoot false and adds the view by hand, because LayoutInflater.inflate
    // returns the parent instead of the new view when it attaches, and bind needs the new root.
    // Passing parent still lets the layout's parameters be resolved against it.
    View root = inflater.inflate(R.layout.view_holder_item_album, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlbumItemBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives every lookup one exit to the error path. id is reassigned before
    // each lookup, so after a break it holds the ID of the view that was not found.
    missingId: {
      id = R.id.card;
      // A child that exists but has another class fails this cast with ClassCastException before
      // the null check is reached.
      LinearLayoutCompat card = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.img_art;
      ShapeableImageView imgArt = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgArt == null) {
        break missingId;
      }

      id = R.id.ll_more_option;
      LinearLayoutCompat llMoreOption = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (llMoreOption == null) {
        break missingId;
      }

      id = R.id.ll_prime;
      LinearLayoutCompat llPrime = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (llPrime == null) {
        break missingId;
      }

      id = R.id.new_release;
      AppCompatTextView newRelease = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (newRelease == null) {
        break missingId;
      }

      id = R.id.rl_more_option;
      RelativeLayout rlMoreOption = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlMoreOption == null) {
        break missingId;
      }

      id = R.id.tv_Album_lang;
      MaterialTextView tvAlbumLang = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAlbumLang == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed. The cast requires the layout root to be a
      // ConstraintLayout, and any other root type throws ClassCastException here.
      return new AlbumItemBinding((ConstraintLayout) rootView, card, imgArt, llMoreOption, llPrime,
          newRelease, rlMoreOption, tvAlbumLang, tvTitle);
    }
    // Example: if card is found but img_art is not, the second check breaks with id still set to
    // R.id.img_art. The message then ends with that ID's full resource name in package:id/img_art
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
