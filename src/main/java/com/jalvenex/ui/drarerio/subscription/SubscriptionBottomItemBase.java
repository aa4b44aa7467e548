/*
 * Binds a single toggle label whose text, right-hand icon and click listener come from the size
 * and clickListener fields. A size of 3 or less shows "View All" with the view-all icon, and
 * anything larger shows "View less" with the view-less icon. For example, size 3 gives "View All"
 * and size 4 gives "View less". Both fields must be set before bind, which throws a
 * NullPointerException for a null size and UninitializedPropertyAccessException for an unset
 * listener.
 */
package com.jalvenex.ui.drarerio.subscription;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.jalvenex.R;
import com.jalvenex.ui.utils.ViewBindingModel;

import app.ui.binding.ViewAllBinding;

import kotlin.jvm.internal.Intrinsics;

public abstract class SubscriptionBottomItemBase extends ViewBindingModel<ViewAllBinding> {
    private Integer size;

    public View.OnClickListener clickListener;

    public final Integer getSize() {
        return this.size;
    }

    public final void setSize(Integer num) {
        this.size = num;
    }

    @Override
    public void bind(ViewAllBinding viewAllBinding) {
        Intrinsics.checkNotNullParameter(viewAllBinding, "$this$bind");
        TextView compatLabel = viewAllBinding.viewAllLabel;
        Intrinsics.checkNotNullExpressionValue(compatLabel, "lblViewAll");
        Integer num = this.size;
        if (num == null) {
            Intrinsics.throwNpe();
        }
        compatLabel.setText(num.intValue() <= 3 ? "View All" : "View less");
        AppCompatTextView compatLabel2 = viewAllBinding.viewAllLabel;
        Integer num2 = this.size;
        if (num2 == null) {
            Intrinsics.throwNpe();
        }
        // The icon goes in the right slot; the 0 values leave the left, top and bottom slots
        // empty.
        compatLabel2.setCompoundDrawablesWithIntrinsicBounds(0, 0, num2.intValue() <= 3 ? R.drawable.ic_subscription_view_all : R.drawable.ic_subscription_view_less, 0);
        TextView textView = viewAllBinding.viewAllLabel;
        View.OnClickListener onClickListener = this.clickListener;
        if (onClickListener == null) {
            Intrinsics.throwUninitializedPropertyAccessException("clickListener");
        }
        textView.setOnClickListener(onClickListener);
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.view_holder_subscription_bottom_item;
    }

}
