/*
 * The chainable setters callers use to configure a SubscriptionBottomItemModel. Each returns the
 * builder, so calls can be chained.
 */
package com.jalvenex.ui.drarerio.subscription;

import com.jalvenex.ui.utils.ViewBindingHolder;

import com.airbnb.epoxy.OnModelClickListener;

public interface SubscriptionBottomItemModelBuilder {
    SubscriptionBottomItemModelBuilder clickListener(OnModelClickListener<SubscriptionBottomItemModel, ViewBindingHolder> onClickListener);

    SubscriptionBottomItemModelBuilder size(Integer num);

    SubscriptionBottomItemModelBuilder setId(CharSequence charSequence);
}
