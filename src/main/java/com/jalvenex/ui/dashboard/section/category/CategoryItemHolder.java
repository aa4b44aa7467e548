/*
 * Binds a Dashboard entry to a category tile that shows the entry's name and sends taps to one
 * click listener. Both dashboard and clickListener must be set before bind. Each read inside bind
 * throws an uninitialized-property exception if the field is still null. The getters apply the
 * same check. The setters throw on a null argument, but the public fields can still be assigned
 * directly.
 */
package com.jalvenex.ui.dashboard.section.category;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.jalvenex.R;
import com.jalvenex.data.db.entity.Dashboard;
import com.jalvenex.ui.utils.ViewBindingModel;

import app.ui.binding.CategoryItemBinding2;

import kotlin.jvm.internal.Intrinsics;

public abstract class CategoryItemHolder extends ViewBindingModel<CategoryItemBinding2> {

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

    @Override
    public void bind(CategoryItemBinding2 binding) {
        Intrinsics.checkParameterIsNotNull(binding, "$this$bind");
        TextView title = binding.title;
        Intrinsics.checkExpressionValueIsNotNull(title, "title");
        Dashboard dashboard = this.dashboard;
        if (dashboard == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dashboard");
        }
        // Uses getName, whereas the channel and episode tiles show getTitle.
        title.setText(dashboard.getName());
        FrameLayout container = binding.categoryContainer;
        View.OnClickListener clickListener = this.clickListener;
        if (clickListener == null) {
            Intrinsics.throwUninitializedPropertyAccessException("clickListener");
        }
        // The container and the title both get the same listener instance, so a tap on either view
        // runs the same handler.
        container.setOnClickListener(clickListener);
        View.OnClickListener titleClickListener = this.clickListener;
        if (titleClickListener == null) {
            Intrinsics.throwUninitializedPropertyAccessException("clickListener");
        }
        // Reads the field a second time with its own null check. The value is the same one just
        // given to the container.
        binding.title.setOnClickListener(titleClickListener);
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.view_holder_item_category;
    }

    /**
     * Left null until assigned. The getter and bind treat null as uninitialized and throw.
     */
    public Dashboard dashboard;
    public View.OnClickListener clickListener;
}
