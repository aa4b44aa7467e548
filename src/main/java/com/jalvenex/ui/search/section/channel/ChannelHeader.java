/*
 * Epoxy model for a search section header: bind writes the section's title and subtitle into the
 * two labels of a view-binding layout. The section must be set before bind runs; otherwise bind
 * throws the uninitialized-property error, and getSection does the same.
 */
package com.jalvenex.ui.search.section.channel;

import android.widget.TextView;

import com.jalvenex.R;
import com.jalvenex.data.db.entity.SearchSection;
import com.jalvenex.ui.utils.ViewBindingModel;

import app.ui.binding.TitleSubtitleItemBinding;

import kotlin.jvm.internal.Intrinsics;

public abstract class ChannelHeader extends ViewBindingModel<TitleSubtitleItemBinding> {

    /**
     * The field is public, so direct writes skip the null check that setSection performs, while
     * readers throw as long as it is still null.
     */
    public SearchSection section;

    public final SearchSection getSection() {
        SearchSection searchSection = this.section;
        if (searchSection == null) {
            Intrinsics.throwUninitializedPropertyAccessException("section");
        }
        return searchSection;
    }

    public final void setSection(SearchSection searchSection) {
        Intrinsics.checkParameterIsNotNull(searchSection, "<set-?>");
        this.section = searchSection;
    }

    /**
     * Reads the section once for each label and checks it each time; the title goes to lblTitle
     * and the subtitle to lblSubTitle.
     */
    @Override
    public void bind(TitleSubtitleItemBinding $this$bind) {
        TextView lblTitle = $this$bind.lblTitle;
        Intrinsics.checkExpressionValueIsNotNull(lblTitle, "lblTitle");
        SearchSection searchSection = this.section;
        if (searchSection == null) {
            Intrinsics.throwUninitializedPropertyAccessException("section");
        }
        lblTitle.setText(searchSection.getTitle());
        TextView lblSubTitle = $this$bind.lblSubTitle;
        Intrinsics.checkExpressionValueIsNotNull(lblSubTitle, "lblSubTitle");
        SearchSection searchSection2 = this.section;
        if (searchSection2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("section");
        }
        lblSubTitle.setText(searchSection2.getSubTitle());
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.view_holder_search_header_channel;
    }
}
