package com.zalrador.evacustomer.payment

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ActivityInfo
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.ResolveInfo
import android.content.pm.Signature
import android.net.Uri
import android.os.Looper
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.WebView
import app.ui.binding.LottieWebViewBinding
import androidx.test.core.app.ApplicationProvider
import com.torrodex.login.appAuth.ProcessAuthorizeActivity
import com.zalrador.evacustomer.common.data.dto.cart.CartLine
import com.zalrador.evacustomer.common.data.dto.cart.CreateCart
import kotlinx.coroutines.runBlocking
import java.net.HttpURLConnection
import java.net.URL
import net.openid.appauth.AuthorizationRequest
import net.openid.appauth.AuthorizationResponse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.Backend
import standin.RepositoryStart

/**
 * The hosted payment page over the backend stand-in: once the sign-in it asks for is done, the
 * page's host and completion path come from the payment_constants setting; reaching that path
 * without an error closes the page with the order the page set in its cookie, with an error to
 * retry it stays open, and any other page on the host leaves it open.
 */
@RunWith(RobolectricTestRunner::class)
class PaymentPageTest {

    private fun open(): PaymentActivity {
        Backend.start()
        installBrowser()
        val intent = PaymentActivity.createIntent(ApplicationProvider.getApplicationContext(), "1499.0", "ga", "S1", true)
        val activity = Robolectric.buildActivity(PaymentActivity::class.java, intent).setup().get()
        val presenter = activity.presenter as PaymentPresenter
        signIn()
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (presenter.paymentConstants != null) break
            Thread.sleep(100)
        }
        assertNotNull(presenter.paymentConstants)
        return activity
    }

    /** Plays the browser: the sign-in page's redirect comes back to ProcessAuthorizeActivity (as LoginManagerTest). */
    private fun signIn() {
        val context = ApplicationProvider.getApplicationContext<android.app.Application>()
        var started: Intent? = null
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            started = shadowOf(context).nextStartedActivity
            if (started != null) break
            Thread.sleep(100)
        }
        val redirect = (URL(started!!.getParcelableExtra<Intent>("authIntent")!!.data!!.toString()).openConnection() as HttpURLConnection)
            .apply { instanceFollowRedirects = false }.getHeaderField("Location")
        val response = AuthorizationResponse.Builder(AuthorizationRequest.jsonDeserialize(started.getStringExtra("authRequest")!!))
            .fromUri(Uri.parse(redirect)).build()
        Robolectric.buildActivity(ProcessAuthorizeActivity::class.java,
            Intent(context, ProcessAuthorizeActivity::class.java).putExtras(response.toIntent())).create()
    }

    /** A browser to open the sign-in page in, so the page waits for the sign-in (as LoginManagerTest). */
    private fun installBrowser() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val browser = "org.example.browser"
        val packages = shadowOf(context.packageManager)
        packages.installPackage(PackageInfo().apply {
            packageName = browser
            signatures = arrayOf(Signature("00"))
            applicationInfo = ApplicationInfo().apply { packageName = browser }
        })
        val view = Intent().setAction(Intent.ACTION_VIEW).addCategory(Intent.CATEGORY_BROWSABLE)
            .setData(Uri.fromParts("http", "", null))
        packages.addResolveInfoForIntent(view, ResolveInfo().apply {
            activityInfo = ActivityInfo().apply { packageName = browser; name = "$browser.Main" }
            filter = IntentFilter(Intent.ACTION_VIEW).apply {
                addCategory(Intent.CATEGORY_BROWSABLE)
                addDataScheme("http")
                addDataScheme("https")
            }
        })
    }

    private fun start(activity: PaymentActivity, url: String) {
        val webView: WebView = LottieWebViewBinding.bind(activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0)).webView
        shadowOf(webView).webViewClient.onPageStarted(webView, url, null)
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Plays the browser on the hosted page: loads it, keeps the cookie it sets and starts the page it moves on to. */
    private fun pay(activity: PaymentActivity) {
        val url = "https://www.shop.example/checkout/payment"
        val page = URL(url).openConnection() as HttpURLConnection
        val body = page.inputStream.bufferedReader().readText()
        page.getHeaderField("Set-Cookie")?.let { CookieManager.getInstance().setCookie(url, it) }
        start(activity, URL(URL(url), Regex("url=([^\"]+)").find(body)!!.groupValues[1]).toString())
    }

    @Test
    fun completionPathClosesThePageAndAnErrorOrOtherPageDoesNot() {
        val done = open()
        start(done, "https://www.shop.example/checkout/payment")
        assertFalse(done.isFinishing)
        runBlocking { RepositoryStart().api.addToCart(apiKey = "key", auth = null, cartId = "", cart = CreateCart(cartLines = listOf(
            CartLine(itemCode = "2500021", quantity = 1L, lineType = "DELIVERY", isDecathlon = true, sellerId = null)))) }
        pay(done)
        assertTrue(done.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(done).resultCode)
        assertNotNull(shadowOf(done).resultIntent.getStringExtra("extra_order_id"))

        val failed = open()
        start(failed, "https://www.shop.example/checkout/complete?error=paymentServiceInit")
        assertFalse(failed.isFinishing)
    }
}
