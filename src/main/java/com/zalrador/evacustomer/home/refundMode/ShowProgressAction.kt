package com.zalrador.evacustomer.home.refundMode

import o0.p1_2

internal class ShowProgressAction(
    private val progressState: p1_2<Boolean>,
) : () -> Unit {
    /**
     * Sets the given progress flag to true, using the same setter as the loading flag.
     */
    override fun invoke() {
        showProgress()
    }

    private fun showProgress() {
        AddBankAccountDetailsBottomSheet.setLoading(
            loadingState = progressState,
            value = true
        )
    }
}
