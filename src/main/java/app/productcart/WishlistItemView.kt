/*
 * Declares the callbacks a wishlist screen implements on top of BaseView; nothing here holds
 * state.
 */
package app.productcart

import app.session.BaseView
import com.zalrador.evacustomer.common.data.dto.cart.Analytics
import com.zalrador.evacustomer.common.data.dto.product.PdVm

/**
 * View contract for the wishlist's move-to-cart sheet that ProductCartPresenter drives.
 */
interface WishlistItemView : BaseView {
    fun showModelCards(modelCard: ArrayList<PdVm>)

    fun setProgressVisible2(status: Boolean)

    /**
     * msg is nullable, so implementations must handle a missing message.
     */
    fun onWishlistUpdated(msg: String?, isProductAdded: Boolean)

    fun getAnalytics3(): Analytics?

    fun onCartCountChanged(totalLineCount: Int)
}
