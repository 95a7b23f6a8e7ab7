package app.home3

import androidx.recyclerview.widget.RecyclerView
import com.zalrador.evacustomer.common.data.dto.cart.Analytics
import com.zalrador.evacustomer.common.data.dto.wcms.HomePageResponse

/**
 * Same tracking as PersoRecoScrollListener, but bound to the PersoRecoHolderV2 layout.
 */
class PersoRecoScrollListenerV2(
    private val holder: PersoRecoHolderV2,
    private val floor: HomePageResponse.PersoZalteRix,
    private val adapter: HomePageAdapter
) : RecyclerView.OnScrollListener() {

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            // Uses the holder's carousel rather than the callback argument for visibility checks.
            val carousel = holder.binding.carousel
            // Empty heading when the floor has no name; the screen falls back to a fixed name
            // instead.
            val analytics = Analytics(
                shoppingToolType = "Perso-Reco",
                shoppingToolValue = floor.floorName ?: ""
            )
            adapter.trackFloorImpressions(
                recyclerView = carousel,
                trackedViews = floor.trackedViews,
                modelCards = floor.modelCards,
                screen = floor.floorName ?: "persoZalteRix",
                source = "persoZalteRix",
                analytics = analytics
            )
        }
    }
}
