/*
 * Text-change handler that keeps an input only if it matches the regex and is under 12 characters,
 * storing it in the IFSC state and recomputing submit enablement.
 */
package com.zalrador.evacustomer.home.refundMode

import androidx.compose.runtime.MutableState

internal class LengthLimitedTextWatcher(
    private val regex: Regex,
    private val sheet: AddBankAccountDetailsBottomSheet,
    private val ifscState: MutableState<String>,
    private val typeState: MutableState<String>,
    private val nameState: MutableState<String>,
) : (String) -> Unit {
    override fun invoke(s: String) {
        if (regex.matches(s)) {
            // The bound is strict: 11 characters pass, while 12 are ignored.
            if (s.length < 12) {
                ifscState.value = s
                sheet.viewModel.updateSubmitEnabled(typeState.value, nameState.value, ifscState.value)
            }
        }
    }
}
