/*
 * Starts four sibling coroutines in the given scope, one for the list collector and one per
 * presenter state observer.
 */
package com.zalrador.evacustomer.wishlist

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class WishListLaunchCoroutine(private val fragment: NewWishListFragment) {

    operator fun invoke(coroutineScope: CoroutineScope) {
        // Each collect suspends until its flow ends, so separate launches let all four run side by
        // side rather than in sequence.
        coroutineScope.launch {
            ListCollectorCoroutine(fragment).invoke(this)
        }

        coroutineScope.launch {
            FirstStateObserver(fragment).invoke(this)
        }

        coroutineScope.launch {
            SecondStateObserver(fragment).invoke(this)
        }

        coroutineScope.launch {
            ThirdStateObserver(fragment).invoke(this)
        }
    }
}
