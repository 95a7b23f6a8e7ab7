/*
 * Returns null for any index, after items[index] checks that the index is in range.
 */
package com.zalrador.evacustomer.wishlist

import app.wishlist.WishListCard

class ItemTypeLookup(
        private val items: List<WishListCard>) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? {
        items[index]
        return null
    }
}
