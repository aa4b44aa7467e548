/*
 * Adds Epoxy's generated-model behaviour to the header item. It supplies chained setters,
 * overrides of id, layout, show, hide and spanSizeOverride that return this class, and the value
 * equality that Epoxy's diffing uses to decide whether a row must be rebound. addTo and the pre-
 * and post-bind hooks check that the model's state has not changed since it was added, so a model
 * must be fully configured before it reaches the controller. Four optional listener fields are
 * called around bind, unbind and visibility changes when set, and reset() clears them along with
 * heading and clickListener.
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

import com.jalvenex.ui.utils.ViewBindingHolder;

public class AlbumHeaderItemModel extends AlbumHeaderItem implements GeneratedModel<ViewBindingHolder> {

    /**
     * Optional callbacks. Each is called only when non-null, and equals and hashCode look only at
     * whether it is set.
     */
    private OnModelBoundListener<AlbumHeaderItemModel, ViewBindingHolder> onModelBoundListener_epoxyGeneratedModelFieldValue;
    private OnModelUnboundListener<AlbumHeaderItemModel, ViewBindingHolder> onModelUnboundListener_epoxyGeneratedModelFieldValue;
    private OnModelVisibilityStateChangedListener<AlbumHeaderItemModel, ViewBindingHolder> onVisibilityStateChangedListener_epoxyGeneratedModelFieldValue;
    private OnModelVisibilityChangedListener<AlbumHeaderItemModel, ViewBindingHolder> onVisibilityChangedListener_epoxyGeneratedModelFieldValue;

    /**
     * Passes the ignored flag through to AlbumHeaderItem.
     */
    public AlbumHeaderItemModel(boolean unused) {
        super(unused);
    }

    /**
     * After the base registration, addWithDebugValidation records the model's state so later
     * checks can tell whether it was changed.
     */
    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    /**
     * Listeners count only by presence. Two models with different non-null clickListener objects
     * compare equal, so swapping one listener for another does not by itself make Epoxy rebind the
     * row. The heading is compared by value, with null handled on both sides.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof AlbumHeaderItemModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        AlbumHeaderItemModel that = (AlbumHeaderItemModel) o;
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
        if (heading != null ? !heading.equals(that.heading) : that.heading != null) {
            return false;
        }
        if ((clickListener == null) != (that.clickListener == null)) {
            return false;
        }
        return true;
    }

    /**
     * Mirrors equals field for field so that equal models hash alike. Each listener adds 1 if set
     * and 0 if not, and a null heading adds 0.
     */
    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (onModelBoundListener_epoxyGeneratedModelFieldValue != null ? 1 : 0);
        result = 31 * result + (onModelUnboundListener_epoxyGeneratedModelFieldValue != null ? 1 : 0);
        result = 31 * result + (onVisibilityStateChangedListener_epoxyGeneratedModelFieldValue != null ? 1 : 0);
        result = 31 * result + (onVisibilityChangedListener_epoxyGeneratedModelFieldValue != null ? 1 : 0);
        result = 31 * result + (heading != null ? heading.hashCode() : 0);
        result = 31 * result + (clickListener == null ? 0 : 1);
        return result;
    }

    /**
     * A non-null Epoxy click listener is wrapped into a plain View.OnClickListener, which bind
     * attaches to the row root. Passing null clears it.
     */
    public AlbumHeaderItemModel setClickListener(OnModelClickListener<AlbumHeaderItemModel, ViewBindingHolder> clickListener) {
        onMutation();
        if (clickListener == null) {
            this.clickListener = null;
        } else {
            this.clickListener = new WrappedEpoxyModelClickListener<>(clickListener);
        }
        return this;
    }

    /**
     * Null is accepted, and the bound title then shows no text.
     */
    public AlbumHeaderItemModel setHeading(String s) {
        onMutation();
        this.heading = s;
        return this;
    }

    /**
     * The overrides from here on only narrow the return type so calls can be chained on this
     * class.
     */
    @Override
    public AlbumHeaderItemModel hide() {
        super.hide();
        return this;
    }

    @Override
    public AlbumHeaderItemModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public AlbumHeaderItemModel id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public AlbumHeaderItemModel id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public AlbumHeaderItemModel id(CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    @Override
    public AlbumHeaderItemModel id(CharSequence key, CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @Override
    public AlbumHeaderItemModel id(Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public AlbumHeaderItemModel layout(int layoutRes) {
        super.layout(layoutRes);
        return this;
    }

    @Override
    public AlbumHeaderItemModel show() {
        super.show();
        return this;
    }

    @Override
    public AlbumHeaderItemModel show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public String toString() {
        return "HeaderContinueItemModel_{" +
                "heading=" + heading +
                ", clickListener=" + clickListener +
                "}" + super.toString();
    }

    @Override
    public AlbumHeaderItemModel spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
        super.spanSizeOverride(spanSizeOverride);
        return this;
    }

    /**
     * Clears the subclass fields before delegating to the base reset, so no listener or heading
     * survives reuse of the model.
     */
    @Override
    public AlbumHeaderItemModel reset() {
        onModelBoundListener_epoxyGeneratedModelFieldValue = null;
        onModelUnboundListener_epoxyGeneratedModelFieldValue = null;
        onVisibilityStateChangedListener_epoxyGeneratedModelFieldValue = null;
        onVisibilityChangedListener_epoxyGeneratedModelFieldValue = null;
        heading = null;
        clickListener = null;
        super.reset();
        return this;
    }

    /**
     * Runs after bind. The bound listener sees the model first, and then the state check reports
     * any change made during bind, including one made by that listener.
     */
    @Override
    public void handlePostBind(ViewBindingHolder object, int position) {
        OnModelBoundListener<AlbumHeaderItemModel, ViewBindingHolder> listener = onModelBoundListener_epoxyGeneratedModelFieldValue;
        if (listener != null) {
            listener.onModelBound(this, object, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    /**
     * Before binding, checks that nothing changed the model between being added to the controller
     * and this bind at the given position.
     */
    @Override
    public void handlePreBind(EpoxyViewHolder controller, ViewBindingHolder object, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);

    }

    /**
     * The listener is called before the base implementation and receives the same fractions and
     * pixel sizes.
     */
    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, ViewBindingHolder view) {
        OnModelVisibilityChangedListener<AlbumHeaderItemModel, ViewBindingHolder> listener = onVisibilityChangedListener_epoxyGeneratedModelFieldValue;
        if (listener != null) {
            listener.onVisibilityChanged(this, view, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, view);
    }

    /**
     * Uses the same order as onVisibilityChanged: the listener first, then the base class.
     */
    @Override
    public void onVisibilityStateChanged(int visibilityState, ViewBindingHolder view) {
        OnModelVisibilityStateChangedListener<AlbumHeaderItemModel, ViewBindingHolder> listener = onVisibilityStateChangedListener_epoxyGeneratedModelFieldValue;
        if (listener != null) {
            listener.onVisibilityStateChanged(this, view, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, view);
    }

    /**
     * Unlike the other callbacks, the unbound listener runs after the base unbind has returned.
     */
    @Override
    public void unbind(ViewBindingHolder object) {
        super.unbind(object);
        OnModelUnboundListener<AlbumHeaderItemModel, ViewBindingHolder> listener = onModelUnboundListener_epoxyGeneratedModelFieldValue;
        if (listener != null) {
            listener.onModelUnbound(this, object);
        }
    }
}
