package app.bankaccount

import com.zalrador.evacustomer.common.data.dto.refundMode.RefundMode
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import rx.SchedulerProvider
import standin.DeliveredOrder
import standin.RepositoryStart.Companion.idleUntil

/**
 * The refund step of a cancel over the backend stand-in: the order part's refund modes come from
 * the service once and are shown again from the cache; the cancel sent with the chosen mode hands
 * the service's answer to the thank-you step.
 */
@RunWith(RobolectricTestRunner::class)
class RefundModePresenterTest {

    @Test
    fun refundModesAreFetchedOnceAndTheCancelCarriesTheChosenMode() {
        val order = DeliveredOrder()
        val (db, repository) = order.db to order.repository
        val part = order.part()

        val shown = ArrayList<List<RefundMode>>()
        var thankYou: List<Any?>? = null
        val view = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(FilterView::class.java)) { _, method, args ->
            when (method.name) {
                "isNetworkAvailable" -> true
                "showRefundModes" -> { @Suppress("UNCHECKED_CAST") shown.add(args[0] as List<RefundMode>); null }
                "navigateToThankYou" -> { thankYou = args.toList(); null }
                else -> null
            }
        } as FilterView
        val presenter = RefundModePresenter(view, repository, SchedulerProvider())
        presenter.submitRefund(part.orderPartId, true, null)
        idleUntil { shown.isNotEmpty() }
        assertEquals(listOf("ORIGINAL", "WALLET"), shown[0].map { it.mode })
        presenter.submitRefund("another-part", false, arrayListOf())
        assertEquals(2, shown.size)
        assertSame(shown[0], shown[1])

        presenter.cancelOrder(part.orderPartId, "Ordered by mistake", part.orderId, shown[0].last().mode!!)
        idleUntil { thankYou != null }
        assertEquals(listOf(part.orderPartId, "Refund_Mode", "This order can no longer be cancelled", "WALLET"), thankYou)
        db.close()
    }
}
