/*
 * Single-item content lambda for the staggered grid that draws the fragment's out-of-stock header.
 * It takes no index, so it fits a one-off item slot.
 */
package com.zalrador.evacustomer.wishlist

import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

internal class WishListItemContent(
        private val fragment: NewWishListFragment) : Function3<LazyStaggeredGridItemScope, Composer, Int, Unit> {
    @Composable
    override fun invoke(scope: LazyStaggeredGridItemScope, composer: Composer, changed: Int) {
        fragment.outOfStockHeader()
    }
}
