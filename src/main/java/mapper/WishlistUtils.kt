package mapper

/**
 * Checks model codes against the wishlist's model codes the screen holds.
 */
object WishlistUtils {

    /** A null model code is never on the wishlist. */
    fun isWishlisted(wishlistModelCodes: List<String>?, modelCode: String?): Boolean {
        return modelCode != null && wishlistModelCodes?.contains(modelCode) == true
    }

    /** True when every code is on the wishlist; an empty list counts as all wishlisted. */
    fun areAllWishlisted(wishlistModelCodes: List<String>?, modelCodes: List<String>): Boolean {
        return modelCodes.all { isWishlisted(wishlistModelCodes, it) }
    }
}
