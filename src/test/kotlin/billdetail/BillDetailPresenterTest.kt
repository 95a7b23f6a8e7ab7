/*
 * Checks BillDetailPresenter.loadOrderDetail for the first order that the purchase-history API
 * returns for the signed-in member. The view is a reflective Proxy that reports a network, returns
 * a fixed span count and keeps the list passed to displayItems. tearDown stops Koin and resets the
 * RxJava and RxAndroid plugin hooks, so any hooks set during the test do not carry into later
 * tests.
 */
package billdetail

import app.checkout.CartRepository
import com.zalrador.evacustomer.common.data.dto.purchaseHistoryNew.PurchaseHistoryRequest
import com.zalrador.evacustomer.common.data.dto.purchaseHistoryNew.viewModels.ItemOrderSummaryViewModel
import com.zalrador.evacustomer.purchaseflow.billdetail.BillDetailContract
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.plugins.RxJavaPlugins
import java.lang.reflect.Proxy
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import rx.SchedulerProvider
import standin.RepositoryStart
import standin.signIn

/** A bill opened by its order id lists the order's lines and its paid status and total. */
@RunWith(RobolectricTestRunner::class)
class BillDetailPresenterTest {

    @After
    fun tearDown() {
        stopKoin()
        RxJavaPlugins.reset()
        RxAndroidPlugins.reset()
    }

    @Test
    fun billOfAnOrderIdShowsItsLinesAndPayment() {
        val start = RepositoryStart(session = true, inPlace = true)
        // The orders are the signed-in member's.
        start.signIn()
        val repository = start.repository(::CartRepository)
        // The order is read straight from the API with the token that signIn stored, so the
        // presenter is given an order id that exists for this member; runBlocking waits for the
        // suspend API call.
        val order = runBlocking { start.api.getPurchaseHistoryVitamin(apiKey = "", auth = start.cache.getString("loginAuthToken"), request = PurchaseHistoryRequest()) }
            .body()!!.orders!!.first()
        var shown: ArrayList<ItemOrderSummaryViewModel>? = null
        val view = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(BillDetailContract.BillDetailView::class.java)) { _, method, args ->
            when (method.name) {
                "isNetworkAvailable" -> true
                "getSpanCount" -> 300
                "displayItems" -> { @Suppress("UNCHECKED_CAST") run { shown = args[0] as ArrayList<ItemOrderSummaryViewModel>? }; null }
                else -> null
            }
        } as BillDetailContract.BillDetailView
        val presenter = BillDetailPresenter(view, SchedulerProvider(), repository)

        // No wait or looper idling follows, so displayItems must already have been called when
        // loadOrderDetail returns; otherwise shown is null on the next line.
        presenter.loadOrderDetail(order.orderId, false)

        val rows = shown!!
        // Exactly one row must have viewType 51, and it must hold a single order part whose lines
        // carry these two item codes in this order.
        assertEquals(
            listOf("2500001", "2500031"),
            rows.single { it.viewType == 51 }.orderParts!!.single().orderLineList!!.map { it.itemCode }
        )
        val payment = rows.first { it.paymentInfo != null }.paymentInfo!!
        assertEquals("PAID", payment.paymentStatus)
        // The status must also be kept on the presenter itself, not only passed to the view.
        assertEquals("PAID", presenter.paymentStatus)
        start.db.close()
    }
}
