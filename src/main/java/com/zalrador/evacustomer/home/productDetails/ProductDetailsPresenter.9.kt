package com.zalrador.evacustomer.home.productDetails

import android.content.Context
import app.session.BasePresenter
import app.session.BasePresenter.LoadState
import com.zalrador.evacustomer.common.data.dto.persoReco.PersoRecoRequest
import com.zalrador.evacustomer.common.data.dto.persoReco.PersoRecoResponse
import com.zalrador.evacustomer.common.data.dto.product.PdVm
import com.zalrador.evacustomer.common.data.dto.product.ProductResponseData
import com.zalrador.evacustomer.common.data.dto.wcms.RibbonData
import com.zalrador.evacustomer.common.data.dto.wcms.RibbonResponse
import com.zalrador.evacustomer.common.data.entity.RecentView
import com.zalrador.evacustomer.common.data.entity.Store
import com.zalrador.evacustomer.common.data.entity.UserCache
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.gson.Gson
import app.res.ResourceIds2
import gx.l_2
import gx.t_2
import rx.SchedulerProvider
import v00.a_2
import java.util.ArrayList
import java.util.Date
import javax.inject.Inject

class ProductDetailsPresenter @Inject constructor(
    private val schedulers: SchedulerProvider
) : BasePresenter(), ProductDetailsRecoView {

    private var modelId: String? = null
    private var ean: String? = null
    private var productList: ArrayList<ProductResponseData>? = null
    private var persoRecoResponse: PersoRecoResponse? = null
    private var selectedSize: String? = null
    private var isLoading: Boolean = false
    private var isChatBotOpen: Boolean = false

    private var brandName: String? = null

    private var categoryName: String? = null
    private var categoryName2: String? = null
    private var pair: Pair<Int, Int>? = null
    private lateinit var recentViewsList: ArrayList<RecentView>

    override fun addRecentView(productViewModel: PdVm) {
        // Missing strings default to "", and missing numbers to 0.0 or 0. showSlash defaults to
        // true when the details are absent.
        val recentView = RecentView().apply {
            queryId = productViewModel.queryId ?: ""
            // toString on a null modelId stores the text "null", not an empty string.
            modelId = productViewModel.basicDetails?.modelId.toString()
            stickerImage = productViewModel.imageHeader?.stickerImage ?: ""
            // Only the first header image is kept. An empty image list gives "".
            image = productViewModel.imageHeader?.imageList?.getOrNull(0)?.url ?: ""
            productName = productViewModel.basicDetails?.productName
            price = productViewModel.basicDetails?.price ?: 0.0
            slashedPrice = productViewModel.basicDetails?.slashedPrice ?: 0.0
            priceLabel = productViewModel.basicDetails?.priceLabel ?: ""
            discountPercentage = productViewModel.basicDetails?.discountPercentage ?: 0.0
            ratings = productViewModel.basicDetails?.avgRating.toString()
            showSlash = productViewModel.basicDetails?.showSlash ?: true
            lifecycle = productViewModel.lifeCycle
            // The creation time is set when the entry is built, not when it is saved.
            dateCreated = Date()
            brand = productViewModel.brand
            reviewCount = productViewModel.basicDetails?.ratingCount ?: 0
        }

        // The save runs on the io scheduler. A failure only prints the stack trace.
        val saveRecentViews = repository.saveRecentView(recentView)
                .s(schedulers.io())
                .subscribe({ }, { it.printStackTrace() })
        addDisposables(saveRecentViews)
    }


    override fun step1FetchProductFromPim(modelId: String?, sourceName: String?, importantAttributeList: ArrayList<ImportantAttribute>?, isSortAsc: Boolean) {
    (view as ProductDetailsView).toggleRecommendationStatus(true)
    val customerId = getMobileNumber()


    // Reuse the loaded list when it already holds the selected model
    val productListModelId = productList?.firstOrNull { it.modelId.toString() == this.modelId }
    val productRequest: t_2<out Any> = when {
        // Reusing the cached list skips a network call when the user switches between siblings
        // already loaded.
        productListModelId != null -> t_2.q(productList)
        this.ean?.isNotBlank() == true -> {
            // A negative customer id, or any collection mode other than "STORE", requests the
            // product without the mobile number.
            if (customerId <= -1 || collectionMode != "STORE") {
                repository.getEanProduct(query = this.ean)
            } else {
                repository.getEanProduct(query = this.ean, mobileNumber = customerId)
            }
        }
        else -> {
            if (customerId <= -1 || collectionMode != "STORE") {
                repository.getProductSiblings(this.modelId)
            } else {
                repository.getProductSiblings(this.modelId, customerId)
            }
        }
    }
    // Every branch yields a t_2 request, so step2LoadProduct gets the same input whether the data
    // is cached or fetched.
    step2LoadProduct(modelId, sourceName, productRequest, isSortAsc = isSortAsc)
}

    fun setQuery(query: String?) {
        ean = query
    }

    override fun saveStoreLocation(store: Store) {
        // These three cache entries and the saved rfid together mark the user as located inside
        // the given store.
        repository.settings().saveCache(UserCache("locationSrc",  "Store"))
        repository.settings().saveCache(UserCache("insideStore", store.id))
        repository.settings().saveCache(UserCache("catchmentType",  store.catchmentType))
        repository.preferences().saveRfid(store.rfid)
    }

    override fun loadUserReviews(reviewId: String,  reviewCount: Int) {
        repository.getUserReviews(reviewId, reviewCount)
            .j {
                showArticle(LoadState.LOADING)
            }
            .k{
                showArticle(LoadState.COMPLETE)
            }
            .i{
                showArticle(LoadState.ERROR)
            }
            .x(schedulers.io())
            .s(schedulers.mainThread())
            .subscribe({
                (view as ProductDetailsView).setQuantity(reviewId.toInt())
            }, {
                (view as ProductDetailsView).showErrorMessage(ResourceIds2.reviewLoadError)
            }).also { addDisposables(it) }
    }

    fun setVisible( isChatBotOpen: Boolean) {
        this.isChatBotOpen = isChatBotOpen
    }

    fun setSelectedModelId(modelId: String?) {
        this.modelId = modelId
    }

    fun setSourceId(selectedSize: String?) {
        this.selectedSize = selectedSize
    }

    override fun setBrowsingEnabled( isLoading: Boolean) {
        repository.setSyncingFlag(isLoading)
    }

    fun setBrandName( brand: String?) {
        this.brandName = brand
    }

    fun loadPersoRecommendations() {
        // A logged-out user gets the bottom sheet and the no-internet state, and no request is
        // sent.
        if (!(view as ProductDetailsView).isLoggedIn()) {
            (view as ProductDetailsView).showBottomSheet()
            (view as ProductDetailsView).showNoInternet()
            return
        }
        var pincode = repository.settings().getCacheValue("userPincode")
        // A blank cached pincode falls back to "560001" so that toInt below gets a numeric value.
        if (pincode.isBlank()) pincode = "560001" // Default pincode
        val reqList = arrayListOf<PersoRecoRequest>()

        // The "home" page request is always sent. "sui_clearance" is added only while a session is
        // active.
        reqList.add(PersoRecoRequest(pageId = "home", pinCode = pincode.toInt()))
        if (isSessionActive())
            reqList.addAll(listOf(PersoRecoRequest(pageId = "sui_clearance", pinCode = pincode.toInt())))

        // The setPersoRecoData and resolveRecoTitle steps in r run on the io scheduler before
        // results reach the main thread, so persoRecoResponse is set by the time the subscriber
        // reads it.
        repository.getPersoRecommendations(reqList,isSessionActive())
            .r { response ->
                setPersoRecoData(response)
                resolveRecoTitle(response, "PersoReco")
            }
            .x(schedulers.io())
            .s(schedulers.mainThread())
            .subscribe({
                // When persoRecoResponse is null after mapping, recently viewed items are shown
                // instead.
                if (persoRecoResponse != null) {
                    loadPersoRecoFor(it, persoRecoResponse)
                } else {
                    (view as ProductDetailsView).showBottomSheet()
                    loadRecentlyViewed()
                }

            }, {
                (view as ProductDetailsView).showBottomSheet()
                // A failed personalised request also falls back to recently viewed items, so the
                // sheet is not left empty.
                loadRecentlyViewed()
                it?.let { err -> a_2.a.u("ProductDetailsPresenter").e(err, "L:519") }
            })
            .also { addDisposables(it) }
    }

    fun getPageType(): String? {
        return categoryName
    }

    override fun loadModelDetails(context: Context?, modelId: String) {
       // A null context skips loading entirely, because the advertising id lookup needs one.
       if (context != null) {
            // Known customers load the offer directly. Others first fetch the advertising id off
            // the main thread and then request the offer.
            if (repository.getCustomerId().isNotEmpty()) {
                loadOffer(modelId)
            }else {
                // getAdvertisingIdInfo blocks, so it is wrapped in fromCallable and subscribed on
                // the io scheduler.
                val advertisingId = l_2.fromCallable { AdvertisingIdClient.getAdvertisingIdInfo(context).id }
                    .subscribeOn(schedulers.io())
                    .observeOn(schedulers.mainThread())

                val subscribe = advertisingId.subscribe({ rtbTag ->
                    repository.setRtbTagIfPresent(rtbTag)
                    // requestOffer runs only after the advertising id succeeds. A failure prints
                    // the stack trace and requests no offer.
                    requestOffer(modelId)
                }, { it.printStackTrace() })
                addDisposables(subscribe)
            }
        }
    }

    override fun loadRibbons() {
        if ((view as ProductDetailsView).isLoggedIn()) {
            // The raw ribbon response is parsed with Gson from its string form on the io
            // scheduler.
            val listObservable = repository.getRibbons()
                .r { Gson().fromJson(it.toString(), RibbonResponse::class.java) }
                .x(schedulers.io())
                .s(schedulers.mainThread())
                .subscribe({
                    it?.let {
                        val filteredList = it.ribbonList
                            .filter { ribbonData -> ribbonData.displayPage.contains("Product Page") }

                        if (filteredList.isNotEmpty()) {
                            (view as ProductDetailsView).showOffers(filteredList as MutableList<RibbonData>)
                        }
                    }
                }, { it.printStackTrace() })
            addDisposables(listObservable)
        } else {
            (view as ProductDetailsView).showErrorMessage(ResourceIds2.ribbonsUnavailable)
        }
    }


    fun loadRecentlyViewed() {
        // Recently viewed items need both a login and an active session. Otherwise only the
        // no-internet state is shown.
        if (!(view as ProductDetailsView).isLoggedIn() || !isSessionActive()) {
            (view as ProductDetailsView).showNoInternet()
            return
        }

        repository.getRecentlyViewedRecommendations(isSessionActive())
            .r { response ->
                setPersoRecoData(response)

                resolveRecoTitle(response, "RecentlyViewed")

            }
            .x(schedulers.io())
            .s(schedulers.mainThread())
            .subscribe(
                {
                    if (persoRecoResponse != null) {
                        loadRecentlyViewedFor(it, persoRecoResponse)
                    } else {
                        (view as ProductDetailsView).showNoInternet()
                    }
                }, {
                    (view as ProductDetailsView).showNoInternet()
                    it?.let { err -> a_2.a.u("ProductDetailsPresenter").e(err, "L:519") }
                }
            ).also { addDisposables(it) }
    }






    fun setPair(pair: Pair<Int, Int>?) {
        this.pair = pair
    }

    fun getSortOrder(): String? {
        return categoryName2
    }

    fun setPageType(gender: String?) {
        // Set the pageType only if the gender is not null
        gender?.let {
            categoryName = it
        }
    }

    companion object
}
