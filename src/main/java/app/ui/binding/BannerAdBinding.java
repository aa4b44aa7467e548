/*
 * Wraps an inflated banner ad layout whose root is a ConstraintLayout and holds typed references
 * to its two cards, three icons and four text views. bind looks up each child by resource id in a
 * fixed order. It stops at the first child that is absent and throws with that id's resource name.
 * Only when all nine children are found does it cast the root and pass everything to the private
 * constructor, whose root getRoot then returns.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvenex.R;
import com.google.android.material.card.MaterialCardView;

/**
 * Binding for the banner ad layout; it offers bind only. tvAd must be present for bind to succeed.
 */
public final class BannerAdBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView bannerAdsContainer;

  @NonNull
  public final MaterialCardView bannerContainer;

  @NonNull
  public final AppCompatImageView imgAdsIcon;

  @NonNull
  public final AppCompatImageView imgIcon;

  @NonNull
  public final AppCompatImageView imgProviderIcon;

  @NonNull
  public final AppCompatTextView tvBannerAdDescription;

  @NonNull
  public final AppCompatTextView tvBannerAdTitle;

  @NonNull
  public final AppCompatTextView tvShopNow;

  @NonNull
  public final AppCompatTextView tvAd;

  /**
   * Arguments are matched by position, and several share a type, so swapping two
   * AppCompatImageView or AppCompatTextView arguments still compiles but points fields at the
   * wrong views. tvAd arrives sixth here even though its field is declared last.
   */
  private BannerAdBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView bannerAdsContainer, @NonNull MaterialCardView bannerContainer,
      @NonNull AppCompatImageView imgAdsIcon, @NonNull AppCompatImageView imgIcon,
      @NonNull AppCompatImageView imgProviderIcon, @NonNull AppCompatTextView tvAd,
      @NonNull AppCompatTextView tvBannerAdDescription,
      @NonNull AppCompatTextView tvBannerAdTitle, @NonNull AppCompatTextView tvShopNow) {
    this.rootView = rootView;
    this.bannerAdsContainer = bannerAdsContainer;
    this.bannerContainer = bannerContainer;
    this.imgAdsIcon = imgAdsIcon;
    this.imgIcon = imgIcon;
    this.imgProviderIcon = imgProviderIcon;
    this.tvBannerAdDescription = tvBannerAdDescription;
    this.tvBannerAdTitle = tvBannerAdTitle;
    this.tvShopNow = tvShopNow;
    this.tvAd = tvAd;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Lookups run in the order below. If both img_icon and tv_ad are absent, only img_icon is
   * reported, because id still holds R.id.img_icon when the break leaves the block.
   */
  @NonNull
  public static BannerAdBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by resource name.
    int id;
    missingId: {
      id = R.id.bannerAdsContainer;
      MaterialCardView bannerAdsContainer = ViewBindings.findChildViewById(rootView, id);
      if (bannerAdsContainer == null) {
        break missingId;
      }

      id = R.id.bannerContainer;
      MaterialCardView bannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (bannerContainer == null) {
        break missingId;
      }

      id = R.id.img_ads_icon;
      AppCompatImageView imgAdsIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgAdsIcon == null) {
        break missingId;
      }

      id = R.id.img_icon;
      AppCompatImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.img_provider_icon;
      AppCompatImageView imgProviderIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgProviderIcon == null) {
        break missingId;
      }

      id = R.id.tv_ad;
      AppCompatTextView tvAd = ViewBindings.findChildViewById(rootView, id);
      if (tvAd == null) {
        break missingId;
      }

      id = R.id.tv_banner_ad_description;
      AppCompatTextView tvBannerAdDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvBannerAdDescription == null) {
        break missingId;
      }

      id = R.id.tv_banner_ad_title;
      AppCompatTextView tvBannerAdTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBannerAdTitle == null) {
        break missingId;
      }

      id = R.id.tv_shop_now;
      AppCompatTextView tvShopNow = ViewBindings.findChildViewById(rootView, id);
      if (tvShopNow == null) {
        break missingId;
      }

      // The root is cast only after every child is found. A missing child is therefore reported as
      // the NullPointerException below before a root that is not a ConstraintLayout could fail
      // with a ClassCastException.
      return new BannerAdBinding((ConstraintLayout) rootView, bannerAdsContainer, bannerContainer,
          imgAdsIcon, imgIcon, imgProviderIcon, tvAd, tvBannerAdDescription, tvBannerAdTitle,
          tvShopNow);
    }
    // Reached only through a break, since the block otherwise returns. getResourceName turns the
    // recorded int into the package:id/name form, so a missing tv_ad gives a message ending in
    // id/tv_ad.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
