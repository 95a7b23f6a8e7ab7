package app.returns3

import android.content.Context
import android.os.Looper
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.checkout.CustomerRepository
import app.preferences.GeneralPreferences
import app.preferences.SecurePreferences
import app.purchase.history.PurchaseHistoryViewModel
import app.res.AppDispatchers
import app.res.EncryptedConfig
import app.res.UserCacheManager
import com.contentful.java.cda.CDAClient
import com.zalrador.evacustomer.common.data.AppDatabase
import com.zalrador.evacustomer.common.data.dto.returns.create.CreateReturnRequest
import com.zalrador.evacustomer.common.netio.ApiService
import java.lang.reflect.Proxy
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import purchasehistory.ContentView
import purchasehistory.PurchaseHistoryPresenter
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import rx.SchedulerProvider
import standin.Backend

/**
 * A return over the backend stand-in: the billed items the sub-order screen builds from the
 * delivered order's lines go out as a home pickup return of one line, the screen closes, and the
 * reloaded order shows that line's return, as the return details screen reads it.
 */
@RunWith(RobolectricTestRunner::class)
class ReturnPresenterTest {

    private fun idleUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun aReturnedLineShowsItsReturnInTheOrder() {
        Backend.start()
        val context = ApplicationProvider.getApplicationContext<Context>()
        val db = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).allowMainThreadQueries().build()
        val api = Retrofit.Builder()
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .baseUrl("https://api.retail.example")
            .client(OkHttpClient())
            .build()
            .create(ApiService::class.java)
        val preferences = GeneralPreferences(SecurePreferences(context), context, EncryptedConfig(context))
        val cache = UserCacheManager.obtain(db.userCache)
        val cda = CDAClient.builder().setSpace("space").setToken("token").build()
        val repository = CustomerRepository(preferences, cache, api, db, cda)
        val history = PurchaseHistoryViewModel(repository, AppDispatchers(), preferences, cache, api, cda)
        history.loadPurchaseHistory(true, "Last 1 month", true)
        idleUntil { history.getUiState().value.isApiExecuted }
        val part = history.getUiState().value.purchaseHistoryList.single().orderPartList!!.single()
        val line = part.orderLineList!!.first { !it.isReturned }

        val noView = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ContentView::class.java)) { _, _, _ -> null } as ContentView
        val items = PurchaseHistoryPresenter(noView, repository, SchedulerProvider())
            .toBilledItems(arrayListOf(line))
        items.single().apply { quantityToReturn = 1; returnReason = "Size too small" }
        var closed = false
        val view = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ReturnView::class.java)) { _, method, _ ->
            when (method.name) {
                "isNetworkAvailable" -> true
                "onNavigateBack" -> { closed = true; null }
                else -> null
            }
        } as ReturnView
        ReturnPresenter(view, SchedulerProvider(), repository).createReturn(
            CreateReturnRequest(null, null, items, CreateReturnRequest.RETURN_MODE_PICKUP_FROM_HOME, refundMode = "BACK_TO_SOURCE"),
            part.orderId!!, part.orderPartId!!, items
        )
        idleUntil { closed }
        assertTrue(closed)

        history.loadPurchaseHistory(true, "Last 1 month", true)
        idleUntil { history.getUiState().value.purchaseHistoryList.singleOrNull()?.orderPartList?.single()
            ?.orderLineList?.first { it.itemCode == line.itemCode }?.returnItem != null }
        val returned = history.getUiState().value.purchaseHistoryList.single().orderPartList!!.single()
            .orderLineList!!.first { it.itemCode == line.itemCode }
        assertEquals("Return requested", returned.returnItem?.statusTitle)
        assertEquals(CreateReturnRequest.RETURN_MODE_PICKUP_FROM_HOME, returned.returnItem?.returnType)
        db.close()
    }
}
