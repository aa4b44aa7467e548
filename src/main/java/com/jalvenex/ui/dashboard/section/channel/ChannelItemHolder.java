/*
 * Binds a Dashboard entry to an artwork tile. It shows the entry's title, attaches a click
 * listener to rippleImageOverlay, and loads the entry's image into the art view. dashboard and
 * clickListener must both be set before bind. bind reads each field afresh and throws an
 * uninitialized-property exception if one is still null. The getters use the same check, and the
 * setters reject null arguments.
 */
package com.jalvenex.ui.dashboard.section.channel;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalvenex.R;
import com.jalvenex.data.db.entity.Dashboard;
import com.jalvenex.ui.utils.ViewBindingModel;
import com.google.android.material.imageview.ShapeableImageView;

import app.ui.binding.ArtTileBinding;

import kotlin.jvm.internal.Intrinsics;

import app.image.ImageLoader;

public abstract class ChannelItemHolder extends ViewBindingModel<ArtTileBinding> {

    @Override
    protected int getDefaultLayout() {
        return R.layout.view_holder_item_channel;
    }

    @Override
    public void bind(ArtTileBinding binding) {
        Intrinsics.checkParameterIsNotNull(binding, "$this$bind");
        TextView title = binding.title;
        Intrinsics.checkExpressionValueIsNotNull(title, "title");
        Dashboard dashboard = this.dashboard;
        if (dashboard == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dashboard");
        }
        title.setText(dashboard.getTitle());
        ImageView overlay = binding.rippleImageOverlay;
        View.OnClickListener clickListener = this.clickListener;
        if (clickListener == null) {
            Intrinsics.throwUninitializedPropertyAccessException("clickListener");
        }
        // Only the overlay view receives the listener. The title and the art view get none.
        overlay.setOnClickListener(clickListener);

        ShapeableImageView art = binding.art;
        Intrinsics.checkExpressionValueIsNotNull(art, "art");
        Dashboard imageDashboard = this.dashboard;
        if (imageDashboard == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dashboard");
        }
        // Requests the image at 600 by 600 with both boolean flags false. The episode row uses 400
        // by 400 with the same flags.
        ImageLoader.loadImage(art, imageDashboard.getImageUrl(), 600, 600, false, false);
    }

    public final Dashboard getDashboard() {
        Dashboard dashboard = this.dashboard;
        if (dashboard == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dashboard");
        }
        return dashboard;
    }

    public final void setDashboard(Dashboard dashboard) {
        Intrinsics.checkParameterIsNotNull(dashboard, "<set-?>");
        this.dashboard = dashboard;
    }

    public final View.OnClickListener getClickListener() {
        View.OnClickListener clickListener = this.clickListener;
        if (clickListener == null) {
            Intrinsics.throwUninitializedPropertyAccessException("clickListener");
        }
        return clickListener;
    }

    public final void setClickListener(View.OnClickListener v) {
        Intrinsics.checkParameterIsNotNull(v, "<set-?>");
        this.clickListener = v;
    }

    /**
     * Both fields are public and null until assigned. Only the setters check for null.
     */
    public Dashboard dashboard;
    public View.OnClickListener clickListener;
}
