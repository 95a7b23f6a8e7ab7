package purchasehistory

import com.zalrador.evacustomer.common.data.dto.purchaseHistoryNew.viewModels.PhSubOrderViewModel
import com.zalrador.evacustomer.common.data.entity.AppSettings
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import rx.SchedulerProvider
import standin.DeliveredOrder
import standin.RepositoryStart.Companion.idleUntil

/**
 * The sub-order details of the customer's delivered order from the backend stand-in: the part
 * opens as its timeline, address, return and items rows, the return row carrying both lines.
 */
@RunWith(RobolectricTestRunner::class)
class PurchaseHistoryPresenterTest {

    @Test
    fun anOrderPartOpensAsItsRowsWithItsLines() {
        val order = DeliveredOrder()
        val (db, repository) = order.db to order.repository
        // The return setting as the start-up stores it from the content service.
        db.appSettingsDao.insertOrUpdate(AppSettings("return_within",
            "{\"backgroundColour\": \"#FFFFFF\", \"description\": \"15\", \"shouldShow\": true, \"title\": \"\", \"textColour\": \"#000000\", \"blocked\": false, \"enableDynatrace\": false, \"dynamicFilterAndroid\": false, \"newPolicyReturn\": 30, \"date_within\": \"2023-03-31\"}"
        )).blockingGet()
        val part = order.part()

        var shown: List<Any?>? = null
        val view = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ContentView::class.java)) { _, method, args ->
            if (method.name == "showStoreDetails") shown = args.toList()
            null
        } as ContentView
        PurchaseHistoryPresenter(view, repository, SchedulerProvider()).loadReturnPolicy(part)
        idleUntil { shown != null }

        assertEquals(listOf(15L, 30, "2023-03-31"), shown!!.take(3))
        val rows = shown!![4] as ArrayList<*>
        assertEquals(listOf(2, 57, 51, 6), rows.map { (it as PhSubOrderViewModel).viewType })
        assertEquals(
            listOf("Men's Running Shoes", "Women's Running Shorts"),
            (rows[2] as PhSubOrderViewModel).orderLineList!!.map { it.productName }
        )
        db.close()
    }
}
