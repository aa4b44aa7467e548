/*
 * Fills a list header row from three properties: a title, an optional subtitle and a click
 * listener for the whole row. Callers set name, subTitle and clickListener through the setters,
 * which reject null, and bind then copies them into the row's binding. Reading name or subTitle
 * before it is set, through a getter or in bind, throws an uninitialized-property exception, so
 * both must be assigned before the row is bound.
 */
package com.jalvenex.ui.dashboard.section.live;

import android.view.View;
import android.widget.TextView;

import com.jalvenex.R;
import com.jalvenex.ui.utils.ViewBindingModel;

import app.ui.binding.TitleSubtitleRowBinding;

import kotlin.jvm.internal.Intrinsics;

public abstract class LiveHeaderModel extends ViewBindingModel<TitleSubtitleRowBinding> {

    public LiveHeaderModel() {
        super();
    }

    /**
     * Public, so it can be assigned directly without the setter's null check; null here means not
     * yet assigned.
     */
    public String name;

    public final String getName() {
        String str = name;
        if (str == null) {
            Intrinsics.throwUninitializedPropertyAccessException("name");
        }
        return str;
    }

    public final void setName(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.name = str;
    }

    public String subTitle;

    public final String getSubTitle() {
        String str = subTitle;
        if (str == null) {
            Intrinsics.throwUninitializedPropertyAccessException("subTitle");
        }
        return str;
    }

    public final void setSubTitle(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.subTitle = str;
    }

    public View.OnClickListener clickListener;

    public final View.OnClickListener getClickListener() {
        View.OnClickListener onClickListener = clickListener;
        if (onClickListener == null) {
            Intrinsics.throwUninitializedPropertyAccessException("clickListener");
        }
        return onClickListener;
    }

    public final void setClickListener(View.OnClickListener onClickListener) {
        Intrinsics.checkNotNullParameter(onClickListener, "<set-?>");
        this.clickListener = onClickListener;
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.view_holder_header_live;
    }

    @Override
    public void bind(TitleSubtitleRowBinding bind) {
        Intrinsics.checkNotNullParameter(bind, "$this$bind");
        {
            TextView lblTitle = bind.lblTitle;
            Intrinsics.checkNotNullExpressionValue(lblTitle, "lblTitle");
            {
                String str = name;
                if (str == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("name");
                }
                lblTitle.setText(str);
            }
        } {
            // An empty subtitle collapses its label with GONE so it takes no space; for example ""
            // hides the label, while "Live now" shows it and sets its text.
            String str = subTitle;
            if (str == null) {
                Intrinsics.throwUninitializedPropertyAccessException("subTitle");
            }
            if (str == null || str.length() == 0) {
                TextView lblSubTitle = bind.lblSubTitle;
                Intrinsics.checkNotNullExpressionValue(lblSubTitle, "lblSubTitle");
                lblSubTitle.setVisibility(View.GONE);
            } else {
                TextView lblSubTitle2 = bind.lblSubTitle;
                Intrinsics.checkNotNullExpressionValue(lblSubTitle2, "lblSubTitle");
                // Visibility is set back to VISIBLE explicitly, because a binding bound earlier
                // with an empty subtitle would otherwise stay hidden.
                lblSubTitle2.setVisibility(View.VISIBLE);
                TextView lblSubTitle3 = bind.lblSubTitle;
                Intrinsics.checkNotNullExpressionValue(lblSubTitle3, "lblSubTitle");
                str = subTitle;
                if (str == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("subTitle");
                }
                lblSubTitle3.setText(str);
            }
        }
        // clickListener is read without the uninitialized check, so whatever it holds, null
        // included, goes straight to the root view.
        bind.getRoot().setOnClickListener(clickListener);
    }
}
