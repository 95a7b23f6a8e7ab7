package wishlist

import com.google.gson.annotations.SerializedName

/**
 * Body of the create-wishlist call: the customer (card number or token), the wishlist name the
 * callers give ("primary") and the model codes to add. The names follow AddToWishlistResponse.
 */
data class WishlistRequest(
    @SerializedName("customerId") val customerId: String?,
    @SerializedName("wishlistName") val wishlistName: String?,
    @SerializedName("modelIdList") val modelIdList: List<String>?
)
