/*
 * Builds named analytics events for account, search, cart, wishlist, checkout and order actions,
 * each as an event name plus a map of properties. Every factory in the companion object creates
 * its own fresh map, fills it, and hands both to the AnalyticsEvent constructor, which passes them
 * on to NamedPayload. Product-level data goes into one or more nested "product details" maps, and
 * event-level keys sit beside them. No state is shared between calls, so the factories can be
 * called in any order and each result is independent.
 */
package analytics2

import analytics.NamedPayload
import app.analytics.util.ViewUtils
import com.zalrador.evacustomer.common.data.dto.cart.Analytics
import com.zalrador.evacustomer.common.data.dto.cart.CartItem
import com.zalrador.evacustomer.common.data.dto.product.PdVm
import com.zalrador.evacustomer.common.data.dto.wcms.HomePageResponse

/**
 * The map is optional, so events with no properties, such as accountProcessEntered, pass only a
 * name and leave the map argument at its default of null.
 */
class AnalyticsEvent(name: String, map: HashMap<String, Any?>? = null) : NamedPayload(name, map) {

    /**
     * Because the companion is named, callers can write AnalyticsEvent.cartViewed(...) directly or
     * qualify it as AnalyticsEvent.EventFactory.cartViewed(...).
     */
    companion object EventFactory {

        /**
         * The trigger string is forwarded unchanged under the "login trigger" key, the same key
         * loginCompleted uses, so both events can be grouped by what started the login.
         */
        fun accountRegistration(loginTrigger: String?): AnalyticsEvent {
            val map = hashMapOf<String, Any?>()
            ViewUtils.put(map, "login trigger", loginTrigger)

            return AnalyticsEvent("Account Registration Completed", map)
        }

        fun accountProcessEntered(): AnalyticsEvent {
            return AnalyticsEvent("Account Process Entered")
        }

        /**
         * Builds one product-details map per cart line, then adds the item count and the
         * caller-supplied cart value at the top level.
         */
        fun cartViewed(
            list: ArrayList<CartItem.CartProducts>?,
            cartValue: Int?
        ): AnalyticsEvent {
            val products = arrayListOf<Any?>()

            // A null list skips the loop, leaving "product details" as an empty list rather than
            // null.
            list?.forEach {
                val productDetails = hashMapOf<String, Any?>()

                ViewUtils.put(productDetails, "product id", it.modelCode)
                ViewUtils.put(productDetails, "name", it.itemName)
                ViewUtils.put(productDetails, "sku code", it.itemCode)
                ViewUtils.put(productDetails, "list price", it.slashedPrice)
                ViewUtils.put(productDetails, "display price", it.finalPrice)
                ViewUtils.put(productDetails, "brand", it.brand)
                ViewUtils.put(productDetails, "quantity", it.quantity)
                ViewUtils.put(productDetails, "size", it.ukSize)
                ViewUtils.put(productDetails, "sport", it.analytics?.sort)
                ViewUtils.put(productDetails, "category level 1", it.productCategory)
                ViewUtils.put(productDetails, "seller name", it.sellerDetail?.sellerName)
                // The product-type label comes only from the isDecathlon flag: true gives the
                // first label, anything else the marketplace label.
                ViewUtils.put(productDetails, "product type", if (it.isDecathlon) "Decathlon" else "Marketplace")

                // The availability label is chosen from the stock flag, so each line reports
                // either "In Stock" or "Out of Stock" as text, not as a boolean.
                when(it.isStockAvailable) {
                    true -> ViewUtils.put(productDetails, "availability", "In Stock")
                    false -> ViewUtils.put(productDetails, "availability", "Out of Stock")
                }

                products.add(productDetails)
            }

            val map = hashMapOf<String, Any?>()
            map["product details"] = products
            // The count is the number of cart lines, not the sum of their quantities: two lines
            // with quantity 3 each give 2. It is null when list is null.
            ViewUtils.putInteger(map, "number cart items", list?.size)
            ViewUtils.putInteger(map, "value cart items", cartValue)

            return AnalyticsEvent("Cart Viewed", map)
        }

        /**
         * Uses the same per-line keys as cartViewed plus a computed discount, and sends no cart
         * totals.
         */
        fun checkoutCommenced(data: ArrayList<CartItem.CartProducts>?): AnalyticsEvent {
            val list = arrayListOf<Any?>()

            data?.forEach {
                val productDetails = hashMapOf<String, Any?>()
                // Each price is converted with toInt before subtracting. A list price of 999 and a
                // display price of 799 give 200, which is stored below as the string "200".
                val discount = it.slashedPrice.toInt() - it.finalPrice.toInt()

                ViewUtils.put(productDetails, "product id", it.modelCode)
                ViewUtils.put(productDetails, "name", it.itemName)
                ViewUtils.put(productDetails, "sku code", it.itemCode)
                ViewUtils.put(productDetails, "list price", it.slashedPrice)
                ViewUtils.put(productDetails, "display price", it.finalPrice)
                ViewUtils.put(productDetails, "discount", discount.toString())
                ViewUtils.put(productDetails, "brand", it.brand)
                ViewUtils.put(productDetails, "quantity", it.quantity)
                ViewUtils.put(productDetails, "size", it.ukSize)
                ViewUtils.put(productDetails, "sport", it.analytics?.sort)
                ViewUtils.put(productDetails, "category level 1", it.productCategory)
                ViewUtils.put(productDetails, "seller name", it.sellerDetail?.sellerName)
                ViewUtils.put(productDetails, "product type", if (it.isDecathlon) "Decathlon" else "Marketplace")

                when (it.isStockAvailable) {
                    true -> ViewUtils.put(productDetails, "availability", "In Stock")
                    false -> ViewUtils.put(productDetails, "availability", "Out of Stock")
                }

                list.add(productDetails)
            }

            val map = hashMapOf<String, Any?>()
            map["product details"] = list

            return AnalyticsEvent("Checkout Commenced", map)
        }

        /**
         * The validity flag is sent in both cases. The error message is added only when isValid is
         * false, and it defaults to null when the caller does not supply one.
         */
        fun couponApplied(
            couponText: String?,
            isValid: Boolean,
            errorMessage: String? = null,
        ): AnalyticsEvent {
            val map = hashMapOf<String, Any?>()
            ViewUtils.put(map, "coupon text", couponText)

            when (isValid) {
                true -> ViewUtils.put(map, "is coupon valid", isValid)
                false -> {
                    ViewUtils.put(map, "is coupon valid", isValid)
                    ViewUtils.put(map, "error message", errorMessage)
                }
            }

            return AnalyticsEvent("Coupon Code Applied", map)
        }

        fun loginCompleted(loginTrigger: String?): AnalyticsEvent {
            val map = hashMapOf<String, Any?>()
            ViewUtils.put(map, "login trigger", loginTrigger)

            return AnalyticsEvent("Login Completed", map)
        }

        /**
         * Unlike the other cart events, carts is non-null here, so the caller must always pass a
         * list, even an empty one. The monetary values are reported as given and are not computed
         * from the cart lines.
         */
        fun orderCompleted(
            carts: ArrayList<CartItem.CartProducts>,
            transactionId: String? = null,
            cartType: String? = null,
            deliveryMethod: String? = null,
            revenue: Double,
            productsValue: Double,
            shippingValue: Int,
            discountValue: Double,
            promoCode: String? = null
        ): AnalyticsEvent {
            val list = arrayListOf<Any?>()

            carts.forEach {
                val productDetails = hashMapOf<String, Any?>()

                ViewUtils.put(productDetails, "product id", it.modelCode)
                ViewUtils.put(productDetails, "name", it.itemName)
                ViewUtils.put(productDetails, "sku code", it.itemCode)
                ViewUtils.put(productDetails, "list price", it.slashedPrice)
                ViewUtils.put(productDetails, "display price", it.finalPrice)
                ViewUtils.put(productDetails, "brand", it.brand)
                ViewUtils.put(productDetails, "quantity", it.quantity)
                ViewUtils.put(productDetails, "size", it.ukSize)
                ViewUtils.put(productDetails, "sport", it.analytics?.sort)
                ViewUtils.put(productDetails, "category level 1", it.productCategory)
                ViewUtils.put(productDetails, "seller name", it.sellerDetail?.sellerName)
                ViewUtils.put(productDetails, "product type", if (it.isDecathlon) "Decathlon" else "Marketplace")

                when (it.isStockAvailable) {
                    true -> ViewUtils.put(productDetails, "availability", "In Stock")
                    false -> ViewUtils.put(productDetails, "availability", "Out of Stock")
                }

                list.add(productDetails)
            }

            val map = hashMapOf<String, Any?>()
            map["product details"] = list

            // These event-level keys are assigned directly rather than through ViewUtils.put, so
            // each key is always present even when its value is null.
            map["transaction id"] = transactionId
            // Counts cart lines, not units. One line with quantity 4 gives 1.
            map["transaction product count"] = carts.size
            map["cart type"] = cartType
            map["delivery method"] = deliveryMethod
            map["delivery country"] = "India"

            // The discount flag depends only on a non-empty promo code. For example, null or ""
            // gives false and leaves out "promo code text", while "SAVE10" gives true plus the
            // text. A non-zero discountValue alone does not set the flag.
            if (!promoCode.isNullOrEmpty()) {
                map["discount flag"] = true
                map["promo code text"] = promoCode
            } else
                map["discount flag"] = false

            // The same revenue value is reported under two keys, "revenue" and "transaction value
            // local".
            map["revenue"] = revenue
            map["transaction value local"] = revenue
            map["products value local"] = productsValue
            map["shipping value local"] = shippingValue
            map["discount value local"] = discountValue

            return AnalyticsEvent("Order Completed", map)
        }

        fun paymentErrorTriggered(errorName: String?): AnalyticsEvent {
            val map = hashMapOf<String, Any?>()
            // This key uses an underscore, unlike the space-separated keys elsewhere, so any
            // consumer must match it exactly.
            ViewUtils.put(map, "error_name", errorName)

            return AnalyticsEvent("Payment Error Triggered", map)
        }

        /**
         * All arguments are optional. With vm null, every product field resolves to null through
         * the safe calls, and the product-type label falls to the marketplace label because null
         * == true is false.
         */
        fun productAddedToCart(
            addLocation: String? = null,
            vm: PdVm? = null,
            size: String? = null
        ): AnalyticsEvent {
            val productDetails = hashMapOf<String, Any?>()

            ViewUtils.put(productDetails, "product id", vm?.basicDetails?.modelId)
            ViewUtils.put(productDetails, "name", vm?.basicDetails?.productName)
            ViewUtils.put(productDetails, "list price", vm?.basicDetails?.slashedPrice)
            ViewUtils.put(productDetails, "display price", vm?.basicDetails?.price)
            ViewUtils.put(productDetails, "brand", vm?.brand)
            ViewUtils.put(productDetails, "category level 1", vm?.categoryName)
            ViewUtils.put(productDetails, "seller name", vm?.basicDetails?.sellerDetail?.sellerName)
            ViewUtils.put(productDetails, "product type", if (vm?.basicDetails?.isDecathlonProduct == true) "Decathlon" else "Marketplace")
            // The quantity is fixed at 1 because this event describes a single add action,
            // whatever the cart later holds.
            ViewUtils.put(productDetails, "quantity", 1)
            ViewUtils.put(productDetails, "sku code", vm?.basicDetails?.skuModelId)
            ViewUtils.put(productDetails, "size", size)
            ViewUtils.put(productDetails, "sport", vm?.sportItemFloorName)
            // Availability here comes from stockPicture on the view model, not from a boolean flag
            // as in the cart-based events.
            ViewUtils.put(productDetails, "availability", vm?.stockPicture)

            val map = hashMapOf<String, Any?>()
            // The details are nested as a single map, not a list, so this event has a different
            // shape from productListAddedToCart, which sends a list under the same event name.
            ViewUtils.put(map, "product details", productDetails)
            ViewUtils.put(map, "add location", addLocation)

            return AnalyticsEvent("Product Added To Cart", map)
        }

        /**
         * The products added together from the combo sheet, each with the product keys
         * productAddedToCart sends, and the total of their prices.
         */
        fun multiAddToCart(list: ArrayList<PdVm>?, cartValue: Double): AnalyticsEvent {
            val products = arrayListOf<Any?>()

            // Size, sport and availability are not set for these entries, unlike
            // productAddedToCart. A null list yields an empty "product details" list.
            list?.forEach { vm ->
                val productDetails = hashMapOf<String, Any?>()

                ViewUtils.put(productDetails, "product id", vm.basicDetails?.modelId)
                ViewUtils.put(productDetails, "name", vm.basicDetails?.productName)
                ViewUtils.put(productDetails, "list price", vm.basicDetails?.slashedPrice)
                ViewUtils.put(productDetails, "display price", vm.basicDetails?.price)
                ViewUtils.put(productDetails, "brand", vm.brand)
                ViewUtils.put(productDetails, "category level 1", vm.categoryName)
                ViewUtils.put(productDetails, "seller name", vm.basicDetails?.sellerDetail?.sellerName)
                ViewUtils.put(productDetails, "product type", if (vm.basicDetails?.isDecathlonProduct == true) "Decathlon" else "Marketplace")
                ViewUtils.put(productDetails, "quantity", 1)
                ViewUtils.put(productDetails, "sku code", vm.basicDetails?.skuModelId)

                products.add(productDetails)
            }

            val map = hashMapOf<String, Any?>()
            map["product details"] = products
            // cartValue is taken as passed and is not derived from the prices in the loop.
            ViewUtils.put(map, "value cart items", cartValue)

            // The event name is plural, which separates combo-sheet adds from the singular
            // "Product Added To Cart" events.
            return AnalyticsEvent("Products Added To Cart", map)
        }

        /**
         * Builds the add-to-cart event from a home-page model card, which carries fewer fields
         * than PdVm, so category, seller, SKU, sport and availability are not sent.
         */
        fun productCardAddedToCart(
            productViewModel: HomePageResponse.ModelCard,
            size: String?
        ): AnalyticsEvent {
            val productDetails = hashMapOf<String, Any?>()

            ViewUtils.put(productDetails, "product id", productViewModel.modelcode)
            ViewUtils.put(productDetails, "name", productViewModel.productName)
            ViewUtils.put(productDetails, "list price", productViewModel.originalPrice)
            // The display price is taken from priceLabel, the card's label field, rather than from
            // a numeric price field.
            ViewUtils.put(productDetails, "display price", productViewModel.priceLabel)
            ViewUtils.put(productDetails, "brand", productViewModel.brand)
            // The product-type label here is chosen from the card's isEnabled flag.
            ViewUtils.put(productDetails, "product type", if (productViewModel.isEnabled) "Decathlon" else "Marketplace")
            ViewUtils.put(productDetails, "quantity", 1)
            ViewUtils.put(productDetails, "size", size)

            val map = hashMapOf<String, Any?>()
            ViewUtils.put(map, "product details", productDetails)

            return AnalyticsEvent("Product Added To Cart", map)
        }

        /**
         * Sends one product-details entry per view model in list order under the singular
         * add-to-cart event name.
         */
        fun productListAddedToCart(
            productViewModel: ArrayList<PdVm>,
            addLocation: String? = null
        ): AnalyticsEvent {
            val products = ArrayList<Any?>()

            // The index-based loop visits every element once. An empty list produces an empty
            // "product details" list but still returns an event.
            for (i in 0 until productViewModel.size) {
                val productDetails = hashMapOf<String, Any?>()

                ViewUtils.put(productDetails, "product id", productViewModel[i].basicDetails?.modelId)
                ViewUtils.put(productDetails, "name", productViewModel[i].basicDetails?.productName)
                ViewUtils.put(productDetails, "list price", productViewModel[i].basicDetails?.slashedPrice)
                ViewUtils.put(productDetails, "display price", productViewModel[i].basicDetails?.price)
                ViewUtils.put(productDetails, "brand", productViewModel[i].brand)
                ViewUtils.put(productDetails, "category level 1", productViewModel[i].categoryName)
                ViewUtils.put(productDetails, "seller name", productViewModel[i].basicDetails?.sellerDetail?.sellerName)
                ViewUtils.put(productDetails, "product type", if (productViewModel[i].basicDetails?.isDecathlonProduct == true) "Decathlon" else "Marketplace")
                // Each entry reports a quantity of 1, as in the single-product variant.
                ViewUtils.put(productDetails, "quantity", 1)
                ViewUtils.put(productDetails, "sku code", productViewModel[i].basicDetails?.skuModelId)
                ViewUtils.put(productDetails, "sport", productViewModel[i].sportItemFloorName)
                // An empty or null articles list yields null instead of a size.
                ViewUtils.put(productDetails, "size", productViewModel[i].articles?.firstOrNull()?.itemLabelIndian)
                ViewUtils.put(productDetails, "availability", productViewModel[i].stockPicture)

                products.add(productDetails)
            }

            val map = hashMapOf<String, Any?>()
            // Assigned directly, so the key is present even when the list is empty.
            map["product details"] = products

            return AnalyticsEvent("Product Added To Cart", map)
        }

        /**
         * When analytics is null, the let block is skipped and the event still goes out with an
         * empty product-details map.
         */
        fun productSavedToWishlist(analytics: Analytics?): AnalyticsEvent {
            var productDetails = hashMapOf<String, Any?>()

            analytics?.let {
                ViewUtils.put(productDetails, "product id", it.itemID)
                ViewUtils.put(productDetails, "name", it.productName)
                ViewUtils.put(productDetails, "list price", it.slashedPrice)
                ViewUtils.put(productDetails, "display price", it.price)
                ViewUtils.put(productDetails, "brand", it.itemBrandName)
                ViewUtils.put(productDetails, "category level 1", it.categoryName)
                // The seller value is the sellerDetail property itself, not a nested sellerName as
                // in the cart and PdVm-based events.
                ViewUtils.put(productDetails, "seller name", it.sellerDetail)
                // isDecathlon is compared with true, so both false and null select the marketplace
                // label.
                ViewUtils.put(productDetails, "product type", if (it.isDecathlon == true) "Decathlon" else "Marketplace")
                ViewUtils.put(productDetails, "quantity", 1)
                ViewUtils.put(productDetails, "size", it.size)
            }

            val map = hashMapOf<String, Any?>()
            map["product details"] = productDetails

            return AnalyticsEvent("Product Saved To Wishlist", map)
        }

        /**
         * Fills the same product keys as productSavedToWishlist, then adds list context taken from
         * the same Analytics object.
         */
        fun productSelected(analytics: Analytics?): AnalyticsEvent {
            var productDetails = hashMapOf<String, Any?>()

            analytics?.let {
                ViewUtils.put(productDetails, "product id", it.itemID)
                ViewUtils.put(productDetails, "name", it.productName)
                ViewUtils.put(productDetails, "list price", it.slashedPrice)
                ViewUtils.put(productDetails, "display price", it.price)
                ViewUtils.put(productDetails, "brand", it.itemBrandName)
                ViewUtils.put(productDetails, "category level 1", it.categoryName)
                ViewUtils.put(productDetails, "seller name", it.sellerDetail)
                ViewUtils.put(productDetails, "product type", if (it.isDecathlon == true) "Decathlon" else "Marketplace")
                ViewUtils.put(productDetails, "quantity", 1)
                ViewUtils.put(productDetails, "size", it.size)
            }

            val map = hashMapOf<String, Any?>()
            map["product details"] = productDetails

            // These three keys use safe calls and direct assignment, so with analytics null they
            // are all present with null values.
            map["product list type"] = analytics?.screenName
            map["product list name"] = analytics?.floorHeading
            // The position is copied from index as stored. This code does not shift it between
            // zero-based and one-based counting.
            map["product position"] = analytics?.index

            return AnalyticsEvent("Product Selected", map)
        }

        /**
         * The size comes from the argument, not from the view model, so the caller decides which
         * selected size is reported.
         */
        fun productSizeSelected(vm: PdVm?, size: String?): AnalyticsEvent {
            val productDetails = hashMapOf<String, Any?>()

            ViewUtils.put(productDetails, "product id", vm?.basicDetails?.modelId)
            ViewUtils.put(productDetails, "name", vm?.basicDetails?.productName)
            ViewUtils.put(productDetails, "list price", vm?.basicDetails?.slashedPrice)
            ViewUtils.put(productDetails, "display price", vm?.basicDetails?.price)
            ViewUtils.put(productDetails, "brand", vm?.brand)
            ViewUtils.put(productDetails, "category level 1", vm?.categoryName)
            ViewUtils.put(productDetails, "seller name", vm?.basicDetails?.sellerDetail?.sellerName)
            ViewUtils.put(productDetails, "product type", if (vm?.basicDetails?.isDecathlonProduct == true) "Decathlon" else "Marketplace")
            ViewUtils.put(productDetails, "quantity", 1)
            ViewUtils.put(productDetails, "size", size)

            val map = hashMapOf<String, Any?>()
            map["product details"] = productDetails

            return AnalyticsEvent("Product Size Selected", map)
        }

        /**
         * Sends the core product fields only, with no size, SKU, sport or availability, and a
         * fixed quantity of 1. A null vm yields null fields and the marketplace label.
         */
        fun productViewed(vm: PdVm?): AnalyticsEvent {
            val productDetails = hashMapOf<String, Any?>()

            ViewUtils.put(productDetails, "product id", vm?.basicDetails?.modelId)
            ViewUtils.put(productDetails, "name", vm?.basicDetails?.productName)
            ViewUtils.put(productDetails, "list price", vm?.basicDetails?.slashedPrice)
            ViewUtils.put(productDetails, "display price", vm?.basicDetails?.price)
            ViewUtils.put(productDetails, "brand", vm?.brand)
            ViewUtils.put(productDetails, "category level 1", vm?.categoryName)
            ViewUtils.put(productDetails, "seller name", vm?.basicDetails?.sellerDetail?.sellerName)
            ViewUtils.put(productDetails, "product type", if (vm?.basicDetails?.isDecathlonProduct == true) "Decathlon" else "Marketplace")
            ViewUtils.put(productDetails, "quantity", 1)

            val map = hashMapOf<String, Any?>()
            map["product details"] = productDetails

            return AnalyticsEvent("Product Viewed", map)
        }

        /**
         * The search term is forwarded as given, with no trimming or length limit applied here.
         */
        fun searchCompleted(searchTerm: String?): AnalyticsEvent {
            val map = hashMapOf<String, Any?>()
            ViewUtils.put(map, "search term", searchTerm)

            return AnalyticsEvent("Search Completed", map)
        }

        /**
         * All three values are optional and forwarded unchanged. The seller count is passed
         * through ViewUtils.put here, not putInteger as the cart counts in cartViewed are.
         */
        fun shippingMethodSelected(
            shippingMethod: String?,
            cartType: String?,
            numberOfSellers: Int?
        ): AnalyticsEvent {
            val map = hashMapOf<String, Any?>()
            ViewUtils.put(map, "shipping method", shippingMethod)
            ViewUtils.put(map, "number of sellers", numberOfSellers)
            ViewUtils.put(map, "cart type", cartType)

            return AnalyticsEvent("Shipping Method Selected", map)
        }
    }

}
