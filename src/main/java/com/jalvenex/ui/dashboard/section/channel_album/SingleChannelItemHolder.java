/*
 * Binds a Section to a card with a thumbnail, a background image sized to the card's root view,
 * and a click listener on that root. bind requires section to be set and throws an
 * uninitialized-property exception otherwise. The click listener, by contrast, is read straight
 * from the field. The getter and setter pairs apply the same null rules as the other holders.
 */
package com.jalvenex.ui.dashboard.section.channel_album;

import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;

import com.jalvenex.R;
import com.jalvenex.data.db.entity.Section;
import com.jalvenex.ui.utils.ViewBindingModel;

import app.ui.binding.SectionCardBinding;

import kotlin.jvm.internal.Intrinsics;

import app.image.ImageLoader;

public abstract class SingleChannelItemHolder extends ViewBindingModel<SectionCardBinding> {

    @Override
    protected int getDefaultLayout() {
        return R.layout.item_single_channel;
    }

    @Override
    public void bind(SectionCardBinding binding) {
        Intrinsics.checkParameterIsNotNull(binding, "$this$bind");
        AppCompatImageView imgThumbnail = binding.imgThumbnail;
        Intrinsics.checkExpressionValueIsNotNull(imgThumbnail, "imgThumbnail");
        Section section = this.section;
        if (section == null) {
            Intrinsics.throwUninitializedPropertyAccessException("section");
        }
        // Passes 0 for width and height, unlike the fixed 600 and 400 sizes used by the tile
        // images.
        ImageLoader.loadImage(imgThumbnail, section.getImageUrl(), 0, 0, false, false);

        AppCompatImageView imgBackground = binding.imgBackground;
        Intrinsics.checkExpressionValueIsNotNull(imgBackground, "imgBackground");
        Section backgroundSection = this.section;
        if (backgroundSection == null) {
            Intrinsics.throwUninitializedPropertyAccessException("section");
        }
        String backgroundImageMobileUrl = backgroundSection.getBackgroundImageMobileUrl();
        ViewGroup root = binding.getRoot();
        Intrinsics.checkExpressionValueIsNotNull(root, "root");
        // getWidth and getHeight return 0 until the root has been laid out. On a bind before
        // layout, the background load therefore receives 0 by 0, the same size the thumbnail
        // passes.
        int width = root.getWidth();
        ViewGroup root2 = binding.getRoot();
        Intrinsics.checkExpressionValueIsNotNull(root2, "root");
        // Passes true as the fifth argument, where the fixed-size loads pass false.
        ImageLoader.loadImage(imgBackground, backgroundImageMobileUrl, width, root2.getHeight(), true, false);
        // Reads the field directly rather than through getClickListener. A null listener is handed
        // to setOnClickListener instead of throwing.
        binding.getRoot().setOnClickListener(this.clickListener);
    }

    public final Section getSection() {
        Section section = this.section;
        if (section == null) {
            Intrinsics.throwUninitializedPropertyAccessException("section");
        }
        return section;
    }

    public final void setSection(Section section) {
        Intrinsics.checkParameterIsNotNull(section, "<set-?>");
        this.section = section;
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
     * Public fields that stay null until assigned. setSection and setClickListener reject null,
     * but direct assignment does not.
     */
    public Section section;
    public View.OnClickListener clickListener;
}
