/*
 * Adds Epoxy's generated-model behaviour to the continue-listening item. It supplies chained
 * setters for the track and click listener, overrides of the base builder methods that return this
 * class, and equality over the model's fields that Epoxy's diffing uses to decide whether a row
 * needs rebinding. addTo and the pre- and post-bind hooks check the model's state against what it
 * was when added, so all configuration belongs before adding. Four optional listeners are called
 * around bind, unbind and visibility changes when set, and reset() returns every field to null.
 */
package app.ui.home;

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

import com.jalvenex.player.PlayerModels;
import com.jalvenex.ui.utils.ViewBindingHolder;

/**
 * Epoxy model for RalleNiaItem. Every setter calls onMutation() first, so Epoxy's validation
 * catches a change made after the model was added to a controller.
 */
public class RalleNiaItemModel extends RalleNiaItem implements GeneratedModel<ViewBindingHolder> {
    /**
     * Optional callbacks. Each is called only when non-null and counts toward equality only by
     * whether it is set.
     */
    private OnModelBoundListener<RalleNiaItemModel, ViewBindingHolder> onModelBoundListener_epoxyGeneratedModelFieldValue;
    private OnModelUnboundListener<RalleNiaItemModel, ViewBindingHolder> onModelUnboundListener_epoxyGeneratedModelFieldValue;
    private OnModelVisibilityStateChangedListener<RalleNiaItemModel, ViewBindingHolder> onVisibilityStateChangedListener_epoxyGeneratedModelFieldValue;
    private OnModelVisibilityChangedListener<RalleNiaItemModel, ViewBindingHolder> onVisibilityChangedListener_epoxyGeneratedModelFieldValue;

    /**
     * addWithDebugValidation runs after the base registration and records the state that the later
     * bind-time checks compare against.
     */
    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    /**
     * The track is compared with PlayerTrack.equals, so whether a changed track triggers a rebind
     * depends on that method. The click listener and the four callbacks count only by presence, so
     * replacing one non-null listener with another leaves the models equal.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof RalleNiaItemModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        RalleNiaItemModel that = (RalleNiaItemModel) o;
        if ((onModelBoundListener_epoxyGeneratedModelFieldValue == null)
                != (that.onModelBoundListener_epoxyGeneratedModelFieldValue == null)) {
            return false;
        }
        if ((onModelUnboundListener_epoxyGeneratedModelFieldValue == null)
                != (that.onModelUnboundListener_epoxyGeneratedModelFieldValue == null)) {
            return false;
        }
        if ((onVisibilityStateChangedListener_epoxyGeneratedModelFieldValue == null)
                != (that.onVisibilityStateChangedListener_epoxyGeneratedModelFieldValue == null)) {
            return false;
        }
        if ((onVisibilityChangedListener_epoxyGeneratedModelFieldValue == null)
                != (that.onVisibilityChangedListener_epoxyGeneratedModelFieldValue == null)) {
            return false;
        }
        if (ralleNiaResponse != null ? !ralleNiaResponse.equals(that.ralleNiaResponse) : that.ralleNiaResponse != null) {
            return false;
        }
        if ((clickListener == null) != (that.clickListener == null)) {
            return false;
        }
        return true;
    }

    /**
     * Follows equals field by field so equal models hash alike. A null track adds 0, and each
     * listener adds 1 if set and 0 if not. If the track's hash changes after the model is added,
     * the state checks see a different value and report it.
     */
    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (onModelBoundListener_epoxyGeneratedModelFieldValue != null ? 1 : 0);
        result = 31 * result + (onModelUnboundListener_epoxyGeneratedModelFieldValue != null ? 1 : 0);
        result = 31 * result + (onVisibilityStateChangedListener_epoxyGeneratedModelFieldValue != null ? 1 : 0);
        result = 31 * result + (onVisibilityChangedListener_epoxyGeneratedModelFieldValue != null ? 1 : 0);
        result = 31 * result + (ralleNiaResponse != null ? ralleNiaResponse.hashCode() : 0);
        result = 31 * result + (clickListener == null ? 0 : 1);
        return result;
    }

    /**
     * Wraps a non-null Epoxy listener so bind can attach it as a plain View.OnClickListener on the
     * row root. Null removes it.
     */
    public RalleNiaItemModel setClickListener(OnModelClickListener<RalleNiaItemModel, ViewBindingHolder> clickListener) {
        onMutation();
        if (clickListener == null) {
            this.clickListener = null;
        } else {
            this.clickListener = new WrappedEpoxyModelClickListener<>(clickListener);
        }
        return this;
    }

    /**
     * RalleNiaItem.bind dereferences this value without a null check on the title step, so a null
     * track makes binding throw.
     */
    public RalleNiaItemModel setRalleNiaResponse(PlayerModels.PlayerTrack ralleNiaResponse) {
        this.onMutation();
        this.ralleNiaResponse = ralleNiaResponse;

        return this;
    }

    /**
     * This and the following builder overrides delegate to the base class and return this, so
     * chained calls keep this class's type.
     */
    @Override
    public RalleNiaItemModel hide() {
        super.hide();
        return this;
    }

    @Override
    public RalleNiaItemModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public RalleNiaItemModel id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public RalleNiaItemModel id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public RalleNiaItemModel id(CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    @Override
    public RalleNiaItemModel id(CharSequence key, CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @Override
    public RalleNiaItemModel id(Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public RalleNiaItemModel layout(int layoutRes) {
        super.layout(layoutRes);
        return this;
    }

    /**
     * Clears the track, the click listener and all four callbacks before the base reset, so a
     * reused model carries nothing from earlier use.
     */
    @Override
    public RalleNiaItemModel reset() {
        onModelBoundListener_epoxyGeneratedModelFieldValue = null;
        onModelUnboundListener_epoxyGeneratedModelFieldValue = null;
        onVisibilityStateChangedListener_epoxyGeneratedModelFieldValue = null;
        onVisibilityChangedListener_epoxyGeneratedModelFieldValue = null;
        ralleNiaResponse = null;
        clickListener = null;
        super.reset();
        return this;
    }

    @Override
    public RalleNiaItemModel show() {
        super.show();
        return this;
    }

    @Override
    public String toString() {
        return "ContinueItemModel_{" +
                "ralleNiaResponse=" + ralleNiaResponse +
                ", clickListener=" + clickListener +
                "}" + super.toString();
    }

    @Override
    public RalleNiaItemModel show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public RalleNiaItemModel spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
        super.spanSizeOverride(spanSizeOverride);
        return this;
    }

    /**
     * The bound listener runs first, and then the state check reports any change to the model made
     * while binding at this position, including one made by the listener.
     */
    @Override
    public void handlePostBind(ViewBindingHolder object, int position) {
        OnModelBoundListener<RalleNiaItemModel, ViewBindingHolder> listener = onModelBoundListener_epoxyGeneratedModelFieldValue;
        if (listener != null) {
            listener.onModelBound(this, object, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    /**
     * Checks before bind that the model is unchanged since it was added to the controller.
     */
    @Override
    public void handlePreBind(EpoxyViewHolder controller, ViewBindingHolder object, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);

    }

    /**
     * The listener is called before the base implementation and gets the visible fractions and
     * pixel sizes unchanged.
     */
    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, ViewBindingHolder view) {
        OnModelVisibilityChangedListener<RalleNiaItemModel, ViewBindingHolder> listener = onVisibilityChangedListener_epoxyGeneratedModelFieldValue;
        if (listener != null) {
            listener.onVisibilityChanged(this, view, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, view);
    }

    /**
     * As with onVisibilityChanged, the listener runs before the base class.
     */
    @Override
    public void onVisibilityStateChanged(int visibilityState, ViewBindingHolder view) {
        OnModelVisibilityStateChangedListener<RalleNiaItemModel, ViewBindingHolder> listener = onVisibilityStateChangedListener_epoxyGeneratedModelFieldValue;
        if (listener != null) {
            listener.onVisibilityStateChanged(this, view, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, view);
    }

    /**
     * The base unbind completes before the unbound listener is called, which is the reverse of the
     * order used in the visibility callbacks.
     */
    @Override
    public void unbind(ViewBindingHolder object) {
        super.unbind(object);
        OnModelUnboundListener<RalleNiaItemModel, ViewBindingHolder> listener = onModelUnboundListener_epoxyGeneratedModelFieldValue;
        if (listener != null) {
            listener.onModelUnbound(this, object);
        }
    }
}
