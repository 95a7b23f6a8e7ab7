package standin

import androidx.test.core.app.ApplicationProvider
import app.checkout.AccountRepository
import app.login.LoginPresenter
import app.login.LoginView
import com.zalrador.evacustomer.App
import java.lang.reflect.Proxy
import rx.SchedulerProvider
import standin.RepositoryStart.Companion.settle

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
