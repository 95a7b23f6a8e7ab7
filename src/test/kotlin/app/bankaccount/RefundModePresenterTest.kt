package app.bankaccount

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
import com.zalrador.evacustomer.common.data.dto.refundMode.RefundMode
import com.zalrador.evacustomer.common.netio.ApiService
import java.lang.reflect.Proxy
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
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
 * The refund step of a cancel over the backend stand-in: the order part's refund modes come from
 * the service once and are shown again from the cache; the cancel sent with the chosen mode hands
 * the service's answer to the thank-you step.
 */
@RunWith(RobolectricTestRunner::class)
class RefundModePresenterTest {

    private fun idleUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun refundModesAreFetchedOnceAndTheCancelCarriesTheChosenMode() {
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
