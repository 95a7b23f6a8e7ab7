package ui.returntracking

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
import com.zalrador.evacustomer.common.data.dto.returnHistory.ReturnHistoryData
import com.zalrador.evacustomer.common.data.dto.returns.create.CreateReturnRequest
import com.zalrador.evacustomer.common.netio.ApiService
import java.lang.reflect.Proxy
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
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
 * Return tracking over the backend stand-in: the tracking screen asks for a return's history by
 * the return id the return details screen passes, and the view is handed that return's status.
 */
@RunWith(RobolectricTestRunner::class)
class ReturnTrackingPresenterTest {

    private fun idleUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun aReturnsHistoryReachesTheView() {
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
        val noView = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ContentView::class.java)) { _, _, _ -> null } as ContentView
        val items = PurchaseHistoryPresenter(noView, repository, SchedulerProvider())
            .toBilledItems(arrayListOf(part.orderLineList!!.first { !it.isReturned }))
        items.single().apply { quantityToReturn = 1; returnReason = "Size too small" }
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
        assertEquals("Return requested", shown?.single()?.status)
        assertEquals("Return $returnId for 1 item(s)", shown?.single()?.statusInfo?.single()?.info)
        db.close()
    }
}
