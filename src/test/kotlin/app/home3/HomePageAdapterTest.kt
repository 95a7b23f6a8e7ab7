package app.home3

import android.content.Context
import android.view.View
import androidx.appcompat.view.ContextThemeWrapper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.analytics.util.MediaComponent
import app.imaging.ImageLoader
import com.zalrador.evacustomer.common.data.dto.peltedor.StoryData
import com.zalrador.evacustomer.common.data.dto.wcms.HomePageResponse
import java.lang.reflect.Proxy
import listeners.HomePageListener
import listeners.SearchListener
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import scrollstate.ScrollStateHolder

/** Each floor the home page loads gets, for its view type, the holder its bind branch takes. */
@RunWith(RobolectricTestRunner::class)
class HomePageAdapterTest {
    private val context: Context = ContextThemeWrapper(ApplicationProvider.getApplicationContext(), com.zalrador.evacustomer.R.style.AppTheme)

    private inline fun <reified T> listener(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, _, _ -> null } as T

    private fun newAdapter() = HomePageAdapter(context, ImageLoader.with(context), listener<SearchListener>(), listener<HomePageListener>(),
        MediaComponent.getOrCreate(null), listener<HomePageAdapter.OnItemClickListener>(), onAction = {})
        .apply { setScrollStateHolder(ScrollStateHolder()) }

    /** What a list observing the adapter is told, as "inserted/changed position count". */
    private fun HomePageAdapter.events() = mutableListOf<String>().also { events ->
        registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) { events += "inserted $positionStart $itemCount" }
            override fun onItemRangeChanged(positionStart: Int, itemCount: Int) { events += "changed $positionStart $itemCount" }
        })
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
        val holders = floors.indices.map { adapter.onCreateViewHolder(parent, adapter.getItemViewType(it)).javaClass.simpleName }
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
        adapter.removeEmptyPersoFloors()
        adapter.finishLoading()
        val events = adapter.events()
        adapter.refreshRecentlyViewed(arrayListOf(recentlyViewed(2)))
        assertEquals(2, adapter.itemCount)
        assertEquals(listOf("inserted 1 1", "changed 1 1"), events)
    }

    @Test
    fun storiesFloorGivenAHeadingShowsAgain() {
        val adapter = newAdapter()
        adapter.setStoryData(StoryData())
        val holder = adapter.onCreateViewHolder(RecyclerView(context).apply { layoutManager = LinearLayoutManager(context) }, 85)
        adapter.submitFloors(listOf(HomePageResponse.PeltedorFloor(heading = null)), "Member")
        adapter.onBindViewHolder(holder, 0)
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
        assertEquals(listOf("changed 0 1"), events)
    }
}
