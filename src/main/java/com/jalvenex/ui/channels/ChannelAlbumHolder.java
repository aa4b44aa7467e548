/*
 * Binds one channel show to an album card: it sets the title, routes clicks on the whole row
 * through the card, loads the featured image at the card's current size, and builds a "language •
 * category" line. The show and the listener must be set through the setters or public fields
 * before bind runs, because bind reads both without null checks.
 */
package com.jalvenex.ui.channels;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.jalvenex.R;
import com.jalvenex.data.remote.NetworkChannelShow;
import com.jalvenex.data.remote.NwtWorkChannelCategory;
import com.jalvenex.ui.utils.ViewBindingModel;

import app.ui.binding.ShowCardBinding2;

import app.image.ImageLoader;

import kotlin.text.StringsKt;

/**
 * The layout comes from getDefaultLayout, and the item data comes from the channelItem and
 * clickListener fields.
 */
public abstract class ChannelAlbumHolder extends ViewBindingModel<ShowCardBinding2> {

    public NetworkChannelShow channelItem;
    public View.OnClickListener clickListener;

    @Override
    protected int getDefaultLayout() {
        return R.layout.view_holder_item_album_chan;
    }

    @Override
    public void bind(final ShowCardBinding2 binding) {
        TextView tvTitle = binding.titleText;
        tvTitle.setText(channelItem.getTitle());
        ViewGroup card = binding.card;
        card.setOnClickListener(clickListener);
        // Clicks on the root are forwarded to the card, so tapping anywhere on the row runs the
        // same clickListener as tapping the card.
        binding.getRoot().setOnClickListener(v -> binding.card.performClick());
        AppCompatImageView imgArt = binding.artImage;
        String imageUrl = channelItem.getFeaturedImageUrl();
        // Width and height are read at bind time; Android reports 0 for both if the card has not
        // been laid out yet.
        ImageLoader.loadImage(imgArt, imageUrl, binding.card.getWidth(), binding.card.getHeight(), false, false);
        // The language line is written only when the first category exists; otherwise
        // albumLanguageText keeps whatever text it already had.
        if(!(channelItem.getCategories() == null || channelItem.getCategories().isEmpty())) {
            NwtWorkChannelCategory name = channelItem.getCategories().get(0);
            if (name != null) {
                String nam = name.getName();
                if (nam != null) {
                    // A null or blank name becomes "", so a show with language "Hindi" and
                    // category name "  " displays "Hindi • ".
                    nam = StringsKt.isBlank(nam) ? "" : nam;
                } else {
                    nam = "";
                }

                TextView tvAlbumLang = binding.albumLanguageText;
                tvAlbumLang.setText(new StringBuilder().append(channelItem.getFullLang()).append(" • ").append(nam).toString());
            }
        }
    }

    public final void setClickListener(View.OnClickListener ons) {
        this.clickListener = ons;
    }
    public final void setChannelItem(NetworkChannelShow channel) {
        this.channelItem = channel;
    }
    public final NetworkChannelShow getChannelItem() {
        return channelItem;
    }
    public final View.OnClickListener getClickListener() {
        return clickListener;
    }

}
