/*
 * Submit callback that reads the four field states and two sheet arguments and hands them to the
 * view model's validateAndSubmit; the submit-enabled flag in the UI state is read but does not
 * change what is sent.
 */
package com.zalrador.evacustomer.home.refundMode

import app.bankaccount.BankAccountUiState
import androidx.compose.runtime.State
import androidx.compose.runtime.MutableState

internal class SubmitRefundAction(
    private val uiState: State<BankAccountUiState>,
    private val sheet: AddBankAccountDetailsBottomSheet,
    private val typeState: MutableState<String>,
    private val nameState: MutableState<String>,
    private val numberState: MutableState<String>,
    private val ifscState: MutableState<String>,
) : () -> Unit {
    override fun invoke() {
        submitRefundRequest()
    }

    // Both branches submit the same request, whatever the enabled flag says.
    private fun submitRefundRequest() {
        // Reading uiState.value here takes the current state at the moment the callback runs.
        if (uiState.value.isSubmitBtnEnabled) {
            // With no arguments bundle nothing is submitted; a missing key's null becomes the text
            // "null" through toString.
            sheet.arguments?.let { args ->
                sheet.viewModel.validateAndSubmit(
                    userName = typeState.value,
                    accountNumber = nameState.value,
                    ifscNumber = ifscState.value,
                    confirmAccountNumber = numberState.value,
                    selectedRefundMode = args.getString("selected_refund_mode").toString(),
                    orderPartId = args.getString("EXTRA_ORDER_PART_ID").toString()
                )
            }
        } else {
            // The same null-arguments guard as above applies here.
            sheet.arguments?.let { args ->
                sheet.viewModel.validateAndSubmit(
                    userName = typeState.value,
                    accountNumber = nameState.value,
                    ifscNumber = ifscState.value,
                    confirmAccountNumber = numberState.value,
                    selectedRefundMode = args.getString("selected_refund_mode").toString(),
                    orderPartId = args.getString("EXTRA_ORDER_PART_ID").toString()
                )
            }
        }
    }
}
