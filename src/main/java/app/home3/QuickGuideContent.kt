package app.home3

import androidx.compose.runtime.Composable
import com.zalrador.evacustomer.common.data.dto.wcms.HomePageResponse

/**
 * Renders a quick guide floor; any other Floor subtype throws ClassCastException at the cast.
 */
class QuickGuideContent(private val floor: HomePageResponse.Floor) :
    FloorContent {

    @Composable
    override fun renderContent() {
        QuickGuideFloorView(floor as HomePageResponse.QuickGuideFloor)
    }
}
