/*
 * Adapts a ViewModelStoreOwner supplier to Function0 and calls the supplier again on every invoke.
 */
package com.zalrador.evacustomer.home.addAddress

import androidx.lifecycle.ViewModelStoreOwner

public class StoreOwnerProvider(private val provider: () -> ViewModelStoreOwner) : kotlin.Function0<ViewModelStoreOwner> {
    public override fun invoke(): ViewModelStoreOwner = provider()
}
