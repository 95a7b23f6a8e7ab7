/*
 * Holds the login screen's account state: after sign-in it caches tokens and identity fields,
 * publishes user details, checks employee discount eligibility, deletes the account and reacts to
 * home events. Each Rx call reports LOADING, ERROR or COMPLETE through postRequestState on the
 * main scheduler and keeps its disposable via addDisposables. Results reach the UI through
 * MutableStateFlows and the base class's event flows. loginWithTokens sets the email that
 * checkEmployeeDiscount reads, so the discount check only does anything after a successful
 * identity fetch.
 */
package account.login

import analytics.AnalyticsEvent
import androidx.lifecycle.viewModelScope
import app.auth.error.AuthError
import com.contentful.java.cda.CDAClient
import com.torrodex.login.data.model.Identity
import com.torrodex.login.data.model.UserState
import com.zalrador.evacustomer.BaseViewModel
import com.zalrador.evacustomer.BaseViewModel.RequestState
import com.zalrador.evacustomer.LoadState
import com.zalrador.evacustomer.common.data.dto.deleteAccount.DeleteAccountRequest
import com.zalrador.evacustomer.common.data.dto.empDiscount.EmpDiscountDetails
import com.zalrador.evacustomer.common.data.dto.empDiscount.EmployeeDiscountResponse
import com.zalrador.evacustomer.common.data.dto.empDiscount.transform
import com.zalrador.evacustomer.common.data.entity.UserCache
import com.zalrador.evacustomer.common.netio.ApiService
import com.zalrador.evacustomer.home.HomeAnalytics
import com.zalrador.evacustomer.home.HomeAnalytics.HomeEvent
import core.Resources
import app.res.UserCacheManager
import app.checkout.AccountRepository
import io.reactivex.Observable
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import app.preferences.GeneralPreferences
import app.user.profile.IdentityProfileUpdate
import app.user.profile.UserProfileUpdate
import rx.SchedulerProvider
import app.analytics.util.AppUtils

class LoginViewModel(
    private val repository: AccountRepository,
    private val schedulers: SchedulerProvider,
    private var appPreferences: GeneralPreferences,
    private var cache: UserCacheManager,
    private var apiService: ApiService,
    private var cdaClient: CDAClient,
) : BaseViewModel()
{
    /**
     * Both start true; handleHomeEvent only changes them when a matching event arrives while they
     * are false.
     */
    private var contactVerified: Boolean = true
    private var emailVerified: Boolean = true
    /**
     * Set to true by every home event handleHomeEvent receives, whatever its type.
     */
    private var verificationFlow = MutableStateFlow<Boolean>(false)

    private val userDetailsFlow = MutableStateFlow<UserInfo>(UserInfo())

    private val discountFlow = MutableStateFlow<EmpDiscountDetails?>(null)

    /**
     * Empty until loginWithTokens succeeds; while empty, checkEmployeeDiscount does nothing
     * because "" fails the domain suffix test.
     */
    private var email: String = ""

    fun getVerificationFlow() = verificationFlow

    fun getUserDetailsFlow() = userDetailsFlow

    override fun getRepository() = repository

    /**
     * Moves the state onto the main scheduler before pushing it to stateSubject, so background Rx
     * callbacks can call this safely; the subscription is registered for disposal.
     */
    fun postRequestState(requestState: RequestState) {
        Observable.just(requestState)
            .observeOn(schedulers.main())
            .subscribe(stateSubject::onNext) {
                timber.log.Timber.d(it)
            }
            .apply { addDisposables(*arrayOf(this)) }
    }

    /**
     * Subscribes again on every onStart, so repeated starts add another home event subscription.
     */
    override fun onStart() {
        super.onStart()
        observeHomeEvents()
    }

    /**
     * The id token is cached under the refresh token key, and the access token is stored with a
     * "Bearer " prefix; deleteUserAccount later sends that stored value as is.
     */
    fun loginWithTokens(idToken: String, token: String) {
        repository.cache.put(UserCache("loginRefreshToken", idToken))
        repository.cache.put(UserCache("loginAuthToken", "Bearer $token"))
        repository.fetchUserIdentity().map {
            // cardNumber is null when the identity has no "loyalty_card" identifier; it is then
            // stored as "".
            val cardNumber = it.identifiers?.find { identifier -> identifier.id == "loyalty_card" }?.value
            // A different card number from the cached one is treated as a different user, so
            // earlier user data is cleared before the new values are written.
            if (repository.cache.getString("pref_card_number") != cardNumber) {
                repository.clearUserData()
            }
            repository.cache.put(UserCache("MemberId", (it.memberId ?: "")))
            repository.cache.put(UserCache("pref_card_number", cardNumber ?: ""))
            repository.cache.put(UserCache("UserEmail", (it.claims?.email ?: "")))
            repository.cache.put(UserCache("UserMobile", (it.claims?.phoneNumber ?: "")))
            // Runs inside map on the io scheduler, before the success callback posts the details.
            setEmail(it.claims?.email.orEmpty())
            it
        }
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.main())
            .doOnSubscribe { postRequestState(RequestState.LOADING) }
            .doOnError { postRequestState(RequestState.ERROR) }
            .doOnSuccess { postRequestState(RequestState.COMPLETE) }
            .subscribe({
                val firstName = it?.claims?.firstname ?: ""
                val lastName = it?.claims?.lastname ?: ""
                val email = it?.claims?.email ?: ""
                val mobile = it?.claims?.phoneNumber ?: ""
                val isLoggedIn: Boolean = isLoggedIn()
                val userInfo = UserInfo(
                    fName = firstName,
                    sName = lastName,
                    email = email,
                    phone = mobile
                )

                val cardNumber = repository.cache.getString("pref_card_number")
                // Crashlytics gets the card number encoded by AppUtils.encodeTrimmedBase64, not
                // the raw number.
                com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance().setUserId(AppUtils.encodeTrimmedBase64(cardNumber))
                runBlock {
                    userDetailsFlow.emit(userInfo)
                }
            }, { err ->
                timber.log.Timber.tag(TAG).d(err)
                runBlock {
                    // A failed identity fetch shows the account detail error and logs a "Failed"
                    // event for the Account Details page.
                    intEvents.emit(Resources.accountDetailErrorMsg)
                    analyticsEvents().emit(AnalyticsEvent.create("Failed", "Account Details Page"))
                }
            })
            .apply { addDisposables(this) }
    }

    fun checkEmployeeDiscount() {
        // Only staff addresses, excluding partners, qualify for the employee discount
        if (email.endsWith("@retailer.example") && !email.contains("partner")) {
            // The result is cast to EmployeeDiscountResponse; any other type throws inside map and
            // ends in the error branch, which only logs it.
            repository.requestEmailVerification(email)
                .map { (it as EmployeeDiscountResponse).transform() }
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.main())
                .doOnSubscribe { postRequestState(RequestState.LOADING) }
                .doOnError { postRequestState(RequestState.ERROR) }
                .doOnSuccess { postRequestState(RequestState.COMPLETE) }
                .subscribe({ discount ->
                    runBlock { discountFlow.emit(discount) }
                }, { timber.log.Timber.tag(TAG).d(it) })
                .apply { addDisposables(this) }
        }
    }

    fun getDiscountFlow() = discountFlow

    /**
     * Deactivates the signed-in account; once accepted, a logout event ends the session (the page's
     * LogoutFlowJob collects it), and a refusal shows the account page's error.
     */
    fun deleteUserAccount() {
        // The token comes from getStringOrNull, so a missing token is passed as null instead of
        // failing here.
        apiService.deleteUserAccount(repository.getCountryName(), repository.cache.getStringOrNull("loginAuthToken"), DeleteAccountRequest())
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.main())
            .doOnSubscribe { postRequestState(RequestState.LOADING) }
            .doOnError { postRequestState(RequestState.ERROR) }
            .doOnSuccess { postRequestState(RequestState.COMPLETE) }
            .subscribe({
                runBlock { logoutEvents.emit(true) }
            }, { err ->
                timber.log.Timber.tag(TAG).d(err)
                runBlock { intEvents.emit(Resources.accountDetailErrorMsg) }
            })
            .apply { addDisposables(this) }
    }

    fun setEmail(email: String) {
        this.email = email
    }

    fun observeHomeEvents() {
        HomeAnalytics.getInstance().events()
            .observeOn(schedulers.main())
            .subscribe({
                handleHomeEvent(it)
            }, {
                timber.log.Timber.d(it)
            })
            .apply { addDisposables(*arrayOf(this)) }
    }

    fun handleLoginResult(
        connected: UserState.Connected?,
        error: AuthError?,
        firstName: String,
        surName: String
    ) {
        handleState(LoadState.Completed)
        // A non-null connected state wins even if error is also set; if both are null, only the
        // Completed load state is applied.
        if (connected != null) {
            postRequestState(RequestState.COMPLETE)
            val cache = repository.cache

            // Login is marked with the flag value 1 before the names are cached.
            repository.appPreferences.setLoggedIn(1)

            cache.put(UserCache("FirstName", firstName))
            cache.put(UserCache("SurName", surName))
            val identity = Identity(firstname = firstName, lastname = surName)

            viewModelScope.launch {
                // identityUpdate may return null, in which case only the name update and analytics
                // event are emitted.
                IdentityProfileUpdate.identityUpdate(identity)?.let { identityProfileUpdate ->
                    userProperties().emit(identityProfileUpdate)
                }
                userProfileUpdates().emit(UserProfileUpdate.nameUpdate(identity))
                analyticsEvents().emit(
                    AnalyticsEvent.loginStatus(
                        status = "Success",
                        screenName = "Login",
                        cardNumber = repository.cache.getString("pref_card_number"),
                        memberId = repository.cache.getString("MemberId")
                    )
                )
            }

            // This posts to the same HomeAnalytics stream that observeHomeEvents subscribes to, so
            // it also reaches handleHomeEvent and sets verificationFlow to true.
            HomeAnalytics.getInstance().post(
                HomeEvent("ACTION_BACK")
            )

            runBlock {
                loadingState.emit(false)
            }
        } else {
            // The failure path runs only when error is non-null; its original throwable is logged
            // under a fixed tag, not TAG.
            error?.let { e ->
                postRequestState(RequestState.ERROR)
                runBlock {
                    intEvents.emit(Resources.loginFailedErrorMsg)
                }
                timber.log.Timber.tag("UserAccountDetails").d(e.originalThrowable)
                viewModelScope.launch {
                    analyticsEvents().emit(AnalyticsEvent.create(status = "Failed", screenName = "Login"))
                }
            }
        }
    }

    /**
     * Events other than the two verification actions fall through the when and still emit true on
     * verificationFlow.
     */
    private fun handleHomeEvent(event: HomeEvent) {
        when {
            "ACTION_CONTACT_VERIFIED" == event.event && !contactVerified -> {
                contactVerified = true
            }
            "ACTION_EMAIL_VERIFIED" == event.event && !emailVerified -> {
                emailVerified = true
            }
        }
        runBlock {
            verificationFlow.emit(true)
        }
    }

    companion object {
        private val TAG = LoginViewModel::class.java.simpleName
    }
}
