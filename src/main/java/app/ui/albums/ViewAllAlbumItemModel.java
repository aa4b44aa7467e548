/*
 * Concrete Epoxy model for an album row that implements the GeneratedModel hooks. Setters call
 * onMutation before changing state, addTo records the model's state, and the pre-bind and
 * post-bind hooks check that the state has not changed since then. equals and hashCode compare
 * album by value, but listeners and callbacks only by presence, and this decides when Epoxy
 * rebinds a row.
 */
package app.ui.albums;

import com.jalvenex.data.remote.NetworkViewAllAlbumResult;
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

public class ViewAllAlbumItemModel
        extends ViewAllAlbumBaseModel
        implements GeneratedModel<ViewBindingHolder> {
    /**
     * These are optional lifecycle callbacks; each one is invoked only when it is non-null.
     */
    private OnModelBoundListener<ViewAllAlbumItemModel, ViewBindingHolder> postBindCallback;
    private OnModelUnboundListener<ViewAllAlbumItemModel, ViewBindingHolder> unbindCallback;
    private OnModelVisibilityStateChangedListener<ViewAllAlbumItemModel, ViewBindingHolder> visibilityStateCallback;
    private OnModelVisibilityChangedListener<ViewAllAlbumItemModel, ViewBindingHolder> visibilityCallback;

    public ViewAllAlbumItemModel setAlbum(NetworkViewAllAlbumResult album) {
        // onMutation runs before the field changes so Epoxy can reject changes to a model already
        // added to a controller.
        this.onMutation();
        this.album = album;
        return this;
    }

    public ViewAllAlbumItemModel setClickListener(
            OnModelClickListener<ViewAllAlbumItemModel, ViewBindingHolder> onModelClickListener
    ) {
        this.onMutation();
        // null clears the listener. Otherwise the listener is wrapped so the callback receives
        // this model and the clicked position.
        if (onModelClickListener == null) {
            this.clickListener = null;
        } else {
            this.clickListener = new WrappedEpoxyModelClickListener<>(onModelClickListener);
        }
        return this;
    }

    @Override
    public void addTo(EpoxyController epoxyController) {
        // Records the model's state after adding, so the later validate calls can detect changes.
        super.addTo(epoxyController);
        this.addWithDebugValidation(epoxyController);
    }

    @Override
    public void handlePostBind(ViewBindingHolder viewBindingHolder, int position) {
        if (this.postBindCallback != null) {
            this.postBindCallback.onModelBound(this, viewBindingHolder, position);
        }

        // This runs after the post-bind callback, so a callback that mutates the model triggers
        // this error.
        this.validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public ViewAllAlbumItemModel show() {
        super.show();
        return this;
    }

    @Override
    public ViewAllAlbumItemModel show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public ViewAllAlbumItemModel hide() {
        super.hide();
        return this;
    }

    @Override
    public void handlePreBind(EpoxyViewHolder epoxyViewHolder, ViewBindingHolder viewBindingHolder, int position) {
        // Catches changes made between addTo and binding.
        this.validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ViewAllAlbumItemModel)) {
            return false;
        } else if (!super.equals(other)) {
            return false;
        } else {
            ViewAllAlbumItemModel that = (ViewAllAlbumItemModel) other;
            // Callbacks are compared only by null versus non-null. For example, two models with
            // equal albums and different non-null click listeners are equal, so a listener change
            // alone causes no rebind.
            if ((this.postBindCallback == null) != (that.postBindCallback == null)) {
                return false;
            } else if ((this.unbindCallback == null) != (that.unbindCallback == null)) {
                return false;
            } else if ((this.visibilityStateCallback == null) != (that.visibilityStateCallback == null)) {
                return false;
            } else if ((this.visibilityCallback == null) != (that.visibilityCallback == null)) {
                return false;
            } else {
                // Albums are compared by value, and two null albums count as equal.
                if (this.album != null) {
                    if (!this.album.equals(that.album)) {
                        return false;
                    }
                } else if (that.album != null) {
                    return false;
                }

                return (this.clickListener == null) == (that.clickListener == null);
            }
        }
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Each presence flag adds 0 or 1, matching equals so that equal models hash equally.
        result = 31 * result + (this.postBindCallback != null ? 1 : 0);
        result = 31 * result + (this.unbindCallback != null ? 1 : 0);
        result = 31 * result + (this.visibilityStateCallback != null ? 1 : 0);
        result = 31 * result + (this.visibilityCallback != null ? 1 : 0);
        result = 31 * result + (this.album != null ? this.album.hashCode() : 0);
        result = 31 * result + (this.clickListener != null ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        // Only album and clickListener are printed, followed by the base model's text.
        return "ViewAllAlbumItemModel_{" +
                "album=" + this.album +
                ", clickListener=" + this.clickListener +
                "}" + super.toString();
    }

    @Override
    public void unbind(ViewBindingHolder viewBindingHolder) {
        // The unbind callback runs after the base unbind has finished.
        super.unbind(viewBindingHolder);
        if (this.unbindCallback != null) {
            this.unbindCallback.onModelUnbound(this, viewBindingHolder);
        }
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int totalViewHeight, int totalViewWidth, ViewBindingHolder viewBindingHolder) {
        // The visibility callback runs before the base class handles the change.
        if (this.visibilityCallback != null) {
            this.visibilityCallback.onVisibilityChanged(this, viewBindingHolder, percentVisibleHeight, percentVisibleWidth, totalViewHeight, totalViewWidth);
        }

        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, totalViewHeight, totalViewWidth, viewBindingHolder);
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, ViewBindingHolder viewBindingHolder) {
        if (this.visibilityStateCallback != null) {
            this.visibilityStateCallback.onVisibilityStateChanged(this, viewBindingHolder, visibilityState);
        }

        // The state callback likewise runs before the base handling.
        super.onVisibilityStateChanged(visibilityState, viewBindingHolder);
    }

    @Override
    public ViewAllAlbumItemModel reset() {
        // Every field is cleared before super.reset, so the model returns to an unset state for
        // reuse.
        this.postBindCallback = null;
        this.unbindCallback = null;
        this.visibilityStateCallback = null;
        this.visibilityCallback = null;
        this.album = null;
        this.clickListener = null;
        super.reset();
        return this;
    }

    /**
     * The id overloads delegate to Epoxy and return this type so calls can be chained.
     */
    @Override
    public ViewAllAlbumItemModel id(Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public ViewAllAlbumItemModel id(CharSequence key, CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @Override
    public ViewAllAlbumItemModel id(CharSequence key, long secondaryKey) {
        super.id(key, secondaryKey);
        return this;
    }

    @Override
    public ViewAllAlbumItemModel id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public ViewAllAlbumItemModel id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public ViewAllAlbumItemModel id(long id) {
        super.id(id);
        return this;
    }

    /**
     * Overrides the layout from getDefaultLayout for this instance.
     */
    @Override
    public ViewAllAlbumItemModel layout(int layoutRes) {
        super.layout(layoutRes);
        return this;
    }

    @Override
    public ViewAllAlbumItemModel spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback value) {
        // Delegates the span-size callback and returns this type for chaining.
        super.spanSizeOverride(value);
        return this;
    }
}
