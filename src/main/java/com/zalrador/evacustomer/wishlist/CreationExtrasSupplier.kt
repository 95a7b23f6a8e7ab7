/*
 * Supplies ViewModel creation extras, preferring the given producer and otherwise asking the
 * lazily resolved owner for its defaults.
 */
package com.zalrador.evacustomer.wishlist

import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import kotlin.Lazy
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasSupplier(
    private val extrasProducer: (() -> CreationExtras?)?,
    private val owner: Lazy<*>
) : () -> CreationExtras {

    override fun invoke(): CreationExtras {
        // A missing producer, or one returning null, falls through to the owner; an owner without
        // a default factory yields CreationExtras.Empty.
        return extrasProducer?.invoke()
            ?: (owner.value as ViewModelStoreOwner).let {
                if (it is HasDefaultViewModelProviderFactory) it.getDefaultViewModelCreationExtras() else CreationExtras.Empty
            }
    }
}
