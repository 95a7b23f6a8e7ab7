/*
 * Renders a dual-card floor and sends text taps to a listener holding this floor's adapter
 * position; a non-DualCardFloor throws at the cast.
 */
package app.home3

import androidx.compose.runtime.Composable
import com.zalrador.evacustomer.common.data.dto.wcms.HomePageResponse

class DualCardContent(
    private val floor: HomePageResponse.Floor,
    private val adapter: HomePageAdapter,
    private val position: Int
) :
    FloorContent {

    @Composable
    override fun renderContent() {
        DualCardFloorView(
            floor = floor as HomePageResponse.DualCardFloor,
            listener = DualCardPolicyClickListener(adapter, position)
        )
    }
}
