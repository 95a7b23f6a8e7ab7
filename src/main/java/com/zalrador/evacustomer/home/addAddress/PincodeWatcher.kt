/*
 * Pincode change callback: it raises the presenter's loading and dialog flows, clears the pincode
 * error, and then handles inputs of up to six characters.
 */
package com.zalrador.evacustomer.home.addAddress

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import address.AddUpdateAddressUiState

internal class PincodeWatcher(
    private val fragment: AddUpdateAddressFragment,
    private val uiState: State<AddUpdateAddressUiState>,
    private val cityState: MutableState<String>,
    private val pinCodeState: MutableState<String>
) : (String) -> Unit {

    override fun invoke(newValue: String) {
        fragment.presenter.addressLoadingFlow.value = true
        fragment.presenter.showDialogFlow.value = true
        (uiState.value as AddUpdateAddressUiState).showPinCodeError = false
        // Seven or more characters are not stored, although the flows and the error flag were
        // already changed above.
        if (newValue.length <= 6) {
            // Clearing the pincode also empties the city, and only a full six-character code calls
            // lookupPincode; lengths one to five just store the value.
            if (newValue.length == 0) {
                AddUpdateAddressFragment.writeCityState(cityState, "")
            } else if (newValue.length == 6) {
                fragment.presenter.lookupPincode(newValue)
            }
            AddUpdateAddressFragment.writePinCode(pinCodeState, newValue)
        }
    }
}
