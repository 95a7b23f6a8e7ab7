/*
 * Holds one purchase-history order line: product, pricing, seller, delivery, return and address
 * details, plus two UI flags for expansion and error display. It is Parcelable through the
 * Parcelize plugin, so it can be passed between Android components. All properties are mutable and
 * have defaults, which allows creation with no arguments.
 */
package com.zalrador.evacustomer.common.data.dto.purchaseHistoryNew.viewModels

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

import com.zalrador.evacustomer.common.data.dto.purchaseHistoryNew.ReturnBean

/**
 * Only primary-constructor properties are written to the parcel, so every nested type here must be
 * one Parcelize can write.
 */
@Parcelize
data class PhOrderLineViewModelNew(

        var orderType: String? = null,
        var edd: String? = null,
        var deliveryDate: String? = null,
        var currentStatus: PhCurrentStatusViewModel? = null,
        var sellerDetail: SellerDetail? = null,
        var brandName: String? = null,
        var productName: String? = null,
        var itemCode: String? = null,
        var modelId: String? = null,
        var size: String? = null,
        var qty: Int = 0,
        var productImage: String? = null,
        var isReturned: Boolean = false,
        var isDecathlon: Boolean = true,
        var shippingId: String? = null,
        var returnItem: PhReturnViewModel? = null,
        var sellingPrice: Double = 0.0,
        var itemCost: Double = 0.0,
        var sellingPriceFormatted: String? = null,
        var discount: Double = 0.0,
        var mrp: Double = 0.0,
        var returnable: Boolean = true,
        var eligibleForReplacement: Boolean = false,
        var additionalShippingFee: Double = 0.0,
        var orderId: String? = null,
        var orderDate: String? = null,
        var weight: Double = 0.0,
        var additionalWeight: Double = 0.0,
        var paymentStatus: String? = null,
        var eddDdMmmYyyy: String? = null,
        var deliveryDateDdMmmYyyy: String? = null,
        var shippingAddress: PhAddressViewModelNew? = null,
        var billingAddress: PhAddressViewModelNew? = null,
        var locationId: String? = null,
        var orderPartId: String? = null,
        var showStatusTimeLine: Boolean = false,
        var showProduct: Boolean = true,
        var brand: String? = null,
        var orderLineId: String? = null,
        var isCancelExchange: Boolean? = false,
        var isReplacementOrder: Boolean? = false,
        var replacementStatus: String? = null,
        var returnBean: ReturnBean? = null,
        var skuArticleId: String? = null,
        var nopCategory: String? = null,

        var isExpanded: Boolean = false,
        var isErrorViewVisible: Boolean = false
) : Parcelable {
    // Passes null for orderType and leaves every other property at its default, e.g. qty 0,
    // isDecathlon true, returnable true.
    constructor() : this(null)

    // Not part of the parcel; starts out as the item code
    var parentItemId: String? = itemCode

    // parentItemId copies itemCode only once, when the object is built or read back from a parcel.
    // So an item built with itemCode "A" and later changed to "B" still returns "A". The live
    // itemCode is returned only when parentItemId is null.
    fun fetchParentItemId(): String? {
        return if (parentItemId == null) itemCode else parentItemId
    }
}
