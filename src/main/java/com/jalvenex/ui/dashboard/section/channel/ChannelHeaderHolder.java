/*
 * Binds a Section to a channel header made of lblTitle and an optional lblSubTitle. The section
 * must be assigned before bind runs. Every read of it in bind throws an uninitialized-property
 * exception while it is null. When the subtitle is null or empty the label is set to GONE.
 * Otherwise the label is made visible and its text is set. Visibility is set on every bind, in
 * both branches.
 */
package com.jalvenex.ui.dashboard.section.channel;

import android.view.View;
import android.widget.TextView;

import com.jalvenex.R;
import com.jalvenex.data.db.entity.Section;
import com.jalvenex.ui.utils.ViewBindingModel;

import app.ui.binding.TitleSubtitleBinding;

import kotlin.jvm.internal.Intrinsics;

public abstract class ChannelHeaderHolder extends ViewBindingModel<TitleSubtitleBinding> {

    @Override
    protected int getDefaultLayout() {
        return R.layout.view_holder_header_channel;
    }

    @Override
    public void bind(TitleSubtitleBinding binding) {
        Intrinsics.checkParameterIsNotNull(binding, "$this$bind");

        TextView title = binding.lblTitle;
        Intrinsics.checkExpressionValueIsNotNull(title, "lblTitle");
        Section section = this.section;
        // The exception always throws here, so a null section never reaches getTitle.
        if (section == null) {
            Intrinsics.throwUninitializedPropertyAccessException("section");
        }
        title.setText(section.getTitle());

        Section subTitleSection = this.section;
        if (subTitleSection == null) {
            Intrinsics.throwUninitializedPropertyAccessException("section");
        }
        CharSequence subTitleText = subTitleSection.getSubTitle();
        // Example: null and "" both collapse the label, while " " has length 1 and is shown.
        if (subTitleText == null || subTitleText.length() == 0) {
            TextView subTitle = binding.lblSubTitle;
            Intrinsics.checkExpressionValueIsNotNull(subTitle, "lblSubTitle");
            subTitle.setVisibility(View.GONE);
        } else {
            TextView subTitle = binding.lblSubTitle;
            Intrinsics.checkExpressionValueIsNotNull(subTitle, "lblSubTitle");
            subTitle.setVisibility(View.VISIBLE);

            TextView subTitle2 = binding.lblSubTitle;
            Intrinsics.checkExpressionValueIsNotNull(subTitle2, "lblSubTitle");
            Section textSection = this.section;
            if (textSection == null) {
                Intrinsics.throwUninitializedPropertyAccessException("section");
            }
            subTitle2.setText(textSection.getSubTitle());
        }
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

    /**
     * The field is public and can be set to null directly. setSection alone refuses null.
     */
    public Section section;
}
