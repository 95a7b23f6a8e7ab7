/*
 * Text-change handler that stores the sheet's filtered version of the input, using the allowed
 * character set, then recomputes submit enablement from the three field states.
 */
package com.zalrador.evacustomer.home.refundMode

import androidx.compose.runtime.MutableState

internal class BankInputWatcher(
    private val sheet: AddBankAccountDetailsBottomSheet,
    private val typeOptions: kotlin.collections.Set<kotlin.Char>,
    private val typeState: MutableState<String>,
    private val nameState: MutableState<String>,
    private val numberState: MutableState<String>,
) : (String) -> Unit {
    override fun invoke(input: String) {
        // The raw input is never stored directly.
        typeState.value = sheet.filterAllowed(typeOptions, input)
        sheet.viewModel.updateSubmitEnabled(typeState.value, nameState.value, numberState.value)
    }
}
