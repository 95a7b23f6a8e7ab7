/*
 * Reports impressions for the scrollable shop-by-category component once its carousel stops
 * scrolling. It passes the component's tracked views and image cards.
 */
package app.home3

import androidx.recyclerview.widget.RecyclerView
import com.zalrador.evacustomer.common.data.dto.wcms.HomePageResponse

class ShopByCategoryScrollListener(
    private val adapter: HomePageAdapter,
    private val carousel: RecyclerView,
    private val component: HomePageResponse.ShopByCategoryScrollableComponent
) : RecyclerView.OnScrollListener() {

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        // Tracking only on idle gives one report per fling; a null heading falls back to the fixed
        // content name.
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            adapter.trackImpressions(
                carousel,
                floorPosition = component.trackedViews,
                bannerCards = component.categoryImageCards,
                sectionName = component.floorHeading ?: "shopByCategoryScrollv2",
                contentName = "shopByCategoryScrollv2"
            )
        }
    }
}
