/*
 * A suspending job that collects the presenter's seller-information flow into a
 * SellerInfoCollector. It suspends until that flow completes.
 */
package com.zalrador.evacustomer.home.purchaseHistory

import kotlinx.coroutines.CoroutineScope

internal class SellerInfoCollectJob(
    private val fragment: PurchaseHistoryFragment,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val flow = fragment.presenter.sellerInformation
        flow.collect(SellerInfoCollector(fragment))
    }

}
