package app.home3

import androidx.recyclerview.widget.RecyclerView
import com.zalrador.evacustomer.common.data.dto.cart.Analytics
import com.zalrador.evacustomer.common.data.dto.wcms.HomePageResponse

/**
 * Tracks personalised recommendation card impressions once the carousel stops scrolling.
 */
class PersoRecoScrollListener(
    private val holder: PersoRecoHolder,
    private val floor: HomePageResponse.PersoZalteRix,
    private val adapter: HomePageAdapter
) : RecyclerView.OnScrollListener() {

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            // Tracks against the holder's carousel, not the recyclerView argument passed in.
            val carousel = holder.binding.carousel
            // A null floor name becomes an empty heading here but the default screen name below.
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
