package app.data

import android.app.Application
import android.content.Context
import android.os.Looper
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.auth.storage.AuthStateStore
import app.checkout.CustomerRepository
import app.preferences.GeneralPreferences
import app.preferences.SecurePreferences
import app.res.AppDispatchers
import app.res.EncryptedConfig
import app.res.UserCacheManager
import com.contentful.java.cda.CDAClient
import com.zalrador.evacustomer.common.data.AppDatabase
import com.zalrador.evacustomer.common.netio.ApiService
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

/** Notify me: the back-in-stock request reaches the notify service with the size's article and the user's e-mail, pincode and name. */
@RunWith(RobolectricTestRunner::class)
class NotifyMeViewModelTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun requestCarriesTheArticleAndTheUser() {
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
        val cda = CDAClient.builder().setSpace("space").setToken("token").build()
        val viewModel = NotifyMeViewModel(CustomerRepository(preferences, cache, api, db, cda), SchedulerProvider(),
            preferences, cache, api, cda, AppDispatchers())

        // Size 7 of model 8500001, which no store holds.
        viewModel.submitNotify("2500001", "asha@example.com", "560001", "Rao")
        val end = System.currentTimeMillis() + 20_000
        while (viewModel.noticfyMeStateEmitter.value != NotifyMeViewModel.FetchState.Completed && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }

        assertEquals(NotifyMeViewModel.FetchState.Completed, viewModel.noticfyMeStateEmitter.value)
        @Suppress("UNCHECKED_CAST")
        val sent = (Class.forName("standin.Account").getDeclaredField("NOTIFY").apply { isAccessible = true }.get(null) as List<Map<String, Any?>>)
            .last { it["email"] == "asha@example.com" }
        assertEquals(listOf("2500001", "560001", "Rao", "ANDROID"), listOf(sent["articleId"], sent["pinCode"], sent["customerName"], sent["channel"]))
        db.close()
    }
}
