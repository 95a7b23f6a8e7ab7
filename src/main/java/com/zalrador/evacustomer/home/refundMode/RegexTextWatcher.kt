package com.zalrador.evacustomer.home.refundMode

import o0.p1_2

internal class RegexTextWatcher(
    private val regex: Regex,
    private val sheet: AddBankAccountDetailsBottomSheet,
    private val confirmState: p1_2<String>,
    private val typeState: p1_2<String>,
    private val nameState: p1_2<String>,
    private val numberState: p1_2<String>,
) : (String) -> Unit {
    /**
     * Rejected input leaves the confirm state unchanged. Only a string that matches and has at
     * most 35 characters is stored.
     */
    override fun invoke(s: String) {
        if (regex.matches(s)) {
            if (s.length <= 35) {
                AddBankAccountDetailsBottomSheet.setConfirmNumber(
                    confirmState = confirmState,
                    value = s
                )
                // The stored confirm value is not among the three fields reported here.
                sheet.viewModel.onFieldsChanged(
                    acknowledged = AddBankAccountDetailsBottomSheet.readFirst(typeState),
                    accountHolderName = AddBankAccountDetailsBottomSheet.readSecond(nameState),
                    accountNumber = AddBankAccountDetailsBottomSheet.readThird(numberState)
                )
            }
        }
    }
}
