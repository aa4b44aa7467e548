/*
 * Binds a single title label from the title field. The field starts as the empty string but can be
 * set to null, and bind shows null as an empty label instead of failing.
 */
package com.jalvenex.ui.drarerio.subscription;

import android.widget.TextView;

import com.jalvenex.R;
import com.jalvenex.ui.utils.ViewBindingModel;

import app.ui.binding.TitleItemBinding;

import kotlin.jvm.internal.Intrinsics;

public abstract  class SubscriptionTitleItemBase extends ViewBindingModel<TitleItemBinding> {
    /**
     * Starts empty, so an item bound before any title is set shows a blank label.
     */
    private String title = "";

    public final String getTitle() {
        return this.title;
    }

    public final void setTitle(String str) {
        this.title = str;
    }

    @Override
    public void bind(TitleItemBinding titleItemBinding) {
        Intrinsics.checkNotNullParameter(titleItemBinding, "$this$bind");
        TextView textView = titleItemBinding.titleLabel;
        Intrinsics.checkNotNullExpressionValue(textView, "lblTitle");
        textView.setText(this.title != null ? this.title : "");
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.view_holder_subscription_title_item;
    }
}
