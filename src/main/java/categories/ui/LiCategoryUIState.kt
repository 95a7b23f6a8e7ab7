/*
 * Category list plus a main category index that starts at 0 and is cleared back to 0.
 */
package categories.ui

import com.zalrador.evacustomer.home.categories.CategoryDataInfo

data class LiCategoryUIState(
    val categoryList: ArrayList<CategoryDataInfo> = ArrayList(),
    val isError: Boolean = false,
    val mainCategoryClick: Int = 0,
)
