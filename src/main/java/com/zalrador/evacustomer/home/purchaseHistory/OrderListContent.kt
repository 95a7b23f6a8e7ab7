/*
 * Fills a lazy list with one row per order, using the list size as the count. Keys are left null,
 * so each row is keyed by its position, and ItemAccessor is passed as the content-type function.
 */
package com.zalrador.evacustomer.home.purchaseHistory

import androidx.compose.foundation.lazy.LazyListScope

import com.zalrador.evacustomer.common.data.dto.purchaseHistoryNew.viewModels.PhViewModelNew

internal class OrderListContent(
    private val orders: ArrayList<PhViewModelNew>,
    private val fragment: PurchaseHistoryFragment,
    private val onPositionSelected: (Int) -> Unit,
) : Function1<LazyListScope, Unit> {

    override fun invoke(lazyListScope: LazyListScope) {
        // One OrderItemContent is created per fill and shared by every row, so the rows differ
        // only by index.
        val itemContent = OrderItemContent(orders, fragment, onPositionSelected)
        lazyListScope.items(
            orders.size,
            null,
            ItemAccessor(orders)
        ) { index ->
            itemContent(index)
        }
    }
}
