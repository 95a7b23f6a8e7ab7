/*
 * Reports a main banner impression when a page is selected, with a fixed screen and source name.
 */
package app.home3

import androidx.viewpager2.widget.ViewPager2
import com.zalrador.evacustomer.common.data.dto.wcms.HomePageResponse

class MainBannerPageListener(
    private val banner: HomePageResponse.MainBanner,
    private val adapter: HomePageAdapter
) : ViewPager2.OnPageChangeCallback() {

    override fun onPageSelected(position: Int) {
        super.onPageSelected(position)
        // Positions are map keys, so a page already present in trackedViews is not reported again.
        if (!banner.trackedViews.containsKey(position)) {
            val screen = "mainBanner" // Static screen name
            adapter.trackFloorImpressions(
                trackedViews = banner.trackedViews,
                mainBannerCards = banner.mainBannerCards,
                screen = screen,
                source = screen,
                position = position
            )
        }
    }
}
