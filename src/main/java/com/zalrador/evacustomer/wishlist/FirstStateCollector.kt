/*
 * Reacts to true values from a Boolean flow by clearing the presenter's statusToast flag and
 * saving its wishlist models.
 */
package com.zalrador.evacustomer.wishlist

import kotlinx.coroutines.flow.FlowCollector
import app.analytics.util.AppUtils

internal class FirstStateCollector(
        private val fragment: NewWishListFragment) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        if (value) {
            fragment.presenter.statusToast.value = false
            // Skipped when the fragment is detached and its context is null.
            fragment.context?.let { AppUtils.saveWishlistModels(fragment.presenter.wishlistModels, it) }
        }
    }
}
