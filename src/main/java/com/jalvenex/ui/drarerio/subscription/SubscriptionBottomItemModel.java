/*
 * Adds Epoxy model behaviour on top of SubscriptionBottomItemBase: chainable setters for size,
 * click listener, id, layout and visibility, plus equality, hashing, reset and lifecycle hooks.
 * The data setters call onMutation before changing state, and addTo records the model for debug
 * validation. handlePreBind and handlePostBind then check that the state still matches around each
 * bind. equals and hashCode compare size by value but every listener only by whether it is set,
 * and that is what the controller's diffing sees when deciding whether the item changed.
 */
package com.jalvenex.ui.drarerio.subscription;

import com.jalvenex.ui.utils.ViewBindingHolder;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;

public class SubscriptionBottomItemModel extends SubscriptionBottomItemBase implements GeneratedModel<ViewBindingHolder>, SubscriptionBottomItemModelBuilder {
    /**
     * Optional lifecycle callbacks. Each is called from its hook only when non-null, and reset
     * clears all four.
     */
    private OnModelBoundListener<SubscriptionBottomItemModel, ViewBindingHolder> onBindListener_epoxyGeneratedModel;
    private OnModelUnboundListener<SubscriptionBottomItemModel, ViewBindingHolder> onUnbindListener_epoxyGeneratedModel;
    private OnModelVisibilityStateChangedListener<SubscriptionBottomItemModel, ViewBindingHolder> onVisibilityStateChangedListener_epoxyGeneratedModel;
    private OnModelVisibilityChangedListener<SubscriptionBottomItemModel, ViewBindingHolder> onVisibilityChangedListener_epoxyGeneratedModel;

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
        if (!(obj instanceof SubscriptionBottomItemModel)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        SubscriptionBottomItemModel subscriptionBottomItemModel = (SubscriptionBottomItemModel) obj;
        // Listeners are compared only by presence. Two models holding different non-null listener
        // objects still count as equal, so replacing one listener with another does not by itself
        // mark the item as changed.
        if ((this.onBindListener_epoxyGeneratedModel == null) != (subscriptionBottomItemModel.onBindListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((this.onUnbindListener_epoxyGeneratedModel == null) != (subscriptionBottomItemModel.onUnbindListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((this.onVisibilityStateChangedListener_epoxyGeneratedModel == null) != (subscriptionBottomItemModel.onVisibilityStateChangedListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((this.onVisibilityChangedListener_epoxyGeneratedModel == null) != (subscriptionBottomItemModel.onVisibilityChangedListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((this.clickListener == null) != (subscriptionBottomItemModel.clickListener == null)) {
            return false;
        }
        // Size is compared by value, and two nulls match: 5 and 5 are equal, while 5 and null are
        // not.
        if (getSize() != null) {
            if (!getSize().equals(subscriptionBottomItemModel.getSize())) {
                return false;
            }
        } else if (subscriptionBottomItemModel.getSize() != null) {
            return false;
        }
        return true;
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public int hashCode() {
        // Combines the same fields as equals, in the same order, with a multiplier of 31. Each
        // listener adds 1 when set and 0 when not, and size adds its own hash or 0, so models that
        // are equal under equals always hash alike.
        int hashCode = (((((((((((super.hashCode() * 31) + (this.onBindListener_epoxyGeneratedModel != null ? 1 : 0)) * 31) + (this.onUnbindListener_epoxyGeneratedModel != null ? 1 : 0)) * 31) + (this.onVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0)) * 31) + (this.onVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0)) * 31) + (this.clickListener == null ? 0 : 1)) * 31) + (getSize() != null ? getSize().hashCode() : 0);
        return hashCode;
    }

    @Override // com.jalvenex.ui.drarerio.subscription.SubscriptionBottomItemModelBuilder
    public SubscriptionBottomItemModel clickListener(OnModelClickListener<SubscriptionBottomItemModel, ViewBindingHolder> modelClickListener) {
        // Called before any change so Epoxy can detect edits made to a model that was already
        // added to a controller.
        onMutation();
        if (modelClickListener == null) {
            this.clickListener = null;
        } else {
            this.clickListener = new WrappedEpoxyModelClickListener<>(modelClickListener);
        }
        return this;
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public SubscriptionBottomItemModel hide() {
        super.hide();
        return this;
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public SubscriptionBottomItemModel id(long j) {
        super.id(j);
        return this;
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public SubscriptionBottomItemModel id(long j, long j2) {
        super.id(j, j2);
        return this;
    }

    @Override // com.jalvenex.ui.drarerio.subscription.SubscriptionBottomItemModelBuilder
    public SubscriptionBottomItemModel setId(CharSequence charSequence) {
        super.id(charSequence);
        return this;
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public SubscriptionBottomItemModel id(CharSequence charSequence, long j) {
        super.id(charSequence, j);
        return this;
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public SubscriptionBottomItemModel id(CharSequence charSequence, CharSequence... charSequenceArr) {
        super.id(charSequence, charSequenceArr);
        return this;
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public SubscriptionBottomItemModel id(Number... numberArr) {
        super.id(numberArr);
        return this;
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public SubscriptionBottomItemModel layout(int i) {
        super.layout(i);
        return this;
    }

    @Override
    public SubscriptionBottomItemModel reset() {
        this.onBindListener_epoxyGeneratedModel = null;
        this.onUnbindListener_epoxyGeneratedModel = null;
        this.onVisibilityStateChangedListener_epoxyGeneratedModel = null;
        this.onVisibilityChangedListener_epoxyGeneratedModel = null;
        this.clickListener = null;
        super.setSize(null);
        super.reset();
        return this;
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public String toString() {
        // Lists only the click listener and size, then appends the base class's description.
        return "SubscriptionBottomItemModel_{clickListener=" + this.clickListener + ", size=" + getSize() + "}" + super.toString();
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public SubscriptionBottomItemModel show() {
        super.show();
        return this;
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public SubscriptionBottomItemModel show(boolean z) {
        super.show(z);
        return this;
    }

    @Override // com.jalvenex.ui.drarerio.subscription.SubscriptionBottomItemModelBuilder
    public SubscriptionBottomItemModel size(Integer num) {
        onMutation();
        super.setSize(num);
        return this;
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public SubscriptionBottomItemModel spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
        super.spanSizeOverride(spanSizeCallback);
        return this;
    }

    @Override // com.airbnb.epoxy.GeneratedModel
    public void handlePostBind(ViewBindingHolder viewBindingHolder, int i) {
        OnModelBoundListener<SubscriptionBottomItemModel, ViewBindingHolder> boundListener = this.onBindListener_epoxyGeneratedModel;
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
        OnModelVisibilityChangedListener<SubscriptionBottomItemModel, ViewBindingHolder> visibilityChangedListener = this.onVisibilityChangedListener_epoxyGeneratedModel;
        if (visibilityChangedListener != null) {
            visibilityChangedListener.onVisibilityChanged(this, viewBindingHolder, f, f2, i, i2);
        }
        super.onVisibilityChanged(f, f2, i, i2, viewBindingHolder);
    }

    @Override
    public void onVisibilityStateChanged(int i, ViewBindingHolder viewBindingHolder) {
        OnModelVisibilityStateChangedListener<SubscriptionBottomItemModel, ViewBindingHolder> visibilityStateChangedListener = this.onVisibilityStateChangedListener_epoxyGeneratedModel;
        if (visibilityStateChangedListener != null) {
            visibilityStateChangedListener.onVisibilityStateChanged(this, viewBindingHolder, i);
        }
        super.onVisibilityStateChanged(i, viewBindingHolder);
    }

    @Override
    public void unbind(ViewBindingHolder viewBindingHolder) {
        super.unbind(viewBindingHolder);
        OnModelUnboundListener<SubscriptionBottomItemModel, ViewBindingHolder> unboundListener = this.onUnbindListener_epoxyGeneratedModel;
        if (unboundListener != null) {
            unboundListener.onModelUnbound(this, viewBindingHolder);
        }
    }
}
