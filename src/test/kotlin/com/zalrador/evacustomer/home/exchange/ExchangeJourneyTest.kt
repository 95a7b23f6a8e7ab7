/*
 * Exchanges a delivered item, using the AccountOrders helpers to open the order and move through
 * its sheets. The test picks the first reason and sub-reason, chooses exchange, takes a size of
 * the second variant, confirms and passes the summary. It then asserts the thank-you fragment and
 * the return history fetched over HTTP. A second test builds ProductDetailAdapter directly with
 * two colours of an Indian-sized product and checks that the size tabs switch the shown label. The
 * tall h2000dp screen gives the lists height enough that the child indexes used below have views.
 */
package com.zalrador.evacustomer.home.exchange

import android.os.Looper
import android.view.ContextThemeWrapper
import android.view.View
import android.widget.FrameLayout
import androidx.test.core.app.ApplicationProvider
import app.imaging.ImageLoader
import app.productdetail2.ProductDetailAdapter
import app.ui.binding.TabbedListBinding
import app.ui.binding.TripleTextBinding
import com.zalrador.evacustomer.App
import com.zalrador.evacustomer.R
import com.zalrador.evacustomer.common.data.dto.product.PdArticleVm
import com.zalrador.evacustomer.common.data.dto.product.PdVm
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import standin.AccountOrders
import standin.RepositoryStart.Companion.settle
import java.time.Duration

/**
 * Exchanging a delivered item from the account tab: the item's Return offers the exchange,
 * which takes a reason and sub-reason, another size of a similar product, shows its summary and ends
 * on the thank-you screen with the stand-in holding the exchange. (Its own class: the stand-in's
 * orders live for the JVM, and surefire gives each class a fresh one.)
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp")
class ExchangeJourneyTest {

    @Test
    fun aDeliveredItemIsExchangedForAnotherSizeOfASimilarProduct() {
        // Returns the delivered order part and the helper that reads and drives the screens.
        val (part, orders) = AccountOrders.openDelivered()
        // The return sheet is chosen by order id and product name; tapping its title starts the
        // return.
        orders.returnSheet(part.orderId!!, "Men's Running Shoes").titleView.performClick()
        // screen is a function and is called again at each step instead of keeping one binding.
        val screen = orders.pickFirstReason()
        // Waits for at least one reason row before tapping the first.
        settle { (screen()!!.layReason.rvReasons.childCount) > 0 }
        screen()!!.layReason.rvReasons.getChildAt(0).findViewById<View>(R.id.rowLayout)!!.performClick()
        screen()!!.layReason.checkBox.performClick()
        // Moves the main looper clock on two seconds and runs what falls due before Continue is
        // tapped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        screen()!!.txvContinueBtn.performClick()
        settle { screen()!!.layOptions.layExchangeClick.isShown }
        screen()!!.layOptions.layExchangeClick.performClick()
        val variants = screen()!!.layOptions.layExchangeProduct.rvVariants
        // More than one child is needed because the next line reads the second variant row.
        settle { variants.childCount > 1 }
        // Taps the third size cell of the second variant.
        TabbedListBinding.bind(variants.getChildAt(1)).recyclerView.getChildAt(2).performClick()
        screen()!!.cbExchangeConfirm.performClick()
        orders.continueThroughSummary()

        // On failure, the message prints the screen's texts to show where the journey stopped.
        assertTrue(orders.texts().toString(), orders.shown() is ReplacementThankYouFragment)
        // Reads the order's return history straight from the service, without the app, to confirm
        // the exchange was stored.
        val returns = OkHttpClient().newCall(Request.Builder()
            .url("https://api.retail.example/india_oms/return/api/v1/${part.orderId}/returnHistroy").header("Authorization", "Bearer standin.C0001.1").build()).execute().body!!.string()
        assertTrue(returns, returns.contains("Exchange requested"))
    }

    @Test
    fun theSizeTabsOfAnotherColourSwitchBetweenIndianAndInternationalSizes() {
        // An Indian-sized product in two colours, the second picked (as onColorSelected does).
        val app = ContextThemeWrapper(ApplicationProvider.getApplicationContext<App>(), R.style.AppTheme)
        // The ExchangeFragment is never attached; it is only handed to the adapter.
        val adapter = ProductDetailAdapter(app, ImageLoader.with(app), ExchangeFragment())
        // Each call builds a new PdVm, so the two colours are separate objects with the same
        // sizes.
        fun colour() = PdVm(indianSize = true, articles = arrayListOf(PdArticleVm(itemLabel = "M", itemLabelIndian = "38")))
        // The view type list holds 113, the same type the holder below is created with.
        adapter.setProducts(arrayListOf(113), arrayListOf(colour(), colour()), false, "")
        // Selects the second colour, as onColorSelected would.
        adapter.setSelectedPosition(1)
        val row = TabbedListBinding.bind(adapter.createViewHolder(FrameLayout(app), 113).also { adapter.bindViewHolder(it, 0) }.itemView)
        // Measures 1080 px wide with unbounded height, so the inner RecyclerView lays out its
        // first size cell, and then reads that cell's third text.
        fun size(): String {
            row.root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
            row.root.layout(0, 0, 1080, row.root.measuredHeight)
            return TripleTextBinding.bind(row.recyclerView.getChildAt(0)).textThree.text.toString()
        }
        // Starting label is "38", the Indian size. Tab 1 shows "M", and tab 0 shows "38" again,
        // giving the expected [38, M, 38].
        val shown = mutableListOf(size())
        row.tabLayout.getTabAt(1)!!.select()
        shown += size()
        row.tabLayout.getTabAt(0)!!.select()
        shown += size()
        assertEquals(listOf("38", "M", "38"), shown)
    }
}
