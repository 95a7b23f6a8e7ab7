package analytics

import com.zalrador.evacustomer.common.data.dto.cart.CartItem

/**
 * The recently-viewed event the cart page logs to Firebase when the cart is shown, in
 * BuyAgainEventParams' form.
 */
object RecentlyViewedEvent {

    fun fromCart(cartItems: List<CartItem.CartProducts>?, postalCode: String?, locationSrc: String?, cartId: String?) =
        BuyAgainEventParams.pair(
            "recently_viewed", "cart_items" to cartItems, "postal_code" to postalCode,
            "location_src" to locationSrc, "cart_id" to cartId
        )
}
