/*
 * Collects the presenter's firstState flow into a FirstStateCollector for the same fragment; the
 * scope argument is unused.
 */
package com.zalrador.evacustomer.wishlist

import kotlinx.coroutines.CoroutineScope

class FirstStateObserver(private val fragment: NewWishListFragment) {

    suspend operator fun invoke(coroutineScope: CoroutineScope) {
        fragment.presenter.firstState().collect(FirstStateCollector(fragment))
    }
}
