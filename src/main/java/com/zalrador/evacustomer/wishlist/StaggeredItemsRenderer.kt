/*
 * Grid item lambda that draws each wishlist card with the fragment's wishListItemView. It passes
 * the index before the card, the reverse of StaggeredItemsContent.
 */
package com.zalrador.evacustomer.wishlist

import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.wishlist.WishListCard

class StaggeredItemsRenderer(
        private val items: List<WishListCard>,
        private val fragment: NewWishListFragment) : Function4<LazyStaggeredGridItemScope, Int, Composer, Int, Unit> {
    @Composable
    override fun invoke(scope: LazyStaggeredGridItemScope, index: Int, c: Composer, changed: Int) {
        // Scope, composer and changed flags are ignored; only the index selects the card.
        fragment.wishListItemView(index, items[index])
    }
}
