/*
 * List model that shows one search result as an album card, with its title, artwork and a click
 * handler. Callers set searchItem and clickListener, and bind copies them onto the card's views.
 */
package com.jalvenex.ui.search.searchresult;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalvenex.R;
import com.jalvenex.data.db.entity.SearchResult;
import com.jalvenex.ui.utils.ViewBindingModel;
import com.google.android.material.imageview.ShapeableImageView;

import app.ui.binding.AlbumItemBinding;

import app.image.ImageLoader;

public abstract class SearchResultModelBase extends ViewBindingModel<AlbumItemBinding> {

    @Override
    protected int getDefaultLayout() {
        return R.layout.view_holder_item_album;
    }

    /**
     * Must be set before bind, because bind dereferences it without a null check.
     */
    public SearchResult searchItem;


    public View.OnClickListener clickListener;

    public final View.OnClickListener getClickListener() {
        return this.clickListener;
    }

    public final SearchResult getSearchItem() {
        return this.searchItem;
    }

    public final void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public final void setSearchItem(SearchResult searchItem) {
        this.searchItem = searchItem;
    }

    @Override
    public void bind(AlbumItemBinding bind) {
        TextView tvTitle = bind.tvTitle;
        tvTitle.setText(this.searchItem.getTitle());
        // A null clickListener clears any handler the reused card view held before.
        bind.card.setOnClickListener(this.clickListener);
        ShapeableImageView imageView = bind.imgArt;
        String imageUrl = this.searchItem.getFeaturedImageUrl();
        ViewGroup cardView = bind.card;
        // The size is read at bind time. A card that has not yet been laid out reports 0 here.
        int width = cardView.getWidth();
        cardView = bind.card;
        // The image request uses the card's current width and height. The two boolean flags are
        // passed as false.
        ImageLoader.loadImage(imageView, imageUrl, width, cardView.getHeight(), false, false);
        TextView viewById = bind.tvAlbumLang;
        // The language label is hidden on every bind, whatever the search item holds.
        viewById.setVisibility(View.GONE);

    }
}
