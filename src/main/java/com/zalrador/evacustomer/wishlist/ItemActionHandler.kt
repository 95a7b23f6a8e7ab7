/*
 * Maps a NotificationDialogFragment action chosen on one wishlist card to a fragment or presenter
 * call, using the card and list index captured at construction. ROOT, CART and BELL act only when
 * card.showProduct is true. CLOSE and SIMILAR act for every card. Any other action value is
 * ignored.
 */
package com.zalrador.evacustomer.wishlist

import com.zalrador.evacustomer.common.data.dto.cart.Analytics
import app.wishlist.WishListCard
import app.wishlist.toModelInfo
import productcards.NotificationDialogFragment

internal class ItemActionHandler(
        private val card: WishListCard, private val fragment: NewWishListFragment, private val index: Int) : Function1<NotificationDialogFragment, Unit> {
    override fun invoke(action: NotificationDialogFragment) {
        when (action) {
            NotificationDialogFragment.ROOT -> {
                if (card.showProduct) {
                    // Opens product detail with fixed "Wishlist" labels and 0 in both numeric
                    // slots.
                    fragment.openProductDetail("w", card.modelId, "Wishlist",
                            card.productDescription, 0, card.priceInt, card.oldPrice, card.stickerImage,
                            card.averageRating, card.modelId, "Wishlist", 0,
                            Analytics(null, null, null, null, null, null, null, null, "Wishlist", null, "Wishlist"),
                            card.discountInt, card.productName)
                }
            }
            NotificationDialogFragment.CLOSE -> {
                // Passes false as the third argument; ItemActionListener passes true here, and
                // that is the only difference between the two classes.
                fragment.presenter.removeItem(card.toModelInfo(), index, false)
            }
            NotificationDialogFragment.CART -> {
                if (card.showProduct) {
                    fragment.showMoveToCartSheet(card.toModelInfo(), index, fragment.childFragmentManager)
                }
            }
            NotificationDialogFragment.SIMILAR -> {
                // Runs for every card, whatever showProduct says.
                fragment.presenter.loadSimilarProducts(card.modelId)
            }
            NotificationDialogFragment.BELL -> {
                if (card.showProduct) {
                    fragment.showProductBottomSheet(card, true, fragment.childFragmentManager)
                }
            }
            else -> {}
        }
    }
}
