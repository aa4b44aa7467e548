/*
 * Describes one live-show card for an Epoxy list, built from a dashboard entry and a click
 * listener that are held as Epoxy attributes. Binding writes the entry's title and show name into
 * the card and attaches the listener to the whole card. It then either loads the entry's image or
 * clears the image view.
 */
package com.jalvenex.ui.dashboard.tab.live;

import android.view.View;

import com.jalvenex.R;
import com.jalvenex.data.db.entity.Dashboard;
import com.jalvenex.ui.utils.ViewBindingModel;
import com.airbnb.epoxy.EpoxyAttribute;
import com.airbnb.epoxy.EpoxyModelClass;

import app.ui.binding.ShowCardBinding;

import app.image.ImageLoader;

@EpoxyModelClass()
public abstract class LiveDashboardModelBase extends ViewBindingModel<ShowCardBinding> {

    /**
     * Must be set before bind, because bind reads it without a null check.
     */
    @EpoxyAttribute
    public Dashboard dashboard;

    @EpoxyAttribute
    public View.OnClickListener clickListener;

    public final View.OnClickListener getClickListener() {
        return clickListener;
    }

    public final Dashboard getDashboard() {
        return dashboard;
    }

    public final void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public final void setDashboard(Dashboard dashboard) {
        this.dashboard = dashboard;
    }

    @Override
    public void bind(ShowCardBinding showCardBinding) {

        showCardBinding.title.setText(dashboard.getTitle());
        showCardBinding.showName.setText(dashboard.getShowName());
        showCardBinding.card.setOnClickListener(clickListener);

        // Every ".webp" in the URL becomes ".jpg" before loading, so ".../cover.webp" is requested
        // as ".../cover.jpg". A URL without ".webp" passes through unchanged.
        String imageUrl = dashboard.getImageUrl();
        // A null URL skips the load and clears the image view.
        if (imageUrl != null) {
            // 24 is the mask of arguments left at their defaults
            ImageLoader.loadImage(
                    showCardBinding.showImage, imageUrl.replace(".webp", ".jpg"),
                    400, 400, false, false);
        } else {
            showCardBinding.showImage.setImageDrawable(null);
        }
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.view_holder_live_episode;
    }
}
