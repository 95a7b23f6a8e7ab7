package app.verifycontact.presenter

import android.app.Application
import android.content.Context
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.auth.storage.AuthStateStore
import app.checkout.AccountRepository
import app.preferences.GeneralPreferences
import app.preferences.SecurePreferences
import app.res.EncryptedConfig
import app.res.ResourceIds2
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
import org.junit.Assert.assertFalse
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

/** A wrong code keeps the screen open with the not-verified message; the sent code finishes it and stores the phone. */
@RunWith(RobolectricTestRunner::class)
class VerifyContactPresenterTest {

    @After
    fun tearDown() {
        RxJavaPlugins.reset()
        RxAndroidPlugins.reset()
        stopKoin()
    }

    @Test
    fun onlyTheSentCodeFinishesVerification() {
        Backend.start()
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
        val context = ApplicationProvider.getApplicationContext<Context>()
        // The presenter resolves the session through Koin; the App under test may have started its own.
        stopKoin()
        startKoin { modules(module { single { AuthStateStore(context) }; single { SessionManager(context as Application) } }) }
        val db = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).allowMainThreadQueries().build()
        val preferences = GeneralPreferences(SecurePreferences(context), context, EncryptedConfig(context))
        val cache = UserCacheManager.obtain(db.userCache)
        val api = Retrofit.Builder().addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create()).baseUrl("https://api.retail.example")
            .build().create(ApiService::class.java)
        val repository = AccountRepository(preferences, cache, api, db,
            CDAClient.builder().setSpace("space").setToken("token").build())
        val calls = mutableListOf<Pair<String, Any?>>()
        val view = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(VerifyContactView::class.java)) { _, method, args ->
            calls.add(method.name to args?.firstOrNull())
            if (method.returnType == Boolean::class.javaPrimitiveType) true else null
        } as VerifyContactView
        val presenter = VerifyContactPresenter(view, SchedulerProvider(), repository)

        presenter.requestOtp("9876543210", null)
        assertTrue(calls.contains("startResendCountdown" to null))

        presenter.verifyOtp("9876543210", "000000", null, null)
        assertTrue(calls.contains("showToastRes" to ResourceIds2.otp_not_verified))
        assertFalse(calls.any { it.first == "finishWithSuccess" })

        presenter.verifyOtp("9876543210", "123456", null, null)
        assertTrue(calls.any { it.first == "finishWithSuccess" })
        assertEquals("9876543210", cache.getString("UserMobile"))
        db.close()
    }
}
