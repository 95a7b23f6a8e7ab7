package purchasehistory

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
import com.zalrador.evacustomer.common.data.dto.purchaseHistoryNew.viewModels.PhSubOrderViewModel
import com.zalrador.evacustomer.common.data.entity.AppSettings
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
 * The sub-order details of the customer's delivered order from the backend stand-in: the part
 * opens as its timeline, address, return and items rows, the return row carrying both lines.
 */
@RunWith(RobolectricTestRunner::class)
class PurchaseHistoryPresenterTest {

    private fun idleUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun anOrderPartOpensAsItsRowsWithItsLines() {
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
        // The return setting as the start-up stores it from the content service.
        db.appSettingsDao.insertOrUpdate(AppSettings("return_within",
            "{\"backgroundColour\": \"#FFFFFF\", \"description\": \"15\", \"shouldShow\": true, \"title\": \"\", \"textColour\": \"#000000\", \"blocked\": false, \"enableDynatrace\": false, \"dynamicFilterAndroid\": false, \"newPolicyReturn\": 30, \"date_within\": \"2023-03-31\"}"
        )).blockingGet()
        val history = PurchaseHistoryViewModel(repository, AppDispatchers(), preferences, cache, api, cda)
        history.loadPurchaseHistory(true, "Last 1 month", true)
        idleUntil { history.getUiState().value.isApiExecuted }
        val part = history.getUiState().value.purchaseHistoryList.single().orderPartList!!.single()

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
            listOf("Men's Running Shoes Run 100", "Women's Running Shorts"),
            (rows[2] as PhSubOrderViewModel).orderLineList!!.map { it.productName }
        )
        db.close()
    }
}
