/*
 * Text-change callback that clears the street-name error and invalid flags on the current UI
 * state, then writes the value through writeStreetName.
 */
package com.zalrador.evacustomer.home.addAddress

import address.AddUpdateAddressUiState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

internal class CityFieldWatcher(
    private val uiState: State<AddUpdateAddressUiState>,
    private val state: MutableState<String>
) : (String) -> Unit {

    override fun invoke(newValue: String) {
        (uiState.value as AddUpdateAddressUiState).showStreetNameError = false
        (uiState.value as AddUpdateAddressUiState).isStreetNameInValid = false
        // The flags are reset on every call, before the write, whatever the new value is.
        AddUpdateAddressFragment.writeStreetName(state, newValue)
    }
}
