/*
 * Casts the wrapped function's result, so that function must return a non-null
 * ViewModelStoreOwner.
 */
package com.zalrador.evacustomer.home.account

import androidx.lifecycle.ViewModelStoreOwner

/** Provides a ViewModelStoreOwner. */
class ViewModelStoreOwnerProvider(private val function: () -> Any?) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = function() as ViewModelStoreOwner
}
