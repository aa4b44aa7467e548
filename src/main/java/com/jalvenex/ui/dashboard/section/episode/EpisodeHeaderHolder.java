/*
 * Binds a Section to an episode header with a title, an optional subtitle and a view-all label
 * whose taps go to clickListener. Both section and clickListener must be set before bind. Each
 * read throws an uninitialized-property exception while its field is still null. The subtitle is
 * shown with its text when it is non-empty, and is set to GONE otherwise. Visibility is written on
 * every bind, so a reused view takes the state of the current section.
 */
package com.jalvenex.ui.dashboard.section.episode;

import android.view.View;
import android.widget.TextView;

import com.jalvenex.R;
import com.jalvenex.data.db.entity.Section;
import com.jalvenex.ui.utils.ViewBindingModel;

import app.ui.binding.TitleViewAllBinding;

import kotlin.jvm.internal.Intrinsics;

public abstract class EpisodeHeaderHolder extends ViewBindingModel<TitleViewAllBinding> {

    private final boolean displayViewAll;

    public EpisodeHeaderHolder(boolean displayViewAll) {
        this.displayViewAll = displayViewAll;
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.view_holder_header_episode;
    }

    @Override
    public void bind(TitleViewAllBinding binding) {
        Intrinsics.checkParameterIsNotNull(binding, "$this$bind");
        TextView title = binding.lblTitle;
        Intrinsics.checkExpressionValueIsNotNull(title, "lblTitle");
        Section section = this.section;
        if (section == null) {
            // The exception always throws here, so getTitle runs only on a non-null section.
            Intrinsics.throwUninitializedPropertyAccessException("section");
        }
        title.setText(section.getTitle());

        Section subTitleSection = this.section;
        if (subTitleSection == null) {
            Intrinsics.throwUninitializedPropertyAccessException("section");
        }
        CharSequence subTitleText = subTitleSection.getSubTitle();
        // Example: a subtitle "New" has length 3, so isVisible is true. Null or "" gives false and
        // the label collapses.
        boolean isVisible = !(subTitleText == null || subTitleText.length() == 0);
        if (isVisible) {
            TextView subTitle = binding.lblSubTitle;
            Intrinsics.checkExpressionValueIsNotNull(subTitle, "lblSubTitle");
            subTitle.setVisibility(View.VISIBLE);

            TextView subTitle2 = binding.lblSubTitle;
            Intrinsics.checkExpressionValueIsNotNull(subTitle2, "lblSubTitle");
            Section textSection = this.section;
            if (textSection == null) {
                Intrinsics.throwUninitializedPropertyAccessException("section");
            }
            // The section is fetched again with its own check, but it holds the same value that
            // was just tested.
            subTitle2.setText(textSection.getSubTitle());
        } else {
            TextView subTitle3 = binding.lblSubTitle;
            Intrinsics.checkExpressionValueIsNotNull(subTitle3, "lblSubTitle");
            subTitle3.setVisibility(View.GONE);
        }
        TextView viewAll = binding.lblViewAll;
        View.OnClickListener clickListener = this.clickListener;
        if (clickListener == null) {
            Intrinsics.throwUninitializedPropertyAccessException("clickListener");
        }
        // Only lblViewAll receives the listener. The title and subtitle get none.
        viewAll.setOnClickListener(clickListener);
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
     * Public and null until assigned. Only setSection refuses null.
     */
    public Section section;

    /**
     * The getter and bind throw while this is null. setClickListener rejects a null argument.
     */
    public View.OnClickListener clickListener;
}
