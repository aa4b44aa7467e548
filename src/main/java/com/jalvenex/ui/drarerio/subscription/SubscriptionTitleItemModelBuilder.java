/*
 * The chainable setters callers use to configure a SubscriptionTitleItemModel.
 */
package com.jalvenex.ui.drarerio.subscription;

public interface SubscriptionTitleItemModelBuilder {
    SubscriptionTitleItemModelBuilder title(String str);

    SubscriptionTitleItemModelBuilder setId(CharSequence charSequence);
}
