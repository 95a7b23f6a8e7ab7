/*
 * Produces CreationExtras for ViewModel creation. An explicit provider wins; otherwise the extras
 * come from the owner held by the lazy value.
 */
package com.zalrador.evacustomer.home.addAddress

import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.viewmodel.CreationExtras

public class CreationExtrasProvider(
    private val provider: (() -> CreationExtras)?,
    private val lazy: Lazy<*>
) : kotlin.Function0<CreationExtras> {
    public override fun invoke(): CreationExtras = provider?.invoke() ?: run {
            // Fall back to the owner's default extras, or to empty extras
            val owner = (lazy.value as ViewModelStoreOwner)
            // Only owners with a default factory carry default extras; any other owner gets
            // CreationExtras.Empty.
            if (owner is HasDefaultViewModelProviderFactory) {
                owner.defaultViewModelCreationExtras
            }else CreationExtras.Empty
        }
}
