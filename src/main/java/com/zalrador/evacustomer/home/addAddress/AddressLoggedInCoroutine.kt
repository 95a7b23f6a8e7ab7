package com.zalrador.evacustomer.home.addAddress

import jy.k0_2

// Collects the presenter's login state flow for as long as the scope lives
internal class AddressLoggedInCoroutine(
    private val fragment: AddUpdateAddressFragment
) : suspend (k0_2) -> Unit {
    /**
     * Suspends while collecting, so each true value from loginState drives
     * AddressLoggedInCollector.
     */
    override suspend fun invoke(scope: k0_2) {
        fragment.presenter.loginState().a(AddressLoggedInCollector(fragment))
    }
}
