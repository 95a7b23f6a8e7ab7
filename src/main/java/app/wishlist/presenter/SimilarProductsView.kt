package app.wishlist.presenter

import app.session.BaseView

/**
 * View of the similar products sheet (ZalteRixFragment) as WishlistPresenter drives it: the
 * loading state, the saved wishlist model codes and the refresh after a product is added.
 */
interface SimilarProductsView : BaseView {

    fun setProgressVisible(active: Boolean)

    fun updateWishlist(modelIDList: ArrayList<String>)

    fun refreshFloor()
}
