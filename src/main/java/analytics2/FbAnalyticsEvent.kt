/*
 * Builds analytics events, each made of a name and an Android Bundle that go to the NamedBundle
 * superclass. Each companion factory creates a new Bundle and fills it inside apply, passing every
 * key and value to ViewUtils.d along with that bundle, then wraps the result in an
 * FbAnalyticsEvent. The single-product event takes scalar arguments, while the purchase and
 * checkout events turn a cart list into one list string per field. The factories share no state,
 * so they can be called in any order.
 */
package analytics2

import android.os.Bundle

import com.zalrador.evacustomer.common.data.dto.cart.Analytics
import com.zalrador.evacustomer.common.data.dto.cart.CartItem

import analytics.NamedBundle

import app.analytics.util.ViewUtils

import java.util.ArrayList

/**
 * Adds no members of its own; name and bundle go unchanged to the NamedBundle constructor.
 */
class FbAnalyticsEvent(
    name: String,
    bundle: Bundle
) : NamedBundle(
    name,
    bundle
) {
    companion object {
        /**
         * Every parameter has a default, so callers can use named arguments and pass only the
         * fields they have. The numeric defaults 0 and -1 are still passed on as values rather
         * than left out. Several keys differ from their parameter names: lifeCycle goes under
         * dimension42, and the three analytics fields go under dimension61, dimension63 and
         * dimension62.
         */
        fun addToCart(
            itemId: String? = null,
            itemName: String? = null,
            itemCategory: String? = null,
            itemVariant: String? = null,
            itemBrand: String? = null,
            price: String? = null,
            quantity: Int = 0,
            dimension32: String? = null,
            dimension33: String? = null,
            dimension41: String? = null,
            discount: String? = null,
            dimension52: String? = null,
            dimension145: String? = null,
            lifeCycle: Int = -1,
            dimension92: String? = null,
            dimension106: String? = null,
            dimension144: String? = null,
            dimension96: Int = 0,
            dimension146: String? = null,
            dimension182: Int = -1,
            analytics: Analytics? = null,
            dimension180: String? = null,
            dimension53: String? = null
        ) = FbAnalyticsEvent(
            name = "fb_mobile_add_to_cart",
            bundle = Bundle().apply {
                // dimension177 and dimension13 receive fixed text whatever the arguments are, and
                // dimension178 repeats itemId, which is also sent under item_id.
                ViewUtils.d(this, "dimension177", "Single add to cart")
                ViewUtils.d(this, "dimension178", itemId);
                ViewUtils.d(this, "item_id", itemId);
                ViewUtils.d(this, "item_name", itemName);
                ViewUtils.d(this, "item_category", itemCategory);
                ViewUtils.d(this, "item_variant", itemVariant);
                ViewUtils.d(this, "item_brand", itemBrand);
                ViewUtils.d(this, "price", price);
                ViewUtils.d(this,  "dimension32" , dimension32);
                ViewUtils.d(this, "dimension33", dimension33);
                ViewUtils.d(this, "dimension41", dimension41);
                ViewUtils.d(this, "dimension42", lifeCycle);
                ViewUtils.d(this, "discount", discount);
                ViewUtils.d(this, "dimension52", dimension52);
                ViewUtils.d(this, "dimension92", dimension92);
                ViewUtils.d(this, "dimension106", dimension106);
                ViewUtils.d(this, "dimension144", dimension144);
                ViewUtils.d(this, "dimension145", dimension145);
                // A null analytics object gives null for all three shopping-tool values, because
                // the safe calls stop at analytics; note that the key order is 61, 63, 62 for
                // type, value and detail.
                ViewUtils.d(this, "dimension61", analytics?.shoppingToolType);
                ViewUtils.d(this, "dimension63", analytics?.shoppingToolValue);
                ViewUtils.d(this, "dimension62", analytics?.shoppingToolDetail);
                // Currency is always the literal INR, and price arrives as a String that is passed
                // on without parsing.
                ViewUtils.d(this, "currency", "INR");
                ViewUtils.d(this, "dimension96", dimension96);
                ViewUtils.d(this, "quantity", quantity);
                ViewUtils.d(this, "dimension146", dimension146);
                ViewUtils.d(this, "dimension13", "In Stock");
                ViewUtils.d(this, "dimension182", dimension182);
                // dimension89 receives the same dimension146 argument, so both keys carry one
                // value.
                ViewUtils.d(this, "dimension89", dimension146);
                ViewUtils.d(this, "dimension180", dimension180);
                ViewUtils.d(this, "dimension53", dimension53);
            }
        )

        /**
         * Unlike addToCart, every parameter is required, though most of them accept null.
         * Cart-level values such as transactionId, value and shipping are sent once, while product
         * fields are gathered from the filtered items into lists and sent as their toString text.
         */
        fun purchase(
            carts: ArrayList<CartItem.CartProducts>,
            transactionId: String?,
            value: Double,
            shipping: Int,
            coupon: String?,
            shippingCity: String?,
            billingCity: String?,
            paymentType: String?,
            convenience: String?,
            dimension104: String?,
            dimension150: String?,
            dimension151: String?,
            dimension146: String?,
            dimension180: String?,
            dimension182: Int,
            dimension53: String?
        ) = FbAnalyticsEvent(
            name = "purchase",
            bundle = Bundle().apply {

                // Only cart entries whose viewType equals 2 are reported, and every per-item list
                // below is built from this filtered list; if nothing matches, each of those keys
                // gets the text [].
                val items = carts.filter {
                    it.viewType == 2
                }

                // mapNotNull drops items whose modelCode is null, while map, as used for price,
                // keeps every item. For two items with modelCodes A1 and null and prices 100 and
                // 200, item_id becomes [A1] but price becomes [100, 200], so positions need not
                // line up across keys.
                ViewUtils.d(this, "item_id", items.mapNotNull { item ->
                    item.modelCode
                }.toString())

                ViewUtils.d(this, "item_name", items.mapNotNull { item ->
                    item.itemName
                }.toString())

                ViewUtils.d(this, "item_variant", items.mapNotNull { item ->
                    item.ukSize
                }.toString())

                ViewUtils.d(this, "price", items.map { item ->
                    item.finalPrice
                }.toString())

                ViewUtils.d(this, "item_category", items.mapNotNull { item ->
                    item.productCategory
                }.toString())

                ViewUtils.d(this, "item_brand", items.mapNotNull { item ->
                    item.brand
                }.toString())

                // Each item's lifeCycle is sent under dimension42, the same key addToCart uses for
                // its lifeCycle argument.
                ViewUtils.d(this, "dimension42", items.map { item ->
                    item.lifeCycle
                }.toString())

                // An item with no analytics object is skipped in each of these three lists, so
                // their lengths can be smaller than the item count.
                ViewUtils.d(this, "dimension61", items.mapNotNull { item ->
                    item.analytics?.shoppingToolType
                }.toString())

                ViewUtils.d(this, "dimension63", items.mapNotNull { item ->
                    item.analytics?.shoppingToolValue
                }.toString())

                ViewUtils.d(this, "dimension62", items.mapNotNull { item ->
                    item.analytics?.shoppingToolDetail
                }.toString())

                ViewUtils.d(this, "currency", "INR")

                // Quantities are listed per item as text, not summed; two items with quantities 1
                // and 3 give [1, 3].
                ViewUtils.d(this, "quantity", items.map { item ->
                    item.quantity
                }.toString())
                ViewUtils.d(this, "dimension150", dimension150);
                ViewUtils.d(this, "dimension151", dimension151);
                ViewUtils.d(this, "dimension146", dimension146);

                ViewUtils.d(this, "transaction_id", transactionId);
                ViewUtils.d(this, "affiliation", "Shopsite-App");
                // value is a Double and shipping is an Int, and both are passed through as given,
                // with no rounding or formatting here.
                ViewUtils.d(this, "value", value);
                ViewUtils.d(this, "shipping", shipping);
                ViewUtils.d(this, "currency", "INR");
                ViewUtils.d(this, "coupon", coupon);

                // Bundle keys are case-sensitive, so Shipping_City, Billing_City and Convenience
                // must be matched exactly, capitals included, wherever these values are read.
                ViewUtils.d(this, "Shipping_City", shippingCity);
                ViewUtils.d(this, "Billing_City", billingCity);
                ViewUtils.d(this, "payment_type", paymentType);
                ViewUtils.d(this, "Convenience", convenience);
                ViewUtils.d(this, "dimension104", dimension104);
                ViewUtils.d(this, "dimension89", dimension146);
                ViewUtils.d(this, "dimension180", dimension180);
                ViewUtils.d(this, "dimension53", dimension53);
                ViewUtils.d(this, "dimension182", dimension182);
            }
        )

        /**
         * Reports the same filtered cart items as purchase, but adds lists of stock, slashed
         * price, discount, sticker, item code, rating and review values. It then tags the event
         * with checkout_step 1 and a fixed checkout_option.
         */
        fun initiatedCheckout(
            list: ArrayList<CartItem.CartProducts>?,
            dimension146: String?,
            dimension180: String?,
            dimension53: String?
        ) = FbAnalyticsEvent(
            name = "fb_mobile_initiated_checkout",
            bundle = Bundle().apply {

                // A null list is treated as empty, so each per-item key then holds an empty
                // list string.
                val items = list.orEmpty().filter {
                    it.viewType == 2
                }

                ViewUtils.d(this, "item_id", items.mapNotNull { item ->
                    item.modelCode
                }.toString())

                ViewUtils.d(this, "item_name", items.mapNotNull { item ->
                    item.itemName
                }.toString())

                ViewUtils.d(this, "item_variant", items.mapNotNull { item ->
                    item.ukSize
                }.toString())

                ViewUtils.d(this, "price", items.map { item ->
                    item.finalPrice
                }.toString())

                // Items for which getStockPicture or getSizeAndStock returns null are dropped, so
                // these lists can be shorter than item_id.
                ViewUtils.d(this, "dimension32", items.mapNotNull { item ->
                    item.getStockPicture()
                }.toString())

                ViewUtils.d(this, "dimension33", items.mapNotNull { item ->
                    item.getSizeAndStock()
                }.toString())

                // slashedPrice, discountPercentage and averageRating use map, so every item adds
                // an entry, keeping these lists as long as the filtered item list.
                ViewUtils.d(this, "dimension41", items.map { item ->
                    item.slashedPrice
                }.toString())

                ViewUtils.d(this, "discount", items.map { item ->
                    item.discountPercentage
                }.toString())

                ViewUtils.d(this, "dimension52", items.mapNotNull { item ->
                    item.stickerName
                }.toString())

                ViewUtils.d(this, "dimension106", items.mapNotNull { item ->
                    item.itemCode
                }.toString())

                ViewUtils.d(this, "dimension145", items.map { item ->
                    item.averageRating
                }.toString())

                ViewUtils.d(this, "item_category", items.mapNotNull { item ->
                    item.productCategory
                }.toString())

                ViewUtils.d(this, "item_brand", items.mapNotNull { item ->
                    item.brand
                }.toString())

                ViewUtils.d(this, "dimension42", items.map { item ->
                    item.lifeCycle
                }.toString())

                ViewUtils.d(this, "dimension61", items.mapNotNull { item ->
                    item.analytics?.shoppingToolType
                }.toString())

                ViewUtils.d(this, "dimension63", items.mapNotNull { item ->
                    item.analytics?.shoppingToolValue
                }.toString())

                ViewUtils.d(this, "dimension62", items.mapNotNull { item ->
                    item.analytics?.shoppingToolDetail
                }.toString())

                ViewUtils.d(this, "currency", "INR")

                // Each item's reviewCount goes under dimension96, the key that addToCart fills
                // from its single dimension96 Int.
                ViewUtils.d(this, "dimension96", items.map { item ->
                    item.reviewCount
                }.toString())

                ViewUtils.d(this, "quantity", items.map { item ->
                    item.quantity
                }.toString())
                ViewUtils.d(this, "dimension146", dimension146);
                ViewUtils.d(this, "dimension89", dimension146);
                ViewUtils.d(this, "dimension180", dimension180);
                ViewUtils.d(this, "dimension53", dimension53);
                // checkout_step is passed as the Int 1 rather than as text, unlike the list
                // strings above.
                ViewUtils.d(this, "checkout_step", 1);
                ViewUtils.d(this, "checkout_option", "cart viewed");
            }
        )

        /**
         * Fills its two-key bundle with Bundle.putString directly instead of ViewUtils.d, so a
         * null productName or itemId is stored as a null String under its key.
         */
        fun contentView(
            productName: String?,
            itemId: String?
        ): FbAnalyticsEvent {
            return FbAnalyticsEvent(
                name = "fb_mobile_content_view",
                bundle = Bundle().apply {
                    putString("productName", productName);
                    putString("item_id", itemId);
                }
            )
        }
    }
}
