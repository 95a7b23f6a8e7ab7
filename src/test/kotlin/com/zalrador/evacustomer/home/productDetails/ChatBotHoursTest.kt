package com.zalrador.evacustomer.home.productDetails

import android.os.Looper
import app.checkout.AccountRepository
import app.checkout.CustomerRepository
import app.dialog.state.SplashViewModel
import app.res.AppDispatchers
import com.google.android.gms.analytics.GoogleAnalytics
import com.google.gson.Gson
import com.zalrador.evacustomer.common.data.dto.ChatBotDetail
import com.zalrador.evacustomer.common.data.dto.weldeVex.DyManager
import java.lang.reflect.Proxy
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import rx.SchedulerProvider
import standin.RepositoryStart

/**
 * Chat with an expert: the footer's chat hours and texts, which the splash loads at start, open the
 * chat on the product page inside the day's hours and keep it closed outside them.
 */
@RunWith(RobolectricTestRunner::class)
class ChatBotHoursTest {
    /**
     * Null until the first serveHours call, then the hours served before the test changed them;
     * later calls leave it alone.
     */
    private var served: Any? = null

    @Suppress("UNCHECKED_CAST")
    private fun footer(): MutableMap<String, Any?> {
        // Reads the static ENTRIES field of standin.Content by reflection; first throws if no
        // entry has the id footer-chatbot.
        val entries = Class.forName("standin.Content").getDeclaredField("ENTRIES").apply { isAccessible = true }.get(null) as List<MutableMap<String, Any?>>
        return entries.first { it["id"] == "footer-chatbot" }["fields"] as MutableMap<String, Any?>
    }

    /** Every day of the week served with the same hours. */
    private fun serveHours(start: Int, end: Int) {
        // Every weekday maps to the same start and end: serveHours(0, 24) covers the whole day,
        // and serveHours(0, 0) is the window the test expects to be closed.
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
        val start = RepositoryStart(session = true)
        val repository = start.repository(::CustomerRepository)
        var open: Boolean? = null
        var shown: ChatBotDetail? = null
        // setFavourite records its Boolean in open and showChatBot its detail in shown; other
        // methods answer true, 0 or null by return type, so no primitive return is null.
        val view = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ProductDetailsView::class.java)) { _, method, args ->
            when {
                method.name == "setFavourite" -> { open = args[0] as Boolean; null }
                method.name == "showChatBot" -> { shown = args[0] as ChatBotDetail; null }
                method.returnType == java.lang.Boolean.TYPE -> true
                method.returnType == Integer.TYPE -> 0
                else -> null
            }
        } as ProductDetailsView
        val presenter = ProductDetailsPresenter(view, SchedulerProvider(), repository, DyManager(repository, start.context))

        fun startAndOpenProductPage() {
            val splash = SplashViewModel(start.repository(::AccountRepository), SchedulerProvider(), AppDispatchers())
            splash.gsn = Gson()
            splash.setAnalytics(GoogleAnalytics.getInstance(start.context))
            splash.loadAppSettings()
            waitFor { splash.getUserState().value }
            // Cleared after settings load so the asserts see only what updateChatBotStatus pushes.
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
        start.db.close()
    }
}
