package com.zalrador.evacustomer.home.productDetails

import android.os.Bundle
import analytics2.AnalyticsEvent
import analytics.CartItemEvent
import analytics2.FbAnalyticsEvent
import analytics.FirebaseParamsFactory
import app.session.BasePresenter
import com.zalrador.evacustomer.common.data.dto.FulfillerItem
import com.zalrador.evacustomer.common.data.dto.weldeVex.Cart
import com.zalrador.evacustomer.common.data.dto.weldeVex.DyEventName
import com.zalrador.evacustomer.common.data.dto.weldeVex.DyEvents
import com.zalrador.evacustomer.common.data.dto.weldeVex.Properties
import com.zalrador.evacustomer.common.data.dto.product.ArticleData
import com.zalrador.evacustomer.common.data.dto.product.PdArticleVm
import com.zalrador.evacustomer.common.data.dto.product.PdVm
import com.zalrador.evacustomer.common.data.dto.product.ProductResponseData
import com.zalrador.evacustomer.common.data.dto.returns.Fulfiller
import com.zalrador.evacustomer.common.data.entity.UserCache
import core.AppStrings
import logging.AppLogger
import app.checkout.CustomerRepository
import rx.SchedulerProvider

/**
 * Presenter for the product details screen: adds the selected article to the cart, sends cart
 * analytics and builds the fulfiller request for the current product.
 */
class ProductDetailsPresenter(
    private var modelId: String?,
    private var ean: String?,
    private val schedulers: SchedulerProvider
) : BasePresenter(),
    EventSerializer {

    private var product: PdVm? = null
    private var articles: ArrayList<ArticleData>? = null
    private var selectedSize: String? = null
    private var categoryName: String? = null
    private var brandName: String? = null
    private var categoryName2: String? = null
    private var attributes: HashMap<String, Any>? = null

    private var productList: java.util.ArrayList<ProductResponseData>? = null

    private var isChatBotOpen = false

    companion object


    override fun addToCart(data: Bundle) {
        val view = getView() as ProductDetailsView

        // The view's permission check runs before any bundle data is read. A refused add only
        // shows a message and makes no request.
        if (!view.canAddToCart()) {
            view.showMessage(AppStrings.MSG_ACTION_NOT_ALLOWED)
            return
        }
        val thumbnailView = data.getString("EXTRA_ADD_TO_CART_PAGE_NAME")
        val vm = data.getParcelable<PdArticleVm>("EXTRA_ARTICLE_SELECTED")
        val isTakeAway = data.getBoolean("extra_takeaway_available", false)

        // Both a selected article and a loaded product are needed, because the cart and every
        // analytics call read from them.
        if (vm == null || product == null) {
            view.showMessage(AppStrings.MSG_INVALID_SELECTION)
            return
        }

        val cart = createCart(vm, isTakeAway)

        if(cart == null){
            view.showMessage(AppStrings.MSG_INVALID_SELECTION)
            return
        }

        // The cart id stored in the cache goes with the request, so items join the existing cart
        // once one has been recorded.
        val disposable = (getRepository() as CustomerRepository)
            .addToCart(cart, (getRepository() as CustomerRepository).cache().getString("carId"))
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
            .doOnSubscribe {
                // Loading state is shown on subscribe and cleared on either success or error, so
                // the indicator never stays on after the call ends.
                showArticle(BasePresenter.LoadState.LOADING)
            }
            .doOnError {
                showArticle(BasePresenter.LoadState.ERROR)
            }
            .doOnSuccess {
                showArticle(BasePresenter.LoadState.COMPLETE)
            }
            .subscribe({
                // A response can arrive successfully with status false. In that case only the
                // server's error message is shown and no analytics are logged.
                if (it.status) {

                    // Prices are truncated to Int before subtracting, and missing values count as
                    // 0. For example, slashed 999.9 and price 799.5 give 999 - 799 = 200.
                    val price =
                        product?.basicDetails?.slashedPrice?.toInt() ?: 0
                    val finalPrice =
                        product?.basicDetails?.price?.toInt() ?: 0
                    // If slashedPrice is missing, the discount goes negative, for example 0 - 799
                    // = -799.
                    val discount = price - finalPrice
                    (getRepository() as CustomerRepository).cache().put(
                        UserCache("carId_analytics",
                            it.cartId ?: "")
                    )
                    // The cart id from this response is cached for analytics on every successful
                    // add. The "carId" key is only written when it is blank.
                    val event = AnalyticsEvent.create(pdVm = product, itemLabel = vm.itemLabel)
                    (getView() as ProductDetailsView).logAnalyticsEvent(event)

                    // The quantity is always 1 per add, and totalValue is the single unit price.
                    dyManager.sendEvent(
                        listOf(
                            DyEvents(
                                DyEventName.ADD_TO_CART.eventName,
                                Properties(
                                    type = DyEventName.ADD_TO_CART.dyType,
                                    totalValue = product?.basicDetails?.price,
                                    uniques = product?.basicDetails?.modelId,
                                    quantity = 1,
                                    lineItems = arrayListOf(
                                        Cart(
                                            product?.basicDetails?.modelId,
                                            1,
                                            product?.basicDetails?.price
                                        )
                                    ),
                                    currencyCode = "INR"
                                )
                            )
                        )
                    )

                    (getView() as ProductDetailsView).logCartItemEvent(
                        CartItemEvent.addToCartItem(
                            modelId = product?.basicDetails?.modelId,
                            itemName = product?.basicDetails?.productName,
                            category = product?.categoryName,
                            label = vm.itemLabel,
                            brand = product?.brand,
                            price = product?.basicDetails?.price.toString(),
                            quantity = 1,
                            categoryId = product?.categoryId,
                            originalPrice = product?.basicDetails?.slashedPrice,
                            discount = discount.toString(),
                            pageName = thumbnailView
                        )
                    )

                    (getView() as ProductDetailsView).logFbEvent(
                        FbAnalyticsEvent.addToCart(
                            modelId = product?.basicDetails?.modelId,
                            itemName = product?.basicDetails?.productName,
                            category = product?.categoryName,
                            label = vm.itemLabel,
                            brand = product?.brand,
                            price = product?.basicDetails?.price.toString(),
                            quantity = 1,
                            stockPicture = product?.stockPicture,
                            sizeStock = vm.sizeStock,
                            originalPrice = product?.basicDetails?.slashedPrice.toString(),
                            discount = product?.basicDetails?.discountPercentage.toString(),
                            stickerName = product?.imageHeader?.stickerName,
                            avgRating = product?.basicDetails?.avgRating?.toString(),
                            lifeCycle = product?.lifeCycle ?: -1,
                            itemId = vm.itemId,
                            ratingCount = product?.basicDetails?.ratingCount ?: 0,
                            sessionId = generateSessionId(),
                            maxLeadTimeHours = product?.basicDetails?.maxLeadTimeHours
                                ?: -1,
                            analytics = (getView() as ProductDetailsView).getAnalytics(),
                            source = (getRepository() as CustomerRepository).cache().getString("locationSrc"),
                            cartId = it.cartId
                        )
                    )

                    (getView() as ProductDetailsView).logFirebaseEvent(
                        FirebaseParamsFactory.addToCartParams(
                            product?.basicDetails?.modelId,
                            product?.basicDetails?.productName,
                            product?.basicDetails?.price,
                            1,
                            if (isTakeAway) "TAKEAWAY" else "DELIVERY",
                            getUserId(),
                            vm.itemLabel,
                            product?.brand,
                            product?.categoryName,
                            product?.stockPicture,
                        )
                    )
                    // Only the first cart id returned is kept as the current cart
                    if ((getRepository() as CustomerRepository).cache().getString("carId").isBlank()) {
                        (getRepository() as CustomerRepository).cache().put(
                            UserCache("carId", it.cartId ?: "")
                        )
                    }

                    (getView() as ProductDetailsView).refreshCart()
                    (getView() as ProductDetailsView).setSelectedPosition(it.totalLineCount)
                } else {
                    // When the failure carries no errorDetails or no message, nothing is shown to
                    // the user.
                    it.errorDetails?.let { fail ->
                        fail.errorMessage?.let { msg ->
                            (getView() as ProductDetailsView).onError(msg)
                        }
                    }
                }
            }, {
                (getView() as ProductDetailsView).onError(AppStrings.MSG_REQUEST_FAILED)
                // A transport or parsing failure shows a generic message and logs the throwable.
                AppLogger.e(it, "L:864")
            })
        // Registering the disposable lets BasePresenter dispose of the request along with the
        // presenter.
        addDisposable(disposable)
    }

    /**
     * Takeaway availability is reported from isChatBotOpen.
     */
    fun isTakeawayAvailable(): Boolean {
        return isChatBotOpen
    }

    override fun buildFulfiller(): Fulfiller {
        val shipToCode = (getRepository() as CustomerRepository).cache().getString("userPincode")
        // Lookup by EAN takes precedence over lookup by model id. When ean is null or blank, the
        // product is matched by modelId instead.
        val item = if (ean.isNullOrBlank().not()) {
            productList?.find {
                var isEan = false
                // The `return@forEach` only ends the current lambda call, not the loop. Later
                // articles are still visited, but isEan stays true once set.
                it.articles?.forEach { articleData ->
                    if(articleData?.ean == (ean)){
                        isEan = true
                        return@forEach
                    }
                }
                isEan
            }
        }else{
            productList?.find {
                // modelId is compared as a string, so a null modelId on either side only matches
                // the literal text "null".
                it.modelId.toString() ==  modelId
            }
        }

        val items = arrayListOf<FulfillerItem>()
        // With no matching product, or with productList still null, the fulfiller is built with an
        // empty item list and only the pincode.
        item?.let {
            val article = findDefaultArticle(it.articles)
            // Every item is sent with fixed 1 x 1 x 1 dimensions, whatever the product is.
            val dimension = FulfillerItem.Dimension()
            dimension.height = "1"
            dimension.width = "1"
            dimension.length = "1"
            val fulfillerItem = FulfillerItem()
            fulfillerItem.additionalPackagingWeight = it.additionalWeight?.toString()
            fulfillerItem.additionalShippingFee = it.additionalShippingFee?.toString()
            // Missing article or product fields fall back to fixed placeholder values so that
            // every FulfillerItem field is filled.
            fulfillerItem.ean = article?.ean ?: "e"
            // `toString()` on a null itemId produces the text "null", not null.
            fulfillerItem.itemId = article?.itemId.toString()
            fulfillerItem.itemName = it.productCategory?.name ?: "itemName"
            // A missing final price becomes 0.0 rather than leaving the price unset.
            fulfillerItem.price = article?.priceForFront?.finalPrice?.toDouble() ?: 0.0
            fulfillerItem.type = it.nature?.natureName ?: "Sports"
            fulfillerItem.weight = weightOf(article)
            fulfillerItem.dimension = dimension
            items.add(fulfillerItem)
        }
        return Fulfiller(
            items = items,
            pincode = shipToCode
        )
    }

}
