/*
 * Turns a list of categories into grid item models, one per entry, and forwards each item's taps
 * to the listener supplied at construction; a null list builds nothing.
 */
package com.jalvenex.ui.dashboard.tab.category

import com.jalvenex.data.db.entity.Category
import com.airbnb.epoxy.TypedEpoxyController

class CategoryGridController(private val callbacks: CategoryClickListener) :
    TypedEpoxyController<List<Category>>() {

    override fun buildModels(data: List<Category>?) {
        if (data == null) return

        data.forEachIndexed { index, cat ->
            CategoryGridItemModel_()
                .id("cat_tab-$index", cat.slug)
                .category(cat)
                .clickListener { model, _, _, _ ->
                    callbacks.onCategoryClicked(model.category)
                }
                .addTo(this)
        }
    }
}
