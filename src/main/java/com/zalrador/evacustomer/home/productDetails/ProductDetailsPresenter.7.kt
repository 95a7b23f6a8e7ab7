package com.zalrador.evacustomer.home.productDetails

import analytics2.AnalyticsEvent
import analytics2.AnalyticsEvent2
import analytics.TrackingEvent
import app.session.BasePresenter
import app.session.BasePresenter.LoadState
import com.zalrador.evacustomer.App
import com.zalrador.evacustomer.common.data.dto.GenericAppSettingResponse
import com.zalrador.evacustomer.common.data.dto.cart.Analytics
import com.zalrador.evacustomer.common.data.dto.persoReco.PersoRecoRequest
import com.zalrador.evacustomer.common.data.dto.persoReco.PersoRecoResponse
import com.zalrador.evacustomer.common.data.dto.product.PdArticleVm
import com.zalrador.evacustomer.common.data.dto.product.PdVm
import com.zalrador.evacustomer.common.data.dto.product.PersoArticles
import com.zalrador.evacustomer.common.data.dto.product.ProductResponseData
import com.zalrador.evacustomer.common.data.dto.reviews.RatingResponse
import com.zalrador.evacustomer.common.data.dto.wcms.HomePageResponse
import com.zalrador.evacustomer.wishlist.request.AddToWishlistResponse
import io.reactivex.Completable
import java.util.concurrent.TimeUnit
import app.home.ProductMapper
import app.res.ResourceIds2
import rx.SchedulerProvider
import wishlist.WishlistRequest

class ProductDetailsPresenter(private val schedulers: SchedulerProvider) : BasePresenter(),
    ProductDetailsRecoView {
    private var modelId: String? = null
    private var product: PdVm? = null
    private var brandName: String? = null
    private var pair: Pair<*, *>? = null
    private var productList: ArrayList<ProductResponseData>? = null
    private var appSettings: GenericAppSettingResponse? = null
    private var persoRecoResponse: PersoRecoResponse? = null
    private var categoryName: String? = null
    private var isLoading = false
    private var isChatBotOpen = false
    private var cache: HashMap<Int, ArrayList<Any?>>? = null
    private var ean: String? = null
    private var wishlist: ArrayList<String>? = null
    private var selectedSize: String? = null
    private var modelId2: String? = null
    private var ratings: RatingResponse? = null

    /**
     * This returns isLoading, which nothing in this class sets, so it stays false.
     */
    val isReviewsLoaded: Boolean
        get() = isLoading

    override fun start() {
        super.start()
        loadWeldeVexRecos()
    }

    fun fetchStore(storeId: String, selectedBrand: String?, selectedCategory: String?) {
        addDisposables(
            customerRepository.getStore(storeId)
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.mainThread())
                .subscribe({ store ->
                    val choiceId = store.id

                    // A non-numeric store id throws inside the callback. Only active stores with a
                    // non-negative id are saved, and the model card loads whether or not the store
                    // call succeeds.
                    if (choiceId.trim().toLong() > -1 && store.isActive) {
                        saveStoreLocation(store)
                    }

                    loadPimModelCard(selectedBrand, selectedCategory)
                }) { loadPimModelCard(selectedBrand, selectedCategory) })
    }

    fun loadPimModelCard(
        selectedBrand: String?, selectedCategory: String?
    ) {
        // The model card request needs product to be set; without seo data the mapping runs
        // straight away using the given brand and category.
        val pimModelCardSingle = product!!.modelCard?.seo?.let { seo ->
            customerRepository.loadPimModelCard(seo)
        }

        pimModelCardSingle?.let { single ->
            addDisposables(single.subscribeOn(schedulers.io())
                .observeOn(schedulers.mainThread())
                .timeout(1000, TimeUnit.MILLISECONDS).subscribe({
                    val modifiedBrandName = selectedBrand
                    pdListing = ProductMapper.toProductDetails1(
                        getProduct(), modifiedBrandName, selectedCategory
                    )
                }) {
                    val pimModelCardError = PdListing()

                    pimModelCardError.category_name = selectedCategory
                    pimModelCardError.item_brand_name = selectedBrand

                    pdListing = ProductMapper.toProductDetails1(
                        getProduct(), pimModelCardError.item_brand_name, pimModelCardError.category_name
                    )
                })
        } ?: run {
            pdListing = ProductMapper.toProductDetails1(
                getProduct(), selectedBrand, selectedCategory
            )
        }
    }

    fun getVendorName(): String? = brandName

    fun getCategoryName(): String? = categoryName

    private fun getSelectedArticles(): ArrayList<PdArticleVm>? = articles

    fun setRecommendedItems(arrayList: ArrayList<String>) {
        recommendedItems = arrayList
    }

    fun getRecentlyViewedItems(): ArrayList<String> = recommendedItems

    fun getWishList(): ArrayList<String>? = wishlist

    private var articles: ArrayList<PdArticleVm>? = null
    private var recommendedItems: ArrayList<String> = ArrayList()

    fun getAppSettings(): GenericAppSettingResponse? = appSettings

    fun getProductCode(): String? = ean

    fun getArticles(): ArrayList<PdArticleVm>? = articles

    fun getModelId(): String? = modelId2

    fun getPair(): Pair<*, *>? = pair

    fun getProduct(): PdVm? = product

    fun getPersoRecoResponse(): PersoRecoResponse? = persoRecoResponse

    fun getPersoRecoItems(): ArrayList<ProductResponseData>? = productList

    fun getStoreName(): String? = selectedSize

    override fun getZalteRixCrossSellItemData(
        newTile: String?,
        model: PersoRecoResponse?,
        previousArrayList: ArrayList<ProductResponseData>?
    ) {
        // A blank tile means there are no model codes to query, so the previous list is shown with
        // the error state and nothing is requested.
        if (!(view as ProductDetailsView).isInternetAvailable() || newTile.isNullOrBlank()) {
            (view as ProductDetailsView).showLoadError(previousArrayList)
            return
        }

        // Model cards are fetched by model code with linked entries resolved up to 10 levels deep,
        // then merged into the existing reco response before the UI updates.
        val response = customerRepository.getCdaClient()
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
                    finishRecoLoading()
                    (view as ProductDetailsView).showLoadError(previousArrayList)
                    error?.let {
                        v00.a_2.a.u("ProductDetailsPresenter").d(it)
                    }
                }
            )

        addDisposables(response)
    }

    fun loadRatings(
        sortBy: String? = null, sortByFilter: String? = null, displayRatings: Boolean = false, reviewCount: Int? = null
    ) {
        if (!(view as ProductDetailsView).isInternetAvailable()) {
            // Handle missing internet by checking productList
            val product1 = productList?.find { it.modelId.toString() == modelId }
            val review = product1?.review

            val rating = RatingResponse(
                count = review?.count ?: 0,
                averageRating = review?.averageRating ?: 0.0
            )
            showRating(rating, displayRatings)
            return
        }

        // Ratings are always requested starting at page 1; a null sort or filter is sent as an
        // empty string.
        addDisposables(
            customerRepository.getRatings(
                modelId, 1, sortBy.orEmpty(), sortByFilter.orEmpty(), reviewCount
            )
                .map(RatingResponseNormalizer.INSTANCE)
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.mainThread())
                .subscribe(
                    { response ->
                        showRating(response, displayRatings)
                    }, { error ->
                        v00.a_2.a.l(error, "L:587")

                        // Get data from productList if API fails
                        val product1 = productList?.find { it.modelId.toString() == modelId }

                        val review = product1?.review
                        val rating = RatingResponse(
                            count = review?.count ?: 0,
                            averageRating = review?.averageRating ?: 0.0
                        )

                        showRating(rating, displayRatings)
                    })
        )
    }

    private fun showRating(
        ratingResponse: RatingResponse,
        shouldMeasureList: Boolean) {
        // The connection is checked again here, so an API response that arrives after going
        // offline is shown as a load error instead of the rating.
        if ((view as ProductDetailsView).isInternetAvailable()) {
            ratings = ratingResponse
            (view as ProductDetailsView).showHeader("", true)
            (view as ProductDetailsView).showReviewVerification(false)
            (view as ProductDetailsView).showAttributes(ArrayList())
            (view as ProductDetailsView).showLoadSuccess(ratingResponse, shouldMeasureList)
        } else {
            (view as ProductDetailsView).showLoadError()
        }
    }

    fun loadPromiseLabels() {
        val attributeExclusionList = listOf("ourProductPromise")

        addDisposables(customerRepository.getContentEntries(attributeExclusionList)
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.mainThread())
            .subscribe({ productPromise ->
                (view as ProductDetailsView).showAttributes(
                    productPromise?.let {
                        ProductMapper.toArrayList(it)
                    }
                )
            }, PromiseLabelsErrorLogger.INSTANCE))
    }

    fun loadStoreInfo() {
        // Only a positive user id counts as signed in; guests get the store view with the selected
        // articles and no store data.
        if (getUserId() > -1) {
            addDisposables(customerRepository.getStore(getMemberName())
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.mainThread())
                .subscribe(
                    { response ->
                        (view as ProductDetailsView).showStore(wishlist, response)
                    }) { (view as ProductDetailsView).showStore(wishlist, null) })
        } else {
            (view as ProductDetailsView).showStore(getSelectedArticles(), null)
        }
    }

    // Runs off the main thread; the subscription is not kept with the other disposables
    fun runBackgroundTask() {
        // Errors go to the logger; because the subscription is not kept, leaving the screen does
        // not cancel the task.
        Completable.fromAction { performBackgroundTask() }
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.mainThread())
            .subscribe({ }, BackgroundTaskErrorLogger.INSTANCE)
    }

    fun loadPersoRecommendations() {
        if ((view as ProductDetailsView).isInternetAvailable() && !modelId.isNullOrEmpty()) {
            val currentTimeMillis = System.currentTimeMillis()
            // The cast throws if there are no articles, because a null list cannot be cast to
            // ArrayList.
            val persoArticles = getArticles()?.map {
                PersoArticles(it.itemId?.toInt(), it.itemLabel)
            } as ArrayList<PersoArticles>

            val products = arrayListOf(
                PersoRecoRequest(
                    floorType = "similar",
                    modelId = modelId?.toInt(),
                    timestamp = currentTimeMillis,
                    items = persoArticles
                ),
                PersoRecoRequest(
                    floorType = "also_bought_these",
                    modelId = modelId?.toInt()
                )
            )

            // Both floors go in one request: "similar" carries the current articles and a
            // timestamp, while "also_bought_these" carries only the model id.
            addDisposables(customerRepository.getPersoRecommendations(products, isSessionActive())
                .map { response ->
                    // Keep the response for the recommendation floors
                    persoRecoResponse = response
                    // This runs on the io scheduler, so persoRecoResponse is written off the main
                    // thread and read again in the success callback.
                    resolveRecoTitle(response, "Reco")
                }
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.mainThread())
                .subscribe(
                    { title ->
                        val existingData = persoRecoResponse
                        // Recommendations are shown only when a response was stored; otherwise
                        // ratings are loaded so the page still gets a review section.
                        if (existingData != null) {
                            loadRecommendations(title, existingData)
                        } else {
                            finishRecoLoading()
                            loadRatings()
                            (view as ProductDetailsView).showLoadError()
                        }
                    },
                    { error ->
                        finishRecoLoading()
                        // Ratings are loaded on failure too, so the reviews area does not depend
                        // on recommendations succeeding.
                        loadRatings()
                        (view as ProductDetailsView).showLoadError()
                        error?.let {
                            v00.a_2.a.u("ProductDetailsPresenter").e(it, "L:519")
                        }
                    }
                ))

            // Turning the toggle on stops broadcastRecommendations and loadWeldeVexRecos from
            // showing or fetching Dynamic Yield recos from here on.
            App.Toggle.instance.setEnabled(true)
            return
        }

        // With no connection or no model id the request is skipped, but ratings are still
        // attempted, and loadRatings falls back to the cached product list when offline.
        loadRatings()
        (view as ProductDetailsView).showLoadError()
    }

    fun isChatBotOpen(): Boolean = isChatBotOpen

    fun getModelCode(): String? = modelId

    private fun loadWeldeVexRecos() {
        // A non-empty cache is shown again without a new request; an empty map counts as no cache
        // and triggers a fresh load.
        if (cache != null && !cache!!.isEmpty()) {
            broadcastRecommendations()
        } else {
            // Dynamic Yield is only queried while the toggle is off. Once loadPersoRecommendations
            // has run it turns the toggle on, so later starts skip this branch and the broadcast.
            if (IAppConstants.DYNAMIC_YIELD_FLAG && !App.Toggle.instance.isEnabled()) {
                addDisposables(cntApi!!.weldeVexRecos
                    .subscribeOn(schedulers.io())
                    .observeOn(schedulers.mainThread())
                    .subscribe(
                        { response ->
                            cache = HashMap(response.sections.size)

                            for (section in response.sections) {
                                // Recommendations are grouped by page id, so several sections with
                                // the same id share one list and their recs are appended in
                                // response order rather than replacing each other.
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

    private fun broadcastRecommendations() {
        if (!App.Toggle.instance.isEnabled()) {
            (view as ProductDetailsView).showWeldeVexRecos(cache)
        }
    }

    fun loadRecommendations(reasonText: String, persoRecoData: PersoRecoResponse) {
        // Update UI with reason text
        (view as ProductDetailsView).showHeader(reasonText, false)
        (view as ProductDetailsView).showReviewVerification(false)

        // Update attributes if present
        persoRecoData.data.pdpAttribute?.let { attributes ->
            (view as ProductDetailsView).showAttributes(ProductMapper.mapAttributes(attributes))
        }
    }

    fun addToWishlist(
        wishlistModelCard: String,
        type: String,
        position: Int,
        adapterType: String,
        analytics: Analytics?
    ) {
        val eto = customerRepository.preferences().getString("pref_card_number")
        val token = customerRepository.preferences().getSecureString("loginAuthToken")

        // A blank card number means the user has no wishlist account, so the request is never sent
        // and the unavailable message is shown.
        if (eto.isBlank() || !(view as ProductDetailsView).isInternetAvailable()) {
            (view as ProductDetailsView).showNoData(ResourceIds2.WISHLIST_UNAVAILABLE)
            return
        }

        val wishlistEntries = arrayListOf(wishlistModelCard)

        val request = WishlistRequest(
            eto,
            "primary",
            wishlistEntries
        )

        // The loading state is set on subscribe, and then COMPLETE or ERROR is set before the
        // subscriber runs.
        addDisposables(customerRepository.addToWishlist(request, token)
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.mainThread())
            .doOnSubscribe { showArticle(LoadState.LOADING) }
            .doOnError { showArticle(LoadState.ERROR) }
            .doOnSuccess { showArticle(LoadState.COMPLETE) }
            .subscribe(
                { response: AddToWishlistResponse? ->
                    this.recommendedItems = ArrayList()

                    response?.modelIdList?.let { modelIds ->
                        modelIds.forEach { id ->
                            recommendedItems.add(id)
                        }

                        (view as ProductDetailsView).showImages(recommendedItems)

                        (view as ProductDetailsView).logEvent(
                            TrackingEvent.Factory.addedToWishlist(
                                analytics?.itemID,
                                analytics?.productName,
                                analytics?.price,
                                1,
                                null,
                                getUserId(),
                                null,
                                analytics?.itemBrandName,
                                analytics?.categoryName,
                                product?.stockPicture
                            )
                        )

                        (view as ProductDetailsView).trackEvent(
                            AnalyticsEvent.FACTORY.wishlistAddedEvent(analytics)
                        )

                        // Both branches send the same analytics event; only the UI refresh
                        // differs, with reco tiles updated by adapter position and the main
                        // product by its label.
                        if (type == "extra_persoReco") {
                            (view as ProductDetailsView).sendAnalyticsEvent(
                                AnalyticsEvent2.factory.productDetailsView(
                                    analytics,
                                    "Product_Details"
                                )
                            )
                            (view as ProductDetailsView).showErrorWithCode(position, adapterType)
                        } else {
                            (view as ProductDetailsView).sendAnalyticsEvent(
                                AnalyticsEvent2.factory.productDetailsView(
                                    analytics,
                                    "Product_Details"
                                )
                            )
                            (view as ProductDetailsView).showLabel(modelId, true)
                        }
                    }
                },
                ProductDetailsLoadErrorLogger.INSTANCE
            )
        )
    }

    companion object

    fun generateSessionId() = customerRepository.preferences().getString("userPincode")
}
