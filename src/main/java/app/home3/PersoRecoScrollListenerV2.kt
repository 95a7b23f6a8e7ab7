/*
 * Reports personalised recommendation impressions once the V2 holder's list stops scrolling. The
 * payload is tagged with the shopping tool type and the floor name.
 */
package app.home3

import androidx.recyclerview.widget.RecyclerView
import app.home3.HomePageAdapter.PersoRecoHolderV2
import com.zalrador.evacustomer.common.data.dto.cart.Analytics
import com.zalrador.evacustomer.common.data.dto.wcms.HomePageResponse

class PersoRecoScrollListenerV2(
    private val holder: PersoRecoHolderV2,
    private val floor: HomePageResponse.PersoZalteRix,
    private val adapter: HomePageAdapter
) : RecyclerView.OnScrollListener() {

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            // Reads the carousel from the V2 binding's recyclerList, not from the callback's
            // recyclerView argument.
            val carousel = holder.binding.recyclerList
            // A null floor name becomes an empty tool value here but a fixed section name below.
            val analytics = Analytics(
                shoppingToolType = "Perso-Reco",
                shoppingToolValue = floor.floorName ?: ""
            )
            adapter.trackImpressions(
                recyclerView = carousel,
                floorPosition = floor.trackedViews,
                cmsBanners = floor.modelCards,
                sectionName = floor.floorName ?: "persoZalteRix",
                contentName = "persoZalteRix",
                analytics = analytics
            )
        }
    }
}
