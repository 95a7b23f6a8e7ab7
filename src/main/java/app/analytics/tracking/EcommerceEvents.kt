package app.analytics.tracking

import analytics2.TrackingEvent

/**
 * E-commerce events: a product added to the wishlist, with its id, name, price, quantity, brand
 * and category and the time the screen was loaded.
 */
object EcommerceEvents {

    fun addToWishlist(
        itemId: String?,
        itemName: String?,
        price: Double?,
        quantity: Int,
        timestamp: Long,
        brand: String?,
        category: String?
    ): TrackingEvent {
        return TrackingEvent(
            "add_to_wishlist",
            hashMapOf<String, Any?>(
                "item_id" to itemId,
                "item_name" to itemName,
                "price" to price,
                "quantity" to quantity,
                "timestamp" to timestamp,
                "item_brand" to brand,
                "item_category" to category
            )
        )
    }
}
