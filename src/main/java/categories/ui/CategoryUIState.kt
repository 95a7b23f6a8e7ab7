/*
 * Immutable state for the category screen: the loaded categories plus a flag that is set when
 * loading fails.
 */
package categories.ui

import com.zalrador.evacustomer.home.categories.CategoryDataInfo

data class CategoryUIState(
    val categoryList: ArrayList<CategoryDataInfo> = ArrayList(),
    val isError: Boolean = false,
)
