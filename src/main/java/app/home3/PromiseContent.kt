package app.home3

import androidx.compose.runtime.Composable
import com.zalrador.evacustomer.common.data.dto.wcms.HomePageResponse

/**
 * Renders a PromiseV2 floor; any other Floor subtype throws at the cast.
 */
class PromiseContent(private val floor: HomePageResponse.Floor) :
    FloorContent {

    @Composable
    override fun renderContent() {
        PromiseV2Floor(floor as HomePageResponse.PromiseV2)
    }
}
