package app.exchange

import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import rx.SchedulerProvider
import standin.DeliveredOrder
import standin.DeliveredOrder.Companion.idleUntil

/**
 * An exchange over the backend stand-in: the delivered line goes back for another size of its
 * model, the screen is told the request went through, and the reloaded order shows the line's
 * exchange.
 */
@RunWith(RobolectricTestRunner::class)
class ExchangeSubmitTest {

    @Test
    fun anExchangedLineShowsItsExchangeInTheOrder() {
        val order = DeliveredOrder()
        val line = order.part().orderLineList!!.first { it.itemCode == "2500001" }
        var created: String? = null
        val view = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ReturnView::class.java)) { _, method, args ->
            when (method.name) {
                "isNetworkAvailable" -> true
                "onReturnCreated" -> { created = args[1] as String?; null }
                else -> null
            }
        } as ReturnView
        val presenter = ReturnPresenter(view, order.repository, SchedulerProvider())
        presenter.quantity = 1
        presenter.setExchangeItem("2500002", null, null, line.weight, null, null, line.modelId)
        presenter.createReturn(line, presenter.exchangeItem, "Size issue", "Too small", "", null, "1", "EXCHANGE", null)
        idleUntil { created != null }
        assertEquals("EXCHANGE", created)

        order.history.loadPurchaseHistory(true, "Last 1 month", true)
        idleUntil { order.history.getUiState().value.purchaseHistoryList.firstOrNull()?.orderPartList?.firstOrNull()
            ?.orderLineList?.firstOrNull { it.itemCode == "2500001" }?.returnItem != null }
        val exchanged = order.history.getUiState().value.purchaseHistoryList.flatMap { it.orderPartList!! }
            .flatMap { it.orderLineList!! }.first { it.itemCode == "2500001" && it.returnItem != null }
        assertEquals("Exchange requested", exchanged.returnItem?.statusTitle)
        order.db.close()
    }
}
