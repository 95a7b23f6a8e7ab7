/*
 * Yields the ViewModelStore of the owner held in the lazy, and forces that lazy on first invoke.
 */
package com.zalrador.evacustomer.home.addAddress

import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.ViewModelStore

public class ViewModelStoreProvider(private val lazy: Lazy<*>) : kotlin.Function0<ViewModelStore> {
    public override fun invoke(): ViewModelStore = (lazy.value as ViewModelStoreOwner).viewModelStore
}
