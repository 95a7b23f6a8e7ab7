/*
 * Mobile-number change callback that clears both mobile error flags on every call, then stores the
 * value only when it has 10 characters or fewer.
 */
package com.zalrador.evacustomer.home.addAddress

import address.AddUpdateAddressUiState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

internal class MaxLength10Watcher(
    private val uiState: State<AddUpdateAddressUiState>,
    private val state: MutableState<String>
) : (String) -> Unit {

    override fun invoke(newValue: String) {
        (uiState.value as AddUpdateAddressUiState).isMobileNumberInValid = false
        (uiState.value as AddUpdateAddressUiState).showMobileNumberError = false
        // Longer input is dropped and the field keeps its previous text; for example, an 11th
        // typed digit never reaches writeMobile.
        if (newValue.length <= 10) {
            AddUpdateAddressFragment.writeMobile(state, newValue)
        }
    }
}
