package com.zalrador.evacustomer.home.addAddress

import kotlinx.coroutines.CoroutineScope

// Collects the presenter's checkout results flow for as long as the scope lives
internal class CartCheckoutCoroutine(
    private val fragment: AddUpdateAddressFragment
) : suspend (CoroutineScope) -> Unit {
    /**
     * Suspends while collecting, so each value from checkoutResults reaches CartCheckoutCollector.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.presenter.pincodeCheckFlow.collect(CartCheckoutCollector(fragment))
    }
}
