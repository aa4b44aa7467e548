/*
 * Gives typed access to the views of an already inflated layout whose root is a ScrollView. The
 * static bind method looks up fifteen required descendants by id in a fixed order. Only when every
 * lookup succeeds does it pass them all to the private constructor, which keeps the root and ten
 * of the children in final fields. If any lookup fails, bind throws instead of returning a partial
 * object, so every ChannelPageBinding holds non-null views. There is no inflate method, so callers
 * must supply a view they inflated themselves.
 */
package app.ui.binding;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvenex.R;
import com.airbnb.epoxy.EpoxyRecyclerView;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

public final class ChannelPageBinding implements ViewBinding {
  /**
   * The root given to bind, kept private and exposed through getRoot so callers receive it typed
   * as ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ChipGroup chipGroup;

  @NonNull
  public final ShapeableImageView backImage;

  @NonNull
  public final AppCompatImageView channelIcon;

  @NonNull
  public final AppCompatImageView shareButton;

  @NonNull
  public final MaterialTextView showCountLabel;

  @NonNull
  public final ImageView subscribeImage;

  @NonNull
  public final MaterialTextView titleLabel;

  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final EpoxyRecyclerView gridRecycler;

  @NonNull
  public final MaterialTextView emptyText;

  /**
   * Private so instances come only from bind, which has already checked that every argument is
   * non-null; it only stores references and performs no lookups of its own.
   */
  private ChannelPageBinding(@NonNull ScrollView rootView,
      @NonNull ConstraintLayout backgroundLayout, @NonNull MaterialCardView card,
      @NonNull ChipGroup chipGroup, @NonNull HorizontalScrollView chipGroupScroll,
      @NonNull ShapeableImageView backImage, @NonNull AppCompatImageView imgIcon,
      @NonNull AppCompatImageView channelIcon, @NonNull ShapeableImageView channelIcon1,
      @NonNull AppCompatImageView shareButton, @NonNull MaterialTextView showCountLabel,
      @NonNull ImageView subscribeImage, @NonNull MaterialTextView titleLabel,
      @NonNull ConstraintLayout mainLayout, @NonNull EpoxyRecyclerView gridRecycler,
      @NonNull MaterialTextView emptyText) {
    this.rootView = rootView;
    this.chipGroup = chipGroup;
    this.backImage = backImage;
    this.channelIcon = channelIcon;
    this.shareButton = shareButton;
    this.showCountLabel = showCountLabel;
    this.subscribeImage = subscribeImage;
    this.titleLabel = titleLabel;
    this.mainLayout = mainLayout;
    this.gridRecycler = gridRecycler;
    this.emptyText = emptyText;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    // Returns the same object that was passed to bind, now typed as ScrollView rather than plain
    // View.
    return rootView;
  }

  @NonNull
  public static ChannelPageBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; id holds the one reported when missing.
    int id;
    // The labeled block lets each failed lookup jump with break straight to the error path below
    // it. The only other way out of the block is the return, so the code after the block runs only
    // on failure.
    missingId: {
      // Lookups run in this order and the first null stops the search. If both img_back and
      // rv_grid were absent, the message would name img_back only and rv_grid would never be
      // tried.
      id = R.id.backgroundImage;
      ConstraintLayout backgroundLayout = ViewBindings.findChildViewById(rootView, id);
      if (backgroundLayout == null) {
        break missingId;
      }

      id = R.id.card;
      MaterialCardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.chipGroup;
      ChipGroup chipGroup = ViewBindings.findChildViewById(rootView, id);
      if (chipGroup == null) {
        break missingId;
      }

      id = R.id.chipGroupScroll;
      HorizontalScrollView chipGroupScroll = ViewBindings.findChildViewById(rootView, id);
      if (chipGroupScroll == null) {
        break missingId;
      }

      id = R.id.img_back;
      ShapeableImageView backImage = ViewBindings.findChildViewById(rootView, id);
      if (backImage == null) {
        break missingId;
      }

      id = R.id.img_icon;
      AppCompatImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.iv_channel_icon;
      AppCompatImageView channelIcon = ViewBindings.findChildViewById(rootView, id);
      if (channelIcon == null) {
        break missingId;
      }

      id = R.id.iv_channel_icon1;
      ShapeableImageView channelIcon1 = ViewBindings.findChildViewById(rootView, id);
      if (channelIcon1 == null) {
        break missingId;
      }

      id = R.id.lbl_share;
      AppCompatImageView shareButton = ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      id = R.id.lbl_show_count;
      MaterialTextView showCountLabel = ViewBindings.findChildViewById(rootView, id);
      if (showCountLabel == null) {
        break missingId;
      }

      id = R.id.lbl_subscribe;
      ImageView subscribeImage = ViewBindings.findChildViewById(rootView, id);
      if (subscribeImage == null) {
        break missingId;
      }

      id = R.id.lbl_title;
      MaterialTextView titleLabel = ViewBindings.findChildViewById(rootView, id);
      if (titleLabel == null) {
        break missingId;
      }

      id = R.id.main_layout;
      ConstraintLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.rv_grid;
      EpoxyRecyclerView gridRecycler = ViewBindings.findChildViewById(rootView, id);
      if (gridRecycler == null) {
        break missingId;
      }

      id = R.id.txt_no_data;
      MaterialTextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      // The cast assumes the root is a ScrollView; any other root type throws ClassCastException
      // even when all fifteen children were found.
      return new ChannelPageBinding((ScrollView) rootView, backgroundLayout, card, chipGroup,
          chipGroupScroll, backImage, imgIcon, channelIcon, channelIcon1, shareButton,
          showCountLabel, subscribeImage, titleLabel, mainLayout, gridRecycler, emptyText);
    }
    // id still holds the last id tried, which is the one whose lookup returned null.
    // getResourceName renders it in package:type/entry form and throws Resources.NotFoundException
    // if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException, rather than a null return, signals a layout that lacks a required
    // view, so callers never receive a half-bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
