/*
 * Configures an Epoxy carousel row of BannerCarouselView. Each fluent setter stores a value, marks
 * a bit in setFlags and calls onMutation. addTo refuses a model whose child model list was never
 * given, and bind pushes padding, sizing and the child models onto the view. Padding and sizing
 * are each a group of alternatives: the first flagged option wins, and otherwise the defaults
 * paddingDp -1 and numViewsToShowOnScreen 0 apply. The two-argument bind compares against the
 * previously bound model and calls only the setters whose values differ. unbind empties the view.
 */
package com.jalvenex.ui.dashboard.section.banner;

import android.view.ViewGroup;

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

public class BannerCarouselModel
        extends EpoxyModel<BannerCarouselView>
        implements GeneratedModel<BannerCarouselView> {

    // Which attributes have been set; bit 6 marks the required models list.
    private final BitSet setFlags = new BitSet(7);
    /**
     * The four listener fields are read only by the bind, unbind and visibility callbacks below;
     * equals and hashCode look only at whether each one is null.
     */
    private OnModelBoundListener<BannerCarouselModel, BannerCarouselView> boundListener_epoxyGeneratedModel;
    private OnModelUnboundListener<BannerCarouselModel, BannerCarouselView> unbindListener_epoxyGeneratedModel;
    private OnModelVisibilityStateChangedListener<BannerCarouselModel, BannerCarouselView> visibilityStateListener_epoxyGeneratedModel;
    private OnModelVisibilityChangedListener<BannerCarouselModel, BannerCarouselView> visibilityListener_epoxyGeneratedModel;
    private boolean hasFixedSize_Boolean = false;
    private float numViewsToShowOnScreen_Float = 0.0F;
    private int initialPrefetchItemCount_Int = 0;
    private int paddingRes_Int = 0;
    /**
     * -1 is the padding value bind sends to setPaddingDp when none of the three padding options
     * has been flagged.
     */
    private int paddingDp_Int = -1;
    private Carousel.Padding padding_Padding = null;
    /**
     * Stays null until models() is called; addTo throws while bit 6 is unset, and models() rejects
     * null.
     */
    private List<? extends EpoxyModel<?>> models_List;

    public BannerCarouselModel show(boolean show) {
        super.show(show);
        return this;
    }

    public BannerCarouselModel show() {
        super.show();
        return this;
    }

    public BannerCarouselModel spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
        super.spanSizeOverride(spanSizeOverride);
        return this;
    }

    /**
     * The unbound listener runs after super.unbind, and the carousel's contents are cleared last,
     * so the listener still sees the populated view.
     */
    public void unbind(BannerCarouselView object) {
        super.unbind(object);
        if (unbindListener_epoxyGeneratedModel != null) {
            unbindListener_epoxyGeneratedModel.onModelUnbound(this, object);
        }

        object.clear();
    }

    /**
     * The required-models check runs only after super.addTo and addWithDebugValidation, so the
     * model has already been handed to the controller when the IllegalStateException is thrown.
     */
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
        if (!setFlags.get(6)) {
            throw new IllegalStateException("A value is required for setModels");
        }
    }

    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (!(o instanceof BannerCarouselModel)) {
            return false;
        } else if (!super.equals(o)) {
            return false;
        } else {
            BannerCarouselModel that = (BannerCarouselModel) o;
            // Listeners are compared only by presence: two models whose non-null listeners are
            // different instances still count as equal here.
            if ((this.boundListener_epoxyGeneratedModel == null) != (that.boundListener_epoxyGeneratedModel == null)) {
                return false;
            } else if ((this.unbindListener_epoxyGeneratedModel == null) != (that.unbindListener_epoxyGeneratedModel == null)) {
                return false;
            } else if ((this.visibilityStateListener_epoxyGeneratedModel == null) != (that.visibilityStateListener_epoxyGeneratedModel == null)) {
                return false;
            } else if ((this.visibilityListener_epoxyGeneratedModel == null) != (that.visibilityListener_epoxyGeneratedModel == null)) {
                return false;
            } else if (this.hasFixedSize_Boolean != that.hasFixedSize_Boolean) {
                return false;
            } else if (Float.compare(that.numViewsToShowOnScreen_Float, this.numViewsToShowOnScreen_Float) != 0) {
                return false;
            } else if (this.initialPrefetchItemCount_Int != that.initialPrefetchItemCount_Int) {
                return false;
            } else if (this.paddingRes_Int != that.paddingRes_Int) {
                return false;
            } else if (this.paddingDp_Int != that.paddingDp_Int) {
                return false;
            } else {
                if (this.padding_Padding != null) {
                    if (!this.padding_Padding.equals(that.padding_Padding)) {
                        return false;
                    }
                } else if (that.padding_Padding != null) {
                    return false;
                }

                if (this.models_List != null) {
                    if (!this.models_List.equals(that.models_List)) {
                        return false;
                    }
                } else if (that.models_List != null) {
                    return false;
                }

                return true;
            }
        }
    }

    /**
     * Views come from buildView instead of a layout resource, so any request for a default layout
     * fails.
     */
    protected int getDefaultLayout() {
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    /**
     * Padding priority is paddingRes (bit 3), then paddingDp (bit 4), then the Padding object (bit
     * 5). padding() clears bits 3 and 4, so after padding(p) only bit 5 is set and setPadding(p)
     * runs. With no bit set, setPaddingDp(-1) applies the default.
     */
    public void bind(BannerCarouselView object) {
        super.bind(object);
        if (setFlags.get(3)) {
            object.setPaddingRes(this.paddingRes_Int);
        } else if (setFlags.get(4)) {
            object.setPaddingDp(this.paddingDp_Int);
        } else if (setFlags.get(5)) {
            object.setPadding(this.padding_Padding);
        } else {
            object.setPaddingDp(this.paddingDp_Int);
        }

        object.setHasFixedSize(this.hasFixedSize_Boolean);
        // Sizing is either numViewsToShowOnScreen (bit 1) or initialPrefetchItemCount (bit 2).
        // numViewsToShowOnScreen() clears bit 2, and with neither bit set the default 0 is still
        // pushed through setNumViewsToShowOnScreen.
        if (setFlags.get(1)) {
            object.setNumViewsToShowOnScreen(this.numViewsToShowOnScreen_Float);
        } else if (setFlags.get(2)) {
            object.setInitialPrefetchItemCount(this.initialPrefetchItemCount_Int);
        } else {
            object.setNumViewsToShowOnScreen(this.numViewsToShowOnScreen_Float);
        }

        // The child models are pushed on every full bind, after padding and sizing, even when the
        // list is null.
        object.setModels(this.models_List);
    }

    public int hashCode() {
        int result = super.hashCode();
        // Each listener adds 1 or 0 for presence, which matches equals, so equal models hash
        // equally.
        result = 31 * result + (this.boundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (this.unbindListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (this.visibilityStateListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (this.visibilityListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (this.hasFixedSize_Boolean ? 1 : 0);
        // Both 0.0F and -0.0F compare equal to 0.0F and hash to 0, even though equals separates
        // them; equal models still share a hash.
        result = 31 * result + (this.numViewsToShowOnScreen_Float != 0.0F ? Float.floatToIntBits(this.numViewsToShowOnScreen_Float) : 0);
        result = 31 * result + this.initialPrefetchItemCount_Int;
        result = 31 * result + this.paddingRes_Int;
        result = 31 * result + this.paddingDp_Int;
        result = 31 * result + (this.padding_Padding != null ? this.padding_Padding.hashCode() : 0);
        result = 31 * result + (this.models_List != null ? this.models_List.hashCode() : 0);
        return result;
    }

    /**
     * Falls back to a full bind when the previous model is of another type. Otherwise it assumes
     * the view still holds the previous model's state and sends only differences.
     */
    public void bind(BannerCarouselView object, EpoxyModel previousModel) {
        if (!(previousModel instanceof BannerCarouselModel)) {
            bind(object);
        } else {
            BannerCarouselModel that = (BannerCarouselModel) previousModel;
            super.bind(object);
            if (setFlags.get(3)) {
                if (this.paddingRes_Int != that.paddingRes_Int) {
                    object.setPaddingRes(this.paddingRes_Int);
                }
            } else if (setFlags.get(4)) {
                if (this.paddingDp_Int != that.paddingDp_Int) {
                    object.setPaddingDp(this.paddingDp_Int);
                }
            } else if (setFlags.get(5)) {
                // The Padding object is compared only when the previous model also used one; if
                // the previous model used a resource or dp padding, setPadding always runs, even
                // with null.
                if (that.setFlags.get(5)) {
                    if (this.padding_Padding != null) {
                        if (!this.padding_Padding.equals(that.padding_Padding)) {
                            object.setPadding(this.padding_Padding);
                        }
                    } else if (that.padding_Padding != null) {
                        object.setPadding(this.padding_Padding);
                    }
                } else {
                    object.setPadding(this.padding_Padding);
                }
            } else if (that.setFlags.get(3) || that.setFlags.get(4) || that.setFlags.get(5)) {
                object.setPaddingDp(this.paddingDp_Int);
            }

            if (this.hasFixedSize_Boolean != that.hasFixedSize_Boolean) {
                object.setHasFixedSize(this.hasFixedSize_Boolean);
            }

            if (setFlags.get(1)) {
                if (Float.compare(that.numViewsToShowOnScreen_Float, this.numViewsToShowOnScreen_Float) != 0) {
                    object.setNumViewsToShowOnScreen(this.numViewsToShowOnScreen_Float);
                }
            } else if (setFlags.get(2)) {
                if (this.initialPrefetchItemCount_Int != that.initialPrefetchItemCount_Int) {
                    object.setInitialPrefetchItemCount(this.initialPrefetchItemCount_Int);
                }
            } else if (that.setFlags.get(1) || that.setFlags.get(2)) {
                object.setNumViewsToShowOnScreen(this.numViewsToShowOnScreen_Float);
            }

            // List.equals compares the child models pairwise with their own equals, so an equal
            // list of rebuilt models skips setModels.
            if (this.models_List != null) {
                if (!this.models_List.equals(that.models_List)) {
                    object.setModels(this.models_List);
                }
            } else if (that.models_List != null) {
                object.setModels(this.models_List);
            }

        }
    }

    /**
     * -1 and -2 are ViewGroup.LayoutParams MATCH_PARENT and WRAP_CONTENT: the carousel spans the
     * parent's width and wraps its content's height.
     */
    public BannerCarouselView buildView(ViewGroup parent) {
        BannerCarouselView view = new BannerCarouselView(parent.getContext());
        view.setLayoutParams((new ViewGroup.MarginLayoutParams(-1, -2)));
        return view;
    }

    /**
     * The bound listener runs first, and then the state check confirms that neither bind nor the
     * listener mutated this model.
     */
    public void handlePostBind(BannerCarouselView object, int position) {
        OnModelBoundListener<BannerCarouselModel, BannerCarouselView> listener = this.boundListener_epoxyGeneratedModel;
        if (listener != null) {
            listener.onModelBound(this, object, position);
        }

        this.validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    /**
     * Fails if any setter called onMutation after the model was added to the controller and before
     * this bind.
     */
    public void handlePreBind(EpoxyViewHolder eicModel, BannerCarouselView view, int position) {
        this.validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    public BannerCarouselModel hide() {
        super.hide();
        return this;
    }

    public BannerCarouselModel id(long id) {
        super.id(id);
        return this;
    }

    public BannerCarouselModel id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    public BannerCarouselModel id(CharSequence key) {
        super.id(key);
        return this;
    }

    public BannerCarouselModel id(CharSequence key1, long id2) {
        super.id(key1, id2);
        return this;
    }

    public BannerCarouselModel id(CharSequence key1, CharSequence... keys) {
        super.id(key1, keys);
        return this;
    }

    public BannerCarouselModel id(Number... ids) {
        super.id(ids);
        return this;
    }

    /**
     * Always throws, because the view is built in code and no layout resource applies.
     */
    public BannerCarouselModel layout(int layoutRes) {
        throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
    }

    public String toString() {
        return "BannerCarouselModel_{hasFixedSize_Boolean=" + this.hasFixedSize_Boolean + ", numViewsToShowOnScreen_Float=" + this.numViewsToShowOnScreen_Float + ", initialPrefetchItemCount_Int=" + this.initialPrefetchItemCount_Int + ", paddingRes_Int=" + this.paddingRes_Int + ", paddingDp_Int=" + this.paddingDp_Int + ", padding_Padding=" + this.padding_Padding + ", models_List=" + this.models_List + "}" + super.toString();
    }

    /**
     * Returning the full span count makes the carousel occupy a whole row in a grid.
     */
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        return totalSpanCount;
    }

    /**
     * onMutation runs before the field changes, so Epoxy can flag a change made after the model
     * was added.
     */
    public BannerCarouselModel models(List<? extends EpoxyModel<?>> models) {
        if (models == null) {
            throw new IllegalArgumentException("models cannot be null");
        } else {
            setFlags.set(6);
            onMutation();
            this.models_List = models;
            return this;
        }
    }

    /**
     * Choosing the view count clears the prefetch option (bit 2, value reset to 0), so bind and
     * the diff take the numViewsToShowOnScreen branch.
     */
    public BannerCarouselModel numViewsToShowOnScreen(float numViewsToShowOnScreen) {
        setFlags.set(1);
        setFlags.clear(2);
        initialPrefetchItemCount_Int = 0;
        onMutation();
        this.numViewsToShowOnScreen_Float = numViewsToShowOnScreen;
        return this;
    }

    /**
     * Epoxy saves and restores this carousel's view state as rows are recycled.
     */
    public boolean shouldSaveViewState() {
        return true;
    }

    /**
     * The listener is notified before the base class handles the change; the same order holds for
     * the visibility-state callback.
     */
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int totalViewHeight, int totalViewWidth, BannerCarouselView object) {
        OnModelVisibilityChangedListener<BannerCarouselModel, BannerCarouselView> listener = this.visibilityListener_epoxyGeneratedModel;
        if (listener != null) {
            listener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, totalViewHeight, totalViewWidth);
        }

        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, totalViewHeight, totalViewWidth, object);
    }

    public void onVisibilityStateChanged(int visibilityState, BannerCarouselView object) {
        OnModelVisibilityStateChangedListener<BannerCarouselModel, BannerCarouselView> listener = this.visibilityStateListener_epoxyGeneratedModel;
        if (listener != null) {
            listener.onVisibilityStateChanged(this, object, visibilityState);
        }

        super.onVisibilityStateChanged(visibilityState, object);
    }

    /**
     * Selecting a Padding object clears the resource and dp options and restores their defaults (0
     * and -1). null is accepted and still sets bit 5, so bind will call setPadding(null).
     */
    public BannerCarouselModel padding(Carousel.Padding padding) {
        setFlags.set(5);
        setFlags.clear(3);
        this.paddingRes_Int = 0;
        setFlags.clear(4);
        this.paddingDp_Int = -1;
        onMutation();
        this.padding_Padding = padding;
        return this;
    }

    /**
     * A constant 0 stands in for a layout id, because this model has no layout resource.
     */
    protected int getViewType() {
        return 0;
    }

    /**
     * Restores every field to its initial value and clears all flags, so addTo will throw again
     * until models() is called.
     */
    public BannerCarouselModel reset() {
        this.boundListener_epoxyGeneratedModel = null;
        this.unbindListener_epoxyGeneratedModel = null;
        this.visibilityStateListener_epoxyGeneratedModel = null;
        this.visibilityListener_epoxyGeneratedModel = null;
        this.setFlags.clear();
        this.hasFixedSize_Boolean = false;
        this.numViewsToShowOnScreen_Float = 0.0F;
        this.initialPrefetchItemCount_Int = 0;
        this.paddingRes_Int = 0;
        this.paddingDp_Int = -1;
        this.padding_Padding = null;
        this.models_List = null;
        super.reset();
        return this;
    }


}
