/*
 * Text-change handler that stores a regex-matching input of at most 35 characters in the confirm
 * state, then recomputes submit enablement.
 */
package com.zalrador.evacustomer.home.refundMode

import androidx.compose.runtime.MutableState

internal class RegexTextWatcher(
    private val regex: Regex,
    private val sheet: AddBankAccountDetailsBottomSheet,
    private val confirmState: MutableState<String>,
    private val typeState: MutableState<String>,
    private val nameState: MutableState<String>,
    private val numberState: MutableState<String>,
) : (String) -> Unit {
    override fun invoke(s: String) {
        if (regex.matches(s)) {
            if (s.length <= 35) {
                confirmState.value = s
                // The flag is computed from type, name and number; the confirm value just stored
                // is not passed.
                sheet.viewModel.updateSubmitEnabled(typeState.value, nameState.value, numberState.value)
            }
        }
    }
}
