package com.zalrador.evacustomer.home.addAddress

import address.AddUpdateAddressUiState
import runtime.ComposeMutableState
import runtime.ComposeReadState

/**
 * Street-name handler: clears both the error display and the invalid flag, then stores the text
 * unfiltered.
 */
internal class CityFieldWatcher(
    private val uiState: ComposeReadState,
    private val state: ComposeMutableState
) : (String) -> Unit {

    override fun invoke(newValue: String) {
        (uiState.value as AddUpdateAddressUiState).setShowStreetNameError(false)
        (uiState.value as AddUpdateAddressUiState).setStreetNameInvalid(false)
        AddUpdateAddressFragment.writeStreetName(state, newValue)
    }
}
