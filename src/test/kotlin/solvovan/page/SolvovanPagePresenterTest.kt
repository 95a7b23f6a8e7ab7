package solvovan.page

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
import com.zalrador.evacustomer.common.data.dto.wcms.HomePageResponse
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

/** A CMS page link opens the page of that slug: its title goes to the toolbar and its floors to the list. */
@RunWith(RobolectricTestRunner::class)
class SolvovanPagePresenterTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun pageOfTheSlugIsShownWithItsTitle() {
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
        var title: String? = null
        var floors: List<HomePageResponse.Floor>? = null
        val view = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(CartView::class.java)) { _, method, args ->
            when (method.name) {
                "isViewAttached", "isNetworkAvailable" -> true
                "updateToolbar" -> { title = args[0] as String?; null }
                "onHomePageLoaded" -> { @Suppress("UNCHECKED_CAST") floors = args[0] as List<HomePageResponse.Floor>?; null }
                else -> null
            }
        } as CartView

        SolvovanPagePresenter(view, SchedulerProvider(), repository).loadPageBySlug(false, "about-us")
        val end = System.currentTimeMillis() + 20_000
        while (floors == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }

        assertEquals("About us", title)
        assertTrue(floors!!.isNotEmpty())
        db.close()
    }
}
