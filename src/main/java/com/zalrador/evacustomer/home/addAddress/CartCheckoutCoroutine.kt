package com.zalrador.evacustomer.home.addAddress

import jy.k0_2

// Collects the presenter's checkout results flow for as long as the scope lives
internal class CartCheckoutCoroutine(
    private val fragment: AddUpdateAddressFragment
) : suspend (k0_2) -> Unit {
    /**
     * Suspends while collecting, so each value from checkoutResults reaches CartCheckoutCollector.
     */
    override suspend fun invoke(scope: k0_2) {
        fragment.presenter.checkoutResults().a(CartCheckoutCollector(fragment))
    }
}
