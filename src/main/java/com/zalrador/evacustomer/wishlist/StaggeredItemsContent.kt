/*
 * Item content lambda for a lazy staggered grid. For each index, it renders the card at that
 * position through the fragment's wishListOutOfStockItemView.
 */
package com.zalrador.evacustomer.wishlist

import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.wishlist.WishListCard

class StaggeredItemsContent(
        private val items: List<WishListCard>,
        private val fragment: NewWishListFragment) : Function4<LazyStaggeredGridItemScope, Int, Composer, Int, Unit> {
    @Composable
    override fun invoke(scope: LazyStaggeredGridItemScope, index: Int, c: Composer, changed: Int) {
        // The grid's item count must not exceed items.size, or items[index] throws.
        fragment.wishListOutOfStockItemView(items[index], index)
    }
}
