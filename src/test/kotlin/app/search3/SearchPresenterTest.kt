package app.search3

import android.os.Looper
import org.robolectric.Shadows.shadowOf
import android.app.Application
import android.content.Context
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.analytics2.SearchManager
import app.auth.storage.AuthStateStore
import app.checkout.CustomerRepository
import app.preferences.GeneralPreferences
import app.preferences.SecurePreferences
import app.res.EncryptedConfig
import app.res.UserCacheManager
import com.contentful.java.cda.CDAClient
import com.zalrador.evacustomer.common.data.AppDatabase
import com.zalrador.evacustomer.common.data.dto.AlgoliaSearchResponse
import com.zalrador.evacustomer.common.netio.ApiService
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import java.lang.reflect.Proxy
import login.SessionManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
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

/** A listing search goes through Algolia and hands the view the hits that match the query. */
@RunWith(RobolectricTestRunner::class)
class SearchPresenterTest {

    @After
    fun tearDown() {
        stopKoin()
        RxJavaPlugins.reset()
        RxAndroidPlugins.reset()
    }

    @Test
    fun searchHandsTheViewTheMatchingProducts() {
        Backend.start()
        val context = ApplicationProvider.getApplicationContext<Context>()
        stopKoin()
        startKoin { modules(module { single { AuthStateStore(context) }; single { SessionManager(context as Application) } }) }
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
        val db = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).allowMainThreadQueries().build()
        val preferences = GeneralPreferences(SecurePreferences(context), context, EncryptedConfig(context))
        val api = Retrofit.Builder()
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .baseUrl("https://api.retail.example")
            .build()
            .create(ApiService::class.java)
        val repository = CustomerRepository(preferences, UserCacheManager.obtain(db.userCache), api, db, CDAClient.builder().setSpace("space").setToken("token").build())
        // The screen, reduced to the one call a search ends in.
        val shown = ArrayList<List<*>>()
        val view = Proxy.newProxyInstance(PresenterView::class.java.classLoader, arrayOf(PresenterView::class.java)) { _, method, args ->
            if (method.name == "onProductsLoaded") shown.add(args[0] as List<*>)
            if (method.returnType == java.lang.Boolean.TYPE) true else null
        } as PresenterView
        val searchManager = SearchManager(context)
        searchManager.initQueries()
        searchManager.getQueryAlgolia().setQuery("hiking")

        SearchPresenter(view, SchedulerProvider(), repository).search(searchManager)
        val end = System.currentTimeMillis() + 60_000
        while (shown.isEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }

        assertEquals(1, shown.size)
        val names = shown[0].map { (it as AlgoliaSearchResponse).productName.orEmpty() }
        assertTrue(names.toString(), "Men's Hiking Shoes MH100" in names && names.none { it.contains("Running") })
        db.close()
    }
}
