package returns2

import com.zalrador.evacustomer.common.data.dto.purchaseHistoryNew.viewModels.PhAddressViewModelNew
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
 * The return-mode step over the backend stand-in: for a home-delivered order the delivered order's
 * billed items are checked for pickup at the order address; a served pin code offers pickup at home
 * and keeps the first service's carrier (which the pickup choice needs), an unserved one offers none.
 */
@RunWith(RobolectricTestRunner::class)
class ReturnsModePresenterTest {

    @Test
    fun pickupIsOfferedOnlyWhereTheReturnIsServiceable() {
        val order = DeliveredOrder()
        val part = order.part()
        val noView = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ContentView::class.java)) { _, _, _ -> null } as ContentView
        val items = PurchaseHistoryPresenter(noView, order.repository, SchedulerProvider())
            .toBilledItems(arrayListOf(part.orderLineList!!.first()))
        items.single().quantityToReturn = 1
        val offers = mutableListOf<Pair<List<*>?, Boolean>>()
        val view = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ReturnsModeView::class.java)) { _, method, args ->
            when (method.name) {
                "isNetworkAvailable" -> true
                "showServiceOptions" -> { offers.add(args[0] as List<*>? to args[2] as Boolean); null }
                else -> null
            }
        } as ReturnsModeView
        val presenter = ReturnsModePresenter(view, SchedulerProvider(), order.repository)

        presenter.submitReturn(null, PhAddressViewModelNew(postalCode = 560001), "WH_HOME_DELIVERY", items)
        idleUntil { offers.size == 1 }
        assertTrue(offers[0].second)
        assertEquals(1, offers[0].first!!.size)
        assertEquals(1, presenter.carrierId)

        presenter.submitReturn(null, PhAddressViewModelNew(postalCode = 999999), "WH_HOME_DELIVERY", items)
        idleUntil { offers.size == 2 }
        assertEquals(null to false, offers[1])
        order.db.close()
    }
}
