/*
 * Base class for presenters that holds a view and a settings repository, shows the view's loading
 * indicator from a stream of load states, and reads session values from the repository. Subclasses
 * push LoadState values through state or loadStateConsumer, and start() subscribes the view to
 * them. Every subscription made here goes into one CompositeDisposable, which clear() empties. A
 * SessionManager resolved from Koin when the presenter is built backs checkTokenValidity, which
 * refreshes and re-caches tokens once the stored expiry time has passed.
 */
package app.session

import app.analytics.util.DebugLog
import app.checkout.SettingsStore
import com.zalrador.evacustomer.AnalyticsTracker
import com.zalrador.evacustomer.common.data.entity.UserCache
import com.zalrador.evacustomer.home.wallet.dataclass.WalletErrorCodeResponse
import com.zalrador.evacustomer.home.wallet.dataclass.defaultHTTPErrorResponse
import com.google.gson.Gson
import com.torrodex.login.data.model.UserState
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.component.KoinComponent
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import timber.log.Timber
import login.SessionManager
import org.koin.core.parameter.parametersOf
import org.koin.mp.KoinPlatformTools
import org.koin.core.qualifier.StringQualifier
import retrofit2.HttpException
import rx.SchedulerProvider
import io.reactivex.subjects.BehaviorSubject
import java.util.Date

abstract class BasePresenter<V : BaseView, R : SettingsStore>(view: V, repository: R) {

    /**
     * The JvmName on each getter keeps it from clashing on the JVM with the explicit getView() and
     * getRepository() methods below.
     */
    @Volatile
    @get:JvmName("view")
    var view: V = view
        private set

    @Volatile
    @get:JvmName("repository")
    var repository: R = repository
        private set

    fun getView(): V = view

    fun getRepository(): R = repository

    /**
     * getValue() is called right in the initializer, so the lazy Koin lookup runs while the
     * presenter is being constructed, not on first use.
     */
    private val userStore: SessionManager = ViewModelHolder(
        qualifier = null,
        parameters = null
    ).getValue()

    /**
     * A BehaviorSubject replays its latest value to each new subscriber, so observeLoadState sees
     * the current state at once, starting from IDLE.
     */
    protected val state: BehaviorSubject<LoadState> = BehaviorSubject.createDefault(LoadState.IDLE)
    private val disposables: CompositeDisposable = CompositeDisposable()

    // Presenters post their load states here; observeLoadState passes them on to the view.
    val loadStateConsumer: Consumer<LoadState> = Consumer { state.onNext(it) }

    enum class LoadState {
        IDLE,
        LOADING,
        COMPLETE,
        ERROR,
        STOPPED
    }

    /**
     * Each call adds another subscription, so calling start() twice without clear() makes the view
     * get setLoadingVisible twice per state.
     */
    open fun start() {
        observeLoadState()
    }

    private fun observeLoadState(): Unit {
        // IDLE leaves the indicator as it is, and COMPLETE, ERROR and STOPPED all hide it.
        val function: (LoadState?) -> Unit = {
            when (it) {
                LoadState.LOADING -> view.setLoadingVisible(true)
                LoadState.COMPLETE, LoadState.ERROR, LoadState.STOPPED -> view.setLoadingVisible(false)
                else -> {
                }
            }
        }
        val disposable: Disposable? = state.subscribe({ function.invoke(it) })
        addDisposables(disposable!!)
    }

    val authToken: String
        get() = repository.getUserPincode()

    val cardNumber: String
        get() = repository.cache.getString("pref_card_number")

    val customerId: String
        get() = repository.getCatchmentType()

    val userName: String?
        get() {
            return repository.cache.getStringOrNull("FirstName")
        }

    val userId: Long
        get() = repository.getInsideStoreId()

    val memberName: String
        get() = repository.getInsideStore()

    val memberId: String
        get() = repository.cache.getString("MemberId")

    val language: String?
        get() = repository.getSurname()

    val isLoggedIn: Boolean
        get() = repository.isInsideStore()

    val isSessionActive: Boolean
        get() = repository.hasCartItems()

    fun isPremiumUser(): Boolean = repository.appPreferences.isPremium()

    val sessionKey: String
        get() = repository.getSessionId()

    val refreshSession: String
        get() = repository.getRefreshSession()

    private fun provideRefreshToken() {
        DebugLog.w("provideRefreshToken called")
        // The callback writes to the cache only for an Authorized state whose token and idToken
        // are both non-blank; for example, token "abc" is stored as "Bearer abc" under
        // loginAuthToken, and idToken goes under loginRefreshToken.
        userStore.refreshSession(true) { authorized, authError ->
            (authorized as? UserState.Authorized)?.let {
                if (it.token.isNotBlank() && it.idToken.isNotBlank()) {
                    repository.cache.put(UserCache("loginRefreshToken", it.idToken))
                    repository.cache
                        .put(
                            UserCache(
                                "loginAuthToken",
                                "Bearer ${it.token}"
                            )
                        )
                }
            }
        }
    }

    fun observeLogoutEvents() {
        // Events are handled on the main thread because onLogoutEvent touches the view; an error
        // is logged by ErrorLogger and, as in RxJava, ends this subscription.
        val disposable = AnalyticsTracker.EventBus.getInstance().toObservable()
            .observeOn(SchedulerProvider.mainThread())
            .subscribe(
                { onLogoutEvent(it!!) },
                { ErrorLogger(it) }
            )
        addDisposables(disposable)
    }

    private fun onLogoutEvent(event: AnalyticsTracker.TrackedEvent) {
        // The match is exact and case-sensitive, so "logout_user" or any other event is ignored.
        if ("LOGOUT_USER".equals(event.event, ignoreCase = false)) {
            view.onLogout()
        }
    }

    fun hasMemberChanged(memberId: Long): Boolean {
        return memberId != repository.getInsideStoreId()
    }

    fun addDisposables(vararg disposables: Disposable): Boolean {
        return this.disposables.addAll(*disposables)
    }

    fun addDisposable(disposable: Disposable): Boolean = disposables.add(disposable)

    fun parseWalletError(err: HttpException): WalletErrorCodeResponse {
        // A missing response or error body becomes "", which leads to the fixed D00 fallback;
        // OkHttp allows a body's string to be read only once.
        val errorStr = err.response()?.errorBody()?.string() ?: ""
        return if (errorStr.isNotBlank()) {
            val response = Gson().fromJson<WalletErrorCodeResponse>(
                errorStr,
                WalletErrorCodeResponse::class.java
            )
            // Example: the body {"status":"401","error":"Unauthorized"} has no errorCode, so it is
            // parsed again as defaultHTTPErrorResponse and yields code "401" with message
            // "Unauthorized".
            if (response.errorCode == null) {
                val errResponse = Gson().fromJson(errorStr, defaultHTTPErrorResponse::class.java)
                WalletErrorCodeResponse(errResponse.status, errResponse.error)
            } else {
                WalletErrorCodeResponse(response.errorCode, response.errorMessage)
            }
        } else {
            WalletErrorCodeResponse("D00", "Something went wrong, Please try again")
        }
    }

    fun checkTokenValidity() {
        DebugLog.w("checkTokenValidity called")
        val expiryDate = userStore.getUserId()
        expiryDate?.let {
            // The stored value is read as epoch milliseconds; toLong throws NumberFormatException
            // if it is not numeric.
            val mills = expiryDate.toLong()
            val validTillDate = Date(mills)
            val currentDate = Date()
            // Example: a stored 1000 means a time in 1970, which is before now, so a refresh is
            // started; a null value skips the whole check.
            val isTokenExpired = validTillDate.compareTo(currentDate) < 0
            if (isTokenExpired) {
                provideRefreshToken()
            }
        }

    }

    open fun clear() {
        // In RxJava, clear() disposes the held subscriptions but leaves the composite usable, so
        // start() can subscribe again afterwards.
        disposables.clear()
    }

    private object ErrorLogger : (Throwable) -> Unit {
        override fun invoke(throwable: Throwable) = Timber.d(throwable)
    }


    @OptIn(KoinInternalApi::class)
    class ViewModelHolder(
        qualifier: StringQualifier?,
        parameters: Any?
    ) : KoinComponent {

        /**
         * Resolved from the container on first access.
         */
        private val lazyValue: Lazy<SessionManager> = lazy(KoinPlatformTools.defaultLazyMode()) {
            // The instance is looked up in Koin's root scope by type and qualifier, and the one
            // parameters value is wrapped by parametersOf.
            getKoin()
                .scopeRegistry
                .rootScope
                .get<SessionManager>(
                    SessionManager::class,
                    qualifier
                ) {
                    parametersOf(parameters)
                }
        }

        /**
         * Returns the resolved instance, resolving it on the first call.
         */
        fun getValue(): SessionManager {
            return lazyValue.value
        }
    }
}
