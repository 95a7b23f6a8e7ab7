/*
 * Collects the presenter's recoDialog flow into a RecoDialogCollector for this fragment; the scope
 * argument is unused.
 */
package com.zalrador.evacustomer.wishlist

import kotlinx.coroutines.CoroutineScope

internal class ListCollectorCoroutine(
        private val fragment: NewWishListFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.presenter.recoDialog.collect(RecoDialogCollector(fragment = fragment))
    }
}
