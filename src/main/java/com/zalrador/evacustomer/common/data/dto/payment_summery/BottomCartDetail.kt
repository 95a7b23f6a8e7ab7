/*
 * Bundles one cart's totals, discounts, shipping costs, seller and line items; nothing is computed
 * here, and each Double left out is 0.0.
 */
package com.zalrador.evacustomer.common.data.dto.payment_summery

/**
 * Construction must still supply cartLines, isDecathlon, isStockAvailable, paymentStatus,
 * discountType, sellerDetail and isFreeShipping, since they have no defaults.
 */
data class BottomCartDetail(
    val cartDiscount: Double = 0.0,
    val saveAmount: Double = 0.0,
    val cartLines: List<CartLine>?,
    val cartTotal: Double = 0.0,
    val cartAmountWithoutVoucher: Double = 0.0,
    val isDecathlon: Boolean,
    val isStockAvailable: Boolean,
    val paymentStatus: String?,
    val discountType: String?,


    val sellerDetail: SellerDetail?,
    val shippingCost: Double = 0.0,
    val oldShippingCost: Double = 0.0,
    val oldStandardShippingCost: Double = 0.0,
    val isFreeShipping: Boolean,
    val additionalWeightCost:Double = 0.0,
    val standardShippingCost:Double = 0.0
)
