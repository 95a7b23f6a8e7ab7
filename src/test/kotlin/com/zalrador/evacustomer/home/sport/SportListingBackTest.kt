package com.zalrador.evacustomer.home.sport

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import app.ui.binding.ShimmerListBinding7
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.zalrador.evacustomer.App
import com.zalrador.evacustomer.R
import com.zalrador.evacustomer.home.HomeActivity
import com.zalrador.evacustomer.home.algoliaProducts.AlgoliaProductsFragment
import com.zalrador.evacustomer.home.homePage.HomePageFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import standin.Backend
import standin.RepositoryStart.Companion.settle

/**
 * A sport with no sub-categories forwards from its category screen to its listing; back from the listing returns to
 * the screen the sport was opened from (home for a category deep link, All sports in the Categories tab), and the
 * category screen does not forward again. The listing shows its own title in the shell, and the
 * sports page none after it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp")
class SportListingBackTest {

    @Before
    fun start() {
        ShadowChoreographer.setPaused(true)
        Backend.start()
        ApplicationProvider.getApplicationContext<App>().appPreferences.setSkippedLogin()
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun shown(home: HomeActivity): Fragment? = home.supportFragmentManager.fragments
        .flatMap { (it as? NavHostFragment)?.childFragmentManager?.fragments.orEmpty() }
        .lastOrNull { it.isVisible }

    /** The All sports tile of the sport, scrolling the sports page until it shows. */
    private fun tile(home: HomeActivity, sport: String): SportsHomeAdapter.PromiseCardViewHolder? {
        val list = (shown(home) as? SportFragment)?.view?.let { ShimmerListBinding7.bind(it).recyclerView } ?: return null
        return (0 until list.childCount).map { list.getChildViewHolder(list.getChildAt(it)) }
            .filterIsInstance<SportsHomeAdapter.PromiseCardViewHolder>().firstOrNull { it.binding.titleText.text == sport }
            .also { if (it == null) list.scrollBy(0, 400) }
    }

    /** Back, then a few seconds for a forward the category screen would make again. */
    private fun backAndWait(home: HomeActivity) {
        home.onBackPressed()
        val end = System.currentTimeMillis() + 3_000
        settle { System.currentTimeMillis() > end }
    }

    @Test
    fun backFromASportsListingReturnsToWhereTheSportWasOpened() {
        // A category deep link (Hiking, 20) opens its listing over home: back shows home.
        val app = ApplicationProvider.getApplicationContext<App>()
        val link = Intent(app, HomeActivity::class.java)
            .putExtra("EXTRA_DEEP_LINK_URI_TYPE", "c").putExtra("EXTRA_DEEP_LINK_URI", "evacustomer://c/20")
        val home = Robolectric.buildActivity(HomeActivity::class.java, link).setup().get()
        settle { shown(home) is AlgoliaProductsFragment }
        backAndWait(home)
        assertTrue(shown(home) is HomePageFragment)

        // Categories tab -> Hiking -> its listing; back shows All sports.
        home.findViewById<BottomNavigationView>(R.id.I0)!!.selectedItemId = R.id.navCategories
        settle { tile(home, "Hiking") != null }
        tile(home, "Hiking")!!.binding.image.performClick()
        settle { shown(home) is AlgoliaProductsFragment }
        assertEquals("20", shown(home)!!.requireArguments().getString("extra_cat_id"))
        settle { home.findViewById<TextView>(R.id.vw)!!.isShown }
        assertEquals("Hiking", home.findViewById<TextView>(R.id.vw)!!.text.toString())
        backAndWait(home)
        assertTrue(shown(home) is SportFragment)
        assertTrue("All sports" in texts(shown(home)!!.requireView()))
        assertTrue(!home.findViewById<TextView>(R.id.vw)!!.isShown)
        settle { tile(home, "Hiking") != null }
        assertTrue(tile(home, "Hiking") != null)
    }
}
