/*
 * Wraps SubscriptionTitleItemBase as an Epoxy model with a chainable title setter, id, layout and
 * visibility setters, value-based equality, reset and lifecycle hooks. title calls onMutation
 * before storing, and addTo registers the model for debug validation, so the pre-bind and
 * post-bind hooks can detect a model edited after it was added to a controller. equals and
 * hashCode use the title by value and the four optional listeners only by whether they are set.
 * This class has no click listener; title is its only model-data setter.
 */
package com.jalvenex.ui.drarerio.subscription;

import com.jalvenex.ui.utils.ViewBindingHolder;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

public class SubscriptionTitleItemModel extends SubscriptionTitleItemBase implements GeneratedModel<ViewBindingHolder>, SubscriptionTitleItemModelBuilder {
    /**
     * Optional lifecycle callbacks. Each runs from its matching hook only when non-null, and reset
     * clears all four.
     */
    private OnModelBoundListener<SubscriptionTitleItemModel, ViewBindingHolder> onBindListener_epoxyGeneratedModel;
    private OnModelUnboundListener<SubscriptionTitleItemModel, ViewBindingHolder> onUnbindListener_epoxyGeneratedModel;
    private OnModelVisibilityStateChangedListener<SubscriptionTitleItemModel, ViewBindingHolder> onVisibilityStateChangedListener_epoxyGeneratedModel;
    private OnModelVisibilityChangedListener<SubscriptionTitleItemModel, ViewBindingHolder> onVisibilityChangedListener_epoxyGeneratedModel;

    @Override // com.airbnb.epoxy.EpoxyModel
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof SubscriptionTitleItemModel)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        SubscriptionTitleItemModel subscriptionTitleItemModel = (SubscriptionTitleItemModel) obj;
        // Presence-only comparison: different non-null listener objects still make two models
        // equal.
        if ((this.onBindListener_epoxyGeneratedModel == null) != (subscriptionTitleItemModel.onBindListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((this.onUnbindListener_epoxyGeneratedModel == null) != (subscriptionTitleItemModel.onUnbindListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((this.onVisibilityStateChangedListener_epoxyGeneratedModel == null) != (subscriptionTitleItemModel.onVisibilityStateChangedListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((this.onVisibilityChangedListener_epoxyGeneratedModel == null) != (subscriptionTitleItemModel.onVisibilityChangedListener_epoxyGeneratedModel == null)) {
            return false;
        }
        // Titles are compared with String.equals, and two nulls match. "News" equals "News", but
        // "" does not equal null. This matters because a new model starts with "" while reset
        // stores null.
        if (getTitle() != null) {
            if (!getTitle().equals(subscriptionTitleItemModel.getTitle())) {
                return false;
            }
        } else if (subscriptionTitleItemModel.getTitle() != null) {
            return false;
        }
        return true;
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public int hashCode() {
        // Mirrors equals field by field with a multiplier of 31. The last listener term is written
        // as null-gives-0, which yields the same 1 or 0 as the other listener terms. Equal models
        // therefore hash alike.
        int hashCode = (((((((((super.hashCode() * 31) + (this.onBindListener_epoxyGeneratedModel != null ? 1 : 0)) * 31) + (this.onUnbindListener_epoxyGeneratedModel != null ? 1 : 0)) * 31) + (this.onVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0)) * 31) + (this.onVisibilityChangedListener_epoxyGeneratedModel == null ? 0 : 1)) * 31) + (getTitle() != null ? getTitle().hashCode() : 0);
        return hashCode;
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public SubscriptionTitleItemModel hide() {
        super.hide();
        return this;
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public SubscriptionTitleItemModel id(long j) {
        super.id(j);
        return this;
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public SubscriptionTitleItemModel id(long j, long j2) {
        super.id(j, j2);
        return this;
    }

    @Override // com.jalvenex.ui.drarerio.subscription.SubscriptionTitleItemModelBuilder
    public SubscriptionTitleItemModel setId(CharSequence charSequence) {
        super.id(charSequence);
        return this;
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public SubscriptionTitleItemModel id(CharSequence charSequence, long j) {
        super.id(charSequence, j);
        return this;
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public SubscriptionTitleItemModel id(CharSequence charSequence, CharSequence... charSequenceArr) {
        super.id(charSequence, charSequenceArr);
        return this;
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public SubscriptionTitleItemModel id(Number... numberArr) {
        super.id(numberArr);
        return this;
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public SubscriptionTitleItemModel layout(int i) {
        super.layout(i);
        return this;
    }

    @Override
    public SubscriptionTitleItemModel reset() {
        this.onBindListener_epoxyGeneratedModel = null;
        this.onUnbindListener_epoxyGeneratedModel = null;
        this.onVisibilityStateChangedListener_epoxyGeneratedModel = null;
        this.onVisibilityChangedListener_epoxyGeneratedModel = null;
        super.setTitle(null);
        super.reset();
        return this;
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public SubscriptionTitleItemModel show() {
        super.show();
        return this;
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public String toString() {
        // Shows only the title, followed by the base class's description.
        return "SubscriptionTitleItemModel_{title=" + getTitle() + "}" + super.toString();
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public SubscriptionTitleItemModel show(boolean z) {
        super.show(z);
        return this;
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public SubscriptionTitleItemModel spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
        super.spanSizeOverride(spanSizeCallback);
        return this;
    }

    @Override // com.jalvenex.ui.drarerio.subscription.SubscriptionTitleItemModelBuilder
    public SubscriptionTitleItemModel title(String str) {
        onMutation();
        super.setTitle(str);
        return this;
    }

    @Override // com.airbnb.epoxy.GeneratedModel
    public void handlePostBind(ViewBindingHolder viewBindingHolder, int i) {
        OnModelBoundListener<SubscriptionTitleItemModel, ViewBindingHolder> boundListener = this.onBindListener_epoxyGeneratedModel;
        if (boundListener != null) {
            boundListener.onModelBound(this, viewBindingHolder, i);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", i);
    }

    @Override // com.airbnb.epoxy.GeneratedModel
    public void handlePreBind(EpoxyViewHolder epoxyViewHolder, ViewBindingHolder viewBindingHolder, int i) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", i);
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public EpoxyModel id(CharSequence charSequence) {
        return setId(charSequence);
    }

    @Override
    public void onVisibilityChanged(float f, float f2, int i, int i2, ViewBindingHolder viewBindingHolder) {
        OnModelVisibilityChangedListener<SubscriptionTitleItemModel, ViewBindingHolder> visibilityChangedListener = this.onVisibilityChangedListener_epoxyGeneratedModel;
        if (visibilityChangedListener != null) {
            visibilityChangedListener.onVisibilityChanged(this, viewBindingHolder, f, f2, i, i2);
        }
        super.onVisibilityChanged(f, f2, i, i2, viewBindingHolder);
    }

    @Override
    public void onVisibilityStateChanged(int i, ViewBindingHolder viewBindingHolder) {
        OnModelVisibilityStateChangedListener<SubscriptionTitleItemModel, ViewBindingHolder> visibilityStateChangedListener = this.onVisibilityStateChangedListener_epoxyGeneratedModel;
        if (visibilityStateChangedListener != null) {
            visibilityStateChangedListener.onVisibilityStateChanged(this, viewBindingHolder, i);
        }
        super.onVisibilityStateChanged(i, viewBindingHolder);
    }

    @Override
    public void unbind(ViewBindingHolder viewBindingHolder) {
        super.unbind(viewBindingHolder);
        OnModelUnboundListener<SubscriptionTitleItemModel, ViewBindingHolder> unboundListener = this.onUnbindListener_epoxyGeneratedModel;
        if (unboundListener != null) {
            unboundListener.onModelUnbound(this, viewBindingHolder);
        }
    }
}
