/*
 * Walks from the product page of model 8500001 to ViewAllStoreStockActivity and checks its store
 * rows. Frames are paused before each test, so laidOut forces layout: it measures a RecyclerView
 * at 1080 by 20000 pixels and reads the text of every shown TextView beneath it. views flattens a
 * view tree for these searches. Each step waits through settle on a condition for the data it
 * needs, because the sections, the started intent and the store list all arrive asynchronously.
 */
package com.zalrador.evacustomer.allStoreStock

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.SearchToolbarBinding
import com.zalrador.evacustomer.R
import com.zalrador.evacustomer.home.productDetails.ProductDetailsFragment2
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
import standin.productPage
import standin.openProductPage
import standin.RepositoryStart.Companion.settle

/**
 * The product page's store link opens the store-stock screen, which lists each store with the
 * time the size is ready there and its hours, and narrows the list to the typed city.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StoreStockScreenTest {

    @Before
    fun pauseFrames() = ShadowChoreographer.setPaused(true)

    /**
     * Returns the view and then all its descendants, each parent before its children, by recursing
     * over ViewGroup children; a view that is not a group yields only itself.
     */
    private fun views(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    private fun laidOut(list: RecyclerView): List<String> {
        // An exact height of 20000 pixels lets the list bind and lay out every row at once, so
        // rows that would sit below a normal screen are also read.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 20000)
        // isShown drops views that are hidden themselves or sit under a hidden parent.
        return views(list).filterIsInstance<TextView>().filter { it.isShown }.map { it.text.toString() }
    }

    @Test
    fun storeLinkListsTheStoresWithTheirStock() {
        val home = openProductPage("8500001")
        fun page() = productPage(home)?.view
        // The sections list is the first RecyclerView on the page whose adapter is a
        // ProductDetailsFragment2; it is null until the page view exists.
        fun sections() = page()?.let { views(it) }?.filterIsInstance<RecyclerView>()?.firstOrNull { it.adapter is ProductDetailsFragment2 }
        val link = home.getString(R.string.viewStoreStock)
        // Waits until the laid-out sections contain a TextView whose text is the store link label.
        settle { sections()?.let { link in laidOut(it) } == true }

        // The delivery row's store link, labelled, opens the store-stock screen.
        views(sections()!!).filterIsInstance<TextView>().single { it.text.toString() == link }.performClick()
        settle { shadowOf(home).peekNextStartedActivity() != null }
        // peekNextStartedActivity only looks at the queue, while nextStartedActivity takes the
        // intent off it.
        val intent = shadowOf(home).nextStartedActivity
        assertEquals(ViewAllStoreStockActivity::class.java.name, intent.component?.className)
        // The screen is built from the captured intent, so it receives whatever extras the product
        // page put into it.
        val screen = Robolectric.buildActivity(ViewAllStoreStockActivity::class.java, intent).setup().get()
        // The activity's root layout is the first child of the content frame and is bound as a
        // SearchToolbarBinding.
        val binding = SearchToolbarBinding.bind(screen.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0))
        settle { (binding.list.adapter?.itemCount ?: 0) > 0 }

        // Both stores, each with the time the size is ready and its hours.
        val rows = laidOut(binding.list)
        assertEquals(2, binding.list.adapter!!.itemCount)
        assertEquals(2, rows.count { it.startsWith("Ready by ") })
        assertEquals(2, rows.count { it == "Open 10:00 am - 10:00 pm" })

        // Typing Mumbai leaves the Lower Parel store.
        binding.searchInput.setText("Mumbai")
        settle { binding.list.adapter!!.itemCount == 1 }
        assertEquals(1, binding.list.adapter!!.itemCount)
        assertTrue(laidOut(binding.list).any { it.contains("Lower Parel") })
    }
}
