/*
 * Epoxy model that builds a LiveItemCarousel in code and pushes padding, fixed-size, item-count
 * and child-model settings into it. A BitSet records which settings were chosen. Within the
 * padding group and within the item-count group only one option is applied: the set flag picks it,
 * and a default is used otherwise. bind(object) applies everything, while bind(object,
 * previousModel) compares with the model the view last showed and calls only the setters whose
 * values changed. The child models are required: addTo throws if models was never called.
 */
package com.jalvenex.ui.dashboard.section.live;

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

public class LiveItemCarouselModel extends EpoxyModel<LiveItemCarousel> implements GeneratedModel<LiveItemCarousel> {
  // Tracks which attributes were set: 1-2 item count, 3-5 padding, 6 models.
  private final BitSet setFlags = new BitSet(7);

  /**
   * Child models shown inside the carousel; set only through models(), which rejects null.
   */
  private List<? extends EpoxyModel<?>> models;

  private boolean hasFixedSize = false;

  private float numViewsToShowOnScreen = 0.0F;

  private int initialPrefetchItemCount = 0;

  private int paddingRes = 0;

  /**
   * -1 is the value bind passes to setPaddingDp when no padding option was chosen.
   */
  private int paddingDp = -1;

  private Carousel.Padding padding = null;

  /**
   * Listener fields are only null-checked and cleared in this class; equals and hashCode look only
   * at whether each is set.
   */
  private OnModelBoundListener<LiveItemCarouselModel, LiveItemCarousel> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<LiveItemCarouselModel, LiveItemCarousel> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<LiveItemCarouselModel, LiveItemCarousel> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<LiveItemCarouselModel, LiveItemCarousel> onModelVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  public boolean shouldSaveViewState() {
    return true;
  }

  @Override
  public void addTo(EpoxyController controller) {
    // The models check runs after the model has been added, so a missing list still fails the add
    // with an IllegalStateException.
    super.addTo(controller);
    addWithDebugValidation(controller);
    if (!setFlags.get(6)) {
      throw new IllegalStateException("A value is required for setModels");
    }
  }

  /**
   * Default implementation of getSpanSize ensures that the model takes up all spans in a row.
   */
  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Returning the full count makes the carousel fill a whole row; in a 3-span grid it takes all
    // 3 spans.
    return totalSpanCount;
  }

  @Override
  protected int getViewType() {
    // Returns 0 instead of a layout id, since the view is built in code rather than inflated.
    return 0;
  }

  @Override
  protected int getDefaultLayout() {
    // No layout exists for this model; buildView creates the view instead.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public void bind(final LiveItemCarousel object) {
    super.bind(object);
    // Padding priority is resource, then dp, then Padding object; with none chosen, paddingDp's
    // default of -1 is passed.
    if (setFlags.get(3)) {
      object.setPaddingRes(paddingRes);
    } else if (setFlags.get(4)) {
      object.setPaddingDp(paddingDp);
    } else if (setFlags.get(5)) {
      object.setPadding(padding);
    } else {
      object.setPaddingDp(paddingDp);
    }
    // hasFixedSize has no flag and is applied on every full bind.
    object.setHasFixedSize(hasFixedSize);
    // Views-on-screen wins over the prefetch count; when neither is set, the default
    // views-on-screen value of 0.0 is applied.
    if (setFlags.get(1)) {
      object.setNumViewsToShowOnScreen(numViewsToShowOnScreen);
    } else if (setFlags.get(2)) {
      object.setInitialPrefetchItemCount(initialPrefetchItemCount);
    } else {
      object.setNumViewsToShowOnScreen(numViewsToShowOnScreen);
    }
    object.setModels(models);
  }

  @Override
  public void bind(final LiveItemCarousel object, EpoxyModel<?> previousModel) {
    // Without a previous model of this type there is nothing to compare against, so every setting
    // is applied.
    if (!(previousModel instanceof LiveItemCarouselModel)) {
      bind(object);
      return;
    }
    LiveItemCarouselModel that = (LiveItemCarouselModel) previousModel;
    super.bind(object);
    if (setFlags.get(3)) {
      if (paddingRes != that.paddingRes) {
        object.setPaddingRes(paddingRes);
      }
    } else if (setFlags.get(4)) {
      if (paddingDp != that.paddingDp) {
        object.setPaddingDp(paddingDp);
      }
    } else if (setFlags.get(5)) {
      // If the previous model set padding some other way, the view last got padding through a
      // different setter, so the Padding object is applied even when the fields compare equal.
      if (that.setFlags.get(5)) {
        if (padding != null ? !padding.equals(that.padding) : that.padding != null) {
          object.setPadding(padding);
        }
      } else {
        object.setPadding(padding);
      }
    } else if (that.setFlags.get(3) || that.setFlags.get(4) || that.setFlags.get(5)) {
      object.setPaddingDp(paddingDp);
    }
    if (hasFixedSize != that.hasFixedSize) {
      object.setHasFixedSize(hasFixedSize);
    }
    if (setFlags.get(1)) {
      if (Float.compare(that.numViewsToShowOnScreen, numViewsToShowOnScreen) != 0) {
        object.setNumViewsToShowOnScreen(numViewsToShowOnScreen);
      }
    } else if (setFlags.get(2)) {
      if (initialPrefetchItemCount != that.initialPrefetchItemCount) {
        object.setInitialPrefetchItemCount(initialPrefetchItemCount);
      }
    } else if (that.setFlags.get(1) || that.setFlags.get(2)) {
      object.setNumViewsToShowOnScreen(numViewsToShowOnScreen);
    }
    // List equality compares children element by element, so setModels runs only when the child
    // list differs.
    if (models != null ? !models.equals(that.models) : that.models != null) {
      object.setModels(models);
    }
  }

  @Override
  public LiveItemCarousel buildView(ViewGroup parent) {
    LiveItemCarousel v = new LiveItemCarousel(parent.getContext());
    // Takes the full parent width, with the height wrapping the content.
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final LiveItemCarousel object,
      final int position) {
    // Reports any change made after addTo by comparing with the state recorded when the model was
    // added, and puts the position in the message.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final LiveItemCarousel object, int position) {
    // The bound listener runs before the check, so a listener that mutates the model is caught as
    // well.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void unbind(LiveItemCarousel object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
    // Clearing empties the carousel of this model's children, so a recycled view carries none into
    // its next bind.
    object.clear();
  }

  public LiveItemCarouselModel models(List<? extends EpoxyModel<?>> models) {
    // Null is rejected before any flag changes, so a failed call leaves the model untouched.
    if (models == null) {
      throw new IllegalArgumentException("models cannot be null");
    }
    setFlags.set(6);
    // onMutation runs before the field is assigned, so Epoxy can reject the change before the
    // model is touched.
    onMutation();
    this.models = models;
    return this;
  }

  /**
   * Setting this clears any initial prefetch item count.
   */
  public LiveItemCarouselModel numViewsToShowOnScreen(float numViewsToShowOnScreen) {
    setFlags.set(1);
    // Clearing the prefetch flag and value keeps the two options exclusive for equals and the
    // diffing bind; for example, prefetch 4 followed by views 2.5 leaves only
    // setNumViewsToShowOnScreen(2.5) to apply.
    setFlags.clear(2);
    initialPrefetchItemCount = 0;
    onMutation();
    this.numViewsToShowOnScreen = numViewsToShowOnScreen;
    return this;
  }

  /**
   * Setting this clears any padding resource or dp value.
   */
  public LiveItemCarouselModel padding(Carousel.Padding padding) {
    setFlags.set(5);
    // The resource and dp options are cleared and reset to 0 and -1, so only the Padding object
    // remains chosen.
    setFlags.clear(3);
    paddingRes = 0;
    setFlags.clear(4);
    paddingDp = -1;
    onMutation();
    this.padding = padding;
    return this;
  }

  @Override
  public LiveItemCarouselModel show() {
    super.show();
    return this;
  }

  @Override
  public LiveItemCarouselModel show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public LiveItemCarouselModel spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public LiveItemCarouselModel hide() {
    super.hide();
    return this;
  }

  @Override
  public LiveItemCarouselModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public LiveItemCarouselModel id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public LiveItemCarouselModel id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public LiveItemCarouselModel id(CharSequence key1, long id2) {
    super.id(key1, id2);
    return this;
  }

  @Override
  public LiveItemCarouselModel id(CharSequence key1, CharSequence... otherKeys) {
    super.id(key1, otherKeys);
    return this;
  }

  @Override
  public LiveItemCarouselModel id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public LiveItemCarouselModel layout(int layoutRes) {
    // Views are built in code, so any layout id is refused.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, LiveItemCarousel object) {
    // The listener runs before the base class handles the visibility change; the state callback
    // below uses the same order.
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, LiveItemCarousel object) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public LiveItemCarouselModel reset() {
    // Restores every field to its initial value and clears all flags, so the model behaves as if
    // freshly created.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    setFlags.clear();
    hasFixedSize = false;
    numViewsToShowOnScreen = 0.0F;
    initialPrefetchItemCount = 0;
    paddingRes = 0;
    paddingDp = -1;
    padding = null;
    models = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof LiveItemCarouselModel)) return false;
    if (!super.equals(o)) return false;
    LiveItemCarouselModel that = (LiveItemCarouselModel) o;
    // Listeners count only by whether each is set, not by which instance it is.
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
    if (hasFixedSize != that.hasFixedSize) {
      return false;
    }
    // Float.compare treats NaN as equal to itself, and it treats 0.0 and -0.0 as different.
    if (Float.compare(that.numViewsToShowOnScreen, numViewsToShowOnScreen) != 0) {
      return false;
    }
    if (initialPrefetchItemCount != that.initialPrefetchItemCount) {
      return false;
    }
    if (paddingRes != that.paddingRes) {
      return false;
    }
    if (paddingDp != that.paddingDp) {
      return false;
    }
    if (padding != null ? !padding.equals(that.padding) : that.padding != null) {
      return false;
    }
    if (models != null ? !models.equals(that.models) : that.models != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (hasFixedSize ? 1 : 0);
    // The != test treats -0.0 as equal to +0.0, so both hash to 0; hash codes still agree whenever
    // equals returns true.
    result = 31 * result + (numViewsToShowOnScreen != +0.0f ? Float.floatToIntBits(numViewsToShowOnScreen) : 0);
    result = 31 * result + initialPrefetchItemCount;
    result = 31 * result + paddingRes;
    result = 31 * result + paddingDp;
    result = 31 * result + (padding != null ? padding.hashCode() : 0);
    result = 31 * result + (models != null ? models.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Lists the configured values followed by the base model's string, for debugging.
    return "LiveItemCarouselModel_{" +
        "hasFixedSize_Boolean=" + hasFixedSize +
        ", numViewsToShowOnScreen_Float=" + numViewsToShowOnScreen +
        ", initialPrefetchItemCount_Int=" + initialPrefetchItemCount +
        ", paddingRes_Int=" + paddingRes +
        ", paddingDp_Int=" + paddingDp +
        ", padding_Padding=" + padding +
        ", models_List=" + models +
        "}" + super.toString();
  }
}
