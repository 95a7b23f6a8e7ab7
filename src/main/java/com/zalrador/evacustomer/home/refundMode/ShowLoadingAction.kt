package com.zalrador.evacustomer.home.refundMode

import o0.p1_2

internal class ShowLoadingAction(
    private val loadingState: p1_2<Boolean>,
) : () -> Unit {
    /**
     * Sets the flag to true and never clears it; HideLoadingAction does the clearing.
     */
    override fun invoke() {
        showLoading()
    }

    private fun showLoading() {
        AddBankAccountDetailsBottomSheet.setLoading(loadingState = loadingState, value = true)
    }
}
