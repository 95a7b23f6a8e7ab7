/*
 * Zero-argument callback that raises the given loading flag by calling the sheet's shared
 * setLoading helper with true.
 */
package com.zalrador.evacustomer.home.refundMode

import androidx.compose.runtime.MutableState

internal class ShowLoadingAction(
    private val loadingState: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        showLoading()
    }

    private fun showLoading() {
        AddBankAccountDetailsBottomSheet.setLoading(loadingState = loadingState, value = true)
    }
}
