package address.pincode

import android.app.Application
import android.content.Context
import android.location.Location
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
import com.zalrador.evacustomer.common.netio.ApiService
import java.lang.reflect.Proxy
import login.SessionManager
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import res.R
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import rx.SchedulerProvider
import standin.Backend

/**
 * The location sheet's pincode rules against the stand-in: a typed pincode is kept only when the
 * fulfiller serves it, and a location inside a store's radius makes the user an in-store user of
 * that store with its pincode.
 */
@RunWith(RobolectricTestRunner::class)
class PincodePresenterTest {
    private lateinit var db: AppDatabase
    private lateinit var cache: UserCacheManager
    private lateinit var repository: CustomerRepository
    private val selected = mutableListOf<String?>()
    private val errors = mutableListOf<Int>()

    @Before
    fun setUp() {
        Backend.start()
        val context = ApplicationProvider.getApplicationContext<Context>()
        stopKoin()
        startKoin { modules(module { single { AuthStateStore(context) }; single { SessionManager(context as Application) } }) }
        db = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).allowMainThreadQueries().build()
        val api = Retrofit.Builder()
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .baseUrl("https://api.retail.example")
            .client(OkHttpClient())
            .build()
            .create(ApiService::class.java)
        cache = UserCacheManager.obtain(db.userCache)
        repository = CustomerRepository(GeneralPreferences(SecurePreferences(context), context, EncryptedConfig(context)), cache, api, db,
            CDAClient.builder().setSpace("space").setToken("token").build())
    }

    @After
    fun tearDown() {
        db.close()
        stopKoin()
    }

    private fun presenter(): PincodePresenter {
        val view = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AddressSelectionView::class.java)) { _, method, args ->
            when (method.name) {
                "isNetworkAvailable" -> true
                "onPinCodeSelected" -> { selected.add(args[0] as String?); null }
                "onError" -> { (args[0] as? Int)?.let { errors.add(it) }; null }
                else -> null
            }
        } as AddressSelectionView
        return PincodePresenter(view, repository, SchedulerProvider())
    }

    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun typedPincodeIsKeptOnlyWhenServed() {
        val presenter = presenter()
        presenter.submitPincode("400013")
        waitFor { selected.isNotEmpty() }
        presenter.submitPincode("799001")
        waitFor { errors.isNotEmpty() }

        assertEquals(listOf<String?>("400013"), selected)
        assertEquals("400013", cache.getString("userPincode"))
        assertEquals("User", cache.getString("locationSrc"))
        assertEquals(listOf(R.string.msg_pinocde_not_serviceable), errors)
    }

    @Test
    fun locationInsideAStoreRadiusSelectsThatStore() {
        repository.insertStores(repository.getCountryStates().blockingGet())
        val presenter = presenter()
        // About 100 m from the Lower Parel store (radius 300 m), hundreds of km from Whitefield.
        presenter.detectStore(Location("gps").apply { latitude = 18.9986; longitude = 72.8258 }, null)
        waitFor { selected.isNotEmpty() }

        assertEquals("1002", cache.getString("insideStore"))
        assertEquals("STORE", cache.getString("catchmentType"))
        assertEquals("400013", cache.getString("userPincode"))
        assertEquals("Store", cache.getString("locationSrc"))
    }
}
