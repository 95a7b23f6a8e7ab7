/*
 * Turns a split-fulfilment response into view models for choosing how an order is fulfilled.
 * transformSplitFulfillerToViewModel visits seven option categories in a fixed order. For each one
 * it passes a non-empty list to a category transform, or adds a header-only entry when the list is
 * empty but the configuration marks that category enabled. The home-delivery, store-collect and
 * locker transforms turn each option into an ordered run of FulfillmentCenterViewModel cards
 * ending in a view type 6 fee card, whose OrderSummary copy takes the option's own shipping cost.
 * The mixed transform numbers pickup and home-delivery cards under one shared "Order i/n" count,
 * then the entry point sorts by sortPriority and folds lead hours through getMaxLeadHours.
 */
package com.zalrador.evacustomer.common.data.dto.splitOrder

import com.zalrador.evacustomer.common.data.dto.cart.CartItem
import com.zalrador.evacustomer.common.data.dto.cart.CartItem.OrderSummary
import com.zalrador.evacustomer.common.data.dto.splitOrder.SplitFulfilmentOptionsResponse.SplitFulfilmentOptions.MixedFulfilmentOption
import com.zalrador.evacustomer.common.data.dto.splitOrder.SplitFulfilmentOptionsResponse.SplitFulfilmentOptions.SplitCollectOption
import com.zalrador.evacustomer.common.data.dto.splitOrder.SplitFulfilmentOptionsResponse.SplitFulfilmentOptions.SplitHomeDelivery
import app.home.toArrayList

// Keeps the larger lead time; a missing value counts as -1.
fun getMaxLeadHours(currentLeadHours: Int?, maxLeadHours: Int): Int {
    // Worked cases: (12, 5) gives 12 and (3, 5) gives 5. (null, 5) compares -1 with 5 and keeps 5.
    // (null, -1) keeps -1 because the comparison is strict, so a running maximum seeded with -1
    // stays -1 until a real lead time arrives.
    var result = maxLeadHours
    if ((currentLeadHours ?: -1) > maxLeadHours) {
        result = currentLeadHours ?: -1
    }
    return result
}

/**
 * Builds one SplitFulfilmentViewModel for all lockers, with one ShippingOptions per locker. A
 * locker's cards are either numbered pick-up cards followed by a locker card, or a single locker
 * card, and in both cases they end with a fee card. Header, subHeader, priority and error text
 * come from the caller. enabled stays false unless passed, and transformSplitFulfillerToViewModel
 * does not pass it.
 */
fun transformSplitLockersToViewModel(splitLockerOptions: ArrayList<SplitFulfilmentOptionsResponse.SplitFulfilmentOptions.LockerOptions>, errorMsg: String?,
                                     enabled: Boolean = false,
                                     sortPriority: Int,
                                     header: String?,
                                     subHeader: String?,
                                     orderSummary: CartItem.OrderSummary?,
                                     userAddress: String?, deliveryType: String): SplitFulfilmentViewModel {

    val response = SplitFulfilmentViewModel()
    val shipOptionsViewModel = arrayListOf<ShippingOptions>()
    splitLockerOptions.forEach {
        val shipping = ShippingOptions()
        val pickups = arrayListOf<FulfillmentCenterViewModel>()

        // Two or more fulfillments give one numbered view type 54 card per part, each with its own
        // orderPart, option id and lead time. Three parts give "Pick up 1/3", "Pick up 2/3" and
        // "Pick up 3/3". A null list or a single fulfillment takes the else branch.
        if (it.fulfillment != null && it.fulfillment!!.size > 1) {

            val leadTimeCard = it.fulfillment!!.mapIndexed { index, item ->
                FulfillmentCenterViewModel(
                    header = "Pick up ${index + 1}/${it.fulfillment!!.size}",
                    orderPart = item?.orderPart,
                    fulfilmentOptionId = item?.fulfilmentOptionId,
                    leadTimePreText = item?.timeForDeliveryPreText,
                    leadTime = item?.timeForDeliveryDate,
                    viewType = 54,
                    userAddress = userAddress,
                    leadHours = item?.timeForDeliveryHours)
            }.toArrayList()
            if (leadTimeCard != null) pickups.addAll(leadTimeCard)
        } else {
            // Single-part case: one view type 56 card holds the locker details together with the
            // first fulfillment's lead time, order part and option id, so this card alone carries
            // the selectable option.
            val pickup = FulfillmentCenterViewModel(
                header = "Pick up",
                viewType = 56,
                splitLocker = SplitLocker(
                    lockerId = it.lockerId,
                    lockerName = it.lockerName,
                    lockerAddress = it.lockerAddress,
                    leadTimePreText =it?.fulfillment?.first()?.timeForDeliveryPreText,
                    leadTime =it?.fulfillment?.first()?.timeForDeliveryDate,
                    leadHours =it?.fulfillment?.first()?.timeForDeliveryHours
                ),
                orderPart = it.fulfillment?.first()?.orderPart,
                fulfilmentOptionId = it.fulfillment?.first()?.fulfilmentOptionId,
                userAddress = userAddress,
                fulfilmentOptionName = it.lockerName,
                shippingType = "PickUp From Locker"
            )
            pickups.add(pickup)
        }
        // Same test as above, repeated so the locker-details card is appended after the numbered
        // cards. It takes the first fulfillment's lead time but has no orderPart or option id, so
        // in this case those live only on the numbered cards.
        if (it.fulfillment != null && it.fulfillment!!.size > 1) {
            val toolbarSection = FulfillmentCenterViewModel(
                viewType = 56,
                splitLocker = SplitLocker(
                    lockerId = it.lockerId,
                    lockerName = it.lockerName,
                    lockerAddress = it.lockerAddress,
                    leadTimePreText = it?.fulfillment?.first()?.timeForDeliveryPreText,
                    leadTime = it?.fulfillment?.first()?.timeForDeliveryDate,
                    leadHours = it?.fulfillment?.first()?.timeForDeliveryHours
                ),
                fulfilmentOptionName = it.lockerName,
                shippingType = "PickUp From Locker"
            )
            pickups.add(toolbarSection)
        }

        // Copies the cart summary field by field but replaces totalShipping with this locker's
        // shippingCost, using 0.0 when it is absent. Fields not named here take OrderSummary's
        // constructor defaults. The copy is null only when orderSummary is null, and then the
        // fallback below is null as well.
        val deliveryFee = orderSummary?.let { orderSum ->
            OrderSummary(
                quantity = orderSum.quantity,
                priceInGST = orderSum.priceInGST,
                discountAmount = orderSum.discountAmount,
                totalShipping = it.shippingCost ?: 0.0,
                voucherAmount = orderSum.voucherAmount,
                estimatedShippingCost = orderSum.estimatedShippingCost,
                totalPrice = orderSum.totalPrice,
                standardShippingCost = orderSum.standardShippingCost,
                additionalWeightCost = orderSum.additionalWeightCost,
                totalIncludingShipping = orderSum.totalIncludingShipping,
                isFreeShipping = orderSum.isFreeShipping,
                saveAmount = orderSum.saveAmount
            )
        }
        val feeSection = FulfillmentCenterViewModel(
            orderSummary = deliveryFee ?: orderSummary,
            viewType = 6
        )

        // The fee card always comes last in each locker's card list.
        pickups.add(feeSection)
        shipping.fullfillmentOptions = pickups
        shipOptionsViewModel.add(shipping)
    }
    response.header = header
    response.subHeader = subHeader
    response.sortPriority = sortPriority
    // The model-level shipping cost comes from the first locker only. first() needs a non-empty
    // list, which the entry point checks before calling.
    response.shippingCost = splitLockerOptions.first().shippingCost ?: 0.0
    response.errorMessage = errorMsg
    response.enabled = enabled
    response.options = shipOptionsViewModel
    response.orderType = "LOCKER_PICKUP_ORDER"
    response.deliveryType = deliveryType

    return response
}

/**
 * Returns null unless both response.fulfilmentOptions and orderSummary are non-null. Otherwise it
 * returns the sorted category models paired with the largest lead hours found, or -1 when none is
 * found. Each category adds real models when its list is non-empty. When the list is null or
 * empty, it adds one header-only model if convenienceAvailability marks the category enabled, and
 * nothing otherwise.
 */
fun transformSplitFulfillerToViewModel(
    response: SplitFulfilmentOptionsResponse?,
    orderSummary: OrderSummary?,
    userAddress: String?
): Pair<ArrayList<SplitFulfilmentViewModel>, Int?>? {
    val splitFulfillers = arrayListOf<SplitFulfilmentViewModel>()
    var fulfillers: Pair<ArrayList<SplitFulfilmentViewModel>, Int?>? = null
    if (response?.fulfilmentOptions != null && orderSummary != null) {
        // Configuration supplying headers, subheaders, sort priorities and availability per
        // category. When it is null, every header is null, every priority is 0 and no header-only
        // entries are added.
        val headingSubHeading =
            response.fulfilmentOptions?.fulfillmentOptionsConfigurations

        if (response.fulfilmentOptions?.expHomeDelivery != null && response.fulfilmentOptions?.expHomeDelivery!!.isNotEmpty()) {
            val errorMsg =
                headingSubHeading?.convenienceAvailability?.expressHomeDelivery?.errorMessage
            val splitHomeDelivery = transformSplitHomeDeliveryToViewModel(
                response.fulfilmentOptions?.expHomeDelivery!!, errorMsg = errorMsg,
                sortPriority = headingSubHeading?.sortPriority?.expressHomeDelivery ?: 0,
                header = headingSubHeading?.fulfillmentOptionHeader?.expressHomeDelivery,
                orderSummary = orderSummary,
                userAddress = userAddress,
                deliveryType = "Express Home Delivery"
            )
            // addAll rather than add, because the home-delivery transform returns one model per
            // delivery entry.
            splitFulfillers.addAll(splitHomeDelivery)
        } else if (headingSubHeading != null && headingSubHeading.convenienceAvailability != null &&
            (headingSubHeading.convenienceAvailability?.expressHomeDelivery != null && headingSubHeading.convenienceAvailability?.expressHomeDelivery?.enabled == true)
        ) {
            // Header-only entry with no options built here. Its enabled value is the configured
            // flag, which is true whenever this branch is reached, so the entry is left out of the
            // lead-time scan below.
            splitFulfillers.add(
                SplitFulfilmentViewModel(
                    header = headingSubHeading.fulfillmentOptionHeader?.expressHomeDelivery,
                    sortPriority = headingSubHeading.sortPriority?.expressHomeDelivery ?: 0,
                    errorMessage = headingSubHeading.convenienceAvailability?.expressHomeDelivery?.errorMessage,
                    enabled = headingSubHeading.convenienceAvailability?.expressHomeDelivery?.enabled
                        ?: false,
                    deliveryType = "Express Home Delivery"
                )
            )
        }

        if (response.fulfilmentOptions?.stdHomeDelivery != null && response.fulfilmentOptions?.stdHomeDelivery!!.isNotEmpty()) {
            val errorMsg =
                headingSubHeading?.convenienceAvailability?.standardHomeDelivery?.errorMessage
            val splitHomeDelivery = transformSplitHomeDeliveryToViewModel(
                response.fulfilmentOptions?.stdHomeDelivery!!, errorMsg = errorMsg,
                sortPriority = headingSubHeading?.sortPriority?.standardHomeDelivery ?: 0,
                header = headingSubHeading?.fulfillmentOptionHeader?.standardHomeDelivery,
                orderSummary = orderSummary,
                userAddress = userAddress,
                deliveryType = "Standard Home Delivery"
            )
            splitFulfillers.addAll(splitHomeDelivery)
        } else if (headingSubHeading != null && headingSubHeading.convenienceAvailability != null &&
            (headingSubHeading.convenienceAvailability?.standardHomeDelivery != null && headingSubHeading.convenienceAvailability?.standardHomeDelivery?.enabled == true)
        ) {
            splitFulfillers.add(
                SplitFulfilmentViewModel(
                    header = headingSubHeading.fulfillmentOptionHeader?.standardHomeDelivery,
                    sortPriority = headingSubHeading.sortPriority?.standardHomeDelivery ?: 0,
                    errorMessage = headingSubHeading.convenienceAvailability?.standardHomeDelivery?.errorMessage,
                    enabled = headingSubHeading.convenienceAvailability?.standardHomeDelivery?.enabled
                        ?: false,
                    deliveryType = "Standard Home Delivery"
                )
            )
        }
        // The collect and locker transforms each merge all their locations into a single model, so
        // add is used for them.
        if (response.fulfilmentOptions?.expCollectOptions != null && response.fulfilmentOptions?.expCollectOptions!!.isNotEmpty()) {
            val errorMsg =
                headingSubHeading?.convenienceAvailability?.expressCollectOptions?.errorMessage
            splitFulfillers.add(
                transformSplitCollectOptionToViewModel(
                    response.fulfilmentOptions?.expCollectOptions!!, subHeader =
                    headingSubHeading?.fulfillmentOptionSubHeader?.expressCollectOptions,
                    header = headingSubHeading?.fulfillmentOptionHeader?.expressCollectOptions,
                    sortPriority = headingSubHeading?.sortPriority?.expressCollectOptions ?: 0,
                    errorMsg = errorMsg,
                    orderSummary = orderSummary,
                    userAddress = userAddress, deliveryType = "Express Store Pickup"
                )
            )
        } else if (headingSubHeading != null && headingSubHeading.convenienceAvailability != null &&
            (headingSubHeading.convenienceAvailability?.expressCollectOptions != null && headingSubHeading.convenienceAvailability?.expressCollectOptions?.enabled == true)
        ) {
            splitFulfillers.add(
                SplitFulfilmentViewModel(
                    header = headingSubHeading.fulfillmentOptionHeader?.expressCollectOptions,
                    sortPriority = headingSubHeading.sortPriority?.expressCollectOptions ?: 0,
                    errorMessage = headingSubHeading.convenienceAvailability?.expressCollectOptions?.errorMessage,
                    enabled = headingSubHeading.convenienceAvailability?.expressCollectOptions?.enabled
                        ?: false,
                    deliveryType = "Express Store Pickup"
                )
            )
        }
        if (response.fulfilmentOptions?.stdCollectOptions != null && response.fulfilmentOptions?.stdCollectOptions!!.isNotEmpty()) {
            val errorMsg =
                headingSubHeading?.convenienceAvailability?.standardCollectOptions?.errorMessage
            splitFulfillers.add(
                transformSplitCollectOptionToViewModel(
                    response.fulfilmentOptions?.stdCollectOptions!!,
                    subHeader = headingSubHeading?.fulfillmentOptionSubHeader?.standardCollectOptions,
                    header = headingSubHeading?.fulfillmentOptionHeader?.standardCollectOptions,
                    sortPriority = headingSubHeading?.sortPriority?.standardCollectOptions ?: 0,
                    errorMsg = errorMsg,
                    orderSummary = orderSummary,
                    userAddress = userAddress, deliveryType = "Standard Store Pickup"
                )
            )
        } else if (headingSubHeading != null && headingSubHeading.convenienceAvailability != null &&
            (headingSubHeading.convenienceAvailability?.standardCollectOptions != null && headingSubHeading.convenienceAvailability?.standardCollectOptions?.enabled == true)
        ) {
            splitFulfillers.add(
                SplitFulfilmentViewModel(
                    header = headingSubHeading.fulfillmentOptionHeader?.standardCollectOptions,
                    sortPriority = headingSubHeading.sortPriority?.standardCollectOptions ?: 0,
                    errorMessage = headingSubHeading.convenienceAvailability?.standardCollectOptions?.errorMessage,
                    enabled = headingSubHeading.convenienceAvailability?.standardCollectOptions?.enabled
                        ?: false,
                    deliveryType = "Standard Store Pickup"
                )
            )
        }
        if (response.fulfilmentOptions?.lockerOptions != null && response.fulfilmentOptions?.lockerOptions!!.isNotEmpty()) {
            val errorMsg =
                headingSubHeading?.convenienceAvailability?.lockerOptions?.errorMessage
            // Header and subheader for lockers come from the lockerOptionsHeader fields, while
            // priority and availability come from lockerOptions.
            splitFulfillers.add(
                transformSplitLockersToViewModel(
                    response.fulfilmentOptions?.lockerOptions!!, orderSummary = orderSummary,
                    header = headingSubHeading?.fulfillmentOptionHeader?.lockerOptionsHeader,
                    subHeader = headingSubHeading?.fulfillmentOptionSubHeader?.lockerOptionsHeader,
                    sortPriority = headingSubHeading?.sortPriority?.lockerOptions ?: 0,
                    errorMsg = errorMsg,
                    userAddress = userAddress, deliveryType = "Pickup From Locker"
                )
            )
        } else if (headingSubHeading != null && headingSubHeading.convenienceAvailability != null &&
            (headingSubHeading.convenienceAvailability?.lockerOptions != null && headingSubHeading.convenienceAvailability?.lockerOptions?.enabled == true)
        ) {
            splitFulfillers.add(
                SplitFulfilmentViewModel(
                    header = headingSubHeading.fulfillmentOptionHeader?.lockerOptionsHeader,
                    sortPriority = headingSubHeading.sortPriority?.lockerOptions ?: 0,
                    errorMessage = headingSubHeading.convenienceAvailability?.lockerOptions?.errorMessage,
                    enabled = headingSubHeading.convenienceAvailability?.lockerOptions?.enabled
                        ?: false,
                    deliveryType = "Pickup From Locker"
                )
            )
        }
        if (response.fulfilmentOptions?.mixedExpFulfilmentOption != null && response.fulfilmentOptions?.mixedExpFulfilmentOption!!.isNotEmpty()) {
            val errorMsg =
                headingSubHeading?.convenienceAvailability?.mixedExpressFulfilmentOption?.errorMessage
            // Mixed models never assign deliveryType, neither here nor in the header-only branch
            // below.
            splitFulfillers.add(
                transformMixedOptionsToViewModel(
                    response.fulfilmentOptions?.mixedExpFulfilmentOption!!, orderSummary = orderSummary,
                    header = headingSubHeading?.fulfillmentOptionHeader?.mixedExpressFulfilmentOption,
                    subHeader = headingSubHeading?.fulfillmentOptionSubHeader?.mixedExpressFulfilmentOption,
                    sortPriority = headingSubHeading?.sortPriority?.mixedExpressFulfilmentOption
                        ?: 0,
                    errorMsg = errorMsg,
                    userAddress = userAddress
                )
            )
        } else if (headingSubHeading != null && headingSubHeading.convenienceAvailability != null &&
            (headingSubHeading.convenienceAvailability?.mixedExpressFulfilmentOption != null && headingSubHeading.convenienceAvailability?.mixedExpressFulfilmentOption?.enabled == true)
        ) {
            splitFulfillers.add(
                SplitFulfilmentViewModel(
                    header = headingSubHeading.fulfillmentOptionHeader?.mixedExpressFulfilmentOption,
                    sortPriority = headingSubHeading.sortPriority?.mixedExpressFulfilmentOption
                        ?: 0,
                    errorMessage = headingSubHeading.convenienceAvailability?.mixedExpressFulfilmentOption?.errorMessage,
                    enabled = headingSubHeading.convenienceAvailability?.mixedExpressFulfilmentOption?.enabled
                        ?: false
                )
            )
        }
        // The mixed standard category is visited last, so it sorts last among options that share
        // its priority.
        if (response.fulfilmentOptions?.mixedStdFulfilmentOption != null && response.fulfilmentOptions?.mixedStdFulfilmentOption!!.isNotEmpty()) {
            val errorMsg =
                headingSubHeading?.convenienceAvailability?.mixedStandardFulfilmentOption?.errorMessage
            splitFulfillers.add(
                transformMixedOptionsToViewModel(
                    response.fulfilmentOptions?.mixedStdFulfilmentOption!!, orderSummary = orderSummary,
                    header = headingSubHeading?.fulfillmentOptionHeader?.mixedStandardFulfilmentOption,
                    subHeader = headingSubHeading?.fulfillmentOptionSubHeader?.mixedStandardFulfilmentOption,
                    sortPriority = headingSubHeading?.sortPriority?.mixedStandardFulfilmentOption
                        ?: 0,
                    errorMsg = errorMsg,
                    userAddress = userAddress
                )
            )
        } else if (headingSubHeading != null && headingSubHeading.convenienceAvailability != null &&
            (headingSubHeading.convenienceAvailability?.mixedStandardFulfilmentOption != null && headingSubHeading.convenienceAvailability?.mixedStandardFulfilmentOption?.enabled == true)
        ) {
            splitFulfillers.add(
                SplitFulfilmentViewModel(
                    header = headingSubHeading.fulfillmentOptionHeader?.mixedStandardFulfilmentOption,
                    sortPriority = headingSubHeading.sortPriority?.mixedStandardFulfilmentOption
                        ?: 0,
                    errorMessage = headingSubHeading.convenienceAvailability?.mixedStandardFulfilmentOption?.errorMessage,
                    enabled = headingSubHeading.convenienceAvailability?.mixedStandardFulfilmentOption?.enabled
                        ?: false
                )
            )
        }
        // sortBy is stable, so equal priorities keep the insertion order above. A category with no
        // configured priority gets 0 and sorts ahead of any positive one. Example: locker 1,
        // express home 2 and standard home missing give the order standard home, locker, express
        // home.
        if (splitFulfillers.size > 1)
            splitFulfillers.sortBy { it.sortPriority }
        // The home, collect and locker transforms called above leave enabled false and set a
        // deliveryType, so every real model of those kinds passes this filter. Header-only entries
        // have enabled true and mixed models never set deliveryType, so neither is included.
        val disabledFulfillers = splitFulfillers.filter { it.deliveryType != null && !it.enabled }
        // Longest lead time among the listed but unavailable options
        var maxLeadHours = -1
        // Walks every card of every ShippingOptions in the filtered models. Lead hours are folded
        // through getMaxLeadHours, so a card with null hours never lowers the result.
        disabledFulfillers.forEach {
            it.options?.forEach { shipOption ->
                shipOption.fullfillmentOptions?.forEach { option ->
                    when {
                        option.viewType == 55 -> {
                            maxLeadHours = getMaxLeadHours(option.store?.leadHours, maxLeadHours)
                        }
                        option.viewType == 56 -> {
                            maxLeadHours = getMaxLeadHours(option.splitLocker?.leadHours, maxLeadHours)
                        }
                        option.viewType == 3 -> {
                            maxLeadHours = getMaxLeadHours(option.homeDelivery?.leadHours, maxLeadHours)
                        }
                        !option.leadTimePreText.isNullOrBlank() -> {
                            maxLeadHours = getMaxLeadHours(option.leadHours, maxLeadHours)
                        }
                    }
                }
            }
        }
        // The second element is never null here despite its Int? type. A null result as a whole
        // means the inputs were missing.
        fulfillers = Pair(splitFulfillers, maxLeadHours)
    }
    return fulfillers
}

/**
 * Unlike the collect and locker transforms, this returns one SplitFulfilmentViewModel per
 * SplitHomeDelivery entry, each with a single ShippingOptions. Each model gets its own subHeader
 * from homeDeliveryHeader and its own shippingCost and oldShippingCost. Header, priority, error
 * text, deliveryType and enabled are shared by all of them.
 */
fun transformSplitHomeDeliveryToViewModel(
    splitHomeDelivery: ArrayList<SplitHomeDelivery>,
    errorMsg: String?,
    enabled: Boolean = false,
    sortPriority: Int,
    header: String?,
    orderSummary: OrderSummary?,
    userAddress: String?, deliveryType: String
): ArrayList<SplitFulfilmentViewModel> {
    val response = arrayListOf<SplitFulfilmentViewModel>()
    splitHomeDelivery.forEach {
        val shipOptionsViewModel = arrayListOf<ShippingOptions>()
        val orders = arrayListOf<FulfillmentCenterViewModel>()
        // More than one shipment gives numbered "Delivery i/n" cards. A single shipment gives one
        // "Delivery" card. A non-null empty shipment list reads like a null one.
        if (it.shipment != null && it.shipment!!.size > 1) {
            // Three shipments give "Delivery 1/3" to "Delivery 3/3", each a view type 3 card whose
            // order part, option id and lead time come from that shipment's deliveryServices.
            val splitDelivery = it.shipment!!.mapIndexed { index, item ->
                FulfillmentCenterViewModel(
                    header = "Delivery ${index + 1}/${it.shipment!!.size}",
                    orderPart = item?.orderPart,
                    fulfilmentOptionId = item?.deliveryServices?.fulfilmentOptionId,
                    viewType = 3,
                    homeDelivery = SplitHomeAddress(
                        leadTimePreText = item?.deliveryServices?.timeForDeliveryPreText,
                        leadTime = item?.deliveryServices?.timeForDeliveryDate,
                        leadHours = item?.deliveryServices?.timeForDeliveryHours
                    ),
                    userAddress = userAddress, fulfilmentOptionName = header,
                    shippingType = "Home Delivery"
                )
            }.toArrayList()

            if (splitDelivery != null && splitDelivery.isNotEmpty()) {
                orders.addAll(splitDelivery)
            }

        } else {
            // firstOrNull keeps the null and empty cases from throwing. The single card then has
            // null lead time, orderPart and option id.
            orders.add(
                FulfillmentCenterViewModel(
                    header = "Delivery",
                    viewType = 3,
                    homeDelivery = SplitHomeAddress(
                        leadTimePreText = it.shipment?.firstOrNull()?.deliveryServices?.timeForDeliveryPreText,
                        leadTime = it.shipment?.firstOrNull()?.deliveryServices?.timeForDeliveryDate,
                        leadHours = it.shipment?.firstOrNull()?.deliveryServices?.timeForDeliveryHours
                    ),
                    orderPart = it?.shipment?.firstOrNull()?.orderPart,
                    fulfilmentOptionId = it.shipment?.firstOrNull()?.deliveryServices?.fulfilmentOptionId,
                    userAddress = userAddress, fulfilmentOptionName = header,
                    shippingType = "Home Delivery"
                )
            )
        }
        // Beyond the usual copy with totalShipping set to this entry's cost, stdDeliveryCost is
        // shippingCost minus additionalWeightCost, so 12.5 and 2.5 give 10.0. oldShippingCost and
        // oldStandardShippingCost are also carried over here, unlike in the collect and locker
        // copies.
        val deliveryFee = orderSummary?.let { orderSum ->
            OrderSummary(
                quantity = orderSum.quantity,
                priceInGST = orderSum.priceInGST,
                discountAmount = orderSum.discountAmount,
                totalShipping = it.shippingCost ?: 0.0,
                additionalWeightCost = orderSum.additionalWeightCost,
                totalIncludingShipping = orderSum.totalIncludingShipping,
                stdDeliveryCost = it.shippingCost?.minus(orderSum.additionalWeightCost)
                    ?: 0.0.minus(orderSum.additionalWeightCost),
                oldShippingCost = orderSum.oldShippingCost,
                oldStandardShippingCost = orderSum.oldStandardShippingCost,
                isFreeShipping = orderSum.isFreeShipping,
                saveAmount = orderSum.saveAmount,
                voucherAmount = orderSum.voucherAmount,
                totalPrice = orderSum.totalPrice,
                standardShippingCost = orderSum.standardShippingCost,
                estimatedShippingCost = orderSum.estimatedShippingCost
            )
        }
        val feeSection = FulfillmentCenterViewModel(
            orderSummary = deliveryFee ?: orderSummary,
            viewType = 6
        )

        orders.add(feeSection)

        // ShippingOptions is built from this entry's cards and fee card only.
        shipOptionsViewModel.add(ShippingOptions(orders))
        response.add(
            SplitFulfilmentViewModel(
                header = header,
                subHeader = it.homeDeliveryHeader,
                options = shipOptionsViewModel,
                orderType = "HOME_DELIVERY_ORDER",
                shippingCost = it.shippingCost ?: 0.0,
                errorMessage = errorMsg,
                sortPriority = sortPriority,
                deliveryType = deliveryType,
                enabled = enabled,
                oldShippingCost = it.oldShippingCost
            )
        )
    }
    return response
}

/**
 * Builds one model for mixed orders, with one ShippingOptions per MixedFulfilmentOption. Each
 * option's cards run store pickups first, then express home shipments, then standard home
 * shipments, then one fee card. Pickups and deliveries are numbered against one shared total.
 */
fun transformMixedOptionsToViewModel(
    mixedFulfilmentOptions: ArrayList<MixedFulfilmentOption>,
    errorMsg: String?,
    enabled: Boolean = false,
    sortPriority: Int,
    header: String?,
    subHeader: String?,
    orderSummary: OrderSummary?,
    userAddress: String?
): SplitFulfilmentViewModel {
    val response = SplitFulfilmentViewModel()
    val shipOptionsViewModel = arrayListOf<ShippingOptions>()

    mixedFulfilmentOptions.forEach { option ->
        val packageCount =
            if (option.standardHomeDelivery != null) option.standardHomeDelivery?.shipment?.size ?: 0
            else option.expressHomeDelivery?.shipment?.size ?: 0
        val pickupCount = option.expressCollectOptions?.fulfillment?.size ?: 0
        val totalCount = packageCount + pickupCount
        val deliveryRegion = ShippingOptions()
        // Must be set before the addAll calls below and in setExpOrStdHomeDeliveryData. Those
        // calls use ?. and would otherwise drop every card without notice.
        deliveryRegion.fullfillmentOptions = ArrayList()

        // Pickup cards are added first, so their indices 1 to pickupCount line up with the offset
        // passed to the home-delivery builder below.
        val deliveryFee =
            option.expressCollectOptions?.let {
                transformMxdCollectOptionToViewModel(it, userAddress, totalCount)
            }
        // A null or empty pickup list adds nothing, and totalCount then counts only deliveries.
        if (deliveryFee != null && deliveryFee.isNotEmpty()) {
            deliveryRegion.fullfillmentOptions?.addAll(deliveryFee)
        }
        val deliveryFeeOption = option.expressHomeDelivery?.let {
            // The pickup count is passed as the numbering offset, so home-delivery headers
            // continue after the last pickup.
            val orderSum = transformMixedHomeDeliveryToViewModel(it, userAddress, totalCount,
            option.expressCollectOptions?.fulfillment?.size ?: 0, header)
            setExpOrStdHomeDeliveryData(orderSum, deliveryRegion)
            // The inner orderSum shadows the card list built just above, which has already been
            // appended. This lambda's value, a summary copy with the express shippingCost as
            // totalShipping, becomes deliveryFeeOption.
            orderSummary?.let { orderSum ->
                OrderSummary(
                    quantity = orderSum.quantity,
                    priceInGST = orderSum.priceInGST,
                    discountAmount = orderSum.discountAmount,
                    totalShipping = it.shippingCost ?: 0.0,
                    additionalWeightCost = orderSum.additionalWeightCost,
                    totalIncludingShipping = orderSum.totalIncludingShipping,
                    isFreeShipping = orderSum.isFreeShipping,
                    saveAmount = orderSum.saveAmount,
                    voucherAmount = orderSum.voucherAmount,
                    totalPrice = orderSum.totalPrice,
                    standardShippingCost = orderSum.standardShippingCost,
                    estimatedShippingCost = orderSum.estimatedShippingCost
                )
            }
        }
        val deliveryFeeOption2 = option.standardHomeDelivery?.let {
            val orderSum = transformMixedHomeDeliveryToViewModel(it, userAddress, totalCount,
                option.expressCollectOptions?.fulfillment?.size ?: 0, header)
            // Standard home cards are appended after any express ones, using the same offset and
            // total.
            setExpOrStdHomeDeliveryData(orderSum, deliveryRegion)
            orderSummary?.let { orderSum ->
                OrderSummary(
                    quantity = orderSum.quantity,
                    priceInGST = orderSum.priceInGST,
                    discountAmount = orderSum.discountAmount,
                    totalShipping = it.shippingCost ?: 0.0,
                    additionalWeightCost = orderSum.additionalWeightCost,
                    totalIncludingShipping = orderSum.totalIncludingShipping,
                    isFreeShipping = orderSum.isFreeShipping,
                    saveAmount = orderSum.saveAmount,
                    voucherAmount = orderSum.voucherAmount,
                    totalPrice = orderSum.totalPrice,
                    standardShippingCost = orderSum.standardShippingCost,
                    estimatedShippingCost = orderSum.estimatedShippingCost
                )
            }
        }
        // Fee order of choice: the standard-delivery copy, else the express copy, else the raw
        // orderSummary. The two copies differ only in totalShipping.
        val feeSection = FulfillmentCenterViewModel(
            orderSummary = deliveryFeeOption2 ?: (deliveryFeeOption ?: orderSummary),
            viewType = 6
        )
        deliveryRegion.fullfillmentOptions?.add(feeSection)

        shipOptionsViewModel.add(deliveryRegion)
    }

    response.header = header
    response.subHeader = subHeader
    response.sortPriority = sortPriority
    // The model-level cost comes from the first option only, standard before express, and is 0.0
    // when neither has a cost. first() needs a non-empty list, which the entry point checks.
    response.shippingCost =
        mixedFulfilmentOptions.first().standardHomeDelivery?.shippingCost
            ?: mixedFulfilmentOptions.first().expressHomeDelivery?.shippingCost
            ?: 0.0
    response.errorMessage = errorMsg
    response.enabled = enabled
    response.options = shipOptionsViewModel
    response.orderType = "Mixed Order"

    return response
}

/**
 * Appends the given cards to the option's list and does nothing for null or empty input. It relies
 * on fullfillmentOptions already being non-null.
 */
private fun setExpOrStdHomeDeliveryData(expOrStdHomeDeliveryList: ArrayList<FulfillmentCenterViewModel>?, option: ShippingOptions) {
    if (expOrStdHomeDeliveryList != null && expOrStdHomeDeliveryList.isNotEmpty()){
        option.fullfillmentOptions?.addAll(expOrStdHomeDeliveryList)
    }
}

/**
 * Builds one model for all store-collect locations, with one ShippingOptions per location. A
 * location has either numbered view type 53 pick-up cards followed by a view type 55 store card,
 * or a single view type 55 store card, and always a closing fee card. It mirrors the locker
 * transform, with store fields in place of locker fields.
 */
fun transformSplitCollectOptionToViewModel(
    splitCollectOption: ArrayList<SplitCollectOption>,
    errorMsg: String?,
    enabled: Boolean = false,
    sortPriority: Int,
    header: String?,
    subHeader: String?,
    orderSummary: OrderSummary?,
    userAddress: String?, deliveryType: String
): SplitFulfilmentViewModel {
    val response = SplitFulfilmentViewModel()
    val shipOptionsViewModel = arrayListOf<ShippingOptions>()
    splitCollectOption.forEach {
        val shipping = ShippingOptions()
        val pickups = arrayListOf<FulfillmentCenterViewModel>()
        if (it.fulfillment != null && it.fulfillment!!.size > 1) {

            // Numbered cards hold their lead time on the card itself rather than in a SplitStore,
            // which is why the lead-time scan reaches them through leadTimePreText.
            val leadTimeCard = it.fulfillment!!.mapIndexed { index, item ->
                FulfillmentCenterViewModel(
                    header = "Pick up ${index + 1}/${it.fulfillment!!.size}",
                    orderPart = item?.orderPart,
                    fulfilmentOptionId = item?.fulfilmentOptionId,
                    leadTimePreText = item?.timeForDeliveryPreText,
                    leadTime = item?.timeForDeliveryDate,
                    viewType = 53,
                    userAddress = userAddress,
                    leadHours = item?.timeForDeliveryHours)
            }.toArrayList()
            if (leadTimeCard != null) pickups.addAll(leadTimeCard)
        } else {
            val pickup = FulfillmentCenterViewModel(
                header = "Pick up",
                viewType = 55,
                store = SplitStore(
                    storeId = it.locationId,
                    storeName = it.locationName,
                    address = it.locationAddress,
                    phone = it.locationContact,
                    openingTime = it.storeOpeningTime,
                    closingTime = it.storeClosingTime,
                    leadTimePreText =it?.fulfillment?.first()?.timeForDeliveryPreText,
                    leadTime =it?.fulfillment?.first()?.timeForDeliveryDate,
                    leadHours =it?.fulfillment?.first()?.timeForDeliveryHours
                ),
                orderPart = it.fulfillment?.first()?.orderPart,
                fulfilmentOptionId = it.fulfillment?.first()?.fulfilmentOptionId,
                userAddress = userAddress,
                fulfilmentOptionName = it.locationName,
                shippingType = "PickUp From Store"
            )
            pickups.add(pickup)
        }
        if (it.fulfillment != null && it.fulfillment!!.size > 1) {
            // Appended after the numbered cards. It shows the store details and the first
            // fulfillment's lead time but carries no orderPart or option id.
            val toolbarSection = FulfillmentCenterViewModel(
                viewType = 55,
                store = SplitStore(
                    storeId = it.locationId,
                    storeName = it.locationName,
                    address = it.locationAddress,
                    phone = it.locationContact,
                    openingTime = it.storeOpeningTime,
                    closingTime = it.storeClosingTime,
                    leadTimePreText =it?.fulfillment?.first()?.timeForDeliveryPreText,
                    leadTime =it?.fulfillment?.first()?.timeForDeliveryDate,
                    leadHours =it?.fulfillment?.first()?.timeForDeliveryHours
                ),
                fulfilmentOptionName = it.locationName,
                shippingType = "PickUp From Store"
            )
            pickups.add(toolbarSection)
        }


        // Same summary copy as in the locker transform: totalShipping is this location's
        // shippingCost, or 0.0 when it is absent.
        val deliveryFee = orderSummary?.let { orderSum ->
            OrderSummary(
                quantity = orderSum.quantity,
                priceInGST = orderSum.priceInGST,
                discountAmount = orderSum.discountAmount,
                totalShipping = it.shippingCost ?: 0.0,
                voucherAmount = orderSum.voucherAmount,
                estimatedShippingCost = orderSum.estimatedShippingCost,
                totalPrice = orderSum.totalPrice,
                standardShippingCost = orderSum.standardShippingCost,
                additionalWeightCost = orderSum.additionalWeightCost,
                totalIncludingShipping = orderSum.totalIncludingShipping,
                isFreeShipping = orderSum.isFreeShipping,
                saveAmount = orderSum.saveAmount
            )
        }
        val feeSection = FulfillmentCenterViewModel(
            orderSummary = deliveryFee ?: orderSummary,
            viewType = 6
        )

        pickups.add(feeSection)

        shipping.fullfillmentOptions = pickups
        shipOptionsViewModel.add(shipping)
        // Assigned inside the loop, so the model ends up with the last location's cost, not the
        // first one's as in the locker and mixed transforms.
        response.shippingCost = it.shippingCost ?: 0.0
    }
    response.header = header
    response.subHeader = subHeader
    response.sortPriority = sortPriority
    response.errorMessage = errorMsg
    response.enabled = enabled
    response.options = shipOptionsViewModel
    response.orderType = "STORE_PICKUP_ORDER"
    response.deliveryType = deliveryType
    return response
}

/**
 * Makes one view type 55 card per fulfillment of a single collect location, each sharing the store
 * details but keeping its own order part, option id and lead time. count is the total across
 * pickups and deliveries, so 2 parts with count 5 give "Order 1/5 (Pickup from store)" and "Order
 * 2/5 (Pickup from store)". Returns null when fulfillment is null.
 */
fun transformMxdCollectOptionToViewModel(
    collectOption: SplitCollectOption,
    userAddress: String?,
    count: Int
): ArrayList<FulfillmentCenterViewModel>? {
    return  collectOption.fulfillment?.mapIndexed { index, item ->
        FulfillmentCenterViewModel(
            header = "Order ${index + 1}/$count (Pickup from store)",
            orderPart = item?.orderPart,
            store = SplitStore(
                storeId = collectOption.locationId,
                storeName = collectOption.locationName,
                address = collectOption.locationAddress,
                phone = collectOption.locationContact,
                openingTime = collectOption.storeOpeningTime,
                closingTime = collectOption.storeClosingTime,
                leadTimePreText = item?.timeForDeliveryPreText,
                leadTime = item?.timeForDeliveryDate,
                leadHours = item?.timeForDeliveryHours
            ),
            viewType = 55,
            fulfilmentOptionId = item?.fulfilmentOptionId,
            userAddress = userAddress, fulfilmentOptionName = collectOption.locationName,
            shippingType = "Split"
        )
    }?.toArrayList()
}

/**
 * Makes one view type 3 card per shipment, numbered after the pickups. takeAwayCount 2, count 5
 * and three shipments give "Order 3/5 (Home Delivery)" to "Order 5/5 (Home Delivery)". header
 * becomes each card's fulfilmentOptionName, and the result is null when shipment is null.
 */
fun transformMixedHomeDeliveryToViewModel(
    homeDelivery: SplitHomeDelivery,
    userAddress: String?, count: Int, takeAwayCount: Int, header: String?
): ArrayList<FulfillmentCenterViewModel>? {
    return homeDelivery.shipment?.mapIndexed { index, item ->
        FulfillmentCenterViewModel(
            header = "Order ${takeAwayCount + index + 1}/$count (Home Delivery)",
            orderPart = item?.orderPart,
            homeDelivery = SplitHomeAddress(
                leadTimePreText = item?.deliveryServices?.timeForDeliveryPreText,
                leadTime = item?.deliveryServices?.timeForDeliveryDate,
                leadHours = item?.deliveryServices?.timeForDeliveryHours
            ),
            viewType = 3,
            fulfilmentOptionId = item?.deliveryServices?.fulfilmentOptionId,
            userAddress = userAddress, fulfilmentOptionName = header,
            shippingType = "Split"
        )
    }?.toArrayList()
}
