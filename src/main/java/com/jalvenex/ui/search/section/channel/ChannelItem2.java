/*
 * Epoxy model for one channel tile in search results: bind shows the item's name, attaches the
 * click listener and loads the featured image into the art view. Both searchItem and clickListener
 * must be set before bind, because a null one makes bind, and its getter, throw the
 * uninitialized-property error.
 */
package com.jalvenex.ui.search.section.channel;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalvenex.R;
import com.jalvenex.data.db.entity.SearchItem;
import com.jalvenex.ui.utils.ViewBindingModel;
import com.google.android.material.imageview.ShapeableImageView;

import app.ui.binding.ArtItemBinding;

import app.image.ImageLoader;

import kotlin.jvm.internal.Intrinsics;

public abstract class ChannelItem2 extends ViewBindingModel<ArtItemBinding> {
    /**
     * These fields are public, so only the setters reject null; bind and the getters throw while
     * either one is still null.
     */
    public View.OnClickListener clickListener;
    public SearchItem searchItem;

    public final View.OnClickListener getClickListener() {
        View.OnClickListener onClickListener = this.clickListener;
        if (onClickListener == null) {
            Intrinsics.throwUninitializedPropertyAccessException("clickListener");
        }
        return onClickListener;
    }

    public final SearchItem getSearchItem() {
        SearchItem searchItem = this.searchItem;
        if (searchItem == null) {
            Intrinsics.throwUninitializedPropertyAccessException("searchItem");
        }
        return searchItem;
    }

    public final void setClickListener(View.OnClickListener onClickListener) {
        Intrinsics.checkParameterIsNotNull(onClickListener, "<set-?>");
        this.clickListener = onClickListener;
    }

    public final void setSearchItem(SearchItem searchItem) {
        Intrinsics.checkParameterIsNotNull(searchItem, "<set-?>");
        this.searchItem = searchItem;
    }

    @Override
    public void bind(ArtItemBinding $this$bind) {
        TextView title = $this$bind.title;
        Intrinsics.checkExpressionValueIsNotNull(title, "title");
        SearchItem searchItem = this.searchItem;
        if (searchItem == null) {
            Intrinsics.throwUninitializedPropertyAccessException("searchItem");
        }
        title.setText(searchItem.getName());
        ImageView rippleOverlay = $this$bind.rippleImageOverlay;
        View.OnClickListener onClickListener = this.clickListener;
        if (onClickListener == null) {
            Intrinsics.throwUninitializedPropertyAccessException("clickListener");
        }
        // Only the ripple overlay receives this listener, and the binding's root view gets none.
        rippleOverlay.setOnClickListener(onClickListener);
        ShapeableImageView shapeableImageView = $this$bind.art;
        Intrinsics.checkExpressionValueIsNotNull(shapeableImageView, "art");
        SearchItem searchItem2 = this.searchItem;
        if (searchItem2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("searchItem");
        }
        // Every tile passes the same fixed size and flag arguments, and only the URL changes from
        // item to item.
        ImageLoader.loadImage(shapeableImageView, searchItem2.getFeaturedImageUrl(), 600, 600, false, false);
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.view_holder_search_item_channel;
    }

}
