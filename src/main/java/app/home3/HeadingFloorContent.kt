/*
 * Shows a floor's main heading title; any Floor that is not HeadingMainTitle throws at the cast.
 */
package app.home3

import androidx.compose.runtime.Composable
import com.zalrador.evacustomer.common.data.dto.wcms.HomePageResponse

class HeadingFloorContent(
    private val floor: HomePageResponse.Floor,
) : FloorContent {

    @Composable
    override fun renderContent() {
        ShowMainHeadingTitle(floor as HomePageResponse.HeadingMainTitle)
    }
}
