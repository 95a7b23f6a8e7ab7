/*
 * Builds HomePageAdapter with its listener interfaces turned into proxies that do nothing. Each
 * test drives the adapter through submitFloors, either directly or inside a RecyclerView measured
 * and laid out at 1080 by 2000. Helpers record what the adapter tells its data observers, find the
 * banner pager in the view tree, and subscribe to MediaComponent's subject to catch impressions.
 * Time moves by idling the main looper for a span. In one test it moves instead through a
 * TestScheduler put in as the computation scheduler, which is reset afterwards.
 */
package app.home3

import android.content.Context
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.view.ContextThemeWrapper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.viewpager2.widget.ViewPager2
import app.analytics.util.MediaComponent
import app.imaging.ImageLoader
import com.zalrador.evacustomer.common.data.dto.ImpressionModel
import com.zalrador.evacustomer.common.data.dto.peltedor.StoryData
import com.zalrador.evacustomer.common.data.dto.wcms.HomePageResponse
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.TestScheduler
import io.reactivex.subjects.Subject
import java.time.Duration
import java.util.concurrent.TimeUnit
import java.lang.reflect.Proxy
import listeners.HomePageListener
import listeners.SearchListener
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import scrollstate.ScrollStateHolder

/**
 * Each floor the home page loads gets, for its view type, the holder its bind branch takes; its banners turn on their
 * timers, and a rebound floor reports each impression once.
 */
@RunWith(RobolectricTestRunner::class)
class HomePageAdapterTest {
    /**
     * Wraps the application context in AppTheme so the inflated floor layouts can resolve their
     * theme attributes.
     */
    private val context: Context = ContextThemeWrapper(ApplicationProvider.getApplicationContext(), com.zalrador.evacustomer.R.style.AppTheme)

    /**
     * Every call on the proxy returns null, so these listeners react to nothing the adapter sends
     * them.
     */
    private inline fun <reified T> listener(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, _, _ -> null } as T

    /**
     * The scroll state holder is set right after construction, before any list binds the adapter.
     */
    private fun newAdapter() = HomePageAdapter(context, ImageLoader.with(context), listener<SearchListener>(), listener<HomePageListener>(),
        MediaComponent.getOrCreate(null), listener<HomePageAdapter.OnItemClickListener>(), onAction = {})
        .apply { setScrollStateHolder(ScrollStateHolder()) }

    /** What a list observing the adapter is told, as "inserted/changed position count". */
    private fun HomePageAdapter.events() = mutableListOf<String>().also { events ->
        registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            // Only inserts and changes are recorded. Removals and moves leave no entry.
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) { events += "inserted $positionStart $itemCount" }
            override fun onItemRangeChanged(positionStart: Int, itemCount: Int) { events += "changed $positionStart $itemCount" }
        })
    }

    /** The home list showing [floors]; shown again with other floors of the same names, each holder is bound again. */
    private fun show(list: RecyclerView, vararg floors: HomePageResponse.Floor) = list.apply {
        (adapter as HomePageAdapter).submitFloors(floors.toList(), "Member")
        // A fixed 1080 by 2000 measure and layout makes the list create and bind holders for the
        // floors that fit, without a window.
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 2000)
    }

    private fun home(vararg floors: HomePageResponse.Floor) = show(RecyclerView(context).apply {
        // With itemAnimator set to null, changes take effect at once rather than across an
        // animation.
        layoutManager = LinearLayoutManager(context); itemAnimator = null; adapter = newAdapter()
    }, *floors)

    /**
     * Walks depth-first, giving the view and then all of its descendants. A view that isn't a
     * ViewGroup yields only itself.
     */
    private fun all(view: View): List<View> = listOf(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { all(g.getChildAt(it)) } } ?: emptyList())

    /** The banner pager showing pages (the banner layout also holds an unused one). */
    private fun pager(view: View) = all(view).filterIsInstance<ViewPager2>().single { it.adapter != null }

    /** The impressions the home page's tracker is handed from now on. */
    @Suppress("UNCHECKED_CAST")
    private fun impressions(): MutableList<ImpressionModel> = mutableListOf<ImpressionModel>().also { seen ->
        val subject = MediaComponent::class.java.getDeclaredField("subject").apply { isAccessible = true }.get(MediaComponent.getOrCreate(null))
        (subject as Subject<ImpressionModel>).subscribe { seen.add(it) }
        // Everything the subject sends from here on is collected. clear drops anything delivered
        // while subscribing, so only later impressions count.
        seen.clear()
    }

    /**
     * Runs the main-looper tasks due within ms milliseconds. idle(0) runs only what is already
     * due.
     */
    private fun idle(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /**
     * Each banner card is given only a name.
     */
    private fun banner(vararg cards: String) = HomePageResponse.MainBanner(ArrayList(cards.map { HomePageResponse.BannerCard(name = it) }))

    @Test
    fun bannerTimersEndWhenTheHomeListLetsGoOfItsAdapter() {
        val clock = TestScheduler()
        // Every computation-scheduler task now waits on clock, so the banner timers advance only
        // when the test moves it.
        RxJavaPlugins.setComputationSchedulerHandler { clock }
        try {
            val list = home(banner("Shoes", "Bikes"))
            val pager = pager(list)
            // Six seconds on the clock, then idling the looper to deliver the tick, move the pager
            // from page 0 to page 1.
            clock.advanceTimeBy(6, TimeUnit.SECONDS); idle(0)
            assertEquals(1, pager.currentItem)
            // the page's view goes (find 84): its banner no longer turns
            list.adapter = null
            clock.advanceTimeBy(6, TimeUnit.SECONDS); idle(0)
            // Another six seconds after the adapter is detached leave the pager on page 1.
            assertEquals(1, pager.currentItem)
        } finally {
            // Reset in finally, so later tests get the real schedulers even when an assert fails.
            RxJavaPlugins.reset()
        }
    }

    @Test
    fun reboundFloorsReportEachImpressionOnce() {
        val list = home(banner("Shoes", "Bikes"), HomePageResponse.ProductCarousal(null, null, "Best sellers", arrayListOf()))
        show(list, banner("Shoes", "Bikes", "Tents"), HomePageResponse.ProductCarousal(null, null, "Top picks", arrayListOf()))
        // Impressions are collected only after the second show, so both counts below come from the
        // rebound holders.
        val seen = impressions()
        // the next banner page shown is reported once (find 90)
        pager(list).currentItem = 1
        // One page change gives exactly one impression. A second impression here would mean the
        // earlier binding also reports.
        assertEquals(1, seen.size)
        // the carousel coming to rest is reported once (find 89)
        val carousel = (list.findViewHolderForAdapterPosition(1) as HomePageAdapter.ProductCarouselViewHolder).itemBinding.listRv
        carousel.smoothScrollBy(100, 0)
        carousel.stopScroll()
        // Stopping the scroll at once still counts as coming to rest, and the count goes from 1 to
        // 2.
        assertEquals(2, seen.size)
    }

    @Test
    fun categoryBannerTurnsAfterThreeSecondsStill() {
        val cards = arrayListOf(HomePageResponse.CategoryBannerCard(id = "a"), HomePageResponse.CategoryBannerCard(id = "b"))
        val pager = pager(home(HomePageResponse.CategoryBannerFloor(androidApp = true, categoryImageCards = cards)))
        idle(100)
        // After 100 ms the banner is still on page 0.
        assertEquals(0, pager.currentItem)
        // the delay is in seconds (find 92)
        idle(3000)
        // After 3100 ms in all, past the three-second delay, the pager has moved to page 1.
        assertEquals(1, pager.currentItem)
    }

    @Test
    fun floorsGetTheHolderTheirBindTakes() {
        val adapter = newAdapter()
        val floors = listOf(
            HomePageResponse.MainBanner(arrayListOf()),
            HomePageResponse.ShopByCategory("Shop by category", arrayListOf()),
            HomePageResponse.ProductCarousal(null, null, "Best sellers", arrayListOf()),
            HomePageResponse.OurPromise(null, null, arrayListOf()),
            HomePageResponse.PersoZalteRix(floorType = "recently_viewed"),
            HomePageResponse.PersoZalteRix(floorType = "sui_clearance")
        )
        adapter.submitFloors(floors, "Member")
        val parent = RecyclerView(context).apply { layoutManager = LinearLayoutManager(context) }
        // Each floor's view type is fed to onCreateViewHolder and the holder's simple class name
        // is taken, so the names line up with the floors.
        val holders = floors.indices.map { adapter.onCreateViewHolder(parent, adapter.getItemViewType(it)).javaClass.simpleName }
        // The two PersoZalteRix floors differ only in floorType yet get different holders, so
        // floorType decides their view type.
        assertEquals(listOf("MainBannerViewHolder", "ShopCategoryViewHolder", "ProductCarouselViewHolder", "PromiseViewHolder",
            "PersoRecoHolder", "PersoRecoHolderV2"), holders)
    }

    @Test
    fun recentlyViewedComingBackIsInsertedIntoTheList() {
        val adapter = newAdapter()
        val banner = HomePageResponse.MainBanner(arrayListOf()).apply { name = "banner" }
        fun recentlyViewed(cards: Int) = HomePageResponse.PersoZalteRix(floorType = "recently_viewed",
            modelCards = ArrayList(List(cards) { HomePageResponse.ModelCard() })).apply { name = "recent" }
        adapter.submitFloors(listOf(banner, recentlyViewed(0)), "Member")
        // The recently viewed floor starts with no cards. The observer is attached only after
        // these calls, so none of their events are recorded.
        adapter.removeEmptyPersoFloors()
        adapter.finishLoading()
        val events = adapter.events()
        adapter.refreshRecentlyViewed(arrayListOf(recentlyViewed(2)))
        assertEquals(2, adapter.itemCount)
        // Refreshing with two cards puts the floor back at position 1, taking the count from 1 to
        // 2. That is reported as an insert at 1 followed by a change at 1.
        assertEquals(listOf("inserted 1 1", "changed 1 1"), events)
    }

    @Test
    fun storiesFloorGivenAHeadingShowsAgain() {
        val adapter = newAdapter()
        adapter.setStoryData(StoryData())
        // The holder is created once for view type 85 and bound twice. The second bind must
        // therefore undo the hiding done by the first.
        val holder = adapter.onCreateViewHolder(RecyclerView(context).apply { layoutManager = LinearLayoutManager(context) }, 85)
        adapter.submitFloors(listOf(HomePageResponse.PeltedorFloor(heading = null)), "Member")
        adapter.onBindViewHolder(holder, 0)
        // With a null heading, the bind hides the holder's whole view.
        assertEquals(View.GONE, holder.itemView.visibility)
        adapter.submitFloors(listOf(HomePageResponse.PeltedorFloor(heading = "Stories")), "Member")
        adapter.onBindViewHolder(holder, 0)
        assertEquals(View.VISIBLE, holder.itemView.visibility)
    }

    @Test
    fun floorWithSameNameButNewDataIsRebound() {
        val adapter = newAdapter()
        adapter.submitFloors(listOf(HomePageResponse.ProductCarousal(null, null, "Best sellers", arrayListOf()).apply { name = "best" }), "Member")
        val events = adapter.events()
        adapter.submitFloors(listOf(HomePageResponse.ProductCarousal(null, null, "Top picks", arrayListOf()).apply { name = "best" }), "Member")
        // Same name with a new title gives one change at position 0, not a removal and an insert.
        assertEquals(listOf("changed 0 1"), events)
    }
}
