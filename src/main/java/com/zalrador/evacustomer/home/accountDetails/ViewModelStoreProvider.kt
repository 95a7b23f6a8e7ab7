/*
 * Returns the ViewModelStore of the owner held by a lazy, initializing that lazy on the first
 * call.
 */
package com.zalrador.evacustomer.home.accountDetails

import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.ViewModelStore
import kotlin.Lazy

class ViewModelStoreProvider(private val ownerLazy: Lazy<*>) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = (ownerLazy.value as ViewModelStoreOwner).viewModelStore
}
