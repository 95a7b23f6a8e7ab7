/*
 * Models one displayed row keyed by viewType, with optional payload fields and mutable visibility
 * and payment-progress flags and counts.
 */
package com.zalrador.evacustomer.common.data.dto.payment_summery

/**
 * Only viewType lacks a default.
 */
data class ViewDataModel(
    val viewType: Int,
    val cartTotal:Double? = null,
    val pendingSellerPaymentCount:Int? = null,
    val topCartList: List<TopCartData>? = null,
    val cartItem: CartItem? = null,
    var isVisible:Boolean = true,
    var isAllSellerPaymentDone:Boolean = false,
    var isSinglePaymentSuccess:Boolean = false,
    var isSinglePaymentFailed:Boolean = false,
    var totalPaidCount:Int = 0,
    var totalSellerCount:Int = 0
)
