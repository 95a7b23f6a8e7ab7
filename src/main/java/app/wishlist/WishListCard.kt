/*
 * Holds the data for one wish-list product card as an immutable value; because it is a data class,
 * two cards are equal only when every field matches.
 */
package app.wishlist

/**
 * Price and discount are each stored twice, as display text and as an Int, and nothing here keeps
 * each pair consistent.
 */
data class WishListCard(
    val modelId: String,
    val imageUrl: String?,
    val productName: String,
    val productDescription: String,
    val price: String,
    val priceInt: Int,
    val strikeOutAmount: String,
    val isMoveToCart: Boolean,
    val stickerImage: String,
    val isStickerVisible: Boolean,
    val isOutOfStock: Boolean,
    val isStockNotification: Boolean,
    val isViewSimilar: Boolean,
    val rating: String,
    val discountPercentage : String,
    val discountInt : Int,
    val oldPrice : Int,
    val showProduct: Boolean,
    val averageRating: String,
    val artId: String,
    val isDecathlonProduct: Boolean,
    val stockAvailability: Boolean
)
