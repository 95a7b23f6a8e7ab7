/*
 * Supplies the CreationExtras used when creating a ViewModel, as a plain () -> CreationExtras
 * function.
 */
package com.zalrador.evacustomer.home.refundMode

import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.viewmodel.CreationExtras

class DefaultExtrasProvider(
    private val extrasProducer: (() -> CreationExtras)?,
    private val viewModelLazy: Lazy<*>
) : () -> CreationExtras {

    override fun invoke(): CreationExtras {
        // An explicit producer wins; only when it is null is viewModelLazy resolved, and its value
        // must be a ViewModelStoreOwner or the cast throws.
        return extrasProducer?.invoke() ?: run {
            // Falls back to CreationExtras.Empty when the owner has no default factory.
            val owner = (viewModelLazy.value as ViewModelStoreOwner)
            (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
                ?: CreationExtras.Empty
        }
    }
}
