/*
 * Mutable cart summary for one seller, holding its total, payment and stock messages, order id and
 * cart lines.
 */
package com.zalrador.evacustomer.common.data.dto.payment_summery

import java.util.ArrayList

data class TopCartData(
    var cartTotal: Double = 0.0,
    var sellerId:String? = null,
    var sellerName:String? = null,

    var paymentDate:String? = null,
    var paymentStatus:String? = null,
    var stockAvailabilityMessage: String? = null,
    var paymentFailedReason: String? = null,
    var orderId: String? = null,
    var isDecathlon: Boolean,
    var isStockAvailable: Boolean,
    var cartLines: ArrayList<CartItem.CartProducts>? = null)
