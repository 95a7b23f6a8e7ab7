/*
 * Turns a fulfilment-options response into cards for home delivery, click-and-collect and locker,
 * and updates one card when the user picks an option or resets it.
 * transformFulfillerResponseToViewModel builds at most one card per delivery type from the first
 * entry after sorting, and keeps the whole list on the card when there is more than one entry.
 * transformFulfillerForDRP builds only a home-delivery card. The three Selected functions copy a
 * chosen entry into a card and set viewType to 1. resetShippingOption sets it back to 2 and copies
 * in entry 0 of the stored list, which is the list sorted in place during the build, so it matches
 * the card's starting entry.
 */
package com.zalrador.evacustomer.common.data.dto.fulfiller

/**
 * Only a card with isChangeAvailable gets its fields restored. The builder sets that flag only
 * when it also stores a list with more than one entry, so get(0) finds an entry. A null list skips
 * the copy. Fields that a branch does not assign, such as subTitleSelected, keep their selected
 * values.
 */
fun resetShippingOption(fulfillmentViewModel: FulfillmentOptionsViewModel) {
    // 2 is the viewType the builder gives unselected cards. The Selected functions use 1.
    fulfillmentViewModel.viewType = 2
    if (fulfillmentViewModel.isChangeAvailable) {
        // A deliveryType outside these three strings matches no branch, so only viewType changes.
        when (fulfillmentViewModel.deliveryType) {
            "WH_HOME_DELIVERY" -> {
                val deliveryService = fulfillmentViewModel.deliveryService?.get(0)
                deliveryService?.let {
                    fulfillmentViewModel.fulfilmentOptionId = it.fulfilmentOptionId
                    fulfillmentViewModel.shippingCharge = it.shippingCost
                    fulfillmentViewModel.name = it.serviceType
                }
            }

            "LOCKER" -> {
                val lockerOption = fulfillmentViewModel.lockersList?.get(0)
                lockerOption?.let {
                    fulfillmentViewModel.fulfilmentOptionId = it.fulfilmentOptionId
                    fulfillmentViewModel.shippingCharge = it.shippingCost
                    fulfillmentViewModel.name = it.lockerName
                    fulfillmentViewModel.address = it.lockerAddress
                    // The id is stored as text, the same conversion the builder uses.
                    fulfillmentViewModel.id = it.lockerId.toString()
                }
            }

            "CLICK_COLLECT" -> {
                val collectOption = fulfillmentViewModel.collectList?.get(0)
                collectOption?.let {
                    fulfillmentViewModel.fulfilmentOptionId = it.fulfilmentOptionId
                    fulfillmentViewModel.name = it.locationName
                    fulfillmentViewModel.openingTime = it.storeOpeningTime
                    fulfillmentViewModel.closingTime = it.storeClosingTime
                    fulfillmentViewModel.phone = it.locationContact
                    fulfillmentViewModel.address = it.locationAddress
                    fulfillmentViewModel.id = it.locationId
                }
            }
        }
    }
}

/**
 * A null card makes this do nothing. The subtitle joins the pre-text and the date, with null parts
 * treated as empty. For example, "Arrives " plus "Tue" gives "Arrives Tue", and two nulls give "".
 */
fun transformFulfillerForDeliverySelected(
    deliveryService: DeliveryService,
    fulfillmentViewModel: FulfillmentOptionsViewModel?,
) {
    fulfillmentViewModel?.let {
        it.fulfilmentOptionId = deliveryService.fulfilmentOptionId
        it.subTitleSelected = "${deliveryService.timeForDeliveryPreText.orEmpty()}${deliveryService.timeForDeliveryDate.orEmpty()}"
        it.shippingCharge = deliveryService.shippingCost
        it.name = deliveryService.serviceType
        it.viewType = 1
    }
}

/**
 * Like the delivery case, but it also copies the locker name, address and id.
 */
fun transformFulfillerForLockerSelected(
    lockerOption: LockerOption,
    fulfillmentViewModel: FulfillmentOptionsViewModel?,
) {
    fulfillmentViewModel?.let {
        it.fulfilmentOptionId = lockerOption.fulfilmentOptionId
        it.subTitleSelected =
            "${lockerOption.timeForDeliveryPreText.orEmpty()}${lockerOption.timeForDeliveryDate.orEmpty()}"
        it.shippingCharge = lockerOption.shippingCost
        it.name = lockerOption.lockerName
        it.address = lockerOption.lockerAddress
        it.id = lockerOption.lockerId.toString()
        it.viewType = 1
    }
}

/**
 * No shippingCharge is written, so the card keeps whatever charge it already had.
 */
fun transformFulfillerForStoreSelected(
    collectOption: CollectOption,
    fulfillmentViewModel: FulfillmentOptionsViewModel?,
) {
    fulfillmentViewModel?.let {
        it.fulfilmentOptionId = collectOption.fulfilmentOptionId
        it.subTitleSelected =
            "${collectOption.timeForDeliveryPreText.orEmpty()}${collectOption.timeForDeliveryDate.orEmpty()}"
        it.name = collectOption.locationName
        it.openingTime = collectOption.storeOpeningTime
        it.closingTime = collectOption.storeClosingTime
        it.phone = collectOption.locationContact
        it.address = collectOption.locationAddress
        it.id = collectOption.locationId
        it.viewType = 1
    }
}

/**
 * Builds at most one option: the first delivery service of the first shipment, and only when the
 * header enables home delivery. An empty list on the way yields no option.
 */
fun transformFulfillerForDRP(
    response: FulfillmentOptionResponse,
): ArrayList<FulfillmentOptionsViewModel> {
    // The list holds either zero or one card.
    val options = arrayListOf<FulfillmentOptionsViewModel>()
    val nextDayOption: DeliveryService? =
        response.fulfilmentOptions?.homeDelivery?.firstOrNull()?.shipment?.firstOrNull()?.deliveryServices?.firstOrNull()
    // The first() calls in the header below cannot throw, because a non-null nextDayOption means
    // that homeDelivery and its first shipment were both non-empty. sortOrder is 0 because no
    // other card is built here.
    if (response.fulfilmentOptions?.convenienceAvailability?.homeDelivery?.enabled == true && nextDayOption != null) {
        nextDayOption?.let {
            options.add(
                FulfillmentOptionsViewModel(
                    it.fulfilmentOptionId,
                    "WH_HOME_DELIVERY",
                    response.fulfilmentOptions?.homeDelivery?.first()?.shipment?.first()?.homeDeliveryHeader.orEmpty(),
                    it.shippingCost,
                    it.serviceType,
                    viewType = 2,
                    sortOrder = 0,
                    subTitleSelected = "${it.timeForDeliveryPreText.orEmpty()}${it.timeForDeliveryDate.orEmpty()}",
                    showError = false,
                ),
            )
        }
    }

    return options
}

/**
 * Home delivery, collect and locker are handled in that order. Each either adds a real card, adds
 * an error card when its header flag is enabled but there is no data, or adds nothing. The cards
 * are then ordered by sortPriority.
 */
fun transformFulfillerResponseToViewModel(
    response: FulfillmentOptionResponse,
): ArrayList<FulfillmentOptionsViewModel> {
    val options = arrayListOf<FulfillmentOptionsViewModel>()
    val isHomeDeliveryEnabledFromHeader =
        response.fulfilmentOptions?.convenienceAvailability?.homeDelivery?.enabled == true
    // Both the homeDelivery list and its first shipment list must be non-empty. Otherwise the
    // header flag decides whether an error card is added.
    if (response.fulfilmentOptions?.homeDelivery.isNullOrEmpty().not() &&
        response.fulfilmentOptions?.homeDelivery?.first()?.shipment.isNullOrEmpty().not()
    ) {
        // With a shipment present, a missing delivery service list adds no option at all
        val deliveryServices =
            response.fulfilmentOptions?.homeDelivery?.first()?.shipment?.first()?.deliveryServices
        if (!deliveryServices.isNullOrEmpty()) {
            // sort() reorders the response's own list using DeliveryService's ordering. That same
            // sorted list is stored below, so a reset picks this first entry again.
            val deliveryOption = deliveryServices.apply { sort() }.first()
            deliveryOption.let {
                // fulfilmentOptions is known to be non-null here because the condition above read
                // through it.
                val homeDeliveryModel =
                    FulfillmentOptionsViewModel(
                        deliveryOption.fulfilmentOptionId,
                        "WH_HOME_DELIVERY",
                        response.fulfilmentOptions?.homeDelivery?.first()?.shipment?.first()?.homeDeliveryHeader.orEmpty(),
                        it.shippingCost,
                        it.serviceType,
                        viewType = 2,
                        sortOrder = response.fulfilmentOptions!!.sortPriority.homeDelivery,
                        subTitleSelected = "${it.timeForDeliveryPreText.orEmpty()}${it.timeForDeliveryDate.orEmpty()}",
                    )
                // With exactly one service, isChangeAvailable is not set here and no list is
                // stored, so resetShippingOption leaves the other fields alone.
                if (deliveryServices.size > 1) {
                    homeDeliveryModel.isChangeAvailable = true
                    homeDeliveryModel.deliveryService = deliveryServices
                }
                options.add(homeDeliveryModel)
            }
        }
    } else if (isHomeDeliveryEnabledFromHeader) {
        // This is a placeholder card with no option id or charge. It carries the header's
        // errorMessage and has showError on, and a missing sortPriority falls back to 0.
        options.add(
            FulfillmentOptionsViewModel(
                deliveryType = "WH_HOME_DELIVERY",
                viewType = 2,
                sortOrder = response.fulfilmentOptions?.sortPriority?.homeDelivery ?: 0,
                errorMessage = response.fulfilmentOptions?.convenienceAvailability?.homeDelivery?.errorMessage,
                showError = true,
            ),
        )
    }
    val isClickAndCollectEnabledFromHeader =
        response.fulfilmentOptions?.convenienceAvailability?.collectOptions?.enabled == true
    val collectOptions = response.fulfilmentOptions?.collectOptions
    if (!collectOptions.isNullOrEmpty()) {
        // The list is sorted in place with CollectOption's ordering, as for home delivery, and the
        // sorted list is the one stored in collectList.
        val collectOption = collectOptions.apply { sort() }.first()
        collectOption.let {
            // No shipping cost is passed. The subtitle is just the date, unlike home delivery,
            // which joins the pre-text and the date.
            val collectModel =
                FulfillmentOptionsViewModel(
                    collectOption.fulfilmentOptionId,
                    "CLICK_COLLECT",
                    response.fulfilmentOptions?.fulfillmentOptionHeader?.collectOptionsHeader,
                    subTitleSelected = collectOption.timeForDeliveryDate,
                    name = collectOption.locationName,
                    address = collectOption.locationAddress,
                    phone = collectOption.locationContact,
                    viewType = 2,
                    sortOrder = response.fulfilmentOptions!!.sortPriority.collectOptions,
                    id = collectOption.locationId,
                    openingTime = collectOption.storeOpeningTime,
                    closingTime = collectOption.storeClosingTime,
                )

            if (collectOptions.size > 1) {
                collectModel.collectList = collectOptions
                collectModel.isChangeAvailable = true
                // The last entry of the sorted list supplies maxLeadTime, so the card shows the
                // first entry's date and the date of the entry ordered last.
                collectModel.maxLeadTime = collectOptions.last().timeForDeliveryDate
            }

            options.add(collectModel)
        }
    } else if (isClickAndCollectEnabledFromHeader) {
        // This is an error card for enabled click-and-collect when there are no collect options,
        // built the same way as the home-delivery one.
        options.add(
            FulfillmentOptionsViewModel(
                deliveryType = "CLICK_COLLECT",
                viewType = 2,
                sortOrder = response.fulfilmentOptions?.sortPriority?.collectOptions ?: 0,
                errorMessage = response.fulfilmentOptions?.convenienceAvailability?.collectOptions?.errorMessage,
                showError = true,
            ),
        )
    }
    val isLockerEnabledFromHeader =
        response.fulfilmentOptions?.convenienceAvailability?.lockerOptions?.enabled == true
    val lockerOptions = response.fulfilmentOptions?.lockerOptions
    if (!lockerOptions.isNullOrEmpty()) {
        // The list is sorted in place with LockerOption's ordering, and this sorted list becomes
        // lockersList when more than one locker exists.
        val lockerOption = lockerOptions.apply { sort() }.first()
        lockerOption.let {
            val lockerModel =
                FulfillmentOptionsViewModel(
                    it.fulfilmentOptionId,
                    "LOCKER",
                    response.fulfilmentOptions?.fulfillmentOptionHeader?.lockerOptionsHeader,
                    it.shippingCost,
                    it.lockerName,
                    address = it.lockerAddress,
                    viewType = 2,
                    sortOrder = response.fulfilmentOptions!!.sortPriority.lockerOptions,
                    id = it.lockerId.toString(),
                    subTitleSelected = it.timeForDeliveryDate,
                )
            // A single locker leaves lockersList unset, so a reset copies no locker fields back.
            if (lockerOptions.size > 1) {
                lockerModel.isChangeAvailable = true
                lockerModel.lockersList = lockerOptions
            }
            options.add(lockerModel)
        }
    } else if (isLockerEnabledFromHeader) {
        // This is an error card for enabled lockers when there are no locker options.
        options.add(
            FulfillmentOptionsViewModel(
                deliveryType = "LOCKER",
                viewType = 2,
                sortOrder = response.fulfilmentOptions?.sortPriority?.lockerOptions ?: 0,
                errorMessage = response.fulfilmentOptions?.convenienceAvailability?.lockerOptions?.errorMessage,
                showError = true,
            ),
        )
    }
    // sortBy is stable, so cards with equal sortOrder keep their build order. For example, home 2,
    // collect 1 and locker 3 end up as collect, home, locker.
    if (options.size > 1) options.sortBy { it.sortOrder }
    return options
}
