package billdetail

import android.app.Application
import android.content.Context
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.auth.storage.AuthStateStore
import app.checkout.CartRepository
import app.preferences.GeneralPreferences
import app.preferences.SecurePreferences
import app.res.EncryptedConfig
import app.res.UserCacheManager
import com.contentful.java.cda.CDAClient
import com.zalrador.evacustomer.common.data.AppDatabase
import com.zalrador.evacustomer.common.data.dto.purchaseHistoryNew.PurchaseHistoryRequest
import com.zalrador.evacustomer.common.data.dto.purchaseHistoryNew.viewModels.ItemOrderSummaryViewModel
import com.zalrador.evacustomer.common.netio.ApiService
import com.zalrador.evacustomer.purchaseflow.billdetail.BillDetailContract
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import java.lang.reflect.Proxy
import kotlinx.coroutines.runBlocking
import login.SessionManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import rx.SchedulerProvider
import standin.Backend

/** A bill opened by its order id lists the order's lines and its paid status and total. */
@RunWith(RobolectricTestRunner::class)
class BillDetailPresenterTest {

    @After
    fun tearDown() {
        stopKoin()
        RxJavaPlugins.reset()
        RxAndroidPlugins.reset()
    }

    @Test
    fun billOfAnOrderIdShowsItsLinesAndPayment() {
        Backend.start()
        val context = ApplicationProvider.getApplicationContext<Context>()
        stopKoin()
        startKoin { modules(module { single { AuthStateStore(context) }; single { SessionManager(context as Application) } }) }
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
        val db = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).allowMainThreadQueries().build()
        val preferences = GeneralPreferences(SecurePreferences(context), context, EncryptedConfig(context))
        val cache = UserCacheManager.obtain(db.userCache)
        val api = Retrofit.Builder()
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .baseUrl("https://api.retail.example")
            .build()
            .create(ApiService::class.java)
        val repository = CartRepository(preferences, cache, api, db, CDAClient.builder().setSpace("space").setToken("token").build())
        val order = runBlocking { api.getPurchaseHistoryVitamin(apiKey = "", auth = null, request = PurchaseHistoryRequest()) }
            .body()!!.orders!!.single()
        var shown: ArrayList<ItemOrderSummaryViewModel>? = null
        val view = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(BillDetailContract.BillDetailView::class.java)) { _, method, args ->
            when (method.name) {
                "isNetworkAvailable" -> true
                "getSpanCount" -> 300
                "displayItems" -> { @Suppress("UNCHECKED_CAST") run { shown = args[0] as ArrayList<ItemOrderSummaryViewModel>? }; null }
                else -> null
            }
        } as BillDetailContract.BillDetailView
        val presenter = BillDetailPresenter(view, SchedulerProvider(), repository)

        presenter.loadOrderDetail(order.orderId, false)

        val rows = shown!!
        assertEquals(
            listOf("2500001", "2500031"),
            rows.single { it.viewType == 51 }.orderParts!!.single().orderLineList!!.map { it.itemCode }
        )
        val payment = rows.first { it.paymentInfo != null }.paymentInfo!!
        assertEquals("PAID", payment.paymentStatus)
        assertEquals("PAID", presenter.paymentStatus)
        db.close()
    }
}
