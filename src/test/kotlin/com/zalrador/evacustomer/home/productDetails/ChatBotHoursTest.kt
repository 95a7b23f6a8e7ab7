package com.zalrador.evacustomer.home.productDetails

import android.app.Application
import android.content.Context
import android.os.Looper
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.auth.storage.AuthStateStore
import app.checkout.AccountRepository
import app.checkout.CustomerRepository
import app.dialog.state.SplashViewModel
import app.preferences.GeneralPreferences
import app.preferences.SecurePreferences
import app.res.AppDispatchers
import app.res.EncryptedConfig
import app.res.UserCacheManager
import com.contentful.java.cda.CDAClient
import com.google.android.gms.analytics.GoogleAnalytics
import com.google.gson.Gson
import com.zalrador.evacustomer.common.data.AppDatabase
import com.zalrador.evacustomer.common.data.dto.ChatBotDetail
import com.zalrador.evacustomer.common.data.dto.weldeVex.DyManager
import com.zalrador.evacustomer.common.netio.ApiService
import java.lang.reflect.Proxy
import login.SessionManager
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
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

/**
 * Chat with an expert: the footer's chat hours and texts, which the splash loads at start, open the
 * chat on the product page inside the day's hours and keep it closed outside them.
 */
@RunWith(RobolectricTestRunner::class)
class ChatBotHoursTest {
    private var served: Any? = null

    @Suppress("UNCHECKED_CAST")
    private fun footer(): MutableMap<String, Any?> {
        val entries = Class.forName("standin.Content").getDeclaredField("ENTRIES").apply { isAccessible = true }.get(null) as List<MutableMap<String, Any?>>
        return entries.first { it["id"] == "footer-chatbot" }["fields"] as MutableMap<String, Any?>
    }

    /** Every day of the week served with the same hours. */
    private fun serveHours(start: Int, end: Int) {
        val old = footer().put("chatBotTime", listOf("Monday", "Tuesday", "Wednesday", "Thursday", "Friday", "Saturday", "Sunday")
            .associateWith { mapOf("startTime" to start, "endTime" to end) })
        if (served == null) served = old
    }

    @After
    fun tearDown() {
        served?.let { footer()["chatBotTime"] = it }
        stopKoin()
    }

    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
    }

    @Test
    fun chatOpensOnlyInsideTheFootersHours() {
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
        val repository = CustomerRepository(preferences, cache, api, db, cda)
        var open: Boolean? = null
        var shown: ChatBotDetail? = null
        val view = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ProductDetailsView::class.java)) { _, method, args ->
            when {
                method.name == "setFavourite" -> { open = args[0] as Boolean; null }
                method.name == "showChatBot" -> { shown = args[0] as ChatBotDetail; null }
                method.returnType == java.lang.Boolean.TYPE -> true
                method.returnType == Integer.TYPE -> 0
                else -> null
            }
        } as ProductDetailsView
        val presenter = ProductDetailsPresenter(view, SchedulerProvider(), repository, DyManager(repository, context))

        fun startAndOpenProductPage() {
            val splash = SplashViewModel(AccountRepository(preferences, cache, api, db, cda), SchedulerProvider(), AppDispatchers())
            splash.gsn = Gson()
            splash.setAnalytics(GoogleAnalytics.getInstance(context))
            splash.loadAppSettings()
            waitFor { splash.getUserState().value }
            open = null
            shown = null
            presenter.updateChatBotStatus()
        }

        serveHours(0, 24)
        startAndOpenProductPage()
        assertEquals(true, open)
        assertEquals("Log in to chat with our sports experts.", shown?.chatBotLogOutText)

        serveHours(0, 0)
        startAndOpenProductPage()
        assertEquals(false, open)
        assertNull(shown)
        db.close()
    }
}
