/*
 * Drives an add-or-edit address form. lookupPincode resolves a pincode into city and state and
 * sets pincodeValidFlow. saveAddressForm validates the typed fields into formState and, when every
 * check passes, fills pendingAddress and calls saveAddress. saveAddress updates or creates the
 * address through CustomerRepository, emits analytics and profile events, then routes the result
 * into the in-memory AddressChooser or onto the home and purchase-flow event buses; after a new
 * address is saved, emitAddressUpdate also points the cart's billing and shipping addresses at it.
 * City, state, pincodeValidFlow and pendingAddress carry over between these calls, so a pincode
 * lookup has to succeed before a save can pass validation.
 */
package address

import android.os.Bundle
import com.zalrador.evacustomer.BaseViewModel
import com.zalrador.evacustomer.LoadState
import com.zalrador.evacustomer.Result2
import com.zalrador.evacustomer.common.data.dto.CommonAddressModel
import com.zalrador.evacustomer.common.data.dto.CommonAddressViewModel
import com.zalrador.evacustomer.common.data.dto.setFullAddress
import com.zalrador.evacustomer.common.data.dto.transformDataModelIntoViewModel
import com.zalrador.evacustomer.common.data.dto.transformViewModelIntoDataModel
import com.zalrador.evacustomer.common.data.dto.address.AddressChooser
import com.zalrador.evacustomer.common.data.dto.cart.UpdateAddressCartRequest
import com.zalrador.evacustomer.common.data.entity.UserCache
import com.zalrador.evacustomer.home.HomeAnalytics
import com.zalrador.evacustomer.home.manageAddress.ManageAddressFragment
import com.zalrador.evacustomer.purchaseflow.PurchaseFlowEventBus
import com.google.gson.Gson
import app.checkout.CustomerRepository
import java.util.Locale
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import app.res.AppDispatchers
import app.res.R
import app.analytics.util.AppUtils
import app.analytics.util.Result2 as Result
import com.zalrador.evacustomer.common.data.dto.Pincodes
import analytics2.AnalyticsEvent2
import analytics2.TrackingEvent
import app.user.profile.IdentityProfileUpdate
import app.user.profile.UserProfileUpdate

class AddressViewModel(private val repository: CustomerRepository, private val dispatcher: AppDispatchers) : BaseViewModel() {

    lateinit var gson: Gson
    /**
     * Set by saveAddress from its source; emitAddressUpdate compares it with
     * "AddressChoiceFragment" to decide which back events to post.
     */
    var currentScreenName: String = ""
    /**
     * Reset to "" at the start of each lookupPincode and filled only by a successful lookup;
     * saveAddressForm copies this and state into the address and requires both to be non-blank.
     */
    var city: String? = ""
    var state: String? = ""
    /**
     * Set to true after handleAddressSelected has changed the chooser; as a StateFlow it keeps
     * that value, and emitting true again while it is already true gives collectors no new value.
     */
    val saveSuccessFlow = MutableStateFlow(false)
    /**
     * Emitted as true by emitAddressUpdate once the cart sync succeeds for a save that carried a
     * non-empty default address type.
     */
    val pincodeCheckFlow = MutableStateFlow(false)

    /**
     * Replaced wholesale on every saveAddressForm call, so flags from an earlier attempt never
     * carry into the next one.
     */
    private val formState = MutableStateFlow(AddUpdateAddressUiState())
    val formStateFlow = formState.asStateFlow()

    /**
     * Written only by lookupPincode: true when the first returned entry has both city and state,
     * false on an error or an empty list; saveAddressForm will not save while it is false.
     */
    val pincodeValidFlow = MutableStateFlow(false)
    val addressLoadingFlow = MutableStateFlow(false)
    val showDialogFlow = MutableStateFlow(false)

    private val chooserState = MutableStateFlow(AddressChooserUiState())
    val chooserStateFlow = chooserState.asStateFlow()

    /**
     * The address being saved: saveAddressForm fills it and saveAddress sends it, and no request
     * is made while it is null. For an edit it is the same object passed into saveAddressForm, so
     * the form values are written into the caller's instance.
     */
    var pendingAddress: CommonAddressViewModel? = null
        private set

    /**
     * Set through initializeChooser; when null, saved addresses are handed to the purchase-flow
     * event bus instead of being merged into a list here.
     */
    private var addressChooser: AddressChooser? = null

    /**
     * Returns a string resource for the street name field from the last validation: the invalid
     * flag wins over the plain error flag, and 0 means no message. The three getters below follow
     * the same precedence.
     */
    fun getDefaultTypeTitleRes(): Int {
        return when {
            formState.value.isStreetNameInValid -> R.string.error_street_name
            formState.value.showStreetNameError -> R.string.street_name
            else -> 0
        }
    }

    fun getFirstNameErrorRes(): Int {
        return when {
            formState.value.isFirstNameInValid -> R.string.error_enter_valid_name
            formState.value.showFirstNameError -> R.string.first_name_hint
            else -> 0
        }
    }

    fun getLastNameErrorRes(): Int {
        return when {
            formState.value.isLastNameInValid -> R.string.error_enter_valid_last_name
            formState.value.showLastNameError -> R.string.lbl_sur_name
            else -> 0
        }
    }

    /**
     * Maps the mobile number flags of formState to the mobile number messages, with the same
     * precedence as the getters above.
     */
    fun getStreetErrorRes(): Int {
        return when {
            formState.value.isMobileNumberInValid -> R.string.error_enter_valid_mobile_number
            formState.value.showMobileNumberError -> R.string.enter_mobile_number
            else -> 0
        }
    }

    override fun getRepository(): CustomerRepository = repository

    /**
     * Routes a saved address by the screen it came from. The manage-address screen and the
     * location bottom sheet get a home analytics event only. Any other source either merges the
     * address into addressChooser and republishes chooserState, or, with no chooser, posts an
     * ADD_MODIFY_DONE purchase-flow event carrying the address.
     */
    private fun handleAddressSelected(
        commonAddressViewModel: CommonAddressViewModel,
        isNewAddress: Boolean,
        source: String?
    ) {
        val extras = Bundle()
        // Used by the location bottom sheet event and by the purchase-flow fallback; the
        // manage-address event is posted with null extras.
        extras.putParcelable("extra_address", commonAddressViewModel)
        if (ManageAddressFragment.TAG.equals(source, ignoreCase = true)) {
            HomeAnalytics.getInstance()
                .post(HomeAnalytics.HomeEvent("ADD_MODIFY_DONE", null))
        } else if ("LocationBottomSheet".equals(source, ignoreCase = true)) {
            HomeAnalytics.getInstance().post(HomeAnalytics.HomeEvent("ACTION_SELECT_ADDRESS_DONE", extras))
        } else {
            if (addressChooser != null) {
                // Computes the combined address text before the address goes into the list.
                commonAddressViewModel.setFullAddress()
                if (isNewAddress) {
                    // The array is copied to a list, extended and turned back into a new array, so
                    // the chooser's array is replaced rather than grown; if the chooser had no
                    // array it stays null.
                    val list = addressChooser?.addressList?.toMutableList()
                    list?.add(commonAddressViewModel)
                    addressChooser?.addressList = list?.toTypedArray()
                    // The newly added address becomes the selected one.
                    addressChooser?.selectedAddressId = commonAddressViewModel.addressId
                } else {
                    val addressList = addressChooser?.addressList
                    if (addressList != null) {
                        // indexOf finds the entry by equality, and the existing array is
                        // overwritten at that position, so edits make no new array.
                        val index = addressChooser?.addressList?.indexOf(commonAddressViewModel) ?: 0
                        addressList[index] = commonAddressViewModel
                    }
                    addressChooser?.selectedAddressId = commonAddressViewModel.addressId
                }

                runBlock {
                    saveSuccessFlow.emit(true)
                }
                // Published only after the list and selection have been changed, so the state
                // carries the merged address.
                chooserState.value = AddressChooserUiState().copy(addressChooser)
            } else {
                PurchaseFlowEventBus.FlowEvent("ADD_MODIFY_DONE", extras)
                    .let { PurchaseFlowEventBus.getInstance().post(it) }
            }
        }
    }

    /**
     * Points both the billing and the shipping address of the cart at the given address id through
     * repository.syncCategories, then decides where to navigate; a null address sends null ids. On
     * success with data it logs ADDRESS_UPDATED, caches the pincode under "userPincode" and takes
     * exactly one of the branches below.
     */
    private fun emitAddressUpdate(
        commonAddressViewModel: CommonAddressViewModel?,
        addressType: String,
        isProceedToPayment: Boolean,
        isHomeProceedClicked: Boolean
    ) {
        runWithDispatchers(dispatcher) {
            val updateAddressList = listOf(
                UpdateAddressCartRequest("BILLING", commonAddressViewModel?.addressId),
                UpdateAddressCartRequest("SHIPPING", commonAddressViewModel?.addressId)
            )
            // collect handles every emission of the flow, so each success result runs the
            // navigation below again.
            repository.syncCategories(updateAddressList).collect { result ->
                when (result) {
                    is Result.Success -> {
                        if (result.data != null) {
                            HomeAnalytics.getInstance().post(HomeAnalytics.HomeEvent("ADDRESS_UPDATED"))
                            // The pincode is cached only when the address has one.
                            commonAddressViewModel?.pinCode?.let { it ->
                                repository.cache.put(UserCache("userPincode", it))
                            }

                            // Branch order matters: a non-empty type wins over isProceedToPayment,
                            // so a save with a default type never posts navigate_to_cart here.
                            if (addressType.isNotEmpty()) {
                                runBlock {
                                    pincodeCheckFlow.emit(true)
                                }
                            } else if (isProceedToPayment) {
                                // Flags for the navigate_to_cart event: proceed_to_payment and
                                // extra_is_from_cart are fixed to true, while EXTRA_HOME_PROCEED
                                // carries isHomeProceedClicked.
                                val extras = Bundle()
                                extras.putBoolean("proceed_to_payment", true)
                                extras.putBoolean("EXTRA_HOME_PROCEED", isHomeProceedClicked)
                                extras.putBoolean("extra_is_from_cart", true)
                                PurchaseFlowEventBus.FlowEvent(
                                    "navigate_to_cart",
                                    extras
                                )
                                    .let { PurchaseFlowEventBus.getInstance().post(it) }
                            } else if ("AddressChoiceFragment".equals(
                                    currentScreenName,
                                    ignoreCase = true
                                )) {
                                // From the address choice screen only the home ACTION_BACK is
                                // posted; any other screen also gets a purchase-flow go_back.
                                HomeAnalytics.getInstance()
                                    .post(HomeAnalytics.HomeEvent("ACTION_BACK"))
                            } else {
                                HomeAnalytics.getInstance()
                                    .post(HomeAnalytics.HomeEvent("ACTION_BACK"))
                                PurchaseFlowEventBus.FlowEvent("go_back", null)
                                    .let { PurchaseFlowEventBus.getInstance().post(it) }
                            }
                        } else {
                            // A success without data shows the generic error, but no
                            // LoadState.Error is emitted here, unlike the error branch below.
                            handleState(Result2.Error(R.string.error_unexpected))
                        }
                    }
                    is Result.Error -> {
                        // Shows the generic message whatever the result carries, then marks
                        // loading as failed.
                        handleState(Result2.Error(R.string.error_unexpected))
                        handleState(LoadState.Error)
                    }
                }
            }
        }
    }

    // Shows the given message, or a generic error when there is none
    private fun handleError(message: String?) {
        // Whitespace-only messages count as absent and fall back to the generic string.
        if (message != null && message.isNotBlank()) {
            emitErrorMessage(message)
        } else {
            handleState(Result2.Error(R.string.error_unexpected))
        }
    }

    // --- Text validation helpers; each returns true when the text is acceptable ---

    private fun isValidAddressLane(text: String?): Boolean {
        // Same rule as isValidStreet: non-blank and not flagged by AppUtils.isInvalidAddress.
        return text != null && text.isNotBlank() && !AppUtils.isInvalidAddress(text)
    }

    private fun isNotBlankText(text: String?): Boolean {
        return text != null && text.isNotBlank()
    }

    /**
     * Counts the characters of text.toString(), so a null argument becomes the four-letter "null"
     * and fails. Only a ten-character string that AppUtils.isNumeric accepts passes: "98765 43210"
     * has 11 characters and fails.
     */
    private fun isValidPincode(text: String?): Boolean {
        return text.toString().length == 10 && AppUtils.isNumeric(text.toString())
    }

    private fun hasNoHttpLink(text: String?): Boolean {
        if (text?.lowercase(Locale.ROOT)?.contains("https") == true) return false
        if (text?.lowercase(Locale.ROOT)?.contains("http") == true) return false
        return true
    }

    /**
     * Rejects null or blank text, text that AppUtils.isInvalidName flags, and any text containing
     * http in any letter case.
     */
    private fun isValidNameField(text: String?): Boolean {
        return text != null && text.isNotBlank() && !AppUtils.isInvalidName(text) &&
                !text.lowercase(Locale.ROOT).contains("https") &&
                !text.lowercase(Locale.ROOT).contains("http")
    }

    private fun isNotEmptyField(text: String?): Boolean {
        return text != null && text.isNotBlank()
    }

    /**
     * The pincode rule is length only: saveAddressForm turns "560 001" into "560001", which passes
     * with 6 characters, while "56001" with 5 fails. City and state must also be non-blank, as a
     * successful lookupPincode leaves them.
     */
    private fun areLocationFieldsFilled(city: String?, state: String?, postcode: String?): Boolean {
        return postcode != null && postcode.isNotBlank() && postcode.length >= 6 &&
                city != null && city.isNotBlank() && state != null && state.isNotBlank()
    }

    private fun isValidStreet(text: String?): Boolean {
        return text != null && text.isNotBlank() && !AppUtils.isInvalidAddress(text)
    }

    /**
     * Unlike isValidStreet, null passes and blank text is checked only by AppUtils.
     */
    private fun isNotInvalidText(text: String?): Boolean {
        return text == null || !AppUtils.isInvalidAddress(text)
    }

    /**
     * Validates the form and, only when every check passes and the pincode has been resolved,
     * builds pendingAddress and hands it to saveAddress. The two branches differ only in the
     * free-text "other" type: without it that flag is fixed to false and left out of the gate.
     */
    fun saveAddressForm(
        editFirstName: String, edtLastName: String, mobileNumber: String,
        editAddressLane: String, editStreet: String, editLandmark: String,
        editPinCode: String, isNewAddress: Boolean, defaultAddressType: String,
        pendingAddress: CommonAddressViewModel?,
        setAsDefault: Boolean, isHomeChecked: Boolean, isOfficeChecked: Boolean,
        isOtherChecked: Boolean, edtOthers: String, source: String,
        proceedToPayment: Boolean, isHomeProceedClicked: Boolean
    ) {
        // The first checked box wins: with Home and Office both checked the type is "Home"; with
        // none checked it is empty.
        val addressType = when {
            isHomeChecked -> "Home"
            isOfficeChecked -> "Office"
            isOtherChecked -> edtOthers
            else -> ""
        }

        // City and state come from the last lookupPincode, not from the form fields.
        val city = this.city
        val state = this.state
        val streetName = editStreet.trim()
        val addressLane = editAddressLane.trim()
        val firstName = editFirstName.trim()
        val surName = edtLastName.trim()
        val mobile = mobileNumber.trim()
        // Only spaces are removed from the pincode, while the other fields are trimmed at both
        // ends.
        val postcode = editPinCode.replace(" ", "")

        if (isOtherChecked) {
            // Arguments are positional, so their order must match the parameter order of
            // AddUpdateAddressUiState.copy; every value is a negated check, so true means a
            // problem.
            formState.value = AddUpdateAddressUiState().copy(
                     !isValidNameField(firstName), !hasNoHttpLink(firstName),
                     !isValidNameField(surName), !hasNoHttpLink(surName),
                     !isNotBlankText(mobile), !isValidPincode(mobile),
                     !isValidAddressLane(addressLane),
                     !isValidStreet(streetName), !isNotInvalidText(streetName),
                     !areLocationFieldsFilled(city, state, postcode),
                    !isNotEmptyField(edtOthers)
            )
            val currentState = formState.value
            // The pincode gate uses pincodeValidFlow rather than a form flag, so a well-formed
            // pincode still does not save until a lookup has succeeded.
            if (!currentState.isFirstNameInValid && !currentState.showFirstNameError &&
                !currentState.isLastNameInValid && !currentState.showLastNameError &&
                !currentState.isMobileNumberInValid && !currentState.showMobileNumberError &&
                !currentState.isAddressLaneInValid &&
                !currentState.isStreetNameInValid && !currentState.showStreetNameError &&
                pincodeValidFlow.value && !currentState.showPinCodeError &&
                !currentState.isOtherAddressInValid
            ) {
                // For edits the caller's object is changed in place; if it is null, every
                // assignment below is skipped and saveAddress makes no request.
                val addressVm = if (isNewAddress) CommonAddressViewModel() else pendingAddress
                addressVm?.addressName = addressType
                addressVm?.city = city
                addressVm?.state = state
                addressVm?.pinCode = postcode
                addressVm?.streetName = streetName
                addressVm?.addressLane = addressLane
                addressVm?.landmark = editLandmark.trim()
                addressVm?.firstName = firstName
                addressVm?.surName = surName
                addressVm?.mobile = mobile
                // Country is fixed to "India" for every saved address.
                addressVm?.country = "India"
                addressVm?.defaultAddress = setAsDefault
                // A non-empty default address type forces the default flag on even when
                // setAsDefault is false.
                if (defaultAddressType.isNotEmpty()) {
                    addressVm?.defaultAddress = true
                }
                addressVm?.setFullAddress()
                // Stored before the call so saveAddress and its callbacks read this same object.
                this.pendingAddress = addressVm
                saveAddress(isNewAddress, source, defaultAddressType, proceedToPayment, isHomeProceedClicked)
            }
        } else {
            formState.value = AddUpdateAddressUiState().copy(
                    !isValidNameField(firstName), !hasNoHttpLink(firstName),
                    !isValidNameField(surName), !hasNoHttpLink(surName),
                    !isNotBlankText(mobile), !isValidPincode(mobile),
                    !isValidAddressLane(addressLane),
                    !isValidStreet(streetName), !isNotInvalidText(streetName),
                    !areLocationFieldsFilled(city, state, postcode),
                false
            )
            val currentState = formState.value
            if (!currentState.isFirstNameInValid && !currentState.showFirstNameError &&
                !currentState.isLastNameInValid && !currentState.showLastNameError &&
                !currentState.isMobileNumberInValid && !currentState.showMobileNumberError &&
                !currentState.isAddressLaneInValid &&
                !currentState.isStreetNameInValid && !currentState.showStreetNameError &&
                pincodeValidFlow.value && !currentState.showPinCodeError
            ) {
                val addressVm = if (isNewAddress) CommonAddressViewModel() else pendingAddress
                addressVm?.addressName = addressType
                addressVm?.city = city
                addressVm?.state = state
                addressVm?.pinCode = postcode
                addressVm?.streetName = streetName
                addressVm?.addressLane = addressLane
                addressVm?.landmark = editLandmark.trim()
                addressVm?.firstName = firstName
                addressVm?.surName = surName
                addressVm?.mobile = mobile
                addressVm?.country = "India"
                addressVm?.defaultAddress = setAsDefault
                if (defaultAddressType.isNotEmpty()) {
                    addressVm?.defaultAddress = true
                }
                addressVm?.setFullAddress()
                this.pendingAddress = addressVm
                saveAddress(isNewAddress, source, defaultAddressType, proceedToPayment, isHomeProceedClicked)
            }
        }
    }

    /**
     * Sends pendingAddress to the repository: updateAddress with its id for edits,
     * addCommonAddress for new addresses. Both paths convert the returned model, emit analytics
     * and profile events, route the address and finish with LoadState.Completed; a failed
     * conversion shows the exception message. Offline it shows the no-internet message and, with a
     * valid token, also emits a network error event before returning.
     */
    fun saveAddress(isNewAddress: Boolean, source: String, addressType: String, isProceedToPayment: Boolean, isHomeProceedClicked: Boolean) {
        // The screen that opened the form: from the checkout's address step the chooser's return alone goes back.
        currentScreenName = source
        if (!isNetworkAvailable()) {
            emitCode(R.string.no_internet_msg)
            if (isTokenValid()) {
                runBlock {
                    analyticsEvents().emit(AnalyticsEvent2.factory.networkErrorEvent(repository.getInsideStore(), null))
                }
            }
            return
        }

        runWithDispatchers(dispatcher) {
            // Checked inside the coroutine, so the address read is the one current when the work
            // starts.
            if (pendingAddress == null) return@runWithDispatchers

            if (!isNewAddress) {
                repository.updateAddress(
                    pendingAddress?.addressId.orEmpty(),
                    transformViewModelIntoDataModel(pendingAddress)
                ).collect { result ->
                    when (result) {
                        is Result.Error -> {
                            handleError(result.message)
                            handleState(LoadState.Error)
                        }
                        is Result.Success -> {
                            val saved = result.data
                            saved?.let { model ->
                                try {
                                    // A result that is not a CommonAddressModel throws here and is
                                    // reported by the catch below.
                                    val returnAddress = transformDataModelIntoViewModel(model as CommonAddressModel)
                                    runBlock {
                                        analyticsEvents().emit(AnalyticsEvent2.factory.addressUpdatedEvent(returnAddress.pinCode, returnAddress.defaultAddress))
                                    }
                                    // Profile events use pendingAddress, the object that was sent,
                                    // while the analytics event above uses the returned copy.
                                    pendingAddress?.let { pending ->
                                        if (pending.pinCode != null) {
                                            runBlock {
                                                userProperties().emit(
                                                    IdentityProfileUpdate.addressUpdate(
                                                        pending
                                                    )
                                                )
                                            }
                                        }
                                        val current = pendingAddress
                                        // Default-address tracking and the profile update run only
                                        // when the sent address is marked default.
                                        if (current != null && current.defaultAddress) {
                                            runBlock {
                                                loggedEvents().emit(TrackingEvent.factory.defaultAddress(current.pinCode, current.city))
                                                userProfileUpdates().emit(UserProfileUpdate.addressUpdate(current))
                                            }
                                        }
                                    }
                                    // Routed with isNewAddress, which is false on this path, so a
                                    // chooser entry is replaced rather than appended.
                                    handleAddressSelected(returnAddress, isNewAddress, source)
                                } catch (e: Exception) {
                                    handleError(e.message)
                                    handleState(LoadState.Error)
                                }
                            }

                            // Runs after every success result, even when data is null or the catch
                            // has already emitted LoadState.Error.
                            handleState(LoadState.Completed)
                        }
                    }
                }
            } else {
                // The returned model, not pendingAddress, supplies the address id used for
                // selection and the cart sync.
                repository.addCommonAddress(transformViewModelIntoDataModel(pendingAddress))
                    .collect { result: Result ->
                        when (result) {
                            is Result.Error -> {
                                handleError(result.message)
                                handleState(LoadState.Error)
                            }
                            is Result.Success -> {
                                val saved = result.data
                                saved?.let { model ->
                                    try {
                                        val returnAddress = transformDataModelIntoViewModel(model as CommonAddressModel)
                                        runBlock {
                                            analyticsEvents().emit(AnalyticsEvent2.factory.addressAddedEvent(returnAddress.pinCode, returnAddress.defaultAddress))
                                        }
                                        // Here the default flag is read from the returned copy,
                                        // while the update path reads pendingAddress.
                                        if (returnAddress.defaultAddress) {
                                            runBlock {
                                                loggedEvents().emit(TrackingEvent.factory.defaultAddress(returnAddress.pinCode, returnAddress.city))
                                                userProfileUpdates().emit(UserProfileUpdate.addressUpdate(returnAddress))
                                            }
                                        }
                                        // From the cart, or with a default type, only the cart
                                        // sync runs and it may continue to payment. Otherwise the
                                        // address is routed first and the sync runs with both
                                        // payment flags false, which on success ends in a back
                                        // navigation.
                                        if ("CartFragment".equals(
                                                source,
                                                ignoreCase = true
                                            ) || addressType.isNotEmpty()
                                        ) {
                                            emitAddressUpdate(
                                                returnAddress,
                                                addressType,
                                                isProceedToPayment,
                                                isHomeProceedClicked
                                            )
                                        } else {
                                            handleAddressSelected(returnAddress, true, source)
                                            emitAddressUpdate(
                                                returnAddress,
                                                addressType,
                                                false,
                                                false
                                            )
                                        }
                                    } catch (e: Exception) {
                                        handleError(e.message)
                                        handleState(LoadState.Error)
                                    }
                                }

                                handleState(LoadState.Completed)
                            }
                        }
                    }
            }
        }
    }

    /**
     * Resolves a pincode into city and state through repository.fetchCatalogueMode. Only the first
     * entry is used: for a result whose first mapping has city "Pune" and state "Maharashtra",
     * both fields are stored and pincodeValidFlow becomes true; an empty list or a blank city or
     * state makes it false.
     */
    fun lookupPincode(pincode: String?) {
        if (!isNetworkAvailable()) {
            emitCode(R.string.no_internet_msg)
            if (isTokenValid()) {
                runBlock {
                    analyticsEvents().emit(AnalyticsEvent2.factory.networkErrorEvent(repository.getInsideStore(), null))
                }
            }
        }

        // Cleared before the request, so a failed or empty lookup leaves both blank and
        // areLocationFieldsFilled fails on the next save; pincodeValidFlow keeps its previous
        // value until the result arrives.
        this.city = ""
        this.state = ""

        runWithDispatchers(dispatcher) {
            // A null pincode is sent as an empty string.
            repository.fetchCatalogueMode(pincode.orEmpty())
                .collect { result ->
                    when (result) {
                        is Result.Error -> {
                            pincodeValidFlow.value = false
                            handleState(LoadState.Error)
                        }

                        is Result.Success -> {
                            // With null data nothing below runs, so neither pincodeValidFlow nor
                            // LoadState changes.
                            val pincodes = result.data as List<Pincodes>?

                            pincodes?.let {
                                if (pincodes.isEmpty()) {
                                    pincodeValidFlow.value = false
                                } else {
                                    val pincode = pincodes[0]
                                    val pincodeMapping = pincode.mapping
                                    if (pincodeMapping.state.isEmpty() || pincodeMapping.city.isEmpty()) {
                                        pincodeValidFlow.value = false
                                    } else {
                                        this@AddressViewModel.city = pincodeMapping.city
                                        this@AddressViewModel.state = pincodeMapping.state
                                        pincodeValidFlow.value = true
                                    }
                                }

                                handleState(LoadState.Completed)
                            }
                        }
                    }
                }
        }
    }

    // --- Chooser helper ---

    fun initializeChooser(chooser: AddressChooser?) {
        // May be null, which sends saved addresses to the purchase-flow bus instead; it must be
        // set before saving for handleAddressSelected to merge into the chooser.
        this.addressChooser = chooser
    }

    companion object {
        private val TAG = AddressViewModel::class.java.simpleName
    }
}
