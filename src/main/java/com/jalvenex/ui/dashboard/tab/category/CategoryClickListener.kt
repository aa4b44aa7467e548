/*
 * Contract through which the category grid reports a tapped category to its host.
 */
package com.jalvenex.ui.dashboard.tab.category

import com.jalvenex.data.db.entity.Category

interface CategoryClickListener {
    fun onCategoryClicked(category: Category)
}
