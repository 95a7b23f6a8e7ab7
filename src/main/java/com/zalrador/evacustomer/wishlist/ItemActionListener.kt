/*
 * Dispatches an action picked for a single wishlist card to the fragment or its presenter, with
 * the card and index fixed when the listener is built. Its branches match ItemActionHandler except
 * that CLOSE passes true to removeItem, so a change to one class usually needs the same change in
 * the other.
 */
package com.zalrador.evacustomer.wishlist

import com.zalrador.evacustomer.common.data.dto.cart.Analytics
import app.wishlist.WishListCard
import app.wishlist.toModelInfo
import productcards.NotificationDialogFragment

internal class ItemActionListener(
        private val card: WishListCard,
        private val fragment: NewWishListFragment,
        private val index: Int) : Function1<NotificationDialogFragment, Unit> {

    override fun invoke(action: NotificationDialogFragment) {
        when (action) {
            NotificationDialogFragment.ROOT -> {
                // Cards with showProduct false ignore taps on the card body, as they do for CART
                // and BELL below.
                if (card.showProduct) {
                    // modelId is passed twice, and "Wishlist" is used both as the page and source
                    // label and inside the Analytics object.
                    fragment.openProductDetail(
                            "w",
                            card.modelId,
                            "Wishlist",
                            card.productDescription,
                            0,
                            card.priceInt,
                            card.oldPrice,
                            card.stickerImage,
                            card.averageRating,
                            card.modelId,
                            "Wishlist",
                            0,
                            Analytics(null, null, null, null, null, null, null, null, "Wishlist", null, "Wishlist"),
                            card.discountInt,
                            card.productName
                    )
                }
            }
            NotificationDialogFragment.CLOSE -> {
                // There is no showProduct check, so removal works even for cards that block the
                // other product actions.
                fragment.presenter.removeItem(card.toModelInfo(), index, true)
            }
            NotificationDialogFragment.CART -> {
                if (card.showProduct) {
                    fragment.showMoveToCartSheet(card.toModelInfo(), index, fragment.childFragmentManager)
                }
            }
            NotificationDialogFragment.SIMILAR -> {
                fragment.presenter.loadSimilarProducts(card.modelId)
            }
            NotificationDialogFragment.BELL -> {
                if (card.showProduct) {
                    // Passes the WishListCard itself, whereas CART passes its toModelInfo()
                    // result.
                    fragment.showProductBottomSheet(card, true, fragment.childFragmentManager)
                }
            }
            else -> {}
        }
    }
}
