/*
 * Holds one cart line as shown in the payment summary, grouping product identity, prices, stock,
 * delivery timing, coupons and seller details in one immutable-by-default value. Only a few fields
 * have defaults: availableQuantity defaults to 0, and availabilityMessage, couponData and
 * deliveryType default to null. productType and timeSlot are typed Any?, so callers must check
 * their runtime type before use.
 */
package com.zalrador.evacustomer.common.data.dto.payment_summery

import com.zalrador.evacustomer.common.data.dto.cart.Analytics

/**
 * customerSelection is the only var, so it can be flipped in place; because data-class equals and
 * hashCode include it, changing it alters both.
 */
data class CartLine(
    val amountReduction: Int?,
    val analytics: Analytics?,
    val availabilityMessage: String?=null,
    val availableQuantity: Int?=0,
    val brand: String?,
    val cartLineId: String?,
    val categorySlug: String?,
    val channel: String?,
    val couponData: ArrayList<CouponData>?=null,
    var customerSelection: Boolean,
    val deliveryType: String?=null,
    val discountAmount: Double?,
    val fulfillerId: String?,
    val fulfilmentAvailable: Boolean,
    val images: List<Image>?,
    val isDecathlon: Boolean,
    val isStockAvailable: Boolean,
    val itemCode: String?,
    val lifeCycle: Int?,
    val lineType: String?,
    val modelCode: String?,
    val modelName: String?,
    val mrp: Int?,
    val otherArticleInfo: List<OtherArticleInfo>?,
    val productCategory: ProductCategory?,
    val productSlug: String?,
    val productType: Any?,
    val quantity: Int?,
    val review: Review?,
    val selectedArticleInfo: SelectedArticleInfo?,
    val sellerId: String?,
    val sticker: Sticker?,
    val timeForDelivery: String?,
    val timeForDeliveryDate: String?,
    val timeForDeliveryHours: Int?,
    val timeForDeliveryPreText: String?,
    val timeSlot: Any?,
    val unitPrice: Int?
)
