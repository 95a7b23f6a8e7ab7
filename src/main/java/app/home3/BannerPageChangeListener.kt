/*
 * Runs a category banner pager's auto-scroll and impression tracking. On each scroll it pauses
 * auto-scroll in the adapter once any banner has a video flag. When a page comes to rest at a new
 * position, it reports a floor impression. Each page selection cancels the holder's auto-scroll
 * task on the shared handler and, unless paused, posts it again after the interval.
 */
package app.home3

import android.os.Handler
import androidx.viewpager2.widget.ViewPager2
import app.analytics.util.AppUtils
import com.zalrador.evacustomer.common.data.dto.cart.Analytics
import com.zalrador.evacustomer.common.data.dto.wcms.HomePageResponse
import kotlin.jvm.internal.Ref

class BannerPageChangeListener(
    private val handler: Handler,
    private val holder: BannerViewHolder,
    private val adapter: HomePageAdapter,
    private val interval: Ref.LongRef,
    private val banners: List<*>,
    private val floor: HomePageResponse.CategoryBannerFloor,
    private val currentFloor: HomePageResponse.CategoryBannerFloor
) : ViewPager2.OnPageChangeCallback() {

    /**
     * Starts at -1 so the first page to settle, even position 0, counts as new.
     */
    private var lastTrackedPosition = -1

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        super.onPageScrolled(position, positionOffset, positionOffsetPixels)
        // True only when the flag list is non-empty and holds a non-null entry; this class sets
        // the pause but never clears it.
        if (!adapter.isAutoScrollPaused && !AppUtils.getVideoBannerFlags(banners).isNullOrEmpty() &&
            AppUtils.getVideoBannerFlags(banners)?.any { it != null } == true
        ) {
            adapter.isAutoScrollPaused = true
        }
        // An offset of 0 means the page has fully settled: a swipe from 0 to 1 tracks once at 1,
        // and repeated settled callbacks at 1 are skipped.
        if (positionOffset == 0f && position != lastTrackedPosition) {
            val analytics = Analytics(
                floorId = floor.id
            )
            adapter.trackFloorImpressions(
                trackedViews = currentFloor.trackedViews,
                screen = floor.floorHeading ?: "categoryBannerfloorHomePage",
                currentFloor = currentFloor,
                source = "categoryBannerfloorHomePage",
                analytics = analytics,
                position = position
            )
            lastTrackedPosition = position
        }
    }

    override fun onPageSelected(position: Int) {
        super.onPageSelected(position)
        // Removing first keeps a manual swipe from leaving two pending tasks.
        handler.removeCallbacks(holder.autoScrollTask)
        if (!adapter.isAutoScrollPaused) {
            // The interval is held in seconds and read from the Ref on each call, so 5 gives a
            // 5000 ms delay.
            handler.postDelayed(holder.autoScrollTask, interval.element * 1000)
        }
    }

}
