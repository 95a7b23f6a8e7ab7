/*
 * Returns the view model store of the lazily resolved owner; reading value forces the lazy, and a
 * non-owner fails the cast.
 */
package com.zalrador.evacustomer.wishlist

import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.ViewModelStore
import kotlin.Lazy

class ViewModelStoreSupplier(private val owner: Lazy<*>) : () -> ViewModelStore {

    override fun invoke(): ViewModelStore {
        return (owner.value as ViewModelStoreOwner).viewModelStore
    }
}
