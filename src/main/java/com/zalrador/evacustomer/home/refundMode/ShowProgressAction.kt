/*
 * Callback that sets the progress flag to true through the same setLoading helper the loading
 * actions use, but on a separate state.
 */
package com.zalrador.evacustomer.home.refundMode

import androidx.compose.runtime.MutableState

internal class ShowProgressAction(
    private val progressState: MutableState<Boolean>,
) : () -> Unit {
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
