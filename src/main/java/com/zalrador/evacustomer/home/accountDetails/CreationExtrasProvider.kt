package com.zalrador.evacustomer.home.accountDetails

import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import kotlin.Lazy
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasProvider(
    private val extrasProducer: (() -> CreationExtras?)?,
    private val viewModelLazy: Lazy<*>
) : () -> CreationExtras {
    /**
     * A non-null result from the caller's producer wins; a null producer or null result falls
     * through.
     */
    override fun invoke(): CreationExtras {
        extrasProducer?.invoke()?.let { return it }
        // Fall back to the owner's default extras, or empty ones if it provides none
        val owner = (viewModelLazy.value as ViewModelStoreOwner)
        // Owners without a default factory get empty extras, so creation never fails for missing
        // extras.
        return if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras else CreationExtras.Empty
    }
}
