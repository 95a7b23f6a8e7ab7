package com.zalrador.evacustomer.wishlist

import androidx.fragment.app.FragmentViewModelLazyKt
import androidx.lifecycle.ViewModelStore
import kotlin.Lazy

class ViewModelStoreSupplier(private val owner: Lazy<*>) : () -> ViewModelStore {

    override fun invoke(): ViewModelStore {
        // Resolving the lazy owner here defers its creation until the store is first needed.
        return FragmentViewModelLazyKt.a(owner).viewModelStore
    }
}
