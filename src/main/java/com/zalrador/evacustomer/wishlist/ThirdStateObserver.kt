/*
 * Collects the presenter's removeFailure flow into a RemoveFailureCollector for the same fragment;
 * the scope argument is unused.
 */
package com.zalrador.evacustomer.wishlist

import kotlinx.coroutines.CoroutineScope

class ThirdStateObserver(private val fragment: NewWishListFragment) {

    suspend operator fun invoke(coroutineScope: CoroutineScope) {
        fragment.presenter.removeFailure().collect(RemoveFailureCollector(fragment))
    }
}
