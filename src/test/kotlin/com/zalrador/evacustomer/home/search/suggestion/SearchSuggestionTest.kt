package com.zalrador.evacustomer.home.search.suggestion

import androidx.test.core.app.ApplicationProvider
import com.zalrador.evacustomer.App
import com.zalrador.evacustomer.home.HomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowChoreographer
import standin.Backend
import standin.RepositoryStart.Companion.settle

/**
 * On the suggestion screen, injected in HomeActivity, typed text is looked up on Algolia and the
 * products it matches are listed under the products header (at most six).
 */
@RunWith(RobolectricTestRunner::class)
class SearchSuggestionTest {

    @Before
    fun pauseFrames() = ShadowChoreographer.setPaused(true)

    @Test
    fun typedTextListsTheProductsAlgoliaServes() {
        Backend.start()
        val app = ApplicationProvider.getApplicationContext<App>()
        app.appPreferences.setSkippedLogin()
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        settle { home.supportFragmentManager.primaryNavigationFragment != null }
        val screen = SearchSuggestionFragment()
        home.supportFragmentManager.beginTransaction().add(android.R.id.content, screen).commitNow()

        // twelve unisex products in the stand-in's catalogue
        screen.getBinding()!!.inputField.setText("unisex")
        settle { (screen.getBinding()!!.recyclerView.adapter as? SuggestionAdapter)?.getProducts()?.isNotEmpty() == true }
        val adapter = screen.getBinding()!!.recyclerView.adapter as SuggestionAdapter

        assertEquals(6, adapter.getProducts().size)
        assertTrue(adapter.getProducts().none { it.productName.orEmpty().startsWith("Men") || it.productName.orEmpty().startsWith("Women") })
    }
}
