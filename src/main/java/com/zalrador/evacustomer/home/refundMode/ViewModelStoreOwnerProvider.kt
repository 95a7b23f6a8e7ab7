/*
 * Casts an untyped provider's result to ViewModelStoreOwner on each call, throwing otherwise.
 */
package com.zalrador.evacustomer.home.refundMode

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreOwnerProvider(
    private val provider: () -> Any?
) : () -> ViewModelStoreOwner {

    override fun invoke(): ViewModelStoreOwner = provider() as ViewModelStoreOwner
}
