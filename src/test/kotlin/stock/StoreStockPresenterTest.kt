package stock

import android.app.Application
import android.content.Context
import android.os.Looper
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.auth.storage.AuthStateStore
import app.checkout.CustomerRepository
import app.preferences.GeneralPreferences
import app.preferences.SecurePreferences
import app.res.EncryptedConfig
import app.res.UserCacheManager
import com.contentful.java.cda.CDAClient
import com.zalrador.evacustomer.common.data.AppDatabase
import com.zalrador.evacustomer.common.data.dto.FulfillerItem
import com.zalrador.evacustomer.common.data.dto.returns.Fulfiller
import com.zalrador.evacustomer.common.data.dto.viewStoreStock.StoreStockResponse
import com.zalrador.evacustomer.common.netio.ApiService
import java.lang.reflect.Proxy
import login.SessionManager
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import rx.SchedulerProvider
import standin.Backend

/** The all-stores screen lists every collect store with the stock it holds of the product's size. */
@RunWith(RobolectricTestRunner::class)
class StoreStockPresenterTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun eachStoreShowsItsStockOfTheSize() {
        Backend.start()
        val context = ApplicationProvider.getApplicationContext<Context>()
        stopKoin()
        startKoin { modules(module { single { AuthStateStore(context) }; single { SessionManager(context as Application) } }) }
        val db = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).allowMainThreadQueries().build()
        val api = Retrofit.Builder()
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .baseUrl("https://api.retail.example")
            .client(OkHttpClient())
            .build()
            .create(ApiService::class.java)
        val repository = CustomerRepository(GeneralPreferences(SecurePreferences(context), context, EncryptedConfig(context)),
            UserCacheManager.obtain(db.userCache), api, db, CDAClient.builder().setSpace("space").setToken("token").build())
        var shown: StoreStockResponse? = null
        val view = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(StoreStockView::class.java)) { _, method, args ->
            when (method.name) {
                "isNetworkAvailable" -> true
                "showStock" -> { shown = args[0] as StoreStockResponse; null }
                else -> null
            }
        } as StoreStockView

        // Size 8 of model 8500001, as the product page hands it over in "extra_default_fulfiller".
        StoreStockPresenter(view, repository, SchedulerProvider())
            .loadStoreStock(Fulfiller(listOf(FulfillerItem(itemId = "2500002")), null, "560001"))
        val end = System.currentTimeMillis() + 60_000
        while (shown == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }

        val stock = shown!!.collect.associate { it.locationId to it.availableStoreStock }
        assertEquals(mapOf("1001" to 3, "1002" to 2), stock)
        db.close()
    }
}
