package com.zalrador.evacustomer.home.productDetails

import com.zalrador.evacustomer.common.data.dto.CheckOutSummaryAppSettings
import com.zalrador.evacustomer.common.data.dto.weldeVex.DyManager
import com.zalrador.evacustomer.common.data.dto.product.PdVm
import com.zalrador.evacustomer.common.data.dto.product.ProductResponseData
import com.zalrador.evacustomer.common.data.dto.wcms.HomePageResponse
import com.zalrador.evacustomer.wishlist.request.GetWishListedProductCardData
import com.google.gson.reflect.TypeToken
import app.checkout.CustomerRepository
import io.reactivex.Flowable
import io.reactivex.Single
import app.session.BasePresenter
import rx.SchedulerProvider
import timber.log.Timber
import java.lang.reflect.Type
import java.util.Calendar
import java.util.Date

class ProductDetailsPresenter : BasePresenter(), ProductDetailsRecoView {
    private var modelId: String? = null
    private var categoryName: String? = null
    private var product: PdVm? = null
    private var selectedSize: String? = null
    private val dyManager = get<DyManager>()
    private var cache: HashMap<String, HomePageResponse.ModelCard>? = null
    private var categoryName2: String? = null
    private var articles = ArrayList<String>()
    private val schedulers = get<SchedulerProvider>()
    private var brandName: String? = null
    private var productMap: HashMap<String, Any>? = null
    private var isCheckOutSummaryEnabled = false

    private var isLoading: Boolean = false

    override fun onProductEvent(productEvents: ProductEventBus.ProductEvent) {
        when (productEvents.event) {
            "ACTION_SHARE" -> {
                view<ProductDetailsView>().hideLoader()
            }
            "action_refresh_product_details_reco" -> {
                view<ProductDetailsView>().hideShimmer()
            }
            "ARTICLE_SELECTED" -> {
                productEvents.args?.let {
                    addToCart(it)
                }
            }
            "ACTION_UPDATE_DETAIL" -> {
                view<ProductDetailsView>().showRetry()
            }
            "ACTION_COLOR_SELECTED" -> {
                view<ProductDetailsView>().showEmptyState()
                // The model code is read from the event args and may be null when the args or the
                // key are absent.
                view<ProductDetailsView>().showDeliveryMessage(productEvents.args?.getString("extra_model_code"))
                view<ProductDetailsView>().showRetry()
            }
            "ACTION_MULTI_ADD_TO_CART" -> {
                view<ProductDetailsView>().showAddToCartPopup(true)
                // The position is set only when args is present.
                productEvents.args?.getInt("cart_count")?.let {
                    view<ProductDetailsView>().setSelectedPosition(it)
                }
            }
            "ACTION_COMPARE_ADD_TO_CART" -> {
                view<ProductDetailsView>().showAddToCartPopup()
                productEvents.args?.getInt("cart_count")?.let {
                    view<ProductDetailsView>().setSelectedPosition(it)
                }
            }
            "ACTION_NOTIFY" -> {
                requestNotifyMe(productEvents.args)
            }
            "ACTION_NOTIFY_FROM_ADD_TO_CART_SHEET" -> {
                productEvents.args?.let {
                    view<ProductDetailsView>().readArguments(it)
                }
            }
        }
    }

    override fun loadSeller(sellerId: String) {
        view<ProductDetailsView>().setRefreshing(true)
        addDisposables(
            repository<CustomerRepository>().getSellerInformation(sellerId).flatMap {
                // flatMap with Flowable.just passes each item through unchanged.
                Flowable.just(it)
            }.subscribeOn(schedulers.io()).observeOn(schedulers.ui()).subscribe(
                {
                    // Refreshing is switched off in both callbacks, so the indicator never stays
                    // on after the call ends.
                    view<ProductDetailsView>().setRefreshing(false)
                    view<ProductDetailsView>().showSellerInfo(it!!)
                }, {
                    view<ProductDetailsView>().setRefreshing(false)
                }
            )!!
        )
    }

    override fun loadCheckOutSummary() {
        repository<CustomerRepository>().getBnplSetting().map {
            // A result of any other type makes the cast throw inside map. The error goes to the
            // error callback and is logged.
            it as CheckOutSummaryAppSettings
        }.subscribeOn(schedulers.io()).observeOn(schedulers.ui()).subscribe(
            {
                isCheckOutSummaryEnabled = it.value
            }, {
                Timber.e(it)
            }
        ).addTo()
    }

    /**
     * The sort happens in place, so the product's own articles list stays sorted after this call.
     */
    fun getArticles() = product?.articles?.apply {
        sort()
    }

    fun setSelectedModelCode(modelCode: String) {
        categoryName2 = modelCode
    }

    fun loadPimModelCard(productCode: String?, articleCode: String?) {
        view<ProductDetailsView>().setRefreshing(true)
        addDisposables(
            repository<CustomerRepository>().getContentfulClient()
                .observeAndTransform(HomePageResponse.PIMModelCard::class.java)
                .where("content_type", "modelCardPim")
                .where("fields.modelcode[in]", modelId)
                .include(10)
                .all()
                .map { it.first() }
                .subscribeOn(schedulers.io()).observeOn(schedulers.ui()).subscribe(
                    { card ->
                        card?.pimResponse?.let {
                            // Gson needs a TypeToken to keep the list's element type at runtime.
                            // The pimResponse is serialised back to JSON and parsed so that it
                            // becomes a list of ProductResponseData.
                            val type: Type = object : TypeToken<ArrayList<ProductResponseData>>() {}.type
                            recoItems = view<ProductDetailsView>().getGson()
                                .fromJson(view<ProductDetailsView>().getGson().toJson(it), type)
                            // Only show the card when the current model is among the converted products
                            if (recoItems?.find { product -> product.modelId.toString() == modelId } != null) {
                                val single = Single.just(recoItems)
                                applyPimModelCard(single = single, card = card)
                            }
                        } ?: loadProductDetails(productCode, articleCode, isRefreshing = true)
                    }, {
                        // If the card request fails, the plain product details are loaded instead,
                        // so the screen still gets data.
                        loadProductDetails(productCode, articleCode, isRefreshing = true)
                        Timber.d(it)
                    }
                )!!
        )
        // This runs as soon as the request is subscribed, before any card result arrives.
        view<ProductDetailsView>().updateModelCode(modelId, false)
    }

    override fun loadWishList() {
        val customerId = repository<CustomerRepository>().getCustomerId()
        val wishlistId = repository<CustomerRepository>().getWishlistId()
        // A null wishlistId is accepted, but a blank one is not. The request also needs a
        // non-blank customer id and a visible wishlist.
        if (customerId.isNotBlank() && (wishlistId == null || wishlistId.isNotBlank()) && view<ProductDetailsView>().isWishListVisible()) {
            repository<CustomerRepository>().getWishListProductCards(
                wishlistId,
                customerId,
                repository<CustomerRepository>().getWishlistName()
            )
                .subscribeOn(schedulers.io()).observeOn(schedulers.ui()).subscribe(
                    {
                        if (it != null) {
                            onWishListLoaded(it)
                        }
                        // The count comes from the first entry's modelIds. A null response or an
                        // empty list gives 0.
                        val wishListSize = it?.firstOrNull()?.modelIds?.size ?: 0
                        repository<CustomerRepository>().setWishListCount(wishListSize)
                    }, { err ->
                        repository<CustomerRepository>().setWishListCount(0)
                        Timber.tag("ProductDetailsPresenter").e(err, "L:1253")
                    }
                ).addTo()
        }
    }

    override fun onWishListLoaded(response: List<*>) {
        // Only the first element is read, and it must be a GetWishListedProductCardData or the
        // cast throws.
        response[0].let {
            val data = it as GetWishListedProductCardData
            // The list is cleared first so that repeated loads replace the earlier ids instead of
            // appending to them.
            articles.clear()
            articles.addAll(data.modelIds)
            view<ProductDetailsView>().showImages(articles)
            view<ProductDetailsView>().hideShimmer()
        }
    }

    override fun updateChatBotStatus() {
        val chatBotDetail = repository<CustomerRepository>().getChatBotDetail()

        val calendar = Calendar.getInstance()
        calendar.time = Date()
        val currentHour = calendar.get(Calendar.HOUR_OF_DAY)

        // The window includes the start hour and excludes the end hour. With startTime 9 and
        // endTime 18, 17:59 counts as open and 18:00 as closed.
        val isChatBotOpen = chatBotDetail.startTime <= currentHour && currentHour < chatBotDetail.endTime
        // The open state is passed to the view on every call. The chat bot itself is shown only
        // when open.
        view<ProductDetailsView>().setFavourite(isChatBotOpen)
        if (isChatBotOpen) {
            view<ProductDetailsView>().showChatBot(chatBotDetail)
        }
    }

    companion object
}
