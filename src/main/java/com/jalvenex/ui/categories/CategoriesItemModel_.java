/*
 * Lets an Epoxy controller describe one show card of a category page. The chained setters fill the
 * categoryItem and clickListener fields that CategoriesItemHolder.bind reads, and each returns
 * this so calls can be strung together. The controller calls addTo, then Epoxy runs handlePreBind,
 * the holder's bind and handlePostBind in that order. When debug validation is on, the hashCode
 * taken at add time is checked again at both bind points. equals and hashCode look at the show
 * item and only at whether each listener is set, so the same fields drive both diffing and the
 * mutation check.
 */
package com.jalvenex.ui.categories;

import android.view.View;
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
import com.jalvenex.data.remote.NetworkCategoryShows;
import com.jalvenex.ui.utils.ViewBindingHolder;

/**
 * Epoxy model for CategoriesItemHolder, written in the form Epoxy generates. Every setter calls onMutation()
 * first, so a change made after the model was added to a controller is caught.
 */
public class CategoriesItemModel_ extends CategoriesItemHolder implements GeneratedModel<ViewBindingHolder> {
    /**
     * Optional callbacks that run after bind and after unbind. They are set through onBind and
     * onUnbind, and reset clears them.
     */
    private OnModelBoundListener<CategoriesItemModel_, ViewBindingHolder> onModelBoundListener_epoxyGeneratedModel;
    private OnModelUnboundListener<CategoriesItemModel_, ViewBindingHolder> onModelUnboundListener_epoxyGeneratedModel;
    private OnModelVisibilityStateChangedListener<CategoriesItemModel_, ViewBindingHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
    private OnModelVisibilityChangedListener<CategoriesItemModel_, ViewBindingHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

    public CategoriesItemModel_() {
        super();
    }

    /**
     * The base class adds the model first, and only then is its state recorded for the later
     * checks. Any setter called after this point can be reported by onMutation or by the bind-time
     * comparison.
     */
    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    /**
     * Runs before CategoriesItemHolder.bind. When debug validation is on, a hashCode that differs
     * from the one recorded in addTo throws, with the position in the message, so a model changed
     * after being added never reaches the view silently.
     */
    @Override
    public void handlePreBind(EpoxyViewHolder holder, ViewBindingHolder object, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    /**
     * The bound listener runs before the check, so a change made by bind itself or by that
     * listener still fails it.
     */
    @Override
    public void handlePostBind(ViewBindingHolder object, int position) {
        if (onModelBoundListener_epoxyGeneratedModel != null) {
            onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    /**
     * Passing null removes the callback. Like every setter here it goes through onMutation, so it
     * belongs before addTo.
     */
    public CategoriesItemModel_ onBind(OnModelBoundListener<CategoriesItemModel_, ViewBindingHolder> listener) {
        onMutation();
        this.onModelBoundListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void unbind(ViewBindingHolder object) {
        // The holder's own unbind runs before the listener is told.
        super.unbind(object);
        if (onModelUnboundListener_epoxyGeneratedModel != null) {
            onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
        }
    }

    public CategoriesItemModel_ onUnbind(OnModelUnboundListener<CategoriesItemModel_, ViewBindingHolder> listener) {
        onMutation();
        this.onModelUnboundListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, ViewBindingHolder object) {
        // The listener hears of the change before the base class handles it.
        if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
            onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, object);
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, ViewBindingHolder object) {
        if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
            onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
    }

    /**
     * bind reads the title, language name and image URL from this show without a null check, so it
     * must be non-null by the time the model is bound.
     */
    public CategoriesItemModel_ categoryItem(NetworkCategoryShows categoryItem) {
        onMutation();
        this.categoryItem = categoryItem;
        return this;
    }

    public NetworkCategoryShows categoryItem() {
        return categoryItem;
    }

    /** The listener gets this model, its holder, the clicked view and the position. Null clears it. */
    public CategoriesItemModel_ clickListener(OnModelClickListener<CategoriesItemModel_, ViewBindingHolder> clickListener) {
        onMutation();
        // Wrapping turns the model listener into a plain View.OnClickListener kept in the same
        // field bind puts on the card. The wrapper works out the holder and position only when the
        // click happens.
        this.clickListener = clickListener == null ? null : new WrappedEpoxyModelClickListener<>(clickListener);
        return this;
    }

    public CategoriesItemModel_ clickListener(View.OnClickListener clickListener) {
        onMutation();
        // Stored as given and attached to the card by bind.
        this.clickListener = clickListener;
        return this;
    }

    public View.OnClickListener clickListener() {
        return clickListener;
    }

    /**
     * The id overloads only narrow the return type so chained calls keep this model's type; the
     * base class stores the id.
     */
    @Override
    public CategoriesItemModel_ id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public CategoriesItemModel_ id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public CategoriesItemModel_ id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public CategoriesItemModel_ id(CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    @Override
    public CategoriesItemModel_ id(CharSequence key, CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @Override
    public CategoriesItemModel_ id(Number... ids) {
        super.id(ids);
        return this;
    }

    /**
     * Replaces the layout that getDefaultLayout would supply.
     */
    @Override
    public CategoriesItemModel_ layout(int layoutRes) {
        super.layout(layoutRes);
        return this;
    }

    @Override
    public CategoriesItemModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
        super.spanSizeOverride(spanSizeCallback);
        return this;
    }

    /**
     * show, show(boolean) and hide set whether the card is drawn while it keeps its place in the
     * list.
     */
    @Override
    public CategoriesItemModel_ show() {
        super.show();
        return this;
    }

    @Override
    public CategoriesItemModel_ show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public CategoriesItemModel_ hide() {
        super.hide();
        return this;
    }

    @Override
    public CategoriesItemModel_ reset() {
        // This model's fields are cleared before the base state, so the object can be filled again
        // from scratch. Until categoryItem is set again, bind would fail on it.
        onModelBoundListener_epoxyGeneratedModel = null;
        onModelUnboundListener_epoxyGeneratedModel = null;
        onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
        onModelVisibilityChangedListener_epoxyGeneratedModel = null;
        this.categoryItem = null;
        this.clickListener = null;
        super.reset();
        return this;
    }

    /**
     * Epoxy's diffing uses this to decide whether a card changed and must be bound again.
     * super.equals covers the base state, such as the id and layout.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof CategoriesItemModel_)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        CategoriesItemModel_ that = (CategoriesItemModel_) o;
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
        // Shows are compared with their own equals, so a new but equal show object does not cause
        // a rebind.
        if (categoryItem != null ? !categoryItem.equals(that.categoryItem) : that.categoryItem != null) {
            return false;
        }
        // Listeners are compared only by whether they are set, as Epoxy does for click listeners.
        if ((clickListener == null) != (that.clickListener == null)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Must agree with equals field for field, because the add-time check compares these
        // values. With base hash h, no lifecycle listeners, item hash s and a click listener set,
        // the result is 31^6·h + 31·s + 1, wrapping on int overflow. Swapping one non-null
        // listener for another leaves the value unchanged, so that swap is never reported.
        int result = super.hashCode();
        result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (categoryItem != null ? categoryItem.hashCode() : 0);
        result = 31 * result + (clickListener != null ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        // Lists the item and the listener, then appends the base model's own description.
        return "CategoriesItemModel_{" +
                "categoryItem=" + categoryItem +
                ", clickListener=" + clickListener +
                "}" + super.toString();
    }
}
