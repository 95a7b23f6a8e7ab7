/*
 * Dismiss callback for the API error view. It clears showLineAPIError on the current UI state,
 * then asks the fragment to reload through refreshFromStatic.
 */
package com.zalrador.evacustomer.wishlist

import androidx.compose.runtime.State
import app.wishlist.WishListPageUiState

internal class RefreshOnDismiss(
        private val state: State<WishListPageUiState>,
        private val fragment: NewWishListFragment) : Function0<Unit> {
    override fun invoke() {
        state.value.showLineAPIError = false
        NewWishListFragment.refreshFromStatic(fragment)
    }
}
