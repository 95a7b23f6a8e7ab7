/*
 * Function object that returns the owner's ViewModelStore, resolving the lazy owner on the first
 * call.
 */
package com.zalrador.evacustomer.home.account

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProvider(private val lazy: Lazy<ViewModelStoreOwner>) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = lazy.value.viewModelStore
}
