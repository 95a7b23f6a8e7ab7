package com.zalrador.evacustomer.home.search.recent

import android.os.Bundle
import android.os.Looper
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.res.ResourceIds
import com.zalrador.evacustomer.App
import com.zalrador.evacustomer.home.HomeActivity
import com.zalrador.evacustomer.home.HomeAnalytics
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import standin.Backend

/**
 * The home search bar opens the search screen, which lists the recent searches; a query the home
 * page hands on (ACTION_SEARCH_CLICK, as a search banner does) is searched on Algolia and its hits
 * are listed on that screen.
 */
@RunWith(RobolectricTestRunner::class)
class SearchBarTest {

    @Before
    fun pauseFrames() = ShadowChoreographer.setPaused(true)

    private fun settle(until: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (!until() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(50)
        }
    }

    private fun searchList(home: HomeActivity): RecyclerView? = home.supportFragmentManager.fragments
        .flatMap { (it as? NavHostFragment)?.childFragmentManager?.fragments.orEmpty() }
        .lastOrNull { it is RecentSearchFragment && it.isVisible }
        ?.view?.findViewById(ResourceIds.recyclerView)

    @Test
    fun searchBarOpensRecentSearchesAndAQueryListsItsHits() {
        Backend.start()
        val app = ApplicationProvider.getApplicationContext<App>()
        app.appPreferences.setSkippedLogin()
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        settle { home.supportFragmentManager.primaryNavigationFragment != null }

        home.findViewById<View>(ResourceIds.Ku)!!.performClick()
        settle { searchList(home)?.adapter is RecentSearchAdapter2 }
        assertTrue(searchList(home)?.adapter is RecentSearchAdapter2)

        HomeAnalytics.getInstance().post(HomeAnalytics.HomeEvent("ACTION_SEARCH_CLICK",
            Bundle().apply { putString("extra_search_query", "hiking"); putString("source", "HomePage") }))
        fun hits() = (searchList(home)?.adapter as? RecentSearchAdapter)?.getItemList().orEmpty()
        settle { hits().isNotEmpty() }
        assertTrue(hits().isNotEmpty())
        // the stand-in's five hiking products (names, or the sport, as Algolia's searchable attributes)
        assertEquals(5, hits().size)
        assertTrue(hits().any { it.productName == "Camping Tent 2 Person" })
    }
}
