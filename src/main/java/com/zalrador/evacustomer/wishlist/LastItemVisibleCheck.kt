/*
 * True when the grid's last item is on screen. With 10 items, a last visible index of 9 gives
 * true; 8, or an empty grid, gives false.
 */
package com.zalrador.evacustomer.wishlist

import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridState

internal class LastItemVisibleCheck(
        private val gridState: LazyStaggeredGridState) : Function0<Boolean> {
    override fun invoke(): Boolean {
        val lastVisibleItem = gridState.layoutInfo.visibleItemsInfo.lastOrNull()
        return lastVisibleItem != null && lastVisibleItem.index == gridState.layoutInfo.totalItemsCount - 1
    }
}
