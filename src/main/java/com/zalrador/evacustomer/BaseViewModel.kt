/*
 * An abstract ViewModel base that gives screens access to session values, auth tokens and network
 * state, plus a loading flag and many shared flows for one-off UI events. Session values are read
 * through the store from getRepository() on every access. The SessionManager is resolved through
 * Koin when the view model is constructed. RxJava subscriptions are collected in one
 * CompositeDisposable that onCleared disposes. Coroutine helpers launch in viewModelScope, and
 * events from the Rx event bus reach the private sessionEvents flow only after
 * subscribeToSessionEvents is called.
 */
package com.zalrador.evacustomer

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import analytics.TrackingEvent
import analytics.UserProperty
import app.user.profile.UserProfileUpdate
import app.checkout.SettingsStore
import com.torrodex.login.data.model.UserState
import com.zalrador.evacustomer.AnalyticsTracker.TrackedEvent
import com.zalrador.evacustomer.common.data.entity.UserCache
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import login.SessionManager
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.core.parameter.parametersOf
import org.koin.core.qualifier.Qualifier
import app.res.AppDispatchers
import app.analytics.util.AppUtils
import app.analytics.util.ViewUtils
import java.util.Date

abstract class BaseViewModel: ViewModel() {


    /**
     * Subclasses supply the store behind every session getter; returning null makes each of those
     * getters throw NullPointerException through the !! in session.
     */
    abstract fun getRepository(): SettingsStore?

    private val session: SettingsStore
        get() = getRepository()!!

    /**
     * Holds every subscription passed to addDisposables; clearDisposables empties it for reuse,
     * while onCleared disposes it for good.
     */
    private var disposables: io.reactivex.disposables.CompositeDisposable = io.reactivex.disposables.CompositeDisposable()

    /**
     * A BehaviorSubject replays its latest value to each new subscriber, so late observers still
     * see IDLE or the last state pushed.
     */
    protected val stateSubject: io.reactivex.subjects.BehaviorSubject<RequestState> = io.reactivex.subjects.BehaviorSubject.createDefault<RequestState>(RequestState.IDLE)


    /**
     * Runs the emit in a coroutine because emit suspends and this is called from an Rx callback on
     * the main thread.
     */
    private fun processEvent(sessionEvent: TrackedEvent) {
        runBlock {
            sessionEvents.emit(sessionEvent)
        }
    }
    open fun onStart() {

    }

    fun getMemberId(): String {

        return session.cache.getString("MemberId")
    }

    fun getServerTime(): Long {

        return session.getServerTime()
    }

    fun getAccessToken(): String? {

        return session.getLoginAuthToken()
    }

    fun getSessionInfo(): String {

        return session.getSessionId()
    }
    @Suppress("unused")
    fun checkTokenValidity() {
        ViewUtils.logDebug("checkTokenValidity called")
        // A null result from getUserId ends the check without a refresh; otherwise a Date is built
        // from it and compared with the current time.
        val userId = sessionManager.getUserId() ?: return
        if (Date(userId) < Date()) {
            refreshToken()
        }
    }

    private fun refreshToken() {
        ViewUtils.logDebug("provideRefreshToken called")
        // Only an Authorized state with both tokens non-blank writes to the cache; any other state
        // or a blank token leaves the stored tokens unchanged. For example, token "abc" is stored
        // as "Bearer abc" under loginAuthToken.
        sessionManager.refreshSession(true) { state, _ ->
            (state as? UserState.Authorized)?.let { auth ->
                if (auth.token.isNotBlank() && auth.idToken.isNotBlank()) {
                    session.cache.put(
                        UserCache(
                            "loginRefreshToken",
                            auth.idToken
                        )
                    )
                    session.cache.put(
                        UserCache(
                            "loginAuthToken",
                            "Bearer ${auth.token}"
                        )
                    )
                }
            }
        }

    }
    @Suppress("unused")
    fun saveAuthorization(auth: UserState.Authorized?) {
        // Applies the same rule as the refresh callback, so null input or a blank token writes
        // nothing.
        if (auth != null) {
            if (auth.token.isNotBlank() && auth.idToken.isNotBlank()) {
                session.cache.put(
                    UserCache(
                        "loginRefreshToken",
                        auth.idToken
                    )
                )
                session.cache.put(
                    UserCache(
                        "loginAuthToken",
                        "Bearer ${auth.token}"
                    )
                )
            }
        }

    }

    fun emitIntValue(intValue : Int){
        viewModelScope.launch {
            intEvents.emit(intValue)
        }
    }

    fun setLoading(isLoading: Boolean){
        // Set synchronously; because StateFlow skips equal values, calling this with true twice
        // gives collectors only one update.
        loadingState.value = isLoading
    }

    fun emitCode(code : Int){
        viewModelScope.launch {
            messageEvents.emit(code)
        }
    }

    fun emitMessage(message : String){
        viewModelScope.launch {
            stringEvents.emit(message)
        }
    }

    fun emitLog(msg : String){
        viewModelScope.launch {
            alertEvents.emit(msg)
        }
    }

    fun emitErrorMessage(message: String) {
        viewModelScope.launch {
            errorEvents.emit(message)
        }
    }

    override fun onCleared() {
        // Disposing before super.onCleared stops Rx callbacks; viewModelScope coroutines are
        // cancelled by the framework as part of clearing.
        disposables.dispose()
        super.onCleared()
    }



    /**
     * Each MutableSharedFlow below uses the defaults of no replay and no buffer, so emit waits
     * until every active collector takes the value, and a value emitted with no collector is lost.
     */
    val loadingState = MutableStateFlow(false)
    val loadingStateFlow: StateFlow<Boolean>
        get() = loadingState
    val refreshEventsFlow = MutableSharedFlow<Boolean>()
    val authEvents = MutableSharedFlow<Boolean>()
    val authEventsFlow: SharedFlow<Boolean>
        get() = authEvents
    val sessionEventsSource = MutableSharedFlow<Boolean>()
    val sessionEventsFlow: SharedFlow<Boolean>
        get() = sessionEventsSource
    val navigationEvents = MutableSharedFlow<RawCard>()
    val navigationEventsFlow: SharedFlow<RawCard>
        get() = navigationEvents
    val loginEvents = MutableSharedFlow<LoginState>()
    val loginEventsFlow: SharedFlow<LoginState>
        get() = loginEvents
    private val sessionEvents = MutableSharedFlow<TrackedEvent>()
    val alertEvents = MutableSharedFlow<String>()
    private val analyticsEvents = MutableSharedFlow<TrackingEvent>()
    /**
     * These accessors return the mutable flow itself, so callers can emit into it as well as
     * collect it.
     */
    fun analyticsEvents(): MutableSharedFlow<TrackingEvent> = analyticsEvents
    private val loggedEvents = MutableSharedFlow<TrackingEvent>()
    fun loggedEvents(): MutableSharedFlow<TrackingEvent> = loggedEvents
    private val pageEvents = MutableSharedFlow<TrackingEvent>()
    fun pageEvents(): MutableSharedFlow<TrackingEvent> = pageEvents
    private val userProperties = MutableSharedFlow<UserProperty>()
    fun userProperties(): MutableSharedFlow<UserProperty> = userProperties
    private val userProfileUpdates = MutableSharedFlow<UserProfileUpdate?>()
    fun userProfileUpdates(): MutableSharedFlow<UserProfileUpdate?> = userProfileUpdates
    private val postEvents = MutableSharedFlow<TrackingEvent>()
    fun postEvents(): MutableSharedFlow<TrackingEvent> = postEvents
    private val secondarySendEvents = MutableSharedFlow<TrackingEvent>()
    fun secondarySendEvents(): MutableSharedFlow<TrackingEvent> = secondarySendEvents
    private val firebaseEvents = MutableSharedFlow<Pair<String, android.os.Bundle?>>()
    fun firebaseEvents(): MutableSharedFlow<Pair<String, android.os.Bundle?>> = firebaseEvents
    private val cartCount = MutableSharedFlow<Int>()
    fun cartCount(): MutableSharedFlow<Int> = cartCount
    private val dismissEvents = MutableSharedFlow<Boolean>()
    fun dismissEvents(): MutableSharedFlow<Boolean> = dismissEvents
    val intEvents = MutableSharedFlow<Int>()
    val errorEvents = MutableSharedFlow<String>()
    val stringEvents = MutableSharedFlow<String>()
    val messageEvents = MutableSharedFlow<Int>()
    val dialogEvents = MutableSharedFlow<AlertDialogModel>()
    val cardEvents = MutableSharedFlow<List<Card>>()
    val memberEvents = MutableSharedFlow<List<MemberInfo>>()
    val cardNumberEvents = MutableSharedFlow<List<String>>()
    val tokenEvents = MutableSharedFlow<Boolean>()
    val logoutEvents = MutableSharedFlow<Boolean>()

    fun isLoggedIn() : Boolean{

        return session.isLoggedIn()
    }

    fun isGuestUser(): Boolean {

        // A guest is a user whose preferences record that login was skipped, which is separate
        // from isLoggedIn.
        return session.appPreferences.isSkippedLogin()
    }

    fun isOnline() : Boolean{
        return  isNetworkAvailable()
    }

    fun isTokenValid(): Boolean {

        return sessionManager.isAuthorized()
    }

    fun isNetworkAvailable(): Boolean {

        // Reads connectivity through the application-wide App.context instead of any screen's
        // context.
        return AppUtils.isNetworkConnected(App.context)
    }

    /**
     * Read from the cache on every access and never held in this object.
     */
    val cardNumber: String
        get() = session.cache.getString("pref_card_number")


    enum class RequestState {
        IDLE,
        LOADING,
        COMPLETE,
        ERROR,
        STOPPED
    }


    /**
     * Wraps Koin injection in a KoinComponent so the base class does not have to be one; the lazy
     * resolves on first read of sessionManager.
     */
    private class SessionInjector(scope : Qualifier? = null, parameters: Any? = null) : KoinComponent {
        private val sessionManagerLazy: Lazy<SessionManager> = inject(scope) { parametersOf(parameters) }

        val sessionManager: SessionManager
            get() = sessionManagerLazy.value
    }

    /**
     * Reading sessionManager here resolves the lazy at construction time, so Koin must already
     * provide a SessionManager before any subclass is created.
     */
    private val sessionManager: SessionManager = SessionInjector().sessionManager

    /**
     * Each call adds a new subscription, so calling it twice delivers every bus event twice. An
     * error ends the subscription after it is logged with Timber.
     */
    fun subscribeToSessionEvents() {
        addDisposables(
            AnalyticsTracker.EventBus.getInstance()
                .observeEvents()
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(
                    { p -> processEvent(p) },
                    { s -> timber.log.Timber.d(s) }
                )
        )
    }

    /**
     * Only the LoadState cases change the loading flag. Result2.Error forwards its code to
     * messageEvents and leaves loading untouched. Any other state is ignored.
     */
    fun handleState(state: SealedBase) {
        when (state) {
            is LoadState.Loading -> { setLoading(isLoading = true) }
            is LoadState.Completed -> { setLoading(false) }
            is LoadState.Error -> { setLoading(false) }
            is Result2.Error -> {
                emitCode(state.msg)

            }

            else -> {

            }
        }
    }

    /**
     * Sets loading to true before launching; nothing here resets it, so the block must finish by
     * passing a Completed or Error LoadState to handleState, or by calling setLoading(false).
     */
    fun runWithDispatchers(dispatchersFacade: AppDispatchers, block: suspend () -> Unit) {
        handleState(LoadState.Loading)
        viewModelScope.launch(dispatchersFacade.io()) {
            block()
        }
    }

    /**
     * Same as runWithDispatchers but always on Dispatchers.IO, with the same need to clear the
     * loading flag afterwards.
     */
    fun runOnIo(block: suspend () -> Unit) {
        handleState(LoadState.Loading)
        viewModelScope.launch(Dispatchers.IO) {
            block()
        }
    }

    fun addDisposables (vararg d: io.reactivex.disposables.Disposable): Boolean {

        // Returns false after the container has been disposed in onCleared, and in that case
        // RxJava disposes the passed disposables at once.
        return disposables.addAll(*d)
    }
    fun runBlock(block: suspend () -> Unit) {
        // Launches on viewModelScope's default main dispatcher without touching the loading flag.
        viewModelScope.launch {
            block()
        }
    }

    open fun clearDisposables(){
        // clear disposes the current subscriptions but leaves the container usable, so later
        // addDisposables calls still work.
        this.disposables.clear()
    }
}
