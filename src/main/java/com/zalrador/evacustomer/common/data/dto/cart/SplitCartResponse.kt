/*
 * Models a split cart as one response: cart-level money totals and flags at the top, with cart
 * lines, addresses, delivery estimates, pickup store details and error details held in nested data
 * classes. All nested types live inside SplitCartResponse, so other code names them as
 * SplitCartResponse.SplitCartLinesItem and so on. Most properties carry defaults, so an absent
 * value reads as null, zero, false or an empty string. Sticker is the only Parcelable type here,
 * and both cart lines and front prices use it.
 */
package com.zalrador.evacustomer.common.data.dto.cart

import android.os.Parcelable
import com.zalrador.evacustomer.common.data.dto.CommonAddressModel
import com.zalrador.evacustomer.common.data.dto.splitOrder.SplitFulfilmentOptionsResponse
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Top-level cart. List fields such as cartLines and addresses default to null rather than to an
 * empty list, so callers must handle both. The two old shipping costs carry SerializedName keys
 * equal to their property names, so renaming those properties keeps their JSON keys.
 * empVoucherExpiryDate is non-null with an empty default, while freeShippingMessage is nullable
 * but also starts empty, so it reads null only when a null is set. fulfillerErrors reuses
 * CartItem.FulfillmentErrors instead of a split type.
 */
data class SplitCartResponse(
    var cartId: String? = null,
    var cartLines: ArrayList<SplitCartLinesItem>? = null,
    var status: Boolean = false,
    var errorDetails: SplitErrorDetails? = null,
    var cartDiscount: Double = 0.00,
    var shippingCost: Double = 0.00,
    var cartTotal: Double = 0.00,
    var dmiTotalCartAmount: Double = 0.00,
    var discountType: String? = null,
    var saveAmount: Double = 0.00,
    var isFreeShipping: Boolean = false,
    var totalLineCount: Int = 0,
    var isEMIAvailable: Boolean = false,
    var hasTakeawayItems: Boolean = false,
    var fulfillerId: String? = null,
    var couponCode: String? = null,
    var cartTotalSellingCost: Double = 0.0,
    var cartTotalSellingCostExculdingTax: Double = 0.0,
    var cartShippingSlab: Int = 0,
    var postalCode: String? = null,
    var emiSlabAmount: Double = 0.0,
    var cartTotalWithoutVoucher: Double = 0.00,
    var standardShippingCost: Double = 0.00,
    var additionalWeightCost: Double = 0.00,
    var addresses: ArrayList<SplitCartAddress>? = null,
    @SerializedName("oldShippingCost")
    var oldShippingCost: Double = 0.00,
    @SerializedName("oldStandardShippingCost")
    var oldStandardShippingCost: Double = 0.00,

    var eligibleFreeDelivery: Boolean = false,
    var isDecathlonCart: Boolean = false,
    var isMultiSeller: Boolean = false,
    var estimatedDelivery: SplitEstimatedDelivery? = null,
    var fallbackDeliveryAddress: String? = null,
    var fulfillerErrors: CartItem.FulfillmentErrors? = null,
    var pickupStoreDetails: SpiltPickupStoreDetails? = null,
    var fulfilmentOptions: SplitFulfilmentOptionsResponse? = null,
    var deliveryType: String? = null,
    var empCartDiscount: Double = 0.00,
    var empAvailableBalance: Double = 0.00,
    var empVoucherExpiryDate: String = "",
    var isFreeShippingEnabled: Boolean = false,
    var freeShippingMessage: String? = "",
) {
    // Delivery estimates for each mode. The upper-case property names stand as the keys, so
    // renaming one would need a SerializedName annotation like those on the old shipping costs.
    // Neither mode has a default, so code that builds this class must pass both, possibly as null.
    data class SplitEstimatedDelivery(
        val HOME_DELIVERY: SpiltDeliveryDetails?,
        val PICKUP: SpiltDeliveryDetails?,
    )

    // Pickup store fields, all optional strings, including opening and closing times held as text
    // rather than as parsed times.
    data class SpiltPickupStoreDetails(
        val locationAddress: String? = null,
        val locationContact: String? = null,
        val locationId: String? = null,
        val locationName: String? = null,
        val storeClosingTime: String? = null,
        val storeOpeningTime: String? = null,
    )

    // Per-mode delivery text used by SplitEstimatedDelivery, where each part is an optional
    // string.
    data class SpiltDeliveryDetails(
        val timeForDeliveryDate: String? = null,
        val timeForDeliveryPreText: String? = null,
        val timeForDeliveryHeaderPreText: String? = null,
    )

    // Attribute shared by selected and other article info, holding one name with several value
    // forms side by side.
    data class SplitAttribute(
        var attributeName: String? = null,
        var attributeValue: String? = null,
        var attributeIndianValue: String? = null,
        var attributeSAPValue: String? = null
    )


    // One address entry, whose full address reuses CommonAddressModel and may be null whether or
    // not id is set.
    data class SplitCartAddress(
        var addressType: String? = null,
        var id: String? = null,
        var fullAddress: CommonAddressModel? =null
    )

    // One cart line. timeSlot and sellerDetail have no defaults, so every construction in code
    // must pass them, and timeSlot is typed Any? so it holds whatever value is given. lifeCycle
    // starts at -1 while the other counts start at 0. timeForDeliveryHours is nullable but
    // defaults to 0.
    data class SplitCartLinesItem(
        var cartLineId: String? = null,
        var itemCode: String? = null,
        var modelCode: String? = null,
        var discountAmount: Double = 0.0,
        var quantity: Int = 0,
        var isStockAvailable: Boolean = false,
        var availableQuantity: Int = 0,
        var lineType: String? = null,
        var unitPrice: Double = 0.00,
        var mrp: Double = 0.00,
        var amountReduction: Double = 0.00,
        var availabilityMessage: String? = null,
        var modelName: String? = null,
        var images: ArrayList<SplitCartImages>? = null,
        var review: SplitReview? = null,
        var productSlug: String? = null,
        var categorySlug: String? = null,
        var selectedArticleInfo: SplitSelectedArticleInfo? = null,
        var otherArticleInfo: ArrayList<SplitOtherArticleInfo>? = null,
        var productCategory: SplitProductCategory? = null,
        var brand: String? = null,
        var lifeCycle: Int = -1,
        var analytics: Analytics? = null,
        var channel: String? = null,
        var timeForDeliveryHours: Int? = 0,
        var timeForDelivery: String? = null,
        var timeForDeliveryDate: String? = null,
        var timeForDeliveryPreText: String? = null,
        var customerSelection: Boolean = false,
        var isProductGreyedOut: Boolean = false,
        var fulfilmentAvailable: Boolean = false,
        var isDecathlon: Boolean = false,
        var couponData: ArrayList<SplitCouponData>? = null,
        var timeSlot: Any?,
        var deliveryType: String? = null,
        var sticker: Sticker?=null,
        val sellerDetail: SellerDetail?,
    ) {
        // Image reference for a line, with an optional id and url.
        data class SplitCartImages(
            var id: String? = null,
            var url: String? = null
        )

        // Another article of the line's model, which unlike SplitSelectedArticleInfo also carries
        // a stock notification.
        data class SplitOtherArticleInfo(
            var itemCode: String? = null,
            var itemName: String? = null,
            var attribute: SplitAttribute? = null,
            var priceForFront: SplitPriceForFront? = null,
            var availableQuantity: Int = 0,
            var stockNotification: StockNotification? = null
        )

        // categoryId defaults to 0 when absent.
        data class SplitProductCategory(
            var categoryId: Int = 0,
            var name: String? = null,
            var slug: String? = null
        )

        // Review summary in which averageRating defaults to 0.0 and both counts default to 0.
        data class SplitReview(
            var averageRating: Double = 0.00,
            var count: Int = 0,
            var countRecommended: Int = 0,
            var lastReviwed: String? = null
        )

        // The article chosen on this line, with its attribute and front price.
        data class SplitSelectedArticleInfo(
            var itemCode: String? = null,
            var itemName: String? = null,
            var attribute: SplitAttribute? = null,
            var priceForFront: SplitPriceForFront? = null,
            var availableQuantity: Int = 0
        )

        // Coupon offered on a line, where is_auto is held as a string rather than a Boolean.
        data class SplitCouponData(
            var couponname: String? = null,
            var description: String? = null,
            var expires: String? = null,
            var is_auto: String? = null,
        )

        // Notify flag with an optional message.
        data class StockNotification(
            var notify: Boolean = false,
            var message: String? = null
        )

    }

    // Seller of a line, with no defaults, so all three arguments must be given even though each
    // may be null.
    data class SellerDetail(
        val sellerId: String?,
        val sellerImage: String?,
        val sellerName: String?,
    )

    // Error block whose items list has no default and must be passed, possibly as null.
    data class SplitErrorDetails(
        val errorMessage: String? = null,
        val errorCode: String? = null,
        val items: ArrayList<SplitErrorDetailItem>?
    )
    // Price display shared by both article info types, where discountPercentage is a whole number.
    data class SplitPriceForFront(
        var finalPrice: Double = 0.00,
        var slashedPrice: Double = 0.00,
        var priceLabel: String? = null,
        var discountPercentage: Int = 0,
        var mrp: Double = 0.00,
        var showSlash: Boolean = false,
        var sticker: Sticker? = null
    )

    // Parcelize generates the Parcelable code from the constructor properties, so any field added
    // here must itself be a type that Parcelize can write.
    @Parcelize
    data class Sticker(
        val name: String? = null,
        val stickerId: Int = 0
    ):Parcelable

    // One item in an error block, setting the requested quantity beside the available quantity.
    data class SplitErrorDetailItem(
        val availableQuantity: Int = 0,
        val itemId: String? = null,
        val itemName: String? = null,
        val requestedQuantity: Int = 0
    )
}
