/*
 * Turns a list of category shows into one Epoxy row model per show and hands row clicks back to
 * the owner through Callbacks. A null or empty list builds no rows.
 */
package com.jalvenex.ui.categories

import com.jalvenex.data.remote.NetworkCategoryShows
import com.airbnb.epoxy.TypedEpoxyController

class CategoryController(private val callbacks: CategoryController.Callbacks) : TypedEpoxyController<List<NetworkCategoryShows>?>() {

    override fun buildModels(shows: List<NetworkCategoryShows>?) {
        if (shows?.isNotEmpty() == true) {
            shows.map { show ->
                var categoryItemModel_ = CategoriesItemModel_()
                // The show's uniqueSlug serves as the model id, so Epoxy's diffing keeps the row
                // for a slug that is still in the next list.
                categoryItemModel_.id(show.uniqueSlug)
                categoryItemModel_.categoryItem(show)
                // The click reports the show held by the clicked model and its adapter position.
                categoryItemModel_.clickListener { model, _, _, position ->
                    callbacks.onCategoryClick(model.categoryItem, position)
                }
                categoryItemModel_.addIf(shows.isNotEmpty(), this)
            }
        }
    }

    interface Callbacks {
        fun onCategoryClick(show: NetworkCategoryShows, position: Int)
    }
}
