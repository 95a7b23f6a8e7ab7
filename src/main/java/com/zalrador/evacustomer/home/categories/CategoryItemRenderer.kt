/*
 * Renders one row of a lazy category list as a main subcategory item, marking it selected when its
 * position in the full category list matches the selected index.
 */
package com.zalrador.evacustomer.home.categories

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

class CategoryItemRenderer(
    private val items: List<CategoriesModel>,
    private val categoryUiState: CategoryViewModel.CategoryUIState?,
    private val categories: ArrayList<CategoriesModel>,
    private val selectedIndex: Int,
    private val onCategoryClick: (Int) -> Unit
) {
    @Composable
    fun renderItem(
        scope: LazyItemScope,
        index: Int
    ) {
        val model = items[index]
        // Nothing is drawn while no UI state is present.
        val uiState = categoryUiState ?: return
        MainSubCategoryItem(
            category = model,
            isSelected = categories.indexOf(model) == selectedIndex,
            onClick = CategoryClickAction(
                onCategoryClick,
                categories,
                model
            ),
            selectedIndex = index,
            categoryUISate = uiState
        )
    }
}
