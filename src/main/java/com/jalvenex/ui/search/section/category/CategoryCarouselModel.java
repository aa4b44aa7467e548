package com.jalvenex.ui.search.section.category;

import com.airbnb.epoxy.CarouselModel_;

/**
 * The horizontal carousel of a search-home category section: Epoxy's carousel model, with the
 * (key, sequence) id form the search controller passes.
 */
public class CategoryCarouselModel extends CarouselModel_ {

    public CategoryCarouselModel id(CharSequence key, int sequence) {
        super.id(key, (long) sequence);
        return this;
    }
}
