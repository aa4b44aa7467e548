/*
 * Wraps an inflated album card whose root is a MaterialCardView and resolves its child views by
 * resource ID once, so callers reach them through final fields instead of repeated lookups. The
 * static bind method is the only way to build an instance. It checks eight IDs in a fixed order,
 * throws at the first one that is absent, and otherwise hands the found views to the private
 * constructor. getRoot returns the very view passed to bind, so the binding and the layout share
 * the same view objects.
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

public final class AlbumCardBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot, whose return type narrows ViewBinding's View to
   * MaterialCardView so callers need no cast.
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

  private AlbumCardBinding(@NonNull final MaterialCardView rootView,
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
  public static AlbumCardBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress. Each step assigns it before searching, so a break
    // leaves it naming the first view that was not found.
    int id;
    missingId: {
      id = R.id.card;
      // The search covers views below rootView. A null result means the layout has no view with
      // this ID; a view that has the ID but is of another class makes the cast throw
      // ClassCastException instead.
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

      // The root is cast only after all eight lookups pass, so a root that is not a
      // MaterialCardView throws ClassCastException rather than the missing-view error.
      return new AlbumCardBinding((MaterialCardView) rootView, card, artImage, moreOptionLayout,
          primeLayout, newReleaseText, moreOptionContainer, albumLanguageText, titleText);
    }
    // Reached only through a break. For example, if ll_prime is absent, the card, img_art and
    // ll_more_option checks before it have passed, id still holds R.id.ll_prime, and the message
    // names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
