package com.jalvenex.ui.categories;

import android.view.View;

import com.jalvenex.R;
import com.jalvenex.data.remote.NetworkCategoryShows;
import com.jalvenex.ui.utils.ViewBindingModel;

import app.image.ImageLoader;
import app.ui.binding.ShowCardBinding2;

/**
 * Binds one show of a category page to an album card: title, art and language. categoryItem must
 * be set before bind.
 */
public abstract class CategoriesItemHolder extends ViewBindingModel<ShowCardBinding2> {

    public NetworkCategoryShows categoryItem;
    public View.OnClickListener clickListener;

    @Override
    protected int getDefaultLayout() {
        return R.layout.view_holder_item_album_chan;
    }

    @Override
    public void bind(final ShowCardBinding2 binding) {
        binding.titleText.setText(categoryItem.getTitle());
        binding.albumLanguageText.setText(categoryItem.getFullLang());
        binding.card.setOnClickListener(clickListener);
        // Taps anywhere on the row go to the card's listener.
        binding.getRoot().setOnClickListener(v -> binding.card.performClick());
        ImageLoader.loadImage(binding.artImage, categoryItem.getFeaturedImageUrl(), binding.card.getWidth(), binding.card.getHeight(), false, false);
    }

    public final void setClickListener(View.OnClickListener listener) {
        this.clickListener = listener;
    }

    public final void setCategoryItem(NetworkCategoryShows show) {
        this.categoryItem = show;
    }

    public final NetworkCategoryShows getCategoryItem() {
        return categoryItem;
    }

    public final View.OnClickListener getClickListener() {
        return clickListener;
    }
}
