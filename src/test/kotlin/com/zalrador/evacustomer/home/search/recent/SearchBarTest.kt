package com.zalrador.evacustomer.home.search.recent

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.res.ResourceIds
import app.search2.TrendingSearchAdapter
import com.zalrador.evacustomer.App
import com.zalrador.evacustomer.home.HomeActivity
import com.zalrador.evacustomer.home.HomeAnalytics
import com.zalrador.evacustomer.home.search.suggestion.SearchSuggestionAdapter
import com.zalrador.evacustomer.home.search.suggestion.SearchSuggestionFragment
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
 * The home search bar opens the search suggestion screen, which lists the trending searches (the
 * stand-in's four) through SearchSuggestionAdapter; a query the home page hands on
 * (ACTION_SEARCH_CLICK, as a search banner does) goes on to the search screen, which searches it
 * on Algolia and lists its hits.
 */
@RunWith(RobolectricTestRunner::class)
class SearchBarTest {

    @Before
    fun pauseFrames() = ShadowChoreographer.setPaused(true)

    private fun searchList(home: HomeActivity): RecyclerView? = home.supportFragmentManager.fragments
        .flatMap { (it as? NavHostFragment)?.childFragmentManager?.fragments.orEmpty() }
        .lastOrNull { it is RecentSearchFragment && it.isVisible }
        ?.view?.findViewById(ResourceIds.recyclerView)

    private fun suggestionList(home: HomeActivity): RecyclerView? = home.supportFragmentManager.fragments
        .flatMap { (it as? NavHostFragment)?.childFragmentManager?.fragments.orEmpty() }
        .lastOrNull { it is SearchSuggestionFragment && it.isVisible }
        ?.view?.findViewById(ResourceIds.recyclerView)

    private fun trending(view: View?): Int = when {
        view is RecyclerView && view.adapter is TrendingSearchAdapter -> view.adapter!!.itemCount
        view is ViewGroup -> (0 until view.childCount).sumOf { trending(view.getChildAt(it)) }
        else -> 0
    }

    @Test
    fun searchBarOpensTrendingSearchesAndAQueryListsItsHits() {
        Backend.start()
        val app = ApplicationProvider.getApplicationContext<App>()
        app.appPreferences.setSkippedLogin()
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        settle { home.supportFragmentManager.primaryNavigationFragment != null }

        home.findViewById<View>(ResourceIds.Ku)!!.performClick()
        settle { trending(suggestionList(home)) > 0 }
        assertTrue(suggestionList(home)?.adapter is SearchSuggestionAdapter)
        assertEquals(4, trending(suggestionList(home)))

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
