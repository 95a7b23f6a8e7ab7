package com.zalrador.evacustomer.home.search.recent

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.viewpager2.widget.ViewPager2
import app.res.ResourceIds
import app.search2.TrendingSearchAdapter
import com.zalrador.evacustomer.App
import com.zalrador.evacustomer.common.data.dto.AlgoliaSearchResponse
import com.zalrador.evacustomer.common.data.dto.CategoryBanner
import com.zalrador.evacustomer.common.data.dto.WCMSCategoryDefaultBanner
import com.zalrador.evacustomer.home.HomeActivity
import com.zalrador.evacustomer.home.search.suggestion.SearchSuggestionAdapter
import com.zalrador.evacustomer.home.search.suggestion.SearchSuggestionFragment
import com.zalrador.evacustomer.home.search.suggestion.SuggestionAdapter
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
import standin.RepositoryStart.Companion.settle
import java.time.Duration

/**
 * The home search bar opens the search suggestion screen, which lists the trending searches (the
 * stand-in's four) through SearchSuggestionAdapter and, as text is typed, the suggestion index's
 * searches; the keyboard's search key goes on to the search screen, which searches the text on
 * Algolia and lists its hits (or, for none, recommendations); back on the suggestion screen the
 * search shows among the recent searches.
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

    private fun shown(home: HomeActivity): Fragment? = home.supportFragmentManager.fragments
        .flatMap { (it as? NavHostFragment)?.childFragmentManager?.fragments.orEmpty() }
        .lastOrNull { it.isVisible }

    private fun trending(view: View?): Int = when {
        view is RecyclerView && view.adapter is TrendingSearchAdapter -> view.adapter!!.itemCount
        view is ViewGroup -> (0 until view.childCount).sumOf { trending(view.getChildAt(it)) }
        else -> 0
    }

    @Test
    fun searchBarSuggestsAndItsSearchKeyListsTheHits() {
        Backend.start()
        val app = ApplicationProvider.getApplicationContext<App>()
        app.appPreferences.setSkippedLogin()
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        settle { home.supportFragmentManager.primaryNavigationFragment != null }

        home.findViewById<View>(ResourceIds.Ku)!!.performClick()
        settle { trending(suggestionList(home)) > 0 }
        assertTrue(suggestionList(home)?.adapter is SearchSuggestionAdapter)
        assertEquals(4, trending(suggestionList(home)))

        // Typed text lists the suggestion index's searches.
        val screen = shown(home) as SearchSuggestionFragment
        val field = screen.getBinding()!!.inputField
        field.setText("runn")
        fun suggestions() = (screen.getBinding()?.recyclerView?.adapter as? SuggestionAdapter)?.getSuggestionTexts().orEmpty()
        settle { suggestions().isNotEmpty() }
        assertTrue(suggestions().toString(), "running" in suggestions())

        // The keyboard's search key searches the typed text: cycling lists the stand-in's five
        // cycling products, its first hit kept as a recent search ...
        fun hits() = (searchList(home)?.adapter as? RecentSearchAdapter)?.getItemList().orEmpty()
        field.setText("cycling")
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        settle { hits().isNotEmpty() }
        assertEquals(5, hits().size)
        assertTrue(hits().any { it.productName == "Hybrid Bike" })

        // A two-card app banner row among the hits advances on its own; once the screen leaves the
        // window it stops advancing (75).
        val banner = WCMSCategoryDefaultBanner(androidApp = true, categoryBannerCardList = arrayListOf(CategoryBanner(bigTitle = "A"), CategoryBanner(bigTitle = "B")))
        val list = searchList(home)!!
        (list.adapter as RecentSearchAdapter).getItemList().add(1, AlgoliaSearchResponse(modelId = "", priceLabel = "", _viewType = 257, bannerList = banner))
        list.adapter!!.notifyItemInserted(1)
        fun pager() = list.findViewHolderForAdapterPosition(1)?.itemView?.findViewById<ViewPager2>(ResourceIds.pager_view_pager)
        settle { pager()?.isAttachedToWindow == true }
        val pager = pager()!!

        // ... which the suggestion screen lists, back on it with the text cleared; zorbing matches
        // nothing and shows the empty results' recommendations row (17) alone.
        home.onBackPressedDispatcher.onBackPressed()
        settle { (shown(home) as? SearchSuggestionFragment)?.getBinding()?.recentList?.adapter?.itemCount == 1 }
        assertTrue(!pager.isAttachedToWindow)
        val page = pager.currentItem
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))
        assertEquals(page, pager.currentItem)
        val again = shown(home) as SearchSuggestionFragment
        again.getBinding()!!.inputField.setText("")
        assertEquals(View.VISIBLE, again.getBinding()!!.recentList.visibility)
        again.getBinding()!!.inputField.setText("zorbing")
        again.getBinding()!!.inputField.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        settle { hits().map { it._viewType } == listOf(17) }
        assertEquals(listOf(17), hits().map { it._viewType })
    }
}
