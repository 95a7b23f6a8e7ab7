/*
 * Reacts to the presenter's remove-failure flag by clearing it and showing the remove-failure
 * message on whichever sheet is currently open.
 */
package com.zalrador.evacustomer.wishlist

import android.widget.Toast
import app.res.ResourceIds2
import kotlinx.coroutines.flow.FlowCollector

class RemoveFailureCollector(private val fragment: NewWishListFragment) : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        handleRemoveResult(value)
    }

    private suspend fun handleRemoveResult(failed: Boolean) {
        if (failed) {
            // Clearing the flag first means the following emission is false, so each failure
            // produces a single message.
            fragment.presenter.removeFailure().value = false
            // The product sheet takes priority over the move-to-cart sheet; if neither exists, no
            // message appears.
            when {
                fragment.productBottomSheet != null -> {
                    Toast.makeText(fragment.context, fragment.getString(ResourceIds2.removeFailureMessage), Toast.LENGTH_SHORT).show()
                }
                fragment.moveToCartSheet != null -> {
                    fragment.moveToCartSheet?.showToastMessage(fragment.getString(ResourceIds2.removeFailureMessage))
                }
            }
        }
    }
}
