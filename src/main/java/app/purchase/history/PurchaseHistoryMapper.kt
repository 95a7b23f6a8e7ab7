/*
 * Converts purchase-history order DTOs into the view models the purchase history screens use, and
 * turns those view models into lists of rows. toViewModelList runs toViewModel on each order and
 * sorts the results. toViewModel copies seller, billing and payment data once, then builds one
 * PhOrderPartViewModelNew per order part, with takeaway parts first. It also expands each part's
 * order lines into rows for returnable quantity and rows for past returns. splitOrderPart turns
 * one part into four rows tagged by viewType, and buildSummaryItems turns a whole order into
 * summary rows ordered by sortPriority. The object keeps no state, so the methods can be called in
 * any order once their inputs exist.
 */
package app.purchase.history

import android.graphics.Bitmap
import app.analytics.util.AppUtils
import app.home.toArrayList
import com.zalrador.evacustomer.common.data.dto.purchaseHistoryNew.PhOrderNew
import com.zalrador.evacustomer.common.data.dto.purchaseHistoryNew.viewModels.ItemOrderSummaryViewModel
import com.zalrador.evacustomer.common.data.dto.purchaseHistoryNew.viewModels.OrderSummaryHeaderViewModel
import com.zalrador.evacustomer.common.data.dto.purchaseHistoryNew.viewModels.PhAddressViewModelNew
import com.zalrador.evacustomer.common.data.dto.purchaseHistoryNew.viewModels.PhCurrentStatusViewModel
import com.zalrador.evacustomer.common.data.dto.purchaseHistoryNew.viewModels.PhOrderLineViewModelNew
import com.zalrador.evacustomer.common.data.dto.purchaseHistoryNew.viewModels.PhOrderPartViewModelNew
import com.zalrador.evacustomer.common.data.dto.purchaseHistoryNew.viewModels.PhPaymentDetailsViewModel
import com.zalrador.evacustomer.common.data.dto.purchaseHistoryNew.viewModels.PhPaymentModeViewModel
import com.zalrador.evacustomer.common.data.dto.purchaseHistoryNew.viewModels.PhReturnViewModel
import com.zalrador.evacustomer.common.data.dto.purchaseHistoryNew.viewModels.PhSubOrderViewModel
import com.zalrador.evacustomer.common.data.dto.purchaseHistoryNew.viewModels.PhViewModelNew
import com.zalrador.evacustomer.common.data.dto.purchaseHistoryNew.viewModels.SellerDetail
import java.util.Date
import kotlin.comparisons.compareValues

/**
 * Has no fields, so each call builds new lists from its arguments and the AppUtils helpers.
 */
object PurchaseHistoryMapper {

    /**
     * Expands one order part into four rows that share its identifiers, and returns them in this
     * order: viewType 2, then 57, then 51, then 6. Each row carries only the fields its section
     * reads. The address fields are left out of the first row and the order lines are left out of
     * the second. The last row carries nothing but its viewType and the replacement flag.
     */
    fun splitOrderPart(phOrderPart: PhOrderPartViewModelNew): ArrayList<PhSubOrderViewModel> {
        val list = ArrayList<PhSubOrderViewModel>()
        // Holds the part's shippingId, which every row except the last receives as shippingId.
        val deavailedId= phOrderPart.shippingId
        val sellerDetail = phOrderPart.sellerDetail
        val isDecathlon = phOrderPart.isDecathlon
        val orderId = phOrderPart.orderId
        val orderPartId = phOrderPart.orderPartId
        val orderType = phOrderPart.orderType
        val eddDdMmmYyyy = phOrderPart.eddDdMmmYyyy
        val deliveryDateDdMmmYyyy = phOrderPart.deliveryDateDdMmmYyyy
        val currentStatus = phOrderPart.currentStatus
        val orderLineList = phOrderPart.orderLineList
        val showStatusTimeLine = phOrderPart.showStatusTimeLine
        val deliveryFeedBackLink = phOrderPart.deliveryFeedbackLink
        val feedback = phOrderPart.deliveryFeedback
        val paymentStatus = phOrderPart.paymentStatus
        // Taken from the first order line only. It is false when the list is null or empty, and
        // this one value is stamped on all four rows.
        val isReplacementOrder = orderLineList?.firstOrNull()?.isReplacementOrder ?: false
        //Timeline
        list.add(
            PhSubOrderViewModel(
                shippingId = deavailedId,
                isDecathlon = isDecathlon,
                sellerDetail = sellerDetail,
                orderId = orderId,
                orderPartId = orderPartId,
                orderType = orderType,
                eddDdMmmYyyy = eddDdMmmYyyy,
                currentStatus = currentStatus,
                showStatusTimeLine = showStatusTimeLine,
                orderLineList = orderLineList,
                deliveryFeedbackLink = deliveryFeedBackLink,
                deliveryFeedback = feedback,
                deliveryDateDdMmmYyyy = deliveryDateDdMmmYyyy,
                viewType = 2,
                paymentStatus = paymentStatus,
                isReplacementOrder = isReplacementOrder
            )
        )
        // Read only after the first row is built, because that row does not take them. The second
        // row takes all of these, and the third reuses shippingAddress and locationId.
        val locationId = phOrderPart.locationId
        val shippingAddress = phOrderPart.shippingAddress
        val billingAddress = phOrderPart.billingAddress
        val pickUpName = phOrderPart.pickupLocationName
        val pickUpAddress = phOrderPart.pickupLocationAddress
        //Addresses
        list.add(
            PhSubOrderViewModel(
                shippingId = deavailedId,
                isDecathlon = isDecathlon,
                sellerDetail = sellerDetail,
                orderId = orderId,
                orderPartId = orderPartId,
                orderType = orderType,
                currentStatus = currentStatus,
                shippingAddress = shippingAddress,
                billingAddress = billingAddress,
                locationId = locationId,
                pickupLocationName = pickUpName,
                pickupLocationAddress = pickUpAddress,
                viewType = 57,
                paymentStatus = paymentStatus,
                isReplacementOrder = isReplacementOrder
            )
        )
        //Return and Exchange
        val deliveryDate = phOrderPart.deliveryDate
        // This is the sum that toViewModel builds from each line's returnableQuantity, so it
        // counts only quantities still eligible and excludes lines already returned.
        val totalReturnQty = phOrderPart.totalReturnableQty
        // Of the four rows, only this one gets both the delivery date and the returnable total,
        // next to the full order line list.
        list.add(
            PhSubOrderViewModel(
                shippingId = deavailedId,
                isDecathlon = isDecathlon,
                sellerDetail = sellerDetail,
                orderId = orderId,
                orderPartId = orderPartId,
                orderType = orderType,
                deliveryDate = deliveryDate,
                currentStatus = currentStatus,
                shippingAddress = shippingAddress,
                orderLineList = orderLineList,
                totalReturnableQty = totalReturnQty,
                locationId = locationId,
                viewType = 51,
                paymentStatus = paymentStatus,
                isReplacementOrder = isReplacementOrder
            )
        )
        //ITEMS
        list.add(
            PhSubOrderViewModel(
                viewType = 6,
                isReplacementOrder = isReplacementOrder
            )
        )
        // A caller gets exactly four rows for every part, even when the part has no order lines.
        return list
    }
    /**
     * Maps one order DTO to a PhViewModelNew. The seller, billing and payment data are filled
     * first, because the per-part loop below copies values from viewModel.billingAddress,
     * viewModel.paymentDetails and viewModel.sellerDetail. Moving the part loop above those blocks
     * would leave those fields null in every part and line.
     */
    fun toViewModel(phOrder: PhOrderNew?): PhViewModelNew? {
        // Null input yields null, which toViewModelList relies on to skip the entry.
        if (phOrder == null) return null
        val viewModel = PhViewModelNew()
        // A new SellerDetail with fields copied one by one. When the DTO has no seller, every
        // field stays null. This one instance is shared by the order, each part and each order
        // line row built below.
        val sellerDetail = SellerDetail()
        sellerDetail.sellerId = phOrder.sellerDetail?.sellerId
        sellerDetail.sellerName = phOrder.sellerDetail?.sellerName
        sellerDetail.sellerImage = phOrder.sellerDetail?.sellerImage
        sellerDetail.address = phOrder.sellerDetail?.address
        sellerDetail.email = phOrder.sellerDetail?.email
        sellerDetail.phone = phOrder.sellerDetail?.phone
        sellerDetail.cin = phOrder.sellerDetail?.cin
        sellerDetail.policyUrl = phOrder.sellerDetail?.policyUrl
        viewModel.orderId = phOrder.orderId
        viewModel.shippingId = phOrder.shippingId
        // The DTO's channelId is stored as channel and later copied into the payment details.
        viewModel.channel = phOrder.channelId
        viewModel.orderDate = phOrder.createdAt
        viewModel.isDecathlon = phOrder.isDecathlon
        viewModel.sellerDetail = sellerDetail
        viewModel.deliveryPromiseDateTo = phOrder.deliveryPromiseDateTo
        val orderBillingAddress = phOrder.billingAddress
        // Runs only when the DTO has a billing address. Otherwise billingAddress keeps the view
        // model's default, and each part copies that default.
        if (orderBillingAddress != null) {
            val billingName = orderBillingAddress.givenName
            val billingPhone = orderBillingAddress.phone
            val billingPinCode = orderBillingAddress.postalCode
            val billingAddress1 = orderBillingAddress.addressLine1 ?: ""
            val billingAddress2 = orderBillingAddress.addressLine2 ?: ""
            val billingAddress3 = orderBillingAddress.city ?: ""
            val billingAddress4 = orderBillingAddress.state ?: ""
            val fullBillingAddress =
                billingAddress1 + ", " + billingAddress2 + ",\n" +
                        billingAddress3 + ", " + billingAddress4 + " - " +
                        orderBillingAddress.postalCode + " \n" + orderBillingAddress.phone
            val billingAddress = PhAddressViewModelNew(
                name = billingName,
                fullAddress = fullBillingAddress,
                phone = billingPhone,
                postalCode = billingPinCode
            )
            viewModel.billingAddress = billingAddress
        }

        // Without payment details, paymentDetails stays unset, and the paymentStatus later read by
        // parts and lines is null.
        val orderPaymentDetails = phOrder.paymentDetails
        if (orderPaymentDetails != null) {
            val paymentList = ArrayList<PhPaymentModeViewModel>()
            // Builds a display string of the methods joined by " + ", in the order the breakup
            // lists them.
            var paymentMode: String? = null
            orderPaymentDetails.paymentBreakup?.forEach { paymentBreakUp ->
                paymentList.add(
                    PhPaymentModeViewModel(
                        mode = paymentBreakUp.paymentMethod,
                        price = paymentBreakUp.amount
                    )
                )
                // Example: methods UPI then CARD give "UPI", then "UPI + CARD". A blank first
                // method is replaced by the next one instead of being joined.
                if (paymentMode.isNullOrBlank()) {
                    paymentMode = paymentBreakUp.paymentMethod
                } else {
                    paymentMode += " + ${paymentBreakUp.paymentMethod}"
                }
            }
            // totalPriceIncGST adds the voucher back and removes shipping. For total 1000,
            // totalShipping 50 and voucherAmount 100, it is 1000 − 50 + 100 = 1050.
            val paymentDetails = PhPaymentDetailsViewModel(
                paymentStatus = orderPaymentDetails.paymentStatus,
                total = orderPaymentDetails.total,
                discountAmount = orderPaymentDetails.discountAmount,
                voucherAmount = orderPaymentDetails.voucherAmount,
                totalShipping = orderPaymentDetails.totalShipping,
                orderId = phOrder.orderId,
                orderDate = phOrder.createdAt,
                paymentMode = paymentList,
                paymentModeStr = paymentMode,
                totalPriceIncGST = orderPaymentDetails.total - orderPaymentDetails.totalShipping +
                        orderPaymentDetails.voucherAmount,
                channel = viewModel.channel,
                discountType = orderPaymentDetails.discountType
            )
            // Set before the part loop, which copies paymentStatus from here.
            viewModel.paymentDetails = paymentDetails
        }

        val orderPartViewModelList = ArrayList<PhOrderPartViewModelNew>()
        // The comparator compares the negated takeaway flags, and false sorts before true, so
        // TAKEAWAY parts come first. For example, types [HOME, TAKEAWAY, HOME] become [TAKEAWAY,
        // HOME, HOME]. The sort is stable, so parts with the same flag keep their original order.
        // A null orderPart becomes an empty list.
        val orderPartList = phOrder.orderPart?.sortedWith { order1, order2 ->
            compareValues((order1.orderType=="TAKEAWAY").not(), (order2.orderType=="TAKEAWAY").not())
        } ?: listOf()

        // With no parts, the order gets an empty orderPartList instead of null.
        if (orderPartList.isNotEmpty()) {
            for (orderPart in orderPartList) {
                val orderPartVM = PhOrderPartViewModelNew()
                orderPartVM.orderType = orderPart.orderType
                // Each part takes the order's ids, payment status, seller and shippingId, not
                // values of its own.
                orderPartVM.orderId = viewModel.orderId
                orderPartVM.orderPartId = orderPart.orderPartId
                orderPartVM.pickupLocationId = orderPart.pickupLocationId
                orderPartVM.pickupLocationName = orderPart.pickupLocationName
                orderPartVM.pickupLocationAddress = orderPart.pickupLocationAddress
                orderPartVM.locationId = orderPart.locationId
                orderPartVM.paymentStatus = viewModel.paymentDetails?.paymentStatus
                orderPartVM.isDecathlon = viewModel.isDecathlon
                orderPartVM.sellerDetail = viewModel.sellerDetail
                orderPartVM.shippingId = viewModel.shippingId
                // The shipping address is formatted the same way as the billing address, but per
                // part. A part without one keeps the default.
                val orderShippingAddress = orderPart.shippingAddress
                if (orderShippingAddress != null) {
                    val shippingName = orderShippingAddress.givenName
                    val shippingPhone = orderShippingAddress.phone
                    val shippingPinCode = orderShippingAddress.postalCode
                    val shippingAddress1 = orderShippingAddress.addressLine1 ?: ""
                    val shippingAddress2 = orderShippingAddress.addressLine2 ?: ""
                    val shippingAddress3 = orderShippingAddress.city ?: ""
                    val shippingAddress4 = orderShippingAddress.state ?: ""
                    val fullShippingAddress =
                        shippingAddress1 + ", " + shippingAddress2 + ",\n" +
                                shippingAddress3 + ", " + shippingAddress4 + " - " +
                                orderShippingAddress.postalCode + " \n" + orderShippingAddress.phone
                    val shippingAddress = PhAddressViewModelNew(
                        name = shippingName,
                        fullAddress = fullShippingAddress,
                        phone = shippingPhone,
                        postalCode = shippingPinCode
                    )
                    orderPartVM.shippingAddress = shippingAddress
                }
                orderPartVM.deliveryFeedback = orderPart.deliveryFeedback
                orderPartVM.deliveryFeedbackLink = orderPart.deliveryFeedbackLink
                // Every part points at the same billing address object as the order.
                orderPartVM.billingAddress = viewModel.billingAddress
                val orderCurrentStatus = orderPart.currentStatus
                // A null status leaves the default, and the line rows below copy whatever
                // currentStatus holds at that point.
                if (orderCurrentStatus != null) {
                    orderPartVM.currentStatus = PhCurrentStatusViewModel(
                        status = orderCurrentStatus.status,
                        statusTitle = orderCurrentStatus.statusTitle,
                        statusDescription = orderCurrentStatus.statusDescription,
                        eligibleForCancel = orderCurrentStatus.eligibleForCancel,
                        isCancelled = orderCurrentStatus.isCancelled,
                        isDelivered = orderCurrentStatus.isDelivered,
                        isPodCancel = orderCurrentStatus.isPodCancel
                    )
                }
                // The raw delivered date is kept, and two formatted forms are built: "dd MMMM
                // yyyy", and the weekday name ("EEEE") plus a space and that same text.
                val deliveredDate = orderPart.deliveredDate
                orderPartVM.deliveryDate = orderPart.deliveredDate
                val deliveryDay = AppUtils.formatDateTime(deliveredDate, "EEEE")
                val deliveryDayDate = AppUtils.formatDateTime(deliveredDate, "dd MMMM yyyy")
                orderPartVM.deliveryDateDdMmmYyyy = deliveryDayDate
                orderPartVM.deliveryDateWeekDdMmmYyyy = "$deliveryDay $deliveryDayDate"
                // When isDecathlon is exactly true, the part's own edd is used. False or null
                // falls back to the order's deliveryPromiseDateTo. The order line rows repeat the
                // same choice.
                orderPartVM.edd = if(phOrder.isDecathlon == true ) orderPart.edd else phOrder.deliveryPromiseDateTo
                val eddDay = AppUtils.formatDateTime(orderPartVM.edd, "EEEE")
                val eddDate = AppUtils.formatDateTime(orderPartVM.edd, "dd MMMM yyyy")
                orderPartVM.eddDdMmmYyyy = eddDate
                orderPartVM.eddWeekDdMmmYyyy = "$eddDay $eddDate"
                orderPartVM.showStatusTimeLine = orderPart.showStatusTimeLine
                // Collects every row for this part. returnable accumulates only the
                // returnableQuantity of lines that still have some.
                val orderLineList = ArrayList<PhOrderLineViewModelNew>()
                var returnable = 0
                // Null lines are dropped. Each line can add one row for its returnable quantity
                // and one row per past return.
                orderPart.orderLineBean?.filterNotNull()?.forEach { orderLine ->
                    if(orderLine.returnableQuantity > 0) {
                        returnable += orderLine.returnableQuantity // CALCULATE THE TOTAL ELIGIBLE FOR RETURN
                        // This row's qty is the returnable quantity, not the ordered quantity. A
                        // line with returnableQuantity 0 and no returns adds no row at all.
                        // isDecathlon defaults to true when the order's flag is null.
                        val orderLineItem = PhOrderLineViewModelNew(
                            orderId = phOrder.orderId,
                            orderDate = phOrder.createdAt,
                            orderType = orderPart.orderType,
                            edd = if(phOrder.isDecathlon == true) orderPart.edd else phOrder.deliveryPromiseDateTo,
                            deliveryDate = orderPart.deliveredDate,
                            currentStatus = orderPartVM.currentStatus,
                            sellerDetail = sellerDetail,
                            brand = orderLine.brand,
                            productName = orderLine.productInformation?.itemName,
                            itemCode = orderLine.itemCode,
                            modelId = orderLine.productInformation?.modelId,
                            size =  orderLine.productInformation?.size,
                            qty = orderLine.returnableQuantity,
                            productImage = orderLine.productInformation?.itemImageUrl,
                            isDecathlon = phOrder.isDecathlon ?: true,
                            shippingId = phOrder.shippingId,
                            sellingPrice = orderLine.sellingPrice,
                            itemCost = orderLine.itemCost,
                            sellingPriceFormatted = AppUtils.formatRupees(orderLine.sellingPrice),
                            discount = orderLine.discount,
                            mrp = orderLine.productInformation?.mrp ?: 0.0,
                            returnable = orderLine.returnable,
                            eligibleForReplacement = orderLine.eligibleForReplacement,
                            additionalShippingFee = orderLine.productInformation?.additionalShippingFee ?: 0.0,
                            weight = orderLine.productInformation?.weight ?: 0.0,
                            additionalWeight = orderLine.productInformation?.additionalWeight ?: 0.0,
                            paymentStatus = viewModel.paymentDetails?.paymentStatus,
                            eddDdMmmYyyy = orderPartVM.eddDdMmmYyyy,
                            deliveryDateDdMmmYyyy = orderPartVM.deliveryDateDdMmmYyyy,
                            shippingAddress = orderPartVM.shippingAddress,
                            billingAddress = orderPartVM.billingAddress,
                            locationId = orderPartVM.locationId,
                            orderPartId = orderPartVM.orderPartId,
                            showStatusTimeLine = orderPartVM.showStatusTimeLine,
                            brandName = orderLine.brand,
                            skuArticleId = orderLine.productInformation?.skuArticleId,
                            nopCategory = orderLine.nopCategory,
                            returnBean = orderLine.returnBean,
                            orderLineId = orderLine.orderLineId,
                            isReplacementOrder = orderLine.isReplacementOrder,
                            replacementStatus = orderLine.replacementStatus)
                        orderLineList.add(orderLineItem)
                    }
                    // Each return entry becomes its own row, with isReturned true, qty set to that
                    // return's quantity and a PhReturnViewModel copy of its details. Example: a
                    // line with quantity 3, returnableQuantity 1 and two returns gives three rows,
                    // with qty 1, 1 and 1.
                    val returnOrderItems = orderLine.returns?.map { returnOrderLine ->
                        PhOrderLineViewModelNew(
                            orderId = phOrder.orderId,
                            orderDate = phOrder.createdAt,
                            orderType = orderPart.orderType,
                            edd = if(phOrder.isDecathlon == true) orderPart.edd else phOrder.deliveryPromiseDateTo,
                            deliveryDate = orderPart.deliveredDate,
                            currentStatus = orderPartVM.currentStatus,
                            sellerDetail = sellerDetail,
                            brand = orderLine.brand,
                            productName = orderLine.productInformation?.itemName,
                            itemCost = orderLine.itemCost,
                            itemCode = orderLine.itemCode,
                            modelId = orderLine.productInformation?.modelId,
                            size =  orderLine.productInformation?.size,
                            qty = returnOrderLine.returnQuantity,
                            productImage = orderLine.productInformation?.itemImageUrl,
                            isReturned = true,
                            isDecathlon = phOrder.isDecathlon ?: true,
                            shippingId = phOrder.shippingId,
                            sellingPrice = orderLine.sellingPrice,
                            sellingPriceFormatted = AppUtils.formatRupees(orderLine.sellingPrice),
                            discount = orderLine.discount,
                            returnable = orderLine.returnable,
                            eligibleForReplacement = orderLine.eligibleForReplacement,
                            additionalShippingFee = orderLine.productInformation?.additionalShippingFee ?: 0.0,
                            paymentStatus = viewModel.paymentDetails?.paymentStatus,
                            eddDdMmmYyyy = orderPartVM.eddDdMmmYyyy,
                            deliveryDateDdMmmYyyy = orderPartVM.deliveryDateDdMmmYyyy,
                            shippingAddress = orderPartVM.shippingAddress,
                            billingAddress = orderPartVM.billingAddress,
                            locationId = orderPartVM.locationId,
                            orderPartId = orderPartVM.orderPartId,
                            showStatusTimeLine = orderPartVM.showStatusTimeLine,
                            returnBean = orderLine.returnBean,
                            returnItem = PhReturnViewModel(
                                returnId = returnOrderLine.returnId,
                                status = returnOrderLine.status,
                                statusTitle = returnOrderLine.statusTitle,
                                statusDescription = returnOrderLine.statusDescription,
                                returnType = returnOrderLine.returnType,
                                returnQuantity = returnOrderLine.returnQuantity,
                                reason = returnOrderLine.reason,
                                refundAmount = returnOrderLine.refundAmount,
                                returnAddress = returnOrderLine.returnAddress,
                                refundMode = returnOrderLine.refundMode,
                                statusUpdatedDate = returnOrderLine.statusUpdatedDate,
                                refundDesc = returnOrderLine.refundDesc,
                                isCancelExchange = returnOrderLine.isCancelExchange,
                                newPartId = returnOrderLine.newPartId,
                                replacementStatus = returnOrderLine.replacementStatus
                            ),
                            isReplacementOrder = orderLine.isReplacementOrder,
                            replacementStatus = orderLine.replacementStatus
                        )
                    }
                    // A null returns list adds nothing. An empty one adds nothing either.
                    if (returnOrderItems != null) {
                        orderLineList.addAll(returnOrderItems)
                    }
                }
                orderPartVM.orderLineList = orderLineList
                // The ordered quantity, summed over every non-null line whether or not it produced
                // a row. In the example above it adds 3, while totalReturnableQty adds 1.
                orderPartVM.totalQty = orderPart.orderLineBean?.filterNotNull()?.sumOf { orderLine -> orderLine.quantity }?:0
                orderPartVM.totalReturnableQty =  returnable
                orderPartViewModelList.add(orderPartVM)
            }
        }
        viewModel.orderPartList = orderPartViewModelList
        return viewModel
    }

    /**
     * Maps every order and sorts by PhViewModelNew's natural ordering. Null or empty input returns
     * an empty list, not null.
     */
    fun toViewModelList(phOrderList: List<PhOrderNew>?): ArrayList<PhViewModelNew>? {
        val returnList = ArrayList<PhViewModelNew>()
        if (!phOrderList.isNullOrEmpty()) {
            for (model in phOrderList) {
                val viewModel = toViewModel(model)
                if(viewModel!= null) {
                    returnList.add(viewModel)
                }
            }
            // Sorting happens only inside this branch, because an empty list needs none.
            returnList.sort()
        }
        return returnList
    }


    /**
     * Builds the summary rows for one order. canShowCta decides both whether the header row exists
     * and which sortPriority each row gets, so the final sort yields one of two layouts.
     */
    fun buildSummaryItems(
        viewModel: PhViewModelNew?,
        icon: Bitmap?,
        lastOrder: String?,
        totalQty: Int
    ): ArrayList<ItemOrderSummaryViewModel>? {
        // A null view model yields null instead of an empty list.
        viewModel ?: return null
        val returnModelList = ArrayList<ItemOrderSummaryViewModel>()
        // Set when AppUtils.isTimeDifferenceOverHour returns false for now against orderDate. The
        // same flag controls the header, the priorities, the takeaway count and
        // isOrderWithInOneHour.
        val canShowCta = !AppUtils.isTimeDifferenceOverHour(Date(), viewModel.orderDate)
        //HEADER
        if(canShowCta){
            // The header is added only in this branch, so its takeaway count is always totalQty
            // here. It carries the QR bitmap passed in and uses lastOrder as the store name.
            val headerItem = OrderSummaryHeaderViewModel(
                paymentStatus = viewModel.paymentDetails?.paymentStatus,
                qrCode = icon,
                dateTime = viewModel.orderDate,
                orderId = viewModel.orderId,
                takeawayItemCount = if(canShowCta) totalQty else 0,
                storeName = lastOrder,
                paymentDesc = viewModel.paymentDetails?.paymentDesc
            )

            // Priority 1 puts the header first in the sorted list.
            returnModelList.add(
                ItemOrderSummaryViewModel(
                paymentInfo = null,
                orderParts = null,
                orderSummaryHeader = headerItem,
                sortPriority = 1
            ))
        }

        //ORDER_PART
        val orderPartList = if (viewModel.orderPartList != null) {
            // Builds new part objects instead of reusing the originals, so isOrderWithInOneHour
            // can be set per call. Lists and addresses are passed by reference, and fields not
            // named here keep the constructor defaults.
            val orderList = ArrayList<PhOrderPartViewModelNew>()
            viewModel.orderPartList?.forEach { orderPartViewModel ->
                orderList.add(
                    PhOrderPartViewModelNew(
                        isDecathlon = orderPartViewModel.isDecathlon,
                        shippingId = orderPartViewModel.shippingId,
                        sellerDetail = orderPartViewModel.sellerDetail,
                        orderPartId = orderPartViewModel.orderPartId,
                        orderType = orderPartViewModel.orderType,
                        pickupLocationId = orderPartViewModel.pickupLocationId,
                        edd = orderPartViewModel.edd,
                        eddDdMmmYyyy = orderPartViewModel.eddDdMmmYyyy,
                        eddWeekDdMmmYyyy = orderPartViewModel.eddWeekDdMmmYyyy,
                        deliveryDate = orderPartViewModel.deliveryDate,
                        deliveryDateDdMmmYyyy = orderPartViewModel.deliveryDateDdMmmYyyy,
                        deliveryDateWeekDdMmmYyyy = orderPartViewModel.deliveryDateWeekDdMmmYyyy,
                        currentStatus = orderPartViewModel.currentStatus,
                        billingAddress = orderPartViewModel.billingAddress,
                        shippingAddress = orderPartViewModel.shippingAddress,
                        showStatusTimeLine = orderPartViewModel.showStatusTimeLine,
                        orderLineList = orderPartViewModel.orderLineList,
                        isOrderWithInOneHour = (canShowCta && ("TAKEAWAY" == orderPartViewModel.orderType)),
                        deliveryFeedback = orderPartViewModel.deliveryFeedback,
                        totalQty = orderPartViewModel.totalQty,
                        pickupLocationAddress =  orderPartViewModel.pickupLocationAddress,
                        pickupLocationName = orderPartViewModel.pickupLocationName)
                )
            }
            // A null orderPartList on the view model gives a row whose orderParts is null.
            orderList.toArrayList()
        } else null

        // The parts row sorts third when canShowCta is true and last (5) otherwise.
        val orderPart = ItemOrderSummaryViewModel(
            viewType = 51,
            paymentInfo = null,
            orderParts = orderPartList,
            orderSummaryHeader = null,
            sortPriority = if(canShowCta) 3 else 5
        )
        returnModelList.add(orderPart)

        //ORDER_SUMMARY
        val summary = ItemOrderSummaryViewModel(
            viewType = 89,
            paymentInfo = viewModel.paymentDetails,
            orderParts =  null,
            orderSummaryHeader = null,
            sortPriority = if(canShowCta ) 4 else 1
        )
        // The summary row is 4 when canShowCta is true and 1 otherwise, which puts it first when
        // there is no header.
        returnModelList.add(summary)

        //TOTAL_PAYMENT
        val payment = ItemOrderSummaryViewModel(
            viewType = 64,
            paymentInfo = viewModel.paymentDetails,
            orderParts =  null,
            orderSummaryHeader = null,
            sortPriority = if(canShowCta ) 5 else 2
        )
        // The payment row sorts after the summary row in both layouts.
        returnModelList.add(payment)

        //BILLING_ADDRESS
        val billingAddress = ItemOrderSummaryViewModel(
            viewType = 6,
            paymentInfo = null,
            orderParts =  null,
            orderSummaryHeader = null,
            billingAddress = viewModel.billingAddress,
            sortPriority = if(canShowCta) 6 else 4
        )
        // The billing row is last (6) when canShowCta is true, and 4 otherwise.
        returnModelList.add(billingAddress)

        // Added only for a non-blank store name. It sits right after the header (2) when
        // canShowCta is true, and shares priority 4 with the billing row otherwise.
        if (!lastOrder.isNullOrBlank()) {
            //LAST ORDER TITLE
            returnModelList.add(ItemOrderSummaryViewModel(
                viewType = 55,
                sortPriority = if(canShowCta) 2 else 4,
                storeName = lastOrder,
                takeawayItemCount = if(canShowCta) totalQty else 0
            ))

        }
        if (returnModelList.size > 1){
            // Sorts ascending by sortPriority. With canShowCta true and a last order, the order is
            // header, last order, parts, summary, payment, billing. With it false, the order is
            // summary, payment, billing, last order, parts. The sort is stable, so the billing row
            // stays ahead of the last-order row when both are 4.
            returnModelList.sortWith(Comparator { first, second -> compareValues(first.sortPriority,second.sortPriority) })
        }
        // Holds at least four rows: the parts, summary, payment and billing rows are always added.
        return returnModelList
        }

}
