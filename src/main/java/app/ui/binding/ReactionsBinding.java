/*
 * Exposes eight image views found under a HorizontalScrollView root as typed fields. There is no
 * inflate method, so callers pass an already inflated view to bind, which looks for each child by
 * id in a fixed order. If all eight exist, the root is cast and stored with them. The first
 * missing id instead produces a NullPointerException whose message carries that id's resource
 * name.
 */
package app.ui.binding;

import android.view.View;
import android.widget.HorizontalScrollView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvenex.R;

public final class ReactionsBinding implements ViewBinding {
  /**
   * Returned by getRoot typed as HorizontalScrollView, so callers get the scroll container without
   * a cast.
   */
  @NonNull
  private final HorizontalScrollView rootView;

  @NonNull
  public final AppCompatImageView ivCap;

  @NonNull
  public final AppCompatImageView ivClap;

  @NonNull
  public final AppCompatImageView ivFrame;

  @NonNull
  public final AppCompatImageView ivGlass;

  @NonNull
  public final AppCompatImageView ivHeart;

  @NonNull
  public final AppCompatImageView ivParty;

  @NonNull
  public final AppCompatImageView ivSmile;

  @NonNull
  public final AppCompatImageView ivThumbUp;

  /**
   * All eight image parameters share one type, so each must be passed in the position of the field
   * it belongs to. bind passes them in id order, iv_cap through iv_thumb_up.
   */
  private ReactionsBinding(@NonNull HorizontalScrollView rootView, @NonNull AppCompatImageView ivCap,
      @NonNull AppCompatImageView ivClap, @NonNull AppCompatImageView ivFrame,
      @NonNull AppCompatImageView ivGlass, @NonNull AppCompatImageView ivHeart,
      @NonNull AppCompatImageView ivParty, @NonNull AppCompatImageView ivSmile,
      @NonNull AppCompatImageView ivThumbUp) {
    this.rootView = rootView;
    this.ivCap = ivCap;
    this.ivClap = ivClap;
    this.ivFrame = ivFrame;
    this.ivGlass = ivGlass;
    this.ivHeart = ivHeart;
    this.ivParty = ivParty;
    this.ivSmile = ivSmile;
    this.ivThumbUp = ivThumbUp;
  }

  @Override
  @NonNull
  public HorizontalScrollView getRoot() {
    return rootView;
  }

  /**
   * A rootView that is not a ViewGroup has no children to search, so the first lookup returns null
   * and iv_cap is reported as missing.
   */
  @NonNull
  public static ReactionsBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Any null lookup breaks out here. id then still holds the id that failed, and the code after
    // the block turns it into a name.
    missingId: {
      id = R.id.iv_cap;
      AppCompatImageView ivCap = ViewBindings.findChildViewById(rootView, id);
      if (ivCap == null) {
        break missingId;
      }

      id = R.id.iv_clap;
      AppCompatImageView ivClap = ViewBindings.findChildViewById(rootView, id);
      if (ivClap == null) {
        break missingId;
      }

      id = R.id.iv_frame;
      AppCompatImageView ivFrame = ViewBindings.findChildViewById(rootView, id);
      if (ivFrame == null) {
        break missingId;
      }

      id = R.id.iv_glass;
      AppCompatImageView ivGlass = ViewBindings.findChildViewById(rootView, id);
      if (ivGlass == null) {
        break missingId;
      }

      id = R.id.iv_heart;
      AppCompatImageView ivHeart = ViewBindings.findChildViewById(rootView, id);
      if (ivHeart == null) {
        break missingId;
      }

      id = R.id.iv_party;
      AppCompatImageView ivParty = ViewBindings.findChildViewById(rootView, id);
      if (ivParty == null) {
        break missingId;
      }

      id = R.id.iv_smile;
      AppCompatImageView ivSmile = ViewBindings.findChildViewById(rootView, id);
      if (ivSmile == null) {
        break missingId;
      }

      id = R.id.iv_thumb_up;
      AppCompatImageView ivThumbUp = ViewBindings.findChildViewById(rootView, id);
      if (ivThumbUp == null) {
        break missingId;
      }

      // The cast requires the root to be a HorizontalScrollView. Another ViewGroup that contains
      // all eight children passes the lookups and then fails here with ClassCastException.
      return new ReactionsBinding((HorizontalScrollView) rootView, ivCap, ivClap, ivFrame, ivGlass,
          ivHeart, ivParty, ivSmile, ivThumbUp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
