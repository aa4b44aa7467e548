/*
 * Binds a category into a list cell: its name as a title of one to two lines, a click listener on
 * both the cell container and the title, and an SVG icon loaded from the category's icon URL. The
 * icon view is hidden only when the URL is exactly the empty string. The category and the click
 * listener must be set before bind. Their getters throw if either was never set, and the setters
 * reject null.
 */
package com.jalvenex.ui.dashboard.tab.category;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalvenex.R;
import com.jalvenex.data.db.entity.Category;
import com.jalvenex.ui.utils.ViewBindingModel;
import com.caverock.androidsvg.SVGImageView;

import app.ui.binding.CategoryItemBinding2;

import app.image.ImageLoader;

import kotlin.jvm.internal.Intrinsics;

public abstract class CategoryViewHolder extends ViewBindingModel<CategoryItemBinding2> {

    public Category category;

    public View.OnClickListener clickListener;


    @Override
    public void bind(CategoryItemBinding2 $this$bind) {
        Intrinsics.checkNotNullParameter($this$bind, "$this$bind");
        TextView title = $this$bind.title;
        Intrinsics.checkNotNullExpressionValue(title, "title");
        // Reads the field with the same unset check that getCategory performs.
        Category category2 = this.category;
        if (category2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("category");
        }
        title.setText(category2.getName());
        // setLines(1) fixes both the minimum and the maximum at one line; the following
        // setMaxLines(2) raises only the maximum, so the title keeps at least one line of height
        // and wraps to at most two.
        $this$bind.title.setLines(1);
        TextView textView = $this$bind.title;
        Intrinsics.checkNotNullExpressionValue(textView, "title");
        textView.setMaxLines(2);
        $this$bind.categoryContainer.setOnClickListener(getClickListener());
        $this$bind.title.setOnClickListener(getClickListener());
        String iconImageUrl = getCategory().getIconImageUrl();
        // Compares with "" only: a null URL is not equal to "", so in that case the logo stays
        // visible.
        if (Intrinsics.areEqual(iconImageUrl, "")) {
            ImageView logo = $this$bind.logo;
            Intrinsics.checkNotNullExpressionValue(logo, "logo");
            logo.setVisibility(View.GONE);
        } else {
            ImageView logo2 = $this$bind.logo;
            Intrinsics.checkNotNullExpressionValue(logo2, "logo");
            logo2.setVisibility(View.VISIBLE);
        }
        SVGImageView logo3 = $this$bind.logo;
        Intrinsics.checkNotNullExpressionValue(logo3, "logo");
        // The SVG load is requested even when the logo was just hidden.
        ImageLoader.loadSvg(logo3, getCategory().getIconImageUrl());
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.view_holder_item_category;
    }

    public final Category getCategory() {
        Category category2 = this.category;
        if (category2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("category");
        }
        return category2;
    }

    public final void setCategory(Category category2) {
        Intrinsics.checkNotNullParameter(category2, "<set-?>");
        this.category = category2;
    }

    public final View.OnClickListener getClickListener() {
        View.OnClickListener onClickListener = this.clickListener;
        if (onClickListener == null) {
            Intrinsics.throwUninitializedPropertyAccessException("clickListener");
        }
        return onClickListener;
    }

    public final void setClickListener(View.OnClickListener onClickListener) {
        Intrinsics.checkNotNullParameter(onClickListener, "<set-?>");
        this.clickListener = onClickListener;
    }
}
