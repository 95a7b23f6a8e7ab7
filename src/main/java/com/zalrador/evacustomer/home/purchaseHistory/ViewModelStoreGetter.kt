/*
 * Returns the ViewModelStore of a lazily resolved owner, touching the owner only when invoked.
 */
package com.zalrador.evacustomer.home.purchaseHistory

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreGetter(private val owner: Lazy<ViewModelStoreOwner>) : () -> ViewModelStore {
    override fun invoke() = owner.value.viewModelStore
}
