package com.zalrador.evacustomer.home.refundMode

import o0.p1_2

internal class HideLoadingAction(
    private val loadingState: p1_2<Boolean>,
) : () -> Unit {
    /**
     * Clears the loading flag by setting it back to false.
     */
    override fun invoke() {
        hideLoading()
    }

    private fun hideLoading() {
        AddBankAccountDetailsBottomSheet.setLoading(loadingState = loadingState, value = false)
    }
}
