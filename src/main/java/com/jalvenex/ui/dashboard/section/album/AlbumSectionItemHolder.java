/*
 * Binds a Dashboard entry to an album tile with a title, a clickable card and artwork loaded at
 * the card's current size. The dashboard and the listener must be assigned before bind, which
 * reads them without null checks.
 */
package com.jalvenex.ui.dashboard.section.album;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalvenex.R;
import com.jalvenex.data.db.entity.Dashboard;
import com.jalvenex.ui.utils.ViewBindingModel;
import com.google.android.material.imageview.ShapeableImageView;

import app.ui.binding.AlbumItemBinding;

import app.image.ImageLoader;

public abstract class AlbumSectionItemHolder extends ViewBindingModel<AlbumItemBinding> {

    public Dashboard dashboard;
    public View.OnClickListener clickListener;

    @Override
    protected int getDefaultLayout() {
        return R.layout.view_holder_item_album;
    }

    @Override
    public void bind(final AlbumItemBinding binding) {
        TextView tvTitle = binding.tvTitle;
        tvTitle.setText(dashboard.getTitle());
        ViewGroup card = binding.card;
        card.setOnClickListener(this.clickListener);
        // Row taps call performClick on the card, so the root and the card share one
        // clickListener.
        binding.getRoot().setOnClickListener(v -> binding.card.performClick());
        ShapeableImageView imgArt = binding.imgArt;
        String  image_url = dashboard.getImageUrl();
        // The card's width and height can both be 0 when bind runs before layout.
        ImageLoader.loadImage(imgArt, image_url, binding.card.getWidth(), binding.card.getHeight(), false, false);

        TextView tvAlbumLang = binding.tvAlbumLang;
        // The text is built as category then language, so category "Pop" and language "English"
        // give "Pop • English".
        tvAlbumLang.setText(new StringBuilder().append(dashboard.getCategory()).append(" • ").append(dashboard.getFullLanguage()).toString());
        TextView txtLang = binding.tvAlbumLang;
        // The same view was filled just above, yet it always ends up GONE, so that text is never
        // visible after bind.
        txtLang.setVisibility(View.GONE);
    }

    public final void setClickListener(View.OnClickListener ons) {
        this.clickListener = ons;
    }
    public final void setDashboard(Dashboard dash) {
        this.dashboard = dash;
    }
    public final Dashboard getDashboard() {
        return dashboard;
    }
    public final View.OnClickListener getClickListener() {
        return clickListener;
    }

}
