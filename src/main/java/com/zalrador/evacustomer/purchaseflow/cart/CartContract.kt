package com.zalrador.evacustomer.purchaseflow.cart

import android.os.Bundle
import com.zalrador.evacustomer.common.data.dto.CommonAddressViewModel
import com.zalrador.evacustomer.common.data.dto.GenericAppSettingResponse
import com.zalrador.evacustomer.common.data.dto.cart.CartItem
import com.zalrador.evacustomer.common.data.dto.cart.CartViewModel
import app.session.BaseView

/**
 * The contracts specifying the mvp methods to be present
 */
interface CartContract {

    /**
     * The methods of mvp view are.
     */
    interface CartView : BaseView {

        /**
         * Hides the blocking progress indicator shown by showProgress.
         */
        fun hideProgress()

        /**
         * Lets the view read the bundle it was started with before the cart is loaded.
         */
        fun handleArguments(arguments: Bundle)

        /**
         * To show the showAppSettings in cart
         */
        fun showAppSettings(response: GenericAppSettingResponse)

        /**
         * To show the list of available addresses
         */
        fun showAddresses(addressList: List<CommonAddressViewModel>?)

        /**
         * To show the empty cart
         */
        fun showEmptyState()

        /**
         * To display the status of pincode response
         */
        fun postPinCodeResponse(success: Boolean, invalid: Boolean = true, source: String)


        /**
         * To reset the  view state
         */
        fun resetState()


        /**
         * To show the Skeleton
         */
        fun showLoading()

        /**
         * To hide the Skeleton
         */
        fun hideLoading()

        /**
         * To clear the cart
         */
        fun clearCart()

        /**
         * True shows the blocking progress indicator and false hides it.
         */
        fun showProgress(show: Boolean)


        /**
         * method to remove the model from ui
         */
        fun removeModels(modelIDList: ArrayList<String>)

        /**
         * Moves to another screen, passing the bundle as its arguments.
         */
        fun navigateWithArgs(bundle: Bundle)

        /**
         * To remove the recommendation loader
         */
        fun removeRecoLoader(remove: Boolean = false)

        /**
         * Removes the single row at the given list position, so the position must match the
         * current list.
         */
        fun removeItemAt(position: Int)

        /**
         * To show the available delivery locations
         */
        fun showDeliverySettings(response: GenericAppSettingResponse)

        /**
         * To show the error
         */
        fun showError(msg: Int? = null, btnMsg: Int, errorCode: String? = null)

        /**
         * Stores the pincode used when the user has not chosen one.
         */
        fun setDefaultPincode(defaultPincode: String)

        /**
         * Reloads the cart contents from the source.
         */
        fun refreshCart()

        /**
         * Renders the whole cart from the prepared view model.
         */
        fun showCart(cartViewModel: CartViewModel)

        /**
         * Open bottom sheet for size selection
         */
        fun showBrandSizeSheet(cartProduct: CartItem.CartProducts, brandSize: String)
        /**
         * True tells the user the chosen item is already in the cart.
         */
        fun showAlreadyInCart(isAlreadyExits: Boolean)

        /**
         * Returns the ids of models the user has selected, which removeModels can take.
         */
        fun getSelectedModelIds(): ArrayList<String>

        /**
         * Updates one cart line to the given article size and quantity for that seller.
         */
        fun updateCartArticle(
            size: CartItem.CartOtherArticleInfo,
            cartLineId: String,
            lineType: String,
            quantity: Int,
            isBrandSeller: Boolean,
            sellerId: String
        )

        fun openProductDetail(bundle: Bundle)

        /**
         * Called when the user backs out of payment so the cart can restore its state.
         */
        fun onPaymentCancel()

        /**
         * Keeps the model codes on the user's wishlist, which getWishlistModelCodes returns.
         */
        fun updateWishlist(modelCodes: ArrayList<String>)

        fun getWishlistModelCodes(): ArrayList<String>

        /**
         * One product was moved to the wishlist; price is its price.
         */
        fun onMovedToWishlist(price: Int)

        /**
         * The pincode of the first saved address became the user's pincode.
         */
        fun onAddressPincodeSaved(storeId: String)

        fun openLocationPicker()

        fun openPincodeEntry()

        fun openAddressList()

        fun openAddAddress()

        fun showCartNotice(notice: GenericAppSettingResponse)

        fun showItemRemoved()

        /**
         * The number of items in the cart changed.
         */
        fun refreshCartCount()

        fun onLocationPincodeSelected(args: Bundle?)

        fun updateLocation()

        fun onBagAdded(args: Bundle?)

        fun notifyFromSizeSheet(args: Bundle)
    }
}
