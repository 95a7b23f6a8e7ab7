package com.zalrador.evacustomer.home.refundMode

import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.ViewModelStore

class ViewModelStoreProvider(
    private val viewModelLazy: Lazy<*>
) : () -> ViewModelStore {

    /**
     * Resolves the owner through FragmentViewModelLazyKt.a each call and returns its store.
     */
    override fun invoke(): ViewModelStore {
        return (viewModelLazy.value as ViewModelStoreOwner).viewModelStore
    }
}
