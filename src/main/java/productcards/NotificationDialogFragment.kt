package productcards

/**
 * The action a wishlist product card reports: the card itself, its close button, move to cart,
 * similar products and the back-in-stock bell.
 */
enum class NotificationDialogFragment {
    ROOT,
    CLOSE,
    CART,
    SIMILAR,
    BELL
}
