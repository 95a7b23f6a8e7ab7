package sport

import android.app.Application
import android.content.Context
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

/**
 * A first open of the sports page fetches the category tree, keeps the sports under "1001" in
 * Room with the day's timestamp, and shows them from that cache.
 */
@RunWith(RobolectricTestRunner::class)
class SportsPresenterTest {

    @After
    fun tearDown() {
        stopKoin()
        RxJavaPlugins.reset()
        RxAndroidPlugins.reset()
    }

    @Test
    fun firstOpenFetchesCachesAndShowsTheSports() {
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
        val shown = ArrayList<List<SportItem>?>()
        val view = Proxy.newProxyInstance(PresenterView::class.java.classLoader, arrayOf(PresenterView::class.java)) { _, method, args ->
            @Suppress("UNCHECKED_CAST")
            if (method.name == "showSports") shown.add(args[0] as List<SportItem>?)
            when (method.returnType) { java.lang.Boolean.TYPE -> true; String::class.java -> ""; else -> null }
        } as PresenterView

        SportsPresenter(view, SchedulerProvider(), repository).loadQuickCategories(true)

        // The all-sports grid: one item per sport, sorted by label.
        val sports = shown.last()!!.filter { it.count == 35 }.map { it.category!!.label }
        assertEquals(listOf("Cycling", "Fitness", "Hiking", "Running"), sports)
        assertEquals(5L, repository.countSportCategories().blockingGet())
        assertTrue(preferences.getSportLastUpdate() > 0)
        db.close()
    }
}
