/*
 * Turns one user comment into an Epoxy row model for the live room, and adds hooks around the base
 * model's bind, unbind and visibility callbacks. The controller calls addTo, which notes the
 * model's hash code. handlePreBind and handlePostBind check that hash again around each bind, so
 * equals and hashCode must cover every value that shapes the row. Each builder override calls the
 * base method and returns this as the subclass type, so calls chain without casts, e.g. new
 * UserCommentItemModel_().id(key).userComment(c).
 */
package com.jalvenex.ui.live_channel;

import androidx.annotation.LayoutRes;

import com.jalvenex.data.db.entity.UserComment;
import com.jalvenex.ui.utils.ViewBindingHolder;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * Concrete model for LiveChatCommentModelBase (the generated style) that adds bound, unbound and visibility listener slots and
 * a chaining userComment setter.
 */
public class UserCommentItemModel_ extends LiveChatCommentModelBase
        implements GeneratedModel<ViewBindingHolder> {
    /**
     * Listener slots read by the callbacks below; a null slot is skipped, so that hook then does
     * only the base work.
     */
    private OnModelBoundListener<UserCommentItemModel_, ViewBindingHolder> onModelBoundListener_epoxyGeneratedModel;
    private OnModelUnboundListener<UserCommentItemModel_, ViewBindingHolder> onModelUnboundListener_epoxyGeneratedModel;
    private OnModelVisibilityStateChangedListener<UserCommentItemModel_, ViewBindingHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
    private OnModelVisibilityChangedListener<UserCommentItemModel_, ViewBindingHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // Runs after the base addTo so Epoxy can check this add and remember the model's hash as
        // it stands now; the validate calls during binding compare against that remembered value.
        addWithDebugValidation(controller);
    }


    /**
     * Listeners count only as set or unset, so swapping one listener object for another of the
     * same kind leaves two models equal and does not mark the row as changed in Epoxy's diff.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof UserCommentItemModel_)) {
            return false;
        }
        // The state compared by the base class must match before this class's own fields are
        // looked at.
        if (!super.equals(o)) {
            return false;
        }
        UserCommentItemModel_ that = (UserCommentItemModel_) o;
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
        // Null-aware comparison: two null comments are equal, and a null comment never equals a
        // non-null one; otherwise UserComment's own equals decides.
        if (userComment != null ? !userComment.equals(that.userComment) : that.userComment != null) {
            return false;
        }
        return true;
    }

    /**
     * Mirrors equals step by step, so equal models hash alike. Example: with no listeners and a
     * null comment, each of the five steps adds 0, so the result is super.hashCode() times 31^5 in
     * wrapping int arithmetic.
     */
    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        // If the comment object is changed in place after the model was added, its hash moves.
        // That change skips onMutation, and this line is what lets the validate calls catch it.
        result = 31 * result + (userComment != null ? userComment.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Describes only the comment, then appends the base model's description.
        return "UserCommentItemModel_{"
                +
                "userComment=" + userComment
                + "}"
                + super.toString();
    }

    @Override
    public void handlePostBind(final ViewBindingHolder object, int index) {
        // The bound listener runs before the hash check, so a listener that changes the model
        // during bind fails with the "during the bind call" message.
        if (onModelBoundListener_epoxyGeneratedModel != null) {
            onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, index);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", index);
    }

    @Override
    public void handlePreBind(final EpoxyViewHolder holder, final ViewBindingHolder viewHolder,
                              final int position) {
        // A model changed after addTo but before its view is bound fails here, with the row
        // position in the error.
        validateStateHasNotChangedSinceAdded(
                "The model was changed between being added to the controller and being bound.",
                position);
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, ViewBindingHolder object) {
        // The listener hears the new state first, and the base class handles it after.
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

    @Override
    public void unbind(ViewBindingHolder object) {
        // The base class finishes its unbind work before the unbound listener is told.
        super.unbind(object);
        if (onModelUnboundListener_epoxyGeneratedModel != null) {
            onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
        }
    }

    @Override
    public UserCommentItemModel_ layout(
            @LayoutRes int arg0) {
        // Delegates and re-types the return as UserCommentItemModel_; each override down to
        // spanSizeOverride follows the same pattern.
        super.layout(arg0);
        return this;
    }

    @Override
    public UserCommentItemModel_ hide() {
        super.hide();
        return this;
    }

    @Override
    public UserCommentItemModel_ id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public UserCommentItemModel_ id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public UserCommentItemModel_ id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public UserCommentItemModel_ id(CharSequence key,
                             long id) {
        super.id(key, id);
        return this;
    }

    @Override
    public UserCommentItemModel_ id(CharSequence key, CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @Override
    public UserCommentItemModel_ id(Number... arg0) {
        super.id(arg0);
        return this;
    }

    @Override
    public UserCommentItemModel_ reset() {
        // Clears the listener slots and the comment, then lets the base reset restore its own
        // defaults.
        onModelBoundListener_epoxyGeneratedModel = null;
        onModelUnboundListener_epoxyGeneratedModel = null;
        onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
        onModelVisibilityChangedListener_epoxyGeneratedModel = null;
        userComment = null;
        super.reset();
        return this;
    }

    @Override
    public UserCommentItemModel_ show(boolean arg0) {
        super.show(arg0);
        return this;
    }

    @Override
    public UserCommentItemModel_ show() {
        super.show();
        return this;
    }

    @Override
    public UserCommentItemModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback arg0) {
        super.spanSizeOverride(arg0);
        return this;
    }

    /**
     * onMutation runs before the field changes, so a model that was already added is caught being
     * modified.
     */
    public UserCommentItemModel_ userComment(UserComment userComment) {
        onMutation();
        this.userComment = userComment;
        return this;
    }
}
