/*
 * Reads items[index], which throws for an out-of-range index, then always returns null.
 */
package com.zalrador.evacustomer.wishlist

import app.wishlist.WishListCard

class ItemIndexAccessor(
        private val items: List<WishListCard>) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? {
        items[index]
        return null
    }
}
