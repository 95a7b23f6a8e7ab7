/*
 * Builds the wishlist page body: a full-width box, padded 8dp at the sides and 50dp at the top,
 * that shows one content branch picked from the UI state plus the loader. Reading state.value and
 * loadingState.value here makes the page recompose when either changes.
 */
package com.zalrador.evacustomer.wishlist

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.wishlist.WishListPageUiState
import util.AnimatedApiLoader

internal class WishListPageContent(
        private val state: State<WishListPageUiState>,
        private val fragment: NewWishListFragment,
        private val loadingState: State<Boolean>) : Function2<Composer, Int, Unit> {
    @Composable
    override fun invoke(c: Composer, changed: Int) {
        Box(
                modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 8.dp, top = 50.dp, end = 8.dp),
                contentAlignment = Alignment.TopStart) {
            // The order sets priority: an API error wins over the empty page, which wins over the
            // list. With none of the flags set, only the loader is drawn.
            if (state.value.showLineAPIError) {
                fragment.wishListAPIError(state)
            } else if (state.value.showLayoutWhenDataIsEmpty) {
                fragment.wishListEmptyPage()
            } else if (state.value.isDataUpdated || state.value.isCardRemoved || state.value.isRemoveAllCard) {
                NewWishListFragment.renderWishListItemsStatic(fragment)
            }
            // Drawn last, so it sits on top of whichever branch is shown; its visibility follows
            // loadingState.
            AnimatedApiLoader(loadingState.value)
        }
    }
}
