/*
 * Declares, with no state or code of its own, the calls a cart screen makes on its presenter. Five
 * getters hand back the cart items, the delivery type, the store id, the catchment pincode and the
 * disabled fulfilment headers. Every other call returns nothing, so a caller gets no result back
 * from the load and change calls, and each implementation decides how results reach the screen.
 */
package com.zalrador.evacustomer.purchaseflow.cart

import android.content.Context
import com.zalrador.evacustomer.common.data.dto.cart.CartItem
import com.zalrador.evacustomer.common.data.dto.cart.ModifyCartItemRequest
import com.zalrador.evacustomer.common.data.dto.splitOrder.SplitFulfilmentViewModel

/**
 * What the cart screen asks of its presenter (CartPresenter): loading and changing the cart, the
 * pincode and address steps, and the settings the cart page reads.
 */
interface CartPresenterContract {

    /**
     * Nullable: a caller must handle having no cart list at all, not only an empty one.
     */
    fun getCartItems(): ArrayList<CartItem.CartProducts>?

    fun getDeliveryType(): String

    fun getStoreId(): String

    fun getCatchmentPincode(): String

    fun getDisabledFulfilmentHeaders(viewModelList: ArrayList<SplitFulfilmentViewModel>): ArrayList<String>

    fun loadPromiseHeaders()

    /**
     * Either argument may be null, so the items and the order summary can be passed independently
     * of each other.
     */
    fun setCartItemsAndSummary(cartItems: ArrayList<CartItem.CartProducts>?, orderSummary: CartItem.OrderSummary?)

    fun setStoreSwitch(value: Boolean)

    fun setCartFlag(value: Boolean)

    fun onDeliveryTypeSelected(deliveryType: String)

    fun onPincodeChanged(pincode: String)

    fun syncCart()

    fun loadInsideStore()

    fun updateQuantity(cartProduct: CartItem.CartProducts, quantity: Int)

    /**
     * sellerId is the only nullable argument here; the line is named by cartLineId together with
     * lineType, and the signature sets no range on quantity.
     */
    fun changeCartLineArticle(
        cartProduct: CartItem.CartOtherArticleInfo,
        lineType: String,
        cartLineId: String,
        quantity: Int,
        isDecathlon: Boolean,
        sellerId: String?
    )

    fun updateCartSelection(products: CartItem.CartProducts?, showFulfilmentOptions: Boolean, orderType: String)

    fun onLogout()

    /**
     * A refresh asked for without saying so (the cart bus's ACTION_REFRESH_CART) loads the cart
     * as it stands; true also sends the pincode.
     */
    fun loadCart(shouldShow: Boolean = false)

    fun modifyCartLines(cartProducts: ArrayList<CartItem.CartProducts>?, modifyCartLineReq: ModifyCartItemRequest)

    fun loadSavedAddresses()

    fun loadPersonalizedReco()

    fun removeCartItem(product: CartItem.CartProducts?, addToCartReq: ModifyCartItemRequest)

    fun validatePincode(pinCode: String, source: String)

    fun onPincodeSkip()

    fun loadAppSettings()

    fun loadCartNotice()

    fun loadCheckoutSummarySetting()

    fun loadSplitSetting()

    fun checkTakeawayStore()

    fun saveUserPincodeLocation(pincode: String, locationSrc: String)

    fun trackAdvertisingId(context: Context?, rtbTag: String)

    fun subscribeToCartEvents()

    fun updateCartLines(modifyCartLineReq: ModifyCartItemRequest)

    fun deleteCartLine(cartLineId: String, product: CartItem.CartProducts?)

    fun loadSplitCart()

    fun setPincode(pincode: String)
}
