/*
 * Reacts to the presenter's load-failure flag by clearing it and showing a short failure message
 * on whichever sheet is open.
 */
package com.zalrador.evacustomer.wishlist

import android.widget.Toast
import app.res.ResourceIds2
import kotlinx.coroutines.flow.FlowCollector

class LoadFailureCollector(private val fragment: NewWishListFragment) : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        handleLoadResult(value)
    }

    private suspend fun handleLoadResult(failed: Boolean) {
        if (failed) {
            // Resetting the flag before showing anything makes the next emission false, so one
            // failure is reported once.
            fragment.presenter.loadFailure().value = false
            // The product sheet wins when both are set; with neither open, the flag is still
            // cleared but nothing is shown.
            when {
                fragment.productBottomSheet != null -> {
                    Toast.makeText(fragment.context, fragment.getString(ResourceIds2.loadFailureMessage), Toast.LENGTH_SHORT).show()
                }
                fragment.moveToCartSheet != null -> {
                    fragment.moveToCartSheet?.showToastMessage(fragment.getString(ResourceIds2.loadFailureMessage))
                }
            }
        }
    }
}
