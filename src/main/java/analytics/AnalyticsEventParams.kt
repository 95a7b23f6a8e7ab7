/*
 * Builds the cart page's events as AnalyticsEventParams objects, each a name plus a parameter map.
 * Every public factory in the companion forwards to event, which drops null arguments while
 * filling the map, and CartEventParams calls the same helper for its own events. No state is kept:
 * each call returns a new object.
 */
package analytics

import com.zalrador.evacustomer.common.data.dto.cart.Analytics
import com.zalrador.evacustomer.common.data.dto.cart.CartItem

/**
 * An event of the cart page for the screen's trackEvent (Amplitude): a name and its parameters.
 *
 * As with AnalyticsEvent2, each factory names the event after itself in snake case
 * (removeAllItems gives "remove_all_items") and puts each argument in under its parameter's name
 * in snake case, as passed; null arguments are left out.
 */
class AnalyticsEventParams(name: String, payload: Map<String, Any?>? = null) : NamedPayload(name, payload) {

    companion object {

        /**
         * Internal so CartEventParams can share it. The payload it hands over is always a map and
         * never null, even when every argument is null, so removeItem(null, 0) gives {quantity=0}.
         */
        internal fun event(name: String, vararg params: Pair<String, Any?>): AnalyticsEventParams {
            val map = hashMapOf<String, Any?>()
            for ((key, value) in params) {
                // Only null is dropped: zero, false and empty strings or lists are kept, and a
                // repeated key keeps the last value.
                if (value != null) map[key] = value
            }
            return AnalyticsEventParams(name, map)
        }

        /**
         * storeId is a non-null Long, so store_id is always present; screen_name is left out when
         * null.
         */
        fun noInternet(storeId: Long, screenName: String?) =
            event("no_internet", "store_id" to storeId, "screen_name" to screenName)

        fun removeAllItems(cartProducts: List<CartItem.CartProducts>?, total: Double) =
            event("remove_all_items", "cart_products" to cartProducts, "total" to total)

        fun movedToWishlist(analytics: Analytics?) = event("moved_to_wishlist", "analytics" to analytics)

        fun removeFromCart(cartProduct: CartItem.CartProducts?, storeId: Long) =
            event("remove_from_cart", "cart_product" to cartProduct, "store_id" to storeId)

        fun removeItem(cartProduct: CartItem.CartProducts?, quantity: Int) =
            event("remove_item", "cart_product" to cartProduct, "quantity" to quantity)

        /**
         * amount is a non-null Int and always appears; the other four values may each be missing.
         */
        fun proceedToCheckout(
            lineItems: List<CartItem.CartProducts>?,
            orderSummary: CartItem.OrderSummary?,
            deliveryType: String?,
            couponCode: String?,
            amount: Int
        ) = event(
            "proceed_to_checkout", "line_items" to lineItems, "order_summary" to orderSummary,
            "delivery_type" to deliveryType, "coupon_code" to couponCode, "amount" to amount
        )

        fun cartViewed(
            lineItems: List<CartItem.CartProducts>?,
            orderSummary: CartItem.OrderSummary?,
            amount: Int,
            postalCode: String?,
            fulfillerName: String?
        ) = event(
            "cart_viewed", "line_items" to lineItems, "order_summary" to orderSummary, "amount" to amount,
            "postal_code" to postalCode, "fulfiller_name" to fulfillerName
        )

        fun cartCoupon(
            lineItems: List<CartItem.CartProducts>?,
            orderSummary: CartItem.OrderSummary?,
            couponCode: String?,
            amount: Int
        ) = event(
            "cart_coupon", "line_items" to lineItems, "order_summary" to orderSummary,
            "coupon_code" to couponCode, "amount" to amount
        )

        fun pincodeSaved(pinCode: String?) = event("pincode_saved", "pin_code" to pinCode)
    }
}
