/*
 * Rebuilds the categories screen's navigation argument from a Bundle. A missing uniqueSlug key
 * gives an empty slug, while a key present with a null value throws IllegalArgumentException.
 */
package com.jalvenex.ui.categories

import android.os.Bundle
import androidx.navigation.NavArgs

data class CategoriesFragmentArgs(val uniqueSlug: String = "") : NavArgs {

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): CategoriesFragmentArgs {
            // The bundle's class loader is set before any value is read from it.
            bundle.classLoader = CategoriesFragmentArgs::class.java.classLoader
            val __uniqueSlug: String = if (bundle.containsKey("uniqueSlug")) {
                bundle.getString("uniqueSlug") ?: throw IllegalArgumentException("Argument \"uniqueSlug\" is marked as non-null but was passed a null value.")
            } else {
                ""
            }
            return CategoriesFragmentArgs(__uniqueSlug)
        }
    }
}
