package com.zalrador.evacustomer.home.productDetails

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
import com.google.gson.Gson
import com.zalrador.evacustomer.common.data.AppDatabase
import com.zalrador.evacustomer.common.data.dto.product.PdVm
import com.zalrador.evacustomer.common.data.dto.weldeVex.DyManager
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

/** The product page asks the catalogue for the model's siblings and shows the selected model with its sizes. */
@RunWith(RobolectricTestRunner::class)
class ProductDetailsPresenterTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun modelFromCatalogueReachesTheView() {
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
        val repository = CustomerRepository(preferences, UserCacheManager.obtain(db.userCache), api, db,
            CDAClient.builder().setSpace("space").setToken("token").build())
        var shown: PdVm? = null
        val view = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ProductDetailsView::class.java)) { _, method, args ->
            when {
                method.name == "postFulfillmentResponse" -> { shown = args[0] as PdVm?; null }
                method.name == "getGson" -> Gson()
                method.returnType == java.lang.Boolean.TYPE -> true
                method.returnType == Integer.TYPE -> 0
                else -> null
            }
        } as ProductDetailsView

        // As the page opens a model from a listing: the model id is set, then the product is fetched.
        val presenter = ProductDetailsPresenter(view, SchedulerProvider(), repository, DyManager(repository, context))
        presenter.setSelectedModelId("8500001")
        presenter.step1FetchProductFromPim("8500001", null, null, false)
        val end = System.currentTimeMillis() + 20_000
        while (shown == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }

        assertEquals("8500001", shown?.basicDetails?.modelId)
        assertEquals("Men's Running Shoes Run 100", shown?.basicDetails?.productName)
        assertEquals(listOf("7", "8", "9"), shown?.articles?.map { it.itemLabel }?.take(3))
        db.close()
    }
}
