/*
 * Presenter for a product card view that adds a chosen size to the cart and loads the stock or
 * lead-time data used to render model cards. addToCart checks the network and the selected size,
 * then builds a single-line CreateCart request with buildCreateCart. It sends the request on the
 * io scheduler and handles the result on the UI scheduler. A successful response fires four
 * analytics events and caches the cart ID. loadFulfillmentOptions fetches model details, then
 * requests either stock pictures or lead-time availability, zips the two results and stores them
 * in productList and fulfillmentResponse before the cards are shown. Every subscription is handed
 * to addDisposables.
 */
package app.productcart

import analytics2.AnalyticsEvent
import analytics2.AnalyticsEvent2
import analytics2.FbAnalyticsEvent
import analytics2.TrackingEvent
import app.checkout.CartRepository
import app.home.toPdVmList
import app.home.applyStockToAll
import app.home.toArrayList
import app.res.ResourceIds2
import app.session.BasePresenter
import app.session.BasePresenter.LoadState
import com.zalrador.evacustomer.common.data.dto.cart.AddToCartResponse
import com.zalrador.evacustomer.common.data.dto.cart.Analytics
import com.zalrador.evacustomer.common.data.dto.cart.CartLine
import com.zalrador.evacustomer.common.data.dto.cart.Catchment
import com.zalrador.evacustomer.common.data.dto.cart.CreateCart
import com.zalrador.evacustomer.common.data.dto.fulfiller.CatchmentLocation
import com.zalrador.evacustomer.common.data.dto.fulfiller.FulfillmentOptionRequest
import com.zalrador.evacustomer.common.data.dto.fulfiller.FulfillmentOptionResponse
import com.zalrador.evacustomer.common.data.dto.fulfiller.Item
import com.zalrador.evacustomer.common.data.dto.fulfiller.ItemDimension
import com.zalrador.evacustomer.common.data.dto.fulfiller.MultiProductStockPictureRequest
import com.zalrador.evacustomer.common.data.dto.product.ArticleData
import com.zalrador.evacustomer.common.data.dto.product.PdArticleVm
import com.zalrador.evacustomer.common.data.dto.product.PdVm
import com.zalrador.evacustomer.common.data.dto.product.ProductResponseData
import com.zalrador.evacustomer.common.data.entity.UserCache
import io.reactivex.Observable
import io.reactivex.Single
import rx.SchedulerProvider
import timber.log.Timber

class ProductCartPresenter(
    view: WishlistItemView,
    repository: CartRepository,
    private val schedulers: SchedulerProvider
) : BasePresenter<WishlistItemView, CartRepository>(view, repository) {
    
    companion object
    
    /**
     * Written only in the map step of loadFulfillmentOptions, and null until one of those loads
     * succeeds.
     */
    private var fulfillmentResponse: FulfillmentOptionResponse? = null
    /**
     * The raw nested model-detail lists from the latest successful loadFulfillmentOptions call.
     * They are replaced whole on each load.
     */
    private var productList: ArrayList<out ArrayList<ProductResponseData>?> = ArrayList()
    
    /**
     * Build CreateCart request
     */
    private fun buildCreateCart(
        selectedSize: PdArticleVm,
        productData: PdVm?
    ): CreateCart? {
        // A null product yields a null request, which addToCart reports with the size-not-selected
        // message.
        val pd = productData ?: return null
        
        // A catchment is attached only when userId is zero or more. Any negative userId sends the
        // request without one.
        val catchment = if (userId > -1) {
            Catchment(userId.toString(), customerId)
        } else null

        // A missing basicDetails or flag counts as true, so itemId is chosen over skuArticleId.
        val isDecathlonProduct = pd.basicDetails?.isDecathlonProduct ?: true
        val articleId = if (isDecathlonProduct) {
            selectedSize.itemId
        } else {
            selectedSize.skuArticleId
        }
        
        val userPincode = repository.cache.getString("userPincode")
        val actualPrice = selectedSize.actualPrice
        val productName = pd.basicDetails?.productName
        val itemLabel = selectedSize.itemLabel
        
        // The same logged-in rule sets the convenience field in trackAddToCartSuccess, so the two
        // must be changed together.
        val fulfillmentOption = if (isLoggedIn) {
            "TAKEAWAY"
        } else {
            "DELIVERY"
        }
        
        val modelId = pd.basicDetails?.modelId
        val sellerId = pd.basicDetails?.sellerDetail?.sellerId ?: "Acme"
        
        // The cart line takes its analytics from the view at build time, not from addToCart's
        // contextAnalytics argument.
        val contextData = view.getAnalytics3()
        
        // Each request carries exactly one line with quantity 1, whatever was added before.
        val cartLine = CartLine(
            itemCode= articleId,
            lineType = fulfillmentOption,
            modelCode = modelId,
            quantity = 1,
            analytics = contextData,
            sellerId = sellerId,
            isDecathlon = isDecathlonProduct
        )
        
        return CreateCart(
            appBuildVersion = "3.30.3",
            cartLines = listOf(cartLine),
            catchment = catchment,
            channel = "ANDROID",
            postalCode = userPincode,
            title = productName,
            price = actualPrice,
            size = itemLabel
        )
    }
    
    /**
     * Publish loading state
     */
    private fun publishState(state: LoadState) {
        // Routing the state through an Observable delivers it to loadStateConsumer on the UI
        // scheduler, whichever thread calls publishState. Errors are only logged at debug level.
        val disposable = Observable.just(state)
            .observeOn(schedulers.ui())
            .subscribe(loadStateConsumer, { Timber.d(it) })
        addDisposables(disposable)
    }
    
    /**
     * Build fulfillment option request
     */
    private fun buildFulfillmentOptionRequest(
        productList: ArrayList<out ArrayList<ProductResponseData>?>?,
        isMultiSportModel: Boolean,
        modelIds: String
    ): FulfillmentOptionRequest {
        val pincode = repository.cache.getString("userPincode")
        val mId = userId
        
        // Linear scan over every nested list, matching modelId's string form exactly against
        // modelIds. If several products match, the last one wins. With no match, both items and
        // itemIds stay empty.
        var data: ProductResponseData? = null
        productList?.forEach { list ->
            list?.forEach { item ->
                if (item.modelId.toString() == modelIds) {
                    data = item
                }
            }
        }
        
        val items = ArrayList<Item>()
        data?.let { product ->
            val defaultArticle = findDefaultArticle(product.articles)
            // A single Item is built from the default article. Missing values fall back to 0
            // weight and fee, fixed 1x1x1 dimensions, price 0, and placeholder text for ean, name
            // and type.
            items.add(
                Item(
                    additionalPackagingWeight = product.additionalWeight?.toInt() ?: 0,
                    additionalShippingFee = product.additionalShippingFee ?: 0,
                    ean = defaultArticle?.ean ?: "e",
                    itemDimension = ItemDimension(1, 1, 1),
                    itemId = if (isMultiSportModel) {
                        // toString on a null itemId gives the text "null". The other branch falls
                        // back to an empty string.
                        defaultArticle?.itemId.toString()
                    } else {
                        defaultArticle?.skuArticleId ?: ""
                    },
                    itemName = product.productCategory?.name ?: "itemName",
                    itemPrice = defaultArticle?.priceForFront?.finalPrice ?: 0,
                    itemWeight = getItemWeight(defaultArticle),
                    type = product.nature?.natureName ?: "Sports"
                )
            )
        }
        
        // A catchment location is sent only for a non-negative userId whose customerId is exactly
        // "STORE", with memberName used as the location ID.
        val catchmentLocation = if (mId > -1 && customerId == "STORE") {
            CatchmentLocation(
                locationId = memberName,
                locationType = customerId
            )
        } else null
        
        // Lists an ID for every article of the matched product, not just the default, using the
        // same multi-sport choice as the Item above.
        val itemList: ArrayList<String> = data?.articles?.map { article ->
            if (isMultiSportModel) {
                article?.itemId.toString()
            } else {
                article?.skuArticleId ?: ""
            }
        }?.let { it.toArrayList() } ?: (emptyList<String>()).toArrayList()
        
        return FulfillmentOptionRequest(
            catchmentLocation = catchmentLocation,
            itemIds = itemList,
            items = items,
            postalCode = pincode
        )
    }
    
    /**
     * Find default article from list
     */
    private fun findDefaultArticle(articles: ArrayList<out ArticleData?>?): ArticleData? {
        // A null or empty list gives null. Otherwise the first article flagged default is taken,
        // or else the first element. For example, [a, b(default)] gives b, and [a, b] with no
        // default gives a.
        return articles?.takeIf { it.isNotEmpty() }?.let { list ->
            list.find { it?.default ?: false } ?: list[0]
        }
    }
    
    /**
     * Collect article IDs for stock picture request
     */
    private fun collectArticleIds(
        productList: ArrayList<out ArrayList<ProductResponseData>?>?
    ): MultiProductStockPictureRequest {
        val pincode = repository.cache.getString("userPincode")
        val articleIds = ArrayList<Int>()
        // Gathers every articleId of every product into one flat list, keeping duplicates and
        // order.
        productList?.forEach { list ->
            list?.forEach { product ->
                product.articleIds?.forEach { id ->
                    articleIds.add(id.toInt())
                }
            }
        }
        return MultiProductStockPictureRequest(pincode, articleIds)
    }
    
    /**
     * Get item weight from article
     */
    private fun getItemWeight(article: ArticleData?): Double {
        // A missing, zero or negative weight becomes 1.0. For example, 0 gives 1.0 and 2.5 stays
        // 2.5.
        return article?.weight?.weight?.toDouble()?.takeIf { it > 0 } ?: 1.0
    }
    
    /**
     * Add to cart
     */
    fun addToCart(
        productData: PdVm,
        contextAnalytics: Analytics?,
        selectedSize: PdArticleVm?
    ) {
        // Each guard shows a toast and returns before the progress indicator appears, so there is
        // nothing to hide on these paths.
        if (!view.isNetworkAvailable()) {
            view.showToastRes(ResourceIds2.noNetworkMessage)
            return
        }
        
        val size = selectedSize ?: run {
            view.showToastRes(ResourceIds2.sizeNotSelectedMessage)
            return
        }
        
        // A null request reuses the size-not-selected message.
        val createCart = buildCreateCart(size, productData) ?: run {
            view.showToastRes(ResourceIds2.sizeNotSelectedMessage)
            return
        }
        
        // Once shown, the progress indicator is hidden in the success, false-status and error
        // branches alike.
        view.setProgressVisible2(true)
        
        // Sends the value cached under "carId", which trackAddToCartSuccess fills after the first
        // successful add. Load states go LOADING on subscribe, COMPLETE on any response including
        // a false status, and ERROR on failure.
        val disposable = repository.createCart(
            createCart,
            repository.cache.getString("carId")
        )
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
            .doOnSubscribe { publishState(LoadState.LOADING) }
            .doOnError { publishState(LoadState.ERROR) }
            .doOnSuccess { publishState(LoadState.COMPLETE) }
            .subscribe({ response ->
                if (response.status) {
                    // Track successful add to cart
                    trackAddToCartSuccess(productData, size, response)
                    
                    // The progress indicator is hidden only after all tracking calls have run, and
                    // the badge is updated with the server's totalLineCount.
                    view.setProgressVisible2(false)
                    view.onCartCountChanged(response.totalLineCount)
                    
                } else {
                    // On a false status the progress indicator is hidden, and the generic failure
                    // message is shown when the response has no error message.
                    view.setProgressVisible2(false)
                    // A server-supplied error message is shown in preference to the generic
                    // failure text.
                    val errorMessage = response.errorDetails?.errorMessage
                    if (errorMessage != null) {
                        view.onError(errorMessage)
                    } else {
                        view.onError(ResourceIds2.addToCartFailedMessage)
                    }
                }
            }, { error ->
                view.setProgressVisible2(false)
                // Transport or parsing failures always show the generic failure message and are
                // logged.
                view.onError(ResourceIds2.addToCartFailedMessage)
                Timber.e(error, "L:864")
            })
        
        // Registering the disposable lets BasePresenter dispose of the call.
        addDisposables(disposable)
    }
    
    /**
     * Track add to cart analytics
     */
    private fun trackAddToCartSuccess(
        productData: PdVm,
        selectedSize: PdArticleVm,
        response: AddToCartResponse
    ) {
        // Missing prices count as 0, and the discount is the difference after toInt. For example,
        // slashed 1000 and price 800 give "200".
        val basePrice = productData.basicDetails?.slashedPrice?.toInt() ?: 0
        val sellPrice = productData.basicDetails?.price?.toInt() ?: 0
        val discountValue = (basePrice - sellPrice)
        
        // Save cart ID for analytics
        repository.cache.put(
            UserCache("carId_analytics", response.cartId.orEmpty())
        )

        // First of four analytics calls, each describing the same single-unit add.
        view.sendEvent(
            AnalyticsEvent2.factory.addToCartItem(
                productmodelId = productData.basicDetails?.modelId,
                productname = productData.basicDetails?.productName,
                productcategory = productData.categoryName,
                productean = selectedSize.itemLabel,
                productbrand = productData.brand,
                productsellingprice = productData.basicDetails?.price.toString(),
                quantity = 1,
                productcategory_id =  productData.categoryId?.toString(),
                productprice = productData.basicDetails?.slashedPrice,
                productdiscount = discountValue.toString(),
            )
        )
        
        view.trackEvent(
            AnalyticsEvent.productAddedToCart(
                vm = productData,
                size = selectedSize.itemLabel
            )
        )
        
        // The Fb event goes to the view through onOpenLink, and includes the cached pincode, the
        // cached "locationSrc" value and the new cartId.
        view.onOpenLink(
            FbAnalyticsEvent.addToCart(
                itemId = productData.basicDetails?.modelId,
                itemName = productData.basicDetails?.productName,
                itemCategory = productData.categoryName,
                itemVariant = selectedSize.itemLabel,
                itemBrand = productData.brand,
                price = productData.basicDetails?.price.toString(),
                quantity = 1,
                dimension32 = productData.stockPicture,
                dimension33 = selectedSize.sizeStock,
                dimension41 = productData.basicDetails?.slashedPrice.toString(),
                discount = productData.basicDetails?.discountPercentage.toString(),
                dimension52 = productData.imageHeader?.stickerName,
                dimension145 = productData.basicDetails?.avgRating?.toString(),
                lifeCycle = productData.lifeCycle,
                dimension106 = selectedSize.itemId,
                dimension96 = productData.basicDetails?.ratingCount ?: 0,
                dimension144 = repository.cache.getString("userPincode"),
                dimension182 = productData.basicDetails?.maxLeadTimeHours ?: -1,
                analytics = view.getAnalytics3(),
                dimension180 = repository.cache.getString("locationSrc"),
                dimension53 = response.cartId
            )
        )
        
        // Convenience repeats the TAKEAWAY/DELIVERY rule from buildCreateCart.
        view.sendTrackedEvent(
            TrackingEvent.factory.addedToCart(
                productCode = productData.basicDetails?.modelId,
                productName = productData.basicDetails?.productName,
                productFinalPrice = productData.basicDetails?.price,
                productQuantity = 1,
                convenience = if (isLoggedIn) "TAKEAWAY" else "DELIVERY",
                storeId = userId,
                size = selectedSize.itemLabel,
                brandName = productData.brand,
                categoryName = productData.categoryName,
                stock = productData.stockPicture
            )
        )
        
        // Save cart ID
        if (repository.cache.getString("carId").isBlank()) {
            // Stored only while the cached cart ID is blank, so the first cart ID is kept and
            // later responses do not replace it.
            repository.cache.put(
                UserCache("carId", response.cartId.orEmpty())
            )
        }
    }
    
    /**
     * Load fulfillment options
     */
    fun loadFulfillmentOptions(modelIds: String, isMultiSport: Boolean) {
        // Without a network the call stops here, and the loading indicator is never shown.
        if (!view.isNetworkAvailable()) {
            view.showToastRes(ResourceIds2.noNetworkLoadMessage)
            return
        }
        
        view.setLoadingVisible(true)
        
        val disposable = repository.getModelDetails(modelIds)
            .flatMap { data ->
                val dataSingle = Single.just(data)
                // Multi-sport models ask for stock pictures of all article IDs. Other models ask
                // for lead-time availability for the one matching model.
                val stockSingle = if (isMultiSport) {
                    repository.getStockPictures(collectArticleIds(data))
                } else {
                    repository.getLeadTimeAvailability(
                        buildFulfillmentOptionRequest(data, isMultiSport, modelIds),
                        isMultiSport
                    )
                }
                // Zip waits for the stock call and pairs its result with the already-fetched
                // details.
                Single.zip(dataSingle, stockSingle) { details, stock -> Pair(details, stock) }
            }
            .map { pair ->
                productList = pair.first
                val products = pair.first.toPdVmList()
                fulfillmentResponse = pair.second
                // The stock-applied list returned here is exactly what showModelCards receives.
                products.applyStockToAll(pair.second)
            }
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
            .subscribe({ data ->
                view.setLoadingVisible(false)
                view.showModelCards(data)
            }, { error ->
                view.setLoadingVisible(false)
                // Failures only hide the loading indicator and log. No message is shown and the
                // stored fields keep their previous values.
                Timber.d("Check Data $error")
            })
        
        addDisposables(disposable)
    }

}
