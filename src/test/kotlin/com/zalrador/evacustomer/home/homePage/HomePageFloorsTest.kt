package com.zalrador.evacustomer.home.homePage

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.zalrador.evacustomer.App
import com.zalrador.evacustomer.home.HomeActivity
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import app.home3.HomePageAdapter
import app.home3.MainBannerAdapter
import app.home3.PromiseAdapter
import app.res.ResourceIds
import com.zalrador.evacustomer.common.data.dto.wcms.RibbonData
import com.zalrador.evacustomer.common.view.ribbonview.RibbonView
import com.zalrador.evacustomer.home.algoliaProducts.AlgoliaProductsFragment
import com.zalrador.evacustomer.home.solvovan.SolvovanPageFragment
import standin.RepositoryStart.Companion.settle
import java.time.Duration
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import standin.Backend

/**
 * The home shell opens its first tab on the home page, which shows the floors of the CMS page "home" (best sellers with
 * their product cards) and plays a category banner's Brightcove video; a main banner opens its category's listing and
 * a promise card its CMS page, titled in the shell.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp")
class HomePageFloorsTest {

    /**
     * Depth-first in child order; a view that is neither a TextView nor a ViewGroup, or an empty
     * group, adds nothing.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * The URL comes from the WebView's Robolectric shadow; a WebView that never loaded yields
     * null, which stays in the list.
     */
    private fun webUrls(view: View): List<String?> = when (view) {
        is WebView -> listOf(shadowOf(view).lastLoadedUrl)
        is ViewGroup -> (0 until view.childCount).flatMap { webUrls(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Each WebView's client is read from its shadow, so a test can tell which adapter set it by
     * the client's class name.
     */
    private fun webClients(view: View): List<WebViewClient?> = when (view) {
        is WebView -> listOf(shadowOf(view).webViewClient)
        is ViewGroup -> (0 until view.childCount).flatMap { webClients(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * The RecyclerView check comes first because a RecyclerView is itself a ViewGroup; a matching
     * list's own children are not searched, and the first match in child order wins.
     */
    private fun floors(view: View): RecyclerView? = when {
        view is RecyclerView && view.adapter is HomePageAdapter -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { floors(view.getChildAt(it)) }
        else -> null
    }

    /**
     * Unlike floors, a RecyclerView is kept and its children are still walked, so the horizontal
     * lists inside floor rows are found after the outer list.
     */
    private fun lists(view: View): List<RecyclerView> = when (view) {
        is RecyclerView -> listOf(view) + (0 until view.childCount).flatMap { lists(view.getChildAt(it)) }
        is ViewGroup -> (0 until view.childCount).flatMap { lists(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Only fragments held by a NavHostFragment count; the last visible one in its child manager is
     * taken as the screen on top, and null means none is visible yet.
     */
    private fun shown(home: HomeActivity): Fragment? = home.supportFragmentManager.fragments
        .flatMap { (it as? NavHostFragment)?.childFragmentManager?.fragments.orEmpty() }
        .lastOrNull { it.isVisible }

    /** Taps the first card of the floor whose list has the given adapter, scrolling the floors until it shows. */
    private fun tapCard(home: HomeActivity, page: HomePageFragment, adapter: Class<*>): Fragment? {
        // The page must already hold the floors list, which startHome has waited for.
        val floors = floors(page.requireView())!!
        settle {
            // Each poll that finds no filled list with that adapter scrolls the floors 300 pixels
            // down so lower rows get bound; also hands the found flag back to settle unchanged.
            lists(page.requireView()).any { adapter.isInstance(it.adapter) && it.childCount > 0 }.also { if (!it) floors.scrollBy(0, 300) }
        }
        // The list is found again after the wait rather than kept from the lambda; first throws if
        // no list matches.
        lists(page.requireView()).first { adapter.isInstance(it.adapter) && it.childCount > 0 }.getChildAt(0).performClick()
        // The new screen must differ from the home page and have created its view, so callers can
        // read it at once.
        settle { shown(home) !is HomePageFragment && shown(home)?.view != null }
        return shown(home)
    }

    private fun startHome(): Pair<HomeActivity, HomePageFragment> {
        // Pausing frames before the activity is built keeps layout and animation under the
        // looper's control for the whole test.
        ShadowChoreographer.setPaused(true)
        Backend.start()
        val app = ApplicationProvider.getApplicationContext<App>()
        app.appPreferences.setSkippedLogin()
        val home = Robolectric.buildActivity(HomeActivity::class.java, Intent(app, HomeActivity::class.java)).setup().get()
        // Ready means the visible fragment is the HomePageFragment and its texts include Best
        // sellers, so the CMS floors have bound.
        settle { (shown(home) as? HomePageFragment)?.view?.let { texts(it) }?.contains("Best sellers") == true }
        return home to shown(home) as HomePageFragment
    }

    @Test
    fun mainBannerOpensItsCategoryListing() {
        val (home, page) = startHome()
        assertTrue(texts(page.requireView()).contains("Men's Running Shoes"))
        // Two ribbons rotate; shown again, the earlier rotation stops, and leaving the page ends the new one (53).
        val ribbons = listOf("Free delivery", "New in").map { RibbonData(it, "", "", "", "", false, "", it, it, arrayListOf("Home Page")) }
        val ribbon = page.requireView().findViewById<RibbonView>(ResourceIds.ribbonView)!!
        page.showRibbons(ribbons)
        // The first call's job is kept so its cancellation can be checked once the second call has
        // replaced it.
        val first = ribbon.job
        page.showRibbons(ribbons)
        assertTrue(first.isCancelled && ribbon.job.isActive)
        assertTrue(tapCard(home, page, MainBannerAdapter::class.java) is AlgoliaProductsFragment)
        assertTrue(ribbon.job.isCancelled)
    }

    @Test
    fun promiseCardOpensItsCmsPage() {
        val (home, page) = startHome()
        val cms = tapCard(home, page, PromiseAdapter::class.java)
        assertTrue(cms is SolvovanPageFragment)
        // The CMS page fills in after its view exists, so its text is awaited before the assert.
        settle { texts(cms!!.requireView()).contains("Easy 15-day returns") }
        assertTrue(texts(cms!!.requireView()).contains("Easy 15-day returns"))
        // the shell's title shows the page's title
        assertTrue(texts(home.window.decorView).contains("Delivery"))
    }

    @Test
    fun homeTabShowsTheServedFloors() {
        ShadowChoreographer.setPaused(true)
        Backend.start()
        val app = ApplicationProvider.getApplicationContext<App>()
        app.appPreferences.setSkippedLogin()
        val home = Robolectric.buildActivity(HomeActivity::class.java, Intent(app, HomeActivity::class.java)).setup().get()
        var page: HomePageFragment? = null
        val end = System.currentTimeMillis() + 30_000
        // Each pass moves the main looper 100 ms of virtual time and sleeps 100 ms of real time so
        // background work can post results; after 30 s of wall clock it gives up.
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            // Searches every top-level fragment's child manager, not only nav hosts, and takes the
            // first HomePageFragment whether or not it is visible.
            page = home.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
                .filterIsInstance<HomePageFragment>().firstOrNull()
            if (page?.view?.let { texts(it) }?.contains("Best sellers") == true) break
            Thread.sleep(100)
        }
        // If the loop timed out with no page, page!! throws here before any assert.
        val shown = texts(page!!.requireView())
        val list = floors(page.requireView())!!
        // Counts floors in the adapter, including ones not yet laid out, unlike the text check
        // below.
        assertTrue(list.adapter!!.itemCount >= 4)
        assertTrue(shown.containsAll(listOf("Shop by sport", "Running", "Best sellers")))
        // the last floor's video card plays the source Brightcove serves for its video id
        val video = "https://assets.example/video/ref:trail-100.mp4"
        val until = System.currentTimeMillis() + 10_000
        // Scrolls 2000 pixels a pass so lower floors bind their WebViews; after 10 s of wall clock
        // the loop ends and the assert below decides.
        while (video !in webUrls(list) && System.currentTimeMillis() < until) {
            list.scrollBy(0, 2000)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(100)
        }
        assertTrue(video in webUrls(list))
        // the card's own client is set once the video container is sized (it autoplays the page)
        assertTrue(webClients(list).any { it?.javaClass?.name?.startsWith("app.search.CategoryBannerAdapter2") == true })
    }
}
