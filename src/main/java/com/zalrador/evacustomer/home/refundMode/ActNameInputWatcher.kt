/*
 * Text-change handler that accepts an input only when it fully matches the regex and is at most 35
 * characters long, then stores it as the name and recomputes the submit-enabled flag.
 */
package com.zalrador.evacustomer.home.refundMode

import androidx.compose.runtime.MutableState

internal class ActNameInputWatcher(
    private val regex: Regex,
    private val sheet: AddBankAccountDetailsBottomSheet,
    private val nameState: MutableState<String>,
    private val typeState: MutableState<String>,
    private val numberState: MutableState<String>,
) : (String) -> Unit {
    override fun invoke(s: String) {
        if (regex.matches(s)) {
            // A matching 36-character input is dropped, and the previous value stays.
            if (s.length <= 35) {
                nameState.value = s
                sheet.viewModel.updateSubmitEnabled(typeState.value, nameState.value, numberState.value)
            }
        }
    }
}
