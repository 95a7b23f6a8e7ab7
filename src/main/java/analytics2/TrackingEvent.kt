/*
 * Builds named analytics events, each one a name plus a map from attribute key to value, which it
 * hands to the analytics.TrackingEvent base constructor. Each public method of the EventFactory
 * companion takes screen or model data, fills a new HashMap and returns a new event. No state is
 * kept between calls, so the methods can be called in any order. Most optional strings are written
 * only when non-null and non-blank, so a missing key means the value was not supplied; some
 * numbers and flags are written every time. Product lists become numbered keys such as "Product
 * Name 1", or nested maps under "Items" for the Charged event. The private helpers
 * putProductEntries and floorEvent hold the key layouts that the wishlist, cart and floor events
 * share.
 */
package analytics2

import analytics.PageNameMapper
import com.zalrador.evacustomer.common.data.dto.BilledItem
import com.zalrador.evacustomer.common.data.dto.CommonAddressViewModel
import com.zalrador.evacustomer.common.data.dto.FacetName
import com.zalrador.evacustomer.common.data.dto.FacetValue
import com.zalrador.evacustomer.common.data.dto.cart.CartItem
import com.zalrador.evacustomer.common.data.dto.product.PdVm
import com.zalrador.evacustomer.wishlist.request.ModelInfoList

/**
 * The subclass adds no behaviour of its own: it passes the name and map straight to
 * analytics.TrackingEvent. Its role is to give callers the factory below under this package's type
 * name.
 */
class TrackingEvent(name: String, eventMap: HashMap<String, Any?>?) : analytics.TrackingEvent(name, eventMap) {
    /**
     * The companion is named, so callers can write TrackingEvent.EventFactory.x(...) or
     * TrackingEvent.x(...). Every builder here creates its own map, so two events never share
     * mutable state.
     */
    companion object EventFactory {

        /** The factory itself, as most callers reach it. */
        val factory: EventFactory get() = this

        // Adds the product fields that are set, each key suffixed with numberAppendix
        private fun HashMap<String, Any?>.putProductEntries(
            productCode: String? = null,
            productName: String? = null,
            productFinalPrice: Double? = null,
            productQuantity: Int? = null,
            convenience: String? = null,
            size: String? = null,
            brandName: String? = null,
            categoryName: String? = null,
            stock: String? = "",
            numberAppendix: String = ""
        ) {
            // Blank strings are skipped, as in the builders, so "" and null both leave the key
            // out. Each key gets numberAppendix added. With numberAppendix " 2", the product code
            // is stored under "Product ID 2".
            productCode?.let { if (it.isNotBlank()) put("Product ID$numberAppendix", it) }
            productName?.let { if (it.isNotBlank()) put("Product Name$numberAppendix", it) }
            size?.let { if (it.isNotBlank()) put("Size$numberAppendix", it) }
            convenience?.let { if (it.isNotBlank()) put("Convenience$numberAppendix", it) }
            // Price and quantity have no blank check. They are written whenever they are non-null,
            // so 0.0 and 0 are recorded.
            productFinalPrice?.let { put("Price$numberAppendix", it) }
            productQuantity?.let { put("Quantity$numberAppendix", it) }
            brandName?.let { if (it.isNotBlank()) put("Brand Name$numberAppendix", it) }
            categoryName?.let { if (it.isNotBlank()) put("Category Name$numberAppendix", it) }
            // Stock is written even when blank. With the default "", the key is present with an
            // empty value unless the caller passes null. removeFromWishlist and addedToCart
            // default stock to null, so they omit the key; addedToWishlist defaults it to "", so
            // it includes the key.
            stock?.let { put("Stock$numberAppendix", it) }
        }

        /**
         * Shared builder for the floor/selection events of wishlistPage, homepage and solvovanPage.
         * The indices are always written, defaulting to 0, so a missing index is indistinguishable
         * from the first position.
         */
        private fun floorEvent(
            floorType: String? = null,
            floorName: String? = null,
            redirectionType: String? = null,
            productCode: String? = null,
            productName: String? = null,
            selectionCardName: String? = null,
            selectionIndex: Int = 0,
            floorIndex: Int = 0,
            pageName: String? = null,
            eventName: String = "Solvovan Page"
        ): TrackingEvent {
            val eventMap = HashMap<String, Any?>()
            // The three floor builders share the rule that blank strings are dropped, the same as
            // null.
            floorType?.let { if (it.isNotBlank()) eventMap["Floor type"] = it }
            floorName?.let { if (it.isNotBlank()) eventMap["Floor Name"] = it }
            // The value stored is the one PageNameMapper.mapLinkType returns for redirectionType,
            // not the raw argument.
            redirectionType?.let { if (it.isNotBlank()) eventMap["Redirection Type"] = PageNameMapper.mapLinkType(it) }
            productCode?.let { if (it.isNotBlank()) eventMap["Product ID"] = it }
            productName?.let { if (it.isNotBlank()) eventMap["Product Name"] = it }
            selectionCardName?.let { if (it.isNotBlank()) eventMap["Selection Card name"] = it }
            // Page Name is only recorded when the event name is "Solvovan Page". Because wishlistPage
            // and homepage keep the default event name, they also emit "Solvovan Page" and carry
            // "Wishlist" or "Homepage" as the Page Name; changing the default event name would
            // drop that key for them.
            if (eventName == "Solvovan Page") {
                pageName?.let { if (it.isNotBlank()) eventMap["Page Name"] = it }
            }
            eventMap["Selection index"] = selectionIndex
            eventMap["Floor index"] = floorIndex

            // The event is named by eventName, and the map is passed as built.
            return TrackingEvent(eventName, eventMap)
        }

        /**
         * All four inputs are optional. When none is usable the event is still created with an
         * empty map. The tab description is stored under "Product Details".
         */
        fun productInformation(
            productId: String? = null,
            productName: String? = null,
            categoryName: String? = null,
            pdpTabDescription: String? = null
        ): TrackingEvent {
            val eventMap = HashMap<String, Any?>().apply {
                productId?.let { if (it.isNotBlank()) this["Product ID"] = it }
                productName?.let { if (it.isNotBlank()) this["Product Name"] = it }
                categoryName?.let { if (it.isNotBlank()) this["Category Name"] = it }
                pdpTabDescription?.let { if (it.isNotBlank()) this["Product Details"] = it }
            }

            return TrackingEvent("Product Information", eventMap)
        }

        /**
         * Only the product identity is recorded. Both keys are optional and are dropped when
         * blank.
         */
        fun productShared(
            productId: String? = null,
            productName: String? = null
        ) : TrackingEvent {
            val eventMap = HashMap<String, Any?>().apply {
                productId?.let { if (it.isNotBlank()) this["Product ID"] = it }
                productName?.let { if (it.isNotBlank()) this["Product Name"] = it }
            }

            return TrackingEvent("Product Shared", eventMap)
        }

        /**
         * Produces one set of numbered keys for each returned item, plus unnumbered order-level
         * keys. A null list gives only the order-level keys.
         */
        fun productReturned(
            selectedProductList: ArrayList<BilledItem>?,
            orderId: String? = null,
            returnId: String? = null,
            returnMode: String? = null,
            dropSiteId: String? = null
        ) : TrackingEvent {
            val eventMap = HashMap<String, Any?>()

            // Keys use a 1-based position. Two items give "Product Name 1" and "Product Name 2",
            // following the order of the list.
            selectedProductList?.forEachIndexed() { index, item ->
                val indexValue = index + 1
                // A null title or size becomes "". Every item therefore gets all four keys, unlike
                // the blank-skipping fields elsewhere. Quantity and reason are stored as they are.
                eventMap["Product Name $indexValue"] = item.title ?: ""
                eventMap["Size Name $indexValue"] = item.size ?: ""
                eventMap["Return Quantity $indexValue"] = item.quantityToReturn
                eventMap["Return Reason $indexValue"] = item.returnReason
            }

            // The order-level keys are written after the loop and carry no number, so they cannot
            // collide with the per-item keys.
            orderId?.let {  if (it.isNotBlank()) eventMap["Order ID"] = it }
            returnId?.let {  if (it.isNotBlank()) eventMap["Returned ID"] = it }
            returnMode?.let {  if (it.isNotBlank()) eventMap["Return Mode"] = it }
            dropSiteId?.let {  if (it.isNotBlank()) eventMap["Drop Store ID"] = it }

            return TrackingEvent("Product Returned", eventMap)
        }

        /**
         * Same layout as addedToCart, under a different event name. Store ID is always present,
         * and stock defaults to null, so no Stock key is written unless a value is passed.
         */
        fun removeFromWishlist(
            productCode: String? = null,
            productName: String? = null,
            productFinalPrice: Double? = null,
            productQuantity: Int? = null,
            convenience: String? = null,
            storeId: Long,
            size: String? = null,
            brandName: String? = null,
            categoryName: String? = null,
            stock: String? = null
        ) : TrackingEvent {
            val eventMap = HashMap<String, Any?>()
            // Store ID is a non-null Long, so it is written unconditionally before the optional
            // product fields.
            eventMap["Store ID"] = storeId

            eventMap.putProductEntries(
                productCode = productCode,
                productName = productName,
                productFinalPrice = productFinalPrice,
                productQuantity = productQuantity,
                convenience = convenience,
                size = size,
                brandName = brandName,
                categoryName = categoryName,
                stock = stock
            )
            return TrackingEvent("Remove From Wishlist", eventMap)
        }

        /**
         * Mode is the only attribute. A blank or null mode gives an event with an empty map.
         */
        fun resendOtp(
            mode: String? = null
        ) : TrackingEvent {
            val eventMap = HashMap<String, Any?>().apply {
                mode?.let { if (it.isNotBlank()) this["Mode"] = it }
            }

            return TrackingEvent("Resend OTP", eventMap)
        }

        /**
         * Ratings and Recommend are always written because their parameters are not nullable. The
         * optional strings follow the blank-skip rule.
         */
        fun reviewPosted(
            productCode: String? = null,
            productName: String? = null,
            categoryName: String? = null,
            ratings: Int,
            usedSince: String? = null,
            recommend: Boolean
        ) : TrackingEvent {
            val eventMap = HashMap<String, Any?>().apply {
                productCode?.let { if (it.isNotBlank()) this["Product ID"] = it }
                productName?.let { if (it.isNotBlank()) this["Product Name"] = it }
                categoryName?.let { if (it.isNotBlank()) this["Category Name"] = it }
                usedSince?.let { if (it.isNotBlank()) this["Used Since"] = it }
                this["Ratings"] = ratings
                // The Boolean is turned into the text "Yes" or "No", the same convention
                // addressSelected uses.
                if (recommend) this["Recommend"] = "Yes" else this["Recommend"] = "No"
            }

            return TrackingEvent("Review Posted", eventMap)
        }

        /**
         * Scan Type is written even when scanType is null, so the key is always present, possibly
         * with a null value.
         */
        fun productScanned(
            scanType: String? = null
        ) : TrackingEvent {
            val eventMap = HashMap<String, Any?>().apply {
                this["Scan Type"] = scanType
            }

            return TrackingEvent("Product Scanned", eventMap)
        }

        /**
         * Each of the five fields is optional. Only the non-blank ones reach the map, so a plain
         * keyword search carries just "Keyword".
         */
        fun searched(
            keywordSearched: String? = null,
            productId: String? = null,
            productName: String? = null,
            searchEntryMode: String? = null,
            collectionClicked: String? = null
        ) : TrackingEvent {
            val eventMap = HashMap<String, Any?>().apply {
                keywordSearched?.let { if (it.isNotBlank()) this["Keyword"] = it }
                productId?.let { if (it.isNotBlank()) this["Product ID"] = it }
                productName?.let { if (it.isNotBlank()) this["Product Name"] = it }
                searchEntryMode?.let { if (it.isNotBlank()) this["Search entry mode"] = it }
                collectionClicked?.let { if (it.isNotBlank()) this["Collection clicked"] = it }
            }

            return TrackingEvent("Searched", eventMap)
        }

        /**
         * Records the chosen shipping mode. Which pick-up key is written depends on an exact,
         * case-sensitive match of shippingMode against three fixed strings.
         */
        fun shippingMode(
            shippingMode: String? = null,
            leadTime: String? = null,
            pickUpPoint: String? = null,
            deliveryCharges: Int,
            leadHours: Int
        ) : TrackingEvent {
            val eventMap = HashMap<String, Any?>().apply {
                shippingMode?.let { if (it.isNotBlank()) this["Shipping Type"] = it }
                leadTime?.let { if (it.isNotBlank()) this["Lead time"] = it }
                // Zero or negative lead hours leave the key out.
                if(leadHours > 0) this["Lead hours"] = leadHours
                // A null shippingMode matches none of the three strings. A non-blank pickUpPoint
                // is required even for home delivery, but there the stored value is the constant
                // "Home Delivery". For example, "PickUp From Store" with pickUpPoint "Central"
                // writes "Pick up Store" = "Central"; the same point with "Home Delivery" writes
                // "Delivery Type" = "Home Delivery".
                if (shippingMode.equals("Home Delivery") && (pickUpPoint?.isNotBlank() == true)) this["Delivery Type"] = "Home Delivery"
                if (shippingMode.equals("PickUp From Store") && (pickUpPoint?.isNotBlank() == true)) this["Pick up Store"] = pickUpPoint
                if (shippingMode.equals("PickUp From Locker") && (pickUpPoint?.isNotBlank() == true)) this["Locker Name"] = pickUpPoint
                // Delivery charges are always recorded, including 0.
                this["Delivery charges"] = deliveryCharges
            }

            return TrackingEvent("Shipping Mode", eventMap)
        }

        /**
         * Identity fields are optional and skipped when blank. Optin and Status are always written
         * because their parameters are not nullable.
         */
        fun logIn(
            userEmail: String? = null,
            phoneNo: String? = null,
            firstName: String? = null,
            surName: String? = null,
            optIn: Boolean = false,
            catchmentPincode: String? = null,
            status: String
        ) : TrackingEvent {
            val eventMap = HashMap<String, Any?>().apply {
                userEmail?.let { if (it.isNotBlank()) this["Email"] = it }
                phoneNo?.let { if (it.isNotBlank()) this["Phone Number"] = it }
                firstName?.let { if (it.isNotBlank()) this["First Name"] = it }
                surName?.let { if (it.isNotBlank()) this["Surname"] = it }
                catchmentPincode?.let { if (it.isNotBlank()) this["Catchment Pincode"] = it }
                // Optin is stored as a Boolean value, not converted to "Yes" or "No" like
                // Recommend.
                this["Optin"] = optIn
                this["Status"] = status
            }

            return TrackingEvent("Log In", eventMap)
        }

        /**
         * Same two optional keys as productShared, under the event name "Video Viewed".
         */
        fun videoViewed(
            productId: String? = null,
            productName: String? = null
        ) : TrackingEvent {
            val eventMap = HashMap<String, Any?>().apply {
                productId?.let { if (it.isNotBlank()) this["Product ID"] = it }
                productName?.let { if (it.isNotBlank()) this["Product Name"] = it }
            }

            return TrackingEvent("Video Viewed", eventMap)
        }

        /**
         * Flattens the whole wishlist into one event. Each entry's fields get a 1-based numbered
         * suffix, and a single unnumbered Store ID is kept.
         */
        fun wishlistViewed(
            wishListData : ArrayList<ModelInfoList>,
            storeId : Long
        ): TrackingEvent {
            val eventMap = HashMap<String, Any?>().apply {
                // Store ID carries no number and is written once, whatever the list size. An empty
                // list gives an event with only this key.
                this["Store ID"] = storeId
            }
            wishListData.forEachIndexed { index, data ->
                val indexValue : Int = index + 1
                // The suffix " $indexValue" turns the second entry's keys into "Product ID 2",
                // "Price 2" and so on. Quantity is always 1. Stock is "In Stock" only when
                // stockAvailability is true, so a null productResponse or a null flag gives "Out
                // of Stock". Convenience, size and category are not passed, so those keys are
                // absent.
                eventMap.putProductEntries(
                    productCode = data.modelId,
                    productName = data.productResponse?.description?.productName,
                    productFinalPrice = data.productResponse?.priceForFront?.finalPrice,
                    productQuantity = 1,
                    brandName = data.productResponse?.brand,
                    stock = if(data.productResponse?.stockAvailability == true) "In Stock" else "Out of Stock",
                    numberAppendix = " $indexValue"
                )
            }
            return TrackingEvent("Wishlist Viewed", eventMap)
        }

        /**
         * Coupon code and discounted price are optional strings. The validity text is required and
         * always written.
         */
        fun  offerApplied(
            couponCode: String? = null,
            discountedPrice: String? = null,
            valid: String
        ) : TrackingEvent {
            val eventMap = HashMap<String, Any?>().apply {
                couponCode?.let { if (it.isNotBlank()) this["Coupon Code"] = it }
                discountedPrice?.let { if (it.isNotBlank()) this["Discounted Price"] = it }
                this["Coupon valid"] = valid
            }

            return TrackingEvent("Offer Applied", eventMap)
        }

        /**
         * A voucher applied from the voucher list; applied is "Yes" or "No".
         */
        fun voucherApplyStatus(
            couponCode: String? = null,
            amount: String? = null,
            applied: String
        ) : TrackingEvent {
            val eventMap = HashMap<String, Any?>().apply {
                couponCode?.let { if (it.isNotBlank()) this["Coupon Code"] = it }
                amount?.let { if (it.isNotBlank()) this["Voucher Amount"] = it }
                // applied is stored as the text given, with no check or conversion.
                this["Voucher Applied"] = applied
            }

            return TrackingEvent("Voucher Apply Status", eventMap)
        }

        fun wishlistPage(
            floorType: String? = null,
            floorName: String? = null,
            redirectionType: String? = null,
            productCode: String? = null,
            productName: String? = null,
            selectionCardName: String? = null,
            selectionIndex: Int = 0,
            floorIndex: Int = 0,
        ): TrackingEvent {
            // Delegates with pageName "Wishlist"; the event name stays the default "Solvovan Page".
            return floorEvent(
                floorType,
                floorName,
                redirectionType,
                productCode,
                productName,
                selectionCardName,
                selectionIndex,
                floorIndex,
                pageName = "Wishlist"
            )
        }

        /**
         * Keys here are snake_case and the event name is lowercase, unlike the other events. Both
         * values are required and always written.
         */
        fun notificationPermissionEnabled(
            isEnabled: String,
            osVersion: String
        ): TrackingEvent {
            val eventMap = HashMap<String, Any?>().apply {
                this["is_enabled"] = isEnabled
                this["os_version"] = osVersion
            }
            return TrackingEvent("notification_permission_enabled", eventMap)
        }

        /**
         * A single required key; the map is built inline and never empty.
         */
        fun account(option: String): TrackingEvent{
                return TrackingEvent("Account", HashMap<String, Any?>().apply {
                    this["Option"] = option
                })
        }

        /**
         * Identical to addedToCart except for the event name and the stock default of "". Without
         * a stock argument this event carries an empty "Stock" key, where addedToCart carries
         * none.
         */
        fun addedToWishlist(
            productCode: String? = null,
            productName: String? = null,
            productFinalPrice: Double? = null,
            productQuantity: Int? = null,
            convenience: String? = null,
            storeId: Long,
            size: String? = null,
            brandName: String? = null,
            categoryName: String? = null,
            stock: String? = ""
        ): TrackingEvent {
            val eventMap = HashMap<String, Any?>().apply {
                this["Store ID"] = storeId
            }
            eventMap.putProductEntries(
                productCode = productCode,
                productName = productName,
                productFinalPrice = productFinalPrice,
                productQuantity = productQuantity,
                convenience = convenience,
                size = size,
                brandName = brandName,
                categoryName = categoryName,
                stock = stock
            )
            return TrackingEvent("Added to Wishlist", eventMap)
        }

        /**
         * Store ID is always written, then the product fields go through putProductEntries with no
         * number suffix.
         */
        fun addedToCart(
            productCode: String? = null,
            productName: String? = null,
            productFinalPrice: Double? = null,
            productQuantity: Int? = null,
            convenience: String? = null,
            storeId: Long,
            size: String? = null,
            brandName: String? = null,
            categoryName: String? = null,
            stock: String? = null
        ): TrackingEvent {
            val eventMap = HashMap<String, Any?>().apply {
                this["Store ID"] = storeId
            }
            eventMap.putProductEntries(
                productCode = productCode,
                productName = productName,
                productFinalPrice = productFinalPrice,
                productQuantity = productQuantity,
                convenience = convenience,
                size = size,
                brandName = brandName,
                categoryName = categoryName,
                stock = stock
            )
            return TrackingEvent("Added to Cart", eventMap)
        }

        /**
         * Copies the non-blank address parts from the view model. The Billing flag is always
         * written as "Yes" or "No".
         */
        fun addressSelected(
            addressViewModel: CommonAddressViewModel,
            billingSameAsShipping: Boolean
        ): TrackingEvent {
            val eventMap = HashMap<String, Any?>().apply {
                addressViewModel.addressId?.let { if (it.isNotBlank()) this["Address ID"] = addressViewModel.addressId }
                addressViewModel.addressName?.let { if (it.isNotBlank()) this["Address Tag"] = addressViewModel.addressName }
                addressViewModel.addressLane?.let { if (it.isNotBlank()) this["Address"] = addressViewModel.addressLane }
                addressViewModel.city?.let { if (it.isNotBlank()) this["City"] = addressViewModel.city }
                addressViewModel.state?.let { if (it.isNotBlank()) this["State"] = addressViewModel.state }
                addressViewModel.pinCode?.let { if (it.isNotBlank()) this["Pincode"] = addressViewModel.pinCode }
                // Both branches write the same key, so exactly one value is present whatever the
                // flag.
                if (billingSameAsShipping) this["Billing same as Shipping"] = "Yes" else this["Billing same as Shipping"] = "No"
            }
            return TrackingEvent("Address Selected", eventMap)
        }

        /**
         * Navigation is written even when null, so the key is always present.
         */
        fun breadcrumbs(
            navigationHierarchy: String? = null
        ): TrackingEvent{
            val eventMap = HashMap<String, Any?>().apply {
                this["Navigation"] = navigationHierarchy
            }
            return TrackingEvent("Breadcrumbs", eventMap)
        }

        /**
         * Lists each cart product under numbered keys, then adds cart-level totals. A null list
         * gives only the totals.
         */
        fun cartDetails(
            cartData: ArrayList<CartItem.CartProducts>?,
            couponCode: String? = null,
            couponDiscountAmount: Double,
            cartItemFinalPrice: Double,
            cartType: String,
            deliveryCharges: Double
        ): TrackingEvent{
            val eventMap = HashMap<String, Any?>()

            // 1-based suffixes, as in productReturned. Null item fields become "", so each product
            // always has all five keys.
            cartData?.forEachIndexed() { index, item ->
                val indexValue = index + 1
                eventMap["Product Name $indexValue"] = item.itemName ?: ""
                eventMap["Product ID $indexValue"] = item.modelCode ?: ""
                eventMap["Image URL $indexValue"] = item.image ?: ""
                eventMap["Product Convenience $indexValue"] = item.lineType ?: ""
                eventMap["Selected Size $indexValue"] = item.ukSize ?: ""
            }

            // The discount amount is only recorded together with a non-blank coupon code. Without
            // a code, couponDiscountAmount is ignored even if it is non-zero.
            couponCode?.let { if (it.isNotBlank()){
                eventMap["Coupon Code"] = it
                eventMap["Coupon Discount Amount"] =  couponDiscountAmount
            }}
            // The total, type and delivery charges are always written, including zero values.
            eventMap["Cart Total"] = cartItemFinalPrice
            eventMap["Cart Type"] = cartType
            eventMap ["Delivery charges"] = deliveryCharges

            return TrackingEvent("Cart Details", eventMap)
        }

        /**
         * Unlike cartDetails, products go into a list of nested maps under one "Items" key, not
         * into numbered top-level keys.
         */
        fun charged (
            cartProductList: ArrayList<CartItem.CartProducts>?,
            chargedId: String? = null,
            paymentMode: String? = null,
            shippingChoice: String? = null,
            convenience: String? = null,
            cartValue: Double,
            coupon: String? = null
        ) : TrackingEvent {
            val eventMap = HashMap<String, Any?>().apply {
                // isNullOrEmpty lets the compiler treat the list as non-null inside the block. A
                // null or empty list writes no "Items" key.
                if (!cartProductList.isNullOrEmpty()){
                    val productArray = ArrayList<Map<String, Any?>>()
                    // Each product's map takes its fields as they are, with no blank or null
                    // filtering, so null values appear inside the item maps.
                    cartProductList.forEach {
                        productArray.add(HashMap<String, Any?>().apply {
                            this["Product ID"] = it.modelCode
                            this["Product Name"] = it.itemName
                            this["Convenience"] = it.lineType
                            this["Price"] = it.finalPrice
                            this["Quantity"] = it.quantity
                            this["Size Name"] = it.ukSize
                            this["Brand Name"] = it.brand
                            this["Category Name"] = it.productCategory
                        })
                    }
                    // The list is attached after it is fully built, holding one map per product in
                    // list order.
                    this["Items"] = productArray
                }

                chargedId?.let { if (it.isNotBlank()) this["Charged ID"] = it }
                paymentMode?.let { if (it.isNotBlank()) this["Payment Mode"] = it }
                shippingChoice?.let { if(it.isNotBlank()) this["Shipping Choice"] = it }
                // This top-level "Convenience" is separate from the per-item "Convenience" keys
                // inside "Items".
                convenience?.let { if(it.isNotBlank()) this["Convenience"] = it }
                this["Cart Value"] = cartValue
                // The lowercase "coupon" key is always written, with a null value when no coupon
                // is given.
                this["coupon"] = coupon
            }
            return TrackingEvent("Charged", eventMap)
        }

        /**
         * Both keys are optional, so the event can carry an empty map.
         */
        fun defaultAddress(
            pinCode : String? = null,
            city : String? = null
        ): TrackingEvent{
            val eventMap = HashMap<String, Any?>().apply {
                pinCode?.let { if (it.isNotBlank()) this["Pincode"] = it }
                city?.let { if (it.isNotBlank()) this["City"] = it }
            }
            return TrackingEvent("Default address", eventMap)
        }

        /**
         * Most fields are written even when null. Only the store ID is conditional.
         */
        fun feedback(
            feedbackFeedMe: Int,
            orderType: String? = null,
            smileyOption: String? = null,
            smileySuggestion: String? = null,
            eventAction: String? = null,
            smileyStoreId: Long? = null
        ): TrackingEvent{
            val eventMap = HashMap<String, Any?>().apply {
                this["Smiley Feedback"] = feedbackFeedMe
                this["Order Type"] = orderType
                this["Smiley Option"] = smileyOption
                this["Smiley Suggestion"] = smileySuggestion
                this["eventAction"] = eventAction
                // The store ID is kept only when it is non-null and at least 0. For example, -1 is
                // dropped and 0 is written.
                if (smileyStoreId != null && smileyStoreId > -1L) this["Smiley_StoreId"] = smileyStoreId
            }
            return TrackingEvent("Feedback", eventMap)
        }

        /**
         * Records the active filters, one key per facet, with that facet's selected values joined
         * into a single string.
         */
        fun filterApplied(
            filters: HashMap<FacetName, ArrayList<FacetValue>>
        ) : TrackingEvent {
            val eventMap = HashMap<String, Any?>()

            // For a facet with values named "A" and "B", its modifiedName maps to "A | B". An
            // empty value list maps to "". If two facets share a modifiedName, one overwrites the
            // other, and HashMap order decides which one.
            filters.forEach { (facetName, facetValueList) ->
                eventMap[facetName.modifiedName] =
                    facetValueList.joinToString(separator = " | ") { it.name }
            }

            return TrackingEvent("Filter Applied", eventMap)
        }

        fun homepage(
            floorType: String? = null,
            floorName: String? = null,
            redirectionType: String? = null,
            productCode: String? = null,
            productName: String? = null,
            selectionCardName: String? = null,
            selectionIndex: Int = 0,
            floorIndex: Int = 0,
        ): TrackingEvent{
            // Delegates with pageName "Homepage"; the event name stays the default "Solvovan Page".
            return floorEvent(
                floorType,
                floorName,
                redirectionType,
                productCode,
                productName,
                selectionCardName,
                selectionIndex,
                floorIndex,
                pageName = "Homepage"
            )
        }

        /**
         * The logout type is optional. When it is blank the event has an empty map.
         */
        fun logout(
            logoutType: String? = null
        ): TrackingEvent{
            val eventMap = HashMap<String, Any?>().apply {
                logoutType?.let { if (it.isNotBlank()) this["Logout Type"] = it }
            }
            return TrackingEvent("Logout", eventMap)
        }

        /**
         * Size and colour are the shopper's current selections. Blank or null values are left out.
         */
        fun notifyMeClicked(
            productId: String? = null,
            productName: String? = null,
            selectedSize: String? = null,
            selectedColor: String? = null
        ): TrackingEvent {
            val eventMap = HashMap<String, Any?>().apply {
                productId?.let { if (it.isNotBlank()) this["Product ID"] = it }
                productName?.let { if (it.isNotBlank()) this["Product Name"] = it }
                selectedSize?.let { if (it.isNotBlank()) this["Size"] = it }
                selectedColor?.let { if (it.isNotBlank()) this["Color"] = it }
            }

            return TrackingEvent("Notify Me Clicked", eventMap)
        }

        /**
         * Price arrives as a String and is stored unchanged, unlike the Double prices in
         * putProductEntries.
         */
        fun notifyMeRequested(
            articleNumber: String? = null,
            postalCode: String? = null,
            size: String? = null,
            price: String? = null
        ): TrackingEvent {
            val eventMap = HashMap<String, Any?>().apply {
                articleNumber?.let { if (it.isNotBlank()) this["Article Number"] = it }
                postalCode?.let { if (it.isNotBlank()) this["Postal Code"] = it }
                size?.let { if (it.isNotBlank()) this["Size"] = it }
                price?.let { if (it.isNotBlank()) this["Price"] = it }
            }

            return TrackingEvent("Notify Me Requested", eventMap)
        }

        /**
         * Unlike wishlistPage and homepage, the caller supplies the Page Name. It is recorded only
         * when non-blank.
         */
        fun solvovanPage(
            floorType: String? = null,
            floorName: String? = null,
            redirectionType: String? = null,
            productCode: String? = null,
            productName: String? = null,
            selectionCardName: String? = null,
            selectionIndex: Int = 0,
            floorIndex: Int = 0,
            pageName: String? = null
        ): TrackingEvent {
            // eventName is passed explicitly, but it equals floorEvent's default, so the Page Name
            // branch in floorEvent is taken.
            return floorEvent(
                floorType,
                floorName,
                redirectionType,
                productCode,
                productName,
                selectionCardName,
                selectionIndex,
                floorIndex,
                pageName = pageName,
                eventName = "Solvovan Page"
            )
        }

        /**
         * Both keys are optional and dropped when blank.
         */
        fun paymentCancelled(
            orderId: String? = null,
            paymentStatus: String? = null
        ): TrackingEvent {
            val eventMap = HashMap<String, Any?>().apply {
                orderId?.let { if (it.isNotBlank()) this["Order ID"] = it }
                paymentStatus?.let { if (it.isNotBlank()) this["Payment Status"] = it }
            }
            return TrackingEvent("Payment Cancelled", eventMap)
        }

        /**
         * Four optional product keys; blank or null values are left out.
         */
        fun interestedInPostingReview(
            productId: String? = null,
            productName: String? = null,
            categoryName: String? = null,
            brandName: String? = null
        ): TrackingEvent {
            val eventMap = HashMap<String, Any?>().apply {
                productId?.let { if (it.isNotBlank()) this["Product ID"] = it }
                productName?.let { if (it.isNotBlank()) this["Product Name"] = it }
                categoryName?.let { if (it.isNotBlank()) this["Category Name"] = it }
                brandName?.let { if (it.isNotBlank()) this["Brand Name"] = it }
            }

            return TrackingEvent("Interested in Posting Review", eventMap)
        }

        /**
         * The postal-code value is stored as the text given, under "Postal code change".
         */
        fun deliveryCheck (
            productId: String? = null,
            productName: String? = null,
            categoryName: String? = null,
            postalCodeChange: String? = null
        ): TrackingEvent{
            val eventMap = HashMap<String, Any?>().apply {
                productId?.let { if (it.isNotBlank()) this["Product ID"] = it }
                productName?.let { if (it.isNotBlank()) this["Product Name"] = it }
                categoryName?.let { if (it.isNotBlank()) this["Category Name"] = it }
                postalCodeChange?.let { if (it.isNotBlank()) this["Postal code change"] = it }
            }

            return TrackingEvent("Delivery check", eventMap)
        }

        /**
         * Reads from a possibly null product model through safe calls. A null pdVm still produces
         * an event holding Price, Source, Store ID and Stock, with null values where the model
         * supplied nothing.
         */
        fun productDetails(
            pdVm: PdVm?,
            source: String? = null,
            pinCode: String? = null,
            storeId: Long
        ): TrackingEvent {
            val eventMap = HashMap<String, Any?>().apply {
                pdVm?.basicDetails?.modelId?.let { if (it.isNotBlank()) this["Product ID"] = it }
                pdVm?.basicDetails?.productName?.let { if (it.isNotBlank()) this["Product Name"] = it }
                pdVm?.categoryName?.let { if (it.isNotBlank()) this["Category Name"] = it }
                pdVm?.brand?.let { if (it.isNotBlank()) this["Brand Name"] = it }
                // Price is written even when null, so the key is always present.
                this["Price"] = pdVm?.basicDetails?.price
                // Source holds the value PageNameMapper.mapPageName returns for source, which may
                // itself be null.
                this["Source"] = PageNameMapper.mapPageName(source)
                this["Store ID"] = storeId
                // The string form is only used to test for blankness. The stored value is the
                // original avgRating, not its text.
                pdVm?.basicDetails?.avgRating?.toString()?.let { if (it.isNotBlank()) this["Ratings"] = pdVm.basicDetails?.avgRating }
                pinCode?.let { if (it.isNotBlank()) this["Pincode"] = it }
                // Only the first image is recorded. A missing list or URL leaves the key out.
                pdVm?.imageHeader?.imageList?.firstOrNull()?.url?.let { this["Image URL"] = it }
                // Stock is written unconditionally, with a null value when pdVm or its stock field
                // is null.
                this["Stock"] = pdVm?.stockPicture
            }

            return TrackingEvent("Product Details", eventMap)
        }
    }
}
