/*
 * Carries a seller cart's payment summary: total, stock availability, payment outcome and optional
 * seller detail.
 */
package com.zalrador.evacustomer.common.data.dto.payment_summery

/**
 * Only cartTotal has a default, 0.0.
 */
data class TopCartDetail(
    val cartTotal: Double = 0.0,
    val isDecathlon: Boolean,
    val isStockAvailable: Boolean,
    val orderId: String?,
    val paymentDate: String?,
    val paymentFailedReason: String?,
    val paymentStatus: String?,
    val sellerName: String?,
    val stockAvailabilityMessage: String?,
    val sellerDetail: SellerDetail?,
)
