/*
 * Tests WishlistPresenter with a WishlistView built as a java.lang.reflect.Proxy, whose handler
 * records the calls it cares about and answers every other method with null. The first test wires
 * Koin, a Room database, preferences and a Retrofit ApiService by hand. It adds one model, polls
 * the main looper until the view is told to refresh, then checks the saved codes and the server's
 * wishlist card before clearing it with deleteAll. The second test reports no network and checks
 * only the loading calls. Koin is stopped after each test, so the next startKoin does not meet a
 * running context.
 */
package app.wishlist.ui

import android.app.Application
import android.content.Context
import android.os.Looper
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.auth.storage.AuthStateStore
import app.checkout.CustomerRepository
import com.zalrador.evacustomer.common.data.entity.UserCache
import app.preferences.GeneralPreferences
import app.preferences.SecurePreferences
import app.res.EncryptedConfig
import app.res.UserCacheManager
import com.contentful.java.cda.CDAClient
import com.zalrador.evacustomer.common.data.AppDatabase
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
import standin.RepositoryStart

/** The heart on the product page's reco sheet puts the model in the customer's wishlist and hands the saved codes back to the sheet. */
@RunWith(RobolectricTestRunner::class)
class WishlistPresenterTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun heartOnTheRecoSheetAddsTheModelToTheWishlist() {
        Backend.start()
        val context = ApplicationProvider.getApplicationContext<Context>()
        // Any Koin context left running is stopped first, because startKoin fails while a context
        // is already started.
        stopKoin()
        // Only these two singletons are registered, so any other Koin lookup made during the test
        // would fail.
        startKoin { modules(module { single { AuthStateStore(context) }; single { SessionManager(context as Application) } }) }
        // allowMainThreadQueries lets Room run queries on the test thread, which Room otherwise
        // rejects.
        val db = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).allowMainThreadQueries().build()
        val preferences = GeneralPreferences(SecurePreferences(context), context, EncryptedConfig(context))
        // Responses are parsed with Gson and returned as RxJava 2 types, which the blockingGet
        // calls at the end rely on; the client is a plain OkHttpClient with no interceptors.
        val api = Retrofit.Builder()
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .baseUrl("https://api.retail.example")
            .client(OkHttpClient())
            .build()
            .create(ApiService::class.java)
        val repository = CustomerRepository(preferences, UserCacheManager.obtain(db.userCache), api, db,
            CDAClient.builder().setSpace("space").setToken("token").build())
        // Putting C0001 under MemberId matches the customerId used below when the wishlist card is
        // read and cleared.
        repository.cache.put(UserCache("MemberId", "C0001"))
        var saved: List<*>? = null
        var refreshed = false
        // isNetworkAvailable answers true, saveWishlistModels stores its first argument in saved,
        // and showEmptyMessage marks the flow as finished; every other method returns null.
        val view = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(WishlistView::class.java)) { _, method, args ->
            when (method.name) {
                "isNetworkAvailable" -> true
                "saveWishlistModels" -> { saved = args[0] as List<*>; null }
                "showEmptyMessage" -> { refreshed = true; null }
                else -> null
            }
        } as WishlistView

        WishlistPresenter(view, repository, SchedulerProvider()).addToWishlist(arrayListOf("8500002"), null)
        // Waits up to 20 s, idling the main looper every 20 ms so the presenter's main-thread
        // callbacks run. The loop stops as soon as showEmptyMessage has set refreshed.
        val end = System.currentTimeMillis() + 20_000
        while (!refreshed && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }

        assertTrue(refreshed)
        // If saveWishlistModels was never called, saved is still null and this line fails with a
        // NullPointerException rather than an assertion error.
        assertTrue(saved!!.contains("8500002"))
        val card = api.getWishListedProductCard(apiKey = "key", refreshToken = null, customerId = "C0001", pinCode = "560001", page = "1").blockingGet()
        assertTrue(card[0].modelIdsList!!.contains("8500002"))
        // Clears the customer's wishlist on the server so the added model does not stay there for
        // other tests.
        api.removeAllFromWishlist("https://api.retail.example/wishlist/api/v6/deleteAll", "key", null, wishlist.WishlistRequest("C0001", "primary", emptyList())).blockingGet()
        db.close()
    }

    @Test
    fun offlineHeartLetsGoOfTheScreen() {
        val start = RepositoryStart(session = true)
        val repository = start.repository(::CustomerRepository)
        repository.cache.put(UserCache("MemberId", "C0001"))
        val loading = mutableListOf<Boolean>()
        // isNetworkAvailable answers false, and setLoadingState appends each flag it receives to
        // loading in call order.
        val view = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(WishlistView::class.java)) { _, method, args ->
            when (method.name) {
                "isNetworkAvailable" -> false
                "setLoadingState" -> { loading.add(args[0] as Boolean); null }
                else -> null
            }
        } as WishlistView

        // The loading list is checked right after addToWishlist returns, with no looper idling, so
        // both loading calls must happen synchronously when there is no network.
        WishlistPresenter(view, repository, SchedulerProvider()).addToWishlist(arrayListOf("8500002"), null)

        // The touch block the heart put on the screen is lifted again.
        assertEquals(listOf(true, false), loading)
        start.db.close()
    }
}
