/*
 * Binds a Section to a header view holding a title and an optional subtitle. The section field
 * must be set before bind runs, through setSection or by direct assignment. bind reads the field
 * again each time it needs it, and throws an uninitialized-property exception if it is still null.
 * Both subtitle branches set the visibility explicitly, so a reused view does not depend on the
 * state left by its previous bind.
 */
package com.jalvenex.ui.dashboard.section.category;

import android.view.View;
import android.widget.TextView;

import com.jalvenex.R;
import com.jalvenex.data.db.entity.Section;
import com.jalvenex.ui.utils.ViewBindingModel;

import app.ui.binding.SubtitleTitleBinding;

import kotlin.jvm.internal.Intrinsics;

public abstract class CategoryHeaderHolder extends ViewBindingModel<SubtitleTitleBinding> {

    @Override
    protected int getDefaultLayout() {
        return R.layout.view_holder_header_category;
    }

    @Override
    public void bind(SubtitleTitleBinding binding) {
        Intrinsics.checkParameterIsNotNull(binding, "$this$bind");

        TextView title = binding.title;
        Intrinsics.checkExpressionValueIsNotNull(title, "lblTitle");
        Section section = this.section;
        // throwUninitializedPropertyAccessException always throws, so getTitle is not reached with
        // a null section.
        if (section == null) {
            Intrinsics.throwUninitializedPropertyAccessException("section");
        }
        title.setText(section.getTitle());

        Section subTitleSection = this.section;
        if (subTitleSection == null) {
            Intrinsics.throwUninitializedPropertyAccessException("section");
        }
        CharSequence subTitleText = subTitleSection.getSubTitle();
        // Example: a subtitle of "" has length 0 and takes this branch. GONE, unlike INVISIBLE,
        // gives the label no layout space.
        if (subTitleText == null || subTitleText.length() == 0) {
            TextView subTitle = binding.subTitle;
            Intrinsics.checkExpressionValueIsNotNull(subTitle, "lblSubTitle");
            subTitle.setVisibility(View.GONE);
        } else {
            TextView subTitle = binding.subTitle;
            Intrinsics.checkExpressionValueIsNotNull(subTitle, "lblSubTitle");
            subTitle.setVisibility(View.VISIBLE);

            TextView subTitle2 = binding.subTitle;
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
     * The field is public, so direct assignment can store null. Only setSection rejects a null
     * argument.
     */
    public Section section;
}
