/*
 * Reports shop-by-category impressions for a carousel once scrolling stops. It hands the adapter
 * the floor's tracked views and image cards.
 */
package app.home3

import androidx.recyclerview.widget.RecyclerView
import com.zalrador.evacustomer.common.data.dto.wcms.HomePageResponse

class CategoryScrollListener(
    private val adapter: HomePageAdapter,
    private val carousel: RecyclerView,
    private val category: HomePageResponse.ShopByCategory
) : RecyclerView.OnScrollListener() {

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        // Tracking only on idle gives one report per fling instead of one per scroll frame; a null
        // heading falls back to the fixed content name.
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            adapter.trackImpressions(
                carousel,
                floorPosition = category.trackedViews,
                bannerCards = category.categoryImageCards,
                sectionName = category.floorHeading ?: "shopByCategory",
                contentName = "shopByCategory"
            )
        }
    }
}
