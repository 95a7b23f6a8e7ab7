package com.zalrador.evacustomer.home.productDetails

import app.checkout.CustomerRepository
import com.zalrador.evacustomer.common.data.dto.weldeVex.DyManager
import com.zalrador.evacustomer.common.data.dto.fulfiller.CatchmentLocation
import com.zalrador.evacustomer.common.data.dto.fulfiller.FulfillmentOptionRequest
import com.zalrador.evacustomer.common.data.dto.fulfiller.FulfillmentOptionResponse
import com.zalrador.evacustomer.common.data.dto.fulfiller.Item
import com.zalrador.evacustomer.common.data.dto.fulfiller.ItemDimension
import com.zalrador.evacustomer.common.data.dto.product.ArticleData
import com.zalrador.evacustomer.common.data.dto.product.PdVm
import com.zalrador.evacustomer.common.data.dto.product.ProductResponseData
import com.zalrador.evacustomer.common.data.dto.wcms.HomePageResponse
import gx.Single
import home.applyDeliveryService
import home.productToPdVm
import home.toArrayList
import rx.SchedulerProvider
import app.session.BasePresenter
import app.analytics.util.AppUtils
import v00.Timber

class ProductDetailsPresenter() : BasePresenter<ProductDetailsView>(), ProductDetailsRecoView {

    private var modelId: String? = null
    private var ean: String? = null
    private var productViewModel: PdVm? = null

    private val schedulers: SchedulerProvider = SchedulerProvider

    // DYNAMIC YIELD
    private val dyManager = DyManager

    companion object

    private var modelCardCache: HashMap<String, Any>? = null
    private var cache: HashMap<String, Any>? = null
    private var categoryName2: String? = null
    private var selectedSku: String = ""

    private fun buildFulfillmentRequest(
            articles: ArrayList<ProductResponseData>?,
            userPincode: String?,
            isDecathlonProduct: Boolean?
    ): FulfillmentOptionRequest {
        val pincode = userPincode ?: (repository as CustomerRepository).settings.getString("userPincode")
        val customerId = userId
        // Pick the product holding the selected EAN, otherwise the one matching the model id.
        var productVariant: ProductResponseData? = null
        // With no EAN the model id decides the variant; with an EAN the model id is not consulted
        // at all. If nothing matches, productVariant stays null and the request goes out with no
        // items and an empty SKU list.
        if (ean.isNullOrBlank()) run {
            articles?.forEach { article ->
                if (article?.modelId.toString() == modelId) {
                    productVariant = article
                    // return@run leaves the whole run block, so the first product whose model id
                    // matches wins and later matches are never looked at.
                    return@run
                }
            }
        } else run {
            articles?.forEach { article ->
                article?.articles?.forEach { articleData ->
                    if (articleData?.ean == ean) {
                        productVariant = article
                        // The first product containing an article with this EAN is used; the outer
                        // loop stops here as well.
                        return@run
                    }
                }
            }
        }

        val items = ArrayList<Item>()
        productVariant?.run {
            val finalArticleData =
                    if (selectedSku.isNotEmpty()) {
                        findArticleById(this.articles, selectedSku)
                    } else {
                        findDefaultArticle(this.articles)
                    }
            // Absent values fall back to 0 so the Item can always be built.
            val length = additionalWeight?.toInt() ?: 0
            val height = additionalShippingFee ?: 0
            val ean = finalArticleData?.ean ?: "e"
            // Dimensions are fixed at 1 x 1 x 1 for every item.
            val productDimension: ItemDimension = ItemDimension(1, 1, 1)
            // When isDecathlonProduct is false the SKU article id is sent, else the item id; a
            // null flag counts as not false and so picks the item id, which becomes the text
            // "null" when itemId is null.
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
                            weight = productWeight,
                            natureName = productType
                    )
            items.add(product)
        }
        // A catchment location is sent only for a user id above -1 whose location type is STORE;
        // otherwise the request carries none.
        val catchment: CatchmentLocation? =
                if (customerId > -1 && "STORE" == locationType)
                        CatchmentLocation(locationId, locationType)
                else null
        // The SKU list covers every article of the variant, using the same id rule as productId so
        // both stay consistent.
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
        // Missing, zero or negative weights become 1.0, e.g. a weight of 0 sends 1.0 and 2.5 sends
        // 2.5.
        return if (weight != null && weight.toDouble() > 0.0) weight.toDouble() else 1.0
    }

    private fun loadProductDetails(
            link: String? = null,
            id: String? = null,
            productsSource: Single<ArrayList<ProductResponseData>>,
            card: HomePageResponse.PIMModelCard? = null,
            isDataAvailableOffline: Boolean = false,
    ) {
        val disposable =
                productsSource.map { products ->
                    setProductList(products)
                    val productVm: PdVm? =
                            productToPdVm(
                                    products,
                                    modelCode,
                                    productId,
                                    link,
                                    id
                            )
                    setProductDetails(productVm)
                    // Runs after setProductDetails so the variant is picked from the view model
                    // just stored.
                    setSelectedVariant(productViewModel?.basicDetails?.modelId)
                    productViewModel
                }.flatMap { productDetailResponse ->
                    val productSource = Single.just(productDetailResponse)
                    val fulfillmentSource: Single<FulfillmentOptionResponse> =
                            (repository as CustomerRepository)
                                    .getFulfillmentOptions(
                                            createFulfillmentRequest(
                                                    persoRecoItems,
                                                    null,
                                                    productDetailResponse?.basicDetails?.isDecathlonProduct,
                                            ),
                                            productDetailResponse?.basicDetails?.isDecathlonProduct,
                                    )

                    // zip waits for both results; if the fulfillment call fails the whole chain
                    // falls into onErrorReturn below.
                    Single.zip(productSource, fulfillmentSource) { productResponse, fulfillmentResponse ->
                        Pair(productResponse, fulfillmentResponse)
                    }
                }
                        .map { Pair<PdVm?, FulfillmentOptionResponse>(it.first, it.second) }
                        .onErrorReturn {
                            val fulfillmentResponse = FulfillmentOptionResponse()
                            // status false marks delivery as unavailable for applyDeliveryService.
                            fulfillmentResponse.status = false
                            productViewModel?.let {
                                applyDeliveryService(
                                        it,
                                        fulfillmentResponse,
                                        (repository as CustomerRepository).settings.getString("userPincode")
                                )
                            }
                            // Stock is zeroed on every article so nothing looks purchasable while
                            // delivery is unknown.
                            productViewModel?.articles?.forEach { article -> article.stockWarehouse = 0 }
                            // Uses the stored view model, which may be null if the failure came
                            // before it was set.
                            Pair(productViewModel, fulfillmentResponse)
                        }
                        .subscribeOn(schedulers.io())
                        .observeOn(schedulers.main())
                        .subscribe(
                                { (productVm, fulfilmentResponse) ->
                                    productVm?.run {
                                        applyDeliveryService(
                                                this,
                                                fulfilmentResponse,
                                                (repository as CustomerRepository).settings.getString("userPincode")
                                        )
                                    }
                                    // A null view model ends refreshing without showing the page.
                                    productVm?.run {
                                        showPdVm(productVm, isDataAvailableOffline)
                                        refreshDetails()
                                        card?.promotion?.run {
                                            val promotions = AppUtils.buildPromotions(this)
                                            view.showOffers(promotions)
                                        }
                                    } ?: view.setRefreshing(false)
                                },
                                {
                                    // Reached only for errors raised after onErrorReturn, such as
                                    // in the success callback path upstream of subscribe.
                                    view.setRefreshing(false)
                                    notifyError(link, id, it)
                                }
                        )
        addDisposables(disposable)
    }

    /** Fetches legal details for the current model; shows none when the feature is off or no model id is set. */
    private fun loadLegalDetails() {
        // With the feature off, legal details are cleared rather than left from a previous
        // product.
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
                (repository as CustomerRepository)
                        .getLegalMetrologyForPim(modelId ?: "")
                        .subscribeOn(schedulers.io())
                        .observeOn(schedulers.main())
                        .subscribe(
                                { legalDetails ->
                                    legalDetails?.let {
                                        // Stored on the view model as well as shown, so later
                                        // rendering can reuse it; a null result leaves both
                                        // untouched.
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
        // Set as soon as the request is started, not when it finishes, so it is true even if the
        // call later fails.
        productViewModel?.productInfo?.legalFetched = true
    }

}
