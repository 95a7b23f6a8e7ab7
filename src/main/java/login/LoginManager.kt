/*
 * Runs an OpenID Connect login and logout through AppAuth in a Custom Tab and gives callers tokens
 * and identity data built from the stored AuthState. A login fetches the issuer's discovery
 * document and stores a fresh AuthState from it. It then opens the authorization page, and
 * `onAuthorizeActivityResult` later exchanges the returned code for tokens and reports through
 * `completeLogin`. A logout first refreshes the tokens to get an id token for the end-session
 * request, and `onLogoutActivityResult` resets the state and reports. Every path reads and writes
 * the same `AuthStateStore`. The result methods need `login` or `logout` to have stored their
 * callback beforehand, or they throw.
 */
package login

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Process
import android.provider.Browser
import androidx.browser.customtabs.CustomTabColorSchemeParams
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import androidx.core.os.bundleOf
import com.torrodex.login.appAuth.ProcessAuthorizeActivity
import com.torrodex.login.appAuth.ProcessLogoutActivity
import com.torrodex.login.data.model.IdentityPatchModel
import com.torrodex.login.data.model.IdentityResponse
import com.torrodex.login.data.model.UserState
import config.AuthConfig
import app.auth.error.AuthError
import app.auth.error.AuthErrorMapper
import identity.UserStateMapper
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.component.KoinComponent
import java.util.concurrent.atomic.AtomicReference
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import timber.log.Timber
import net.openid.appauth.AuthState
import net.openid.appauth.AuthorizationException
import net.openid.appauth.AuthorizationRequest
import net.openid.appauth.AuthorizationResponse
import net.openid.appauth.AuthorizationService
import net.openid.appauth.AuthorizationServiceConfiguration
import net.openid.appauth.EndSessionRequest
import net.openid.appauth.TokenRequest
import net.openid.appauth.TokenResponse
import org.koin.core.parameter.parametersOf
import org.koin.mp.KoinPlatformTools
import org.koin.core.qualifier.StringQualifier
import org.koin.core.qualifier.named
import app.identity.IdentityService2
import settings.LoginConfig
import app.auth.storage.AuthStateStore
import options.VitaminTheme
import app.factory2.R

/**
 * Keeps at most one pending login callback and one pending logout callback. Calling `login` or
 * `logout` again replaces the earlier callback, so overlapping flows report only to the latest
 * caller.
 */
@Suppress("kotlin:S6511")
class LoginManager(
    private val context: Context,
    private val authStateManager: AuthStateStore,
    private val identityRepository: IdentityService2,
    private var authService: AuthorizationService,
) {
    /**
     * Set by `login` before any async work starts. `completeLogin` checks `isInitialized` and
     * throws a diagnostic exception when a result arrives on an instance where `login` never ran.
     */
    private lateinit var onLoginComplete: (UserState?, AuthError?) -> Unit
    private lateinit var onLogoutComplete: (UserState) -> Unit
    /**
     * A one-shot flag. The next `startAuth` adds `prompt=login` and clears it, so it affects a
     * single authorization request only.
     */
    private var forceRefreshActionNext = false
    /**
     * Holds the Custom Tabs intent that `startAuth` builds, so the same instance, with its extra
     * headers, is the one passed to `performAuthorizationRequest`.
     */
    private val currentCustomTabIntent = AtomicReference<CustomTabsIntent>()
    /**
     * Serialises `getRefreshedToken`, so two callers never send refresh requests with the same
     * refresh token at once. A caller queued behind a refresh finds the updated
     * `lastTokenResponse`, and unless it forces a refresh it reuses that response.
     */
    private val refreshTokenMutex = Mutex()

    /**
     * Wipes the stored AuthState as a side effect before returning. Callers that throw
     * `anonymousCause!!` rely on this always setting a retryable `UnknownError` cause.
     */
    private fun anonymousWithError(errorMessage: String): UserState.Anonymous {
        clearAuthState()
        return UserState.Anonymous(
            anonymousCause = AuthError.UnknownError(
                error = Throwable(errorMessage),
                retryable = true,
            ),
        )
    }

    /**
     * Stricter than the bare `authState.isAuthorized` check in `getIdentity` and `updateIdentity`,
     * because it also requires a non-null access token.
     */
    private fun isAuthorized(): Boolean {
        return authStateManager.authState.isAuthorized &&
            (authStateManager.authState.accessToken != null)
    }

    /**
     * Never throws to its caller. Every failure, including a missing browser, is routed to
     * `completeLogin` as an `AuthError`. The `AuthError` catch comes first, so errors this method
     * raises itself are passed on unchanged instead of being wrapped as `UnknownError`.
     */
    private fun startAuth(
        serviceConfiguration: AuthorizationServiceConfiguration,
        forceRegister: Boolean,
    ) {
        try {
            // Requests the authorization-code response type. The redirect URI takes the form
            // `<redirectScheme>://<redirectHostLogin>?loginSdkVersion=5.0.0`.
            val authRequestBuilder: AuthorizationRequest.Builder = AuthorizationRequest.Builder(
                serviceConfiguration,
                AuthConfig.clientId,
                "code",
                Uri.parse(
                    AuthConfig.redirectScheme +
                        "://" +
                        AuthConfig.redirectHostLogin,
                ).buildUpon()
                    .appendQueryParameter(
                        "loginSdkVersion",
                        "5.0.0",
                    )
                    .build(),
            )

            // The UI locale comes from the BCP 47 tag of the configured locale; for example, a
            // Canadian French locale gives "fr-CA". The login hint is explicitly left unset.
            authRequestBuilder.setUiLocales(LoginConfig.locale().toLanguageTag())
            authRequestBuilder.setLoginHint(null)

            // The flag is consumed here, before the request is launched, so a failure later in
            // this method does not carry it over to the next attempt.
            if (forceRegister || forceRefreshActionNext) {
                authRequestBuilder.setPrompt("login")
                forceRefreshActionNext = false
            }

            val builtAuthRequest = authRequestBuilder.build()

            // The legacy theme takes its toolbar colour from a resource, and every other theme
            // uses a fixed colour.
            val colorSchemeParams =
                CustomTabColorSchemeParams.Builder()
                    .setToolbarColor(
                        if (LoginConfig.theme() == VitaminTheme.LEGACY) {
                            ContextCompat.getColor(context, R.color.legacy_toolbar)
                        } else {
                            Color.parseColor("#3643ba")
                        },
                    ).build()

            // Built from AppAuth's own builder for the request URI, so the browser AppAuth picked
            // is the one used. If the close drawable is missing, the `!!` throws, and the generic
            // catch below ends the login with `UnknownError`.
            currentCustomTabIntent.set(
                authService.createCustomTabsIntentBuilder(builtAuthRequest.toUri())
                    .setDefaultColorSchemeParams(colorSchemeParams).setShareState(2).setShowTitle(true)
                    .setCloseButtonIcon(
                        ContextCompat.getDrawable(context, R.drawable.ic_close)!!.toBitmap(),
                    )
                    .build()
                    .apply {
                        // If Koin has no definition for this qualifier, resolution throws and the
                        // generic catch ends the login with `UnknownError`. The warning branch
                        // below is reached only when a container exists but holds a null value.
                        val bypassCaptchaAuthTokenContainer =
                            LazyInjection(named("loginBypassCaptcha"), null)
                                .get() as ValueContainer<*>

                        val bypassCaptchaAuthenticationHeaderValue =
                            bypassCaptchaAuthTokenContainer.value as String?
                        if (bypassCaptchaAuthenticationHeaderValue == null) {
                            Timber.tag("BYPASS CAPTCHA")
                                .w(
                                    "Bypass token not added, koin value container " +
                                        "for token not found",
                                )
                        } else {
                            // Headers placed in `Browser.EXTRA_HEADERS` are added by the browser
                            // to the request that opens the authorization URL.
                            intent.putExtra(
                                Browser.EXTRA_HEADERS,
                                bundleOf("X-CAPTCHA-BYPASS" to bypassCaptchaAuthenticationHeaderValue),
                            )

                            Timber.tag("BYPASS CAPTCHA")
                                .i("Bypass token successfully added")
                        }
                    },
            )

            // A null browser descriptor means AppAuth found no usable browser. This is checked
            // after the intent is built, and the thrown error reaches the first catch unchanged.
            if (authService.browserDescriptor == null) {
                throw AuthError.CustomTabsUnavailableError()
            }

            // The completion and cancel intents both target `ProcessAuthorizeActivity`. The
            // outcome is told apart later from the response or exception that
            // `onAuthorizeActivityResult` reads out of the delivered intent.
            authService.performAuthorizationRequest(
                builtAuthRequest,
                createPendingIntent(
                    Intent(context, ProcessAuthorizeActivity::class.java),
                ),
                createPendingIntent(
                    Intent(context, ProcessAuthorizeActivity::class.java),
                ),
                currentCustomTabIntent.get(),
            )
        } catch (authError: AuthError) {
            completeLogin(authError)
        } catch (ex: AuthorizationException) {
            completeLogin(AuthErrorMapper.fromThrowable(ex))
        } catch (ex: Exception) {
            completeLogin(AuthError.UnknownError(error = ex))
        }
    }

    /**
     * With no error, it reads the tokens back from the store, so token updates must happen before
     * this call. If both tokens are non-empty, the result is `Authorized`. Otherwise the state is
     * cleared and `Anonymous` is reported as a state with a null error. An exception from clearing
     * is reported as a mapped error instead.
     */
    private fun completeLogin(authError: AuthError? = null) {
        // Read before the `isInitialized` check so the exception can compare the pid and tid saved
        // by `login` with the process and thread now delivering the result.
        val initialPidTid = authStateManager.pidTid
        if (this::onLoginComplete.isInitialized) {
            if (authError != null) {
                onLoginComplete(null, authError)
            } else {
                val aToken = authStateManager.authState.accessToken
                val idToken: String? = authStateManager.authState.idToken

                if (!aToken.isNullOrEmpty() && !idToken.isNullOrEmpty()) onLoginComplete(UserState.Authorized(aToken, idToken), null)
                else runCatching {
                    anonymousWithError("access or id token is null")
                }.onSuccess { state ->
                    onLoginComplete(state, null)
                }.onFailure { ex ->
                    onLoginComplete(null, AuthErrorMapper.fromThrowable(ex))
                }
            }
        } else {
            val pid: Int = Process.myPid()
            val callingThread: Int = Process.myTid()
            throw UninitializedPropertyAccessException(
                "lateinit property onLoginComplete has not been initialized " +
                    "initial pid : ${initialPidTid.first} and initial calling thread : ${initialPidTid.second} " +
                    "login response calling pid : $pid and login response calling " +
                    "thread $callingThread",
            )
        }
    }

    /**
     * Returns null when the stored AuthState has no service configuration, as happens after
     * `clearAuthState` saves a blank `AuthState()`. Otherwise it builds a `refresh_token` grant
     * carrying the `loginSdkVersion` parameter and no scope.
     */
    private fun refreshAccessTokenRequest(refreshToken: String): TokenRequest? {
        val authStateAuthorizationServiceConfiguration =
            authStateManager.authState.authorizationServiceConfiguration
        val refreshTokenRequest: TokenRequest? =
            if (authStateAuthorizationServiceConfiguration != null) {
                TokenRequest.Builder(
                    authStateAuthorizationServiceConfiguration,
                    AuthConfig.clientId,
                )
                    .setAdditionalParameters(
                        mapOf(
                            "loginSdkVersion" to "5.0.0",
                        ),
                    )
                    .setGrantType("refresh_token")
                    .setRefreshToken(refreshToken)
                    .setScope(null)
                    .build()
            } else {
                null
            }
        return refreshTokenRequest
    }

    /**
     * Android 12 and later require a mutability flag. `FLAG_MUTABLE` allows AppAuth to fill the
     * response extras into the intent when it fires. Older releases get no flags.
     */
    private fun createPendingIntent(intent: Intent): PendingIntent {
        return PendingIntent.getActivity(
            context,
            0,
            intent,
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) PendingIntent.FLAG_MUTABLE else 0,
        )
    }

    /**
     * On success this overwrites the stored AuthState with a new one holding only the discovery
     * result, which discards any earlier tokens before a login starts. A null configuration
     * without an exception reaches the callback as (null, null).
     */
    private fun fetchAuthorizationServiceConfiguration(
        callback: ((AuthorizationServiceConfiguration?, AuthorizationException?) -> Unit)?,
    ) {
        AuthorizationServiceConfiguration.fetchFromIssuer(
            Uri.parse(LoginConfig.environment().issuerUrl())
                .buildUpon()
                .appendQueryParameter(
                    "loginSdkVersion",
                    "5.0.0",
                )
                .build(),
        ) { serviceConfiguration, ex ->
            if (ex != null || serviceConfiguration == null) {
                callback?.invoke(null, ex)
            } else {
                authStateManager.saveAuthState(
                    AuthState(serviceConfiguration),
                )
                callback?.invoke(serviceConfiguration, null)
            }
        }
    }

    /**
     * Exchanges the authorization code for tokens. The response is stored before `completeLogin`
     * runs, because `completeLogin` reads the tokens from the store rather than from this
     * response. A response that is null without an exception is still reported as an error.
     */
    private fun getRefreshAndAccessToken(authResponse: AuthorizationResponse) {
        authService.performTokenRequest(
            authResponse.createTokenExchangeRequest(
                mapOf(
                    "loginSdkVersion" to "5.0.0",
                ),
            ),
        ) { tokenResponse: TokenResponse?, ex: AuthorizationException? ->
            if (tokenResponse != null && ex == null) {
                authStateManager.updateAfterTokenResponse(tokenResponse, null)
                completeLogin()
            } else {
                if (ex != null) {
                    completeLogin(AuthErrorMapper.fromThrowable(ex))
                } else {
                    completeLogin(
                        AuthErrorMapper.fromThrowable(
                            Throwable(
                                "getRefreshAndAccessToken() null token response " +
                                    "AND null exception, should not happen",
                            ),
                        ),
                    )
                }
            }
        }
    }

    /**
     * Sends at most two token requests. The first failure triggers one more call with
     * `forcePrompt` false, and only a failure of that call reaches `failureBlock`. Each success is
     * stored before `successTokenBlock` runs.
     */
    private fun refreshAccessToken(
        refreshToken: String,
        forcePrompt: Boolean? = true,
        successTokenBlock: (TokenResponse) -> Unit,
        failureBlock: (AuthError) -> Unit,
    ) {
        // Without a stored service configuration, no request is sent and `failureBlock` runs
        // synchronously on the caller's thread.
        refreshAccessTokenRequest(refreshToken)?.let {
            authService.performTokenRequest(
                it,
            ) { tokenResponse: TokenResponse?, ex: AuthorizationException? ->
                if (ex == null && tokenResponse != null) {
                    authStateManager.updateAfterTokenResponse(
                        tokenResponse,
                        null,
                    )
                    successTokenBlock(tokenResponse)
                } else {
                    // One retry without the prompt flag before reporting the failure
                    if (forcePrompt == true) {
                        refreshAccessToken(
                            refreshToken,
                            false,
                            successTokenBlock,
                            failureBlock,
                        )
                    } else {
                        failureBlock(
                            AuthErrorMapper.fromThrowable(
                                ex ?: Throwable("Not possible exception null && response null"),
                            ),
                        )
                    }
                }
            }
        } ?: failureBlock(
            AuthErrorMapper.fromThrowable(Throwable("Invalid token request")),
        )
    }

    /**
     * Reads the expiry from the last stored token response; AppAuth gives it as epoch
     * milliseconds. The result is null before any token response exists.
     */
    fun getAccessTokenExpiresAt(): Long? {
        val tokenResponse = authStateManager.authState.lastTokenResponse
        return tokenResponse?.accessTokenExpirationTime
    }

    /**
     * Returns at once, and the result arrives later through `onLoginComplete`. The callback is
     * stored first so that every `completeLogin` path, including early discovery failures, can
     * reach it. The pid and tid are saved only for the diagnostic message in `completeLogin`.
     */
    fun login(
        forceAuthentication: Boolean,
        onLoginComplete: (UserState?, AuthError?) -> Unit,
    ) {
        this.onLoginComplete = onLoginComplete
        val pid: Int = Process.myPid()
        val callingThread: Int = Process.myTid()
        authStateManager.savePidTid(pid, callingThread)
        // Three outcomes are possible: with a configuration, the browser flow starts; with an
        // exception, it is mapped; and with neither, an `UnknownError` is reported.
        fetchAuthorizationServiceConfiguration { serviceConfiguration, ex ->
            if (serviceConfiguration != null) {
                startAuth(serviceConfiguration, forceAuthentication)
            } else if (ex != null) {
                completeLogin(AuthErrorMapper.fromThrowable(ex))
            } else {
                completeLogin(
                    AuthError.UnknownError(
                        error = Throwable(
                            "AuthorizationServiceConfiguration.fetchFromIssuer " +
                                "returned an unknown error",
                        ),
                    ),
                )
            }
        }
    }

    /**
     * Without a refresh token, this only clears local state and reports `Anonymous` synchronously.
     * Otherwise it refreshes first to get a current id token, then runs the browser end-session
     * flow. The direct error paths call the callback at once; the browser path reports later
     * through `onLogoutActivityResult`.
     */
    fun logout(onLogoutComplete: (UserState) -> Unit) {
        if (authStateManager.authState.refreshToken == null) {
            clearAuthState()
            onLogoutComplete(UserState.Anonymous())
            return
        }
        this.onLogoutComplete = onLogoutComplete
        // The refresh token is non-null here but can still be empty, and an empty token goes to
        // the else branch.
        authStateManager.authState.refreshToken.let {
            if (!it.isNullOrEmpty()) {
                // Uses the id token from the refresh response, not the one stored before the
                // refresh.
                refreshAccessToken(
                    refreshToken = it,
                    successTokenBlock = { tokenResponse ->
                        val idToken = tokenResponse.idToken
                        val authorizationServiceConfiguration =
                            authStateManager.authState.authorizationServiceConfiguration

                        if (idToken != null && authorizationServiceConfiguration != null) {
                            // The end session is built from the stored discovery configuration,
                            // with the fresh id token as hint. The post-logout redirect is
                            // `<redirectScheme>://<redirectHostLogout>`.
                            val endSessionRequest =
                                EndSessionRequest.Builder(authorizationServiceConfiguration)
                                    .setIdTokenHint(idToken)
                                    .setPostLogoutRedirectUri(
                                        Uri.parse(
                                            AuthConfig.redirectScheme +
                                                "://" +
                                                AuthConfig
                                                    .redirectHostLogout,
                                        ),
                                    )
                                    .build()
                            if (authService.browserDescriptor == null) {
                                onLogoutComplete(
                                    UserState.Anonymous(
                                        AuthError.CustomTabsUnavailableError(),
                                    ),
                                )
                            } else {
                                // The two intents target `ProcessLogoutActivity` and differ only
                                // in their CALLBACK extra.
                                authService.performEndSessionRequest(
                                    endSessionRequest,
                                    createPendingIntent(
                                        Intent(
                                            context,
                                            ProcessLogoutActivity::class.java,
                                        ).putExtra(
                                            "CALLBACK",
                                            "SUCCESS",
                                        ),
                                    ),
                                    createPendingIntent(
                                        Intent(
                                            context,
                                            ProcessLogoutActivity::class.java,
                                        ).putExtra(
                                            "CALLBACK",
                                            "FAILURE",
                                        ),
                                    ),
                                )
                            }
                        } else {
                            // The tokens were refreshed successfully, but the id token or the
                            // configuration is missing. `anonymousWithError` clears the stored
                            // state before the callback runs.
                            onLogoutComplete(
                                anonymousWithError(
                                    "Logout unsuccessful, token and/or auth service conf null",
                                ),
                            )
                        }
                    },
                    failureBlock = {
                        clearAuthState()
                        onLogoutComplete(UserState.Anonymous(it))
                    },
                )
            } else {
                // Same pattern as in completeLogin: onLogoutComplete is reached with the anonymous
                // state, also when anonymousWithError itself throws.
                runCatching {
                    anonymousWithError(
                        "access token is null",
                    )
                }.onSuccess { state ->
                    onLogoutComplete(state)
                }.onFailure {
                    // This handler calls `anonymousWithError` a second time, so if it throws
                    // again, the exception propagates out of `logout`.
                    onLogoutComplete(
                        anonymousWithError(
                            "refreshed token is null or empty",
                        ),
                    )
                }
            }
        }
    }

    /**
     * The stored AuthState is updated with the response or exception before branching, so the
     * store reflects the outcome even on error. An exception takes priority over a response. On
     * success, the login completes only after the asynchronous code exchange.
     */
    fun onAuthorizeActivityResult(intent: Intent?) {
        if (intent != null) {
            val authorizationResponse: AuthorizationResponse? =
                AuthorizationResponse.fromIntent(intent)
            val authorizationException: AuthorizationException? =
                AuthorizationException.fromIntent(intent)
            authStateManager.updateAfterAuthorization(
                authorizationResponse,
                authorizationException,
            )

            if (authorizationException != null) {
                completeLogin(AuthErrorMapper.fromThrowable(authorizationException))
            } else if (authorizationResponse == null) {
                completeLogin(
                    AuthErrorMapper.fromThrowable(
                        Throwable(
                            "processAuthorizeResponse() null response AND null exception, " +
                                "should not happen",
                        ),
                    ),
                )
            } else {
                getRefreshAndAccessToken(authorizationResponse)
            }
        } else {
            completeLogin(
                AuthError.UnknownError(
                    error = Throwable("Intent null, not supposed to happen"),
                ),
            )
        }
    }

    /**
     * The state reset runs before the `isInitialized` check, so stored tokens are cleared even
     * when this method then throws. An exception found in the intent becomes the cause of the
     * reported `Anonymous` state.
     */
    fun onLogoutActivityResult(intent: Intent?) {
        authStateManager.saveAuthState(AuthState())
        if (!this::onLogoutComplete.isInitialized) {
            val pid: Int = Process.myPid()
            val callingThread: Int = Process.myTid()
            throw UninitializedPropertyAccessException(
                "lateinit property onLogoutComplete has not been initialized on " +
                    "pid : $pid and calling thread $callingThread",
            )
        }
        // A non-null intent that carries no exception, like a null intent, gives the anonymous
        // callback without a cause.
        intent?.let {
            val ex = AuthorizationException.fromIntent(intent)
            ex?.let {
                onLogoutComplete(UserState.Anonymous(AuthErrorMapper.fromThrowable(it)))
            } ?: onLogoutComplete(UserState.Anonymous())
        } ?: onLogoutComplete(UserState.Anonymous())
    }

    /**
     * The request sent by the next `login` asks for `prompt=login`, whatever its
     * `forceAuthentication` argument.
     */
    fun setForceRefreshActionNext() {
        forceRefreshActionNext = true
    }

    /**
     * Only `authState.isAuthorized` is checked up front. The tokens are read after the repository
     * call, so they reflect the store at that moment. If any token is missing, the stored state is
     * cleared and the retryable `UnknownError` is thrown instead of a `UserState` being returned.
     */
    suspend fun updateIdentity(identity: IdentityPatchModel): UserState {
        if (!authStateManager.authState.isAuthorized) {
            throw AuthError.GenericError(Throwable("Need to be authorized to call updateIdentity"))
        }
        val identityResponse: IdentityResponse = identityRepository.updateIdentity(identity)
        val accessToken = authStateManager.authState.accessToken
        val refreshToken = authStateManager.authState.refreshToken
        val idToken = authStateManager.authState.idToken

        if (accessToken.isNullOrEmpty() || refreshToken.isNullOrEmpty() ||
            idToken.isNullOrEmpty()
        ) {
            throw anonymousWithError(
                "access or refresh or id token is null or empty",
            ).anonymousCause!!
        }
        return UserStateMapper.toConnectedState(identityResponse, accessToken, refreshToken, idToken)
    }

    /**
     * A blank `AuthState` also drops the service configuration, so refresh requests cannot be
     * built until the next `login` fetches discovery again.
     */
    fun clearAuthState() {
        authStateManager.saveAuthState(AuthState())
    }

    /**
     * Follows the same sequence as `updateIdentity`: authorization check, repository call, then
     * token checks that clear state and throw on any missing token.
     */
    suspend fun getIdentity(): UserState {
        if (!authStateManager.authState.isAuthorized) {
            throw AuthError.GenericError(Throwable("Need to be authorized to call getIdentity"))
        }

        val authorizationIdentity: IdentityResponse = identityRepository.getIdentity()
        val accessToken = authStateManager.authState.accessToken
        val refreshToken = authStateManager.authState.refreshToken
        val idToken = authStateManager.authState.idToken
        if (accessToken.isNullOrEmpty() || refreshToken.isNullOrEmpty() || idToken.isNullOrEmpty()) {
            throw anonymousWithError(
                "access or refresh or id Token is null",
            ).anonymousCause!!
        }

        return UserStateMapper.toConnectedState(authorizationIdentity, accessToken, refreshToken, idToken)
    }

    /**
     * The whole check-and-refresh runs under the mutex. An exception thrown inside `withLock`
     * still releases the lock, so a failed refresh does not block later callers.
     */
    suspend fun getRefreshedToken(forceRefresh: Boolean): UserState.Authorized {
        refreshTokenMutex.withLock {
            if (!isAuthorized()) {
                throw AuthError.GenericError(Throwable("Need to be authorized to call getRefreshedToken"))
            } else {
                val refreshToken = authStateManager.authState.refreshToken
                if (refreshToken.isNullOrEmpty()) {
                    throw anonymousWithError(
                        "refreshed token is null or empty",
                    ).anonymousCause!!
                }
                // May return the stored response without any network call; see
                // `fetchTokenResponse`.
                val tokenResponse = fetchTokenResponse(refreshToken, forceRefresh)
                val accessToken = tokenResponse.accessToken
                val idToken = tokenResponse.idToken
                // A response that lacks either token clears the stored state, and the caller gets
                // the `UnknownError` cause rather than a partial `Authorized`.
                if (accessToken.isNullOrEmpty() || idToken.isNullOrEmpty()) {
                    throw anonymousWithError(
                        "access or id token is null or empty",
                    ).anonymousCause!!
                }
                return UserState.Authorized(accessToken, idToken)
            }
        }
    }

    // Reuses the stored token response unless a refresh is forced or the token has expired
    private suspend fun fetchTokenResponse(refreshToken: String, forceRefresh: Boolean): TokenResponse {
        // Takes the network path when a refresh is forced, when `UserStateMapper.isExpired`
        // reports the stored expiry as expired, or when no response is stored. Otherwise it
        // resumes synchronously with the stored response. If the coroutine is cancelled, the
        // AppAuth request is not cancelled. Its callback still updates the store, and the late
        // resume is ignored.
        return suspendCancellableCoroutine { continuation ->
            val tokenResponse = authStateManager.authState.lastTokenResponse
            if (forceRefresh || UserStateMapper.isExpired(authStateManager.authState.accessTokenExpirationTime) || tokenResponse == null) {
                // Without a service configuration, this resumes with a plain `Throwable`, not an
                // `AuthError`, so a caller that catches only `AuthError` does not catch it.
                refreshAccessTokenRequest(refreshToken)?.let {
                    authService.performTokenRequest(
                        it,
                    ) { tr: TokenResponse?, ex: AuthorizationException? ->
                        if (ex == null && tr != null) {
                            authStateManager.updateAfterTokenResponse(
                                tr,
                                null,
                            )
                            continuation.resume(tr)
                        } else {
                            continuation.resumeWithException(
                                AuthErrorMapper.fromThrowable(
                                    ex ?: Throwable("Not possible exception null && response null"),
                                ),
                            )
                        }
                    }
                } ?: continuation.resumeWithException(Throwable("Token request is null"))
            } else {
                continuation.resume(tokenResponse)
            }
        }
    }

    /**
     * Opts in because it reaches Koin's internal `scopeRegistry` to resolve a `ValueContainer`
     * from the root scope, using the given qualifier and parameters wrapped with `parametersOf`.
     * Resolution waits until the first `get()`, and a successful result is cached.
     */
    @OptIn(KoinInternalApi::class)
    class LazyInjection(
        qualifier: StringQualifier,
        parameters: Any?,
    ) : KoinComponent {
        private val resolved: Lazy<Any?> =
            lazy(KoinPlatformTools.defaultLazyMode()) {
                getKoin().scopeRegistry.rootScope.get(
                    ValueContainer::class,
                    qualifier, { parametersOf(parameters) },
                )
            }

        /**
         * If Koin throws, Kotlin's `lazy` caches nothing, so each later call tries the resolution
         * again.
         */
        fun get(): Any? = resolved.value
    }
}
