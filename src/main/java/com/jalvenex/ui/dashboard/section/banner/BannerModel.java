/*
 * Binds one Banner into BannerAdBinding and picks one of two layouts by banner type. A plain
 * Banner shows bannerContainer, makes the whole container clickable and loads its image. Every
 * other type shows the ad container: the title comes from the content slug, the description from
 * the language field, and both the main image and the provider logo are loaded, but only tvAd gets
 * the click listener.
 */
package com.jalvenex.ui.dashboard.section.banner;

import android.view.View;

import com.jalvenex.R;
import com.jalvenex.data.db.entity.Banner;
import com.jalvenex.ui.utils.ViewBindingModel;

import app.ui.binding.BannerAdBinding;

import app.image.ImageLoader;

public abstract class BannerModel extends ViewBindingModel<BannerAdBinding> {

    public Banner banner;

    public View.OnClickListener clickListener;

    public final Banner getBanner() {
        return banner;
    }

    public final View.OnClickListener getClickListener() {
        return clickListener;
    }

    public final void setBanner(Banner banner) {
        this.banner = banner;
    }

    public final void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void bind(BannerAdBinding binding) {
        // banner must be set before binding; a null banner makes getBannerType throw
        // NullPointerException.
        if (banner.getBannerType() == BannerType.Banner) {
            // Each branch sets the visibility of both containers because a recycled binding may
            // still show the other layout.
            binding.bannerContainer.setVisibility(View.VISIBLE);
            binding.bannerAdsContainer.setVisibility(View.GONE);

            binding.bannerContainer.setOnClickListener(clickListener);

            ImageLoader.loadImage(binding.imgIcon, banner.getImageUrl(), 800, 300, false, false);
        } else {
            binding.bannerContainer.setVisibility(View.GONE);
            binding.bannerAdsContainer.setVisibility(View.VISIBLE);

            binding.tvBannerAdTitle.setText(banner.getContentSlug());
            binding.tvBannerAdDescription.setText(banner.getLanguage());

            ImageLoader.loadImage(binding.imgAdsIcon, banner.getImageUrl(), 800, 300, false, false);

            ImageLoader.loadImage(binding.imgProviderIcon, banner.getProviderLogoUrl(), 800, 300, false, false);

            binding.tvAd.setOnClickListener(clickListener);

        }
    }

    @Override
    protected int getDefaultLayout() {
        // Names the layout resource used for this model's view.
        return R.layout.view_holder_banner;
    }

}
