package com.jalvenex.ui.search.section.category;

import android.view.View;

import com.jalvenex.R;
import com.jalvenex.data.db.entity.SearchItem;
import com.jalvenex.ui.utils.ViewBindingModel;

import app.image.ImageLoader;
import app.ui.binding.CategoryItemBinding2;

/**
 * Category tile of the search home: the category's name and its SVG icon. searchItem and
 * clickListener must be set before bind; a tap on the tile or its title reaches clickListener.
 */
public abstract class CategoryItem extends ViewBindingModel<CategoryItemBinding2> {
    public View.OnClickListener clickListener;
    public SearchItem searchItem;

    public final View.OnClickListener getClickListener() {
        return clickListener;
    }

    public final SearchItem getSearchItem() {
        return searchItem;
    }

    public final void setClickListener(View.OnClickListener onClickListener) {
        this.clickListener = onClickListener;
    }

    public final void setSearchItem(SearchItem searchItem) {
        this.searchItem = searchItem;
    }

    @Override
    public void bind(CategoryItemBinding2 binding) {
        binding.title.setText(searchItem.getName());
        binding.categoryContainer.setOnClickListener(clickListener);
        binding.title.setOnClickListener(clickListener);
        // An empty icon URL hides the icon, as in the category tab.
        binding.logo.setVisibility(searchItem.getIconImageUrl().isEmpty() ? View.GONE : View.VISIBLE);
        ImageLoader.loadSvg(binding.logo, searchItem.getIconImageUrl());
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.view_holder_item_category;
    }
}
