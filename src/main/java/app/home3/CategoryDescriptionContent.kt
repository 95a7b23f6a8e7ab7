/*
 * Renders a category-description floor; any other Floor subtype throws ClassCastException at the
 * cast.
 */
package app.home3

import androidx.compose.runtime.Composable
import com.zalrador.evacustomer.common.data.dto.wcms.HomePageResponse

class CategoryDescriptionContent(
    private val floor: HomePageResponse.Floor,
) : FloorContent {

    @Composable
    override fun renderContent() {
        CategoryDescriptionView(floor as HomePageResponse.CategoryDescription)
    }
}
