/*
 * Calls the wrapped supplier each time and casts the result, throwing ClassCastException if it is
 * not a ViewModelStoreOwner.
 */
package com.zalrador.evacustomer.wishlist

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreOwnerSupplier(private val supplier: () -> Any) : () -> ViewModelStoreOwner {

    override fun invoke(): ViewModelStoreOwner {
        return supplier() as ViewModelStoreOwner
    }
}
