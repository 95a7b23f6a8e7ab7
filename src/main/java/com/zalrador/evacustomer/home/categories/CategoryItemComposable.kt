/*
 * Renders one lazy-list row as a sublist category item, casting the untyped list entry to
 * CategoriesModel; the lazy scope goes unused.
 */
package com.zalrador.evacustomer.home.categories

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

class CategoryItemComposable(
    private val items: List<*>,
    private val onItemClick: (CategoriesModel) -> Unit
) {
    @Composable
    fun renderCategoryItem(scope: LazyItemScope, index: Int) {
        SublistCategoryItem(items[index] as CategoriesModel, onItemClick)
    }
}
