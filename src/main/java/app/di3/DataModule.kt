package app.di3

import app.auth.storage.AuthStateStore
import app.identity.IdentityRepository
import app.identity.IdentityService2
import login.LoginManager
import login.ValueContainer
import nd.EventHistory
import net.openid.appauth.AuthorizationService
import org.koin.android.ext.koin.androidContext
import org.koin.core.qualifier.named

/**
 * The sign-in SDK's stored auth state, OIDC service and identity repository, one instance each.
 * The captcha-bypass header container holds no value, so LoginManager opens the login page
 * without that header.
 */
object DataModule {
    val module = org.koin.dsl.module {
        single { AuthStateStore(androidContext()) }
        single { AuthorizationService(androidContext()) }
        single<IdentityService2> { IdentityRepository(get()) }
        single { LoginManager(androidContext(), get(), get(), get()) }
        single(named("loginBypassCaptcha")) { ValueContainer<String?>(null) }
        single { EventHistory() }
    }
}
