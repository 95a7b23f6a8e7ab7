package app.cart.adapter

import com.zalrador.evacustomer.common.data.dto.cart.CartItem

/**
 * What the scan cart's product rows (CartProductAdapter) hand to their sheet: a tap on the product,
 * its offers, size and quantity, and the take-away line's remove action.
 */
interface CartCallbacks {

    fun onProductClicked(cartProduct: CartItem.CartProducts?)

    fun onProductUnselected(cartProduct: CartItem.CartProducts)

    fun showRemoveSheet(cartProduct: CartItem.CartProducts?, isAllProducts: Boolean, lineType: String, isSingleItem: Boolean)

    fun showQuantitySheet(cartProduct: CartItem.CartProducts, quantity: Int)

    fun onCartLineUpdated(cartProduct: CartItem.CartProducts?)
}
