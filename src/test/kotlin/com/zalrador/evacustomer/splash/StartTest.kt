package com.zalrador.evacustomer.splash

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.zalrador.evacustomer.R
import java.time.Duration
import app.login.LoginPresenter
import androidx.test.core.app.ApplicationProvider
import com.zalrador.evacustomer.App
import androidx.navigation.fragment.NavHostFragment
import com.zalrador.evacustomer.home.HomeActivity
import com.zalrador.evacustomer.home.productDetails.ProductDetailsFragment
import com.zalrador.evacustomer.home.purchaseHistory.PurchaseHistoryFragment
import com.zalrador.evacustomer.login.LoginActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog
import standin.Backend
import standin.RepositoryStart
import standin.SignIn

/**
 * The start as the launcher runs it: the splash routes a guest to the home shell, and a launch
 * that carries a session expiry to login, whatever the stored login choice; skipping login on the
 * login screen opens the home shell and is remembered; maintenance mode keeps the start on the splash.
 */
@RunWith(RobolectricTestRunner::class)
class StartTest {

    /** The splash animates forever: frames come only as the clock is advanced, as on a device. */
    @Before
    fun pauseFrames() = ShadowChoreographer.setPaused(true)

    private fun settle() {
        repeat(40) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(100)
        }
    }

    private fun launchSplash(intent: Intent): Intent? {
        Backend.start()
        val app = ApplicationProvider.getApplicationContext<App>()
        app.appPreferences.setSkippedLogin()
        Robolectric.buildActivity(SplashActivity::class.java, intent).setup()
        settle()
        return shadowOf(app).nextStartedActivity
    }

    @Test
    fun guestLaunchReachesHome() {
        val app = ApplicationProvider.getApplicationContext<App>()
        val next = launchSplash(Intent(app, SplashActivity::class.java))
        assertEquals(HomeActivity::class.java.name, next?.component?.className)
        val home = Robolectric.buildActivity(HomeActivity::class.java, next).setup().get()
        settle()
        assertFalse(home.isFinishing)
    }

    private fun viewWithText(view: View, text: String): View? = when {
        view is TextView && view.text.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { viewWithText(view.getChildAt(it), text) }
        else -> null
    }

    @Test
    fun skipLoginOpensHome() {
        Backend.start()
        val app = ApplicationProvider.getApplicationContext<App>()
        val login = Robolectric.buildActivity(LoginActivity::class.java, Intent(app, LoginActivity::class.java)).setup().get()
        settle()
        viewWithText(login.window.decorView, "Skip login")!!.performClick()
        settle()
        assertEquals(HomeActivity::class.java.name, shadowOf(app).nextStartedActivity?.component?.className)
        assertTrue(app.appPreferences.isSkippedLogin())
    }

    /**
     * A first start routes to login; "Login" opens the issuer's page in the browser (the test plays
     * the browser), and once the code is exchanged the app ends on home with the member stored,
     * though no push token has arrived yet.
     */
    @Test
    fun loginFromTheStartEndsOnHomeSignedIn() {
        Backend.start()
        val app = ApplicationProvider.getApplicationContext<App>()
        SignIn.installBrowser(app)
        Robolectric.buildActivity(SplashActivity::class.java, Intent(app, SplashActivity::class.java)).setup()
        settle()
        val toLogin = shadowOf(app).nextStartedActivity
        assertEquals(LoginActivity::class.java.name, toLogin?.component?.className)
        val login = Robolectric.buildActivity(LoginActivity::class.java, toLogin).setup().get()
        settle()
        viewWithText(login.window.decorView, "Login")!!.performClick()
        SignIn.playBrowser(app)
        var home: Intent? = null
        RepositoryStart.settle { shadowOf(app).nextStartedActivity?.also { home = it } != null }

        assertEquals(HomeActivity::class.java.name, home?.component?.className)
        assertTrue(login.isFinishing)
        assertEquals(1, app.appPreferences.getLoggedIn())
        assertEquals("C0001", (login.presenter as LoginPresenter).repository.cache.getString("MemberId"))
    }

    /**
     * An account with no name is asked for it after sign-in: the details step posts the first and
     * last name with the pincode, and the login ends with the name stored.
     */
    @Suppress("UNCHECKED_CAST")
    @Test
    fun loginWithoutANameAsksForIt() {
        Backend.start()
        val app = ApplicationProvider.getApplicationContext<App>()
        val profile = Class.forName("standin.Account").getDeclaredField("PROFILE").apply { isAccessible = true }.get(null) as MutableMap<String, Any?>
        val name = listOf("given_name", "family_name").associateWith { profile.remove(it) }
        try {
            SignIn.installBrowser(app)
            val login = Robolectric.buildActivity(LoginActivity::class.java, Intent(app, LoginActivity::class.java)).setup().get()
            settle()
            viewWithText(login.window.decorView, "Login")!!.performClick()
            SignIn.playBrowser(app)
            RepositoryStart.settle { login.findViewById<EditText>(R.id.first_name) != null }
            login.findViewById<EditText>(R.id.first_name)!!.setText("Meera")
            login.findViewById<EditText>(R.id.last_name)!!.setText("Iyer")
            login.findViewById<EditText>(R.id.input_field)!!.setText("560001")
            login.findViewById<View>(R.id.submit_button)!!.performClick()
            RepositoryStart.settle { login.isFinishing }

            assertEquals(1, app.appPreferences.getLoggedIn())
            assertEquals("Meera", (login.presenter as LoginPresenter).repository.cache.getString("FirstName"))
        } finally {
            profile.putAll(name)
        }
    }

    /** A product link from outside the app opens its product page in the home shell. */
    @Test
    fun productLinkOpensItsProductPage() {
        val app = ApplicationProvider.getApplicationContext<App>()
        val next = launchSplash(Intent(Intent.ACTION_VIEW, Uri.parse("evacustomer://p/8500006")))
        val home = Robolectric.buildActivity(HomeActivity::class.java, next).setup().get()
        settle()
        val page = home.supportFragmentManager.fragments
            .flatMap { (it as? NavHostFragment)?.childFragmentManager?.fragments.orEmpty() }
            .lastOrNull { it is ProductDetailsFragment }
        assertEquals("8500006", page?.arguments?.getString("extra_model_code"))
    }

    /** An orders link opens a signed-in customer's orders list in the home shell. */
    @Test
    fun ordersLinkOpensTheOrdersList() {
        val app = ApplicationProvider.getApplicationContext<App>()
        Backend.start()
        SignIn.signIn(app)
        while (shadowOf(app).nextStartedActivity != null) continue
        Robolectric.buildActivity(SplashActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse("evacustomer://orders/list"))).setup()
        settle()
        val home = Robolectric.buildActivity(HomeActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        settle()
        val shown = home.supportFragmentManager.fragments
            .flatMap { (it as? NavHostFragment)?.childFragmentManager?.fragments.orEmpty() }
            .lastOrNull { it.isVisible }
        assertTrue(shown is PurchaseHistoryFragment)
    }

    /** A link to a page the CMS does not hold shows the page's not-found state (its animation is an app asset). */
    @Test
    fun unknownPageLinkShowsNotFound() {
        val next = launchSplash(Intent(Intent.ACTION_VIEW, Uri.parse("evacustomer://page/no-such-page")))
        val home = Robolectric.buildActivity(HomeActivity::class.java, next).setup().get()
        settle()
        assertTrue(viewWithText(home.window.decorView, "Page not found") != null)
    }

    @Test
    fun sessionExpiredLaunchGoesToLogin() {
        val app = ApplicationProvider.getApplicationContext<App>()
        val next = launchSplash(Intent(app, SplashActivity::class.java).putExtra("extra_session_expired", true))
        assertEquals(LoginActivity::class.java.name, next?.component?.className)
    }

    @Suppress("UNCHECKED_CAST")
    @Test
    fun maintenanceKeepsTheStartOnTheSplash() {
        val app = ApplicationProvider.getApplicationContext<App>()
        val entries = Class.forName("standin.Content").getDeclaredField("ENTRIES").apply { isAccessible = true }.get(null) as List<MutableMap<String, Any?>>
        val fields = entries.first { it["id"] == "set-maintenance_mode_android" }["fields"] as MutableMap<String, Any?>
        val old = fields.put("value", """{"title": "We are under maintenance", "description": "Please come back in a while.", "shouldShow": true}""")
        try {
            assertNull(launchSplash(Intent(app, SplashActivity::class.java)))
            assertTrue(ShadowDialog.getLatestDialog()!!.isShowing)
        } finally {
            fields["value"] = old
        }
    }
}
