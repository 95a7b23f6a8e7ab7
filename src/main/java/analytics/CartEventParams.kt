/*
 * Builds four cart events through AnalyticsEventParams.event, so they are map-based
 * AnalyticsEventParams with nulls dropped, not Bundles. addToWishlist here gives the same name and
 * key as AnalyticsEvent2.persoRecoAddToWishlist, but as a different type.
 */
package analytics

import com.zalrador.evacustomer.common.data.dto.cart.Analytics
import com.zalrador.evacustomer.common.data.dto.cart.CartItem

/**
 * The cart's own events, sent like AnalyticsEventParams (same naming of event and parameters).
 */
object CartEventParams {

    fun addToWishlist(analytics: Analytics?) = AnalyticsEventParams.event("add_to_wishlist", "analytics" to analytics)

    /**
     * buyingMode is non-null, so buying_mode is always present; seller_count drops out when
     * sellerCount is null.
     */
    fun checkoutStarted(deliveryType: String?, buyingMode: String, sellerCount: Int?) = AnalyticsEventParams.event(
        "checkout_started", "delivery_type" to deliveryType, "buying_mode" to buyingMode, "seller_count" to sellerCount
    )

    fun viewCart(lineItems: List<CartItem.CartProducts>?) = AnalyticsEventParams.event("view_cart", "line_items" to lineItems)

    fun cartValue(lineItems: List<CartItem.CartProducts>?, amount: Int) =
        AnalyticsEventParams.event("cart_value", "line_items" to lineItems, "amount" to amount)
}
