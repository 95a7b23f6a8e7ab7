package com.zalrador.evacustomer.home.addAddress

import address.AddUpdateAddressUiState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

/**
 * Street-name handler: clears both the error display and the invalid flag, then stores the text
 * unfiltered.
 */
internal class CityFieldWatcher(
    private val uiState: State,
    private val state: MutableState
) : (String) -> Unit {

    override fun invoke(newValue: String) {
        (uiState.value as AddUpdateAddressUiState).setShowStreetNameError(false)
        (uiState.value as AddUpdateAddressUiState).setStreetNameInvalid(false)
        AddUpdateAddressFragment.writeStreetName(state, newValue)
    }
}
