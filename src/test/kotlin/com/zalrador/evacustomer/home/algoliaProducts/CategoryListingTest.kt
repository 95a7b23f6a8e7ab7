package com.zalrador.evacustomer.home.algoliaProducts

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import android.view.View
import app.sort.GenderFilterDialog
import app.ui.binding.FormBinding
import app.ui.binding.LottieListBinding2
import app.ui.binding.ProductDetailBinding3
import com.zalrador.evacustomer.App
import com.zalrador.evacustomer.R
import com.zalrador.evacustomer.home.HomeActivity
import com.zalrador.evacustomer.home.HomeAnalytics
import com.zalrador.evacustomer.home.filter.FilterFragment
import com.zalrador.evacustomer.splash.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowChoreographer
import standin.Backend
import standin.RepositoryStart.Companion.settle

/**
 * A category tile's NAVIGATE_ALGOLIA_PRODUCTS (its id in extra_cat_id) lists the category's
 * products from the category index; a sort option the sort dialog posts re-lists them in its
 * order, the filter screen offers values under each facet it lists (none empty), and the gender
 * button offers the genders the listing holds.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CategoryListingTest {

    @Before
    fun pauseFrames() = ShadowChoreographer.setPaused(true)

    private fun shown(home: HomeActivity): Fragment? = home.supportFragmentManager.fragments
        .flatMap { (it as? NavHostFragment)?.childFragmentManager?.fragments.orEmpty() }
        .lastOrNull { it.isVisible }

    private fun products(home: HomeActivity): List<String> = ((shown(home) as? AlgoliaProductsFragment)?.view
        ?.let { ProductDetailBinding3.bind(it).imageList.adapter } as? ProductsAdapter)
        ?.getItems().orEmpty().filter { it.modelId != null }.map { it.productName.orEmpty() }

    private fun open(home: HomeActivity, category: String) {
        HomeAnalytics.getInstance().post(HomeAnalytics.HomeEvent("NAVIGATE_ALGOLIA_PRODUCTS", Bundle().apply { putString("extra_cat_id", category) }))
        settle { products(home).isNotEmpty() }
    }

    @Test
    fun categoryListsItsProductsSortedAndByGender() {
        Backend.start()
        val app = ApplicationProvider.getApplicationContext<App>()
        app.appPreferences.setSkippedLogin()
        // From the launcher: the splash loads the app settings (e.g. algolia_filters_android), then routes to home.
        Robolectric.buildActivity(SplashActivity::class.java, Intent(app, SplashActivity::class.java)).setup()
        settle { shadowOf(app).peekNextStartedActivity() != null }
        val home = Robolectric.buildActivity(HomeActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        settle { home.supportFragmentManager.primaryNavigationFragment != null }

        // Running (10): its five products, none whose model code merely holds "10".
        open(home, "10")
        assertEquals(setOf("Men's Running Shoes", "Women's Running Shoes", "Men's Running T-Shirt Dry",
            "Women's Running Shorts", "Running Cap"), products(home).toSet())

        // Price (low -> high), as the sort dialog posts its second option.
        HomeAnalytics.getInstance().post(HomeAnalytics.HomeEvent("SORT_SELECTED",
            Bundle().apply { putString("extra_sort_option_selected", home.getString(R.string.sortOptionSecond)) }))
        settle { products(home).firstOrNull() == "Running Cap" }
        assertEquals(listOf("Running Cap", "Men's Running T-Shirt Dry", "Women's Running Shorts"), products(home).take(3))

        // The gender button lists the listing's genders: men, women and unisex.
        val listing = shown(home) as AlgoliaProductsFragment
        ProductDetailBinding3.bind(listing.requireView()).detailSection.performClick()
        fun genders() = (listing.childFragmentManager.fragments.lastOrNull() as? GenderFilterDialog)?.view
            ?.let { LottieListBinding2.bind(it).recyclerView.adapter?.itemCount } ?: 0
        settle { genders() > 0 }
        assertEquals(3, genders())

        // Cycling (30): its five products.
        home.onBackPressedDispatcher.onBackPressed()
        open(home, "30")
        settle { products(home).size == 5 && "Hybrid Bike" in products(home) }
        assertEquals(5, products(home).size)
        assertEquals(true, "Hybrid Bike" in products(home))

        // The filter button opens the filter screen: each facet it lists offers values.
        ProductDetailBinding3.bind(shown(home)!!.requireView()).priceSection.performClick()
        fun facets() = (shown(home) as? FilterFragment)?.view?.let { FormBinding.bind(it) }
        settle { (facets()?.firstList?.adapter?.itemCount ?: 0) > 0 }
        val filter = facets()!!
        for (i in 0 until filter.firstList.adapter!!.itemCount) {
            filter.root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
            filter.root.layout(0, 0, 1080, 2000)
            val row = filter.firstList.getChildAt(i)
            row.performClick()
            settle { (filter.secondList.adapter?.itemCount ?: 0) > 0 }
            assertTrue("facet ${(row as? android.widget.TextView)?.text ?: i} has no values", (filter.secondList.adapter?.itemCount ?: 0) > 0)
        }
    }
}
