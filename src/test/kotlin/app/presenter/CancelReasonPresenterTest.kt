package app.presenter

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
import com.zalrador.evacustomer.common.data.dto.orderCancel.CancelReason
import com.zalrador.evacustomer.common.netio.ApiService
import java.lang.reflect.Proxy
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import rx.SchedulerProvider
import standin.Backend

/**
 * A cancel with a reason over the backend stand-in: the reasons of the order part come from the
 * service, and the cancel sent with the chosen reason hands the service's answer to the next step
 * (the stand-in's order is already delivered, so its answer is that it can no longer be cancelled).
 */
@RunWith(RobolectricTestRunner::class)
class CancelReasonPresenterTest {

    private fun idleUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun theChosenReasonIsSentAndTheAnswerShown() {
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
