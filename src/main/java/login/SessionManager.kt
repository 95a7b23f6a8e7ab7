/*
 * Keeps the app's current login state in two observable holders, a LiveData and a StateFlow, and
 * updates both when a login, logout, refresh or identity call finishes. The first state comes from
 * the stored auth state. Refresh, clear and patch calls share one launcher that runs the
 * LoginManager call on GlobalScope, publishes the result and then reports to the caller. Login and
 * logout use LoginManager callbacks and publish their results the same way. Each completion runs
 * inside the given lifecycle scope once it is started, or runs directly when no scope is passed.
 */
package login

import android.app.Application
import android.content.Context
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.torrodex.login.data.model.IdentityPatchModel
import com.torrodex.login.data.model.UserState
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.core.parameter.parametersOf
import org.koin.core.qualifier.Qualifier
import app.auth.storage.AuthStateStore
import app.auth.error.AuthError
import app.auth.error.AuthErrorMapper

class SessionManager(private val application: Application) : KoinComponent {
    /**
     * Koin's inject is lazy, so the LoginManager is resolved only on first use, not when the class
     * is built.
     */
    private val authService: LoginManager by inject()

    private val identityRepository: AuthStateStore by inject()

    private val stateListener: (suspend () -> Unit)? = null
    private val authorizedListener: (suspend (UserState.Authorized) -> Unit)? = null

    /**
     * Reads the stored auth state fresh on every call. A store flagged as authorized but holding a
     * null or empty access or ID token still yields Anonymous.
     */
    private fun buildUserState(): UserState {
        val accessToken = identityRepository.authState.accessToken
        val idToken = identityRepository.authState.idToken
        return if (identityRepository.authState.isAuthorized && !accessToken.isNullOrEmpty() && !idToken.isNullOrEmpty()) {
            UserState.Authorized(token = accessToken, idToken = idToken)
        } else {
            UserState.Anonymous()
        }
    }

    private val mutableState = MutableLiveData<UserState>()
    private val state: LiveData<UserState> = mutableState

    /**
     * Set synchronously, so collectors see a value at once. This first call to buildUserState is
     * also where the auth store is resolved from Koin.
     */
    private val stateFlow = MutableStateFlow(buildUserState())
    private val stateFlowReadOnly: StateFlow<UserState> = stateFlow

    init {
        // postValue hands the value to the main thread later, so until then the LiveData holds
        // null and isAuthorized returns false.
        mutableState.postValue(buildUserState())
    }

    fun getMutableState(): MutableLiveData<UserState> = mutableState

    fun getStateFlow(): MutableStateFlow<UserState> = stateFlow

    fun refreshSession(
        isSync: Boolean = false,
        lifecycle: LifecycleCoroutineScope? = null,
        completion: ((UserState?, AuthError?) -> Unit)? = null
    ) {
        launchAuth(lifecycle, completion) { authService.getRefreshedToken(isSync) }
    }

    fun getUserId(): Long? = authService.getAccessTokenExpiresAt()

    fun clearSession(
        lifecycle: LifecycleCoroutineScope? = null,
        completion: ((UserState?, AuthError?) -> Unit)? = null
    ) {
        launchAuth(lifecycle, completion) { authService.getIdentity() }
    }

    fun getState(): LiveData<UserState> = state

    /**
     * Returns false both while no value has been delivered yet and when the held state reports it
     * is not signed in.
     */
    fun isAuthorized(): Boolean = state.value?.isSignedIn() == true

    fun loadUserState(
        force: Boolean = false,
        lifecycle: LifecycleCoroutineScope? = null,
        completion: ((UserState?, AuthError?) -> Unit)? = null
    ) {
        // The result and the error are checked separately, so a callback carrying both runs both
        // branches below.
        authService.login(forceAuthentication = force) { auth, error ->
            auth?.let { userState ->
                GlobalScope.launch {
                    // runCatching keeps a failing listener, or a failed cast of the result to
                    // Authorized, from stopping the publishing below.
                    runCatching { authorizedListener?.invoke(userState as UserState.Authorized) }
                    mutableState.postValue(userState)
                    stateFlow.emit(userState)
                    // launchWhenStarted returns a Job whenever a scope is given, so handled is
                    // null only without a lifecycle, and then completion runs directly on this
                    // coroutine.
                    val handled = lifecycle?.launchWhenStarted { completion?.invoke(userState, null) }
                    if (handled == null) completion?.invoke(userState, null)
                }
            }
            if (error != null) {
                // Only a retryable error clears stored auth, flags a forced refresh for the next
                // attempt and publishes Anonymous carrying the error. Other errors reach only the
                // completion.
                if (error.isRetryable) {
                    GlobalScope.launch {
                        runCatching {
                            authService.clearAuthState()
                            authService.setForceRefreshActionNext()
                            mutableState.postValue(UserState.Anonymous(error))
                            stateFlow.emit(UserState.Anonymous(error))
                        }
                    }
                }
                val handled = lifecycle?.launchWhenStarted { completion?.invoke(null, error) }
                if (handled == null) completion?.invoke(null, error)
            }
        }
    }

    fun invalidateToken(
        lifecycle: LifecycleCoroutineScope? = null,
        completion: ((UserState?, AuthError?) -> Unit)? = null
    ) {
        // The connectivity check uses a Context resolved from Koin with no qualifier. When
        // offline, completion gets NotAllowedError at once on the caller's thread and logout is
        // never attempted.
        val isConnected = ContextProvider(null, null).context.isNetworkAvailable()
        if (!isConnected) {
            completion?.invoke(null, AuthError.NotAllowedError(Throwable("Need to be connected to invalidate current token on server side")))
            return
        }
        // The logout callback supplies the new anonymous state, which reaches both holders before
        // the completion runs.
        authService.logout { anonymous ->
            GlobalScope.launch {
                runCatching { stateListener?.invoke() }
                mutableState.postValue(anonymous)
                stateFlow.emit(anonymous)
                val handled = lifecycle?.launchWhenStarted { completion?.invoke(anonymous, null) }
                if (handled == null) completion?.invoke(anonymous, null)
            }
        }
    }

    fun patchIdentity(
        identity: IdentityPatchModel,
        lifecycle: LifecycleCoroutineScope? = null,
        completion: ((UserState?, AuthError?) -> Unit)? = null
    ) {
        launchAuth(lifecycle, completion) { authService.updateIdentity(identity) }
    }

    /**
     * Any throwable from block is mapped by AuthErrorMapper into an AuthError. On the failure
     * path, completion always gets a null state.
     */
    private fun launchAuth(
        lifecycle: LifecycleCoroutineScope?,
        completion: ((UserState?, AuthError?) -> Unit)?,
        block: suspend () -> UserState
    ) {
        GlobalScope.launch {
            runCatching { block() }.onSuccess { auth ->
                // An unchanged token and social account count keeps the current state; the caller is notified anyway
                if (auth is UserState.Authorized && state.value is UserState.Connected) {
                    val sameToken = auth.token == (state.value as UserState.Connected).token
                    val sameSocials = auth.socialProviders?.size == (state.value as UserState.Connected).socialProviders?.size
                    if (!sameToken || !sameSocials) {
                        // The held Connected object is changed in place with the new token and
                        // providers and then posted again.
                        val updated = state.value as UserState.Connected
                        updated.token = auth.token
                        updated.socialProviders = auth.socialProviders
                        mutableState.postValue(updated)
                        stateFlow.emit(updated)
                    }
                } else if (auth is UserState.Authorized && state.value is UserState.Authorized) {
                    val tokenChanged = auth.token != (state.value as UserState.Authorized).token
                    // Sizes are compared through safe calls: two null lists count as the same, but
                    // null against an empty list counts as changed. Example: held token "a" with 2
                    // providers and a result of "a" with 3 gives socialsChanged true, so the
                    // result is published.
                    val socialsChanged = auth.socialProviders?.size != (state.value as UserState.Authorized).socialProviders?.size
                    if (tokenChanged || socialsChanged) {
                        mutableState.postValue(auth)
                        stateFlow.emit(auth)
                    }
                } else {
                    // Any other pairing, such as an Anonymous result or no held value yet,
                    // replaces the state outright.
                    mutableState.postValue(auth)
                    stateFlow.emit(auth)
                }
                val handled = lifecycle?.launchWhenStarted { completion?.invoke(auth, null) }
                if (handled == null) completion?.invoke(auth, null)
            }.onFailure { throwable ->
                val error = AuthErrorMapper.fromThrowable(throwable)
                if (error.isRetryable) {
                    authService.clearAuthState()
                    authService.setForceRefreshActionNext()
                    mutableState.postValue(UserState.Anonymous(error))
                    stateFlow.emit(UserState.Anonymous(error))
                }
                val handled = lifecycle?.launchWhenStarted { completion?.invoke(null, error) }
                if (handled == null) completion?.invoke(null, error)
            }
        }
    }

    /**
     * Resolves a Context from Koin with the given qualifier, passing extra as the injection
     * parameter. The lookup runs only when context is first read.
     */
    private class ContextProvider(private val qualifier: Qualifier?, private val extra: Any?) : KoinComponent {
        val context: Context by inject(qualifier) { parametersOf(extra) }
    }
}
