package app.search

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
import com.zalrador.evacustomer.common.data.dto.AlgoliaSearchResponse
import com.zalrador.evacustomer.common.data.dto.weldeVex.DyManager
import com.zalrador.evacustomer.common.data.entity.RecentSearch
import com.zalrador.evacustomer.common.netio.ApiService
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import java.lang.reflect.Proxy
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

/** A search's first hit is kept under the searched text; the history lists it once, the latest search first. */
@RunWith(RobolectricTestRunner::class)
class RecentSearchPresenterTest {

    @After
    fun tearDown() {
        stopKoin()
        RxJavaPlugins.reset()
        RxAndroidPlugins.reset()
    }

    @Test
    fun searchedTextsAreListedOnceLatestFirst() {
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
        // The screen, reduced to the one call the history ends in.
        val shown = ArrayList<List<*>?>()
        val view = Proxy.newProxyInstance(FacetGroups::class.java.classLoader, arrayOf(FacetGroups::class.java)) { _, method, args ->
            if (method.name == "showRecentSearches") shown.add(args[0] as List<*>?)
            if (method.returnType == java.lang.Boolean.TYPE) true else null
        } as FacetGroups
        val presenter = RecentSearchPresenter(view, SchedulerProvider(), repository, DyManager(repository, context))

        for ((text, model) in listOf("hiking" to "8529187", "tent" to "8500123", "hiking" to "8529187")) {
            val firstHit = AlgoliaSearchResponse(modelId = model, priceLabel = null)
            firstHit.suggestion = text
            presenter.addToWishlist(firstHit, "", "", null, null)
            Thread.sleep(5)
        }
        presenter.loadRecentSearches()

        assertEquals(listOf("hiking", "tent"), shown.single()!!.map { (it as RecentSearch).productName })
        db.close()
    }
}
