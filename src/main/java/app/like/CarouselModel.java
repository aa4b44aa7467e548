/*
 * Epoxy model describing a CarouselView row: builder-style setters record padding, models and
 * sizing settings, bind pushes them into the view, and unbind clears it. A bit in assignedFlags
 * marks which setter was used, so bind can choose among alternative attributes and addTo can
 * insist that models was set. The two-argument bind compares against the previously bound model
 * and calls only the view setters whose values changed. equals and hashCode cover every setting,
 * with listeners counted only by presence, which lets Epoxy notice a model that changes after it
 * was added.
 */
package app.like;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.airbnb.epoxy.Carousel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import java.util.BitSet;
import java.util.List;

public class CarouselModel extends EpoxyModel<CarouselView> implements GeneratedModel<CarouselView>, CarouselModelBuilder {
    /**
     * Optional callbacks; each is invoked only when non-null, and equals and hashCode consider
     * only whether it is set.
     */
    private OnModelBoundListener<CarouselModel, CarouselView> boundListener;
    private OnModelUnboundListener<CarouselModel, CarouselView> unbindListener;
    private OnModelVisibilityStateChangedListener<CarouselModel, CarouselView> visibilityStateListener;
    private OnModelVisibilityChangedListener<CarouselModel, CarouselView> visibilityListener;
    // Set attributes: 1 numViewsToShowOnScreen, 2 initialPrefetchItemCount, 3 paddingRes, 4 paddingDp, 5 padding, 6 models
    private final BitSet assignedFlags = new BitSet(7);
    private boolean hasFixedSize;
    private float numViewsToShowOnScreen;
    private int initialPrefetchItemCount;
    private int paddingRes;
    private int paddingDp;
    private Carousel.Padding padding;
    private List<? extends EpoxyModel<?>> models;

    /**
     * These defaults match the ones reset restores, so a reset model binds like a new one.
     */
    public CarouselModel() {
        this.hasFixedSize = false;
        this.numViewsToShowOnScreen = 0.0F;
        this.initialPrefetchItemCount = 0;
        this.paddingRes = 0;
        // -1 is the value bind passes to setPaddingDp when no padding setter was used.
        this.paddingDp = -1;
        this.padding = null;
    }

    @Override
    public CarouselModel show(boolean show) {
        super.show(show);
        return this;
    }

    public CarouselModel spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback callback) {
        super.spanSizeOverride(callback);
        return this;
    }

    /**
     * The unbind listener runs before view.clear(), so it still sees the view as it was bound.
     */
    public void unbind(@NonNull CarouselView view) {
        super.unbind(view);
        if (this.unbindListener != null) {
            this.unbindListener.onModelUnbound(this, view);
        }
        view.clear();
    }

    /**
     * super.addTo and the debug validation run first; then an IllegalStateException is raised if
     * models was not called since construction or the last reset.
     */
    public void addTo(EpoxyController modelCollector) {
        super.addTo(modelCollector);
        this.addWithDebugValidation(modelCollector);
        if (!this.assignedFlags.get(6)) {
            throw new IllegalStateException("A value is required for setModels");
        }
    }

    /**
     * Compares the settings by value, the listeners only by presence, and padding and models with
     * null-safe equals; super.equals covers the base Epoxy state such as the id.
     */
    public boolean equals(Object other) {
        boolean result = true;
        if (other == this) {
            return true;
        } else if (!(other instanceof CarouselModel)) {
            return false;
        } else if (!super.equals(other)) {
            return false;
        } else {
            CarouselModel that = (CarouselModel)other;
            if (this.boundListener == null != (that.boundListener == null)) {
                return false;
            } else if (this.unbindListener == null != (that.unbindListener == null)) {
                return false;
            } else if (this.visibilityStateListener == null != (that.visibilityStateListener == null)) {
                return false;
            } else if (this.visibilityListener == null != (that.visibilityListener == null)) {
                return false;
            } else if (this.hasFixedSize != that.hasFixedSize) {
                return false;
            } else if (Float.compare(that.numViewsToShowOnScreen, this.numViewsToShowOnScreen) != 0) {
                return false;
            } else if (this.initialPrefetchItemCount != that.initialPrefetchItemCount) {
                return false;
            } else if (this.paddingRes != that.paddingRes) {
                return false;
            } else if (this.paddingDp != that.paddingDp) {
                return false;
            } else {
                if (this.padding != null) {
                    if (!this.padding.equals(that.padding)) {
                        return false;
                    }
                } else if (that.padding != null) {
                    return false;
                }

                // A null models list equals only another null list; otherwise List.equals decides
                // element by element.
                if (this.models != null) {
                    return this.models.equals(that.models);
                } else {
                    if (that.models != null) {
                        result = false;
                    }

                    return result;
                }
            }
        }
    }

    /**
     * Views are built in code by buildView, so there is no layout resource to return.
     */
    protected int getDefaultLayout() {
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    public void bind(@NonNull CarouselView view) {
        super.bind(view);
        // Padding: the first set flag among 3, 4 and 5 decides which view setter runs. For
        // example, after padding(p) flags 3 and 4 are cleared, so setPadding(p) runs.
        if (this.assignedFlags.get(3)) {
            view.setPaddingRes(this.paddingRes);
        } else if (this.assignedFlags.get(4)) {
            view.setPaddingDp(this.paddingDp);
        } else if (this.assignedFlags.get(5)) {
            view.setPadding(this.padding);
        } else {
            // No padding setter was used, so the default paddingDp of -1 is applied.
            view.setPaddingDp(this.paddingDp);
        }

        view.setHasFixedSize(this.hasFixedSize);
        // Sizing follows the same pattern: numViewsToShowOnScreen if flag 1 is set, else
        // initialPrefetchItemCount if flag 2 is set, else the default of 0 views on screen.
        if (this.assignedFlags.get(1)) {
            view.setNumViewsToShowOnScreen(this.numViewsToShowOnScreen);
        } else if (this.assignedFlags.get(2)) {
            view.setInitialPrefetchItemCount(this.initialPrefetchItemCount);
        } else {
            view.setNumViewsToShowOnScreen(this.numViewsToShowOnScreen);
        }

        // Models are set after the padding and sizing settings are in place.
        view.setModels(this.models);
    }

    /**
     * Mirrors equals field by field with the 31 multiplier, so equal models hash alike; a
     * numViewsToShowOnScreen of 0.0 contributes 0, and each listener contributes only 1 or 0 for
     * presence.
     */
    public int hashCode() {
        int result = super.hashCode();
        result = result * 31 + (this.boundListener != null ? 1 : 0);
        result = result * 31 + (this.unbindListener != null ? 1 : 0);
        result = result * 31 + (this.visibilityStateListener != null ? 1 : 0);
        result = result * 31 + (this.visibilityListener != null ? 1 : 0);
        result = result * 31 + (this.hasFixedSize ? 1 : 0);
        result = result * 31 + (this.numViewsToShowOnScreen != 0.0F ? Float.floatToIntBits(this.numViewsToShowOnScreen) : 0);
        result = result * 31 + this.initialPrefetchItemCount;
        result = result * 31 + this.paddingRes;
        result = result * 31 + this.paddingDp;
        result = result * 31 + (this.padding != null ? this.padding.hashCode() : 0);
        result = result * 31 + (this.models != null ? this.models.hashCode() : 0);
        return result;
    }

    /**
     * Diff bind: when the previous model was a CarouselModel, only settings that differ from it
     * are pushed into the recycled view; for any other model type a full bind runs.
     */
    public void bind(@NonNull CarouselView view, @NonNull EpoxyModel previousModel) {
        if (!(previousModel instanceof CarouselModel)) {
            this.bind(view);
        } else {
            CarouselModel that = (CarouselModel)previousModel;
            super.bind(view);
            if (this.assignedFlags.get(3)) {
                if (this.paddingRes != that.paddingRes) {
                    view.setPaddingRes(this.paddingRes);
                }
            } else if (this.assignedFlags.get(4)) {
                if (this.paddingDp != that.paddingDp) {
                    view.setPaddingDp(this.paddingDp);
                }
            } else if (this.assignedFlags.get(5)) {
                // If the previous model also used explicit padding, setPadding runs only when the
                // values differ, compared null-safe; if it used another padding kind, setPadding
                // always runs to replace it.
                if (that.assignedFlags.get(5)) {
                    if (this.padding != null) {
                        if (!this.padding.equals(that.padding)) {
                            view.setPadding(this.padding);
                        }
                    } else if (that.padding != null) {
                        view.setPadding(this.padding);
                    }
                } else {
                    view.setPadding(this.padding);
                }
            } else if (that.assignedFlags.get(3) || that.assignedFlags.get(4) || that.assignedFlags.get(5)) {
                view.setPaddingDp(this.paddingDp);
            }

            if (this.hasFixedSize != that.hasFixedSize) {
                view.setHasFixedSize(this.hasFixedSize);
            }

            if (this.assignedFlags.get(1)) {
                if (Float.compare(that.numViewsToShowOnScreen, this.numViewsToShowOnScreen) != 0) {
                    view.setNumViewsToShowOnScreen(this.numViewsToShowOnScreen);
                }
            } else if (this.assignedFlags.get(2)) {
                if (this.initialPrefetchItemCount != that.initialPrefetchItemCount) {
                    view.setInitialPrefetchItemCount(this.initialPrefetchItemCount);
                }
            } else if (that.assignedFlags.get(1) || that.assignedFlags.get(2)) {
                view.setNumViewsToShowOnScreen(this.numViewsToShowOnScreen);
            }

            // setModels runs when the lists differ, or when this model's list is null and the
            // previous one was not.
            if (this.models != null) {
                if (!this.models.equals(that.models)) {
                    view.setModels(this.models);
                }
            } else if (that.models != null) {
                view.setModels(this.models);
            }

        }
    }

    protected int getViewType() {
        return 0;
    }

    @NonNull
    public CarouselView buildView(@NonNull ViewGroup parent) {
        CarouselView view = new CarouselView(parent.getContext());
        // The view spans the parent's full width and takes its content's height (MATCH_PARENT,
        // WRAP_CONTENT).
        ViewGroup.LayoutParams layoutParams = new ViewGroup.MarginLayoutParams(-1, -2);
        view.setLayoutParams(layoutParams);
        return view;
    }

    /**
     * Runs after the bind: notifies the bound listener, then throws if the model's state changed
     * during the bind.
     */
    public void handlePostBind(@NonNull CarouselView view, int position) {
        if (this.boundListener != null) {
            this.boundListener.onModelBound(this, view, position);
        }

        this.validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    /**
     * Runs before binding and throws with this message if the model changed after it was added to
     * the controller.
     */
    public void handlePreBind(@NonNull EpoxyViewHolder viewHolder, CarouselView view, int position) {
        this.validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @NonNull
    public CarouselModel hide() {
        super.hide();
        return this;
    }

    /**
     * The id overloads, show and hide only forward to EpoxyModel and return this, keeping the
     * CarouselModel type so chained calls can still reach its setters.
     */
    @NonNull
    public CarouselModel id(long id) {
        super.id(id);
        return this;
    }

    @NonNull
    public CarouselModel id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @NonNull
    public CarouselModel id(CharSequence key) {
        super.id(key);
        return this;
    }

    @NonNull
    public CarouselModel id(CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    @NonNull
    public CarouselModel id(CharSequence key1, CharSequence... key2) {
        super.id(key1, key2);
        return this;
    }

    @NonNull
    public CarouselModel id(Number... id) {
        super.id(id);
        return this;
    }

    /**
     * Epoxy saves and restores this view's state, such as the carousel's scroll position, when the
     * view is recycled.
     */
    public boolean shouldSaveViewState() {
        return true;
    }

    /**
     * Always throws, because the view is created in code by buildView.
     */
    public CarouselModel layout(int layoutRes) {
        throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
    }

    /**
     * Rejects null with IllegalArgumentException before touching any state, then sets flag 6 so
     * addTo accepts the model.
     */
    @NonNull
    public CarouselModel models(@NonNull List<? extends EpoxyModel<?>> models) {
        if (models == null) {
            throw new IllegalArgumentException("models cannot be null");
        } else {
            this.assignedFlags.set(6);
            // onMutation runs before the field changes, so Epoxy can reject a change to a model
            // that was already added to a controller before any state is altered.
            this.onMutation();
            this.models = models;
            return this;
        }
    }

    /**
     * The model's own listener fires before the base class handles the event;
     * onVisibilityStateChanged below follows the same order.
     */
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeightPx, int visibleWidthPx, CarouselView view) {
        if (this.visibilityListener != null) {
            this.visibilityListener.onVisibilityChanged(this, view, percentVisibleHeight, percentVisibleWidth, visibleHeightPx, visibleWidthPx);
        }

        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeightPx, visibleWidthPx, view);
    }

    public void onVisibilityStateChanged(int visibilityState, CarouselView view) {
        if (this.visibilityStateListener != null) {
            this.visibilityStateListener.onVisibilityStateChanged(this, view, visibilityState);
        }

        super.onVisibilityStateChanged(visibilityState, view);
    }

    /**
     * Selects explicit Padding: clears the paddingRes and paddingDp flags and restores their
     * defaults of 0 and -1, so bind and equals see only this choice.
     */
    @NonNull
    public CarouselModel padding(Carousel.Padding padding) {
        this.assignedFlags.set(5);
        this.assignedFlags.clear(3);
        this.paddingRes = 0;
        this.assignedFlags.clear(4);
        this.paddingDp = -1;
        this.onMutation();
        this.padding = padding;
        return this;
    }

    @NonNull
    public CarouselModel reset() {
        this.boundListener = null;
        this.unbindListener = null;
        this.visibilityStateListener = null;
        this.visibilityListener = null;
        this.assignedFlags.clear();
        this.hasFixedSize = false;
        this.numViewsToShowOnScreen = 0.0F;
        this.initialPrefetchItemCount = 0;
        this.paddingRes = 0;
        this.paddingDp = -1;
        this.padding = null;
        this.models = null;
        super.reset();
        return this;
    }

    @NonNull
    public CarouselModel show() {
        super.show();
        return this;
    }

    /**
     * Returns the full span count, so in a grid the carousel fills a whole row; with 3 spans it
     * takes all 3.
     */
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        return totalSpanCount;
    }

    @NonNull
    public String toString() {
        return "LikeCarouselModel_{hasFixedSize_Boolean=" + this.hasFixedSize + ", numViewsToShowOnScreen_Float=" + this.numViewsToShowOnScreen + ", initialPrefetchItemCount_Int=" + this.initialPrefetchItemCount + ", paddingRes_Int=" + this.paddingRes + ", paddingDp_Int=" + this.paddingDp + ", padding_Padding=" + this.padding + ", models_List=" + this.models + "}" + super.toString();
    }
}
