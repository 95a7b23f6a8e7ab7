/*
 * Turns one SplitCartResponse into the CartViewModel the cart screens read. toCartViewModel maps
 * each cart line through toCartProducts, splits the results by lineType into delivery and
 * take-away lists, and derives counts, selection flags and totals from those lists. toCartRows
 * lays the lines out between marker rows, and the response's totals feed the order summary item.
 * Lines whose lineType is neither DELIVERY nor TAKEAWAY are mapped but fall in neither list, so
 * they only affect isAnyItemSelected and the empty check.
 */
package app.analytics.util

import com.zalrador.evacustomer.common.data.dto.cart.CartItem
import com.zalrador.evacustomer.common.data.dto.cart.CartItem.CartOtherArticleInfo
import com.zalrador.evacustomer.common.data.dto.cart.CartItem.CartProducts
import com.zalrador.evacustomer.common.data.dto.cart.CartViewModel
import com.zalrador.evacustomer.common.data.dto.cart.SplitCartResponse
import com.zalrador.evacustomer.common.data.dto.transformDataModelIntoViewModel
import com.zalrador.evacustomer.common.data.dto.wcms.HomePageResponse

/**
 * Maps the split cart response to the cart screen's view model. A cart with lines gets two
 * sections in cartList: view type 51 holds the rows of the cart list (per delivery and take-away
 * group: header rows, the product lines, footer rows) and view type 64 the order summary. A cart
 * without lines leaves cartList null, which the screens read as an empty cart.
 */
object CartMapper {

    /**
     * selectedModelCodes loses its null entries and goes into the first section as persoRecoData,
     * with recoTitle as that section's title; a null list leaves persoRecoData null.
     */
    fun toCartViewModel(
        response: SplitCartResponse,
        promiseHeaders: ArrayList<String>?,
        selectedModelCodes: ArrayList<HomePageResponse.ModelCard?>?,
        recoTitle: String?
    ): CartViewModel {
        // A null cartLines list gives an empty product list, which later makes cartList null; a
        // line without selectedArticleInfo gets a null itemCode.
        val products = response.cartLines?.map { toCartProducts(it, it.selectedArticleInfo?.itemCode) } ?: emptyList()
        // Matching is exact and case-sensitive, so a lineType of null or of "delivery" lands in
        // neither group.
        val delivery = products.filter { it.lineType == "DELIVERY" }
        val takeaway = products.filter { it.lineType == "TAKEAWAY" }
        // Greyed-out lines can't be selected, so the group counts leave them out.
        val selectableDelivery = delivery.filter { it.isProductGreyedOut != true }
        // The != true test keeps lines whose flag is false or null; for example, three take-away
        // lines flagged true, false and null leave two selectable ones.
        val selectableTakeaway = takeaway.filter { it.isProductGreyedOut != true }

        // Both sections exist only when there is at least one product. totalIncludingShipping adds
        // shippingCost to cartTotal, e.g. 1999.0 + 99.0 = 2098.0, while totalShipping and
        // estimatedShippingCost both take shippingCost as is.
        val cartList = if (products.isEmpty()) null else arrayListOf(
            CartItem(
                viewType = 51,
                cartId = response.cartId,
                status = response.status,
                couponCode = response.couponCode,
                cartPincode = response.postalCode,
                cartLines = toCartRows(delivery, takeaway),
                persoRecoData = selectedModelCodes?.filterNotNull()?.let { ArrayList(it) },
                title = recoTitle
            ),
            CartItem(
                viewType = 64,
                cartId = response.cartId,
                orderSummary = CartItem.OrderSummary(
                    totalIncludingShipping = response.cartTotal + response.shippingCost,
                    totalPrice = response.cartTotal,
                    voucherAmount = response.cartDiscount,
                    totalShipping = response.shippingCost,
                    estimatedShippingCost = response.shippingCost,
                    saveAmount = response.saveAmount,
                    isFreeShipping = response.isFreeShipping,
                    priceInGST = response.cartTotalSellingCost,
                    standardShippingCost = response.standardShippingCost,
                    additionalWeightCost = response.additionalWeightCost,
                    oldShippingCost = response.oldShippingCost,
                    oldStandardShippingCost = response.oldStandardShippingCost
                )
            )
        )

        // Without pickup store details, storeName, locationId and the pickup address all stay
        // null.
        val pickupStore = response.pickupStoreDetails
        // The cart ships to its SHIPPING address, which only a member with a saved address has.
        val shipping = response.addresses?.firstOrNull { it.addressType == "SHIPPING" }?.let {
            // Only the first SHIPPING address is used. With none, deliveryAddress is null and
            // isUserHasSavedAddress is null as well, since it is set to true or left null and
            // never false.
            CartItem.CartAddressOption(id = it.id, addressType = it.addressType, addressInfo = transformDataModelIntoViewModel(it.fullAddress))
        }
        // The quantities sum every line of a group, greyed-out or not, while the selection flags
        // and counts use only selectable lines. all() is true on an empty list, so with no
        // delivery lines both groupSelectionDelivery and isAllItemsOutOfStockForDelivery are true.
        // Example: delivery quantities 2 and 1 with one line greyed out give deliveryQty 3 and
        // totalDeliveryItemCount 1. scanGoTotalAmount multiplies each take-away line's finalPrice
        // by its quantity, e.g. 2 × 499.0 + 1 × 150.0 = 1148.0.
        return CartViewModel(
            takeawayQty = takeaway.sumOf { it.quantity },
            deliveryQty = delivery.sumOf { it.quantity },
            groupSelectionTakeaway = selectableTakeaway.all { it.customerSelection == true },
            groupSelectionDelivery = selectableDelivery.all { it.customerSelection == true },
            totalTakeawayItemCount = selectableTakeaway.size,
            totalDeliveryItemCount = selectableDelivery.size,
            customerSelectedCountDelivery = selectableDelivery.count { it.customerSelection == true },
            customerSelectedCountTakeAway = selectableTakeaway.count { it.customerSelection == true },
            couponCode = response.couponCode,
            errorDetails = response.errorDetails,
            cartId = response.cartId,
            deliveryType = response.deliveryType,
            cartTotal = response.cartTotal,
            dmiTotalCartAmount = response.dmiTotalCartAmount,
            postalCode = response.postalCode,
            storeName = pickupStore?.locationName,
            shippingCost = response.shippingCost,
            isAllItemsOutOfStockForDelivery = delivery.all { !it.isStockAvailable },
            isAnyItemSelected = products.any { it.customerSelection == true },
            cartList = cartList,
            // The scan & go sheet lists the take-away lines and their total.
            scanGoProductList = ArrayList(takeaway),
            scanGoTotalAmount = takeaway.sumOf { it.finalPrice * it.quantity },
            cartDeliveryAddressOptions = CartItem.CartDeliveryAddressOptions(
                deliveryAddress = shipping,
                pickupAddress = pickupStore?.let {
                    CartItem.CartPickupStoreDetails(
                        locationAddress = it.locationAddress,
                        locationContact = it.locationContact,
                        locationId = it.locationId,
                        locationName = it.locationName,
                        storeClosingTime = it.storeClosingTime,
                        storeOpeningTime = it.storeOpeningTime
                    )
                },
                fallbackDeliveryAddress = response.fallbackDeliveryAddress,
                isUserHasSavedAddress = shipping?.let { true }
            ),
            estimatedDeliveryInfo = response.estimatedDelivery?.let {
                // The info object exists whenever estimatedDelivery does. A missing HOME_DELIVERY
                // or PICKUP entry leaves only its own fields null, and only home delivery supplies
                // the header pre-text.
                CartItem.CartEstimatedDeliveryInfo(
                    homeDeliveryTime = it.HOME_DELIVERY?.timeForDeliveryDate,
                    pickupStoreTime = it.PICKUP?.timeForDeliveryDate,
                    timeForDeliveryHeaderPreText = it.HOME_DELIVERY?.timeForDeliveryHeaderPreText
                )
            },
            isMultiSeller = response.isMultiSeller,
            isDecathlonCart = response.isDecathlonCart,
            fulfillerErrors = response.fulfillerErrors,
            locationId = pickupStore?.locationId,
            // With exactly one line selected, the group acts on that line.
            itemCartDataHomeDelivery = selectableDelivery.firstOrNull { it.customerSelection == true },
            itemCartDataTakeAway = selectableTakeaway.firstOrNull { it.customerSelection == true },
            empCartDiscount = response.empCartDiscount,
            empAvailableBalance = response.empAvailableBalance,
            empVoucherExpiryDate = response.empVoucherExpiryDate,
            saveAmount = response.saveAmount
        )
    }

    /**
     * The rows the cart adapter shows, by its view types: delivery header (134), delivery group
     * (144), the delivery lines, delivery footer (145) and delivery/pickup selection (136); then the
     * scan and pay header (256), take-away group (135), the take-away lines and take-away footer
     * (146). A group without lines gets no rows.
     */
    private fun toCartRows(delivery: List<CartProducts>, takeaway: List<CartProducts>): ArrayList<CartProducts> {
        // Marker rows are bare CartProducts with only a view type set. The product lines are added
        // as the same objects the caller passed, not as copies.
        val rows = ArrayList<CartProducts>()
        // Example: two delivery lines and no take-away lines give six rows: 134, 144, the two
        // lines, 145 and 136.
        if (delivery.isNotEmpty()) {
            rows.add(CartProducts(viewType = 134))
            rows.add(CartProducts(viewType = 144))
            rows.addAll(delivery)
            rows.add(CartProducts(viewType = 145))
            rows.add(CartProducts(viewType = 136))
        }
        // With both groups present, the take-away block follows the delivery block; one line in
        // each gives 5 + 4 = 9 rows.
        if (takeaway.isNotEmpty()) {
            rows.add(CartProducts(viewType = 256))
            rows.add(CartProducts(viewType = 135))
            rows.addAll(takeaway)
            rows.add(CartProducts(viewType = 146))
        }
        // The rows are empty when neither group has lines, which happens when every line carries
        // some other lineType.
        return rows
    }

    /**
     * One cart line as a product row (view type 2); itemCode is the selected article's code.
     */
    fun toCartProducts(line: SplitCartResponse.SplitCartLinesItem, itemCode: String?): CartProducts {
        // Price and attribute come from the selected article. Without selectedArticleInfo both are
        // null, so the numeric price fields fall back to 0.0 or 0, showSlash to false, and the
        // size fields stay null.
        val price = line.selectedArticleInfo?.priceForFront
        val attribute = line.selectedArticleInfo?.attribute
        // Only the first image's url is taken. averageRating and reviewCount default to 0 when the
        // line has no review.
        return CartProducts(
            image = line.images?.firstOrNull()?.url,
            itemName = line.modelName,
            modelCode = line.modelCode,
            discountAmt = line.discountAmount,
            mrp = price?.mrp ?: 0.0,
            ukSize = attribute?.attributeIndianValue,
            brandSize = attribute?.attributeSAPValue,
            priceLabel = price?.priceLabel,
            discountPercentage = price?.discountPercentage ?: 0,
            slashedPrice = price?.slashedPrice ?: 0.0,
            showSlash = price?.showSlash ?: false,
            cartLineId = line.cartLineId,
            averageRating = line.review?.averageRating ?: 0.0,
            isStockAvailable = line.isStockAvailable,
            availableQuantity = line.availableQuantity,
            quantity = line.quantity,
            availabilityMessage = line.availabilityMessage,
            finalPrice = price?.finalPrice ?: 0.0,
            lineType = line.lineType,
            itemCode = itemCode,
            analytics = line.analytics,
            reviewCount = line.review?.count ?: 0,
            stickerName = line.sticker?.name,
            brand = line.brand,
            lifeCycle = line.lifeCycle,
            productCategory = line.productCategory?.name,
            productCategoryID = line.productCategory?.categoryId,
            otherArticleList = line.otherArticleInfo?.map {
                // Each other article keeps its own availability, sizes and final price (0.0 when
                // absent). A null otherArticleInfo leaves otherArticleList null rather than empty.
                CartOtherArticleInfo(
                    availableQuantity = it.availableQuantity,
                    itemCode = it.itemCode,
                    itemName = it.itemName,
                    ukSize = it.attribute?.attributeIndianValue,
                    brandSize = it.attribute?.attributeSAPValue,
                    finalPrice = it.priceForFront?.finalPrice ?: 0.0,
                    stickerName = it.priceForFront?.sticker?.name,
                    stockNotification = it.stockNotification?.let { notification -> CartItem.StockNotification(notification.notify, notification.message) }
                )
            }?.let { ArrayList(it) },
            timeForDeliveryHours = line.timeForDeliveryHours,
            timeForDelivery = line.timeForDelivery,
            timeForDeliveryDate = line.timeForDeliveryDate,
            timeForDeliveryPreText = line.timeForDeliveryPreText,
            customerSelection = line.customerSelection,
            isProductGreyedOut = line.isProductGreyedOut,
            offersAppliedList = line.couponData?.map {
                // The coupon fields are passed by position. A null couponData leaves
                // offersAppliedList null.
                CartItem.OfferData(it.couponname, it.description, it.expires, it.is_auto)
            }?.let { ArrayList(it) },
            isDecathlon = line.isDecathlon,
            sellerDetail = line.sellerDetail?.let { CartItem.SellerDetail(it.sellerId, it.sellerImage, it.sellerName) }
        )
    }
}
