/*
 * Wraps CategoryHeader in Epoxy's model contract, so a controller can add, diff and bind a section
 * header with chained setters that return this class. Its only data field is the SearchSection
 * whose title and subtitle CategoryHeader writes into the view. equals and hashCode read that
 * section together with whether each of the four lifecycle listeners is set. Epoxy relies on them
 * to choose whether to rebind and, with debug validation on, to detect changes made after the
 * model was added. Unlike the tile models it has no click listener, and it adds an id overload
 * that takes an int sequence.
 */
package com.jalvenex.ui.search.section.category;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.jalvenex.data.db.entity.SearchSection;
import com.jalvenex.ui.utils.ViewBindingHolder;

/**
 * Epoxy model for CategoryHeader, written in the form Epoxy generates. Every setter calls onMutation()
 * first, so a change made after the model was added to a controller is caught.
 */
public class SearchHeaderCategoryItemModel_ extends CategoryHeader implements GeneratedModel<ViewBindingHolder> {
    /**
     * Lifecycle listeners, held privately and counted in equals and hashCode only by presence.
     */
    private OnModelBoundListener<SearchHeaderCategoryItemModel_, ViewBindingHolder> onModelBoundListener_epoxyGeneratedModel;
    private OnModelUnboundListener<SearchHeaderCategoryItemModel_, ViewBindingHolder> onModelUnboundListener_epoxyGeneratedModel;
    private OnModelVisibilityStateChangedListener<SearchHeaderCategoryItemModel_, ViewBindingHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
    private OnModelVisibilityChangedListener<SearchHeaderCategoryItemModel_, ViewBindingHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

    public SearchHeaderCategoryItemModel_() {
        super();
    }

    /**
     * addWithDebugValidation stores the hash code at add time when the controller validates; the
     * two bind hooks below check against it.
     */
    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    /**
     * Reports any change since addTo that altered hashCode, including one made inside the
     * SearchSection, before the header is bound.
     */
    @Override
    public void handlePreBind(EpoxyViewHolder holder, ViewBindingHolder object, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    /**
     * The listener runs first, so a change it makes to the model during bind fails the check that
     * follows.
     */
    @Override
    public void handlePostBind(ViewBindingHolder object, int position) {
        if (onModelBoundListener_epoxyGeneratedModel != null) {
            onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    public SearchHeaderCategoryItemModel_ onBind(OnModelBoundListener<SearchHeaderCategoryItemModel_, ViewBindingHolder> listener) {
        onMutation();
        this.onModelBoundListener_epoxyGeneratedModel = listener;
        return this;
    }

    /**
     * The base unbind completes before the unbound listener is told.
     */
    @Override
    public void unbind(ViewBindingHolder object) {
        super.unbind(object);
        if (onModelUnboundListener_epoxyGeneratedModel != null) {
            onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
        }
    }

    public SearchHeaderCategoryItemModel_ onUnbind(OnModelUnboundListener<SearchHeaderCategoryItemModel_, ViewBindingHolder> listener) {
        onMutation();
        this.onModelUnboundListener_epoxyGeneratedModel = listener;
        return this;
    }

    /**
     * The listener sees the visibility state before the base model handles it; the percentage
     * callback below uses the same order.
     */
    @Override
    public void onVisibilityStateChanged(int visibilityState, ViewBindingHolder object) {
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
     * section must be non-null when bound, since CategoryHeader.bind reads its title and subtitle.
     * Its hashCode is part of the add-time check, so editing the section object after adding the
     * model counts as a change.
     */
    public SearchHeaderCategoryItemModel_ section(SearchSection section) {
        onMutation();
        this.section = section;
        return this;
    }

    public SearchSection section() {
        return section;
    }

    /**
     * These overrides only narrow the return type for chaining; the base model builds the id.
     */
    @Override
    public SearchHeaderCategoryItemModel_ id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public SearchHeaderCategoryItemModel_ id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public SearchHeaderCategoryItemModel_ id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public SearchHeaderCategoryItemModel_ id(CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    /** The (key, sequence) form the search controller passes; the sequence widens to the long id. */
    public SearchHeaderCategoryItemModel_ id(CharSequence key, int sequence) {
        // Calls this class's (key, long) override, so id(key, 3) yields exactly the id of id(key,
        // 3L) and still returns this type.
        return id(key, (long) sequence);
    }

    @Override
    public SearchHeaderCategoryItemModel_ id(CharSequence key, CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @Override
    public SearchHeaderCategoryItemModel_ id(Number... ids) {
        super.id(ids);
        return this;
    }

    /**
     * A layout set here replaces CategoryHeader's default view_holder_search_header_channel; span,
     * show and hide below only forward.
     */
    @Override
    public SearchHeaderCategoryItemModel_ layout(int layoutRes) {
        super.layout(layoutRes);
        return this;
    }

    @Override
    public SearchHeaderCategoryItemModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
        super.spanSizeOverride(spanSizeCallback);
        return this;
    }

    @Override
    public SearchHeaderCategoryItemModel_ show() {
        super.show();
        return this;
    }

    @Override
    public SearchHeaderCategoryItemModel_ show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public SearchHeaderCategoryItemModel_ hide() {
        super.hide();
        return this;
    }

    /**
     * Clears the section and all listeners, then lets the base model reset its own state; set
     * section again before reusing the model.
     */
    @Override
    public SearchHeaderCategoryItemModel_ reset() {
        onModelBoundListener_epoxyGeneratedModel = null;
        onModelUnboundListener_epoxyGeneratedModel = null;
        onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
        onModelVisibilityChangedListener_epoxyGeneratedModel = null;
        this.section = null;
        super.reset();
        return this;
    }

    /**
     * Two headers are equal when the base state matches, the same listeners are set and their
     * sections are equal by SearchSection.equals. Two null sections are also equal. Equal headers
     * are not rebound by Epoxy's diff.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof SearchHeaderCategoryItemModel_)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        SearchHeaderCategoryItemModel_ that = (SearchHeaderCategoryItemModel_) o;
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
        if (section != null ? !section.equals(that.section) : that.section != null) {
            return false;
        }
        // Listeners are compared only by whether they are set, as Epoxy does for click listeners.
        return true;
    }

    /**
     * Kept in step with equals. With base hash 0 and only onBind set, the value goes 1, 31, 961,
     * 29791 and ends at 923521 after the section step. With only a section whose hash is s, the
     * result is s.
     */
    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (section != null ? section.hashCode() : 0);
        return result;
    }

    /**
     * Only the section is printed here; the base model's fields follow the closing brace.
     */
    @Override
    public String toString() {
        return "SearchHeaderCategoryItemModel_{" +
                "section=" + section +
                "}" + super.toString();
    }
}
