package cartscreen

import com.zalrador.evacustomer.common.data.dto.cart.Analytics
import com.zalrador.evacustomer.common.data.dto.cart.CartItem

/**
 * What the cart list hands to its screen: taps on a product, its quantity, size and offers,
 * the delivery and take-away group selection, the delivery address and pickup store choice, and
 * the voucher card (VoucherAdapter).
 */
interface CartActionListener {

    fun onProductClick(modelCode: String, analytics: Analytics?)

    fun onProductSelectionChanged(product: CartItem.CartProducts)

    fun onQuantityClick(product: CartItem.CartProducts, quantity: Int)

    fun onSizeClick(product: CartItem.CartProducts)

    fun onOffersClick(product: CartItem.CartProducts)

    /**
     * A null product with isAllProducts true stands for every line of the line type.
     */
    fun onLineItemAction(product: CartItem.CartProducts?, isAllProducts: Boolean, lineType: String, isSingleItem: Boolean)

    /**
     * Carries the group's line type, or instead a message when the group cannot be selected as it
     * stands.
     */
    fun onGroupSelectionChanged(isChecked: Boolean, lineType: String? = null, message: String? = null)

    fun onFulfillmentTypeSelected(deliveryType: String)

    fun onChangePickupStore(product: CartItem.CartProducts, storeId: String?, storeName: String?)

    fun onSelectAddressClick()

    fun onCaptionClick()

    /**
     * A tap on the voucher card while no voucher is applied.
     */
    fun applyVoucher(voucherCode: String?, discountAmount: Double, maxDiscount: Double, empVoucherExpiryDate: String)

    /**
     * A tap on the voucher card once a voucher is applied.
     */
    fun openVoucherDetails()
}
