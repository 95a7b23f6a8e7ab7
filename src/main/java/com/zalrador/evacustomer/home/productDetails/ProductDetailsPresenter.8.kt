package com.zalrador.evacustomer.home.productDetails

import android.annotation.SuppressLint
import app.session.BasePresenter
import com.zalrador.evacustomer.common.data.dto.fulfiller.FulfillmentErrorResponse
import com.zalrador.evacustomer.common.data.dto.persoReco.PersoRecoResponse
import com.zalrador.evacustomer.common.data.dto.wcms.HomePageResponse
import com.zalrador.evacustomer.common.data.entity.UserCache
import com.zalrador.evacustomer.home.HomeAnalytics
import data.DataRepository
import app.home.ProductMapper
import reco.buildPersoRecoFloors
import app.res.ResourceIds2
import retrofit2.HttpException
import rx.SchedulerProvider
import timber.log.Timber

@SuppressLint("CheckResult")
class ProductDetailsPresenter(val schedulers: SchedulerProvider) :
    BasePresenter<ProductDetailsView, DataRepository>(),
    EventSerializer {

    companion object

    private var selectedVariant: Pair<*, *>? = null
    private var productId: String? = null
    private var modelCode: String? = null
    private var productList: ArrayList<*>? = null
    private var productCode: String? = null
    private var isLoaded = false
    private var isRefreshing = false
    private var persoRecoMap: HashMap<*, *>? = null
    private var categoryId: String? = null
    private var recoList: ArrayList<*>? = null
    private var sellerId: String? = null

    override fun loadUserReview(reviewId: String) {
        repository.getTranslatedReviews2(reviewId).doOnSubscribe {
            showArticle(LoadState.LOADING)
        }.doOnSuccess {
            showArticle(LoadState.COMPLETE)
        }.doOnError {
            showArticle(LoadState.ERROR)
        }.subscribeOn(schedulers.io()).observeOn(schedulers.ui()).subscribe({
            view.run {
                // A missing review or any of title, body or id is skipped without any message;
                // only a missing answer body is replaced with an empty string.
                it?.let {
                    val title = it.title
                    val body = it.body
                    val id = it.id
                    if (title != null && body != null && id != null) {
                        showRatings(title, body, id, it.answer?.body ?: "")
                    }
                }
            }
        }, {
            // The load state is already set to ERROR in doOnError before this message is shown.
            view.showMessage(ResourceIds2.reviewLoadFailed)
        }).let(::addDisposable)
    }

    override fun subscribeToProductEvents() {
        // Events are handled on the UI thread; errors are only logged, and they end this
        // subscription, so no further events arrive after one.
        addDisposables(ProductEventBus.instance.listen()
                .observeOn(schedulers.ui())
                .subscribe({ productEvents ->
                    onProductEvent(productEvents)
                }, {
                    Timber.e(it)
                }))
    }


    /*Recommendations and Floors*/

    fun loadRecommendations(ean: String?, persoRecoResponse: PersoRecoResponse?) {
        view.run {
            // Both a network connection and a non-empty code are needed; otherwise the plain
            // recommendations and the empty state are shown without a request.
            if (isNetworkAvailable() && !ean.isNullOrEmpty()) {
                repository.cdaClient()
                        .observeAndTransform(HomePageResponse.ModelCard::class.java)
                        .where("content_type", "modelCard")
                        .where("fields.modelcode[in]", ean)
                        .include(10)
                        .all()
                        .map { modelCards ->
                            buildPersoRecoFloors(persoRecoMap, modelCards as ArrayList<HomePageResponse.ModelCard>, persoRecoResponse)
                        }
                        .subscribeOn(schedulers.io())
                        .observeOn(schedulers.ui())
                        .subscribe({
                            // The perso reco floor is refreshed on success, on failure and in the
                            // offline or missing-code branch alike, so it always reflects the
                            // latest attempt.
                            updatePersoZalteRix()
                            // A null or empty floor list falls back to the plain recommendations
                            // instead of clearing what is shown.
                            if (it != null && it.isNotEmpty()) {
                                productViewModel?.reco = it
                                applyArticles(it)
                            } else {
                                updateRecommendations()
                            }
                        }, {
                            updatePersoZalteRix()
                            // On failure the articles are applied with no floors, so earlier
                            // recommendations are not left on screen.
                            applyArticles()
                            Timber.tag("ProductDetailsPresenter").e(it, "L:562")
                        })
                        .let(::addDisposables)
            } else {
                updateRecommendations()
                updatePersoZalteRix()
                showNoRecommendations()
            }
        }
    }

    fun loadRecommendationsByCode(empList: String?, persoRecoResponse: PersoRecoResponse?) {
        view.run {
            // Offline is checked before the code list, so a missing connection reports an error
            // even when there would be nothing to fetch.
            if (!isNetworkAvailable()) {
                onError(ResourceIds2.noInternet)
            } else if (empList.isNullOrBlank()) {
                showPersoReco(ArrayList(), persoRecoResponse, empList)
            } else {
                repository
                        .cdaClient()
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
                            showMessage(ResourceIds2.modelCardsLoadFailed)
                            if (it != null) {
                                Timber.tag("AddedToCartPresenter").e(it, "L:330")
                            }
                        })
                        .let(::addDisposables)
            }
        }
    }

    @SuppressLint("CheckResult")
    override fun checkPinCodeDeliveryWithLoading(pinCode: String, requestIsForStore: Boolean) {
        view.run {
            if (!isNetworkAvailable()) {
                onError(ResourceIds2.noInternet)
            } else {
                val request = buildFulfillmentRequest(productList, pinCode, requestIsForStore)
                var leng = 0
                if (request.items !=null) {
                    leng = request.items!!.size
                }
                // When the fulfillment request has no items (null or empty), no call is made and
                // the pin code status is reported straight away without a server answer.
                if (leng > 0) {
                    repository.fetchPickupOptions(request, requestIsForStore).map {
                        // The map yields null when no product view model is set, so the success
                        // branch must treat a null pair as the empty state rather than as a pin
                        // code answer.
                        productViewModel?.let { viewModel ->
                            ProductMapper.applyDeliveryService(viewModel, it, pinCode)
                            Pair(ProductMapper.applyStockWarehouse(viewModel, it), it)
                        }
                    }.subscribeOn(schedulers.io()).observeOn(schedulers.ui()).doOnSubscribe {
                        showArticle(LoadState.LOADING)
                    }.doOnError {
                        showArticle(LoadState.ERROR)
                    }.doOnSuccess {
                        showArticle(LoadState.COMPLETE)
                    }.subscribe({
                        if (it == null)
                            showEmptyState(null)
                        else {
                            // The pin code and its source are cached on every non-null answer,
                            // even when the response status is false; only the location bar update
                            // and pin code change are gated on status.
                            repository.userCacheDao().insert(UserCache("userPincode", pinCode))
                            repository.userCacheDao().insert(UserCache("locationSrc", "User"))
                            val response = it.second

                            if (response.status) {
                                HomeAnalytics.instance.post(HomeAnalytics.HomeEvent("UPDATE_LOCATION_BAR", null))
                                setBrowsingEnabled(false)
                                onPinCodeUpdated(pinCode)
                            }
                            // The stock result is posted whatever the status, so delivery details
                            // still refresh for a pin code the service rejected.
                            postFulfillmentResponse(it.first, true)
                        }
                    }, {
                        Timber.e(it, "L:768")
                        // Only a 400 with a readable error body shows a per-pin-code status, and
                        // only the first entry of details is used; every other failure, including
                        // a 400 whose body is blank or has no details, falls through to the empty
                        // state.
                        if (it is HttpException && it.code() == 400) {
                            val errorBody = it.response()?.errorBody()?.string()
                            if (!errorBody.isNullOrBlank()) {
                                val errorData = getGson().fromJson(errorBody, FulfillmentErrorResponse::class.java)
                                if (errorData.details != null && errorData.details!!.isNotEmpty()) {
                                    notifyStatus(pinCode, errorData.details!![0])
                                    // Returning here keeps the empty state from replacing the
                                    // status that was just shown for this pin code.
                                    return@subscribe
                                }
                            }
                        }
                        showEmptyState(null)
                    }).let(::addDisposable)
                } else {
                    notifyStatus(pinCode)
                }
            }
        }
    }
    /*End Recommendation and Floors*/
    @SuppressLint("CheckResult")
    override fun checkPinCodeDelivery(pinCode: String, requestIsForStore: Boolean) {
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
                    repository.fetchPickupOptions(request, requestIsForStore).map {
                        productViewModel?.let { viewModel ->
                            ProductMapper.applyDeliveryService(viewModel, it, pinCode)
                            Pair(ProductMapper.applyStockWarehouse(viewModel, it), it)
                        }
                    }.subscribeOn(schedulers.io()).observeOn(schedulers.ui())
                            .subscribe({
                                if (it == null)
                                    showEmptyState(null)
                                else {
                                    repository.userCacheDao().insert(UserCache("userPincode", pinCode))
                                    repository.userCacheDao().insert(UserCache("locationSrc", "User"))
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
                                showEmptyState(null)
                            }).let(::addDisposable)
                } else {
                    notifyStatus(pinCode)
                }
            }
        }
    }

}
