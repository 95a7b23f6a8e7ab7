package com.zalrador.evacustomer.home.refundMode

import androidx.fragment.app.t0_2
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import r3.a_2

class DefaultExtrasProvider(
    private val extrasProducer: (() -> a_2)?,
    private val viewModelLazy: Lazy<*>
) : () -> a_2 {

    /**
     * An explicit extras producer wins; otherwise the owner's default extras are used.
     */
    override fun invoke(): a_2 {
        return extrasProducer?.invoke() ?: run {
            // Falls back to a_2.a_3.b when the owner has no default factory.
            val owner = t0_2.a(viewModelLazy)
            (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
                ?: a_2.a_3.b
        }
    }
}
