/*
 * Describes one channel tile for an Epoxy list. The channel and a click listener are Epoxy
 * attributes with plain getters and setters, and bind copies them into the inflated tile. Binding
 * sets the title to the channel name, gives the listener to the ripple overlay, and starts a 400
 * by 400 image load of the channel's icon URL into the art view.
 */
package com.jalvenex.ui.dashboard.tab.channel;

import android.view.View;

import com.jalvenex.R;
import com.jalvenex.data.db.entity.Channel;
import com.jalvenex.ui.utils.ViewBindingModel;
import com.airbnb.epoxy.EpoxyAttribute;
import com.airbnb.epoxy.EpoxyModelClass;

import org.jetbrains.annotations.NotNull;

import app.ui.binding.ArtTileBinding;

import app.image.ImageLoader;

@EpoxyModelClass()
public abstract class ChannelModelBase extends ViewBindingModel<ArtTileBinding> {

    /**
     * Must be non-null by the time bind runs, because bind reads it without a check.
     */
    @EpoxyAttribute
    public Channel channel;

    @EpoxyAttribute
    public View.OnClickListener clickListener;

    public final Channel getChannel() {
        return channel;
    }

    public final View.OnClickListener getClickListener() {
        return clickListener;
    }

    public final void setChannel(Channel channel) {
        this.channel = channel;
    }

    public final void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void bind(@NotNull ArtTileBinding artTileBinding) {
        artTileBinding.title.setText(channel.getName());
        // A null listener here removes any listener left on this recycled view by an earlier bind.
        artTileBinding.rippleImageOverlay.setOnClickListener(clickListener);

        // 24 is the mask of arguments left at their defaults
        ImageLoader.loadImage(artTileBinding.art, channel.getIconUrl(), 400, 400, false, false);

    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.view_holder_item_channel;
    }

}
