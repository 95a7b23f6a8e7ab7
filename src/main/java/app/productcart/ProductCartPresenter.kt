package app.productcart

import analytics2.AnalyticsEvent
import analytics2.AnalyticsEvent2
import analytics2.FbAnalyticsEvent
import analytics2.TrackingEvent
import app.checkout.CartRepository
import app.home.ProductMapper
import app.home.applyStockToAll
import app.home.toArrayList
import app.res.ResourceIds2
import app.session.BasePresenter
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
    
    private var fulfillmentResponse: FulfillmentOptionResponse? = null
    private var productList: ArrayList<ArrayList<ProductResponseData>?> = ArrayList()
    
    /**
     * Build CreateCart request
     */
    private fun buildCreateCart(
        selectedSize: PdArticleVm,
        productData: PdVm?
    ): CreateCart? {
        val pd = productData ?: return null
        
        // Catchment is sent only when userId is non-negative; otherwise the cart is created
        // without one.
        val catchment = if (userId > -1) {
            Catchment(userId.toString(), customerId)
        } else null

        // A missing flag counts as a Decathlon product, which picks itemId as the cart line id;
        // only an explicit false switches to skuArticleId.
        val isDecathlonProduct = pd.basicDetails?.isDecathlonProduct ?: true
        val articleId = if (isDecathlonProduct) {
            selectedSize.itemId
        } else {
            selectedSize.skuArticleId
        }
        
        val userPincode = repository.getUserCacheManager().getString("userPincode")
        val actualPrice = selectedSize.actualPrice
        val productName = pd.basicDetails?.productName
        val itemLabel = selectedSize.itemLabel
        
        // Logged-in users get TAKEAWAY and guests DELIVERY; the tracking event repeats this same
        // rule, so change both together.
        val fulfillmentOption = if (isLoggedIn) {
            "TAKEAWAY"
        } else {
            "DELIVERY"
        }
        
        val modelId = pd.basicDetails?.modelId
        val sellerId = pd.basicDetails?.sellerDetail?.sellerId ?: "Acme"
        
        val contextData = view.getContextAnalytics()
        
        val cartLine = CartLine(
            id= articleId,
            fulfillmentOption = fulfillmentOption,
            modelId = modelId,
            quantity = 1,
            contextData = contextData,
            sellerId = sellerId,
            isDecathlonProduct = isDecathlonProduct
        )
        
        return CreateCart(
            cartVersion = "3.30.3",
            cartLines = listOf(cartLine),
            catchment = catchment,
            channelApp = "ANDROID",
            pincode = userPincode,
            productName = productName,
            sellingPrice = actualPrice,
            itemLabel = itemLabel
        )
    }
    
    /**
     * Publish loading state
     */
    private fun publishState(state: LoadState) {
        // The state is sent to the relay on the UI scheduler, so subscribers always receive it on
        // that thread.
        val disposable = Observable.just(state)
            .observeOn(schedulers.ui())
            .subscribe(loadStateRelay, { Timber.d(it) })
        addDisposables(disposable)
    }
    
    /**
     * Build fulfillment option request
     */
    private fun buildFulfillmentOptionRequest(
        productList: ArrayList<ArrayList<ProductResponseData>?>?,
        isMultiSportModel: Boolean,
        modelIds: String
    ): FulfillmentOptionRequest {
        val pincode = repository.getUserCacheManager().getString("userPincode")
        val mId = userId
        
        var data: ProductResponseData? = null
        // Every nested list is scanned without stopping, so if several products share the model
        // id, the last match wins. Ids are compared as strings, so modelIds must match
        // modelId.toString() exactly.
        productList?.forEach { list ->
            list?.forEach { item ->
                if (item.modelId.toString() == modelIds) {
                    data = item
                }
            }
        }
        
        val items = ArrayList<Item>()
        // With no matching product, items stays empty and itemList below falls back to an empty
        // list, but the request is still built and sent.
        data?.let { product ->
            val defaultArticle = findDefaultArticle(product.articles)
            items.add(
                Item(
                    storeToStoreShipping = product.additionalWeight?.toInt() ?: 0,
                    shippingFees = product.additionalShippingFee ?: 0,
                    brand = defaultArticle?.ean ?: "e",
                    itemDimension = ItemDimension(1, 1, 1),
                    modelId = if (isMultiSportModel) {
                        // A null article gives the string "null" here, because toString on a null
                        // Int? does not fail.
                        defaultArticle?.itemId.toString()
                    } else {
                        defaultArticle?.skuArticleId ?: ""
                    },
                    itemName = product.productCategory?.name ?: "itemName",
                    itemPrice = defaultArticle?.priceForFront?.finalPrice ?: 0,
                    weight = getItemWeight(defaultArticle),
                    category = product.nature?.natureName ?: "Sports"
                )
            )
        }
        
        // A store catchment is sent only for a non-negative userId whose customerId is exactly
        // "STORE", with memberName as the reference store.
        val catchmentLocation = if (mId > -1 && customerId == "STORE") {
            CatchmentLocation(
                referenceStoreId = memberName,
                storeType = customerId
            )
        } else null
        
        // Ids follow the same rule as the default article's modelId: itemId for multi-sport
        // models, skuArticleId otherwise, with an empty string for a missing sku.
        val itemList: ArrayList<String> = data?.articles?.map { article ->
            if (isMultiSportModel) {
                article?.itemId.toString()
            } else {
                article?.skuArticleId ?: ""
            }
        }?.let { it.toArrayList() } ?: (emptyList<String>()).toArrayList()
        
        return FulfillmentOptionRequest(
            catchmentLocation = catchmentLocation,
            itemList = itemList,
            items = items,
            locationId = pincode
        )
    }
    
    /**
     * Find default article from list
     */
    private fun findDefaultArticle(articles: ArrayList<ArticleData?>?): ArticleData? {
        // The article flagged default is preferred; with none flagged the first entry is used, and
        // an empty or null list gives null.
        return articles?.takeIf { it.isNotEmpty() }?.let { list ->
            list.find { it?.default ?: false } ?: list[0]
        }
    }
    
    /**
     * Collect article IDs for stock picture request
     */
    private fun collectArticleIds(
        productList: ArrayList<ArrayList<ProductResponseData>?>?
    ): MultiProductStockPictureRequest {
        val pincode = repository.getUserCacheManager().getString("userPincode")
        val articleIds = ArrayList<Int>()
        // Ids from every product across all nested lists are flattened into one list in order;
        // duplicates are kept.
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
        // A missing, zero or negative weight becomes 1.0, so the request always carries a positive
        // weight.
        return article?.weight?.weight?.toDouble()?.takeIf { it > 0 } ?: 1.0
    }
    
    /**
     * Add to cart
     */
    override fun addToCart(
        productData: PdVm,
        contextAnalytics: Analytics?,
        selectedSize: PdArticleVm?
    ) {
        if (!view.isNetworkAvailable()) {
            view.showMessage(ResourceIds2.noNetworkMessage)
            return
        }
        
        val size = selectedSize ?: run {
            // A missing size and a null product share one message, so a null from buildCreateCart
            // reads to the user as "size not selected".
            view.showMessage(ResourceIds2.sizeNotSelectedMessage)
            return
        }
        
        val createCart = buildCreateCart(size, productData) ?: run {
            view.showMessage(ResourceIds2.sizeNotSelectedMessage)
            return
        }
        
        view.showAddToCartProgress(true)
        
        val disposable = repository.createCart(
            createCart,
            repository.getUserCacheManager().getString("carId")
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
                    
                    // The cart count is updated only after the tracking events have been sent.
                    view.showAddToCartProgress(false)
                    view.updateCartCount(response.totalLineCount)
                    
                } else {
                    // On a false status the progress indicator is left showing, and nothing is
                    // shown when the response has no error message.
                    response.errorDetails?.errorMessage?.let {
                        view.onError(it)
                    }
                }
            }, { error ->
                view.showAddToCartProgress(false)
                view.onError(ResourceIds2.addToCartFailedMessage)
                Timber.e(error, "L:864")
            })
        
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
        val basePrice = productData.basicDetails?.slashedPrice?.toInt() ?: 0
        val sellPrice = productData.basicDetails?.price?.toInt() ?: 0
        // Both prices are truncated to Int first, so slashed 999.9 and price 799.5 give a discount
        // of 999 - 799 = 200. Missing prices count as 0.
        val discountValue = (basePrice - sellPrice)
        
        // Save cart ID for analytics
        repository.getUserCacheManager().put2(
            UserCache("carId_analytics", response.cartId.orEmpty())
        )

        view.logAnalyticsEvent2(
            AnalyticsEvent2.factory.addToCartItem(
                productmodelId = productData.basicDetails?.modelId,
                productname = productData.basicDetails?.productName,
                productcategory = productData.categoryName,
                productean = selectedSize.itemLabel,
                productbrand = productData.brand,
                productsellingprice = productData.basicDetails?.price.toString(),
                quantity = 1,
                productcategory_id =  productData.categoryId,
                productprice = productData.basicDetails?.slashedPrice,
                productdiscount = discountValue.toString(),
            )
        )
        
        view.logAnalyticsEvent(
            AnalyticsEvent.FACTORY.itemClicked(
                product = productData,
                itemLabel = selectedSize.itemLabel
            )
        )
        
        view.logFbEvent(
            FbAnalyticsEvent.addToCart(
                modelId = productData.basicDetails?.modelId,
                productName = productData.basicDetails?.productName,
                category = productData.categoryName,
                eanId = selectedSize.itemLabel,
                brand = productData.brand,
                sellingPrice = productData.basicDetails?.price.toString(),
                quantity = 1,
                modelImage = productData.stockPicture,
                size = selectedSize.sizeStock,
                basePrice = productData.basicDetails?.slashedPrice.toString(),
                discount = productData.basicDetails?.discountPercentage.toString(),
                promotion = productData.imageHeader?.stickerName,
                productRating = productData.basicDetails?.avgRating?.toString(),
                lifeCycle = productData.lifeCycle,
                variantId = selectedSize.itemId,
                noOfReviews = productData.basicDetails?.ratingCount ?: 0,
                zipcode = repository.getUserCacheManager().getString("userPincode"),
                bestDeliveryLeadTimeInHours = productData.basicDetails?.maxLeadTimeHours ?: -1,
                content = view.getContextAnalytics(),
                locationSrc = repository.getUserCacheManager().getString("locationSrc"),
                cartId = response.cartId
            )
        )
        
        view.logTrackingEvent(
            TrackingEvent.factory.addedToCart(
                productId = productData.basicDetails?.modelId,
                productName = productData.basicDetails?.productName,
                price = productData.basicDetails?.price,
                quantity = 1,
                fulfillmentOption = if (isLoggedIn) "TAKEAWAY" else "DELIVERY",
                memberId = userId,
                eanId = selectedSize.itemLabel,
                brand = productData.brand,
                category = productData.categoryName,
                modelImage = productData.stockPicture
            )
        )
        
        // Save cart ID
        if (repository.getUserCacheManager().getString("carId").isBlank()) {
            // The first cart id is kept: it is written only while the stored "carId" is blank,
            // while "carId_analytics" above is overwritten on every success.
            repository.getUserCacheManager().put2(
                UserCache("carId", response.cartId.orEmpty())
            )
        }
    }
    
    /**
     * Load fulfillment options
     */
    override fun loadFulfillmentOptions(modelIds: String, isMultiSport: Boolean) {
        if (!view.isNetworkAvailable()) {
            view.showMessage(ResourceIds2.noNetworkLoadMessage)
            return
        }
        
        view.showLoading(true)
        
        // The model details are fetched first, because the stock or lead-time request is built
        // from them. Multi-sport models ask for stock pictures by article id; others ask for
        // lead-time availability for the matched product.
        val disposable = repository.getModelDetails(modelIds)
            .flatMap { data ->
                val dataSingle = Single.just(data)
                val stockSingle = if (isMultiSport) {
                    repository.getStockPictures(collectArticleIds(data))
                } else {
                    repository.getLeadTimeAvailability(
                        buildFulfillmentOptionRequest(data, isMultiSport, modelIds),
                        isMultiSport
                    )
                }
                // The details and the stock result are zipped, so the list is shown only when both
                // succeed. A failure in either one reaches the error branch.
                Single.zip(dataSingle, stockSingle) { d, s -> Pair(d, s) }
            }
            .map { pair ->
                productList = pair.first
                val products = ProductMapper.toProductList(pair.first)
                fulfillmentResponse = pair.second
                products.applyStockToAll(pair.second)
            }
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
            .subscribe({ data ->
                view.showLoading(false)
                view.showProducts(data)
            }, { error ->
                view.showLoading(false)
                // On failure only the loader is hidden; the user sees no message.
                Timber.d("Check Data $error")
            })
        
        addDisposables(disposable)
    }

}
