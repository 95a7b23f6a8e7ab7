/*
 * Filters first-name edits through a regex that must match the whole new text. A match clears both
 * first-name error flags and stores the value.
 */
package com.zalrador.evacustomer.home.addAddress

import address.AddUpdateAddressUiState
import androidx.compose.runtime.State
import androidx.compose.runtime.MutableState

// kotlin.jvm.functions.Function1<String, Unit>
internal class RegexFieldChangeListener(
    private val regex: Regex,
    private val uiState: State<AddUpdateAddressUiState>,
    private val firstNameField: MutableState<String>
) : (String) -> Unit {
    override fun invoke(newValue: String) {
        // A rejected value leaves the field and both flags unchanged.
        if (regex.matches(newValue)) {
            uiState.value.isFirstNameInValid = false
            uiState.value.showFirstNameError = false
            AddUpdateAddressFragment.writeFirstName(firstNameField, newValue)
        }
    }
}
