/*
 * Holds the mutable state behind a cart view as one data class, with separate quantities, item
 * counts and selection counts for takeaway and delivery, alongside shared cart, address, coupon,
 * pricing and error fields. Every property has a default, so an instance can be built empty and
 * filled in field by field.
 */
package com.zalrador.evacustomer.common.data.dto.cart

import com.zalrador.evacustomer.common.data.dto.PickUpChoiceType

/**
 * Only the two flags declared with val are fixed after construction; all others are var. The
 * generated equals, hashCode and copy cover every constructor property, and copy shares the same
 * ArrayList instances instead of duplicating the lists. Not every default is false or zero: both
 * group-selection flags and the all-out-of-stock-for-delivery flag start true.
 */
data class CartViewModel(
    var takeawayQty: Int = 0,
    var deliveryQty: Int = 0,
    var groupSelectionTakeaway: Boolean? = true,
    var groupSelectionDelivery: Boolean? = true,
    var totalTakeawayItemCount: Int = 0,
    var totalDeliveryItemCount: Int = 0,
    var customerSelectedCountDelivery: Int = 0,
    var customerSelectedCountTakeAway: Int = 0,
    var couponCode: String? = null,
    var errorDetails: SplitCartResponse.SplitErrorDetails? = null,
    var cartId: String? = null,
    var deliveryType: String? = null,
    var cartTotal: Double = 0.0,
    var dmiTotalCartAmount: Double = 0.0,
    var postalCode: String? = null,
    var storeName: String? = null,
    var shippingCost: Double = 0.0,
    var isAllItemsOutOfStockForDelivery: Boolean = true,
    var isAnyItemSelected: Boolean = false,
    var cartList: ArrayList<CartItem>? = null,
    var scanGoProductList: ArrayList<CartItem.CartProducts>? = null,
    var cartDeliveryAddressOptions: CartItem.CartDeliveryAddressOptions? = null,
    var cartAddresses: CartItem.CartAddresses? = null,
    var pickUpChoice: PickUpChoiceType? = null,
    var estimatedDeliveryInfo: CartItem.CartEstimatedDeliveryInfo? = null,
    val isMultiSeller: Boolean = false,
    val isDecathlonCart: Boolean = false,
    var fulfillerErrors: CartItem.FulfillmentErrors? = null,
    var locationId: String? = null,
    var isDecathlonProductExists: Boolean = false,
    var itemCartDataHomeDelivery: CartItem.CartProducts? = null,
    var itemCartDataTakeAway: CartItem.CartProducts? = null,
    var scanGoTotalAmount: Double = 0.0,
    var empCartDiscount: Double =0.0,
    var empAvailableBalance: Double = 0.0,
    var empVoucherExpiryDate:String? = null,
    var saveAmount: Double = 0.0,
    var fulfillerName: String? = null
)
