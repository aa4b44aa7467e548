/*
 * Adds the bookkeeping an Epoxy controller needs to the guest avatar model. This covers
 * value-based equality for diffing, optional bound, unbound and visibility listeners, and checks
 * that the model is not changed after it is added. The lifecycle runs addTo, then handlePreBind,
 * the base bind, handlePostBind, and finally unbind, with visibility callbacks in between. Each
 * fluent EpoxyModel method is overridden only so it returns this typed as LiveGuestModel.
 */
package com.jalvenex.ui.live_channel;

import androidx.annotation.LayoutRes;

import com.jalvenex.data.db.entity.GuestUser;
import com.jalvenex.ui.utils.ViewBindingHolder;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

public class LiveGuestModel extends LiveGuestModelBase
        implements GeneratedModel<ViewBindingHolder> {
    /**
     * This listener and the next three are optional hooks. equals and hashCode look only at
     * whether each one is set, not at which listener it is.
     */
    private OnModelBoundListener<LiveGuestModel, ViewBindingHolder> onModelBoundListener_epoxyGeneratedModel;
    private OnModelUnboundListener<LiveGuestModel, ViewBindingHolder> onModelUnboundListener_epoxyGeneratedModel;
    private OnModelVisibilityStateChangedListener<LiveGuestModel, ViewBindingHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
    private OnModelVisibilityChangedListener<LiveGuestModel, ViewBindingHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

    @Override
    public void addTo(EpoxyController controller) {
        // super.addTo puts the model in the controller. addWithDebugValidation then records the
        // model's state, so the validateStateHasNotChangedSinceAdded checks in handlePreBind and
        // handlePostBind can detect later changes.
        super.addTo(controller);
        addWithDebugValidation(controller);
    }


    /**
     * Two models match only if their base state matches, the same listeners are set or unset, and
     * their guests are equal or both null. For example, identical guests with a bound listener on
     * only one side compare unequal, and Epoxy then treats the row as changed.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof LiveGuestModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        LiveGuestModel that = (LiveGuestModel) o;
        if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if (guestUser != null ? !guestUser.equals(that.guestUser) : that.guestUser != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Mixes in the same facts that equals compares, one term at a time. With no listeners and
        // a null guest, each step adds 0, so the result is the base hash times 31 to the fifth,
        // which is 28629151.
        int result = super.hashCode();
        result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (guestUser != null ? guestUser.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "UserItemModel_{"
                +
                "guestUser=" + guestUser
                + "}"
                + super.toString();
    }

    /**
     * The bound listener runs before the validation. As a result, a listener that changes the
     * model is caught by the same check that compares the current state with the state recorded at
     * addTo.
     */
    @Override
    public void handlePostBind(final ViewBindingHolder object, int index) {
        if (onModelBoundListener_epoxyGeneratedModel != null) {
            onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, index);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", index);
    }

    /**
     * The check runs before bind, so a change made between addTo and binding is reported along
     * with the adapter position.
     */
    @Override
    public void handlePreBind(final EpoxyViewHolder holder, final ViewBindingHolder viewHolder,
                              final int position) {
        validateStateHasNotChangedSinceAdded(
                "The model was changed between being added to the controller and being bound.",
                position);
    }

    /**
     * The listener is told first and the base model handles the change afterwards;
     * onVisibilityChanged below uses the same order.
     */
    @Override
    public void onVisibilityStateChanged(int visibilityState, ViewBindingHolder object) {
        if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
            onModelVisibilityStateChangedListener_epoxyGeneratedModel
                    .onVisibilityStateChanged(this, object, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, object);
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
                                    int visibleHeight, int visibleWidth, ViewBindingHolder object) {
        if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
            onModelVisibilityChangedListener_epoxyGeneratedModel
                    .onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth,
                            visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight,
                visibleWidth, object);
    }

    /**
     * Unlike the bind path, the base unbind runs first and the listener is called after it.
     */
    @Override
    public void unbind(ViewBindingHolder object) {
        super.unbind(object);
        if (onModelUnboundListener_epoxyGeneratedModel != null) {
            onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
        }
    }

    /**
     * This override and those below only forward to EpoxyModel and return this. That keeps the
     * LiveGuestModel type for chained calls such as id(...).guestUser(...).
     */
    @Override
    public LiveGuestModel layout(
            @LayoutRes int arg0) {
        super.layout(arg0);
        return this;
    }

    @Override
    public LiveGuestModel hide() {
        super.hide();
        return this;
    }

    @Override
    public LiveGuestModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public LiveGuestModel id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public LiveGuestModel id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public LiveGuestModel id(CharSequence key,
                             long id) {
        super.id(key, id);
        return this;
    }

    @Override
    public LiveGuestModel id(CharSequence key, CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @Override
    public LiveGuestModel id(Number... arg0) {
        super.id(arg0);
        return this;
    }

    @Override
    public LiveGuestModel reset() {
        // Clears every listener and the guest before the base reset, so none of them carries over
        // when the model is reused.
        onModelBoundListener_epoxyGeneratedModel = null;
        onModelUnboundListener_epoxyGeneratedModel = null;
        onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
        onModelVisibilityChangedListener_epoxyGeneratedModel = null;
        guestUser = null;
        super.reset();
        return this;
    }

    @Override
    public LiveGuestModel show(boolean arg0) {
        super.show(arg0);
        return this;
    }

    @Override
    public LiveGuestModel show() {
        super.show();
        return this;
    }

    @Override
    public LiveGuestModel spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback arg0) {
        super.spanSizeOverride(arg0);
        return this;
    }

    public LiveGuestModel guestUser(GuestUser guestUser) {
        // onMutation runs before the write, so Epoxy can reject a change to a model that has
        // already been added to a controller.
        onMutation();
        this.guestUser = guestUser;
        return this;
    }
}
