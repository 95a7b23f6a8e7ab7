/*
 * Function object that yields CreationExtras for ViewModel creation. It tries an optional producer
 * first and only then resolves the ViewModelStoreOwner.
 */
package com.zalrador.evacustomer.home.account

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Uses the producer's extras when it gives any, else the owner's default
 * extras, else empty extras.
 */
class DefaultCreationExtrasProvider(
    private val function: (() -> Any?)?,
    private val lazy: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        var extras: CreationExtras? = null
        if (function != null) {
            // The producer must return CreationExtras or null, because any other result makes this
            // cast throw.
            extras = function.invoke() as CreationExtras?
            if (extras != null) return extras
        }
        // The lazy owner is resolved only when there is no producer or the producer gave null.
        val owner = lazy.value
        // An owner without a default ViewModel factory falls through to CreationExtras.Empty.
        val factoryOwner = owner as? HasDefaultViewModelProviderFactory
        return factoryOwner?.defaultViewModelCreationExtras ?: CreationExtras.Empty
    }
}
