/*
 * Price display data for one item: final price, MRP, slashed price, discount percentage and
 * sticker.
 */
package com.zalrador.evacustomer.common.data.dto.payment_summery

data class PriceForFront(
    val discountPercentage: Int?,
    val finalPrice: Double?,
    val mrp: Double?,
    val priceLabel: String? = null,
    val showSlash: Boolean,
    val slashedPrice: Double?,
    val sticker: Sticker?
)
