/*
 * Last-name change callback that accepts a value only when the given regex matches it, then clears
 * the last-name error flags and writes it through writeSurName.
 */
package com.zalrador.evacustomer.home.addAddress

import address.AddUpdateAddressUiState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

internal class PatternValidationWatcher(
    private val regex: Regex,
    private val uiState: State<AddUpdateAddressUiState>,
    private val state: MutableState<String>
) : (String) -> Unit {

    override fun invoke(newValue: String) {
        // Regex.matches needs the entire string to match, so a rejected value leaves the state and
        // the error flags untouched and the field keeps its old text.
        if (regex.matches(newValue)) {
            (uiState.value as AddUpdateAddressUiState).isLastNameInValid = false
            (uiState.value as AddUpdateAddressUiState).showLastNameError = false
            AddUpdateAddressFragment.writeSurName(state, newValue)
        }
    }
}
