/*
 * Builder view of CarouselModel's setters for models, padding and id; each setter returns the
 * builder, so calls can be chained.
 */
package app.like;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.Carousel;
import com.airbnb.epoxy.EpoxyModel;

import java.util.List;

public interface CarouselModelBuilder {
    @NonNull
    CarouselModelBuilder models(@NonNull List<? extends EpoxyModel<?>> models);

    @NonNull
    CarouselModelBuilder padding(Carousel.Padding padding);

    @NonNull
    CarouselModelBuilder id(@Nullable CharSequence key, long id);
}
