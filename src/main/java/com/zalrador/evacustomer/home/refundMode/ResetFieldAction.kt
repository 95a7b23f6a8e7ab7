/*
 * Callback that sets the type state to a fixed value, clears the progress flag, mirrors that type
 * into the view model's refund mode, and recomputes submit enablement.
 */
package com.zalrador.evacustomer.home.refundMode

import androidx.compose.runtime.MutableState

internal class ResetFieldAction(
    private val type: String,
    private val sheet: AddBankAccountDetailsBottomSheet,
    private val firstValue: String,
    private val secondValue: String,
    private val thirdValue: String,
    private val typeState: MutableState<String>,
    private val progressState: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        resetAndReload()
    }

    private fun resetAndReload() {
        typeState.value = type
        progressState.value = false
        sheet.viewModel.refundMode = typeState.value
        // These three values were captured when the action was built, not read from current state.
        sheet.viewModel.updateSubmitEnabled(firstValue, secondValue, thirdValue)
    }
}
