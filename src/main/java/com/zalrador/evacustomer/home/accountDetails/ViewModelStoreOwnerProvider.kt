/*
 * Adapts an untyped producer into one returning a ViewModelStoreOwner; a null or non-owner result
 * makes the cast throw.
 */
package com.zalrador.evacustomer.home.accountDetails

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreOwnerProvider(private val ownerProducer: () -> Any?) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = ownerProducer() as ViewModelStoreOwner
}
