package com.zalrador.evacustomer.services

import android.content.Context
import android.os.Looper
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.checkout.AccountRepository
import app.preferences.GeneralPreferences
import app.preferences.SecurePreferences
import app.res.EncryptedConfig
import app.res.UserCacheManager
import com.contentful.java.cda.CDAClient
import com.zalrador.evacustomer.common.data.AppDatabase
import com.zalrador.evacustomer.common.data.entity.UserCache
import com.zalrador.evacustomer.common.netio.ApiService
import java.util.Collections
import okhttp3.OkHttpClient
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import standin.Backend

/**
 * A new push token is kept and sent to the OMS: a signed-in user with no OMS registration is
 * registered with it, one with a registration has that registration updated.
 */
@RunWith(RobolectricTestRunner::class)
class FCMServiceTest {

    @Test
    fun newTokenRegistersOrUpdatesTheOmsUser() {
        Backend.start()
        val context = ApplicationProvider.getApplicationContext<Context>()
        val db = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).allowMainThreadQueries().build()
        val sent = Collections.synchronizedList(mutableListOf<String>())
        val client = OkHttpClient.Builder().addInterceptor { chain ->
            val request = chain.request()
            val body = Buffer().also { request.body?.writeTo(it) }.readUtf8()
            chain.proceed(request).also { sent.add("${request.method} ${request.url.encodedPath} ${it.code} $body") }
        }.build()
        val api = Retrofit.Builder()
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .baseUrl("https://api.retail.example")
            .client(client)
            .build()
            .create(ApiService::class.java)
        val preferences = GeneralPreferences(SecurePreferences(context), context, EncryptedConfig(context))
        val cache = UserCacheManager.obtain(db.userCache)
        val service = Robolectric.buildService(FCMService::class.java).get()
        service.repository = AccountRepository(preferences, cache, api, db, CDAClient.builder().setSpace("space").setToken("token").build())
        service.appPreferences = preferences
        preferences.setLoggedIn(1)
        cache.put(UserCache("pref_card_number", "C0001"))

        service.onNewToken("token-1")
        waitFor { sent.isNotEmpty() }
        cache.put(UserCache("pref_oms_token", "R-C0001"))
        service.onNewToken("token-2")
        waitFor { sent.size > 1 }

        assertEquals("token-2", cache.getString("pref_fcm_token"))
        assertEquals(listOf(
            """POST /dsi_communications/api/v3/register_customer 200 {"customerId":"C0001","deviceToken":"token-1"}""",
            """PUT /dsi_communications/api/v3/customer/R-C0001 200 {"deviceToken":"token-2","updatedBy":"Android"}"""
        ), sent)
        db.close()
    }

    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }
}
