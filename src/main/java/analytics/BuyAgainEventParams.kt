package analytics

import android.os.Bundle
import android.os.Parcelable
import com.zalrador.evacustomer.common.data.dto.cart.CartItem

/**
 * Firebase e-commerce events of the cart, as the name and Bundle that logFirebaseEvent takes. The
 * names are Firebase's recommended ones; each argument goes in under its parameter's name in snake
 * case, as passed; null arguments are left out.
 */
object BuyAgainEventParams {

    internal fun pair(name: String, vararg params: Pair<String, Any?>): Pair<String, Bundle> {
        val bundle = Bundle()
        for ((key, value) in params) {
            when (value) {
                null -> {}
                is String -> bundle.putString(key, value)
                is Int -> bundle.putInt(key, value)
                is Long -> bundle.putLong(key, value)
                is Double -> bundle.putDouble(key, value)
                is Boolean -> bundle.putBoolean(key, value)
                is Parcelable -> bundle.putParcelable(key, value)
                is List<*> -> bundle.putParcelableArrayList(key, ArrayList(value.filterIsInstance<Parcelable>()))
                else -> bundle.putString(key, value.toString())
            }
        }
        return Pair(name, bundle)
    }

    fun addToWishlist(
        id: String?,
        name: String?,
        amount: Double?,
        add: Int,
        loginId: Long,
        brand: String?,
        category: String?
    ) = pair(
        "add_to_wishlist", "id" to id, "name" to name, "amount" to amount, "add" to add, "login_id" to loginId,
        "brand" to brand, "category" to category
    )

    fun beginCheckout(
        items: List<CartItem.CartProducts>?,
        coupon: String?,
        voucherAmount: Double,
        value: Double,
        deliveryMode: String,
        shipping: Double
    ) = pair(
        "begin_checkout", "items" to items, "coupon" to coupon, "voucher_amount" to voucherAmount, "value" to value,
        "delivery_mode" to deliveryMode, "shipping" to shipping
    )
}
