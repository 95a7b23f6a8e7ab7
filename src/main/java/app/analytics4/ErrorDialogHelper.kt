/*
 * Declares what the cart screen must offer the code that drives it: loading, refresh and inventory
 * indicators, messages and errors given as string resource ids, the cart model to render, store
 * and location status, camera pause and resume, and the outcome of product, bag and QR-code
 * actions. Because it extends BaseView, an implementer also supplies that contract's members.
 */
package app.analytics4

import analytics.TrackingEvent
import android.os.Bundle
import app.session.BaseView
import com.zalrador.evacustomer.common.data.dto.cart.CartItem.CartOtherArticleInfo
import com.zalrador.evacustomer.common.data.dto.cart.CartItem.CartProducts
import com.zalrador.evacustomer.common.data.dto.cart.CartViewModel

/**
 * View contract for the cart screen that CartPresenter drives.
 */
interface ErrorDialogHelper : BaseView {
    fun showLoading(show: Boolean)

    fun setRefreshing(refreshing: Boolean)

    fun showMessage(resId: Int)

    /**
     * Takes two string resource ids, message first and title second, while showMessage takes a
     * single id.
     */
    fun showError(messageResId: Int, titleResId: Int)

    fun showEmptyCart()

    fun showCartItems(model: CartViewModel)

    fun showSplitError()

    fun showCartResult(model: CartViewModel)

    fun onStoreLoaded(bundle: Bundle?)

    fun showStoreNotActive()

    fun showLocation(storeName: String?, emailNotVerified: Boolean)

    fun showInventoryLoading()

    fun showInventoryReady()

    fun trackRemoval(event: TrackingEvent)

    fun onCameraResume()

    fun onCameraStop()

    /**
     * Carries the line id, order line, quantity and seller separately from the product, and
     * sellerId may be null.
     */
    fun updateScanGoMini(product: CartOtherArticleInfo, cartLineId: String, orderLine: String, quantity: Int, isDecathlon: Boolean, sellerId: String?)

    fun dismissDialog(args: Bundle?)

    fun onProductAdded(args: Bundle?)

    fun onBagAdded(args: Bundle?)

    fun onQrCodeError()

    fun setProductDetails(product: CartProducts, brandSize: String?)
}
