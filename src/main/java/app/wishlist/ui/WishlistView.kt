package app.wishlist.ui

import app.session.BaseView

/**
 * View of the add-to-cart reco sheet (ZalteRixAddToCartBottomSheetDialogFragment) as
 * WishlistPresenter drives it: the loading state, the saved wishlist model codes and the refresh
 * after a product is added.
 */
interface WishlistView : BaseView {

    fun setLoadingState(active: Boolean)

    fun saveWishlistModels(modelIDList: ArrayList<String>)

    fun showEmptyMessage()
}
