/*
 * Zero-argument callback that clears the given loading flag by calling the sheet's shared
 * setLoading helper with false.
 */
package com.zalrador.evacustomer.home.refundMode

import androidx.compose.runtime.MutableState

internal class HideLoadingAction(
    private val loadingState: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        hideLoading()
    }

    private fun hideLoading() {
        AddBankAccountDetailsBottomSheet.setLoading(loadingState = loadingState, value = false)
    }
}
