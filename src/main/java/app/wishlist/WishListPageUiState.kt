/*
 * Describes which parts of the wish-list page to show as a set of Boolean flags, all false by
 * default. The fields are var, so an instance can still be changed in place after it has been
 * shared.
 */
package app.wishlist

/**
 * The generated copy and copyWithDefaults both return a new instance, but copy keeps any flags not
 * named while copyWithDefaults clears them. For example, copyWithDefaults(isCardRemoved = true)
 * returns a state with only that flag set.
 */
data class WishListPageUiState(
    var showLineAPIError: Boolean = false,
    var showLayoutWhenDataIsEmpty: Boolean = false,
    var showWishListData: Boolean = false,
    var isRemoveAllCard: Boolean = false,
    var isDataUpdated: Boolean = false,
    var isCardRemoved: Boolean = false,
    var isNotifyUser: Boolean = false
) {
    // Flags left out are reset to false rather than taken from this instance.
    fun copyWithDefaults(
        showLineAPIError: Boolean = false,
        showLayoutWhenDataIsEmpty: Boolean = false,
        showWishListData: Boolean = false,
        isRemoveAllCard: Boolean = false,
        isDataUpdated: Boolean = false,
        isCardRemoved: Boolean = false,
        isNotifyUser: Boolean = false
    ): WishListPageUiState = copy(
        showLineAPIError = showLineAPIError,
        showLayoutWhenDataIsEmpty = showLayoutWhenDataIsEmpty,
        showWishListData = showWishListData,
        isRemoveAllCard = isRemoveAllCard,
        isDataUpdated = isDataUpdated,
        isCardRemoved = isCardRemoved,
        isNotifyUser = isNotifyUser
    )

}
