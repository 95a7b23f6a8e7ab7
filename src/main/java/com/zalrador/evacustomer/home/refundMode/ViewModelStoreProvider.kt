package com.zalrador.evacustomer.home.refundMode

import androidx.fragment.app.t0_2
import androidx.lifecycle.ViewModelStore

class ViewModelStoreProvider(
    private val viewModelLazy: Lazy<*>
) : () -> ViewModelStore {

    /**
     * Resolves the owner through t0_2.a each call and returns its store.
     */
    override fun invoke(): ViewModelStore {
        return t0_2.a(viewModelLazy).viewModelStore
    }
}
