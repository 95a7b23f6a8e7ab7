package com.zalrador.evacustomer.home.refundMode

import app.bankaccount.BankAccountUiState
import o0.n3_2
import o0.p1_2

internal class SubmitRefundAction(
    private val uiState: n3_2<BankAccountUiState>,
    private val sheet: AddBankAccountDetailsBottomSheet,
    private val typeState: p1_2<String>,
    private val nameState: p1_2<String>,
    private val numberState: p1_2<String>,
    private val ifscState: p1_2<String>,
) : () -> Unit {
    override fun invoke() {
        submitRefundRequest()
    }

    // Both branches submit the same request, whatever the enabled flag says.
    private fun submitRefundRequest() {
        if (uiState.getValue_2().submitEnabled) {
            // With no arguments bundle, nothing is submitted. A missing key reaches the view model
            // as the text "null", because toString on a null String returns that.
            sheet.arguments?.let { args ->
                sheet.viewModel.submitRefund(
                    acknowledged = AddBankAccountDetailsBottomSheet.readFirst(typeState),
                    accountHolderName = AddBankAccountDetailsBottomSheet.readSecond(nameState),
                    accountNumber = AddBankAccountDetailsBottomSheet.readThird(numberState),
                    ifsc = AddBankAccountDetailsBottomSheet.readFourth(ifscState),
                    refundMode = args.getString("selected_refund_mode").toString(),
                    orderPartId = args.getString("EXTRA_ORDER_PART_ID").toString()
                )
            }
        } else {
            sheet.arguments?.let { args ->
                sheet.viewModel.submitRefund(
                    acknowledged = AddBankAccountDetailsBottomSheet.readFirst(typeState),
                    accountHolderName = AddBankAccountDetailsBottomSheet.readSecond(nameState),
                    accountNumber = AddBankAccountDetailsBottomSheet.readThird(numberState),
                    ifsc = AddBankAccountDetailsBottomSheet.readFourth(ifscState),
                    refundMode = args.getString("selected_refund_mode").toString(),
                    orderPartId = args.getString("EXTRA_ORDER_PART_ID").toString()
                )
            }
        }
    }
}
