/*
 * Describes one ChannelCarousel for an Epoxy controller. Fluent setters store values and mark them
 * in setFlags, addTo insists that models was supplied, and the two bind methods push the stored
 * values onto the view. The padding sources are mutually exclusive, and so are the visible count
 * and the prefetch count; setFlags records which one is active, and both binds fall back to
 * defaults when none is. The two-argument bind diffs against the previously bound model, so only
 * changed properties reach the view, while equals and hashCode compare values and only the
 * presence of listeners.
 */
package com.jalvenex.ui.search.section.channel;

import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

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

@SuppressWarnings("rawtypes")
public class ChannelCarouselModel
        extends EpoxyModel<ChannelCarousel>
        implements GeneratedModel<ChannelCarousel>
{

  /**
   * Optional callbacks, each null by default; the hooks below call them only when non-null, reset
   * clears them, and equals compares only whether each is present.
   */
  private OnModelBoundListener<ChannelCarouselModel, ChannelCarousel> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<ChannelCarouselModel, ChannelCarousel> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<ChannelCarouselModel, ChannelCarousel> onVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<ChannelCarouselModel, ChannelCarousel> onVisibilityChangedListener_epoxyGeneratedModel;
  /**
   * Bits 1 and 2 mark whether the visible count or the prefetch count was chosen, bits 3 to 5 mark
   * the padding source (res, dp, Padding object), and bit 6 marks that models was called.
   */
  private final BitSet setFlags = new BitSet(7);
  private boolean hasFixedSize_Boolean = false;
  private float numViewsToShowOnScreen_Float = 0F;
  private int initialPrefetchItemCount_Int = 0;
  private int paddingRes_Int = 0;
  /**
   * The default of -1 is restored by reset, and both binds pass it to setPaddingDp when no padding
   * source is flagged.
   */
  private int paddingDp_Int = -1;
  private Carousel.Padding padding_Padding = null;
  /**
   * Written only through models, which rejects null; it stays null until then, and addTo throws
   * for a model without it.
   */
  private List<? extends EpoxyModel<?>> models_List;

  @Override
  public ChannelCarouselModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public ChannelCarouselModel id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public ChannelCarouselModel id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public ChannelCarouselModel id(CharSequence key, long id2) {
    super.id(key, id2);
    return this;
  }

  /** The (key, sequence) form the search controller passes; the sequence widens to the long id. */
  public ChannelCarouselModel id(CharSequence key, int sequence) {
    // For example, id("channel", 3) becomes id("channel", 3L), so an int sequence and the same
    // long sequence give the same id.
    return id(key, (long) sequence);
  }

  @Override
  public ChannelCarouselModel id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public ChannelCarouselModel id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public ChannelCarouselModel layout(@LayoutRes int layoutRes) {
    // Views come from buildView, so there is no layout resource to apply, and every call throws.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public ChannelCarouselModel spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
    // The check runs after super.addTo and addWithDebugValidation, so a model built without models
    // still throws here, out of addTo.
    if (!setFlags.get(6)) {
      throw new IllegalStateException("A value is required for setModels");
    }
  }

  @Override
  public ChannelCarouselModel show() {
    super.show();
    return this;
  }

  @Override
  public ChannelCarouselModel show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public ChannelCarouselModel hide() {
    super.hide();
    return this;
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Always takes the whole span count (for example 2 of 2), so the carousel fills a full row in
    // a grid parent.
    return totalSpanCount;
  }

  @Override
  protected int getViewType() {
    return 0;
  }

  @Override
  public ChannelCarousel buildView(@NonNull ViewGroup parent) {
    ChannelCarousel carousel = new ChannelCarousel(parent.getContext());
    // Fills the parent's width, and the height follows the carousel's content.
    carousel.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return carousel;
  }

  @Override
  public void bind(ChannelCarousel object, @NonNull EpoxyModel<?> other) {
    // With no previous model of this class there is nothing to diff against, so the full bind
    // applies every property.
    if (!(other instanceof ChannelCarouselModel)) {
      bind(object);
      return;
    }
    ChannelCarouselModel that = (ChannelCarouselModel) other;
    super.bind(object);
    // Padding precedence is res, then dp, then the Padding object, and each setter runs only when
    // its value differs from the previous model's.
    if (setFlags.get(3)) { {
      int paddingRes = this.paddingRes_Int;
      if (paddingRes != that.paddingRes_Int) {
        object.setPaddingRes(paddingRes_Int);
      }}
    } else if (setFlags.get(4)) { {
      int paddingDp = this.paddingDp_Int;
      if (paddingDp != that.paddingDp_Int) {
        object.setPaddingDp(paddingDp_Int);
      }}
    } else if (setFlags.get(5)) { {
      // If the previous model also used a Padding object, equals decides; if not, the view last
      // got padding from another source, so the object is always applied.
      if (that.setFlags.get(5)) {
        if ((padding_Padding != null) ? !padding_Padding.equals(that.padding_Padding) : that.padding_Padding != null) {
          object.setPadding(padding_Padding);
        }
      } else {
        object.setPadding(padding_Padding);
      }}
    } else if (that.setFlags.get(3) || that.setFlags.get(4) || that.setFlags.get(5)) { {
      object.setPaddingDp(paddingDp_Int);
    }}
    boolean hasFixedSize = this.hasFixedSize_Boolean;
    // hasFixedSize has no flag bit, so it is compared directly and reaches the view only when it
    // changed.
    if (hasFixedSize != that.hasFixedSize_Boolean) {
      object.setHasFixedSize(hasFixedSize_Boolean);
    }
    // Same scheme as padding: the flagged one of visible count or prefetch count is sent only on
    // change, and if neither is flagged but the previous model flagged one, the default visible
    // count of 0 is sent.
    if (setFlags.get(1)) { {
      if (Float.compare(that.numViewsToShowOnScreen_Float, numViewsToShowOnScreen_Float) != 0) {
        object.setNumViewsToShowOnScreen(numViewsToShowOnScreen_Float);
      }}
    } else if (setFlags.get(2)) { {
      int initialPrefetchItemCount = this.initialPrefetchItemCount_Int;
      if (initialPrefetchItemCount != that.initialPrefetchItemCount_Int) {
        object.setInitialPrefetchItemCount(initialPrefetchItemCount_Int);
      }}
    } else if (that.setFlags.get(1) || that.setFlags.get(2)) { {
      object.setNumViewsToShowOnScreen(numViewsToShowOnScreen_Float);
    }}
    List<? extends EpoxyModel<?>> models = this.models_List;
    // List.equals compares element by element, so a new list holding equal models skips setModels.
    if ((models != null) ? !models.equals(that.models_List) : that.models_List != null) {
      object.setModels(models_List);
    }
  }

  @Override
  public void bind(ChannelCarousel view) {
    super.bind(view);
    // Applies every property without comparing, using the same precedence and defaults as the
    // diffing bind.
    if (setFlags.get(3)) { {
      view.setPaddingRes(paddingRes_Int);
    }} else if (setFlags.get(4)) { {
      view.setPaddingDp(paddingDp_Int);
    }} else if (setFlags.get(5)) { {
      view.setPadding(padding_Padding);
    }} else { {
      view.setPaddingDp(paddingDp_Int);
    }}
    view.setHasFixedSize(hasFixedSize_Boolean);
    if (setFlags.get(1)) { {
      view.setNumViewsToShowOnScreen(numViewsToShowOnScreen_Float);
    }} else if (setFlags.get(2)) { {
      view.setInitialPrefetchItemCount(initialPrefetchItemCount_Int);
    }} else { {
      view.setNumViewsToShowOnScreen(numViewsToShowOnScreen_Float);
    }}
    view.setModels(models_List);
  }

  @Override
  public void unbind(ChannelCarousel object) {
    super.unbind(object);
    // The listener is notified before clear, so it still sees the carousel in its bound state.
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
    object.clear();
  }

  @Override
  public boolean shouldSaveViewState() {
    // Asks Epoxy to save and restore this carousel's view state, such as its scroll position,
    // across recycling.
    return true;
  }

  @Override
  public void handlePostBind(final ChannelCarousel object, int position) {
    // The bound listener runs before the check, so a listener that changes the model is caught
    // right after it.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final ChannelCarousel object, final int position) {
    // Catches setters that were called after addTo but before this model was bound.
    this.validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public ChannelCarouselModel reset() {
    // Returns every field to its declared initial value, including paddingDp -1, and clears every
    // flag, so a reused model starts out as if new.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onVisibilityChangedListener_epoxyGeneratedModel = null;
    setFlags.clear();
    hasFixedSize_Boolean = false;
    numViewsToShowOnScreen_Float = 0F;
    initialPrefetchItemCount_Int = 0;
    paddingRes_Int = 0;
    paddingDp_Int = -1;
    padding_Padding = null;
    models_List = null;
    super.reset();
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState,
      ChannelCarousel carousel) {
    // The model's own listener hears the change before the base class handles it.
    if (onVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, carousel, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, carousel);
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, ChannelCarousel carousel) {
    if (onVisibilityChangedListener_epoxyGeneratedModel != null) {
      onVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, carousel, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, carousel);
  }

  @SuppressWarnings("unchecked")
  public ChannelCarouselModel numViewsToShowOnScreen(float numViewsToShowOnScreen) {
    // Choosing a visible count drops any prefetch count: bit 2 is cleared and the count is zeroed,
    // so the binds never see both.
    setFlags.set(1);
    setFlags.clear(2);
    initialPrefetchItemCount_Int = 0;
    // onMutation lets EpoxyModel reject changes to a model that was already added to a controller,
    // and it runs before the new value is stored.
    onMutation();
    numViewsToShowOnScreen_Float = numViewsToShowOnScreen;
    return this;
  }

  @SuppressWarnings("unchecked")
  public ChannelCarouselModel padding(Carousel.Padding padding) {
    // A Padding object replaces the res and dp sources: their bits are cleared and their values
    // reset to 0 and -1. A null argument is stored as given.
    setFlags.set(5);
    setFlags.clear(3);
    paddingRes_Int = 0;
    setFlags.clear(4);
    paddingDp_Int = -1;
    onMutation();
    this.padding_Padding = padding;
    return this;
  }

  @SuppressWarnings("unchecked")
  public ChannelCarouselModel models(@NonNull List<? extends EpoxyModel<?>> models) {
    // Checked at runtime as well as by the annotation, and an empty list passes.
    if (models == null) {
      throw new IllegalArgumentException("models cannot be null");
    }
    setFlags.set(6);
    onMutation();
    models_List = models;
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof ChannelCarouselModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    ChannelCarouselModel that = (ChannelCarouselModel) o;
    // Listeners count only by presence and setFlags takes no part, so two models that differ only
    // in listener instance compare equal.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onVisibilityStateChangedListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onVisibilityChangedListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if (hasFixedSize_Boolean != that.hasFixedSize_Boolean) {
      return false;
    }
    // Float.compare treats 0.0f and -0.0f as different and treats NaN as equal to itself.
    if (Float.compare(that.numViewsToShowOnScreen_Float, numViewsToShowOnScreen_Float) != 0) {
      return false;
    }
    if (initialPrefetchItemCount_Int != that.initialPrefetchItemCount_Int) {
      return false;
    }
    if (paddingRes_Int != that.paddingRes_Int) {
      return false;
    }
    if (paddingDp_Int != that.paddingDp_Int) {
      return false;
    }
    if ((padding_Padding != null) ? !padding_Padding.equals(that.padding_Padding) : that.padding_Padding != null) {
      return false;
    }
    if ((models_List != null) ? !models_List.equals(that.models_List) : that.models_List != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (hasFixedSize_Boolean ? 1 : 0);
    // 0.0f and -0.0f both contribute 0 here, which is allowed even though equals tells them apart.
    result = 31 * result + (numViewsToShowOnScreen_Float != 0.0f ? Float.floatToIntBits(numViewsToShowOnScreen_Float) : 0);
    result = 31 * result + initialPrefetchItemCount_Int;
    result = 31 * result + paddingRes_Int;
    result = 31 * result + paddingDp_Int;
    result = 31 * result + (padding_Padding != null ? padding_Padding.hashCode() : 0);
    result = 31 * result + (models_List != null ? models_List.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Leaves out the listeners and flags and appends the base model's description.
    return "ChannelCarouselModel_{"
        + "hasFixedSize_Boolean=" + hasFixedSize_Boolean
        + ", numViewsToShowOnScreen_Float=" + numViewsToShowOnScreen_Float
        + ", initialPrefetchItemCount_Int=" + initialPrefetchItemCount_Int
        + ", paddingRes_Int=" + paddingRes_Int
        + ", paddingDp_Int=" + paddingDp_Int
        + ", padding_Padding=" + padding_Padding
        + ", models_List=" + models_List
        + "}"
        + super.toString();
  }

}
