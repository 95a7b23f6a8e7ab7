/*
 * Runs a full sign-in through LoginManager, taken from the Koin context that LoginSdk.initialize
 * sets up. The backend and a resolvable browser are set up first. The test catches the activity
 * the manager starts and reads the login page URL and the serialized request from its extras. It
 * follows the page one hop to get the redirect carrying the code, and hands the resulting
 * AuthorizationResponse to ProcessAuthorizeActivity. It waits on the main looper for the login
 * callback, then checks what AuthStateStore kept.
 */
package login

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
import androidx.test.core.app.ApplicationProvider
import app.auth.error.AuthError
import app.auth.storage.AuthStateStore
import com.torrodex.login.appAuth.ProcessAuthorizeActivity
import com.torrodex.login.data.model.UserState
import java.net.HttpURLConnection
import java.net.URL
import net.openid.appauth.AuthorizationRequest
import net.openid.appauth.AuthorizationResponse
import options.Environment
import options.VitaminTheme
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Sign-in against the backend stand-in's issuer: the login page's redirect brings back a code,
 * and once ProcessAuthorizeActivity has exchanged it the session is stored and reported signed in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class LoginManagerTest {
    private val context: Context = ApplicationProvider.getApplicationContext()

    @Before
    fun setUp() {
        // Tests before this one ran App, whose sign-in SDK (Koin) holds their application.
        stopKoin()
        standin.Backend.start()
        // A browser must be resolvable before the SDK starts a login, because the manager opens
        // the login page in it.
        installBrowser()
        LoginSdk().initialize(
            context, Environment.PROD, VitaminTheme.WONDER, false, null,
            LoginSdk.createConfiguration("YOUR_APP_ID", "sample-mobile-app", "auth", "auth", "YOUR_API_KEY")
        )
    }

    @After
    fun tearDown() {
        // Koin is stopped again, so the SDK's context set up here does not reach later tests.
        stopKoin()
    }

    @Test
    fun sessionIsStoredAfterTheTokenExchange() {
        var state: UserState? = null
        var error: AuthError? = null
        // The callback fills either state or error. Both are polled by await below.
        GlobalContext.get().get<LoginManager>().login(false) { s, e -> state = s; error = e }

        // The manager opens the login page in the browser; the test plays the browser.
        val started = await { shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>()).nextStartedActivity ?: error?.let { throw it } }
        // The await above yields the next started activity, or rethrows the error if login failed
        // before opening one. That activity carries the browser intent under "authIntent", whose
        // data is the login page URL.
        val loginPage = started.getParcelableExtra<Intent>("authIntent")!!.data!!
        // Redirects are turned off, so the Location header, which holds the redirect back with the
        // code, is read instead of followed.
        val redirect = (URL(loginPage.toString()).openConnection() as HttpURLConnection)
            .apply { instanceFollowRedirects = false }.getHeaderField("Location")
        // The response is built from the same request the manager sent, so its state matches the
        // one the exchange checks.
        val request = AuthorizationRequest.jsonDeserialize(started.getStringExtra("authRequest")!!)
        val response = AuthorizationResponse.Builder(request).fromUri(Uri.parse(redirect)).build()

        // Only create() is driven. The exchange's result arrives through the looper, which await
        // runs.
        Robolectric.buildActivity(
            ProcessAuthorizeActivity::class.java,
            Intent(context, ProcessAuthorizeActivity::class.java).putExtras(response.toIntent())
        ).create()
        await { state ?: error }

        assertNull(error)
        assertTrue(state is UserState.Authorized)
        val stored = AuthStateStore(context).authState
        assertTrue(stored.isAuthorized)
        assertEquals((state as UserState.Authorized).token, stored.accessToken)
        assertTrue(stored.refreshToken!!.startsWith("standin."))
    }

    /**
     * Registers a package with a signature and application info, plus a resolve entry for a
     * browsable view intent on http and https. This lets a package-manager query for a browser
     * find it.
     */
    private fun installBrowser() {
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

    /** Runs the main looper until [value] gives something (AppAuth's network calls post back to it). */
    private fun <T> await(value: () -> T?): T {
        // Polls for up to 60 seconds. Each round idles the main looper, checks the value, and
        // sleeps 20 ms. A timeout fails the test with an AssertionError.
        val end = System.currentTimeMillis() + 60_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            value()?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("timed out")
    }
}
