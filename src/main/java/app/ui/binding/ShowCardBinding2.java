/*
 * Wraps a show card rooted in a MaterialCardView. It reads the same eight child IDs, in the same
 * order, as AlbumCardBinding and exposes the inner card layout, artwork, language label and title
 * as final fields. No inflate method exists here, so callers inflate the layout themselves and
 * pass its root to bind. bind throws on the first missing ID and otherwise builds the binding
 * through the private constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.jalvenex.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ShowCardBinding2 implements ViewBinding {
  /**
   * Returned by getRoot typed as MaterialCardView, so callers can use card-specific methods
   * without a cast.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final LinearLayoutCompat card;

  @NonNull
  public final AppCompatImageView artImage;

  @NonNull
  public final MaterialTextView albumLanguageText;

  @NonNull
  public final AppCompatTextView titleText;

  private ShowCardBinding2(@NonNull final MaterialCardView rootView,
      @NonNull final LinearLayoutCompat card, @NonNull final AppCompatImageView artImage,
      @NonNull final LinearLayoutCompat moreOptionLayout,
      @NonNull final LinearLayoutCompat primeLayout,
      @NonNull final AppCompatTextView newReleaseText,
      @NonNull final RelativeLayout moreOptionContainer,
      @NonNull final MaterialTextView albumLanguageText,
      @NonNull final AppCompatTextView titleText) {
    this.rootView = rootView;
    this.card = card;
    this.artImage = artImage;
    this.albumLanguageText = albumLanguageText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ShowCardBinding2 bind(@NonNull View rootView) {
    // Set before every lookup, so a break leaves it holding the first ID that was not found.
    int id;
    missingId: {
      id = R.id.card;
      // A null here means no view with R.id.card exists below rootView. A view with that ID but
      // another class throws ClassCastException instead.
      LinearLayoutCompat card = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.img_art;
      AppCompatImageView artImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (artImage == null) {
        break missingId;
      }

      id = R.id.ll_more_option;
      LinearLayoutCompat moreOptionLayout = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (moreOptionLayout == null) {
        break missingId;
      }

      id = R.id.ll_prime;
      LinearLayoutCompat primeLayout = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (primeLayout == null) {
        break missingId;
      }

      id = R.id.new_release;
      AppCompatTextView newReleaseText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (newReleaseText == null) {
        break missingId;
      }

      id = R.id.rl_more_option;
      RelativeLayout moreOptionContainer = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (moreOptionContainer == null) {
        break missingId;
      }

      id = R.id.tv_Album_lang;
      MaterialTextView albumLanguageText = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (albumLanguageText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView titleText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root cast to MaterialCardView follows all eight lookups, so a root of another class
      // fails with ClassCastException only after every ID was found.
      return new ShowCardBinding2((MaterialCardView) rootView, card, artImage, moreOptionLayout,
          primeLayout, newReleaseText, moreOptionContainer, albumLanguageText, titleText);
    }
    // For example, if tv_Album_lang is missing, the six earlier lookups have passed, id holds
    // R.id.tv_Album_lang, and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
