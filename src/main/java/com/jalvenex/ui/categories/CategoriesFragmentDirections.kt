/*
 * Gives callers in this package a NavDirections for the categories screen by delegating to the
 * global action in app.navigation. The private constructor means only the companion function is
 * used.
 */
package com.jalvenex.ui.categories

import androidx.navigation.NavDirections

class CategoriesFragmentDirections private constructor() {
    companion object {

        /**
         * Forwards to app.navigation.CategoriesFragmentDirections, passing the slug through unchanged.
         */
        fun actionCategoriesFragment(uniqueSlug: String): NavDirections {
            return app.navigation.CategoriesFragmentDirections.actionGlobalCategoriesFragment(uniqueSlug)
        }
    }
}
