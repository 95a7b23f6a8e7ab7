package com.zalrador.evacustomer.services

import app.checkout.AccountRepository
import com.zalrador.evacustomer.common.data.entity.UserCache
import java.util.Collections
import okhttp3.OkHttpClient
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import standin.RepositoryStart
import standin.RepositoryStart.Companion.idleUntil

/**
 * A new push token is kept and sent to the OMS: a signed-in user with no OMS registration is
 * registered with it, one with a registration has that registration updated.
 */
@RunWith(RobolectricTestRunner::class)
class FCMServiceTest {

    @Test
    fun newTokenRegistersOrUpdatesTheOmsUser() {
        val sent = Collections.synchronizedList(mutableListOf<String>())
        val client = OkHttpClient.Builder().addInterceptor { chain ->
            val request = chain.request()
            val body = Buffer().also { request.body?.writeTo(it) }.readUtf8()
            chain.proceed(request).also { sent.add("${request.method} ${request.url.encodedPath} ${it.code} $body") }
        }.build()
        val start = RepositoryStart(client)
        val service = Robolectric.buildService(FCMService::class.java).get()
        service.repository = start.repository(::AccountRepository)
        service.appPreferences = start.preferences
        start.preferences.setLoggedIn(1)
        start.cache.put(UserCache("pref_card_number", "C0001"))

        service.onNewToken("token-1")
        idleUntil { sent.isNotEmpty() }
        // The registration's id is kept, so the next token updates that registration.
        idleUntil { start.cache.getString("pref_oms_token").isNotEmpty() }
        service.onNewToken("token-2")
        idleUntil { sent.size > 1 }

        assertEquals("token-2", start.cache.getString("pref_fcm_token"))
        assertEquals(listOf(
            """POST /dsi_communications/api/v3/register_customer 200 {"customerId":"C0001","deviceToken":"token-1"}""",
            """PUT /dsi_communications/api/v3/customer/R-C0001 200 {"deviceToken":"token-2","updatedBy":"Android"}"""
        ), sent)
        start.db.close()
    }
}
