package com.zalrador.evacustomer.home.accountDetails

import androidx.fragment.app.FragmentViewModelLazyKt
import androidx.lifecycle.ViewModelStore
import kotlin.Lazy

/**
 * Reads the store from the lazily resolved owner on every call.
 */
class ViewModelStoreProvider(private val ownerLazy: Lazy<*>) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = FragmentViewModelLazyKt.a(ownerLazy).viewModelStore
}
