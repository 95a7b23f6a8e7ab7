/*
 * Defers to the supplied producer, so the ViewModelStoreOwner is fetched on each call rather than
 * at construction.
 */
package com.zalrador.evacustomer.home.purchaseHistory

import androidx.lifecycle.ViewModelStoreOwner

class StoreProvider(
    private val ownerProducer: () -> ViewModelStoreOwner,
) : Function0<ViewModelStoreOwner> {

    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer.invoke()
    }
}
