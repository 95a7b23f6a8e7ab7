/*
 * Reports personalised recommendation impressions once the holder's list stops scrolling. The
 * payload is tagged with the shopping tool type and the floor name.
 */
package app.home3

import androidx.recyclerview.widget.RecyclerView
import app.home3.HomePageAdapter.PersoRecoHolder
import com.zalrador.evacustomer.common.data.dto.cart.Analytics
import com.zalrador.evacustomer.common.data.dto.wcms.HomePageResponse

class PersoRecoScrollListener(
    private val holder: PersoRecoHolder,
    private val floor: HomePageResponse.PersoZalteRix,
    private val adapter: HomePageAdapter
) : RecyclerView.OnScrollListener() {

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            // Reads the carousel from the holder's binding, not from the recyclerView argument of
            // the callback.
            val carousel = holder.binding.recyclerView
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
