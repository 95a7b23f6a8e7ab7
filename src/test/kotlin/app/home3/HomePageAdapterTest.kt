package app.home3

import android.content.Context
import androidx.appcompat.view.ContextThemeWrapper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.analytics.util.MediaComponent
import app.imaging.ImageLoader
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

    @Test
    fun floorsGetTheHolderTheirBindTakes() {
        val adapter = HomePageAdapter(context, ImageLoader.with(context), listener<SearchListener>(), listener<HomePageListener>(),
            MediaComponent.getOrCreate(null), listener<HomePageAdapter.OnItemClickListener>(), onAction = {})
        adapter.setScrollStateHolder(ScrollStateHolder())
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
}
