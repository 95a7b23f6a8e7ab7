package useraccount

import analytics2.AnalyticsEvent2
import app.checkout.AccountRepository
import app.checkout.CustomerRepository
import app.user.profile.UserProfileUpdate
import com.google.gson.Gson
import com.zalrador.evacustomer.BaseViewModel
import com.zalrador.evacustomer.LifecycleAction
import com.zalrador.evacustomer.common.data.dto.Consents
import com.zalrador.evacustomer.common.data.dto.GenericAppSettingResponse
import com.zalrador.evacustomer.common.data.dto.OptinConsentMgmtModel
import com.zalrador.evacustomer.common.data.dto.Purpose
import com.zalrador.evacustomer.common.data.entity.UserCache
import com.zalrador.evacustomer.home.HomeAnalytics
import com.zalrador.evacustomer.home.account.HomeUserAccountUiState
import io.reactivex.Completable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.await
import login.SessionManager
import rx.SchedulerProvider

/**
 * The account tab's view model: the login state and the profile header, the messaging opt-in
 * (consent management), the return policy page, the app version and the logout.
 */
class HomeUserAccountViewModel(
    private val repository: CustomerRepository,
    private val accountRepository: AccountRepository,
    private val schedulers: SchedulerProvider
) : BaseViewModel() {

    val loggedInState = MutableStateFlow(false)

    val appVersionNumber = MutableStateFlow(0)

    val uiState = MutableSharedFlow<HomeUserAccountUiState>()

    private var returnPolicySlug: String? = null

    private var cmsPageType: String? = null

    // The messaging opt-in status last stored from the server (null until read); the switch follows it.
    val optInStatus = MutableStateFlow<Boolean?>(null)

    // The consent purpose read with the status; the toggle sends it back with the new value.
    private var optinPurposeId: String? = null

    override fun getRepository() = repository

    fun refreshAccount() {
        loggedInState.value = isLoggedIn()
    }

    fun isUserLoggedIn(): Boolean = isLoggedIn()

    fun isPincodeAvailableForService(): Boolean = repository.getUserPincode().isNotBlank()

    fun onUserAuthenticated() {
        refreshAccount()
    }

    fun getPincode(): String = repository.getUserPincode()

    fun displayName(): String =
        "${repository.cache.getString("FirstName")} ${repository.cache.getString("SurName")}".trim()

    fun phoneNumber(): String = repository.getUserMobile()

    fun trackAppLifeCycle(action: LifecycleAction) {
        runBlock { analyticsEvents().emit(AnalyticsEvent2.actionEvent(action.name)) }
    }

    /**
     * Inside a store, the fragment is told the store's name.
     */
    fun checkInsideStore() {
        if (!repository.isInsideStore()) return
        repository.getStoreNameById(repository.getInsideStoreId().toString())
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.main())
            .subscribe({ name ->
                runBlock { uiState.emit(HomeUserAccountUiState.InSideStoreAddressChanged(name)) }
            }, { timber.log.Timber.d(it) })
            .apply { addDisposables(this) }
    }

    /**
     * A login confirmed elsewhere (ACTION_BACK on the home bus) refreshes the account in scope.
     */
    fun observeEvents(scope: CoroutineScope) {
        HomeAnalytics.getInstance().events()
            .observeOn(schedulers.main())
            .subscribe({ event ->
                if ("ACTION_BACK" == event.event) {
                    refreshAccount()
                    scope.launch { refreshAccountData() }
                }
            }, { timber.log.Timber.d(it) })
            .apply { addDisposables(this) }
    }

    /**
     * The app version, the return policy page and, when logged in, the messaging opt-in status.
     * Each read that fails leaves its value as it was.
     */
    suspend fun refreshAccountData() {
        runCatching { repository.getLatestSngAppVersion().subscribeOn(schedulers.io()).await() }
            .onSuccess { version -> version.trim().toIntOrNull()?.let { appVersionNumber.value = it } }
        runCatching { repository.getReturnPolicyUrl().subscribeOn(schedulers.io()).await() }
            .onSuccess { json ->
                val setting = Gson().fromJson(json, GenericAppSettingResponse::class.java)
                returnPolicySlug = setting?.idDataApp
                cmsPageType = setting?.pageTypeApp
            }
        if (isLoggedIn()) {
            runCatching { repository.getConsentPreferences().subscribeOn(schedulers.io()).await() }
                .onSuccess { response ->
                    val purpose = response.events?.getOrNull(0)?.consents?.purposes?.getOrNull(0)
                    optinPurposeId = purpose?.id
                    purpose?.let {
                        repository.appPreferences.setOptStatus(it.enabled)
                        optInStatus.value = it.enabled
                    }
                }
                .onFailure { timber.log.Timber.d(it) }
        }
    }

    fun getReturnPolicySlug(): String? = returnPolicySlug

    fun getCMSPageType(): String? = cmsPageType

    /**
     * The opt-in switch starts from the stored messaging opt-in status.
     */
    fun isGstFeatureEnabled(): Boolean = repository.appPreferences.getOptStatus()

    /**
     * Sends the switch's new value to consent management; once accepted it is stored and the
     * user profile's messaging opt-in follows it.
     */
    fun submitOptInState(enabled: Boolean) {
        val request = OptinConsentMgmtModel(
            Consents(purposes = listOf(Purpose(enabled = enabled, id = optinPurposeId)))
        )
        repository.updateOptinStatus(request)
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.main())
            .subscribe({
                repository.appPreferences.setOptStatus(enabled)
                optInStatus.value = enabled
                runBlock { userProfileUpdates().emit(UserProfileUpdate.messagingOptIn(enabled)) }
            }, { timber.log.Timber.d(it) })
            .apply { addDisposables(this) }
    }

    /**
     * The trap-door text: the mobile number and the whole entry are kept in the user cache.
     */
    fun submitConfig(mobileNumber: String, config: String) {
        repository.cache.put(UserCache("trapDoorMobile", mobileNumber))
        repository.cache.put(UserCache("trapDoorConfig", config))
    }

    /**
     * Ends the session on the server; the fragment then clears the local session (LoggedOut).
     */
    fun logout(authViewModel: SessionManager) {
        runBlock { uiState.emit(HomeUserAccountUiState.Loading) }
        authViewModel.invalidateToken { _, error ->
            if (error == null) {
                runBlock { uiState.emit(HomeUserAccountUiState.LoggedOut) }
            } else {
                timber.log.Timber.d(error.originalThrowable)
                emitErrorMessage(error.originalThrowable?.message.orEmpty())
            }
        }
    }

    fun clearUserSession() {
        repository.clearUserSession()
        loggedInState.value = false
    }

    fun clearLocalData() {
        Completable.fromAction { accountRepository.clearUserData() }
            .subscribeOn(schedulers.io())
            .subscribe({}, { timber.log.Timber.d(it) })
            .apply { addDisposables(this) }
    }
}
