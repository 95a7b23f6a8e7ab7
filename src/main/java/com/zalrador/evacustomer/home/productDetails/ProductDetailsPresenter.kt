/*
 * Runs the product details screen. It turns a model's product data into a PdVm, asks the
 * fulfillment service for delivery options, and tells the view which sections to draw. The product
 * data comes from the held productList, an EAN lookup or a siblings lookup. Building the sections
 * starts a chain: cross-sell recommendations, then app settings, then personal recommendations,
 * with recently viewed floors and ratings loaded along the way. Most state sits in mutable fields
 * (modelId, ean, productList, productViewModel, product), so setters such as setSelectedModelId
 * and setQuery must run before step1FetchProductFromPim. Every Rx subscription handed to
 * addDisposables or addDisposable is released by the base presenter, and cart, wishlist,
 * notify-me, pincode and review actions all read this shared state.
 */
package com.zalrador.evacustomer.home.productDetails

import com.zalrador.evacustomer.common.data.dto.GenericAppSettingResponse
import com.zalrador.evacustomer.common.data.dto.weldeVex.DyManager
import com.zalrador.evacustomer.common.data.dto.weldeVex.Page
import com.zalrador.evacustomer.common.data.dto.weldeVex.Selector
import com.zalrador.evacustomer.common.data.dto.persoReco.PersoRecoResponse
import com.zalrador.evacustomer.common.data.dto.product.ArticleData
import com.zalrador.evacustomer.common.data.dto.product.PdArticleVm
import com.zalrador.evacustomer.common.data.dto.product.PdVm
import io.reactivex.Single
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.home.productToPdVm
import app.session.BasePresenter
import app.home2.buildPersoRecoMap
import app.checkout.CustomerRepository
import rx.SchedulerProvider
import timber.log.Timber
import com.zalrador.evacustomer.common.data.dto.fulfiller.CatchmentLocation
import com.zalrador.evacustomer.common.data.dto.fulfiller.FulfillmentOptionRequest
import com.zalrador.evacustomer.common.data.dto.fulfiller.FulfillmentOptionResponse
import com.zalrador.evacustomer.common.data.dto.fulfiller.Item
import com.zalrador.evacustomer.common.data.dto.fulfiller.ItemDimension
import com.zalrador.evacustomer.common.data.dto.product.ProductResponseData
import com.zalrador.evacustomer.common.data.dto.wcms.HomePageResponse
import app.home.applyDeliveryService
import app.home.toArrayList
import app.analytics.util.AppUtils
import analytics2.AnalyticsEvent2
import android.os.Bundle
import app.home.applyDeliveryService
import app.home.applyStockWarehouse
import app.home.toAdditionalPromiseSections
import app.home.toArrayList
import app.home.toFrequentlyBought
import app.home.toPdWebContent
import app.res.ResourceIds2
import com.zalrador.evacustomer.common.data.dto.fulfiller.ErrorDetails
import com.zalrador.evacustomer.common.data.dto.omsNotification.NotifyMeRequest
import com.zalrador.evacustomer.common.data.dto.persoReco.PersoRecoRequest
import com.zalrador.evacustomer.common.data.dto.reviews.RatingResponse
import app.session.BasePresenter.LoadState
import com.zalrador.evacustomer.common.data.dto.cart.CartLine
import com.zalrador.evacustomer.common.data.dto.cart.Catchment
import com.zalrador.evacustomer.common.data.dto.cart.CreateCart
import com.zalrador.evacustomer.common.data.dto.wcms.HomePageResponse.ModelCard
import javax.inject.Inject
import app.home2.buildPersoRecoFloors
import app.home2.parseSellerInformation
import com.zalrador.evacustomer.common.data.dto.CheckOutSummaryAppSettings
import com.zalrador.evacustomer.wishlist.request.GetWishListedProductCardData
import com.google.gson.reflect.TypeToken
import io.reactivex.Flowable
import java.lang.reflect.Type
import java.util.Calendar
import java.util.Date
import analytics2.AnalyticsEvent
import com.zalrador.evacustomer.common.data.dto.persoReco.ModelIdsWithRank
import analytics2.FbAnalyticsEvent
import com.zalrador.evacustomer.common.data.dto.FulfillerItem
import com.zalrador.evacustomer.common.data.dto.weldeVex.Cart
import com.zalrador.evacustomer.common.data.dto.weldeVex.DyEventName
import com.zalrador.evacustomer.common.data.dto.weldeVex.DyEvents
import com.zalrador.evacustomer.common.data.dto.weldeVex.Properties
import com.zalrador.evacustomer.common.data.dto.returns.Fulfiller
import com.zalrador.evacustomer.common.data.entity.UserCache
import core.AppStrings
import logging.AppLogger
import analytics.TrackingEvent
import com.zalrador.evacustomer.App
import com.zalrador.evacustomer.common.data.dto.cart.Analytics
import com.zalrador.evacustomer.common.data.dto.product.PersoArticles
import com.zalrador.evacustomer.wishlist.request.AddToWishlistResponse
import io.reactivex.Completable
import java.util.concurrent.TimeUnit
import wishlist.WishlistRequest
import android.annotation.SuppressLint
import com.zalrador.evacustomer.common.data.dto.fulfiller.FulfillmentErrorResponse
import com.zalrador.evacustomer.home.HomeAnalytics

import retrofit2.HttpException
import android.content.Context
import com.zalrador.evacustomer.common.data.dto.wcms.RibbonData
import com.zalrador.evacustomer.common.data.dto.wcms.RibbonResponse
import com.zalrador.evacustomer.common.data.entity.RecentView
import com.zalrador.evacustomer.common.data.entity.Store
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.gson.Gson
import io.reactivex.Observable
import java.util.ArrayList

/**
 * Members used below but not declared in this class, such as userId, customerId, memberName,
 * isLoggedIn, isSessionActive, loadStateConsumer, view and repository, come from its supertypes or
 * their surroundings. This class also serves as the ProductDetailsRecoView and EventSerializer for
 * the view layer.
 */
class ProductDetailsPresenter(
    view: ProductDetailsView,
    private val schedulers: SchedulerProvider,
    repository: CustomerRepository,
    private val dyManager: DyManager
) : BasePresenter<ProductDetailsView, CustomerRepository>(view, repository), ProductDetailsRecoView, EventSerializer {
    /**
     * Model code of the page. It is set through setSelectedModelId, and again after each
     * conversion in loadProductDetails. Lookups compare it as a string against
     * ProductResponseData.modelId.toString().
     */
    private var modelId: String? = null

    /**
     * Set by setQuery. When it is not blank, product lookups choose the product that holds an
     * article with this EAN instead of matching modelId, and filterArticlesByEan trims the article
     * list to it.
     */
    private var ean: String? = null

    private var mPair: Pair<String, String>? = null

    /**
     * The PdVm that the cart, model card, rating and notify-me paths read. It is assigned only in
     * filterArticlesByEan, which buildSectionList calls, so it stays null until a section list has
     * been built once.
     */
    private var product: PdVm? = null

    /**
     * Raw product list from the last fetch or PIM card. step1FetchProductFromPim reuses it when it
     * already holds modelId. Fulfillment requests are built from it, and offline or failed rating
     * loads fall back to its review data.
     */
    private var productList: ArrayList<ProductResponseData>? = null

    /**
     * Written by loadAppSettings in its fallback branch when no pincode override is given. Once it
     * is set, later calls without an override reuse it instead of hitting the repository.
     */
    internal var appSettings: GenericAppSettingResponse? = null

    /**
     * Last personal recommendation response. loadPersoRecommendations, loadRecentlyViewed and the
     * cross-sell path all overwrite it, so whichever response arrives last wins.
     */
    private var persoRecoResponse: PersoRecoResponse? = null

    /**
     * Stored by setSourceId and returned by getStoreName.
     */
    private var selectedSize: String? = null

    private var isLoading: Boolean = false

    /**
     * Set only by setVisible and returned by both isChatBotOpen() and isTakeawayAvailable().
     * updateChatBotStatus computes a local value of the same name and does not write this field.
     */
    private var isChatBotOpen: Boolean = false

    /**
     * buildRecoIds fills one of these three maps, chosen by its cacheType. The cache type
     * "PersoReco" or any unknown type writes modelCardCache, "Reco" writes productMap and
     * "RecentlyViewed" writes recentlyViewedCache. Each map is then handed to buildPersoRecoFloors
     * for the matching floor.
     */
    private var modelCardCache: HashMap<String, Pair<String?, ArrayList<ModelIdsWithRank>>>? = hashMapOf()

    private var productMap: HashMap<String, Pair<String?, ArrayList<ModelIdsWithRank>>>? = hashMapOf()

    /**
     * Null until loadRecentlyViewed maps its first response through buildRecoIds.
     */
    private var recentlyViewedCache: HashMap<String, Pair<String?, ArrayList<ModelIdsWithRank>>>? = null

    /**
     * loadWeldeVexRecos fetches from this API only when it is non-null and both flags allow;
     * otherwise loadWeldeVexRecos goes to personal recommendations.
     */
    private var cntApi: WeldeVexRecosApi? = null

    /**
     * Recommendation items grouped by the integer page id of their section. loadWeldeVexRecos
     * fills it, and the whole map goes to view.showWeldeVexRecos.
     */
    private var cache: HashMap<Int, ArrayList<Any?>>? = null

    /**
     * Written by setPageType, which ignores null, and returned by both getCategoryName and
     * getPageType.
     */
    private var categoryName: String? = null

    private var articles: ArrayList<PdArticleVm>? = null

    /**
     * Stored by setBrandName and returned by getVendorName.
     */
    private var brandName: String? = null

    /**
     * Set together with selectedSku by setSelectedModelCode and returned by getSortOrder.
     */
    private var selectedModelCode: String? = null

    /**
     * Returns null while product is null. Otherwise it returns a new list holding at most the
     * first selected article. For example, articles [A, B] with only B selected give [B], a lone
     * unselected article A is marked selected and gives [A], and two unselected articles give [].
     */
    private fun getCurrentVariant(): ArrayList<PdArticleVm>? {
        return product?.let { pdVm ->
            val articles = pdVm.articles
            // sort() reorders product's own article list in place by PdArticleVm's natural order,
            // so every other reader of product.articles sees the sorted order afterwards.
            articles?.sort()

            if (!articles.isNullOrEmpty() && articles.size == 1) {
                // A single article counts as selected even if the view never flagged it, so a
                // one-size product always yields a variant.
                articles[0].isArticleSelected = true
            }

            // If several articles are flagged, only the first one in sorted order is returned.
            val selectedVariant: PdArticleVm? = articles?.firstOrNull { it.isArticleSelected }

            val pdArticleVmList: ArrayList<PdArticleVm> = ArrayList<PdArticleVm>()
            if (selectedVariant != null) {
                pdArticleVmList.add(selectedVariant)
            }
            pdArticleVmList
        }
    }

    /**
     * Sends a tag made of a fixed prefix plus the offer text. Success and failure are both
     * ignored, so this is fire-and-forget apart from the disposable that is kept.
     */
    private fun loadOffer(offer: String) {
        getRepository().sendRtbTag("pr_7z6XfazDeX0QskvNm69H_offer_$offer")
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
            .subscribe({}, {})
            .let { addDisposables(it) }

    }

    /**
     * Matches on the text form of itemId even though the parameter is named eanNo;
     * buildFulfillmentRequest passes selectedSku here. A null itemId becomes the text "null", and
     * a null eanNo never equals any of these strings, so a null eanNo returns null.
     */
    private fun getCurrentArticle(list: ArrayList<out ArticleData?>?, eanNo: String?): ArticleData? {
        return list?.firstOrNull { it?.itemId.toString() == eanNo }
    }

    /**
     * The default arguments make a plain loadAppSettings() use the cache when one exists;
     * loadSimilar is only forwarded to AppSettingApplier.
     */
    private fun loadAppSettings(pincodeOverride: String? = null, loadSimilar: Boolean = false) {
        val settings = appSettings
        // Cached settings are reused only when no pincodeOverride is given; passing one always
        // forces a repository call.
        if (settings != null && pincodeOverride == null) {
            // On the cached path, personal recommendations are requested here, before the view
            // receives the settings.
            loadPersoRecommendations()
            getView().showAppSettings(settings)
        } else {
            // Without a usable cache, the product-page notice is fetched and mapped through
            // AppSettingMerger with the override. AppSettingApplier receives the result on the UI
            // scheduler, and WcmsErrorLogger receives any failure.
            getRepository().getAppNoticeProduct().map(AppSettingMerger(pincodeOverride, this)).flatMap {
                // settings that are not to be shown are replaced by the fallback settings
                if (it.shouldShow) {
                    Single.just(it)
                } else {
                    getRepository().getAppNoticeHome().map(AppSettingMerger(pincodeOverride, this)).map { fallback ->
                        if (pincodeOverride == null) appSettings = fallback
                        fallback
                    }
                }
            }.subscribeOn(schedulers.io())
                .observeOn(schedulers.ui())
                .subscribe(AppSettingApplier(pincodeOverride, this, loadSimilar), WcmsErrorLogger(pincodeOverride, this)).let { addDisposables(it) }
        }
    }

    /**
     * Called from start(). If the grouped cache already has entries, they are rebroadcast without
     * any request. Otherwise the remote recommendations are fetched only when the IAppConstants
     * flag is on, App.Toggle.enabled is off and cntApi is present; in every other case
     * loadPersoRecommendations runs instead.
     */
    private fun loadWeldeVexRecos() {
        if (cache != null && !cache!!.isEmpty()) {
            broadcastRecommendations()
        } else {
            val api = cntApi
            // loadPersoRecommendations sets App.Toggle.enabled to true, so once personal
            // recommendations have started, this branch is no longer taken.
            if (IAppConstants.DYNAMIC_YIELD_FLAG && !App.Toggle.enabled && api != null) {
                addDisposables(api.weldeVexRecos
                    .subscribeOn(schedulers.io())
                    .observeOn(schedulers.mainThread())
                    .subscribe(
                        { response ->
                            cache = HashMap(response.sections.size)

                            // Sections that share a page id merge into one list in response order.
                            // Example: sections with page ids 3, 5 and 3 produce keys 3 and 5, and
                            // key 3 holds the recs of the first and third sections in that order.
                            for (section in response.sections) {
                                val id = section.pageId.asInt

                                if (!cache!!.containsKey(id)) {
                                    cache!!.put(id, ArrayList<Any?>())
                                }

                                for (rec in section.recs) {
                                    cache!![id]!!.add(rec)
                                }
                            }

                            broadcastRecommendations()
                        },
                        ThrowableDebugLogger.INSTANCE
                    ))
            } else {
                loadPersoRecommendations()
            }
        }
    }

    /**
     * Returns null and leaves every cache untouched when response is null. Otherwise the map built
     * by buildPersoRecoMap is stored in the cache chosen by cacheType. The return value joins the
     * first element of each map value with commas, and callers use that string as the model code
     * list of a "fields.modelcode[in]" query.
     */
    private fun buildRecoIds(response: PersoRecoResponse?, cacheType: String?): String? {
        return response?.let { res ->
            val map = buildPersoRecoMap(res)
            // An unrecognised or null cacheType falls back to modelCardCache.
            when (cacheType) {
                "PersoReco" -> modelCardCache = map
                "Reco" -> productMap = map
                "RecentlyViewed" -> recentlyViewedCache = map
                else -> modelCardCache = map
            }
            // A null first element becomes an empty entry. Map values ("101", …) and (null, …)
            // therefore give "101," or ",101", depending on the map's iteration order.
            map?.values?.joinToString(",") {
                it.first.orEmpty()
            }
        }
    }

    // keeps only the article whose EAN matches the requested one
    private fun filterArticlesByEan(pdVm: PdVm) {
        val eanValue = ean
        if (!eanValue.isNullOrBlank()) {
            val articles = pdVm.articles
            if (!articles.isNullOrEmpty()) {
                // Trimming happens only when more than one article exists, so a single-article
                // product keeps its article even if the EAN differs.
                pdVm.articles?.takeIf { it.size > 1 }?.let {
                    val iterator = pdVm.articles!!.iterator()
                    // The stored EAN is parsed as a Long, and every article whose numeric ean
                    // differs is removed from pdVm's own list. The list callers passed in shrinks
                    // too.
                    val eanNumber = ean?.toLong()
                    while (iterator.hasNext()) {
                        val article = iterator.next()
                        if (eanNumber == null || article.ean != eanNumber) iterator.remove()
                    }
                }
            }
        }
        // product is assigned even when nothing was trimmed. This is the only place product is
        // written, so everything that reads product depends on buildSectionList having run.
        product = pdVm
    }

    companion object

    /**
     * Fallback that loadProductDetails uses when its pipeline still errors. It rebuilds the PdVm
     * from the held productList and builds sections. The first two parameters arrive as the link
     * and id of the failed load, and e is logged only when there is no list to work from.
     */
    private fun fetchProductDetails(pIdToSend: String?, freePlus: String?, e: Throwable?) {
        if (!productList.isNullOrEmpty()) {
            // The conversion runs on the io scheduler. A null result only stops refreshing, so no
            // sections are built for it.
            Single.fromCallable { productList?.productToPdVm(modelId, ean, pIdToSend, freePlus) }
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.ui())
                .subscribe({ vm ->
                    vm?.let {
                        getView().setLoadingVisible(false)
                        productViewModel = it
                        buildSectionList(it)
                    } ?: getView().setRefreshing(false)
                }, { t ->
                    Timber.tag("ProductDetailsPresenter").e(t, "L:377")
                    getView().setRefreshing(false)
                }).let { addDisposables(it) }
        } else {
            // No list to fall back on: the original error is logged and the spinner stops, with no
            // retry.
            Timber.tag("ProductDetailsPresenter").e(e, "L:383")
            getView().setRefreshing(false)
        }
    }

    /**
     * Returns the first article flagged default, otherwise the first element, and null for a null
     * or empty list. Example: [a, b(default)] gives b, and [a, b] with no flag gives a. When
     * nothing is flagged and the first element is null, the result is null.
     */
    private fun findDefaultArticle(articles: ArrayList<out ArticleData?>?): ArticleData? {
        val all = articles?.takeIf { it.isNotEmpty() }
        return all?.firstOrNull {
            it?.default == true
        } ?: all?.get(0)
    }

    internal var productViewModel: PdVm? = null

    private var selectedSku: String = ""

    /**
     * Builds the request behind both the page load and the pincode checks. It picks the product
     * variant and its article, then packs one Item, the SKU list of that variant, an optional
     * store catchment and the pincode. A null userPincode falls back to the cached "userPincode"
     * value.
     */
    private fun buildFulfillmentRequest(
            articles: ArrayList<ProductResponseData>?,
            userPincode: String?,
            isDecathlonProduct: Boolean?
    ): FulfillmentOptionRequest {
        // The pincode is read before the variant search, so the cached value is used even when no
        // product matches.
        val pincode = userPincode ?: repository.cache.getString("userPincode")
        val customerId = userId
        // Pick the product holding the selected EAN, otherwise the one matching the model id.
        var productVariant: ProductResponseData? = null
        // return@run leaves the whole run block at the first match, so the earliest matching
        // product in list order wins.
        if (ean.isNullOrBlank()) run {
            articles?.forEach { article ->
                if (article?.modelId.toString() == modelId) {
                    productVariant = article
                    return@run
                }
            }
        } else run {
            // Here the string ean field is compared with each article's ean, so the product that
            // owns the requested EAN is chosen even when its modelId differs from the stored one.
            articles?.forEach { article ->
                article?.articles?.forEach { articleData ->
                    if (articleData?.ean == ean) {
                        productVariant = article
                        return@run
                    }
                }
            }
        }

        val items = ArrayList<Item>()
        productVariant?.run {
            // A non-empty selectedSku, set by setSelectedModelCode, picks the article whose itemId
            // text equals it. Otherwise the default article is used, and a missing match leaves
            // finalArticleData null, so the defaults below apply.
            val finalArticleData =
                    if (selectedSku.isNotEmpty()) {
                        getCurrentArticle(this.articles, selectedSku)
                    } else {
                        findDefaultArticle(this.articles)
                    }
            // Item's first two arguments, named length and height here, receive additionalWeight
            // truncated to Int and additionalShippingFee, each defaulting to 0. The dimension
            // passed is always 1×1×1.
            val length = additionalWeight?.toInt() ?: 0
            val height = additionalShippingFee ?: 0
            val ean = finalArticleData?.ean ?: "e"
            val productDimension: ItemDimension = ItemDimension(1, 1, 1)
            // When the boolean third argument is exactly false, the SKU article id is sent. When
            // it is true or null, the item id text is sent, which is "null" for a missing article.
            val productId =
                    if (isDecathlonProduct == false) finalArticleData?.skuArticleId ?: ""
                    else finalArticleData?.itemId.toString()
            val productName = productCategory?.name ?: "itemName"
            val mspPrice = finalArticleData?.priceForFront?.finalPrice ?: 0
            val productWeight: Double = getArticleWeight(finalArticleData)
            val productType = nature?.natureName ?: "Sports"

            val product =
                    Item(
                            length,
                            height,
                            ean,
                            productDimension,
                            productId,
                            productName,
                            mspPrice,
                            itemWeight = productWeight,
                            type = productType
                    )
            items.add(product)
        }
        // A catchment is attached only for a known user (userId above -1) whose cached catchment
        // type is "STORE"; everyone else sends null.
        val catchment: CatchmentLocation? =
                if (customerId > -1 && "STORE" == repository.getCatchmentType())
                        CatchmentLocation(repository.getInsideStore(), repository.getCatchmentType())
                else null
        // The SKU list covers every article of the chosen variant, using the same id rule as the
        // item. With no matching variant, both this list and items are empty, and the pincode
        // checks then skip the network call.
        val skuList =
                productVariant?.articles?.map { product ->
                    if (isDecathlonProduct == false) product?.skuArticleId ?: ""
                    else product?.itemId.toString()
                }
                        ?.toArrayList() ?: emptyList<String>().toArrayList()
        return FulfillmentOptionRequest(catchment, skuList, items, pincode)
    }

    /** Weight of the article when it is positive, otherwise 1.0. */
    private fun getArticleWeight(article: ArticleData?): Double {
        val weight = article?.weight?.weight
        return if (weight != null && weight.toDouble() > 0.0) weight.toDouble() else 1.0
    }

    /**
     * Pipeline behind each page load. It stores the fetched products, converts them to a PdVm and
     * zips the result with a fulfillment call. It then applies the delivery result and builds the
     * sections on the main scheduler. link and id are forwarded into the conversion, card supplies
     * promotions, and isDataAvailableOffline is passed to buildSectionList.
     */
    private fun loadProductDetails(
            link: String? = null,
            id: String? = null,
            productsSource: Single<ArrayList<ProductResponseData>>,
            card: HomePageResponse.PIMModelCard? = null,
            isDataAvailableOffline: Boolean = false,
    ) {
        // Nothing runs until subscribe below; the source may be a cached Single.just or a network
        // request from step1FetchProductFromPim.
        val disposable =
                productsSource.map { products ->
                    productList = products
                    val productVm: PdVm? =
                            products.productToPdVm(
                                    modelId,
                                    ean,
                                    link,
                                    id
                            )
                    productViewModel = productVm
                    // modelId is overwritten with the model actually returned, so
                    // buildFulfillmentRequest, called next, and later rating and lookup code match
                    // it even when the fetch was by EAN.
                    setSelectedModelId(productViewModel?.basicDetails?.modelId)
                    productViewModel
                }.flatMap { productDetailResponse ->
                    val productSource = Single.just(productDetailResponse)
                    // The fulfillment request reads productList, which was assigned a few lines
                    // above in the same chain, so it sees the freshly fetched products.
                    val fulfillmentSource: Single<FulfillmentOptionResponse> =
                            repository
                                    .getFulfillmentOptions(
                                            buildFulfillmentRequest(
                                                    productList,
                                                    null,
                                                    productDetailResponse?.basicDetails?.isDecathlonProduct,
                                            ),
                                            productDetailResponse?.basicDetails?.isDecathlonProduct,
                                    )

                    // zip emits only when both the product and the fulfillment response have
                    // arrived, so sections are never built without a delivery result.
                    Single.zip(productSource, fulfillmentSource) { productResponse, fulfillmentResponse ->
                        Pair(productResponse, fulfillmentResponse)
                    }
                }
                        .map(PdVmFulfillmentPairMapper.INSTANCE)
                        .onErrorReturn {
                            // Any earlier failure, including a failed fulfillment call, becomes a
                            // status-false response. The delivery service is marked unavailable
                            // for the cached pincode, and every article's stockWarehouse is
                            // zeroed, so the page still renders as out of stock.
                            val fulfillmentResponse = FulfillmentOptionResponse()
                            fulfillmentResponse.status = false
                            productViewModel?.let {
                                it.applyDeliveryService(
                                        fulfillmentResponse,
                                        repository.cache.getString("userPincode")
                                )
                            }
                            productViewModel?.articles?.forEach { article -> article.stockWarehouse = 0 }
                            Pair(productViewModel, fulfillmentResponse)
                        }
                        .subscribeOn(schedulers.io())
                        .observeOn(schedulers.main())
                        .subscribe(
                                { (productVm, fulfilmentResponse) ->
                                    productVm?.run {
                                        applyDeliveryService(
                                                fulfilmentResponse,
                                                repository.cache.getString("userPincode")
                                        )
                                    }
                                    // With no view model, only the refresh indicator is stopped.
                                    productVm?.run {
                                        buildSectionList(productVm, isDataAvailableOffline)
                                        view.setRefreshing(false)
                                        // Promotions are shown only when a PIM card was passed,
                                        // which happens on the loadPimModelCard path.
                                        card?.promotion?.run {
                                            val promotions = AppUtils.buildPromotions(this)
                                            view.showOffers(promotions)
                                        }
                                    } ?: view.setRefreshing(false)
                                },
                                {
                                    view.setRefreshing(false)
                                    fetchProductDetails(link, id, it)
                                }
                        )
        addDisposables(disposable)
    }

    /** Fetches legal details for the current model; shows none when the feature is off or no model id is set. */
    private fun loadLegalDetails() {
        if (!view.isLegalMetrologyEnabled) {
            view.showLegalDetails(null)
            return
        }
        val modelId = modelId
        if (modelId.isNullOrBlank()) {
            view.showLegalDetails(null)
            return
        }
        val disposable =
                repository
                        .getLegalMetrologyForPim(modelId ?: "")
                        .subscribeOn(schedulers.io())
                        .observeOn(schedulers.main())
                        .subscribe(
                                { legalDetails ->
                                    legalDetails?.let {
                                        productViewModel?.productInfo?.legalDetails = it
                                        view.showLegalDetails(it)
                                    }
                                },
                                {
                                    view.showLegalDetails(null)
                                    Timber.tag("ProductDetailsPresenter").e(it, "L:623")
                                }
                        )
        addDisposables(disposable)
        // The flag is set right after subscribing, so it records that the request was issued, not
        // that details arrived.
        productViewModel?.productInfo?.isLegalFetched = true
    }

    private var isRatingsLoaded: Boolean = false

    /**
     * Set to true where recommendation loading ends without floors, on errors or an empty
     * response.
     */
    private var isRecoLoaded: Boolean = false

    private var trackingParams: HashMap<String, String>? = null

    private var pincode: String? = null

    private var recoModelIds: ArrayList<String>? = null

    private var source: String? = null

    /**
     * Handles the notify-me action. Network is checked first, and a null bundle is ignored
     * silently. Missing pincode and email extras fall back to cached values, and the customer name
     * is null when the cached surname is blank. After success, two analytics events are sent, and
     * then the user is routed either to recommendations or to a confirmation.
     */
    private fun requestNotifyMe(bundle: Bundle?) {
        if (!view.isNetworkAvailable()) {
            view.showErrorRes(ResourceIds2.noInternet)
            return
        }

        // The network check runs before the bundle check, so a null bundle offline still shows the
        // no-internet error.
        if (bundle == null) return
        val articleId = bundle.getString("extra_art_id", "")
        val pincode   = bundle.getString(
            "extra_pincode",
            repository.cache.getString("userPincode")
        )
        val email     = bundle.getString(
            "extra_email",
            repository.cache.getString("UserEmail")
        )
        // A blank cached surname is sent as null rather than as an empty name.
        val lastName  = if (repository.cache.getString("SurName").isBlank()) null
            else repository.cache.getString("SurName")

        val request = NotifyMeRequest(
            articleId = articleId,
            channel     = "ANDROID",
            email   = email,
            pinCode   = pincode,
            version = "3.30.3",
            customerName   = lastName
        )

        addDisposables(
            repository.notifyMe(request)
                .subscribeOn(schedulers.ioScheduler())
                .observeOn(schedulers.mainScheduler())
                .subscribe(
                    {
                        val modelCode   = bundle.getString("extra_model_code", "")
                        val productName = bundle.getString("EXTRA_PRODUCT_NAME", "")
                        val sizeName    = bundle.getString("EXTRA_SIZE_NAME", "")
                        val colorHex    = bundle.getString("EXTRA_COLOR_HEX", "")
                        view.sendEvent(AnalyticsEvent2.notifyMe(modelCode, productName, sizeName, colorHex))
                        view.sendTrackedEvent(AnalyticsEvent2.notifyMe(productName))
                        // Only the first recommendation floor is consulted.
                        val reco = product?.reco?.get(0)
                        // Moves the user to the recommendations when the caller asked for it and some are present
                        if (bundle.getBoolean("EXTRA_MOVE_TO_RECO", false)
                            && !reco?.title.isNullOrBlank()
                            && !reco?.recoData.isNullOrEmpty()
                        ) {
                            if (reco != null && reco.title?.contains("similar", ignoreCase = true) == true) {
                                view.onNotify(true, reco.title, reco.recoData)
                                return@subscribe
                            }
                            view.onNotify(false, null, null)
                            return@subscribe
                        }
                        // isCheckOutSummaryEnabled comes from loadCheckOutSummary and stays false
                        // until that call succeeds.
                        if (isCheckOutSummaryEnabled) {
                            view.onError(ResourceIds2.notifyMeRegistered)
                        } else {
                            view.onNotify(false, null, null)
                        }
                    },
                    {
                        view.showErrorRes(ResourceIds2.notifyMeFailed)
                        Timber.tag("ProductDetailsPresenter").d(it)
                    }
                )
        )
    }

    /**
     * Both outcomes continue the chain: the page's app settings load (then personal recommendations)
     * and the floor data is built, so a failed cross-sell call never blocks them.
     */
    private fun loadCrossSellRecommendations(recoList: ArrayList<HomePageResponse.ModelCard>? = null) {
        // Requests a single "crossell" floor for modelId, converted with toInt.
        // PersoRecoPairMapper turns the response into a pair. Its first value is passed on as the
        // model code list to query and its second as the response.
        addDisposables(
            repository.getCartItemsWithToken(
                arrayListOf(PersoRecoRequest("crossell", null, modelId?.toInt())), false
            )
                .map { PersoRecoPairMapper.INSTANCE(it) }
                .subscribeOn(schedulers.ioScheduler())
                .observeOn(schedulers.mainScheduler())
                .subscribe(
                    { pair ->
                        if (pair?.second != null) {
                            // The stored response is replaced only when one arrived, so an empty
                            // result keeps an earlier response.
                            persoRecoResponse = pair.second
                        }
                        loadAppSettings()
                        getZalteRixCrossSellItemData(pair?.first, pair?.second, recoList)
                    },
                    { error: Throwable? ->
                        loadAppSettings()
                        getZalteRixCrossSellItemData(null, null, recoList)
                        if (error != null) {
                            Timber.tag("ProductDetailsPresenter").e(error, "L:650")
                        }
                    }
                )
        )
    }

    /**
     * Marks the product unavailable. It applies a status-false response carrying the message, with
     * siteInv passed as the pincode argument, zeroes every article's stockWarehouse and posts the
     * product with false.
     */
    private fun markOutOfStock(siteInv: String, message: String? = null) {
        val response = FulfillmentOptionResponse().apply {
            status = false
            errorDetails = ErrorDetails(errorMessage = message)
        }
        // Nothing happens to the delivery data while product is null, but the view is still
        // notified below.
        product?.let { it.applyDeliveryService(response, siteInv) }
        product?.articles?.forEach { it.stockWarehouse = 0 }
        view.postFulfillmentResponse(product, false)
    }

    /**
     * Copies a CMS model card into product and the view: add-on promises, questions and answers,
     * tabs, related web content and frequently bought items. Each part is shown as soon as it is
     * applied. A null card clears the question list and the web content and shows no frequently
     * bought items.
     */
    private fun applyModelCard(card: HomePageResponse.ModelCard?) {
        card?.promiseDecatabs?.ourProductPromise?.addOnPromiseCards?.additionalPromiseCards
            ?.let { promises ->
                if (promises.isNotEmpty()) {
                    val sections = promises.toAdditionalPromiseSections()
                    product?.addOnPromises = sections
                    view.showRecommendations(sections)
                }
            }

        // Assigned unconditionally, so a card without questions clears an earlier list.
        product?.queAndAnsList = card?.questionAnswers

        // Tabs are routed by templateType "1", "2" or "3"; any other type is ignored.
        if (!card?.promiseDecatabs?.decaTabs.isNullOrEmpty() && card != null) {
            card.promiseDecatabs?.decaTabs?.forEach { tab ->
                when (tab.templateType) {
                    "1" -> {
                        product?.moreDetails?.decaTabs1Model = tab
                        view.showTabs(tab)
                    }
                    "2" -> {
                        product?.moreDetails?.decaTabs2Model = tab
                        view.showDecaTabsData(tab)
                    }
                    "3" -> {
                        product?.moreDetails?.decaTabs3Model = tab
                        // A type "3" tab rebuilds the whole section list, because buildSectionList
                        // adds id 114 only when decaTabs3Model is set. That rebuild also records
                        // another recent view and restarts the cross-sell chain.
                        product?.let { buildSectionList(it) }
                    }
                }
            }
        }

        // Related products become web content titled with relatedProductTitle. Without them the
        // content is null, and that null is still stored and shown.
        val webContent = card?.promiseDecatabs?.relatedProducts?.let {
            it.toPdWebContent(card.promiseDecatabs?.relatedProductTitle)
        }
        product?.webContent = webContent
        view.showWebContent(webContent)

        if (card?.frequentlyBrought != null) {
            val bought = card.frequentlyBrought?.let { it.toFrequentlyBought() }
            product?.frequentlyBought = bought
            view.showFrequentlyBought(bought)
        } else {
            view.showFrequentlyBought(null)
        }
    }

    /**
     * Records a recent view, copies the rating into basic and more details and shows it.
     */
    private fun applyRating(response: RatingResponse, fromCache: Boolean) {
        product?.let { addRecentView(it) }
        product?.basicDetails?.avgRating       = response.averageRating
        product?.basicDetails?.ratingCount     = response.totalReviews
        product?.basicDetails?.isRatingsFetched  = true
        product?.moreDetails?.ratings          = response
        product?.basicDetails?.formattedRating = response.formattedReview
        view.showRatings(response)
        // Legal details are requested only for fresh results, not cached ones, and only for
        // products whose basicDetails product flag is true.
        if (!fromCache && product?.basicDetails?.isDecathlonProduct == true) {
            loadLegalDetails()
        }
    }

	// Returns null until a product has loaded. The cart always holds one line of quantity 1; isTakeAway
	// chooses TAKEAWAY over DELIVERY.
	private fun createCart(vm: PdArticleVm, isTakeAway: Boolean): CreateCart? {
		val basicDetailsVm = product ?: return null
		// A catchment is sent only for a known user, built from userId's text and customerId.
		var catchment:Catchment? = null
		if (userId > -1) {
			catchment = Catchment(userId.toString(), customerId)
		}
		val basicDetails = basicDetailsVm.basicDetails
		// A missing basicDetails counts as true, which selects vm.itemId; false selects the SKU
		// article id.
		val isDecathlonArticle = basicDetails?.isDecathlonProduct ?: true
		val id = if(isDecathlonArticle) vm.itemId else vm.skuArticleId
		val userPincode =  repository.cache.getString("userPincode")
		val list = listOf(
			CartLine(
				itemCode = id,
				lineType =  if (isTakeAway) "TAKEAWAY" else "DELIVERY",
				modelCode = basicDetails?.modelId,
				quantity =  1.toLong(),
				analytics = view.analytics,
				sellerId = basicDetails?.sellerDetail?.sellerId ?: "Decathlon",
				isDecathlon = isDecathlonArticle
			)
		)
		val cart = CreateCart(
			appBuildVersion = "3.30.3",
			cartLines = list,
			catchment = catchment,
			channel =  "ANDROID",
			postalCode= userPincode,
			price = vm.actualPrice,
			title= basicDetails?.productName,
			size = vm.itemLabel
		)
		return cart
	}

	/**
	 * Chooses the page's view type ids in display order, shows them and starts follow-up loads.
	 * Conditional ids appear only when their data exists, and the rest are always present.
	 * Example: a vm with imageHeader, two colors, basicDetails and one article but nothing else
	 * gives [65, 7, 66, 83, 50, 144, 104, 115, 131, 116, 130, 121, 72].
	 */
	private fun buildSectionList(vm: PdVm,
		isVariantSwitched: Boolean = false) {
		// Every build, including rebuilds triggered from applyModelCard and fetchProductDetails,
		// saves another recent view entry.
		addRecentView(vm)
		// View type ids of the sections shown on the product page, in display order
		val sections = ArrayList<Int>()
		vm.imageHeader?.let {
			sections.add(65)
		}
		if (vm.colors != null && vm.colors.size > 1) {
			sections.add(7)
		}
		vm.basicDetails?.let {
			sections.add(66)
		}
		vm.promotions?.let {
			sections.add(102)
		}
		if ((vm.articles != null) && (vm.articles!!.size > 1)) {
			sections.add(113)
		}
		vm.addOnPromises?.let {
			sections.add(67)
		}
		vm.deliveryService?.let {
			sections.add(68)
		}
		vm.sellerPromises?.let {
			sections.add(37)
		}
		sections.add(83)
		// 105 is added when the advantages are non-empty, or when they are null or empty but
		// technical info is non-empty. With both missing, it is left out.
		if((vm.moreDetails?.advantagesVm == null || vm.moreDetails.advantagesVm.isEmpty())){
			if(!(vm.moreDetails?.technicalInfo == null || vm.moreDetails.technicalInfo.isEmpty())){
				sections.add(105)
			}
		}else{
			sections.add(105)
		}

		vm.moreDetails?.let {
			sections.add(69)
		}
		sections.add(50)
		sections.add(144)
 		sections.add(104)

		vm.queAndAnsList?.let {
			sections.add(112)
		}

		vm.moreDetails?.decaTabs3Model?.let{
			sections.add(114)
		}
		sections.add(115)
		sections.add(131)
		sections.add(116)
		sections.add(130)
		sections.add(121)
		sections.add(72)


		// This runs after the ids are chosen, so the article count behind 113 is taken before EAN
		// trimming. It also assigns product, which the calls below and later actions read.
		filterArticlesByEan(vm)
		view.showVariantOptions(vm , sections)
		// Seller promises already on the vm are shown directly; otherwise the generic promise
		// labels are fetched.
		vm.sellerPromises?.let {
			view.showAttributes(vm.sellerPromises)
		} ?: run {
			loadPromiseLabels()
		}
		// Each build restarts the cross-sell, then app settings, then personal recommendation
		// chain.
		loadCrossSellRecommendations()
	}

	/**
	 * Pushes the given load state to loadStateConsumer on the main scheduler.
	 */
	private fun subscribeOnIo(state: LoadState) {
		val disposable = Single.just(state).observeOn(schedulers.main()).subscribe(loadStateConsumer,
			{ Timber.e(it) })
		addDisposables(disposable)
	}

	/**
	 * Builds personal recommendation floors from modelCardCache for the given model codes.
	 * Whatever the outcome, it then moves on to loadRecentlyViewed.
	 */
	private fun loadPersoReco(
		productWithPersoReco: String?,
		persoReco: PersoRecoResponse?
	) {
		// With the feature off or no codes, the bottom sheet is shown and recently viewed loading
		// starts without any query.
		if (!view.isPersoRecoEnabled() || productWithPersoReco.isNullOrEmpty()) {
			view.showBottomSheet()
			loadRecentlyViewed()
			return
		}

		val disposable = repository.cdaClient
			.observeAndTransform(ModelCard::class.java)
			.where("content_type", "modelCard")
			.where("fields.modelcode[in]", productWithPersoReco)
			.include(10)
			.all()
			.map {
				buildPersoRecoFloors(modelCardCache, it as ArrayList<ModelCard>, persoReco)
			}.subscribeOn(schedulers.io())
			.observeOn(schedulers.main())
			.subscribe({
				// An empty floor list shows the bottom sheet instead of banners; only a non-empty
				// list is stored on product.
				if (it.isNullOrEmpty()) {
					view.showBottomSheet()
				} else {
					product?.persoReco = it
					view.showBanners(it)
				}
				loadRecentlyViewed()
			}, {
				// If error call, simply showBottom and recent products.
				view.showBottomSheet()
				loadRecentlyViewed()
				Timber.tag("ProductDetailsPresenter").e(it, "L:562")
			})
		addDisposables(disposable)
	}

	/**
	 * Queries the model cards for modelId and applies the first one that has promiseDecatabs. On
	 * failure, frequently bought items are shown as null.
	 */
	private fun loadModelCards() {
		val disposable = repository.cdaClient
			.observeAndTransform(ModelCard::class.java)
			.where("content_type", "modelCard")
			.where("fields.modelcode[in]", modelId)
			.include(10)
			.all()
			.map { it.firstOrNull { item -> item.promiseDecatabs != null } }
			.subscribeOn(schedulers.io())
			.observeOn(schedulers.main())
			.subscribe({
				applyModelCard(it as ModelCard?)
			}, {
				view.showFrequentlyBought(null)
				Timber.d(it)
			})
		addDisposables(disposable)
	}

	/**
	 * Same flow as loadPersoReco but for recently viewed floors, built with recentlyViewedCache
	 * and stored on product.recentlyViewed. Feature off, no codes, an empty result or an error all
	 * lead to view.showNoInternet.
	 */
	private fun loadRecentlyViewedProducts(productWithPersoReco: String?, persoReco: PersoRecoResponse? = null) {
		if (!view.isPersoRecoEnabled() || productWithPersoReco.isNullOrEmpty()) {
			view.showNoInternet()
			return
		}
		val disposable = repository.cdaClient
			.observeAndTransform(ModelCard::class.java)
			.where("content_type", "modelCard")
			.where("fields.modelcode[in]", productWithPersoReco)
			.include(10)
			.all()
			.map {
				buildPersoRecoFloors(recentlyViewedCache, it as ArrayList<ModelCard>, persoReco)
			}.subscribeOn(schedulers.io())
			.observeOn(schedulers.main())
			.subscribe({
				if (it.isNullOrEmpty()) {
					view.showNoInternet()
				} else {
					product?.recentlyViewed = it
					view.showSpecs(it)
				}
			}, {
				view.showNoInternet()
				Timber.tag("ProductDetailsPresenter").e(it, "L:562")
			})
		addDisposables(disposable)
	}

    private var isCheckOutSummaryEnabled = false

    /**
     * Dispatches bus events by their exact name; names not listed are ignored.
     */
    override fun onProductEvent(productEvents: ProductEventBus.ProductEvents) {
        when (productEvents.getEvent()) {
            "ACTION_SHARE" -> {
                view.hideLoader()
            }
            "action_refresh_product_details_reco" -> {
                view.hideShimmer()
            }
            "ARTICLE_SELECTED" -> {
                // An article selection with arguments goes straight into addToCart, which performs
                // its own validation.
                productEvents.getArgs()?.let {
                    addToCart(it)
                }
            }
            "ACTION_UPDATE_DETAIL" -> {
                view.showRetry()
            }
            "ACTION_COLOR_SELECTED" -> {
                view.showEmptyState()
                view.showDeliveryMessage(productEvents.getArgs()?.getString("extra_model_code"))
                view.showRetry()
            }
            "ACTION_MULTI_ADD_TO_CART" -> {
                view.showAddToCartPopup(true)
                // Bundle.getInt returns 0 for a missing "cart_count", so the position becomes 0 in
                // that case.
                productEvents.getArgs()?.getInt("cart_count")?.let {
                    view.setSelectedPosition(it)
                }
            }
            "ACTION_COMPARE_ADD_TO_CART" -> {
                view.showAddToCartPopup(false)
                productEvents.getArgs()?.getInt("cart_count")?.let {
                    view.setSelectedPosition(it)
                }
            }
            "ACTION_NOTIFY" -> {
                requestNotifyMe(productEvents.getArgs())
            }
            "ACTION_NOTIFY_FROM_ADD_TO_CART_SHEET" -> {
                productEvents.getArgs()?.let {
                    view.readArguments(it)
                }
            }
        }
    }

    /**
     * Shows the refresh indicator, converts the seller response with parseSellerInformation and
     * shows it. Failure only hides the indicator.
     */
    override fun loadSeller(sellerId: String) {
        view.setRefreshing(true)
        addDisposables(
            repository.getSellerInformation(sellerId).flatMap {
                Flowable.just(parseSellerInformation(it))
            }.subscribeOn(schedulers.io()).observeOn(schedulers.ui()).subscribe(
                {
                    view.setRefreshing(false)
                    view.showSellerInfo(it!!)
                }, {
                    view.setRefreshing(false)
                }
            )!!
        )
    }

    /**
     * Reads the setting into isCheckOutSummaryEnabled, which decides requestNotifyMe's
     * confirmation message.
     */
    override fun loadCheckOutSummary() {
        repository.getBnplSetting().map {
            it as CheckOutSummaryAppSettings
        }.subscribeOn(schedulers.io()).observeOn(schedulers.ui()).subscribe(
            {
                isCheckOutSummaryEnabled = it.value
            }, {
                Timber.e(it)
            }
        ).let { addDisposables(it) }
    }

    fun getArticles(): ArrayList<PdArticleVm>? = product?.articles

    /**
     * Also sets selectedSku, which buildFulfillmentRequest uses to pick the article whose itemId
     * text equals this code.
     */
    fun setSelectedModelCode(modelCode: String) {
        selectedModelCode = modelCode
        selectedSku = modelCode
    }

    /**
     * Looks up the PIM model card for the stored modelId; productCode and articleCode are only
     * forwarded to the fallback. If the card's PIM data converts to a list containing modelId, the
     * page loads from that list and the card. A missing card, missing data, no match or an error
     * falls back to step1FetchProductFromPim.
     */
    fun loadPimModelCard(productCode: String?, articleCode: String?) {
        view.setRefreshing(true)
        addDisposables(
            repository.cdaClient
                .observeAndTransform(HomePageResponse.PIMModelCard::class.java)
                .where("content_type", "modelCardPim")
                .where("fields.modelcode[in]", modelId)
                .include(10)
                .all()
                .map { it.first() }
                .subscribeOn(schedulers.io()).observeOn(schedulers.ui()).subscribe(
                    { card ->
                        card?.pimResponse?.let {
                            // Round-trips the PIM data through the view's Gson, serializing it to
                            // JSON and parsing it back as a ProductResponseData list.
                            val type: Type = object : TypeToken<ArrayList<ProductResponseData>>() {}.type
                            productList = view.getGson()
                                .fromJson(view.getGson().toJson(it), type)
                            // Only show the card when the current model is among the converted products
                            if (productList?.find { product -> product.modelId.toString() == modelId } != null) {
                                val single = Single.just(productList!!)
                                loadProductDetails(productsSource = single, card = card)
                            } else {
                                // productList has just been replaced with a list that lacks
                                // modelId, so step1FetchProductFromPim skips its cached branch and
                                // fetches from the network.
                                step1FetchProductFromPim(productCode, articleCode, null, true)
                            }
                        } ?: step1FetchProductFromPim(productCode, articleCode, null, true)
                    }, {
                        step1FetchProductFromPim(productCode, articleCode, null, true)
                        Timber.d(it)
                    }
                )!!
        )
        // Runs right after subscribing, before the card arrives.
        view.showLabel(modelId, false)
    }

    /**
     * Loads the wishlist only when the customer id is not blank, the login token is null or
     * non-blank, and the view shows the wishlist.
     */
    override fun loadWishList() {
        val customerId = repository.getCustomerId().orEmpty()
        val wishlistId = repository.getLoginAuthToken()
        // A null token passes this check and is sent as a null refreshToken.
        if (customerId.isNotBlank() && (wishlistId == null || wishlistId.isNotBlank()) && view.isWishListVisible()) {
            repository.apiService.getWishListedProductCard(
                apiKey = repository.getGender(),
                refreshToken = wishlistId,
                customerId = customerId,
                pinCode = repository.cache.getString("userPincode"),
                page = "1"
            )
                .subscribeOn(schedulers.io()).observeOn(schedulers.ui()).subscribe(
                    {
                        if (it != null) {
                            onWishListLoaded(it)
                        }
                        // The stored count is the number of model ids in the first entry. It is 0
                        // for an empty or null response, and the error path also stores 0.
                        val wishListSize = it?.firstOrNull()?.modelIdsList?.size ?: 0
                        repository.setCardBalance(wishListSize)
                    }, { err ->
                        repository.setCardBalance(0)
                        Timber.tag("ProductDetailsPresenter").e(err, "L:1253")
                    }
                ).let { addDisposables(it) }
        }
    }

    /**
     * Only the first element is used, cast to GetWishListedProductCardData. Its model ids replace
     * the held wishlist, and an empty response changes nothing.
     */
    override fun onWishListLoaded(response: List<*>) {
        response.firstOrNull()?.let {
            val data = it as GetWishListedProductCardData
            wishlist = ArrayList()
            wishlist!!.addAll(data.modelIdsList)
            view.showImages(wishlist)
            view.hideShimmer()
        }
    }

    /**
     * Opens the chat bot only within the configured hours of the device's local clock.
     */
    override fun updateChatBotStatus() {
        val chatBotDetail = repository.getChatBotDetail()!!

        val calendar = Calendar.getInstance()
        calendar.time = Date()
        val currentHour = calendar.get(Calendar.HOUR_OF_DAY)

        // Start is inclusive and end exclusive. With startTime 9 and endTime 18, hour 17 is open
        // and hour 18 is closed.
        val isChatBotOpen = chatBotDetail.startTime <= currentHour && currentHour < chatBotDetail.endTime
        view.setFavourite(isChatBotOpen)
        if (isChatBotOpen) {
            view.showChatBot(chatBotDetail)
        }
    }

    private var attributes: HashMap<String, Any>? = null

    /**
     * Validates the view and the selected article, builds a one-line cart and posts it with the
     * cached "carId". Load states follow the request. On a successful status, it records
     * analytics, keeps the first cart id and refreshes the cart; otherwise it shows the server's
     * message.
     */
    override fun addToCart(data: Bundle) {
        val view = getView()

        if (!view.canAddToCart()) {
            view.showToastRes(AppStrings.MSG_ACTION_NOT_ALLOWED)
            return
        }
        // Read from the bundle but not used further in this method.
        val thumbnailView = data.getString("EXTRA_ADD_TO_CART_PAGE_NAME")
        val vm = data.getParcelable<PdArticleVm>("EXTRA_ARTICLE_SELECTED")
        val isTakeAway = data.getBoolean("extra_takeaway_available", false)

        if (vm == null || product == null) {
            view.showToastRes(AppStrings.MSG_INVALID_SELECTION)
            return
        }

        val cart = createCart(vm, isTakeAway)

        if(cart == null){
            view.showToastRes(AppStrings.MSG_INVALID_SELECTION)
            return
        }

        // doOnSubscribe, doOnError and doOnSuccess drive the shared load state, so the view shows
        // loading and its outcome without extra calls here.
        val disposable = getRepository()
            .addToCart(cart, getRepository().cache.getString("carId"))
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
            .doOnSubscribe {
                loadStateConsumer.accept(BasePresenter.LoadState.LOADING)
            }
            .doOnError {
                loadStateConsumer.accept(BasePresenter.LoadState.ERROR)
            }
            .doOnSuccess {
                loadStateConsumer.accept(BasePresenter.LoadState.COMPLETE)
            }
            .subscribe({
                if (it.status) {

                    // Both prices are truncated to Int before subtracting. A slashed price of
                    // 1999.0 and a price of 1499.5 give 1999 - 1499 = 500.
                    val price =
                        product?.basicDetails?.slashedPrice?.toInt() ?: 0
                    val finalPrice =
                        product?.basicDetails?.price?.toInt() ?: 0
                    val discount = price - finalPrice
                    // The analytics cart id is overwritten on every successful add, unlike "carId"
                    // further down.
                    getRepository().cache.put(
                        UserCache("carId_analytics",
                            it.cartId ?: "")
                    )
                    val event = AnalyticsEvent.productAddedToCart(vm = product, size = vm.itemLabel)
                    getView().trackEvent(event)

                    dyManager.sendEvent(
                        listOf(
                            DyEvents(
                                DyEventName.ADD_TO_CART.eventName,
                                Properties(
                                    dyType = DyEventName.ADD_TO_CART.dyType,
                                    value = product?.basicDetails?.price,
                                    productId = product?.basicDetails?.modelId,
                                    quantity = 1,
                                    cart = arrayListOf(
                                        Cart(
                                            product?.basicDetails?.modelId,
                                            1,
                                            product?.basicDetails?.price
                                        )
                                    ),
                                    currency = "INR"
                                )
                            )
                        )
                    )

                    getView().sendEvent(
                        AnalyticsEvent2.factory.addToCartItem(
                            productmodelId = product?.basicDetails?.modelId,
                            productname = product?.basicDetails?.productName,
                            productcategory = product?.categoryName,
                            productean = vm.itemLabel,
                            productbrand = product?.brand,
                            productsellingprice = product?.basicDetails?.price.toString(),
                            quantity = 1,
                            productcategory_id = product?.categoryId?.toString(),
                            productprice = product?.basicDetails?.slashedPrice,
                            productdiscount = discount.toString()
                        )
                    )

                    // dimension144 comes from generateSessionId, which returns the cached
                    // "userPincode" value.
                    getView().onOpenLink(
                        FbAnalyticsEvent.addToCart(
                            itemId = product?.basicDetails?.modelId,
                            itemName = product?.basicDetails?.productName,
                            itemCategory = product?.categoryName,
                            itemVariant = vm.itemLabel,
                            itemBrand = product?.brand,
                            price = product?.basicDetails?.price.toString(),
                            quantity = 1,
                            dimension32 = product?.stockPicture,
                            dimension33 = vm.sizeStock,
                            dimension41 = product?.basicDetails?.slashedPrice.toString(),
                            discount = product?.basicDetails?.discountPercentage.toString(),
                            dimension52 = product?.imageHeader?.stickerName,
                            dimension145 = product?.basicDetails?.avgRating?.toString(),
                            lifeCycle = product?.lifeCycle ?: -1,
                            dimension106 = vm.itemId,
                            dimension96 = product?.basicDetails?.ratingCount ?: 0,
                            dimension144 = generateSessionId(),
                            dimension182 = product?.basicDetails?.maxLeadTimeHours
                                ?: -1,
                            analytics = getView().getAnalytics(),
                            dimension180 = getRepository().cache.getString("locationSrc"),
                            dimension53 = it.cartId
                        )
                    )

                    getView().sendTrackedEvent(
                        analytics2.TrackingEvent.addedToCart(
                            product?.basicDetails?.modelId,
                            product?.basicDetails?.productName,
                            product?.basicDetails?.price,
                            1,
                            if (isTakeAway) "TAKEAWAY" else "DELIVERY",
                            userId,
                            vm.itemLabel,
                            product?.brand,
                            product?.categoryName,
                            product?.stockPicture,
                        )
                    )
                    // Only the first cart id returned is kept as the current cart
                    if (getRepository().cache.getString("carId").isBlank()) {
                        getRepository().cache.put(
                            UserCache("carId", it.cartId ?: "")
                        )
                    }

                    // totalLineCount from the response becomes the view's selected position.
                    getView().refreshCart()
                    getView().setSelectedPosition(it.totalLineCount)
                } else {
                    // A failed status with no error message shows nothing.
                    it.errorDetails?.let { fail ->
                        fail.errorMessage?.let { msg ->
                            getView().onError(msg)
                        }
                    }
                }
            }, {
                getView().onError(AppStrings.MSG_REQUEST_FAILED)
                AppLogger.e(it, "L:864")
            })
        addDisposable(disposable)
    }

    /**
     * Returns the same field as isChatBotOpen(), which setVisible controls.
     */
    fun isTakeawayAvailable(): Boolean {
        return isChatBotOpen
    }

    /**
     * Builds the fulfiller payload for the variant holding the stored EAN, or the one matching
     * modelId. It always uses the default article and ignores selectedSku. Dimensions are fixed
     * "1" strings, and a missing match yields an empty item list with the cached pincode.
     */
    override fun buildFulfiller(): Fulfiller {
        val shipToCode = getRepository().cache.getString("userPincode")
        val item = if (ean.isNullOrBlank().not()) {
            productList?.find {
                var isEan = false
                it.articles?.forEach { articleData ->
                    if(articleData?.ean == (ean)){
                        isEan = true
                        // return@forEach ends only the current iteration; the scan continues, but
                        // isEan is already true, so the result is unchanged.
                        return@forEach
                    }
                }
                isEan
            }
        }else{
            productList?.find {
                it.modelId.toString() ==  modelId
            }
        }

        val items = arrayListOf<FulfillerItem>()
        item?.let {
            // Missing article data falls back to "e" for ean, "null" text for itemId, 0.0 for
            // price and 1.0 for weight.
            val article = findDefaultArticle(it.articles)
            val dimension = FulfillerItem.Dimension()
            dimension.height = "1"
            dimension.width = "1"
            dimension.length = "1"
            val fulfillerItem = FulfillerItem()
            fulfillerItem.additionalPackagingWeight = it.additionalWeight?.toString()
            fulfillerItem.additionalShippingFee = it.additionalShippingFee?.toString()
            fulfillerItem.ean = article?.ean ?: "e"
            fulfillerItem.itemId = article?.itemId.toString()
            fulfillerItem.itemName = it.productCategory?.name ?: "itemName"
            fulfillerItem.price = article?.priceForFront?.finalPrice?.toDouble() ?: 0.0
            fulfillerItem.type = it.nature?.natureName ?: "Sports"
            fulfillerItem.weight = getArticleWeight(article)
            fulfillerItem.dimension = dimension
            items.add(fulfillerItem)
        }
        return Fulfiller(
            items = items,
            postalCode = shipToCode
        )
    }

    /**
     * Set by setPair and returned by getPair.
     */
    private var pair: Pair<*, *>? = null

    private var wishlist: ArrayList<String>? = null

    /**
     * Returned by getModelId; it is separate from modelId, which getProductCode and getModelCode
     * return.
     */
    private var modelId2: String? = null

    private var ratings: RatingResponse? = null

    /**
     * Reports the isLoading field.
     */
    val isReviewsLoaded: Boolean
        get() = isLoading

    /**
     * After the base start, loading begins with the grouped recommendations, which may fall
     * through to loadPersoRecommendations.
     */
    override fun start() {
        super.start()
        loadWeldeVexRecos()
    }

    /**
     * Saves the store as the location only when it qualifies, then loads the PIM model card.
     * selectedBrand and selectedCategory are passed on as productCode and articleCode, and an
     * error still loads the card.
     */
    fun fetchStore(storeId: String, selectedBrand: String?, selectedCategory: String?) {
        addDisposables(
            repository.getStore(storeId)
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.mainThread())
                .subscribe({ store ->
                    val choiceId = store.id

                    // The trimmed id must parse to a number of 0 or more and the store must be
                    // active. For example, " 12 " becomes 12 and is saved if active.
                    if (choiceId!!.trim().toLong() > -1 && store.isActive) {
                        saveStoreLocation(store)
                    }

                    loadPimModelCard(selectedBrand, selectedCategory)
                }) { loadPimModelCard(selectedBrand, selectedCategory) })
    }

    fun getVendorName(): String? = brandName

    fun getCategoryName(): String? = categoryName

    private fun getSelectedArticles(): ArrayList<PdArticleVm>? = getCurrentVariant()

    /**
     * This list is the one getRecentlyViewedItems returns, and addToWishlist replaces it.
     */
    fun setRecommendedItems(arrayList: ArrayList<String>) {
        recommendedItems = arrayList
    }

    fun getRecentlyViewedItems(): ArrayList<String> = recommendedItems

    fun getWishList(): ArrayList<String>? = wishlist

    private var recommendedItems: ArrayList<String> = ArrayList()

    fun getAppSettings(): GenericAppSettingResponse? = appSettings

    fun getProductCode(): String? = modelId

    fun getModelId(): String? = modelId2

    fun getPair(): Pair<*, *>? = pair

    fun getProduct(): PdVm? = product

    fun getPersoRecoResponse(): PersoRecoResponse? = persoRecoResponse

    fun getPersoRecoItems(): ArrayList<ProductResponseData>? = productList

    /**
     * Returns the value stored by setSourceId.
     */
    fun getStoreName(): String? = selectedSize

    /**
     * Loads cross-sell cards for the comma list of model codes in newTile. Offline or with blank
     * codes, it only hides the shimmer.
     */
    override fun getZalteRixCrossSellItemData(
        newTile: String?,
        model: PersoRecoResponse?,
        previousArrayList: ArrayList<HomePageResponse.ModelCard>?
    ) {
        if (!view.isNetworkAvailable() || newTile.isNullOrBlank()) {
            view.hideShimmer()
            return
        }

        // PersoRecoCollectionMerger combines the cards with the response, and
        // PdRecoCrossSellUpdater applies the result together with the response and
        // previousArrayList.
        val response = repository.cdaClient
            .observeAndTransform(HomePageResponse.ModelCard::class.java)
            .where("content_type", "modelCard")
            .where("fields.modelcode[in]", newTile)
            .include(10)
            .all()
            .map(PersoRecoCollectionMerger(model))
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.mainThread())
            .subscribe(
                PdRecoCrossSellUpdater(
                    model,
                    this,
                    previousArrayList
                ),
                { error ->
                    isRecoLoaded = true
                    view.hideShimmer()
                    error?.let {
                        Timber.tag("ProductDetailsPresenter").d(it)
                    }
                }
            )

        addDisposables(response)
    }

    /**
     * Loads the first page of reviews for modelId and shows the rating. Offline, or when the
     * request fails, the rating comes from the listed product's review count and average instead.
     */
    fun loadRatings(
        sortBy: String? = null, sortByFilter: String? = null, displayRatings: Boolean = false, reviewCount: Int? = null
    ) {
        // Offline, the same four view calls as showRating run directly, because showRating would
        // only hide the shimmer while offline.
        if (!view.isNetworkAvailable()) {
            // Handle missing internet by checking productList
            val listedProduct = productList?.find { it.modelId.toString() == modelId }
            val review = listedProduct?.review

            val rating = RatingResponse(
                totalReviews = review?.count ?: 0,
                averageRating = review?.averageRating ?: 0.0
            )
            ratings = rating
            view.showLabel("", true)
            view.setFavourite(false)
            view.showAttributes(ArrayList())
            view.showRatings(rating)
            return
        }

        // Null sort and filter values are sent as empty strings.
        addDisposables(
            repository.getReviews(
                modelId, 1, sortBy.orEmpty(), sortByFilter.orEmpty(), reviewCount
            )
                .map(RatingResponseNormalizer.INSTANCE)
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.mainThread())
                .subscribe(
                    { response ->
                        showRating(response, displayRatings)
                    }, { error ->
                        Timber.e(error, "L:587")

                        // Get data from productList if API fails
                        val listedProduct = productList?.find { it.modelId.toString() == modelId }

                        val review = listedProduct?.review
                        val rating = RatingResponse(
                            totalReviews = review?.count ?: 0,
                            averageRating = review?.averageRating ?: 0.0
                        )

                        showRating(rating, displayRatings)
                    })
        )
    }

    /**
     * Rechecks the network. If it dropped between request and response, the rating is neither
     * stored nor shown and only the shimmer is hidden.
     */
    private fun showRating(
        ratingResponse: RatingResponse,
        shouldMeasureList: Boolean) {
        // Clears the attribute list with an empty one whenever a rating is shown.
        if (view.isNetworkAvailable()) {
            ratings = ratingResponse
            view.showLabel("", true)
            view.setFavourite(false)
            view.showAttributes(ArrayList())
            view.showRatings(ratingResponse)
        } else {
            view.hideShimmer()
        }
    }

    /**
     * Fetches promise labels, excluding the "ourProductPromise" attribute. A null result is passed
     * to the view as null, and errors are only logged.
     */
    fun loadPromiseLabels() {
        val attributeExclusionList = listOf("ourProductPromise")

        addDisposables(repository.getPromises(attributeExclusionList)
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.mainThread())
            .subscribe({ productPromise ->
                view.showAttributes(
                    productPromise?.let {
                        it.toArrayList()
                    }
                )
            }, ThrowableDebugLogger.INSTANCE))
    }

    /**
     * For a known user, the store fetched by memberName is shown with the wishlist, or null on
     * failure. Otherwise the selected article list is shown with no store.
     */
    fun loadStoreInfo() {
        if (userId > -1) {
            addDisposables(repository.getStore(memberName)
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.mainThread())
                .subscribe(
                    { response ->
                        view.showStore(wishlist, response)
                    }) { view.showStore(wishlist, null) })
        } else {
            view.showStore(getSelectedArticles(), null)
        }
    }

    /**
     * Clears the sticky ribbon on the io scheduler; errors are only logged.
     */
    fun dismissRibbon() {
        Completable.fromAction { repository.clearStickyRibbon() }
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.mainThread())
            .subscribe({ }, ThrowableDebugLogger.INSTANCE)
            .also { addDisposables(it) }
    }

    // Runs off the main thread; the subscription is not kept with the other disposables
    fun runBackgroundTask() {
        Completable.fromAction { repository.refresh() }
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.mainThread())
            .subscribe({ }, ThrowableDebugLogger.INSTANCE)
    }

    /**
     * Online and with a modelId, it requests a "similar" floor and an "also_bought_these" floor.
     * The "similar" request carries a timestamp and the current articles' ids and labels. The
     * response fills productMap, and its model codes go to loadRecommendations. Otherwise it goes
     * straight to ratings and hides the shimmer.
     */
    fun loadPersoRecommendations() {
        if (view.isNetworkAvailable() && !modelId.isNullOrEmpty()) {
            val currentTimeMillis = System.currentTimeMillis()
            // Without articles an empty article list is sent.
            val persoArticles = ArrayList(getArticles()?.map {
                PersoArticles(it.itemId?.toInt(), it.itemLabel)
            }.orEmpty())

            // Only the "similar" request carries a timestamp and articles; "also_bought_these"
            // sends just the model code.
            val products = arrayListOf(
                PersoRecoRequest(
                    floorType = "similar",
                    modelCode = modelId?.toInt(),
                    timestamp = currentTimeMillis,
                    articles = persoArticles
                ),
                PersoRecoRequest(
                    floorType = "also_bought_these",
                    modelCode = modelId?.toInt()
                )
            )

            // The map step runs on the io scheduler and both stores the response and fills
            // productMap before the UI callback runs.
            addDisposables(repository.getCartItemsWithToken(products, isSessionActive)
                .map { response ->
                    // Keep the response for the recommendation floors
                    persoRecoResponse = response
                    buildRecoIds(response, "Reco")
                }
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.mainThread())
                .subscribe(
                    { title ->
                        val existingData = persoRecoResponse
                        if (existingData != null) {
                            loadRecommendations(title, existingData)
                        } else {
                            isRecoLoaded = true
                            // Ratings load only when recommendation loading ends without a
                            // response or with an error.
                            loadRatings()
                            view.hideShimmer()
                        }
                    },
                    { error ->
                        isRecoLoaded = true
                        loadRatings()
                        view.hideShimmer()
                        error?.let {
                            Timber.tag("ProductDetailsPresenter").e(it, "L:519")
                        }
                    }
                ))

            // Turning the toggle on stops broadcastRecommendations and loadWeldeVexRecos from
            // showing or fetching Dynamic Yield recos from here on.
            App.Toggle.enabled = true
            return
        }

        loadRatings()
        view.hideShimmer()
    }

    fun isChatBotOpen(): Boolean = isChatBotOpen

    fun getModelCode(): String? = modelId

    /**
     * The cache, which may still be null, is shown only while the toggle is off.
     */
    private fun broadcastRecommendations() {
        if (!App.Toggle.enabled) {
            view.showWeldeVexRecos(cache)
        }
    }

    /*Recommendations and Floors*/

    fun loadRecommendations(ean: String?, persoRecoResponse: PersoRecoResponse?) {
        view.run {
            if (isNetworkAvailable() && !ean.isNullOrEmpty()) {
                repository.cdaClient
                        .observeAndTransform(HomePageResponse.ModelCard::class.java)
                        .where("content_type", "modelCard")
                        .where("fields.modelcode[in]", ean)
                        .include(10)
                        .all()
                        .map { modelCards ->
                            buildPersoRecoFloors(productMap, modelCards as ArrayList<HomePageResponse.ModelCard>, persoRecoResponse)
                        }
                        .subscribeOn(schedulers.io())
                        .observeOn(schedulers.ui())
                        .subscribe({
                            // A non-empty floor list is stored as productViewModel.reco and shown;
                            // an empty one updates the recommendations instead.
                            updatePersoZalteRix()
                            if (it != null && it.isNotEmpty()) {
                                productViewModel?.reco = it
                                applyArticles(it)
                            } else {
                                updateRecommendations()
                            }
                        }, {
                            updatePersoZalteRix()
                            // On failure, applyArticles runs with no floors.
                            applyArticles()
                            Timber.tag("ProductDetailsPresenter").e(it, "L:562")
                        })
                        .let { addDisposables(it) }
            } else {
                // Offline or with no codes, the recommendations are updated and the
                // no-recommendations state is shown.
                updateRecommendations()
                updatePersoZalteRix()
                showNoRecommendations()
            }
        }
    }

    /**
     * Adds one model to the "primary" wishlist. It needs a non-blank cached card number and a
     * network connection, and load states follow the request.
     */
    fun addToWishlist(
        wishlistModelCard: String,
        type: String,
        position: Int,
        adapterType: String,
        analytics: Analytics?
    ) {
        val eto = repository.cache.getString("pref_card_number")
        val token = repository.cache.getString("loginAuthToken")

        // An unavailable wishlist shows an error without any request.
        if (eto.isBlank() || !view.isNetworkAvailable()) {
            view.showErrorRes(ResourceIds2.WISHLIST_UNAVAILABLE)
            return
        }

        val wishlistEntries = arrayListOf(wishlistModelCard)

        val request = WishlistRequest(
            eto,
            "primary",
            wishlistEntries
        )

        addDisposables(repository.addToWishList(request, token)
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.mainThread())
            .doOnSubscribe { loadStateConsumer.accept(LoadState.LOADING) }
            .doOnError { loadStateConsumer.accept(LoadState.ERROR) }
            .doOnSuccess { loadStateConsumer.accept(LoadState.COMPLETE) }
            .subscribe(
                { response: AddToWishlistResponse? ->
                    this.recommendedItems = ArrayList()

                    // recommendedItems has already been replaced with an empty list above, so a
                    // response without a model id list leaves it empty, updates no view and sends
                    // no events.
                    response?.modelIdList?.let { modelIds ->
                        modelIds.forEach { id ->
                            recommendedItems.add(id)
                        }

                        view.showImages(recommendedItems)

                        view.sendTrackedEvent(
                            analytics2.TrackingEvent.addedToWishlist(
                                analytics?.itemID,
                                analytics?.productName,
                                analytics?.price,
                                1,
                                null,
                                userId,
                                null,
                                analytics?.itemBrandName,
                                analytics?.categoryName,
                                product?.stockPicture
                            )
                        )

                        view.trackEvent(
                            AnalyticsEvent.productSavedToWishlist(analytics)
                        )

                        // Both branches send the same analytics event. Perso reco entries then
                        // refresh the adapter position, and anything else refreshes the page
                        // label.
                        if (type == "extra_persoReco") {
                            view.sendEvent(
                                AnalyticsEvent2.factory.productDetailsView(
                                    analytics,
                                    "Product_Details"
                                )
                            )
                            view.showErrorWithCode(position, adapterType)
                        } else {
                            view.sendEvent(
                                AnalyticsEvent2.factory.productDetailsView(
                                    analytics,
                                    "Product_Details"
                                )
                            )
                            view.showLabel(modelId, true)
                        }
                    }
                },
                ProductDetailsLoadErrorLogger.INSTANCE
            )
        )
    }

    /**
     * Returns the cached "userPincode" value; addToCart sends it as dimension144.
     */
    fun generateSessionId() = repository.cache.getString("userPincode")

    private var selectedVariant: Pair<*, *>? = null

    private var productId: String? = null

    private var modelCode: String? = null

    private var productCode: String? = null

    private var isLoaded = false

    private var isRefreshing = false

    private var persoRecoMap: HashMap<String, Pair<String?, ArrayList<ModelIdsWithRank>>>? = null

    private var categoryId: String? = null

    private var recoList: ArrayList<*>? = null

    private var sellerId: String? = null

    /**
     * Fetches a translated review and shows it only when its title, body and id are all present. A
     * missing answer body becomes an empty string, and failure shows a toast.
     */
    override fun loadUserReview(reviewId: String) {
        repository.getTranslatedReviews(reviewId).doOnSubscribe {
            loadStateConsumer.accept(LoadState.LOADING)
        }.doOnSuccess {
            loadStateConsumer.accept(LoadState.COMPLETE)
        }.doOnError {
            loadStateConsumer.accept(LoadState.ERROR)
        }.subscribeOn(schedulers.io()).observeOn(schedulers.ui()).subscribe({
            view.run {
                it?.let {
                    val title = it.title
                    val body = it.body
                    val id = it.id
                    if (title != null && body != null && id != null) {
                        showTranslatedReview(title, body, id, it.answer?.body ?: "")
                    }
                }
            }
        }, {
            view.showToastRes(ResourceIds2.reviewLoadFailed)
        }).let(::addDisposable)
    }

    /**
     * Listens to the product event bus on the UI scheduler and hands each event to onProductEvent.
     * An error is logged and ends this subscription.
     */
    override fun subscribeToProductEvents() {
        addDisposables(ProductEventBus.getInstance().events()
                .observeOn(schedulers.ui())
                .subscribe({ productEvents ->
                    onProductEvent(productEvents)
                }, {
                    Timber.e(it)
                }))
    }

    /**
     * Offline shows an error. Blank codes show an empty perso list at once, and otherwise the
     * model cards are fetched and shown with the response and the codes.
     */
    fun loadRecommendationsByCode(empList: String?, persoRecoResponse: PersoRecoResponse?) {
        view.run {
            if (!isNetworkAvailable()) {
                onError(ResourceIds2.noInternet)
            } else if (empList.isNullOrBlank()) {
                showPersoReco(ArrayList(), persoRecoResponse, empList)
            } else {
                repository
                        .cdaClient
                        .observeAndTransform(HomePageResponse.ModelCard::class.java)
                        .where("content_type", "modelCard")
                        .where("fields.modelcode[in]", empList)
                        .include(10)
                        .all()
                        .map { modelCards -> ArrayList(modelCards) }
                        .subscribeOn(schedulers.io())
                        .observeOn(schedulers.ui())
                        .subscribe({
                            showPersoReco(it, persoRecoResponse, empList)
                        }, {
                            showToastRes(ResourceIds2.modelCardsLoadFailed)
                            if (it != null) {
                                Timber.tag("AddedToCartPresenter").e(it, "L:330")
                            }
                        })
                        .let { addDisposables(it) }
            }
        }
    }

    /**
     * Same flow as checkPinCodeDelivery, but the shared load state also reports loading,
     * completion and error. requestIsForStore is passed both as the id flag of
     * buildFulfillmentRequest and to getFulfillmentOptions.
     */
    @SuppressLint("CheckResult")
    override fun checkPinCodeDeliveryWithLoading(pinCode: String, requestIsForStore: Boolean) {
        view.run {
            if (!isNetworkAvailable()) {
                onError(ResourceIds2.noInternet)
            } else {
                // The request is built from the held productList with the typed pincode instead of
                // the cached one.
                val request = buildFulfillmentRequest(productList, pinCode, requestIsForStore)
                var leng = 0
                if (request.items !=null) {
                    leng = request.items!!.size
                }
                if (leng > 0) {
                    // The delivery result is applied to productViewModel, and the pair holds the
                    // stock-applied result plus the raw response; with no view model, the empty
                    // state is shown.
                    repository.getFulfillmentOptions(request, requestIsForStore).map {
                        productViewModel?.let { viewModel ->
                            viewModel.applyDeliveryService(it, pinCode)
                            Pair(viewModel.applyStockWarehouse(it), it)
                        }
                    }.subscribeOn(schedulers.io()).observeOn(schedulers.ui()).doOnSubscribe {
                        loadStateConsumer.accept(LoadState.LOADING)
                    }.doOnError {
                        loadStateConsumer.accept(LoadState.ERROR)
                    }.doOnSuccess {
                        loadStateConsumer.accept(LoadState.COMPLETE)
                    }.subscribe({
                        if (it == null)
                            showEmptyState()
                        else {
                            // The pincode and location source "User" are cached even when the
                            // response status is false.
                            repository.cache.put(UserCache("userPincode", pinCode))
                            repository.cache.put(UserCache("locationSrc", "User"))
                            val response = it.second

                            // Only a successful status refreshes the location bar, clears the
                            // syncing flag and reports the new pincode; the response is posted
                            // either way.
                            if (response.status) {
                                HomeAnalytics.instance.post(HomeAnalytics.HomeEvent("UPDATE_LOCATION_BAR", null))
                                setBrowsingEnabled(false)
                                onPinCodeUpdated(pinCode)
                            }
                            postFulfillmentResponse(it.first, true)
                        }
                    }, {
                        Timber.e(it, "L:768")
                        // An HTTP 400 whose JSON body has error details reports the first detail.
                        // Any other failure shows the empty state.
                        if (it is HttpException && it.code() == 400) {
                            val errorBody = it.response()?.errorBody()?.string()
                            if (!errorBody.isNullOrBlank()) {
                                val errorData = getGson().fromJson(errorBody, FulfillmentErrorResponse::class.java)
                                if (errorData.details != null && errorData.details!!.isNotEmpty()) {
                                    notifyStatus(pinCode, errorData.details!![0])
                                    return@subscribe
                                }
                            }
                        }
                        showEmptyState()
                    }).let(::addDisposable)
                } else {
                    // No item could be built because no product matched, so the status is reported
                    // without a network call.
                    notifyStatus(pinCode)
                }
            }
        }
    }

    /*End Recommendation and Floors*/
    @SuppressLint("CheckResult")
    override fun checkPinCodeDelivery(pinCode: String, requestIsForStore: Boolean) {
        // Without loading-state updates, otherwise identical to checkPinCodeDeliveryWithLoading,
        // including caching the pincode and the 400 handling.
        view.run {
            if (!isNetworkAvailable()) {
                onError(ResourceIds2.noInternet)
            } else {
                val request = buildFulfillmentRequest(productList, pinCode, requestIsForStore)
                var leng = 0
                if (request.items !=null) {
                    leng = request.items!!.size
                }
                if (leng > 0) {
                    repository.getFulfillmentOptions(request, requestIsForStore).map {
                        productViewModel?.let { viewModel ->
                            viewModel.applyDeliveryService(it, pinCode)
                            Pair(viewModel.applyStockWarehouse(it), it)
                        }
                    }.subscribeOn(schedulers.io()).observeOn(schedulers.ui())
                            .subscribe({
                                if (it == null)
                                    showEmptyState()
                                else {
                                    repository.cache.put(UserCache("userPincode", pinCode))
                                    repository.cache.put(UserCache("locationSrc", "User"))
                                    val response = it.second

                                    if (response.status) {
                                        HomeAnalytics.instance.post(HomeAnalytics.HomeEvent("UPDATE_LOCATION_BAR", null))
                                        setBrowsingEnabled(false)
                                        onPinCodeUpdated(pinCode)
                                    }
                                    postFulfillmentResponse(it.first, true)
                                }
                            }, {
                                Timber.e(it, "L:768")
                                if (it is HttpException && it.code() == 400) {
                                    val errorBody = it.response()?.errorBody()?.string()
                                    if (!errorBody.isNullOrBlank()) {
                                        val errorData = getGson().fromJson(errorBody, FulfillmentErrorResponse::class.java)
                                        if (errorData.details != null && errorData.details!!.isNotEmpty()) {
                                            notifyStatus(pinCode, errorData.details!![0])
                                            return@subscribe
                                        }
                                    }
                                }
                                showEmptyState()
                            }).let(::addDisposable)
                } else {
                    notifyStatus(pinCode)
                }
            }
        }
    }

    private lateinit var recentViewsList: ArrayList<RecentView>

    /**
     * Saves a snapshot of the product as a recent view on the io scheduler; errors only print a
     * stack trace.
     */
    override fun addRecentView(productViewModel: PdVm) {
        val recentView = RecentView().apply {
            queryId = productViewModel.queryId ?: ""
            modelId = productViewModel.basicDetails?.modelId.toString()
            stickerImage = productViewModel.imageHeader?.stickerImage ?: ""
            image = productViewModel.imageHeader?.imageList?.getOrNull(0)?.url ?: ""
            productName = productViewModel.basicDetails?.productName
            price = productViewModel.basicDetails?.price ?: 0.0
            slashedPrice = productViewModel.basicDetails?.slashedPrice ?: 0.0
            priceLabel = productViewModel.basicDetails?.priceLabel ?: ""
            discountPercentage = productViewModel.basicDetails?.discountPercentage?.toDouble() ?: 0.0
            // A missing average rating is stored as the text "null", since toString on null yields
            // that.
            ratings = productViewModel.basicDetails?.avgRating.toString()
            showSlash = productViewModel.basicDetails?.showSlash ?: true
            lifecycle = productViewModel.lifeCycle
            dateCreated = Date()
            brand = productViewModel.brand
            reviewCount = productViewModel.basicDetails?.ratingCount ?: 0
        }

        // Saving runs on io without switching back, because the result is not used.
        val saveRecentViews = repository.saveRecentView(recentView)
                .subscribeOn(schedulers.io())
                .subscribe({ }, { it.printStackTrace() })
        addDisposables(saveRecentViews)
    }

    /**
     * The modelId parameter shadows the field. The lookups below use this.modelId and this.ean,
     * while modelId and sourceName are only forwarded to loadProductDetails as link and id.
     */
    override fun step1FetchProductFromPim(modelId: String?, sourceName: String?, importantAttributeList: ArrayList<*>?, isSortAsc: Boolean) {
    view.setRefreshing(true)
    val customerId = userId


    // Reuse the loaded list when it already holds the selected model
    val productListModelId = productList?.firstOrNull { it.modelId.toString() == this.modelId }
    // The held list is reused when it contains the stored model. Otherwise a non-blank EAN takes
    // priority over the model's sibling lookup.
    val productRequest: Single<ArrayList<ProductResponseData>> = when {
        productListModelId != null -> Single.just(productList!!)
        this.ean?.isNotBlank() == true -> {
            // The customer id is sent only for a known user whose catchment type is "STORE".
            if (customerId <= -1 || repository.getCatchmentType() != "STORE") {
                repository.getEanProduct(this.ean)
            } else {
                repository.getEanProduct(this.ean, customerId)
            }
        }
        else -> {
            if (customerId <= -1 || repository.getCatchmentType() != "STORE") {
                repository.getProductSiblings(this.modelId)
            } else {
                repository.getProductSiblings(this.modelId, customerId)
            }
        }
    }
    // Every branch yields a Single request, so step2LoadProduct gets the same input whether the data
    // is cached or fetched.
    loadProductDetails(modelId, sourceName, productRequest)
}

    /**
     * Sets the EAN that step1FetchProductFromPim, the fulfillment builders and filterArticlesByEan
     * read.
     */
    fun setQuery(query: String?) {
        ean = query
    }

    /**
     * Records the store as the location source; a pincode check later overwrites the source with
     * "User".
     */
    override fun saveStoreLocation(store: Store) {
        repository.cache.put(UserCache("locationSrc",  "Store"))
        repository.cache.put(UserCache("insideStore", store.id))
        repository.cache.put(UserCache("catchmentType",  store.catchmentType))
        repository.appPreferences.setRfid(store.rfid)
    }

    /**
     * Fetches reviews for reviewId with the given count. Success passes reviewId converted to Int
     * to view.setQuantity, and failure shows an error.
     */
    override fun loadUserReviews(reviewId: String,  reviewCount: Int) {
        repository.getReviews(reviewId, reviewCount, "", "", null)
            .doOnSubscribe {
                loadStateConsumer.accept(LoadState.LOADING)
            }
            .doOnSuccess{
                loadStateConsumer.accept(LoadState.COMPLETE)
            }
            .doOnError{
                loadStateConsumer.accept(LoadState.ERROR)
            }
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.mainThread())
            .subscribe({
                view.setQuantity(reviewId.toInt())
            }, {
                view.showErrorRes(ResourceIds2.reviewLoadError)
            }).also { addDisposables(it) }
    }

    /**
     * Sets the field that isChatBotOpen() and isTakeawayAvailable() return.
     */
    fun setVisible( isChatBotOpen: Boolean) {
        this.isChatBotOpen = isChatBotOpen
    }

    fun setSelectedModelId(modelId: String?) {
        this.modelId = modelId
    }

    fun setSourceId(selectedSize: String?) {
        this.selectedSize = selectedSize
    }

    /**
     * Forwards the value as the repository's syncing flag; the pincode checks call it with false.
     */
    override fun setBrowsingEnabled( isLoading: Boolean) {
        repository.setSyncingFlag(isLoading)
    }

    fun setBrandName( brand: String?) {
        this.brandName = brand
    }

    fun getPageType(): String? {
        return categoryName
    }

    /**
     * Does nothing without a context. A stored customer id sends the offer tag directly. Otherwise
     * the advertising id is fetched first, stored as the RTB url and the tag is sent afterwards.
     */
    override fun loadModelDetails(context: Context?, modelId: String) {
       if (context != null) {
            if (!repository.getCustomerId().isNullOrEmpty()) {
                loadOffer(modelId)
            }else {
                // The advertising id lookup blocks, so it runs on the io scheduler.
                val advertisingId = Observable.fromCallable { AdvertisingIdClient.getAdvertisingIdInfo(context).id }
                    .subscribeOn(schedulers.io())
                    .observeOn(schedulers.mainThread())

                val subscribe = advertisingId.subscribe({ rtbTag ->
                    repository.setRtbUrl(rtbTag)
                    loadOffer(modelId)
                }, { it.printStackTrace() })
                addDisposables(subscribe)
            }
        }
    }

    /**
     * Logged-in users get sticky ribbons whose displayPage contains "Product Page". Logged-out
     * users get an error message.
     */
    override fun loadRibbons() {
        if (isLoggedIn) {
            val listObservable = repository.getStickyRibbon()
                .map { Gson().fromJson(it.toString(), RibbonResponse::class.java) }
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.mainThread())
                .subscribe({
                    it?.let {
                        // The response is parsed again from its string form into RibbonResponse,
                        // and an empty filtered list shows nothing.
                        val filteredList = it.ribbonList
                            .filter { ribbonData -> ribbonData.displayPage.contains("Product Page") }

                        if (filteredList.isNotEmpty()) {
                            view.showOffers(ArrayList(filteredList))
                        }
                    }
                }, { it.printStackTrace() })
            addDisposables(listObservable)
        } else {
            view.showErrorRes(ResourceIds2.ribbonsUnavailable)
        }
    }

    /**
     * Requires a logged-in user with an active session. The response fills recentlyViewedCache,
     * and its model codes go to loadRecentlyViewedProducts.
     */
    fun loadRecentlyViewed() {
        if (!isLoggedIn || !isSessionActive) {
            view.showNoInternet()
            return
        }

        // The map step stores the response in the shared field before the UI callback reads it.
        repository.getFavouriteSportsToken(isSessionActive)
            .map { response ->
                persoRecoResponse = response

                buildRecoIds(response, "RecentlyViewed")

            }
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.mainThread())
            .subscribe(
                {
                    // A null code string from buildRecoIds reaches loadRecentlyViewedProducts,
                    // which then shows the no-internet state.
                    if (persoRecoResponse != null) {
                        loadRecentlyViewedProducts(it, persoRecoResponse)
                    } else {
                        view.showNoInternet()
                    }
                }, {
                    view.showNoInternet()
                    it?.let { err -> Timber.tag("ProductDetailsPresenter").e(err, "L:519") }
                }
            ).also { addDisposables(it) }
    }

    /**
     * Stores the pair returned by getPair.
     */
    fun setPair(pair: Pair<Int, Int>?) {
        this.pair = pair
    }

    /**
     * Returns the code stored by setSelectedModelCode.
     */
    fun getSortOrder(): String? {
        return selectedModelCode
    }

    fun setPageType(gender: String?) {
        // Set the pageType only if the gender is not null
        gender?.let {
            // A null argument keeps the previous category name.
            categoryName = it
        }
    }
}
