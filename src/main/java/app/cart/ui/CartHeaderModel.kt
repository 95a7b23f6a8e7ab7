/*
 * Holds cart header state: item counts and flags for the delivery and take-away groups, plus the
 * chosen delivery type, errors, address options, estimates and products.
 */
package app.cart.ui

import com.zalrador.evacustomer.common.data.dto.cart.CartItem

/**
 * Counts are val and change only through copy(); the other fields are var and can be set in place.
 */
data class CartHeaderModel(
    val selectedItemDelivery: Int = 0,
    val totalItemDelivery: Int = 0,
    var isAllOutOfStockDelivery: Boolean = false,
    var isGroupSelectedDelivery: Boolean = false,
    val selectedItemTakeAway: Int = 0,
    val totalItemTakeAway: Int = 0,
    var isAllOutOfStockTakeAway: Boolean = false,
    var isGroupSelectedTakeAway: Boolean = false,
    var selectedDeliveryType: String? = null,
    var fulfillerErrors: CartItem.FulfillmentErrors? = null,
    var cartDeliveryAddressOptions: CartItem.CartDeliveryAddressOptions? = null,
    var estimatedDeliveryInfo: CartItem.CartEstimatedDeliveryInfo? = null,
    var products: List<CartItem.CartProducts> = emptyList(),
    var itemCartDataHomeDelivery: CartItem.CartProducts? = null,
    var itemCartDataTakeAway: CartItem.CartProducts? = null
)
