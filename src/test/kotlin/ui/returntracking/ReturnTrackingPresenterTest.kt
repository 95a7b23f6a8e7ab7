/*
 * Places a return for one delivered item through the repository, then asks the return tracking
 * presenter for that return's history and checks what reaches the view. DeliveredOrder supplies
 * the database, repository and order part. A PurchaseHistoryPresenter with a do-nothing view turns
 * the part's first line that is not yet returned into a billed item. That item is given a quantity
 * and reason before placeReturnOrder blocks for the new return id. A second proxy view keeps the
 * list passed to setStatusList, and idleUntil waits for it.
 */
package ui.returntracking

import com.zalrador.evacustomer.common.data.dto.returnHistory.ReturnHistoryData
import com.zalrador.evacustomer.common.data.dto.returns.create.CreateReturnRequest
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import purchasehistory.ContentView
import purchasehistory.PurchaseHistoryPresenter
import rx.SchedulerProvider
import standin.DeliveredOrder
import standin.RepositoryStart.Companion.idleUntil

/**
 * Return tracking over the backend stand-in: the tracking screen asks for a return's history by
 * the return id the return details screen passes, and the view is handed that return's status.
 */
@RunWith(RobolectricTestRunner::class)
class ReturnTrackingPresenterTest {

    @Test
    fun aReturnsHistoryReachesTheView() {
        val order = DeliveredOrder()
        val (db, repository) = order.db to order.repository
        val part = order.part()
        val noView = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ContentView::class.java)) { _, _, _ -> null } as ContentView
        // first throws if every line of the part is already returned, and !! fails if the part has
        // no line list.
        val items = PurchaseHistoryPresenter(noView, repository, SchedulerProvider())
            .toBilledItems(arrayListOf(part.orderLineList!!.first { !it.isReturned }))
        // single requires the one line to give exactly one billed item; quantity 1 is what the "1
        // item(s)" expected below counts.
        items.single().apply { quantityToReturn = 1; returnReason = "Size too small" }
        // blockingGet waits for the placed return, so the id is known before tracking starts; a
        // response without an id fails on !!.
        val returnId = repository.placeReturnOrder(
            CreateReturnRequest(null, null, items, CreateReturnRequest.RETURN_MODE_PICKUP_FROM_HOME, refundMode = "BACK_TO_SOURCE"),
            part.orderPartId
        ).blockingGet().returnId!!

        var shown: List<ReturnHistoryData>? = null
        val view = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ReturnTrackingView::class.java)) { _, method, args ->
            when (method.name) {
                "isNetworkAvailable" -> true
                "setStatusList" -> { @Suppress("UNCHECKED_CAST") run { shown = args[0] as List<ReturnHistoryData> }; null }
                else -> null
            }
        } as ReturnTrackingView
        ReturnTrackingPresenter(view, repository, SchedulerProvider()).fetchReturnHistory(returnId.toLong(), true)
        idleUntil { shown != null }
        // single fails the assertion if the history holds more or fewer than one status, so the
        // new return must be the only one reported.
        assertEquals("Return requested", shown?.single()?.returnStatus)
        assertEquals("Return $returnId for 1 item(s)", shown?.single()?.statusInfo?.single()?.info)
        db.close()
    }
}
