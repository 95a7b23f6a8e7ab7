package app.mimedex

import android.app.Application
import android.content.Context
import android.os.Looper
import android.view.LayoutInflater
import android.widget.LinearLayout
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
import com.zalrador.evacustomer.common.data.dto.product.PdVm
import com.zalrador.evacustomer.common.netio.ApiService
import java.lang.reflect.Proxy
import login.SessionManager
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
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

/** A scanned EAN opens its model on the mini product sheet, and adding the scanned size puts it in a cart. */
@RunWith(RobolectricTestRunner::class)
class MiniProductPresenterTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun sheetCreatesItsViewWithItsBinding() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val root = MiniProductDetailsSheet().onCreateView(LayoutInflater.from(context), null, null)
        assertTrue(root is LinearLayout)
    }

    @Test
    fun scannedEanShowsItsModelAndAddsToCart() {
        Backend.start()
        val context = ApplicationProvider.getApplicationContext<Context>()
        stopKoin()
        startKoin { modules(module { single { AuthStateStore(context) }; single { SessionManager(context as Application) } }) }
        val db = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).allowMainThreadQueries().build()
        val preferences = GeneralPreferences(SecurePreferences(context), context, EncryptedConfig(context))
        val api = Retrofit.Builder()
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .baseUrl("https://api.retail.example")
            .client(OkHttpClient())
            .build()
            .create(ApiService::class.java)
        val cache = UserCacheManager.obtain(db.userCache)
        val repository = CustomerRepository(preferences, cache, api, db,
            CDAClient.builder().setSpace("space").setToken("token").build())
        var shown: PdVm? = null
        var count: Int? = null
        val view = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(MiniProductDetailsView::class.java)) { _, method, args ->
            when (method.name) {
                "isNetworkAvailable" -> true
                "showProduct" -> { shown = args[0] as PdVm; null }
                "showCount" -> { count = args[0] as Int; null }
                else -> null
            }
        } as MiniProductDetailsView
        val presenter = MiniProductPresenter(view, repository, SchedulerProvider())

        // The size 8 article of model 8500001, as the scanner hands its EAN to the sheet.
        presenter.loadProductDetails(null, "8900002500002", 1001)
        waitFor { shown != null }
        val product = shown!!
        val scanned = product.articles!!.indexOfFirst { it.ean == 8900002500002L }
        presenter.addArticleToCart(product, scanned, null)
        waitFor { count != null }

        assertEquals("8500001", product.basicDetails?.modelId)
        assertTrue(scanned >= 0)
        assertTrue(count!! >= 1)
        assertTrue(cache.getString("carId").isNotBlank())
        db.close()
    }
}
