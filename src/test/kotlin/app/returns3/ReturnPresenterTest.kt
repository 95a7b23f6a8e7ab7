/*
 * Runs a return end to end. DeliveredOrder supplies the database, the repository and an order
 * part. PurchaseHistoryPresenter turns one not-yet-returned line into billed items, and
 * ReturnPresenter sends them. The order's history view model then reloads until that line carries
 * a return. The two presenters get separate proxy views, and the first one answers every call with
 * null.
 */
package app.returns3

import com.zalrador.evacustomer.common.data.dto.returns.create.CreateReturnRequest
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import purchasehistory.ContentView
import purchasehistory.PurchaseHistoryPresenter
import rx.SchedulerProvider
import standin.DeliveredOrder
import standin.RepositoryStart.Companion.idleUntil

/**
 * A return over the backend stand-in: the billed items the sub-order screen builds from the
 * delivered order's lines go out as a home pickup return of one line, the screen closes, and the
 * reloaded order shows that line's return, as the return details screen reads it.
 */
@RunWith(RobolectricTestRunner::class)
class ReturnPresenterTest {

    @Test
    fun aReturnedLineShowsItsReturnInTheOrder() {
        val order = DeliveredOrder()
        val (db, repository) = order.db to order.repository
        val part = order.part()
        // first throws NoSuchElementException if every line is already returned.
        val line = part.orderLineList!!.first { !it.isReturned }

        // Every call on this view returns null; the presenter is used here only for the value
        // toBilledItems returns.
        val noView = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ContentView::class.java)) { _, _, _ -> null } as ContentView
        val items = PurchaseHistoryPresenter(noView, repository, SchedulerProvider())
            .toBilledItems(arrayListOf(line))
        // single() requires the one line to give exactly one billed item, which is set to return
        // one unit with a reason.
        items.single().apply { quantityToReturn = 1; returnReason = "Size too small" }
        var closed = false
        val view = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ReturnView::class.java)) { _, method, _ ->
            when (method.name) {
                "isNetworkAvailable" -> true
                "onNavigateBack" -> { closed = true; null }
                else -> null
            }
        } as ReturnView
        // The same items list is passed twice: inside the request and as the last argument.
        ReturnPresenter(view, SchedulerProvider(), repository).createReturn(
            CreateReturnRequest(null, null, items, CreateReturnRequest.RETURN_MODE_PICKUP_FROM_HOME, refundMode = "BACK_TO_SOURCE"),
            part.orderId!!, part.orderPartId!!, items
        )
        // onNavigateBack marks the return as created, and the wait ends once the handler sets
        // closed.
        idleUntil { closed }
        assertTrue(closed)

        // The history view model is the one held by the same DeliveredOrder that the part came
        // from.
        order.history.loadPurchaseHistory(true, "Last 1 month", true)
        // The line is found by itemCode rather than by identity. The wait ends when that line's
        // returnItem is present.
        idleUntil { order.history.getUiState().value.purchaseHistoryList.firstOrNull()?.orderPartList?.single()
            ?.orderLineList?.first { it.itemCode == line.itemCode }?.returnItem != null }
        val returned = order.history.getUiState().value.purchaseHistoryList.first().orderPartList!!.single()
            .orderLineList!!.first { it.itemCode == line.itemCode }
        assertEquals("Return requested", returned.returnItem?.statusTitle)
        assertEquals(CreateReturnRequest.RETURN_MODE_PICKUP_FROM_HOME, returned.returnItem?.returnType)
        db.close()
    }
}
