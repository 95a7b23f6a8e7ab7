package app.presenter

import com.zalrador.evacustomer.common.data.dto.orderCancel.CancelReason
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import rx.SchedulerProvider
import standin.DeliveredOrder
import standin.RepositoryStart.Companion.idleUntil

/**
 * A cancel with a reason over the backend stand-in: the reasons of the order part come from the
 * service, and the cancel sent with the chosen reason hands the service's answer to the next step
 * (the stand-in's order is already delivered, so its answer is that it can no longer be cancelled).
 */
@RunWith(RobolectricTestRunner::class)
class CancelReasonPresenterTest {

    @Test
    fun theChosenReasonIsSentAndTheAnswerShown() {
        val order = DeliveredOrder()
        val (db, repository) = order.db to order.repository
        val part = order.part()

        var reasons: List<CancelReason>? = null
        var details: List<Any?>? = null
        val view = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(PresenterView::class.java)) { _, method, args ->
            when (method.name) {
                "isNetworkAvailable" -> true
                "showList" -> { @Suppress("UNCHECKED_CAST") run { reasons = args[0] as List<CancelReason> }; null }
                "showDetails" -> { details = args.toList(); null }
                else -> null
            }
        } as PresenterView
        val presenter = CancelReasonPresenter(view, repository, SchedulerProvider())
        presenter.loadReasons(part.orderPartId)
        idleUntil { reasons != null }
        assertEquals(listOf("Ordered by mistake", "Wrong size ordered", "Delivery is too late"), reasons!!.map { it.reason })

        presenter.cancelOrder(part.orderPartId, reasons!![0].reason, part.orderId, "PAY_ON_DELIVERY_CANCEL")
        idleUntil { details != null }
        assertEquals(
            listOf(part.orderPartId, "Cancel_Reason", "This order can no longer be cancelled", "PAY_ON_DELIVERY_CANCEL"),
            details
        )
        db.close()
    }
}
