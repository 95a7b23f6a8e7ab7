/*
 * Reports mini banner impressions for a carousel once scrolling stops. It passes the banner's
 * tracked views and cards to the adapter.
 */
package app.home3

import androidx.recyclerview.widget.RecyclerView
import com.zalrador.evacustomer.common.data.dto.wcms.HomePageResponse

class MiniBannerScrollListener(
    private val adapter: HomePageAdapter,
    private val carousel: RecyclerView,
    private val miniBanner: HomePageResponse.MiniBanner
) : RecyclerView.OnScrollListener() {

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        // Tracking only on idle gives one report per fling; a null heading falls back to the fixed
        // content name.
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            adapter.trackImpressions(
                carousel,
                floorPosition = miniBanner.trackedViews,
                bannerCards = miniBanner.miniBannerCards,
                sectionName = miniBanner.floorHeading ?: "miniBanner",
                contentName = "miniBanner"
            )
        }
    }
}
