/*
 * Runs a login screen's flow by reacting to named events from the login event bus, starting
 * authorization through the session manager and finishing the account setup that follows. After
 * tokens arrive, it caches them and starts three requests: wallet creation, identity fetch and
 * cart lookup. The identity result picks the next step. A profile that already has first and last
 * names marks the user logged in and goes to OMS registration. Otherwise the user is sent to a
 * contact-details step, whose submission leads to a pincode check and a name patch. Each Rx
 * subscription is added to the base presenter's disposables, and load states reach the view
 * through setViewState on the ui scheduler.
 */
package app.login

import android.os.Bundle
import analytics.AnalyticsEvent
import analytics.TrackingEvent
import app.analytics.util.AppUtils
import app.analytics.util.CartMapper
import app.analytics.util.ViewUtils
import app.auth.error.AuthError
import app.checkout.AccountRepository
import events.LoginEvents
import app.session.BasePresenter
import app.session.BasePresenter.LoadState
import app.user.profile.IdentityProfileUpdate
import app.user.profile.UserProfileUpdate
import cart.CartPresenterHelper
import com.torrodex.login.data.model.Identity
import com.torrodex.login.data.model.IdentityPatchModel
import com.torrodex.login.data.model.UserState
import com.zalrador.evacustomer.common.data.dto.GenericAppSettingResponse
import com.zalrador.evacustomer.common.data.entity.UserCache
import com.zalrador.evacustomer.login.LoginActivity
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import common.R
import io.reactivex.Completable
import io.reactivex.Observable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import login.SessionManager
import login.suspenderConnectedState
import net.openid.appauth.AuthorizationException
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.core.parameter.parametersOf
import org.koin.core.qualifier.Qualifier
import rx.SchedulerProvider
import timber.log.Timber
import java.util.Locale

/**
 * view and repository are passed to BasePresenter, and this class reads them back as view and
 * repository; schedulers supplies the io and ui schedulers that every Rx chain here uses.
 */
class LoginPresenter(
    view: LoginView,
    repository: AccountRepository,
    private val schedulers: SchedulerProvider
) : BasePresenter<LoginView, AccountRepository>(view, repository) {

    /**
     * Read only through getStoreId, which feeds the loginCompleted and accountRegistration
     * analytics events; it stays null until setStoreId is called.
     */
    private var storeId: String? = null
    /**
     * Used only when loadUserState succeeds, to remove the session state observers, so setActivity
     * must run before then or the lateinit access throws.
     */
    private lateinit var viewLifeCycleOwner: LoginActivity
    /**
     * Crashlytics custom key under which the user's "first last" name is recorded after a
     * successful login or name update.
     */
    private val  USER_NAME_KEY = "user-name"

    /**
     * Resolved once, when the presenter is built, through KoinLazyHolder with no qualifier and a
     * null parameter; login, loadUserState and updateUserName all share this instance.
     */
    private val userStateManager: SessionManager = KoinLazyHolder(null, null).getInstance()

    companion object

    fun setActivity(activity: LoginActivity) {
        this.viewLifeCycleOwner = activity
    }

    fun setStoreId(storeId: String?) {
        this.storeId = storeId
    }

    fun getStoreId(): String? {
        return storeId
    }

    /**
     * Both tokens must be non-blank, or the login is treated as failed. The auth token is cached
     * with a "Bearer " prefix, so a token "abc" is stored as "Bearer abc". The three requests that
     * follow run independently, with no ordering between them.
     */
    fun onLoginTokensReceived(token: String, refreshedToken: String) {
        if (token.isBlank() || refreshedToken.isBlank()) {
            setViewState(LoadState.ERROR)
            view.showSnackbarRes(R.string.login_failed)
            view.reportEvent(AnalyticsEvent.factory.loginStatus("Failed", "Login"))
            return
        }
        repository.cache.put(UserCache("loginRefreshToken", refreshedToken))
        repository.cache.put(UserCache("loginAuthToken", "Bearer $token"))
        createWallet()
        fetchMemberIdentity()
        saveCartIds()
    }

    suspend fun loadUserState() {
        // When offline, this returns before LOADING is set, so the view keeps its previous load
        // state.
        if (!view.isNetworkAvailable) {
            view.showSnackbarRes(R.string.network_error_msg)
            if (isLoggedIn) {
                view.reportEvent(AnalyticsEvent.factory.noInternetStore(memberName, null))
            }
            return
        }

        setViewState(LoadState.LOADING)

        // The callback handles the authorized and error arguments in separate checks, so if both
        // are non-null, both branches run.
        userStateManager.loadUserState(false) { authorized, error ->
            if (authorized != null) {
                // A coroutine is needed because suspenderConnectedState suspends; launching on
                // Main keeps the observer removal and the view calls that follow on the main
                // thread.
                CoroutineScope(Dispatchers.Main).launch {
                    userStateManager.getState().removeObservers(viewLifeCycleOwner)
                    // A successful lookup passes its tokens to onLoginTokensReceived, which checks
                    // them again; a failure only sets ERROR and prints the stack trace.
                    runCatching { suspenderConnectedState() }
                        .onSuccess { connected ->
                            onLoginTokensReceived(connected.token, connected.refreshToken)
                        }
                        .onFailure {
                            setViewState(LoadState.ERROR)
                            it.printStackTrace()
                        }
                }
            }
            if (error != null) {
                ViewUtils.w("UserState.error ${error.originalThrowable}")
                val cause = error.originalThrowable
                setViewState(LoadState.ERROR)
                Timber.tag("LoginPresenter").d(error)
                // The three cancellation-type causes only report a cancelled event and show no
                // snackbar; any other cause counts as a failed login.
                when (cause) {
                    is AuthError.CancellationError -> view.reportEvent(AnalyticsEvent.factory.loginCancelled())
                    is AuthError.CancelledError -> view.reportEvent(AnalyticsEvent.factory.loginCancelled())
                    is AuthorizationException -> view.reportEvent(AnalyticsEvent.factory.loginCancelled())
                    else -> {
                        view.showSnackbarRes(R.string.login_failed)
                        view.reportEvent(AnalyticsEvent.factory.loginStatus("Failed", "Login"))
                    }
                }
            }
        }
    }

    /**
     * Events are handled on the ui scheduler. An error in the stream is logged, and under Rx rules
     * it ends this subscription.
     */
    fun observeEvents() {
        addDisposables(
            LoginEvents.analytics().events()
                .observeOn(schedulers.ui())
                .subscribe({ handleEvent(it) }, { Timber.tag("LoginPresenter").e(it, "L:112") })
        )
    }

    private fun handleEvent(event: LoginEvents.Event) {
        // Events are matched by their name string, and names without a branch are ignored.
        when (event.name) {

            "START_DKT_LOGIN" -> {
                view.reportEvent(AnalyticsEvent.factory.loginInitiated())
                // loadUserState is a suspend function, so it runs inside a coroutine after the
                // analytics calls.
                CoroutineScope(Dispatchers.Main).launch {
                    view.trackEvent(analytics2.AnalyticsEvent.accountProcessEntered())
                    loadUserState()
                }
            }

            "NAVIGATE_BACK" -> {
                view.popBackStack()
            }

            "SUBMIT_USER_CONTACT_DETAILS" -> {

                // The offline check only reports the problem and does not return, so the extras
                // are still merged and loadPincodeMapping still runs.
                if (!view.isNetworkAvailable) {
                    view.showErrorRes(R.string.network_error_msg)
                    if (isLoggedIn) {
                        view.reportEvent(
                            AnalyticsEvent.factory.noInternetStore(
                                repository.cache.getString("insideStore"), null
                            )
                        )
                    }
                }
                // The merged extras are what the later steps read from the default arguments:
                // catchmentPincode, FirstName, SurName, extra_email and extra_phone_number.
                view.getDefaultArguments().putAll(event.extras)

                loadPincodeMapping()

            }

            "ACTION_SKIP_LOGIN" -> {
                view.reportEvent(AnalyticsEvent.factory.loginSkip())
                // The skip flag is saved before the home screen opens.
                repository.appPreferences.setSkippedLogin()
                view.openHomeWithDeepLink()
            }

            "REQUEST_FOR_APP_LOGIN_NOTICE" -> {
                requestAppLoginNotice()
            }
        }
    }

    /**
     * Wrapping the state in a one-item Observable delivers it to loadStateConsumer on the ui
     * scheduler, even when the call comes from an io thread or a session callback; each call adds
     * one disposable.
     */
    private fun setViewState(state: LoadState) {
        addDisposables(
            Observable.just(state)
                .observeOn(schedulers.ui())
                .subscribe(loadStateConsumer, { Timber.tag("LoginPresenter").e(it, "L:915") })
        )
    }

    override fun start() {
        super.start()
    }

    /**
     * Both branches call performLoginRequest; an authorized session first has its token
     * invalidated.
     */
    fun login(loadingState: Boolean) {
        if (userStateManager.isAuthorized()) {
            userStateManager.invalidateToken()
            performLoginRequest(loadingState)
        } else {
            performLoginRequest(loadingState)
        }
    }

    private fun performLoginRequest(loadingState: Boolean) {

        // The logged-in preference is set to -1 here, while a completed login sets it to 1.
        repository.appPreferences.setLoggedIn(-1)
        // clearSession runs on io. handleExitRequest is called with the same loadingState whether
        // clearing succeeds or fails.
        Completable.fromAction { repository.clearSession() }
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
            .subscribe({
                view.handleExitRequest(loadingState)
            }, {
                view.handleExitRequest(loadingState)
                Timber.tag("LoginPresenter").e(it, "L:378")
            })
            .let(::addDisposable)
    }

    /**
     * Every path ends in routeAfterLogin: the early return when data is missing, a successful
     * registration and a failed one.
     */
    private fun registerOmsUser() {

        val omsToken = repository.cache.getString("pref_fcm_token")
        val cardnumber = repository.cache.getString("pref_card_number")
        // OMS registration is skipped when either the FCM token or the card number is missing or
        // blank; the view still routes onward after login.
        if (omsToken.isBlank() || cardnumber.isBlank()) return view.routeAfterLogin()
        repository.registerOmsUser()
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.ui())
                .doOnSubscribe { setViewState(LoadState.LOADING) }
                .doOnError { setViewState(LoadState.ERROR)}
                .doOnSuccess { setViewState(LoadState.COMPLETE) }
                .subscribe({
                    if (it != null) {
                        // A null registrationId is stored as an empty string.
                        repository.cache.put(UserCache("pref_oms_token", it.registrationId ?: ""))
                    }
                    view.routeAfterLogin()
                }, {  view.routeAfterLogin() })
                .let(::addDisposable)

    }

    fun fetchMemberIdentity() {
        repository.fetchUserIdentity()
            .map {
                // The card number is the value of the first identifier whose id is "loyalty_card".
                // This map step runs before observeOn, so it and the cache writes run on the io
                // scheduler.
                val cardNumber = it.identifiers?.firstOrNull { identifier -> identifier.id == "loyalty_card" }?.value
                // a different loyalty card means another member, so the cached data is dropped
                if (repository.cache.getString("pref_card_number") != cardNumber) {
                    repository.clearUserData()
                }
                repository.cache.put(UserCache("MemberId", it.memberId ?: ""))
                repository.cache.put(UserCache("pref_card_number", cardNumber ?: ""))
                repository.cache.put(UserCache("UserEmail", it.claims?.email ?: ""))
                repository.cache.put(UserCache("UserMobile", it.claims?.phoneNumber ?: ""))
                it
            }
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
            .doOnSubscribe { setViewState(LoadState.LOADING) }
            .doOnError { setViewState(LoadState.ERROR)}
            .doOnSuccess { setViewState(LoadState.COMPLETE) }
            .subscribe({ response ->

                val dataModel = Bundle()
                // The bundle gets only claims that are non-blank. It is used only when
                // updateUserIdentity is called below.
                if (!response?.claims?.firstname.isNullOrBlank()) {
                    dataModel.putString("FirstName", response?.claims?.firstname)
                }
                if (!response?.claims?.lastname.isNullOrBlank()) {
                    dataModel.putString("SurName", response?.claims?.lastname)
                }
                if (!response?.claims?.phoneNumber.isNullOrBlank()) {
                    dataModel.putString("extra_phone_number", response?.claims?.phoneNumber)
                }
                if (!response?.claims?.email.isNullOrBlank()) {
                    dataModel.putString("extra_email", response?.claims?.email)
                }
                // isLoggedIn comes from BasePresenter.
                dataModel.putBoolean("insideStore", isLoggedIn)
                // This holds the loyalty card number cached in the map step above.
                val userEmailId = repository.cache.getString("pref_card_number")

                view.onAccessTokenReceived(userEmailId)
                // The Crashlytics user id is the card number passed through
                // AppUtils.encodeTrimmedBase64.
                FirebaseCrashlytics.getInstance().setUserId(AppUtils.encodeTrimmedBase64(userEmailId))

                // A profile counts as complete only when both first and last name are non-blank.
                // It is then marked logged in, analytics and the contact sheet follow, and OMS
                // registration runs. Otherwise the claims bundle goes to updateUserIdentity to
                // collect the missing details.
                if (!response?.claims?.firstname.isNullOrBlank() && !response?.claims?.lastname.isNullOrBlank()) {
                    repository.appPreferences.setLoggedIn(1)
                    repository.cache.put(UserCache("FirstName", response?.claims?.firstname ?: ""))
                    repository.cache.put(UserCache("SurName", response?.claims?.lastname ?: ""))
                    // The name for this key comes from the view's default arguments, not from the
                    // response claims cached just above.
                    FirebaseCrashlytics.getInstance().setCustomKey(
                        USER_NAME_KEY,
                        view.getDefaultArguments().getString("FirstName") + " " +
                            view.getDefaultArguments().getString("SurName")
                    )
                    view.reportEvent(
                        AnalyticsEvent.factory.loginStatus("Success", "Login", userEmailId, response?.memberId ?: "")
                    )
                    view.trackEvent(analytics2.AnalyticsEvent.loginCompleted(getStoreId()))
                    view.sendTrackedEvent(
                        analytics2.TrackingEvent.logIn(
                            response?.claims?.email ?: "",
                            response?.claims?.phoneNumber ?: "",
                            response?.claims?.firstname ?: "",
                            response?.claims?.lastname ?: "",
                            status = "Success"
                        )
                    )
                    view.showSheet(
                        UserProfileUpdate.contactStatusUpdate(
                            response?.claims?.email ?: "",
                            response?.claims?.phoneNumber ?: "",
                            "Success"
                        )
                    )
                    registerOmsUser()
                } else {
                    updateUserIdentity(dataModel)
                }
            }, {
                // doOnError has already set ERROR; this handler adds the snackbar and the
                // failed-login event.
                Timber.tag("LoginPresenter").d(it)
                view.showSnackbarRes(R.string.err_data_not_found)
                view.reportEvent(AnalyticsEvent.factory.loginStatus("Failed", "Login"))
            }).let(::addDisposable)

    }

    /**
     * The cart id is cached under both keys only when the mapped cart has items; a null cartId is
     * stored as an empty string. Errors are only logged.
     */
    private fun saveCartIds() {
        repository.fetchCarDetails()
                .map { CartMapper.toCartViewModel(it, null, null, null) }
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.ui())
                .subscribe({
                    it?.let { cart ->
                        if (!cart.cartList.isNullOrEmpty()) {
                            repository.cache.put(UserCache("carId_analytics", cart.cartId ?: ""))
                            repository.cache.put(UserCache("carId", cart.cartId ?: ""))
                        }
                    }
                }, { Timber.tag(CartPresenterHelper.TAG).e(it, "L:158") }).let(::addDisposable)
    }

    /**
     * A non-blank catchmentPincode is looked up before the name update. A blank or missing one
     * reports No_Pincode_Onboarding and goes straight to updateUserName.
     */
    private fun loadPincodeMapping() {
        val catchMentPincode = view.getDefaultArguments().getString("catchmentPincode")
        if(!catchMentPincode.isNullOrBlank()) {
            repository.loadPincodeMapping(catchMentPincode)
                .subscribeOn(schedulers.io())
                    .observeOn(schedulers.ui())
                    .doOnSubscribe { setViewState(LoadState.LOADING) }
                    .doOnError { setViewState(LoadState.ERROR)}
                    .subscribe({
                        // Only the first mapping is checked, and it needs non-empty state and
                        // city. Its city is saved as city_name before the name update. An empty
                        // result, or one missing either field, sets COMPLETE and posts
                        // EVENT_BAD_PINCODE, which handleEvent has no branch for.
                        if (!it.isNullOrEmpty() && it[0].mapping.state.isNotEmpty() && it[0].mapping.city.isNotEmpty()){
                            view.getDefaultArguments().putString("city_name", it[0].mapping.city)
                            updateUserName()
                        }
                        else {
                            setViewState(LoadState.COMPLETE)
                            LoginEvents.analytics().post(LoginEvents.Event("EVENT_BAD_PINCODE"))
                        }
                        }, {
                        // doOnError has already set ERROR, and the bad-pincode event is posted for
                        // errors as well.
                        LoginEvents.analytics().post(LoginEvents.Event("EVENT_BAD_PINCODE"))
                        Timber.tag("LoginPresenter").d(it)
                    }).let(::addDisposable)
        }else {
            view.reportEvent(AnalyticsEvent("No_Pincode_Onboarding", null))
            updateUserName()
        }

    }

    private fun updateUserName() {
        // LOADING is set before the network check, so going offline turns it straight into ERROR.
        setViewState(LoadState.LOADING)
        if (!view.isNetworkAvailable) {
            view.onError(R.string.no_internet_connection)
            setViewState(LoadState.ERROR)
            return
        }
        // Missing keys read as "", which fails the isNullOrEmpty checks below.
        val firstName: String? = view.getDefaultArguments().getString("FirstName", "")
        val surName: String? = view.getDefaultArguments().getString("SurName", "")
        // names containing links are rejected
        if (firstName.isNullOrEmpty()
            || firstName.lowercase(Locale.ROOT).contains("https")
            || firstName.lowercase(Locale.ROOT).contains("http")
        ) {
            view.onError(R.string.invalid_first_name)
            setViewState(LoadState.ERROR)
            return
        }
        if (surName.isNullOrEmpty()
            || surName.lowercase(Locale.ROOT).contains("https")
            || surName.lowercase(Locale.ROOT).contains("http")
        ) {
            view.onError(R.string.invalid_last_name)
            setViewState(LoadState.ERROR)
            return
        }
        // The !! uses below rely on both names having passed the non-empty checks above. A
        // connected result is cast to UserState.Connected to read fresh tokens, which are cached
        // the same way as in onLoginTokensReceived, with "Bearer " added.
        userStateManager.patchIdentity(IdentityPatchModel(firstname = firstName, lastname = surName)) { connected, error ->
            if (connected != null) {
                setViewState(LoadState.COMPLETE)
                repository.appPreferences.setLoggedIn(1)
                repository.cache.put(UserCache("FirstName", firstName!!))
                repository.cache.put(UserCache("SurName", surName!!))
                repository.cache.put(UserCache("loginRefreshToken", (connected as UserState.Connected).refreshToken))
                repository.cache.put(UserCache("loginAuthToken", "Bearer " + connected.token))
                // The full profile sheet, the name sheet and the identity prompt are shown in this
                // order, and OMS registration comes last.
                view.showSheet(
                    UserProfileUpdate.fullProfileUpdate(
                        view.getDefaultArguments().getString("extra_email", "")!!,
                        firstName,
                        false,
                        view.getDefaultArguments().getString("extra_phone_number", ""),
                        surName,
                        "Success",
                        view.getDefaultArguments().getString("catchmentPincode"),
                        repository.cache.getString("pref_card_number")
                    )
                )
                FirebaseCrashlytics.getInstance().setCustomKey(USER_NAME_KEY, "$firstName $surName")
                val identity = Identity(
                    firstname = firstName,
                    lastname = surName,
                    email = view.getDefaultArguments().getString("extra_email", ""),
                    phoneNumber = view.getDefaultArguments().getString("extra_phone_number", "")
                )
                view.showSheet(UserProfileUpdate.nameUpdate(identity))
                view.showPrompt(IdentityProfileUpdate.identityUpdate(identity))
                view.reportEvent(
                    AnalyticsEvent.factory.loginStatus(
                        "Success", "Login",
                        repository.cache.getString("pref_card_number"),
                        repository.cache.getString("MemberId")
                    )
                )
                view.trackEvent(analytics2.AnalyticsEvent.accountRegistration(getStoreId()))
                registerOmsUser()
            } else if (error != null) {
                setViewState(LoadState.ERROR)
                ViewUtils.w("UpdateIdentity.error ${error.printStackTrace()}")
                view.showSnackbarRes(R.string.profile_update_failed)
                Timber.tag("LoginPresenter").d(error.originalThrowable)
                view.reportEvent(AnalyticsEvent.factory.loginStatus("Failed", "Login"))
            }
        }
    }

    private fun requestAppLoginNotice() {
        // The JSON is parsed with Gson inside map, so parsing runs on io. A parse error goes to
        // the error handler, which only logs it.
        repository.getAppNoticeLogin().map { json -> Gson().fromJson(json, GenericAppSettingResponse::class.java) }
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.ui())
                .subscribe({

                    it?.let {
                        // The parsed settings are wrapped in a Bundle and posted back on the login
                        // bus as APP_LOGIN_NOTICE_RESPONSE.
                        val data = Bundle().apply { putParcelable("extra_genericAppSetting_response", it) }
                        LoginEvents.analytics().post(LoginEvents.Event("APP_LOGIN_NOTICE_RESPONSE", data))
                    }
                }, { Timber.tag("LoginPresenter").d(it) }).let(::addDisposable)
    }
    fun createWallet(){
        // The device token is cleared before the network check, so when offline it stays null. It
        // is set again only when the response has a walletId.
        repository.setDeviceToken(null)
        if (!view.isNetworkAvailable) {
            view.onError(R.string.no_internet_connection)
            return
        }
        repository.createWallet3()
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
            .subscribe({
                // A non-null response with no walletId still logs success and leaves the token
                // null.
                if(it != null){
                    it.walletId?.let { onSuccess ->
                        repository.setDeviceToken(onSuccess)
                    }
                    
                    ViewUtils.w("Wallet success login")
                }else
                {
                    ViewUtils.w("Wallet error login")
                    view.onError(R.string.err_data_not_found)
                }
            },{
                ViewUtils.w("Wallet error login")
                Timber.tag("LoginPresenter").d(it) })
            .let(::addDisposable)


    }
    /**
     * Navigation with the claims bundle happens whether the consent request succeeds or fails.
     */
    private fun updateUserIdentity(arguments: Bundle){
        repository.getOptinConsent()
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
            .doOnSubscribe { setViewState(LoadState.LOADING) }
            .doOnError { setViewState(LoadState.ERROR)}
            .doOnSuccess { setViewState(LoadState.COMPLETE) }
            .subscribe({

               // Only the first purpose of the first event is read; an empty events or purposes
               // list leaves the stored status as it was.
               it?.events?.firstOrNull()?.consents?.purposes?.firstOrNull()?.let { result ->
                   repository.appPreferences.setOptStatus(result.enabled)

                }
                view.navigateWithArguments(arguments)
            },{
                Timber.tag("LoginPresenter").e(it, "L:477")
                view.navigateWithArguments(arguments)
            }).let(::addDisposable)
    }

    // resolves the user state manager through Koin when the presenter is created
    private class KoinLazyHolder(qualifier: Qualifier?, parameter: Any?) : KoinComponent {
        /**
         * inject is lazy, so the session manager is resolved on the first getInstance call, with
         * the qualifier and a parameter list built from the given parameter.
         */
        private val sessionManager: SessionManager by inject(qualifier) { parametersOf(parameter) }


        fun getInstance(): SessionManager {
            return sessionManager
        }
    }
}
