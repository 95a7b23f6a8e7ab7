/*
 * Mutable holder grouping one order's payment details, order parts, summary header, billing
 * address and store data; every property has a default, so instances can start empty.
 */
package com.zalrador.evacustomer.common.data.dto.purchaseHistoryNew.viewModels

data class ItemOrderSummaryViewModel(
    var viewType: Int = 2,
    var paymentInfo: PhPaymentDetailsViewModel? = null,
    var orderParts: ArrayList<PhOrderPartViewModelNew>? = null,
    var orderSummaryHeader: OrderSummaryHeaderViewModel? = null,
    var billingAddress: PhAddressViewModelNew? = null,
    var sortPriority: Int = 0,
    var storeName: String? = null,
    var takeawayItemCount: Int = 0,
)
