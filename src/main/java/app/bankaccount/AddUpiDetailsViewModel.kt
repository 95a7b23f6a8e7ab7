/*
 * Collects a UPI ID for a refund, encrypts it and sends it to the server, then reports the outcome
 * through state flows and event-bus posts. The screen reads state, a StateFlow of UpiIdUiState,
 * and watches successSignal for a finished submission. confirmRefund and confirmRefundWithUpi
 * check the state's flags and both end in submitRefund. submitRefund stores payout_id, which
 * broadcastAccountData posts later. fetchUpiExtensions loads suffix options, and parseExtensions
 * turns their JSON into upiExtensionValues and sets the upiIdExtensionData flag.
 */
package app.bankaccount

import android.annotation.SuppressLint
import android.os.Bundle
import com.zalrador.evacustomer.BaseViewModel
import com.zalrador.evacustomer.common.data.dto.refundMode.PaymentUPIExtension
import com.zalrador.evacustomer.common.data.dto.refundMode.PodRefundModeRequest
import com.zalrador.evacustomer.common.netio.ApiService
import com.zalrador.evacustomer.home.HomeAnalytics
import com.google.gson.Gson
import com.google.gson.JsonParser
import app.checkout.CustomerRepository
import app.preferences.GeneralPreferences
import app.res.AppDispatchers
import app.res.ResourceIds2
import app.res.RsaUtil
import app.res.UserCacheManager
import rx.SchedulerProvider
import io.reactivex.Observable
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import timber.log.Timber
import java.security.PublicKey

/**
 * Holds the UPI entry state for one screen. Every subscription it makes is handed to
 * addDisposables.
 */
class AddUpiDetailsViewModel(
    private val repository: CustomerRepository,
    private val schedulers: SchedulerProvider,
    private var appPreferences: GeneralPreferences,
    private var cache: UserCacheManager,
    private var apiService: ApiService,
    private val dispatcher: AppDispatchers
): BaseViewModel() {

    /**
     * Each write passes all eight flags to a fresh UpiIdUiState, so no flag carries over from the
     * previous value.
     */
    private var _state = MutableStateFlow(UpiIdUiState())
    val state:StateFlow<UpiIdUiState> = _state.asStateFlow()
    var successSignal = MutableStateFlow(false)
    var upiId = ""
    @set:JvmName("setLoadingFlag") var loading = false // BaseViewModel.setLoading holds setLoading on the JVM
    /**
     * Holds the last ID given to submitRefund, including the suffix when confirmRefundWithUpi was
     * used.
     */
    var submittedUpiId = ""
    /**
     * Set from outside; both suffix methods treat an empty value as a missing suffix.
     */
    var upiSuffix = ""

    var pendingSignal = MutableStateFlow(false)
    private var payout_id = ""
    var upiExtensionValues = ArrayList<String>()
    /**
     * Parsed once at construction from repository.getStoreRegion(); submitRefund encrypts every
     * submitted ID with this key.
     */
    private val publicKey: PublicKey = RsaUtil.parsePublicKey(repository.getStoreRegion())

    override fun getRepository(): CustomerRepository? {
        return repository
    }

    fun handleAddUpiDetailsEvent(addUpiDetailsEvent : RefundEventBus.RefundEvent){
    }

    fun observeAddUpiDetailsEvents(){
        // Events are delivered on the main thread and routed to handleAddUpiDetailsEvent; errors
        // are only logged.
        val disposable = RefundEventBus.getInstance().events()
            .observeOn(schedulers.mainThread())
            .subscribe({
                handleAddUpiDetailsEvent(it)
            },{
                Timber.e(it,"L:40")
            })
        addDisposables(disposable)
    }


    /**
     * A non-empty value clears every error flag and disables submit. An empty value leaves the
     * state as it was, so earlier errors stay set.
     */
    fun  onUpiIdChanged(upiId :  String){
        if (upiId.isNotEmpty()) {
            _state.value =
                UpiIdUiState().copyWithFlags(
                    isUPIIdNotValid = false,
                    isNewUpiIdIsValid = false,
                    showSelectedUpiIdError = false,
                    showUpiIdError = false,
                    isSubmitBtnEnabled = false,
                    enableScrollWhenRightSideClicked = false,
                    isSelectedUpiIdValid = false,
                    upiIdExtensionData = false
                )
        }
    }

    /**
     * Same as onUpiIdChanged, but the flags are cleared only once upiSuffix has also been set.
     */
    fun  onUpiIdWithSuffixChanged(upiId :  String){
        if (upiId.isNotEmpty() && upiSuffix.isNotEmpty()) {
            _state.value =
                UpiIdUiState().copyWithFlags(
                    isUPIIdNotValid = false,
                    isNewUpiIdIsValid = false,
                    showSelectedUpiIdError = false,
                    showUpiIdError = false,
                    isSubmitBtnEnabled = false,
                    enableScrollWhenRightSideClicked = false,
                    isSelectedUpiIdValid = false,
                    upiIdExtensionData = false
                )
        }
    }

    /**
     * Reads the upiId field, not a parameter. Example: with upiId "" the flag isNewUpiIdIsValid
     * becomes true, so the gate below blocks submission. With upiId "name@bank" and all flags
     * false, submitRefund receives "name@bank".
     */
    fun confirmRefund(selectedRefundMode : String, orderPartId : String) {
        if (upiId.isEmpty()){
            _state.value = UpiIdUiState().copyWithFlags(
                isUPIIdNotValid = false,
                isNewUpiIdIsValid = true,
                showSelectedUpiIdError = false,
                showUpiIdError = false,
                isSubmitBtnEnabled = false,
                enableScrollWhenRightSideClicked = false,
                isSelectedUpiIdValid = false,
                upiIdExtensionData = false
            )
        }

        // This gate reads the state as it is at this moment. That includes the flags set just
        // above and any flags left over from earlier input.
        if (!state.value.isUPIIdNotValid &&
            !state.value.showSelectedUpiIdError &&
            !state.value.showUpiIdError &&
            !state.value.isNewUpiIdIsValid &&
            !state.value.isSelectedUpiIdValid) {

            submittedUpiId = upiId
            submitRefund(submittedUpiId, selectedRefundMode, orderPartId)
        }
    }

    fun confirmRefundWithUpi(upiId: String,selectedRefundMode : String, orderPartId : String) {

        if (upiId.isEmpty() || upiSuffix.isEmpty()){
            _state.value = UpiIdUiState().copyWithFlags(
                isUPIIdNotValid = true,
                isNewUpiIdIsValid = false,
                showSelectedUpiIdError = false,
                showUpiIdError = false,
                isSubmitBtnEnabled = false,
                enableScrollWhenRightSideClicked = false,
                isSelectedUpiIdValid = false,
                upiIdExtensionData = false
            )
        }

        if (!state.value.isUPIIdNotValid &&
            !state.value.showSelectedUpiIdError &&
            !state.value.showUpiIdError &&
            !state.value.isNewUpiIdIsValid &&
            !state.value.isSelectedUpiIdValid) {

            submittedUpiId = upiId+upiSuffix
            submitRefund(submittedUpiId, selectedRefundMode, orderPartId)
        }
    }

    /**
     * Clears all error flags. Of all the state writes here, only this one sets isSubmitBtnEnabled
     * to true.
     */
    fun showNetworkError(){
        _state.value =
            UpiIdUiState().copyWithFlags(
                isUPIIdNotValid = false,
                isNewUpiIdIsValid = false,
                showSelectedUpiIdError = false,
                showUpiIdError = false,
                isSubmitBtnEnabled = true,
                enableScrollWhenRightSideClicked = false,
                isSelectedUpiIdValid = false,
                upiIdExtensionData = false
                )
    }

    @SuppressLint("CheckResult")
    fun fetchUpiExtensions() {
        val upiExtensionList = ArrayList<String>()
        // When offline, NO_NETWORK is emitted and no request is made.
        if (!isNetworkAvailable()) {
            emitIntValue(ResourceIds2.NO_NETWORK)
            return
        }
        // Each returned item's value is a JSON array in string form. The values are collected in
        // order and handed to parseExtensions.
        val disposable = repository.getPaymentUpiExtension("payment-UPI-Extensions")
            .map { modelCards -> modelCards as ArrayList<PaymentUPIExtension> }.subscribeOn(schedulers.io()).observeOn(schedulers?.mainThread())
            .subscribe({ upiExtensions ->
                setLoading(false)
                // A null or empty result leaves both the state and upiExtensionValues unchanged.
                if (upiExtensions != null && !upiExtensions?.isEmpty()!!) {
                    for (pc in upiExtensions) {
                        upiExtensionList.add(pc.value!!)
                    }
                    parseExtensions(upiExtensionList)
                }
            }, { err ->
                emitIntValue(ResourceIds2.FETCH_ERROR)
                Timber.tag("AddUpiDetailsViewModel").e(err, "L:208")
            })
        addDisposables(disposable)
    }

    private fun parseExtensions(upiIdList: ArrayList<String>) {
        val upiIds = ArrayList<PaymentUPIExtension>()
        upiExtensionValues.clear()
        for (jsonString in upiIdList){
            var parser = JsonParser()
            var jsonArray = parser.parse(jsonString).asJsonArray
            for (jsonUpiObject in jsonArray){
                var upication = Gson().fromJson<PaymentUPIExtension>(jsonUpiObject, PaymentUPIExtension::class.java)
                upiIds.add(upication)
                upiExtensionValues.add("${upication.value}")
            }
        }
        // upiExtensionValues is cleared on each parse, so calling fetchUpiExtensions again
        // replaces the values. The positional flags switch on only the last one, upiExtensions.
        if(upiExtensionValues.size > 0){
            _state.value = UpiIdUiState().copyWithFlags(false, false, false, false, false, false, false, true)
        }
    }

    /**
     * Checks for a network first, then encrypts the ID, turns loading on and sends the request.
     * The doOn hooks post LOADING on subscribe, then ERROR or COMPLETE, through postRequestState.
     * Both outcomes turn loading off. Success stores payout_id and emits true on successSignal.
     * Failure sets isUPIIdNotValid, which marks the entered ID as invalid.
     */
    private fun submitRefund(upiId: String, selectedRefundMode: String, orderPartId: String) {
        if (!isNetworkAvailable()) {
            emitIntValue(ResourceIds2.NO_NETWORK)
            return
        }

        // The request carries only the RSA-encrypted ID in vpa, with the refund mode fixed to
        // BACK_TO_UPI.
        val encryptedUpiId = RsaUtil.encrypt(upiId, publicKey)
        val req = PodRefundModeRequest(
            refundMode = "BACK_TO_UPI",
            vpa = encryptedUpiId
        )

        setLoading(true)
        val disposable = repository.verifyAccountDetails(req, orderPartId)
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.mainThread())
            .doOnSubscribe { postRequestState(RequestState.LOADING) }
            .doOnError { postRequestState(RequestState.ERROR) }
            .doOnSuccess { postRequestState(RequestState.COMPLETE) }
            .subscribe({ response ->
                setLoading(false)
                // Later read by broadcastAccountData as "payout_id". A null response or null
                // payoutId is stored as an empty string.
                payout_id = response?.payoutId?.toString() ?: ""
                // emit is a suspend call, so it must run inside a coroutine block.
                runBlock {
                    successSignal.emit(true)
                }
            }, { throwable ->
                setLoading(false)
                // Any error, whether from the network or the server, gives this same state. The
                // screen cannot tell the two apart from the flags.
                _state.value =
                    UpiIdUiState().copyWithFlags(
                        isUPIIdNotValid = true,
                        isNewUpiIdIsValid = false,
                        showSelectedUpiIdError = false,
                        showUpiIdError = false,
                        isSubmitBtnEnabled = false,
                        enableScrollWhenRightSideClicked = false,
                        isSelectedUpiIdValid = false,
                        upiIdExtensionData = false
                    )
            })

        addDisposables(disposable)
    }

    /**
     * Wraps the value in a one-item Observable that is observed on the main thread. This way
     * stateSubject receives it there, whichever thread the doOn hook ran on.
     */
    fun postRequestState(requestState: RequestState) {
        val stateDisposable = Observable.just(requestState)
            .observeOn(schedulers?.mainThread())
            .subscribe(stateSubject::onNext, { e -> Timber.d(e) })
        addDisposables(stateDisposable)
    }

    /**
     * Returns a fixed list of three handles; nothing here comes from the server.
     */
    fun getSuggestedUpiHandles(): List<String> {
        return listOf(
            "demo.user1@okhdfc",
            "demo.user2@paytm",
            "demo.user3@okjdfc",
        )
    }

    /**
     * Posts UPDATE_ACCOUNT_DATA with the given data. It also carries the payout_id from the last
     * successful submitRefund, or an empty string if none has succeeded yet.
     */
    fun broadcastAccountData(eventData: String, selectedRefundMode: String, selectedRefundModeIndex: Int) {
        val bundle = Bundle()
        bundle.putString("account_data", eventData)
        bundle.putString("selected_refund_mode", selectedRefundMode)
        bundle.putInt("selected_refund_mode_index", selectedRefundModeIndex)
        bundle.putString("payout_id", payout_id)
        HomeAnalytics.getInstance().post(
            HomeAnalytics.HomeEvent("UPDATE_ACCOUNT_DATA", bundle)
        )
    }

    /**
     * Posts CLEAR_SELECTED_REFUND_MODE with index -1. That value matches no list position, so it
     * marks no selection.
     */
    fun clearSelectedRefundMode() {
        val bundle = Bundle()
        bundle.putInt("selected_refund_mode_index", -1)

        HomeAnalytics.getInstance().post(
            HomeAnalytics.HomeEvent("CLEAR_SELECTED_REFUND_MODE", bundle)
        )
    }

    companion object
  }
