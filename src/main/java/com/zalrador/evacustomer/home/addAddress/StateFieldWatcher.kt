package com.zalrador.evacustomer.home.addAddress

import address.AddUpdateAddressUiState
import runtime.ComposeMutableState
import runtime.ComposeReadState

/**
 * Clears the address-lane invalid flag on every edit, then stores the text unfiltered.
 */
internal class StateFieldWatcher(
    private val uiState: ComposeReadState,
    private val state: ComposeMutableState
) : (String) -> Unit {

    override fun invoke(newValue: String) {
        (uiState.value as AddUpdateAddressUiState).setAddressLaneInvalid(false)
        AddUpdateAddressFragment.writeAddressLane(state, newValue)
    }
}
