/*
 * Runs a bank-account refund form: it validates the name, account number, confirmation and IFSC,
 * exposes the outcome as a BankAccountUiState flow, and on success encrypts the details with an
 * RSA public key and sends them through the repository. validateAndSubmit runs the checks in a
 * fixed order; each failing check writes a fresh state holding only its own flag, and the request
 * is sent only if no blocking flag is set afterward. Progress is reported through processing,
 * postRequestState and, on success, saveCompleted plus a stored payoutId that publishAccountUpdate
 * later posts to HomeAnalytics.
 */
package app.bankaccount

import android.os.Bundle
import app.bankaccount.BankAccountEventBus.BankAccountEvent
import com.zalrador.evacustomer.BaseViewModel
import com.zalrador.evacustomer.BaseViewModel.RequestState
import com.zalrador.evacustomer.common.data.dto.refundMode.PodRefundModeRequest
import com.zalrador.evacustomer.common.data.dto.refundMode.PodRefundModeResponse
import com.zalrador.evacustomer.common.netio.ApiService
import com.zalrador.evacustomer.home.HomeAnalytics
import com.zalrador.evacustomer.home.HomeAnalytics.HomeEvent
import rx.SchedulerProvider
import app.checkout.CustomerRepository
import io.reactivex.Observable
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import app.preferences.GeneralPreferences
import timber.log.Timber
import app.res.AppDispatchers
import app.res.ResourceIds2
import app.res.RsaUtil
import app.res.UserCacheManager
import java.security.PublicKey

class BankAccountViewModel(
    private val repository: CustomerRepository,
    private val schedulers: SchedulerProvider,
    private var appPreferences: GeneralPreferences,
    private var cache: UserCacheManager,
    private var apiService: ApiService,
    private val dispatcher: AppDispatchers
) : BaseViewModel() {
    /**
     * Set from outside. It must be non-empty for both submission and enabling the button, and it
     * is the refund mode value placed in the request.
     */
    var refundMode: String = ""
    /**
     * Written only by assigning a new BankAccountUiState; uiStateFlow is the read-only view of it.
     */
    private var uiState = MutableStateFlow(BankAccountUiState())
    val uiStateFlow = uiState.asStateFlow()
    /**
     * Turns true after a successful verify response; since StateFlow skips equal values, a second
     * success while it is already true does not notify collectors again.
     */
    var saveCompleted = MutableStateFlow(false)
        private set
    /**
     * True from just before the verify request is subscribed until its success or error callback
     * runs; the no-network path never sets it.
     */
    var processing = MutableStateFlow(false)
        private set
    /**
     * Parsed once during construction and used to encrypt the name, account number and IFSC before
     * they are placed in the request.
     */
    private val publicKey: PublicKey = RsaUtil.parsePublicKey(getRepository().getStoreRegion())
    /**
     * Payout id from the last successful verify response, or empty; publishAccountUpdate sends it,
     * so it is only filled after saveCompleted turns true.
     */
    private var payoutId = ""
    /**
     * The account number that last passed the submission checks; it is set even if the network is
     * down or the request later fails.
     */
    var accountNumber: String = ""
        private set

    /**
     * Called during construction by the publicKey initializer; this works because repository is
     * assigned from the constructor before body properties are initialized.
     */
    override fun getRepository(): CustomerRepository {
        return repository
    }

    fun handleBankAccountEvent(addBankAccountDetailsEvent: BankAccountEvent) {
        throw NullPointerException()
    }

    /**
     * Subscribes to Bank Account related events and handles them.
     */
    fun subscribeToBankAccountEvents() {
        // Observe account updates from the event bus
        val eventSubscription = BankAccountEventBus.getInstance()
            .observe()
            .observeOn(schedulers.ui())
            .subscribe(
                { addBankAccountDetailsEvent: BankAccountEvent -> this.handleBankAccountEvent(addBankAccountDetailsEvent) },
                { throwable ->
                    Timber.e(
                        throwable,
                        "L:91"
                    )
                })
        // Each call adds another subscription to the same singleton bus, with events handled on
        // the ui scheduler; an error is only logged, and under Rx rules that subscription then
        // receives nothing more.
        addDisposables(eventSubscription)
    }

    /**
     * Posts an event notifying that the currently
     * selected refund mode should be cleared.
     */
    fun clearSelectedRefundMode() {
        val bundle = Bundle().apply {
            // Uses the same bundle key that publishAccountUpdate fills with a real index; the
            // clear event sends -1.
            putInt("selected_refund_mode_index", -1)
        }
        HomeAnalytics.getInstance()
            .post(HomeEvent("CLEAR_SELECTED_REFUND_MODE", bundle))
    }

    /**
     * Publishes an account update event with all relevant data.
     */
    fun publishAccountUpdate(
        eventData: String,
        selectedRefundMode: String?,
        index: Int
    ) {
        // selectedRefundMode may be null, and putString stores it as null; payout_id is empty
        // until a verify request has succeeded.
        val bundle = Bundle().apply {
            putString("account_data", eventData)
            putString("selected_refund_mode", selectedRefundMode)
            putInt("selected_refund_mode_index", index)
            putString("payout_id", payoutId)
        }
        HomeAnalytics.getInstance()
            .post(HomeEvent("UPDATE_ACCOUNT_DATA", bundle))
    }

    /**
     * Example, starting from a state with no flags set: name "Al" sets
     * isAccountUserNameIsNotValid, so the later checks are skipped and nothing is sent; name
     * "Ann", account and confirmation "12345", an 11-character IFSC and a non-empty refundMode
     * leave every flag clear, so the request is sent.
     */
    fun validateAndSubmit(
        userName: String,
        accountNumber: String,
        ifscNumber: String,
        confirmAccountNumber: String,
        selectedRefundMode: String,
        orderPartId: String
    ) {

        // Validate account details
        if (userName.length == 0 || accountNumber.length == 0 || ifscNumber.length == 0 ||
            refundMode.length == 0
        ) {
            // The isBankAccountDetailsValid flag set here is one the submit condition below
            // requires to be false, so any empty field or an empty refundMode stops submission.
            uiState.value = BankAccountUiState().copyFlags(false, false, false, false, false, true, false, false, false)
        } else {
            // Validate account details
            validateUserName(userName)
            // A check runs only if the previous one left its flag clear; reading uiStateFlow.value
            // right after assigning uiState.value sees the new state at once.
            if (!uiStateFlow.value.isAccountUserNameIsNotValid) {
                validateAccountNumber(accountNumber)
                if (!uiStateFlow.value.isBankAccountNumberNotValid) {
                    checkAccountNumberMatch(accountNumber, confirmAccountNumber)
                    if (!uiStateFlow.value.isReBankAccountNumberNotValid) {
                        validateIfscNumber(ifscNumber)
                    }
                }
            }
        }

        // Submit only if no validation flag is set
        if (!uiStateFlow.value.isAccountUserNameIsNotValid && !uiStateFlow.value.isBankAccountNumberNotValid && !uiStateFlow.value.isBankAccountDetailsValid && !uiStateFlow.value.isBankAccountIFSCNumberNotValid && !uiStateFlow.value.isReBankAccountNumberNotValid) {
            this.accountNumber = accountNumber
            submitBankAccountRefund(
                userName,
                accountNumber,
                ifscNumber,
                selectedRefundMode,
                orderPartId
            )
        }
    }

    /**
     * Validates the user name field.
     */
    private fun validateUserName(userName: String): Boolean {
        // Accepts 3 to 120 characters inclusive: "Al" is flagged, "Ann" passes. A failure replaces
        // the whole state and clears earlier flags; a pass leaves the state unchanged.
        if (userName.length < 3 || userName.length > 120) {
            uiState.value = BankAccountUiState().copyFlags(true, false, false, false, false, false, false, false, false)
        }
        return true
    }

    /**
     * Validates the bank account number field.
     */
    private fun validateAccountNumber(accountNumber: String): Boolean {
        // Only length is checked: "1234" is flagged, while "12345" or any longer string passes,
        // whatever its characters.
        if (accountNumber.length < 5) {
            uiState.value = BankAccountUiState().copyFlags(false, true, false, false, false, false, false, false, false)
        }
        return true
    }

    /**
     * Checks whether both account numbers match.
     */
    private fun checkAccountNumberMatch(
        accountNumber: String,
        confirmAccountNumber: String
    ): Boolean {
        // Repeats the five-character minimum and requires exact string equality, so "12345"
        // against "12345 " is flagged.
        if (accountNumber.length < 5 || accountNumber != confirmAccountNumber) {
            uiState.value = BankAccountUiState().copyFlags(false, false, true, false, false, false, false, false, false)
        }
        return true
    }

    /**
     * Enables the submit button when all required fields are non-empty.
     */
    fun updateSubmitEnabled(userName: String, accountNumber: String, ifscNumber: String) {
        // Only ever enables: if any field or refundMode is empty, the state is left untouched.
        // Enabling writes a fresh state, which clears any validation flags shown before.
        if (userName.length > 0 && accountNumber.length > 0 && ifscNumber.length > 0 && refundMode.length > 0) {
            uiState.value = BankAccountUiState().copyFlags(false, false, false, false, false, false, true, false, false)
        }
    }

    /**
     * Validates the IFSC number field.
     */
    private fun validateIfscNumber(ifscNumber: String) {
        // Only an upper bound is enforced: 11 characters pass, 12 are flagged, and any shorter
        // value also passes.
        if (ifscNumber.length > 11) {
            uiState.value = BankAccountUiState().copyFlags(false, false, false, true, false, false, false, false, false)
        }
    }

    /**
     * Sends the bank account refund request to the backend.
     */
    private fun submitBankAccountRefund(
        userName: String,
        accountNumber: String,
        ifscNumber: String,
        selectedRefundMode: String,
        orderPartId: String
    ) {
        // Early return if no internet connection
        if (!isNetworkAvailable()) {
            // Returns before encryption and before processing is set, so no request state is
            // posted.
            emitIntValue(ResourceIds2.NO_INTERNET_CONNECTION)
            return
        }
        val encryptedUserName = RsaUtil.encrypt(userName, publicKey)
        val encryptedAccountNumber = RsaUtil.encrypt(accountNumber, publicKey)
        val encryptedIfsc = RsaUtil.encrypt(ifscNumber, publicKey)

        // The arguments are positional and IFSC comes before the account number, so keep this
        // order in step with PodRefundModeRequest's constructor.
        val refundReq = PodRefundModeRequest(
                "BACK_TO_BANK_ACCOUNT",
                encryptedUserName,
                encryptedIfsc,
                encryptedAccountNumber,
                refundMode
            )

        processing.value = true
        // Work runs on the io scheduler and callbacks on ui; doOnSubscribe, doOnError and
        // doOnSuccess post LOADING, ERROR and COMPLETE before the subscriber's own callbacks run.
        val disposable = getRepository().verifyAccountDetails(refundReq, orderPartId)
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui()).doOnSubscribe { postRequestState(RequestState.LOADING) }
            .doOnError { postRequestState(RequestState.ERROR) }
            .doOnSuccess { postRequestState(RequestState.COMPLETE) }
            .subscribe(
                { response: PodRefundModeResponse? ->
                    processing.value = false
                    // If the response or its payoutId is null, the payout id is set to an empty
                    // string.
                    payoutId = response?.payoutId?.toString() ?: ""
                    // emit is a suspend function, so it is called inside runBlock.
                    runBlock {
                        saveCompleted.emit(true)
                    }

                },
                { err: Throwable ->
                    processing.value = false
                    // An API failure replaces the state with only isBankAccountDetailsAPIError
                    // set, which clears every validation flag.
                    uiState.value = BankAccountUiState().copyFlags(false, false, false, false, false, false, false, false, true)
                })
        addDisposables(disposable)
    }

    /**
     * Emits a network request state on the main scheduler.
     */
    fun postRequestState(requestState: RequestState) {
        // Re-delivers the state on the ui scheduler before stateSubject receives it, so callers on
        // any thread can post; each call adds one more disposable.
        val disposable = Observable.just(requestState)
            .observeOn(schedulers.ui())
            .subscribe(
                stateSubject::onNext,
                { throwable -> Timber.d(throwable) }
            )
        addDisposables(disposable)
    }

    companion object
}
