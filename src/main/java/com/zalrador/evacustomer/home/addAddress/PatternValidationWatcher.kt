package com.zalrador.evacustomer.home.addAddress

import address.AddUpdateAddressUiState
import runtime.ComposeMutableState
import runtime.ComposeReadState

/**
 * Last-name input filter: the text is stored only when the whole string matches the regex.
 */
internal class PatternValidationWatcher(
    private val regex: Regex,
    private val uiState: ComposeReadState,
    private val state: ComposeMutableState
) : (String) -> Unit {

    override fun invoke(newValue: String) {
        // matches requires a full match, so a rejected keystroke leaves the stored surname
        // unchanged and any shown error stays.
        if (regex.matches(newValue)) {
            (uiState.value as AddUpdateAddressUiState).setLastNameInvalid(false)
            (uiState.value as AddUpdateAddressUiState).setShowLastNameError(false)
            AddUpdateAddressFragment.writeSurName(state, newValue)
        }
    }
}
