/*
 * Maps a payment summary response into a PaymentSummeryViewModel. toPaymentSummaryViewModel first
 * counts per-seller payment statuses from the top cart entries into TopCartData and a
 * PaymentStatusHeader. It then builds one CartItem per bottom cart entry, turning its cart lines
 * into CartProducts with toCartProducts. Each bottom entry's product list is also attached to the
 * TopCartData with the same sellerId, so both views hold the same list.
 */
package app.analytics.util

import app.home.toArrayList

import com.zalrador.evacustomer.common.data.dto.payment_summery.CartItem
import com.zalrador.evacustomer.common.data.dto.payment_summery.CartItem.CartOtherArticleInfo
import com.zalrador.evacustomer.common.data.dto.payment_summery.CartItem.CartProducts
import com.zalrador.evacustomer.common.data.dto.payment_summery.CartLine
import com.zalrador.evacustomer.common.data.dto.payment_summery.PaymentStatusHeader
import com.zalrador.evacustomer.common.data.dto.payment_summery.PaymentSummeryResponse
import com.zalrador.evacustomer.common.data.dto.payment_summery.PaymentSummeryViewModel
import com.zalrador.evacustomer.common.data.dto.payment_summery.TopCartData

import kotlin.math.abs

/**
 * Besides building the model, this changes the response it is given: it can set customerSelection
 * on its cart lines to false, and it sets cartLines on matching TopCartData.
 */
fun toPaymentSummaryViewModel(data: PaymentSummeryResponse?): PaymentSummeryViewModel {

    // A null response, or one whose bottomCartDetail is null or empty, returns a model holding
    // only errorDetails, which is null when data is null.
    val cartData = data?.takeIf { !it.bottomCartDetail.isNullOrEmpty() } ?: return (PaymentSummeryViewModel(
        errorDetails = data?.errorDetails,
    ))

    val cartItemList: ArrayList<CartItem> =
        arrayListOf()

    var anyPaymentSuccess = false
    var isAnySellerPaymentFailed = false
    var sellerSuccessCount = 0
    var sellerFailureCount = 0
    val topCartData = mutableListOf<TopCartData?>()

    cartData.topCartDetail?.takeIf { it.isNotEmpty() }?.also {
        // This is set to the number of top entries, not the number of failures, and is passed on
        // as totalSellerCount. For example, three sellers with statuses "SUCCESS", "FAILED" and
        // any other value give a success count of 1, isAnySellerPaymentFailed true and this count
        // 3.
        sellerFailureCount = it.size
        it.forEach { sellerDetail ->
            if (sellerDetail.paymentStatus == "SUCCESS") {
                sellerSuccessCount++
                anyPaymentSuccess = true
            } else if (sellerDetail.paymentStatus == "FAILED") {
                isAnySellerPaymentFailed = true
            }
            topCartData.add(
                TopCartData(
                    cartTotal = sellerDetail.cartTotal,
                    sellerId = sellerDetail.sellerDetail?.sellerId,
                    sellerName = sellerDetail.sellerName,
                    paymentDate = sellerDetail.paymentDate,
                    paymentStatus = sellerDetail.paymentStatus,
                    stockAvailabilityMessage = sellerDetail.stockAvailabilityMessage,
                    paymentFailedReason = sellerDetail.paymentFailedReason,
                    orderId = sellerDetail.orderId,
                    isDecathlon = sellerDetail.isDecathlon,
                    isStockAvailable = sellerDetail.isStockAvailable,
                )
            )
        }
    }

    // True when at least one seller paid or any seller failed. The header is therefore shown for
    // mixed or all-failed results, and hidden when neither status appears or topCartDetail is null
    // or empty.
    val anyFailureOfPayment = sellerSuccessCount > 0 || isAnySellerPaymentFailed

    val header = PaymentStatusHeader(
        showView = anyFailureOfPayment,
        isAllSellerPaymentDone = cartData.allSellerPaymentDone,
        isPaymentFailed = isAnySellerPaymentFailed,
        totalPaidCount = sellerSuccessCount,
        totalSellerCount = sellerFailureCount
    )

    cartData.bottomCartDetail?.forEach { bottomCartDetail ->
        val products = arrayListOf<CartProducts>()
        // Null or empty cartLines leave products empty, but a CartItem is still added for the
        // seller.
        bottomCartDetail.cartLines?.takeIf { it.isNotEmpty() }?.forEach { cartLine ->
            if (!cartLine.fulfilmentAvailable) {
                // Lines that cannot be fulfilled are forced to unselected on the response object
                // before mapping, so their CartProducts carry customerSelection false.
                cartLine.customerSelection = false
            }
            // The line's own itemCode is passed as the sellerId parameter, and toCartProducts
            // stores it as itemCode.
            cartLine.toCartProducts(cartLine.itemCode)?.let { products.add(it) }
        }
        // The amount without voucher becomes the summary's totalPrice.
        val discountTotal = bottomCartDetail.cartAmountWithoutVoucher
        // Cart total plus shipping, for example 1000.0 + 50.0 = 1050.0: the summary's total and the
        // seller's amount to pay; the plain cart total is the price in GST.
        val netTotal = (bottomCartDetail.cartTotal + bottomCartDetail.shippingCost)
        val grossTotal = bottomCartDetail.cartTotal
        val discount = bottomCartDetail.cartDiscount
        // Despite its name, this holds the shipping cost and fills estimatedShippingCost.
        val showTotal = bottomCartDetail.shippingCost
        // abs keeps the saved amount non-negative, so a saveAmount of -120.0 is shown as 120.0.
        val savedMoney = abs(bottomCartDetail.saveAmount)
        val standardShippingCost = bottomCartDetail.standardShippingCost
        val isFreeShipping = bottomCartDetail.isFreeShipping
        val oldShippingCost = bottomCartDetail.oldShippingCost
        val oldStandardShippingCost = bottomCartDetail.oldStandardShippingCost

        // Quantity and voucherAmount are always 0 here; the other fields come straight from the
        // bottom entry.
        val orderSummary =
            CartItem.OrderSummary(
                totalIncludingShipping = netTotal,
                priceInGST = grossTotal,
                discountAmount = discount,
                totalPrice = discountTotal,
                estimatedShippingCost = showTotal,
                saveAmount = savedMoney,
                standardShippingCost = standardShippingCost,
                isFreeShipping = isFreeShipping,
                quantity = 0,
                voucherAmount = 0.0,
                oldShippingCost = oldShippingCost,
                oldStandardShippingCost = oldStandardShippingCost
            )

        // showEmpDiscount is true only when discountType is "EMPDISC" and the isDecathlon flag is
        // also true.
        val sellerHeader = CartItem.CartSellerHeader(
            sellerName = bottomCartDetail.sellerDetail?.sellerName,
            totalAmount = netTotal,
            adapterPosition = -1,
            isDecathlon = bottomCartDetail.isDecathlon,
            paymentStatus = bottomCartDetail.paymentStatus,
            isStockAvailable = bottomCartDetail.isStockAvailable,
            showEmpDiscount = bottomCartDetail.discountType == "EMPDISC" && bottomCartDetail.isDecathlon
        )

        // showExpendProductView turns on from three products upward.
        val cartItem = CartItem(
            viewType = 152,
            sellerId = bottomCartDetail.sellerDetail?.sellerId,
            orderSummary = orderSummary,
            sellerHeader = sellerHeader,
            showExpendProductView = products.size > 2,
            cartLines = products
        )

        cartItemList.add(cartItem)

        // find takes the first top entry whose sellerId matches. Two null sellerIds also count as
        // a match. With no match, no top entry gets these products.
        val topCart = topCartData.find { it?.sellerId == bottomCartDetail.sellerDetail?.sellerId }
        topCart?.cartLines = products
    }

    // cartTotal comes from toBePaid, not from the netTotal values worked out per seller.
    return PaymentSummeryViewModel(
        cartId = cartData.cartId,
        isAllSellerPaymentDone = cartData.allSellerPaymentDone,
        isSinglePaymentSuccess = anyPaymentSuccess,
        isSinglePaymentFailed = isAnySellerPaymentFailed,
        cartTotal = cartData.toBePaid,
        pendingSellerPaymentCount = cartData.pendingSellerPaymentCount,
        topCartList = topCartData.filterNotNull().toArrayList(),
        bottomCartList = cartItemList,
        paymentStatusHeader = header,
    )
}

/**
 * Returns null only for a null receiver. Otherwise it flattens the line: missing numbers default
 * to 0, 0.0 or false, and missing texts stay null.
 */
fun CartLine?.toCartProducts(sellerId: String?): CartProducts? {
    if (this == null) return null
    // Only the first image's url is used; no images or an empty list give null.
    val finalImage = this.images?.firstOrNull()?.url
    val title = this.modelName
    val modelCode = this.modelCode
    val selectedArticleDiscount = this.discountAmount ?: 0.0
    val attributeIndianValue = this.selectedArticleInfo?.attribute?.attributeIndianValue
    val attributeSAPValue = this.selectedArticleInfo?.attribute?.attributeSAPValue
    val priceLabel = this.selectedArticleInfo?.priceForFront?.priceLabel
    // Missing price data gives mrp 0.0, discountPercentage 0, slashedPrice 0.0 and showSlash
    // false. The view therefore cannot tell a missing price from a zero price.
    val mrp = this.selectedArticleInfo?.priceForFront?.mrp ?: 0.0
    val percentDiscount = this.selectedArticleInfo?.priceForFront?.discountPercentage ?: 0
    val slashedPlainPrice = this.selectedArticleInfo?.priceForFront?.slashedPrice ?: 0.0
    val showSlash = this.selectedArticleInfo?.priceForFront?.showSlash ?: false
    val cartLineId = this.cartLineId
    val averageRating = this.review?.averageRating ?: 0.0
    val isStockAvailable = this.isStockAvailable
    val availableQuantity = this.availableQuantity ?: 0
    val quantity = this.quantity ?: 0
    val availabilityMessage = this.availabilityMessage
    val finalPrice = this.selectedArticleInfo?.priceForFront?.finalPrice ?: 0.0
    val lineType = this.lineType
    val analytics = this.analytics
    val noOfReviews = this.review?.count ?: 0
    val stickerText = this.sticker?.name
    val brand = this.brand
    val lifeCycle = this.lifeCycle ?: 0
    // The product category's name is held in deliveryBasePrice and passed on as productCategory.
    val deliveryBasePrice = this.productCategory?.name
    val timeForDeliveryHours = this.timeForDeliveryHours
    val timeForDelivery = this.timeForDelivery
    val timeForDeliveryDate = this.timeForDeliveryDate
    val timeForDeliveryPreText = this.timeForDeliveryPreText
    val isPsnSelected = this.customerSelection

    // A null otherArticleInfo gives a null list, not an empty one; each entry's finalPrice
    // defaults to 0.0.
    val otherArticleNonSellerInfo =
        this.otherArticleInfo?.map { otherArticleInfo ->
            val otherArticleItemCode = otherArticleInfo.itemCode
            val otherArticleName = otherArticleInfo.itemName
            val otherArticleIndianValue = otherArticleInfo.attribute?.attributeIndianValue
            val otherArticleSAPValue = otherArticleInfo.attribute?.attributeSAPValue
            val otherArticleFinalPrice = otherArticleInfo.priceForFront?.finalPrice ?: 0.0
            val otherArticleStickerText = otherArticleInfo.priceForFront?.sticker?.name

            CartOtherArticleInfo(
                otherArticleItemCode,
                otherArticleName,
                otherArticleIndianValue,
                otherArticleSAPValue,
                otherArticleFinalPrice,
                otherArticleStickerText,
            )
        }?.toArrayList()

    // Each coupon's couponname becomes the offer name. A null couponData leaves offersAppliedList
    // null.
    val offerList = this.couponData?.map {
        val offerCode = it.couponname
        val offerDescription = it.description
        val offerExpire = it.expires

        CartItem.OfferData(
            name = offerCode,
            description = offerDescription,
            expires = offerExpire,
        )
    }?.toArrayList()

    return CartProducts(
        image = finalImage,
        itemName = title,
        modelCode = modelCode,
        discountAmt = selectedArticleDiscount,
        mrp = mrp,
        ukSize = attributeIndianValue,
        brandSize = attributeSAPValue,
        priceLabel = priceLabel,
        discountPercentage = percentDiscount,
        slashedPrice = slashedPlainPrice,
        showSlash = showSlash,
        cartLineId = cartLineId,
        averageRating = averageRating,
        isStockAvailable = isStockAvailable,
        availableQuantity = availableQuantity,
        quantity = quantity,
        availabilityMessage = availabilityMessage,
        itemCode = sellerId,
        finalPrice = finalPrice,
        lineType = lineType,
        analytics = analytics,
        reviewCount = noOfReviews,
        stickerName = stickerText,
        brand = brand,
        lifeCycle = lifeCycle,
        productCategory = deliveryBasePrice,
        otherArticleList = otherArticleNonSellerInfo,
        timeForDeliveryHours = timeForDeliveryHours,
        timeForDelivery = timeForDelivery,
        timeForDeliveryDate = timeForDeliveryDate,
        timeForDeliveryPreText = timeForDeliveryPreText,
        customerSelection = isPsnSelected,
        offersAppliedList = offerList
    )
}
