/*
 * Handles text changes in the other-address field. Each new value first clears the state's
 * isOtherAddressInValid flag, then is stored in otherField through
 * AddUpdateAddressFragment.writeCountry.
 */
package com.zalrador.evacustomer.home.addAddress

import address.AddUpdateAddressUiState
import androidx.compose.runtime.State
import androidx.compose.runtime.MutableState

// kotlin.jvm.functions.Function1<String, Unit>
internal class OtherFieldChangeListener(
    private val uiState: State<AddUpdateAddressUiState>,
    private val otherField: MutableState<String>
) : (String) -> Unit {
    override fun invoke(newValue: String) {
        uiState.value.isOtherAddressInValid = false
        AddUpdateAddressFragment.writeCountry(otherField, newValue)
    }
}
