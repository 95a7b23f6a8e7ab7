package standin

import android.app.Application
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ActivityInfo
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.ResolveInfo
import android.content.pm.Signature
import android.net.Uri
import android.widget.TextView
import com.zalrador.evacustomer.App
import com.zalrador.evacustomer.R
import com.zalrador.evacustomer.login.LoginActivity
import com.torrodex.login.appAuth.ProcessAuthorizeActivity
import java.net.HttpURLConnection
import login.LoginSdk
import options.Environment
import options.VitaminTheme
import org.koin.core.context.stopKoin
import java.net.URL
import net.openid.appauth.AuthorizationRequest
import net.openid.appauth.AuthorizationResponse
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import androidx.test.core.app.ApplicationProvider
import app.checkout.AccountRepository
import app.login.LoginPresenter
import app.login.LoginView
import java.lang.reflect.Proxy
import rx.SchedulerProvider
import standin.RepositoryStart.Companion.settle

/**
 * The browser's part of the sign-in: the app's login SDK opens the stand-in issuer's page in a
 * browser, which signs the test user in and redirects back with a code for the SDK to exchange.
 */
object SignIn {

    /**
     * A browser for the SDK to open its login page in (a bare Robolectric device has none), and the
     * SDK set up afresh for this test's application: its Koin context outlives Robolectric's
     * application, so after a JVM's first test it would still serve that test's (App's own set-up).
     */
    fun installBrowser(app: Application) {
        stopKoin()
        LoginSdk().initialize(app, Environment.PROD, VitaminTheme.WONDER, false, null,
            LoginSdk.createConfiguration("YOUR_APP_ID", "sample-mobile-app", "auth", "auth", "YOUR_API_KEY"))
        val browser = "org.example.browser"
        shadowOf(app.packageManager).installPackage(PackageInfo().apply {
            packageName = browser
            signatures = arrayOf(Signature("00"))
            applicationInfo = ApplicationInfo().apply { packageName = browser }
        })
        shadowOf(app.packageManager).addResolveInfoForIntent(
            Intent(Intent.ACTION_VIEW).addCategory(Intent.CATEGORY_BROWSABLE).setData(Uri.fromParts("http", "", null)),
            ResolveInfo().apply {
                activityInfo = ActivityInfo().apply { packageName = browser; name = "$browser.Main" }
                filter = IntentFilter(Intent.ACTION_VIEW).apply { addCategory(Intent.CATEGORY_BROWSABLE); addDataScheme("http"); addDataScheme("https") }
            })
    }

    /** Signs the test user in as the login screen's "Login" does, ending once the app holds the session. */
    fun signIn(app: App) {
        installBrowser(app)
        val login = Robolectric.buildActivity(LoginActivity::class.java, Intent(app, LoginActivity::class.java)).setup().get()
        settle { login.findViewById<TextView>(R.id.noticeName) != null }
        login.findViewById<TextView>(R.id.noticeName)!!.performClick()
        playBrowser(app)
        settle { app.appPreferences.getLoggedIn() == 1 }
    }

    /** Once the app has opened the login page: loads it, and hands the redirect's code back to the SDK. */
    fun playBrowser(app: Application) {
        var started: Intent? = null
        settle { generateSequence { shadowOf(app).nextStartedActivity }.firstOrNull { it.hasExtra("authIntent") }?.also { started = it } != null }
        val redirect = (URL(started!!.getParcelableExtra<Intent>("authIntent")!!.data.toString()).openConnection() as HttpURLConnection)
            .apply { instanceFollowRedirects = false }.getHeaderField("Location")
        val request = AuthorizationRequest.jsonDeserialize(started!!.getStringExtra("authRequest")!!)
        val response = AuthorizationResponse.Builder(request).fromUri(Uri.parse(redirect)).build()
        Robolectric.buildActivity(ProcessAuthorizeActivity::class.java, Intent(app, ProcessAuthorizeActivity::class.java).putExtras(response.toIntent())).create()
    }
}

/**
 * Signs the stand-in issuer's test user (C0001) in as the login screen does once the issuer has
 * answered: the login presenter takes the tokens (and stores the identity: member id, loyalty card,
 * e-mail), and the login is remembered. Waits for the identity to be stored.
 */
fun RepositoryStart.signIn() {
    val view = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(LoginView::class.java)) { _, method, _ ->
        if (method.returnType == java.lang.Boolean.TYPE) true else null
    } as LoginView
    LoginPresenter(view, repository(::AccountRepository), SchedulerProvider())
        .onLoginTokensReceived("standin.C0001.1", "standin.C0001.refresh.1")
    ApplicationProvider.getApplicationContext<App>().appPreferences.setLoggedIn(1)
    settle { cache.getString("pref_card_number").isNotBlank() }
}
