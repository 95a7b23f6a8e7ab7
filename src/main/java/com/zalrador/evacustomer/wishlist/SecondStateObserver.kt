/*
 * Collects the presenter's loadFailure flow into a LoadFailureCollector for the same fragment; the
 * scope argument is unused.
 */
package com.zalrador.evacustomer.wishlist

import kotlinx.coroutines.CoroutineScope

class SecondStateObserver(private val fragment: NewWishListFragment) {

    suspend operator fun invoke(coroutineScope: CoroutineScope) {
        fragment.presenter.loadFailure().collect(LoadFailureCollector(fragment))
    }
}
