/*
 * Binds a Dashboard entry to an episode row. The row shows the episode title, the show name,
 * artwork, a line with category and language, and a click listener on the row container. dashboard
 * and clickListener must be set before bind. Every read of either field throws an
 * uninitialized-property exception while the field is null. Artwork is requested only when the
 * image URL is non-null. The listener is attached after all text has been set.
 */
package com.jalvenex.ui.dashboard.section.episode;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalvenex.R;
import com.jalvenex.data.db.entity.Dashboard;
import com.jalvenex.ui.utils.ViewBindingModel;
import com.google.android.material.imageview.ShapeableImageView;

import app.ui.binding.EpisodeItemBinding;

import kotlin.jvm.internal.Intrinsics;

import app.image.ImageLoader;

import kotlin.text.StringsKt;

public abstract class EpisodeItemHolder extends ViewBindingModel<EpisodeItemBinding> {

    @Override
    protected int getDefaultLayout() {
        return R.layout.view_holder_item_episode;
    }

    @Override
    public void bind(EpisodeItemBinding binding) {
        Intrinsics.checkParameterIsNotNull(binding, "$this$bind");
        TextView episodeName = binding.lblEpisodeName;
        Intrinsics.checkExpressionValueIsNotNull(episodeName, "lblEpisodeName");
        Dashboard dashboard = this.dashboard;
        if (dashboard == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dashboard");
        }
        // Shows getTitle as the episode name. The show name comes from a separate getter below.
        episodeName.setText(dashboard.getTitle());

        TextView showName = binding.lblShowName;
        Intrinsics.checkExpressionValueIsNotNull(showName, "lblShowName");
        Dashboard showDashboard = this.dashboard;
        if (showDashboard == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dashboard");
        }
        showName.setText(showDashboard.getShowName());

        Dashboard imageDashboard = this.dashboard;
        if (imageDashboard == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dashboard");
        }
        String imageUrl = imageDashboard.getImageUrl();
        // A null URL skips the load. The art view is not touched, so it keeps whatever it showed
        // from an earlier bind.
        if (imageUrl != null) {
            ShapeableImageView art = binding.art;
            Intrinsics.checkExpressionValueIsNotNull(art, "art");
            // Kotlin's replace with ignoreCase false swaps every case-sensitive ".webp" for
            // ".jpg". For example, "a/b.webp" becomes "a/b.jpg", while "a/b.WEBP" stays unchanged.
            // The image is requested at 400 by 400.
            ImageLoader.loadImage(art, StringsKt.replace(imageUrl, ".webp", ".jpg", false), 400, 400, false, false);
        }

        TextView tvAlbumLang = binding.tvAlbumLang;
        Intrinsics.checkExpressionValueIsNotNull(tvAlbumLang, "tvAlbumLang");
        // Two separate reads of the same field, each with its own check. Both yield the same
        // Dashboard.
        Dashboard categoryDashboard = this.dashboard;
        if (categoryDashboard == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dashboard");
        }
        Dashboard languageDashboard = this.dashboard;
        if (languageDashboard == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dashboard");
        }
        // Joins the category and the full language with a spaced bullet: "Comedy" and "English"
        // give "Comedy • English". A null value appears as the text "null" through string
        // concatenation.
        tvAlbumLang.setText(categoryDashboard.getCategory() + " \u2022 " + languageDashboard.getFullLanguage());

        ViewGroup container = binding.episodeContainer;
        View.OnClickListener clickListener = this.clickListener;
        if (clickListener == null) {
            Intrinsics.throwUninitializedPropertyAccessException("clickListener");
        }
        // Only the episodeContainer view gets the listener. The art and text views are given none.
        container.setOnClickListener(clickListener);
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
     * Public field, null until assigned. setDashboard rejects null, but direct assignment does
     * not.
     */
    public Dashboard dashboard;

    /**
     * Read through a null check in bind and in the getter. Both throw if it was never set.
     */
    public View.OnClickListener clickListener;
}
