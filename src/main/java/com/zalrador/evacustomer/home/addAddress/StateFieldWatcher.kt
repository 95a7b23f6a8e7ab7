/*
 * Address-lane change callback that clears only the lane's invalid flag, then writes every new
 * value through writeAddressLane with no length or pattern check.
 */
package com.zalrador.evacustomer.home.addAddress

import address.AddUpdateAddressUiState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

internal class StateFieldWatcher(
    private val uiState: State<AddUpdateAddressUiState>,
    private val state: MutableState<String>
) : (String) -> Unit {

    override fun invoke(newValue: String) {
        (uiState.value as AddUpdateAddressUiState).isAddressLaneInValid = false
        AddUpdateAddressFragment.writeAddressLane(state, newValue)
    }
}
