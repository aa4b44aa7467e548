/*
 * Click handler that opens the categories screen for one show-details category. It navigates from
 * the given fragment's nav controller and passes the category's slug as the destination argument.
 */
package com.jalvenex.ui.showdetails

import android.view.View
import com.jalvenex.data.remote.NetworkShowDetailsCategory
import com.jalvenex.data.remote.ShowDetailsResponse
import com.jalvenex.ui.categories.CategoriesFragmentDirections
import androidx.navigation.fragment.findNavController

class CategoryClickListener(
    private val category: NetworkShowDetailsCategory,
    private val fragment: ShowDetailsFragment,
    response: ShowDetailsResponse
) : View.OnClickListener {

    override fun onClick(view: View) {
        val slug = category.uniqueSlug
        // A null slug makes the click do nothing.
        if (slug != null) {
            fragment.findNavController().navigate(
                CategoriesFragmentDirections.actionCategoriesFragment(
                    slug
                )
            )
        }
    }
}
