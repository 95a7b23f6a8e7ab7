package com.zalrador.evacustomer.home.addAddress

import kotlinx.coroutines.CoroutineScope

// Collects the presenter's login state flow for as long as the scope lives
internal class AddressLoggedInCoroutine(
    private val fragment: AddUpdateAddressFragment
) : suspend (CoroutineScope) -> Unit {
    /**
     * Suspends while collecting, so each true value from loginState drives
     * AddressLoggedInCollector.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.presenter.authEventsFlow.collect(AddressLoggedInCollector(fragment))
    }
}
