/*
 * Maps product, fulfilment, review and home-page responses into the product-detail view model PdVm
 * and its parts, using Kotlin extension functions. productToPdVm is the main path: from a list of
 * models it picks one by scanned EAN or by model id, then builds articles, images, description
 * sections, colours and prices into one PdVm. applyDeliveryService and applyStockWarehouse run on
 * a PdVm that already exists and change it in place. formatUserReviews also changes its receiver
 * in place: it copies localized labels into each review and shortens the total count. The colour
 * list is kept through AppUtils with App.context and is both read and written during
 * productToPdVm.
 */
package app.home

import app.analytics.util.AppUtils
import com.zalrador.evacustomer.App
import com.zalrador.evacustomer.common.data.dto.AdditionalPromiseCards
import com.zalrador.evacustomer.common.data.dto.ComboOfferWebModel
import com.zalrador.evacustomer.common.data.dto.fulfiller.FulfillmentOptionResponse
import com.zalrador.evacustomer.common.data.dto.product.ComboModelCards
import com.zalrador.evacustomer.common.data.dto.product.PdAdvantagesVm
import com.zalrador.evacustomer.common.data.dto.product.PdArticleVm
import com.zalrador.evacustomer.common.data.dto.product.PdBasicDetailsVm
import com.zalrador.evacustomer.common.data.dto.product.PdColorVm
import com.zalrador.evacustomer.common.data.dto.product.PdDeliveryServiceVm
import com.zalrador.evacustomer.common.data.dto.product.PdDetailsVm
import com.zalrador.evacustomer.common.data.dto.product.PdFrequentlyBought
import com.zalrador.evacustomer.common.data.dto.product.PdImageHeaderVm
import com.zalrador.evacustomer.common.data.dto.product.PdImageVm
import com.zalrador.evacustomer.common.data.dto.product.PdInfoVm
import com.zalrador.evacustomer.common.data.dto.product.PdSellerDetail
import com.zalrador.evacustomer.common.data.dto.product.PdTax
import com.zalrador.evacustomer.common.data.dto.product.PdVideoVm
import com.zalrador.evacustomer.common.data.dto.product.PdVm
import com.zalrador.evacustomer.common.data.dto.product.PdWebContent
import com.zalrador.evacustomer.common.data.dto.product.PriceData
import com.zalrador.evacustomer.common.data.dto.product.ProductResponseData
import com.zalrador.evacustomer.common.data.dto.product.Promise
import com.zalrador.evacustomer.common.data.dto.reviews.RatingResponse
import com.zalrador.evacustomer.common.data.dto.wcms.HomePageResponse
import com.zalrador.evacustomer.common.data.entity.PromiseSection
import java.util.Locale
import java.util.regex.Pattern

/**
 * Sets deliveryService and parts of basicDetails from the first home-delivery shipment service and
 * the first collect option. When response is null, nothing changes. Each list is taken at index 0
 * only when it is non-empty, so a missing or empty list gives null fields instead of an exception.
 */
fun PdVm.applyDeliveryService(
    response: FulfillmentOptionResponse?,
    location: String?,
) {
    response?.let {
        val homeDelivery = it.fulfilmentOptions?.homeDelivery?.firstOrNull()
        val deliveryOptions = homeDelivery?.shipment?.takeIf { shipments -> shipments.isNotEmpty() }?.get(0)
            ?.deliveryServices?.takeIf { services -> services.isNotEmpty() }?.get(0)
        val collectOptions = it.fulfilmentOptions?.collectOptions?.firstOrNull()

        // -1 marks a missing lead time, so a missing option never wins the comparison below.
        val maxLeadTimeHours = deliveryOptions?.timeForDeliveryHours ?: -1
        val collectionLocationTimeHours = collectOptions?.timeForDeliveryHours ?: -1

        // Both cut-off values are reformatted with the "HH:mm:ss" pattern passed to
        // AppUtils.reformatTime before they are stored in the view model.
        val bibHour = AppUtils.reformatTime(deliveryOptions?.cutOffTime, "HH:mm:ss")
        val cutOffHours = AppUtils.reformatTime(deliveryOptions?.cutOffTimer, "HH:mm:ss")

        deliveryService =
            PdDeliveryServiceVm(
                it.status,
                it.errorDetails?.errorMessage,
                deliveryOptions?.timeForDeliveryDate,
                deliveryOptions?.timeForDelivery,
                bibHour,
                cutOffHours,
                collectOptions?.locationName,
                collectOptions?.timeForDelivery,
                collectOptions?.timeForDeliveryDate,
                isPODAvailable = homeDelivery?.isPODAvailable,
                pinCode = location
            )

        // Keeps the larger of the two lead times. For example, delivery 48 and collect 24 gives
        // 48, and delivery missing (-1) with collect 24 gives 24. Ties take the collect value,
        // which is the same number.
        basicDetails?.let { details ->
            details.maxLeadTimeHours = if (maxLeadTimeHours <= collectionLocationTimeHours) {
                collectionLocationTimeHours
            } else {
                maxLeadTimeHours
            }
        }
        basicDetails?.let { details ->
            details.freePickUpTime = collectOptions?.timeForDelivery
        }
    }
}

fun HomePageResponse.ModelCard.modelCardToPdVm(): PdVm {
    return PdVm(
        basicDetails = PdBasicDetailsVm(
            productName = productName,
            modelId = modelcode,
            price = sellingPrice?.takeIf { it.isNotBlank() }?.toDouble() ?: 0.0,
            priceLabel = priceLabel,
            slashedPrice = originalPrice?.takeIf { it.isNotBlank() }?.toDouble() ?: 0.0,
            showSlash = showSlash ?: false,
            avgRating = ratings?.takeIf { it.isNotBlank() }?.toDouble() ?: 0.0,
            ratingCount = reviewCount?.takeIf { it.isNotBlank() }?.toInt() ?: 0,
            discountPercentage = discountPercentage?.takeIf { it.isNotBlank() }?.toInt() ?: 0,
        ),
        imageHeader = PdImageHeaderVm(
            stickerImage = stickerImage,
            stickerName = sticker
        ),
        brand = brand,
    )
}

/**
 * Sets countryLabel to the first non-blank value in the map's key iteration order. If there is no
 * such value, or the map is null, countryLabel keeps its current value.
 */
fun resolveCountryLabel(item: RatingResponse.UserReviewsResponse) {
    val countryMap = item.countryMap
    if (countryMap != null) {
        for (code in countryMap.keys) {
            val label = countryMap[code]
            if (!label.isNullOrBlank()) {
                item.countryLabel = label
                break
            }
        }
    }
}

/**
 * Fills usedFor, age, gender and countryLabel on each review from its localized maps, then builds
 * formattedReview. If userReviews is null or empty, nothing changes, including formattedReview.
 */
fun RatingResponse.formatUserReviews() {
    if (!userReviews.isNullOrEmpty()) {
        userReviews?.forEach {
            if (it.usedSinceMap?.isNotEmpty() == true) {
                // mapNotNull drops null values, and the first non-blank value that remains wins.
                // When every value is blank, usedFor keeps its current value. The age and gender
                // blocks below work the same way.
                it.usedSinceMap?.keys?.mapNotNull { key -> it.usedSinceMap?.get(key) }
                    ?.firstOrNull { value -> value.isNotBlank() }?.let { data ->
                        it.usedFor = data
                    }
            }

            if (it.ageMap?.isNotEmpty() == true) {
                it.ageMap?.keys?.mapNotNull { key -> it.ageMap?.get(key) }
                    ?.firstOrNull { value -> value.isNotBlank() }?.let { data ->
                        it.age = data
                    }
            }

            if (it.genderMap?.isNotEmpty() == true) {
                it.genderMap?.keys?.mapNotNull { key -> it.genderMap?.get(key) }
                    ?.firstOrNull { value -> value.isNotBlank() }?.let { data ->
                        it.gender = data
                    }
            }

            resolveCountryLabel(it)
        }

        // A total of 0 or less leaves formattedReview unset.
        if (totalReviews > 0) {
            /* Format the review count to show as string e.g 2.5k rather than 2500 */
            if (totalReviews >= 1000) {
                // The count is rounded to one decimal with Locale.US, so the split on "." always
                // finds a dot. For example, 2500 gives "2.5" and then "2.5k". 2000 gives "2.0",
                // and 2049 rounds to "2.0"; both drop the zero fraction and show "2k".
                val formattedCount = "%.1f".format(Locale.US, totalReviews / 1000.0)
                if (formattedCount.split(".")[1].toInt() > 0) {
                    /* reviewsCount = 2.5k */
                    formattedReview = formattedCount + "k"
                } else {
                    /* reviewsCount = 2k */
                    formattedReview = formattedCount.split(".")[0] + "k"
                }

            } else {
                /* reviewsCount = 200 */
                formattedReview = totalReviews.toString()
            }
        }
    }
}


/**
 * Copies the list into a new ArrayList, which lets the List results of map and filter be passed
 * where ArrayList is required.
 */
fun <T> List<T>.toArrayList(): ArrayList<T> {
    return ArrayList(this)
}

/**
 * Builds the frequently-bought block. totalPrice is the sum of the cards' selling prices, with a
 * missing price counted as 0. totalPrice is null when modelCard is null.
 */
fun ComboOfferWebModel.toFrequentlyBought(): PdFrequentlyBought {
    val totalMrp = modelCard?.fold(0.0) { acc, item ->
        acc + (item.sellingPrice?.toDouble() ?: 0.0)
    }

    // Puts a separator entry between each pair of adjacent cards, but not after the last one. For
    // example, three cards give card, separator, card, separator, card, five entries in total. A
    // null modelCard gives an empty list.
    val cardList = ArrayList<ComboModelCards>().apply {
        val cards = modelCard
        cards?.forEachIndexed { index, element ->
            add(ComboModelCards(element))
            if (cards.size - 1 > index) {
                // Plus separator between two cards
                add(ComboModelCards(viewType = 84))
            }
        }
    }


    return PdFrequentlyBought(
        mainHeading = mainHeading, title = mainTitle, subTitle = subTitle,
        totalPrice = totalMrp, comboModelCards = cardList,
        modelIds = modelCard?.mapNotNull { it.modelcode }?.toArrayList()
    )
}

/**
 * The receiver list itself becomes the products of the web content, and icType is used as its
 * title.
 */
fun ArrayList<HomePageResponse.DSM>.toPdWebContent(icType: String?): PdWebContent {
    return PdWebContent(title = icType, products = this)
}

/**
 * Overwrites stockWarehouse on each article that matches an entry in itemsStockPicture. The same
 * instance is returned. An article with no matching entry keeps its current value, and a null or
 * empty stock list changes nothing.
 */
fun PdVm.applyStockWarehouse(response: FulfillmentOptionResponse?): PdVm {
    val forStock = response?.itemsStockPicture
    articles?.forEach { pdArticle ->

        if (!forStock.isNullOrEmpty()) {
            // An article is compared by skuArticleId when isDecathlonProduct is explicitly
            // non-true or its itemId differs from the stock itemId. Otherwise it is compared by
            // itemId. So an article matches a stock entry either through an equal itemId (with the
            // flag not explicitly non-true) or through an equal skuArticleId. If several entries
            // match, the last one wins.
            forStock.forEach { stock ->
                val articleCode =
                    if ((pdArticle.isDecathlonProduct != null && pdArticle.isDecathlonProduct != true)
                        || !pdArticle.itemId.equals(stock.itemId)
                    ) {
                        pdArticle.skuArticleId ?: ""

                    } else {
                        pdArticle.itemId ?: ""
                    }

                if (articleCode == stock.itemId) {
                    if (stock.isStockAvailable) {
                        // The quantity comes from the first fulfilment center only. A missing
                        // quantity or a null center list gives 0.
                        pdArticle.stockWarehouse =
                            stock.fulfilmentCenters?.get(0)?.itemQuantity ?: 0
                    } else {
                        pdArticle.stockWarehouse = 0 // Out of stock
                    }
                }
            }
        }
    }

    return this
}

/**
 * Each PdVm is changed in place by applyStockWarehouse. The new list holds those same instances.
 */
fun ArrayList<PdVm>.applyStockToAll(response: FulfillmentOptionResponse?): ArrayList<PdVm> {
    return this.map { it.applyStockWarehouse(response) }.toArrayList()
}

/**
 * Each non-null inner list is mapped with only the model id, with no EAN, centre id or freePlus.
 * Lists that select no model are dropped, so the result can be shorter than the input.
 */
fun ArrayList<out ArrayList<ProductResponseData>?>.toPdVmList(selectedModelId: String? = null): ArrayList<PdVm> {
    return this.mapNotNull { productList ->
        productList?.productToPdVm(selectedModelId, null, null, null)
    }.toArrayList()
}

/**
 * Turns each additional card into a promise section that uses only the name as its small title,
 * plus the image and the app link data. bigTitle and text stay null.
 */
fun ArrayList<AdditionalPromiseCards>.toAdditionalPromiseSections(): ArrayList<PromiseSection> {
    return this.map {
        PromiseSection(
            promiseSlug = "",
            smallTitle = it.name,
            bigTitle = null,
            text = null,
            imageUrl = it.imageMediaURL,
            idDataApp = it.idDataApp,
            pageTypeApp = it.pageTypeApp
        )
    }.toArrayList()
}

/**
 * A null receiver gives null. Every section uses the promise name for all three text fields.
 * imageUrl2 is chosen when the list has more than one promise, and imageUrl1 when it has exactly
 * one.
 */
fun ArrayList<Promise>?.toPromiseSections(): ArrayList<PromiseSection>? {
    return this?.map {
        PromiseSection(
            promiseSlug = "API",
            smallTitle = it?.name,
            bigTitle = it?.name,
            text = it?.name,
            imageUrl = if (this.size > 1) it?.imageUrl2 else it?.imageUrl1,
            idDataApp = it?.link,
            pageTypeApp = "web"
        )
    }?.toArrayList()
}


/**
 * Picks one model from the receiver list and converts it into a full PdVm. Returns null when no
 * model matches. It also reads and saves the colour list through AppUtils, so each call changes
 * that stored state.
 */
fun ArrayList<ProductResponseData>.productToPdVm(
    selectedModelId: String?,
    scannedEan: String?,
    fCenterId: String?,
    freePlus: String?,
    showStock: Boolean = false
): PdVm? {
    // With a scanned EAN, the model is the last one that has an article with that EAN, and
    // modelIdTemp stays the caller's selectedModelId, which may be null. Without an EAN, the id is
    // selectedModelId or else the first model's id, and the model is the last one with that id.
    val modelIdTemp: String?
    val selectedModel: ProductResponseData?
    if (!scannedEan.isNullOrBlank()) {
        // Last model having an article with the scanned EAN
        selectedModel = this.lastOrNull {
            it.articles?.any { article -> article?.ean == scannedEan } == true
        }
        modelIdTemp = selectedModelId
    } else {
        modelIdTemp = if (!selectedModelId.isNullOrBlank()) {
            selectedModelId
        } else {
            // Default first model Id
            this.firstOrNull()?.modelId?.toString()
        }
        selectedModel = this.lastOrNull { it.modelId?.toString() == modelIdTemp }
    }

    return selectedModel?.let {

        // Article ean text is parsed with toLong, so it must be numeric. Stock is copied from the
        // response only when showStock is true, and is otherwise 0 until applyStockWarehouse fills
        // it. The additional weight and shipping values come from the model, not from the article.
        val articlesList = it.articles?.map { data ->
            PdArticleVm(
                itemId = data?.itemId.toString(),
                itemOrder = data?.itemOrder ?: 0,
                ean = data?.ean?.toLong() ?: 0L,
                itemLabel = data?.attribute?.attributeValue,
                itemLabelIndian = data?.attribute?.attributeIndianValue,
                weight = data?.weight?.weight ?: 0.0,
                lifeCycle = data?.lifeCycle ?: 0,
                0,
                0,
                0,
                additionalWeight = it.additionalWeight ?: 0.0,
                additionalShippingCost = it.additionalShippingFee ?: 0,
                stockWarehouse = if (showStock) data?.stock?.availableQty ?: 0 else 0,
                priceOnline = data?.priceForFront?.finalPrice?.toDouble() ?: 0.0,
                priceStoreCurrent = data?.priceForFront?.finalPrice?.toDouble() ?: 0.0,
                priceOnlineBeforeDiscount = data?.priceForFront?.slashedPrice?.toDouble() ?: 0.0,
                notify = data?.stockNotification?.notify,
                tax = PdTax(
                    taxId = data?.tax?.taxId,
                    rate = data?.tax?.rate,
                    hsnCode = data?.tax?.hsnCode,
                ),
                txtDiscontinued = data?.stockNotification?.message,
                productMargin = data?.margin?.marginPercentage,
                skuArticleId = data?.skuArticleId,
                information = data?.sizeMeasurements?.information,
                sizeMeasure = data?.sizeMeasurements?.sizeMeasure,
                sizeFormat = data?.sizeMeasurements?.sizeFormat,
                price = PriceData(
                    cession = data?.price?.cession,
                    mrp = data?.price?.mrp,
                    price = data?.price?.price,
                    priceReduction = data?.price?.priceReduction,
                    reductionAmount = data?.price?.reductionAmount
                ),
            )
        }?.toArrayList()?.apply {
            // Articles are ordered by itemOrder. Missing orders count as 0, so they sort first.
            sortBy { arr -> arr.itemOrder }
        }

        val imageList = it.images?.map { data_1 ->
            PdImageVm(data_1?.imageOrder ?: 0, data_1?.url)
        }?.toArrayList()

        val benefitsList = it.description?.benefits?.map { element ->
            PdAdvantagesVm(
                imageUrl = element?.image,
                title = element?.name,
                desc = element?.description,
                order = element?.benefitOrder ?: 0
            )
        }?.toArrayList()?.apply {
            // Benefits are sorted in place by the natural ordering of PdAdvantagesVm.
            iterator().also { sort() }
        }

        val technicalInformationList =
            it.description?.informationConcept?.technicalInformation?.map { information ->
                PdAdvantagesVm(
                    title = information?.name,
                    desc = information?.description,
                    order = information?.order ?: 0
                )
            }?.toArrayList()

        val compositionMaterialList = it.description?.informationConcept?.composition?.map { composition ->
            PdAdvantagesVm(
                title = composition?.name,
                desc = composition?.description,
                order = composition?.order ?: 0
            )
        }?.toArrayList()

        val structuringList = it.description?.informationConcept?.structuring?.map { structuring ->
            PdAdvantagesVm(
                title = structuring?.name,
                desc = structuring?.description,
                order = structuring?.order ?: 0
            )
        }?.toArrayList()

        // Non-own products also show the structuring in the technical information
        if (it.isDecathlonProduct == false) {
            val extraStructuring = it.description?.informationConcept?.structuring?.map { structuring ->
                PdAdvantagesVm(
                    title = structuring?.name,
                    desc = structuring?.description,
                    order = structuring?.order ?: 0
                )
            }?.toArrayList()
            if (!extraStructuring.isNullOrEmpty()) {
                technicalInformationList?.addAll(extraStructuring)
            }
        }

        // A non-empty warranty is added under the title "Warranty". Its order is computed before
        // the add. For example, a list of 3 entries has lastIndex 2, so the order is 1. The sort
        // further below places it by that order.
        it.description?.informationConcept?.warranty?.takeIf { warranty -> warranty.isNotEmpty() }?.let { warranty ->
            technicalInformationList?.add(
                PdAdvantagesVm(
                    title = "Warranty",
                    desc = warranty,
                    order = technicalInformationList.lastIndex - 1
                )
            )
        }

        // Own products (flag true) start the description with madeFor. All others, including a
        // null flag, start with the catch line and a blank line.
        val detailedDescription = StringBuilder()
        if (it.isDecathlonProduct == true) {
            detailedDescription.append(it.description?.madeFor.toString())
        } else {
            detailedDescription.append(it.description?.catchLineInternet.toString())
            detailedDescription.append("\n\n")
        }
        // For products flagged false, each non-blank line of the short description is trimmed and
        // appended. Lines containing "**" have the spaces inside the markers tightened and get a
        // single newline, so " ** Bold ** " becomes "**Bold**". Other lines are followed by a
        // blank line.
        if (it.isDecathlonProduct == false) {
            it.description?.descriptionShort?.takeIf { text -> text.isNotEmpty() }?.let { text ->
                Pattern.compile("\n").split(text).toList().forEach { line ->
                    line.takeIf { l -> l.trim().isNotEmpty() }?.let { l ->
                        if (l.contains("**")) {
                            detailedDescription.append(l.trim().replace("** ", "**").replace(" **", "**"))
                            detailedDescription.append("\n")
                        } else {
                            detailedDescription.append(l.trim())
                            detailedDescription.append("\n\n")
                        }
                    }
                }
            }
        }

        // Entries with blank titles are removed before sorting, so the final technical list never
        // shows an untitled row.
        technicalInformationList?.removeAll { info -> info.title.isNullOrBlank() }
        technicalInformationList?.sort()

        // Rebuild the saved colors unless they already contain this model
        AppUtils.loadSelectedColors(App.context).run {
            if (this.isEmpty() || !this.any { savedColor -> savedColor.modelId.toString() == it.modelId.toString() }) {
                this@productToPdVm.map { model ->
                    PdColorVm(
                        order = model.modelOrder ?: 0,
                        modelId = model.modelId.toString(),
                        imageList = model.images?.map { image -> PdImageVm(image?.imageOrder ?: 0, image?.url) }?.toArrayList()
                    )
                }.filter { color -> color.imageList != null }.toArrayList().apply {
                    sort()
                }
            } else {
                this
            }
        }.apply {
            // map is used here only for its side effect: it marks the colour whose id equals
            // modelIdTemp, ignoring case, as enabled. All other colours are disabled. The list is
            // then saved.
            map { arr -> arr.isEnabled = modelIdTemp.equals(arr.modelId, true) == true }
            AppUtils.saveSelectedColors(this, App.context)
        }

        // Duplicate videos are removed with distinct, which compares them by equals.
        var videos = it.videos?.map { data ->
            PdVideoVm(videoId = data.videoId, url = data.url)
        }?.toArrayList()
        if (videos != null && videos.size > 0) {
            videos = videos.distinct().toArrayList()
        }

        // Size labels from all articles are deduplicated and joined with " | ". For example, S, M,
        // S gives "S | M". An empty article list gives an empty string, and null articles give
        // null.
        val sizeAvailable = articlesList?.map { article -> article.sizeAvailable }?.toArrayList()
            ?.distinct()?.joinToString(" | ")
        val sizeUnAvailable = articlesList?.map { article -> article.sizeUnAvailable }?.toArrayList()
            ?.distinct()?.joinToString(" | ")

        val imageHeader = PdImageHeaderVm(
            imageList = imageList,
            videoList = videos,
            stickerName = it.sticker?.name,
            stickerImage = it.sticker?.image
        )

        // showSlash defaults to true here when the price data does not give a value.
        val basicDetails = PdBasicDetailsVm(
            productName = it.description?.productName,
            modelId = it.modelId?.toString(),
            price = it.priceForFront?.finalPrice?.toDouble() ?: 0.0,
            priceLabel = it.priceForFront?.priceLabel,
            mrp = it.priceForFront?.mrp?.toDouble() ?: 0.0,
            slashedPrice = it.priceForFront?.slashedPrice?.toDouble() ?: 0.0,
            showSlash = it.priceForFront?.showSlash ?: true,
            avgRating = it.review?.averageRating ?: 0.0,
            ratingCount = it.review?.count ?: 0,
            discountPercentage = it.priceForFront?.discountPercentage ?: 0,
            skuModelId = it.skuModelId,
            sellerDetail = PdSellerDetail(
                sellerId = it.sellerDetail?.sellerId,
                sellerImage = it.sellerDetail?.sellerImage,
                sellerName = it.sellerDetail?.sellerName,
            ),
            isDecathlonProduct = it.isDecathlonProduct,
        )

        val productDetails = PdDetailsVm(
            desc1 = it.description?.descriptionShort,
            desc2 = it.description?.catchLineInternet,
            advantagesVm = benefitsList,
            technicalInfo = technicalInformationList,
            storageAdvice = it.description?.informationConcept?.storageAdvice,
            compositionV2 = compositionMaterialList,
            composition = it.description?.informationConcept?.compositionV1,
            testedBy = it.description?.informationConcept?.testedBy,
            structuring = structuringList,
            productDetailsInfo = detailedDescription.toString(),
            madeIn = it.madeIn,
            videoList = videos
        )

        // madeIn comes from the first article only, in response order and not in sorted order.
        val productInfo = PdInfoVm(
            it.priceForFront?.mrp?.toDouble() ?: 0.0,
            it.articles?.takeIf { articles -> articles.isNotEmpty() }?.get(0)?.madeIn
        )

        // colors comes from a second loadSelectedColors call, which runs after the save above.
        // sellerPromises comes from toPromiseSections, so promise image selection depends on how
        // many promises there are.
        PdVm(
            imageHeader = imageHeader,
            basicDetails = basicDetails,
            colors = AppUtils.loadSelectedColors(App.context),
            supplierInfo = it.sellerPromises?.supplierInfo?.fulfilledBy,
            moreDetails = productDetails,
            lifeCycle = it.lifeCycle,
            categoryName = it.productCategory?.name,
            categoryId = it.productCategory?.categoryId,
            brand = it.brand,
            articles = articlesList,
            sizeGuide = it.sizeGuide?.uri,
            queryId = fCenterId,
            algoliaIndexName = freePlus,
            sellerPromises = it.sellerPromises?.promise.toPromiseSections(),
            productInfo = productInfo,
            notify = it.stockNotification?.notify ?: false,
            txtDiscontinued = it.stockNotification?.message,
            sizeAvailable = sizeAvailable,
            sizeUnavailable = sizeUnAvailable,
            indianSize = it.indianSize,
            nopItemFloorName = it.nature?.natureName,
            sportItemFloorName = it.description?.informationConcept?.sportPractice.toString(),
            emiTenure = it.priceForFront?.emiTenure,
            emiAmount = it.priceForFront?.emiAmount,
        )
    }
}
