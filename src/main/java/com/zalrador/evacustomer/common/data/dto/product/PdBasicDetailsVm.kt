/*
 * Carries a product's name, pricing, rating, tax and seller data as one value object.
 */
package com.zalrador.evacustomer.common.data.dto.product

/**
 * Numbers default to zero, except maxLeadTimeHours at -1, and showSlash defaults to true; the var
 * fields, such as the rating ones, can be reassigned after construction.
 */
data class PdBasicDetailsVm(
    val productName: String? = null,
    val modelId: String? = null,
    val price: Double = 0.0,
    val priceLabel: String? = null,
    val mrp: Double = 0.0,
    val slashedPrice: Double = 0.0,
    val showSlash: Boolean = true,
    var avgRating: Double = 0.0,
    var ratingCount: Int = 0,
    val discountPercentage: Int = 0,
    var freePickUpTime: String? = null,
    var isRatingsFetched: Boolean = false,
    var maxLeadTimeHours: Int = -1,
    var formattedRating: String = "",
    var tax: Tax? = null,
    var skuModelId: String? = null,
    var sellerDetail: PdSellerDetail? = null,
    var isDecathlonProduct: Boolean? = null,
)
