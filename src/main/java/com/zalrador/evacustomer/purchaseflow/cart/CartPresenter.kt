/*
 * Drives the cart screen by turning user actions and bus events into cart requests through the
 * repository. Each request runs on the io scheduler, and its response is mapped to a CartViewModel
 * and handled on the ui scheduler. Most cart requests end in applyCartModel, which keeps the
 * returned model, writes its delivery type and coupon back to the repository, and either renders
 * the cart or picks one of three error screens. State carries over between calls: the last model,
 * recommendation cards and title, promise headers, saved addresses, and flags such as silentUpdate
 * and cartRefreshPending that change how later callbacks behave. Recommendations are folded into
 * whatever cartViewModel holds when they arrive, and CartEventBus events enter through
 * subscribeToCartEvents and are routed by name in handleCartEvent. Every subscription is handed to
 * the base presenter through addDisposable or addDisposables.
 */
package com.zalrador.evacustomer.purchaseflow.cart

import analytics.AnalyticsEventParams
import analytics.BuyAgainEventParams
import analytics.CartEventParams
import analytics.RecentlyViewedEvent
import android.content.Context
import android.os.Bundle
import app.session.BasePresenter
import app.session.BasePresenter.LoadState
import com.zalrador.evacustomer.common.data.dto.BagAppSettingResponse
import com.zalrador.evacustomer.common.data.dto.CommonAddressModel
import com.zalrador.evacustomer.common.data.dto.CommonAddressViewModel
import com.zalrador.evacustomer.common.data.dto.cart.Analytics
import com.zalrador.evacustomer.common.data.dto.cart.CartItem
import com.zalrador.evacustomer.common.data.dto.cart.CartViewModel
import com.zalrador.evacustomer.common.data.dto.cart.ModifyCartItemRequest
import com.zalrador.evacustomer.common.data.dto.cart.UpdateCartFromCartPageRequest
import com.zalrador.evacustomer.common.data.dto.cart.UpdateCartItemRequest
import com.zalrador.evacustomer.common.data.dto.cart.UpdateCartLine
import com.zalrador.evacustomer.common.data.dto.cart.UpdateCartLineCatchment
import com.zalrador.evacustomer.common.data.dto.cart.UpdateCartSelectionRequest
import com.zalrador.evacustomer.common.data.dto.createUser.OneIdAddress
import com.zalrador.evacustomer.common.data.dto.weldeVex.Cart
import com.zalrador.evacustomer.common.data.dto.weldeVex.DyEventName
import com.zalrador.evacustomer.common.data.dto.weldeVex.DyEvents
import com.zalrador.evacustomer.common.data.dto.weldeVex.DyManager
import com.zalrador.evacustomer.common.data.dto.weldeVex.Properties
import com.zalrador.evacustomer.common.data.dto.persoReco.PersoRecoResponse
import com.zalrador.evacustomer.common.data.dto.splitOrder.SplitFulfilmentViewModel
import com.zalrador.evacustomer.common.data.dto.wcms.HomePageResponse
import com.zalrador.evacustomer.common.data.entity.UserCache
import com.zalrador.evacustomer.purchaseflow.PurchaseFlowEventBus
import com.zalrador.evacustomer.wishlist.request.WishlistErrorResponse
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.gson.Gson
import common.StringIds
import app.wishlist.WishlistEventBus
import io.reactivex.Observable
import io.reactivex.Single
import mapper.WishlistUtils
import app.analytics.util.CartMapper.toCartViewModel
import mapper.withRecommendations
import reco.buildPersoRecoRequest
import app.checkout.CartRepository
import retrofit2.HttpException
import rx.SchedulerProvider
import app.home.toArrayList
import wishlist.WishlistRequest
import com.zalrador.evacustomer.common.data.dto.CheckOutSummaryAppSettings
import com.zalrador.evacustomer.common.data.dto.GenericAppSettingResponse
import com.zalrador.evacustomer.common.data.dto.cart.SplitCartResponse
import com.zalrador.evacustomer.common.data.dto.transformDataModelListIntoViewModelList
import app.analytics.util.CartMapper
import app.home2.applyRecommendedProductRanks
import app.home2.buildModelCodePair
import app.home2.selectPincodeAppSetting
import logging.AppLogger

/**
 * getView() and getRepository() come from BasePresenter, built from the view and repository passed
 * here. schedulers supplies io for the requests and ui for their callbacks, and dyManager only
 * receives the remove-from-cart event sent in removeCartItem.
 */
class CartPresenter(
    view: CartContract.CartView,
    private val schedulers: SchedulerProvider,
    repository: CartRepository,
    private val dyManager: DyManager
) : BasePresenter<CartContract.CartView, CartRepository>(view, repository), CartPresenterContract {

    /**
     * Guards trackCartView so that onDeliveryTypeSelected tracks only the first selection. Later
     * selections track again only after setDeliveryTypeSent(false) clears it.
     */
    private var deliveryTypeSent = false
    /**
     * Null until loadSavedAddresses or selectDefaultAddressPincode answers. After that, an empty
     * list means the user has no saved address, and onPincodeSkip treats that the same as null.
     */
    private var addressList: ArrayList<CommonAddressViewModel>? = null
    /**
     * Passed to toCartViewModel on every mapping, so the headers only appear in models mapped
     * after loadPromiseHeaders has succeeded.
     */
    private var promiseHeaders: ArrayList<String>? = null
    /**
     * Title of the current recommendation block. It is set with the cards in setRecoProducts and
     * cleared to null in clearRecoList.
     */
    private var recoTitle: String? = null
    private var selectedStoreName: String? = null
    /**
     * Fetched at most once, because loadBagAppSettings returns early while this is non-null.
     */
    private var bagAppSettings: BagAppSettingResponse? = null
    /**
     * Set only from outside through setCartItemsAndSummary, never from the cart responses handled
     * here. The analytics calls and the bulk-edit event therefore report whatever was last set
     * there.
     */
    private var cartItems: ArrayList<CartItem.CartProducts>? = null
    private var orderSummary: CartItem.OrderSummary? = null
    private var splitFulfilment: SplitFulfilmentViewModel? = null
    /**
     * Filled by loadSplitSetting, and false until that succeeds. It is passed to
     * getCartItemsAvailability and used by onLogout when it reloads the cart.
     */
    private var shouldShow = false
    /**
     * Set by handleCartEvent before a removal. It is true for moves to the wishlist and false for
     * plain removes, and when true, modifyCartItems skips the item-removed message.
     */
    private var silentUpdate = false
    /**
     * Together with forceSelection, it overrides the shouldShow argument of loadCart, and
     * forceSelection takes precedence.
     */
    private var skipSelection = false
    private var forceSelection = false
    private var checkoutSummaryEnabled = false
    private var cartRefreshPending = false
    /**
     * Starts as an empty model rather than null, so coupon reads and recommendation merges before
     * the first load still have an object to work on.
     */
    private var cartViewModel: CartViewModel? = CartViewModel()
    private var cartSnapshot: CartViewModel? = CartViewModel()
    /**
     * A val list that is cleared and refilled in place, so the reference returned by
     * getSelectedModelCodes always sees the current cards.
     */
    private val selectedModelCodes: ArrayList<HomePageResponse.ModelCard?> = ArrayList()
    private var initialized = true
    /**
     * Replaced with a fresh list on each successful wishlist add. It holds only the model ids
     * returned by that response.
     */
    private var wishlistModelCodes: ArrayList<String> = ArrayList()

    override fun getCartItems() = cartItems
    fun getCartViewModel() = cartViewModel
    fun getAddressList() = addressList
    fun getPromiseHeaders() = promiseHeaders
    fun getSelectedModelCodes() = selectedModelCodes
    fun getSelectedStoreName() = selectedStoreName
    fun getRecoTitle() = recoTitle
    fun getSplitFulfilment() = splitFulfilment
    fun getBagAppSettings() = bagAppSettings
    fun getShouldShow() = shouldShow

    /**
     * Falls back to HOME_DELIVERY when the repository has no stored type. This value is sent with
     * every cart-page update.
     */
    override fun getDeliveryType(): String {
        return getRepository().getDeliveryType() ?: "HOME_DELIVERY"
    }

    override fun getStoreId() = getRepository().getInsideStore()

    fun isCheckoutSummaryEnabled() = checkoutSummaryEnabled

    fun setForceSelection(value: Boolean) {
        forceSelection = value
    }

    fun setSkipSelection(value: Boolean) {
        skipSelection = value
    }

    fun setDeliveryTypeSent(value: Boolean) {
        deliveryTypeSent = value
    }

    fun setSelectedStoreName(value: String?) {
        selectedStoreName = value
    }

    fun setSplitFulfilment(value: SplitFulfilmentViewModel?) {
        splitFulfilment = value
    }

    fun setShouldShow(value: Boolean) {
        shouldShow = value
    }

    fun isStoreSwitch(): Boolean = getRepository().isFeatureEnabled()

    fun isSilentUpdate() = silentUpdate

    override fun getCatchmentPincode(): String = getRepository().cache.getString("catchmentPincode")

    /**
     * Keeps, in input order, the headers of disabled options whose header is not blank. For
     * example, [A disabled, blank disabled, B enabled] gives [A], and duplicate headers are kept.
     */
    override fun getDisabledFulfilmentHeaders(viewModelList: ArrayList<SplitFulfilmentViewModel>): ArrayList<String> {
        val list = ArrayList<String>()
        for (model in viewModelList) {
            val header = model.header
            if (!header.isNullOrBlank() && !model.enabled) {
                list.add(header)
            }
        }
        return list
    }

    /**
     * Fetches the two promise slugs and keeps only the non-null promiseSlug values. On error the
     * previous headers stay in place, because the failure handler does nothing.
     */
    override fun loadPromiseHeaders() {
        val keys = listOf("promiseHeader", "ourPromise")
        val disposable = getRepository().getPromisesBySlug(keys)
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
            .subscribe(
                { headers -> setPromiseHeaders(headers?.mapNotNull { it.promiseSlug }?.toArrayList()) },
                {}
            )
        addDisposable(disposable)
    }

    fun setBagAppSettings(value: BagAppSettingResponse) {
        bagAppSettings = value
    }

    fun setAddressList(value: ArrayList<CommonAddressViewModel>?) {
        addressList = value
    }

    /**
     * Replaces both values together, so the line items and the summary used by analytics always
     * come from the same caller.
     */
    override fun setCartItemsAndSummary(
        cartItems: ArrayList<CartItem.CartProducts>?,
        orderSummary: CartItem.OrderSummary?
    ) {
        this.cartItems = cartItems
        this.orderSummary = orderSummary
    }

    override fun setStoreSwitch(value: Boolean) {
        getRepository().setCatchmentEnabled(value)
    }

    override fun setCartFlag(value: Boolean) {
        getRepository().setCatchmentFlag(value)
    }

    /**
     * Every call stores the type in the repository, but only the first call while deliveryTypeSent
     * is false triggers trackCartView with the new type.
     */
    override fun onDeliveryTypeSelected(deliveryType: String) {
        if (!deliveryTypeSent) {
            deliveryTypeSent = true
            trackCartView(deliveryType)
        }
        getRepository().setDeliveryType(deliveryType)
    }

    override fun onPincodeChanged(pincode: String) {
        // Intentionally does nothing.
    }

    /**
     * Sends a cart-page update with no cart lines, carrying only the current catchment, coupon,
     * delivery type and pincode. The response is applied like any other cart update.
     */
    override fun syncCart() {
        if (!getView().isNetworkAvailable()) {
            getView().showError(StringIds.noInternetTitle, StringIds.errorMessage)
            if (getRepository().isInsideStore()) {
                getView().trackEvent(AnalyticsEventParams.noInternet(getRepository().getInsideStoreId(), null))
            }
            return
        }
        val cartLines = ArrayList<UpdateCartFromCartPageRequest.UpdateCartLines>()
        val catchmentId = getRepository().getInsideStoreId()
        // An inside-store id of -1 or less means no store, so no catchment is sent. An id of 42
        // becomes UpdateCartLineCatchment(42, type), and toInt keeps only the low 32 bits of the
        // Long.
        val catchment = if (catchmentId > -1L) UpdateCartLineCatchment(catchmentId.toInt(), getRepository().getCatchmentType()) else null
        val requestLines = cartLines.toArrayList()
        val couponCode = cartViewModel?.couponCode
        val deliveryType = getDeliveryType()
        // A user pincode that is not numeric falls back to the default one, as when none is cached.
        val pinCode = getRepository().getUserPincode().toIntOrNull() ?: 560001
        updateCartFromCartPage(
            UpdateCartFromCartPageRequest(
                "3.30.3",
                requestLines,
                "ANDROID",
                catchment,
                couponCode,
                deliveryType,
                postalCode = pinCode
            )
        )
    }

    /**
     * Looks up the inside store. It adopts the store's postal code, with source "Store", only when
     * no user pincode is cached, so an existing pincode is never replaced here. On any failure the
     * cached insideStore entry is overwritten with "-1".
     */
    override fun loadInsideStore() {
        val disposable = getRepository().getStoreById3(getRepository().getInsideStoreId().toString())
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
            .subscribe({ store ->
                if (getRepository().cache.getString("userPincode").length == 0) {
                    getRepository().cache.put(UserCache("userPincode", store.postalCode))
                    getRepository().cache.put(UserCache("locationSrc", "Store"))
                }
                setSelectedStoreName(store.name)
            }, {
                getRepository().cache.put(UserCache("insideStore", "-1"))
            })
        addDisposable(disposable)
    }

    /**
     * Sends one cart line carrying the new absolute quantity, not a delta. A modelCode that is not
     * numeric makes toInt throw; when this runs from the event bus, subscribeToCartEvents catches
     * and logs that exception, and no request is sent.
     */
    override fun updateQuantity(cartProduct: CartItem.CartProducts, quantity: Int) {
        if (!getView().isNetworkAvailable()) {
            getView().showError(StringIds.noInternetTitle, StringIds.errorMessage)
            if (getRepository().isInsideStore()) {
                getView().trackEvent(AnalyticsEventParams.noInternet(getRepository().getInsideStoreId(), null))
            }
            return
        }
        val isDecathlon = cartProduct.isDecathlon
        // A missing seller id or item code is sent as an empty string, and a missing model code as
        // 0.
        val sellerId = cartProduct.sellerDetail?.sellerId ?: ""
        val modelCode = cartProduct.modelCode?.toInt() ?: 0
        val itemCode = cartProduct.itemCode ?: ""
        val lineType = cartProduct.lineType
        val finalPrice = cartProduct.finalPrice.toInt()
        val cartLines = arrayListOf(
            UpdateCartFromCartPageRequest.UpdateCartLines(
                isDecathlon,
                sellerId,
                itemCode,
                lineType,
                modelCode,
                quantity,
                finalPrice
            )
        )
        val catchmentId = getRepository().getInsideStoreId()
        val catchment = if (catchmentId > -1L) UpdateCartLineCatchment(catchmentId.toInt(), getRepository().getCatchmentType()) else null
        val couponCode = cartViewModel?.couponCode
        val deliveryType = getDeliveryType()
        val pinCode = getRepository().getUserPincode().toIntOrNull() ?: 560001
        updateCartFromCartPage(
            UpdateCartFromCartPageRequest(
                "3.30.3",
                cartLines,
                "ANDROID",
                catchment,
                couponCode,
                deliveryType,
                postalCode = pinCode
            )
        )
    }

    /**
     * Swaps the article on an existing line, for example after a size change, through
     * updateCartItem. That method does its own network and item-code checks before any request.
     */
    override fun changeCartLineArticle(
        cartProduct: CartItem.CartOtherArticleInfo,
        lineType: String,
        cartLineId: String,
        quantity: Int,
        isDecathlon: Boolean,
        sellerId: String?
    ) {
        if (!getView().isNetworkAvailable()) {
            getView().showError(StringIds.noInternetTitle, StringIds.errorMessage)
            if (getRepository().isInsideStore()) {
                getView().trackEvent(AnalyticsEventParams.noInternet(getRepository().getInsideStoreId(), null))
            }
            return
        }
        val itemCode = cartProduct.itemCode
        // Never ask for more than is available
        val finalQuantity = if (cartProduct.availableQuantity < quantity) cartProduct.availableQuantity else quantity
        // With 5 requested and 3 available, the line is sent with 3. An availability of 0 sends 0.
        val cartLine = UpdateCartLine(isDecathlon, sellerId, finalQuantity, cartLineId, itemCode, lineType)
        val catchmentId = getRepository().getInsideStoreId()
        if (catchmentId > -1L) {
            UpdateCartLineCatchment(catchmentId.toInt(), getRepository().getCatchmentType())
        }
        updateCartItem(UpdateCartItemRequest(cartLine, "ANDROID", "3.30.3"))
    }

    /**
     * Works in two modes. With no product, it sets customerSelection to showFulfilmentOptions for
     * every selectable line of orderType. With a product, it sends that product's current
     * customerSelection unchanged, so the toggled value must already be on the object.
     */
    override fun updateCartSelection(
        products: CartItem.CartProducts?,
        showFulfilmentOptions: Boolean,
        orderType: String
    ) {
        if (!getView().isNetworkAvailable()) {
            getView().showError(StringIds.noInternetTitle, StringIds.errorMessage)
            if (getRepository().isInsideStore()) {
                getView().trackEvent(AnalyticsEventParams.noInternet(getRepository().getInsideStoreId(), null))
            }
            return
        }
        val catchmentId = getRepository().getInsideStoreId()
        val catchment = if (catchmentId > -1L) UpdateCartLineCatchment(catchmentId.toInt(), getRepository().getCatchmentType()) else null
        val modifySelectedReqList: MutableList<UpdateCartSelectionRequest.UpdateCartLines> = ArrayList()
        // Lines whose isProductGreyedOut is null are dropped too, because only an explicit false
        // passes the filter. If there is no view type 51 section or no line matches, the request
        // still goes out with an empty list.
        if (products == null) {
            // Selectable lines of the requested type from the view type 51 section
            val items = cartViewModel?.cartList
                ?.firstOrNull { it.viewType == 51 }
                ?.cartLines
                ?.filter { it.isProductGreyedOut == false }
                ?.filter { it.lineType == orderType }
            items?.filter { !it.itemCode.isNullOrEmpty() }?.forEach { item ->
                modifySelectedReqList.add(
                    UpdateCartSelectionRequest.UpdateCartLines(
                        isDecathlon = item.isDecathlon,
                        sellerId = item.sellerDetail?.sellerId ?: "",
                        itemCode = item.itemCode ?: "",
                        modelCode = item.modelCode?.toInt() ?: 0,
                        customerSelection = showFulfilmentOptions,
                        lineType = item.lineType,
                        cartLineId = item.cartLineId
                    )
                )
            }
        } else {
            // A missing item code is sent as "0" in this single-product mode, whereas the bulk
            // mode above drops such lines.
            modifySelectedReqList.add(
                UpdateCartSelectionRequest.UpdateCartLines(
                    isDecathlon = products.isDecathlon,
                    sellerId = products.sellerDetail?.sellerId ?: "",
                    itemCode = products.itemCode ?: "0",
                    modelCode = products.modelCode?.toInt() ?: 0,
                    customerSelection = products.customerSelection,
                    lineType = products.lineType,
                    cartLineId = products.cartLineId
                )
            )
        }
        val cartLines = modifySelectedReqList.toArrayList()
        val couponCode = cartViewModel?.couponCode
        val pinCode = getRepository().getUserPincode().toIntOrNull() ?: 560001
        val modifyReq = UpdateCartSelectionRequest(
            "3.30.3",
            cartLines,
            "ANDROID",
            catchment,
            couponCode,
            pinCode
        )
        // The cart id comes from the model last applied. The response is mapped on io and then
        // replaces the current model through applyCartModel.
        val disposable = getRepository().updateCartSelection(modifyReq, cartViewModel?.cartId)
            .map { response -> toCartViewModel(response, getPromiseHeaders(), getSelectedModelCodes(), getRecoTitle()) }
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
            .doOnSubscribe { emitState(LoadState.LOADING) }
            .doOnSuccess { emitState(LoadState.COMPLETE) }
            .doOnError { emitState(LoadState.ERROR) }
            .subscribe({ model ->
                applyCartModel(model)
            }, { throwable ->
                timber.log.Timber.tag("CartPresenter").e(throwable, "L:158")
                getView().showError(StringIds.requestFailedTitle, StringIds.errorMessage)
            })
        addDisposable(disposable)
    }

    /**
     * Shows the loader, then reloads with the split-setting flag, which stays false if
     * loadSplitSetting has not answered yet.
     */
    override fun onLogout() {
        getView().showLoading()
        loadCart(getShouldShow())
    }

    override fun loadCart(shouldShow: Boolean) {
        // Set after the network check, so an offline attempt leaves the flag untouched and later bus
        // refresh events can still reload the cart.
        if (!getView().isNetworkAvailable()) {
            getView().showError(StringIds.noInternetTitle, StringIds.errorMessage)
            if (getRepository().isInsideStore()) {
                getView().trackEvent(AnalyticsEventParams.noInternet(getRepository().getInsideStoreId(), null))
            }
            return
        }
        cartRefreshPending = true
        // skipSelection true with forceSelection false gives false. forceSelection true gives true
        // in every case. With both flags false, the shouldShow argument passes through.
        val showPageLoader = if (skipSelection) false else shouldShow
        val shouldShowFinal = if (forceSelection) true else showPageLoader
        val disposable = getRepository().checkoutCart(shouldShowFinal)
            .map { response -> toCartViewModel(response, getPromiseHeaders(), getSelectedModelCodes(), getRecoTitle()) }
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
            .doOnSubscribe { emitState(LoadState.LOADING) }
            .doOnSuccess { emitState(LoadState.COMPLETE) }
            .doOnError { emitState(LoadState.ERROR) }
            .subscribe({ model ->
                cartRefreshPending = false
                // The cart id is cached under carId_analytics, or as an empty string when the
                // model is null, before rendering, so RecentlyViewedEvent in sendCartAnalytics can
                // read it.
                getRepository().cache.put(UserCache("carId_analytics", model?.cartId ?: ""))
                // The model is applied first so that loadPersonalizedReco and sendCartAnalytics
                // read the new cartViewModel.
                applyCartModel(model)
                loadPersonalizedReco()
                sendCartAnalytics()
            }, { throwable ->
                cartRefreshPending = false
                getView().showError(StringIds.requestFailedTitle, StringIds.errorMessage)
                timber.log.Timber.tag("CartPresenter").d(throwable)
            })
        addDisposable(disposable)
    }

    override fun modifyCartLines(
        cartProducts: ArrayList<CartItem.CartProducts>?,
        modifyCartLineReq: ModifyCartItemRequest
    ) {
        // For example, a cartTotal of 1200.0 plus a shippingCost of 99.0 gives 1299.0. A missing
        // part counts as 0.0.
        val total = (cartViewModel?.cartTotal ?: 0.0) + (cartViewModel?.shippingCost ?: 0.0)
        if (checkNoConnection()) {
            return
        }
        // The remove-all event is tracked right after the request is dispatched, without waiting
        // for the response, so it is logged even when the request later fails.
        modifyCartItems(modifyCartLineReq)
        getView().trackEvent(AnalyticsEventParams.removeAllItems(cartProducts, total))
    }

    /**
     * Adds the given model codes to the "primary" wishlist and, on success, removes the matching
     * cart lines. A single cartProduct goes through removeCartItem and otherwise removeReq goes
     * through modifyCartLines, with cartProduct taking precedence. On failure no cart line is
     * removed, and handleWishlistError may surface the server message.
     */
    fun addToWishlist(
        cartProduct: CartItem.CartProducts?,
        recommendation: HomePageResponse.ModelCard?,
        modelCodeList: ArrayList<String>,
        price: Int,
        analyticsResp: Analytics?,
        removeReq: ModifyCartItemRequest?,
        moveOne: Boolean
    ) {
        val catalogId = getRepository().getCardNumber()
        val wishlistId = getRepository().getLoginAuthToken()
        // Needs both a non-blank card number and a network connection. Otherwise only the
        // network-unavailable toast is shown.
        if (catalogId.isNotBlank() && getView().isNetworkAvailable()) {
            val request = WishlistRequest(catalogId, "primary", modelCodeList)
            val disposable = getRepository().addToWishlist(request, wishlistId)
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.ui())
                .doOnSubscribe { emitState(LoadState.LOADING) }
                .doOnError { emitState(LoadState.ERROR) }
                .doOnSuccess { emitState(LoadState.COMPLETE) }
                .subscribe({ response ->
                    wishlistModelCodes = ArrayList()
                    val modelCodes = response?.modelIdList
                    // The view update and the three analytics events fire only when the response
                    // carries a model id list. The bus event, the feedback and the cart removal
                    // below run either way.
                    if (modelCodes != null) {
                        for (modelCode in modelCodes) {
                            wishlistModelCodes.add(modelCode)
                        }
                        getView().updateWishlist(wishlistModelCodes)
                        getView().trackEvent(CartEventParams.addToWishlist(analyticsResp))
                        getView().trackEvent(AnalyticsEventParams.movedToWishlist(analyticsResp))
                        getView().logFirebaseEvent(
                            BuyAgainEventParams.addToWishlist(
                                id = cartProduct?.modelCode,
                                name = cartProduct?.itemName,
                                amount = cartProduct?.finalPrice,
                                add = 1,
                                loginId = getRepository().getInsideStoreId(),
                                brand = cartProduct?.brand,
                                category = cartProduct?.productCategory
                            )
                        )
                    }
                    WishlistEventBus.getInstance().post(WishlistEventBus.WishlistEvent("ACTION_AFTER_UPDATING_VIEW_SIMILAR", null))
                    // price is used only for the single-move feedback. Otherwise the progress
                    // indicator is just hidden.
                    if (moveOne) {
                        getView().onMovedToWishlist(price)
                    } else {
                        getView().showProgress(false)
                    }
                    if (cartProduct != null) {
                        removeCartItem(cartProduct, ModifyCartItemRequest(listOf(cartProduct.cartLineId)))
                    } else if (removeReq != null) {
                        modifyCartLines(null, removeReq)
                    }
                }, { throwable ->
                    timber.log.Timber.tag("CartPresenter").e(throwable, "L:697")
                    handleWishlistError(throwable)
                })
            addDisposable(disposable)
            return
        }
        getView().showToastRes(StringIds.networkUnavailable)
    }

    /**
     * A non-empty result is stored and shown. An empty or null result stores an empty list without
     * telling the view. On error the view gets null and the stored list is left as it was.
     */
    override fun loadSavedAddresses() {
        val disposable = getRepository().getSavedAddresses()
            .map(AddressViewModelListMapper)
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
            .doOnSubscribe { emitState(LoadState.LOADING) }
            .doOnSuccess { emitState(LoadState.COMPLETE) }
            .doOnError { emitState(LoadState.ERROR) }
            .subscribe({ items ->
                if (items != null && items.isNotEmpty()) {
                    setAddressList(items)
                    getView().showAddresses(getAddressList())
                    items[0].pinCode
                } else {
                    setAddressList(ArrayList())
                }
            }, { throwable ->
                getView().showAddresses(null)
                timber.log.Timber.tag("CartPresenter").e(throwable, "L:72")
            })
        addDisposable(disposable)
    }

    /**
     * Uses the first cached address when it has a pincode and otherwise refetches. After a fetch,
     * the view is told whenever the list is non-empty, even if that first address has no pincode.
     * Fetch errors are ignored.
     */
    fun selectDefaultAddressPincode() {
        val savedPinCode = addressList?.firstOrNull()?.pinCode
        if (savedPinCode != null) {
            saveUserPincodeLocation(savedPinCode, "Address")
            getView().onAddressPincodeSaved(getStoreId())
            return
        }
        val disposable = getRepository().getSavedAddresses()
            .map(AddressViewModelListMapper)
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
            .subscribe({ items ->
                if (items != null && items.isNotEmpty()) {
                    setAddressList(items)
                    val pinCode = items[0].pinCode
                    if (pinCode != null) {
                        saveUserPincodeLocation(pinCode, "Address")
                    }
                    getView().onAddressPincodeSaved(getStoreId())
                } else {
                    setAddressList(ArrayList())
                }
            }, {})
        addDisposable(disposable)
    }

    /**
     * Every outcome redraws the cart, because both loadPersoReco and clearRecoList end in
     * applyCartModel.
     */
    override fun loadPersonalizedReco() {
        if (checkNoConnection()) {
            return
        }
        // A blank inside-store value gives store number 0, and "123" gives 123. A non-numeric
        // value makes toInt throw before any request is made.
        val storeNumber = if (getRepository().getInsideStore().isNotBlank()) getRepository().getInsideStore().toInt() else 0
        // Reads the cart id cached under carId, not the carId_analytics entry written by loadCart.
        val carId = getRepository().cache.getString("carId")
        val cartReq = buildPersoRecoRequest(storeNumber, carId)

        val disposable = getRepository().getCartItemsAvailability(cartReq, getShouldShow())
            .map(PersoRecoPairMapper)
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
            .subscribe({ response ->
                val persoReco = response.second?.persoReco
                if (!persoReco.isNullOrEmpty()) {
                    loadPersoReco(response.first, response.second)
                } else {
                    clearRecoList()
                }
            }, { throwable ->
                clearRecoList()
                if (throwable != null) {
                    timber.log.Timber.tag("CartPresenter").e(throwable, "L:449")
                }
            })
        addDisposable(disposable)
    }

    /**
     * Dispatches the removal, then sends the dyManager and analytics events right away from the
     * product as given, without waiting for the response. The events are skipped only when
     * cartViewModel is null.
     */
    override fun removeCartItem(
        product: CartItem.CartProducts?,
        addToCartReq: ModifyCartItemRequest
    ) {
        if (checkNoConnection()) {
            return
        }
        modifyCartItems(addToCartReq)
        cartViewModel?.let {
            val addToBagInteraction = DyEventName.REMOVE_FROM_CART
            val name = addToBagInteraction.eventName
            val type = addToBagInteraction.dyType
            val total = product?.finalPrice
            val items = product?.quantity
            val itemCode = product?.itemCode
            // The single cart entry holds the product's item code, quantity and finalPrice. A null
            // product yields an entry with null fields.
            val cartInfo = listOf(Cart(itemCode, items, total)).toArrayList()
            val properties = Properties(type, cart = cartInfo)
            dyManager.sendEvent(listOf(DyEvents(name, properties)))
            getView().trackEvent(AnalyticsEventParams.removeFromCart(product, getRepository().getInsideStoreId()))
            getView().trackEvent(AnalyticsEventParams.removeItem(product, product?.quantity ?: 0))
        }
    }

    /**
     * A pincode is accepted only when the first lookup entry has both a non-empty state and a
     * non-empty city. saveAddress then finishes the LOADING state that the ACTION_PINCODE_SUBMIT
     * handler started.
     */
    override fun validatePincode(pinCode: String, source: String) {
        val disposable = getRepository().getPincodeDetails(pinCode)
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
            .doOnError { emitState(LoadState.ERROR) }
            .subscribe({ pinList ->
                if (pinList != null && pinList.isNotEmpty() &&
                    pinList[0].mapping.state.length != 0 &&
                    pinList[0].mapping.city.length != 0
                ) {
                    val address = OneIdAddress(pinCode, "Address", pinList[0].mapping.city)
                    saveAddress(address, source)
                } else {
                    // A rejected pincode must end the loading state itself, since saveAddress is
                    // not reached on this path.
                    emitState(LoadState.COMPLETE)
                    getView().postPinCodeResponse(false, source = source)
                }
            }, { throwable ->
                getView().postPinCodeResponse(false, source = source)
                timber.log.Timber.tag("CartPresenter").e(throwable, "L:264")
            })
        addDisposable(disposable)
    }

    /**
     * Outside a store, it opens the location picker. Inside a store, it opens pincode entry when
     * the address list is null or empty, and the address list otherwise.
     */
    override fun onPincodeSkip() {
        if (!getRepository().isInsideStore()) {
            getView().openLocationPicker()
        } else if (getAddressList().isNullOrEmpty()) {
            getView().openPincodeEntry()
        } else {
            getView().openAddressList()
        }
    }

    /**
     * Picks the notice entry for the user's pincode, and falls back to a fresh fetch parsed as the
     * whole response when that entry's shouldShow is false. If selectPincodeAppSetting returns
     * null, the !! throws inside map, the Single errors and nothing is shown.
     */
    override fun loadAppSettings() {
        val disposable = getRepository().getCartNotice()
            .map(GenericAppSettingConfigParser(this))
            .flatMap { setting ->
                if (setting.shouldShow) {
                    Single.just(setting)
                } else {
                    getRepository().getCartNotice().map(GenericAppSettingGsonParser)
                }
            }
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
            .subscribe({ response ->
                if (response != null) {
                    getView().showAppSettings(response)
                }
            }, {})
        addDisposable(disposable)
    }

    /**
     * Errors only emit the ERROR state and are otherwise ignored.
     */
    override fun loadCartNotice() {
        val disposable = getRepository().getCartNotice()
            .map(GenericAppSettingParser)
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
            .doOnError { emitState(LoadState.ERROR) }
            .subscribe({ response ->
                getView().showCartNotice(response!!)
            }, {})
        addDisposable(disposable)
    }

    /**
     * The flag stays false until this succeeds. It is read through isCheckoutSummaryEnabled.
     */
    override fun loadCheckoutSummarySetting() {
        val disposable = getRepository().getCheckoutSummary()
            .map(CheckOutSummaryAppSettingsParser)
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
            .subscribe({ settings ->
                checkoutSummaryEnabled = settings.value
            }, {})
        addDisposable(disposable)
    }

    /**
     * Calls made before this answers, such as loadCart via onLogout or loadPersonalizedReco, see
     * shouldShow as false.
     */
    override fun loadSplitSetting() {
        val disposable = getRepository().getFulfillerDrpConfig()
            .map(GenericAppSettingJsonParser)
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
            .subscribe({ response ->
                setShouldShow(response.shouldShow)
            }, {})
        addDisposable(disposable)
    }

    /**
     * Only runs for an inside store, and loads bag settings only when that store has isSngTakeaway
     * set. Failures are ignored.
     */
    override fun checkTakeawayStore() {
        if (!getRepository().isInsideStore()) {
            return
        }
        val disposable = getRepository().getStoreById3(getRepository().getInsideStoreId().toString())
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
            .subscribe({ store ->
                if (store.isSngTakeaway) {
                    loadBagAppSettings()
                }
            }, {})
        addDisposable(disposable)
    }

    /**
     * Writes the pincode and its source together. The sources used here are "Address" and "Store".
     */
    override fun saveUserPincodeLocation(pincode: String, locationSrc: String) {
        getRepository().cache.put(UserCache("userPincode", pincode))
        getRepository().cache.put(UserCache("locationSrc", locationSrc))
    }

    /**
     * A null context does nothing. With a cached session id, the tag is sent at once. Otherwise
     * the advertising id is read on io, because AdvertisingIdClient.getAdvertisingIdInfo must not
     * run on the main thread, and is stored as the session id before the tag is sent. If that
     * lookup fails, no tag is sent.
     */
    override fun trackAdvertisingId(context: Context?, rtbTag: String) {
        if (context != null) {
            if (getRepository().getSessionId3().length > 0) {
                setRtbTag(rtbTag)
            } else {
                val disposable = Observable.fromCallable {
                    AdvertisingIdClient.getAdvertisingIdInfo(context).id
                }
                    .subscribeOn(schedulers.io())
                    .observeOn(schedulers.ui())
                    .subscribe({ value ->
                        getRepository().setSessionId(value)
                        setRtbTag(rtbTag)
                    }, {})
                addDisposables(disposable)
            }
        }
    }

    /**
     * Events are handled on the ui scheduler. The try/catch keeps one failing event, including a
     * null one hitting !!, from ending the subscription. Each call adds another subscription, so
     * calling this twice handles every event twice.
     */
    override fun subscribeToCartEvents() {
        val disposable = CartEventBus.getInstance().observe()
            .observeOn(schedulers.ui())
            .subscribe({ event ->
                try {
                    handleCartEvent(event!!)
                } catch (e: Exception) {
                    timber.log.Timber.tag("CartPresenter").e(e, "cart event")
                }
            }, {})
        addDisposables(disposable)
    }

    /**
     * Applies the modified cart like modifyCartItems does, but without the removed message, the
     * cart-count refresh or the recommendation reload.
     */
    override fun updateCartLines(modifyCartLineReq: ModifyCartItemRequest) {
        if (checkNoConnection()) {
            return
        }
        val disposable = getRepository().modifyCartItem(modifyCartLineReq)
            .map { response -> toCartViewModel(response, getPromiseHeaders(), getSelectedModelCodes(), getRecoTitle()) }
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
            .doOnSubscribe { emitState(LoadState.LOADING) }
            .doOnSuccess { emitState(LoadState.COMPLETE) }
            .doOnError { emitState(LoadState.ERROR) }
            .subscribe({ model ->
                applyCartModel(model)
            }, { throwable ->
                getView().showError(StringIds.requestFailedTitle, StringIds.errorMessage)
                timber.log.Timber.tag("CartPresenter").d(throwable)
            })
        addDisposable(disposable)
    }

    /**
     * Fetches the line's details by id, maps them to CartProducts, and hands them to
     * CartProductsBinder. The binder copies the seller fields from product and opens the brand
     * size sheet. Errors only emit the ERROR state.
     */
    override fun deleteCartLine(cartLineId: String, product: CartItem.CartProducts?) {
        if (!getView().isNetworkAvailable()) {
            getView().showToastRes(StringIds.noInternetTitle)
            return
        }
        val disposable = getRepository().getEditCartItem(cartLineId)
            .map(SplitCartLineMapper)
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
            .doOnSubscribe { emitState(LoadState.LOADING) }
            .doOnSuccess { emitState(LoadState.COMPLETE) }
            .doOnError { emitState(LoadState.ERROR) }
            .subscribe({ cartLine ->
                CartProductsBinder(product, this).invoke(cartLine)
            }, {})
        addDisposable(disposable)
    }

    /**
     * Fire-and-forget: both the result and any error are ignored.
     */
    private fun setRtbTag(rtbTag: String) {
        val disposable = getRepository().setRtbTagForSession(rtbTag)
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
            .subscribe({ }, { })
        addDisposable(disposable)
    }

    private fun applyCartModel(model: CartViewModel?) {
        // copy() is called twice, so cartViewModel and cartSnapshot are separate objects. The
        // repository gets the delivery type and coupon even when the model is null, in which case
        // it receives nulls.
        cartViewModel = model?.copy()
        cartSnapshot = model?.copy()
        getRepository().setDeliveryType(model?.deliveryType)
        getRepository().setCouponCode(model?.couponCode)
        // The checks run in order. A non-empty cartList renders the cart. Otherwise a server error
        // code wins, even inside a store. Then the in-store empty-cart code applies, and finally
        // the general empty-cart code.
        if (model != null && !model.cartList.isNullOrEmpty()) {
            getView().hideLoading()
            // The returned postal code is saved for catchment lookups before the cart is shown.
            model.postalCode?.let { setPincode(it) }
            getView().showCart(model)
            sendTakeawayCartEvent(model.takeawayQty, model.deliveryQty)
        } else if (model?.errorDetails != null && !model.errorDetails?.errorCode.isNullOrBlank()) {
            getView().showError(btnMsg = StringIds.cartErrorMessage, errorCode = model.errorDetails?.errorCode)
        } else if (getRepository().isInsideStore()) {
            getView().showError(btnMsg = StringIds.cartErrorMessage, errorCode = StringIds.inStoreEmptyCartCode.toString())
        } else {
            getView().showError(btnMsg = StringIds.cartErrorMessage, errorCode = StringIds.emptyCartCode.toString())
        }
    }

    private fun sendTakeawayCartEvent(takeawayQty: Int, deliveryQty: Int) {
        // Takeaway 2 with delivery 0 sends the event. Takeaway 2 with delivery 1, or takeaway 0,
        // sends nothing.
        if (takeawayQty > 0 && deliveryQty == 0) {
            getView().trackEvent(AnalyticsEventParams("Takeaway_Cart"))
        }
    }

    override fun loadSplitCart() {
        if (!getView().isNetworkAvailable()) {
            getView().showErrorRes(StringIds.networkUnavailable)
            return
        }
        val disposable = getRepository().getCartDetailsForCar()
            .map { response -> toCartViewModel(response, getPromiseHeaders(), getSelectedModelCodes(), getRecoTitle()) }
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
            .doOnSubscribe { emitState(LoadState.LOADING) }
            .doOnError { emitState(LoadState.ERROR) }
            .doOnSuccess { emitState(LoadState.COMPLETE) }
            .subscribe({ model ->
                applyCartModel(model)
            }, { throwable ->
                getView().showError(StringIds.requestFailedTitle, StringIds.errorMessage)
                timber.log.Timber.e(throwable, "L:207")
            })
        addDisposable(disposable)
    }

    override fun setPincode(pincode: String) {
        getRepository().savePincodeForCatchment(pincode)
    }

    /**
     * Refills the shared list in place, then merges the cards into the current model and
     * re-applies it so the cart re-renders with them. If cartViewModel is null, applyCartModel
     * receives null and shows an empty-cart error.
     */
    private fun setRecoProducts(modelCardResponse: ArrayList<HomePageResponse.ModelCard?>, title: String?) {
        selectedModelCodes.clear()
        selectedModelCodes.addAll(modelCardResponse)
        recoTitle = title
        applyCartModel(cartViewModel?.let { withRecommendations(it, selectedModelCodes, title) })
    }

    /**
     * Re-applies the current model with no cards. Every failed or empty recommendation load
     * therefore also redraws the cart.
     */
    private fun clearRecoList() {
        selectedModelCodes.clear()
        recoTitle = null
        applyCartModel(cartViewModel?.let { withRecommendations(it, selectedModelCodes, null) })
    }

    private fun loadPersoReco(personaOneId: String?, persoRecoResponse: PersoRecoResponse?) {
        if (checkNoConnection()) {
            return
        }
        // personaOneId is the model-code string from buildModelCodePair, matched with a modelcode
        // [in] filter against modelCard entries, with linked entries resolved up to depth 10. A
        // null or blank value clears the block without a query.
        if (personaOneId != null && personaOneId.isNotBlank()) {
            val disposable = getRepository().cdaClient
                .observeAndTransform(HomePageResponse.ModelCard::class.java)
                .where("content_type", "modelCard")
                .where("fields.modelcode[in]", personaOneId)
                .include(10)
                .all()
                .map { cards -> ArrayList<HomePageResponse.ModelCard?>(cards) }
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.ui())
                .subscribe({ response ->
                    if (response != null && response.isNotEmpty()) {
                        // first() cannot meet an empty list on this path, because
                        // loadPersonalizedReco only calls this after checking that persoReco is
                        // not empty.
                        setRecoProducts(response, persoRecoResponse?.persoReco?.first()?.title)
                    } else {
                        clearRecoList()
                    }
                }, { throwable ->
                    clearRecoList()
                    if (throwable != null) {
                        timber.log.Timber.tag("CartPresenter").e(throwable, "L:482")
                    }
                })
            addDisposables(disposable)
            return
        }
        clearRecoList()
    }

    /**
     * The early return makes this fetch once. A null parse result leaves the field null, so a
     * later call fetches again.
     */
    private fun loadBagAppSettings() {
        if (bagAppSettings != null) {
            return
        }
        val disposable = getRepository().getWellaRenConfig()
            .map(BagAppSettingParser)
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
            .subscribe({ response ->
                if (response != null) {
                    setBagAppSettings(response)
                }
            }, {})
        addDisposable(disposable)
    }

    /**
     * Truncates both parts before adding them: a cartTotal of 1299.9 and a shipping of 49.5 give
     * 1299 + 49 = 1348. isMultiSeller is checked before the single-seller flag, so a cart with
     * both set reports "Mixed", and with neither it reports "Marketplace".
     */
    fun trackCartView(type: String?) {
        val skuCount = cartViewModel?.cartTotal?.toInt() ?: 0
        val amount = skuCount + (cartViewModel?.shippingCost?.toInt() ?: 0)
        val buyingMode = when {
            cartViewModel?.isMultiSeller == true -> "Mixed"
            cartViewModel?.isDecathlonCart == true -> "Decathlon"
            else -> "Marketplace"
        }
        val lineItems = cartItems?.filter { it.viewType == 2 }
        getView().trackEvent(
            AnalyticsEventParams.proceedToCheckout(lineItems, orderSummary, type, cartViewModel?.couponCode, amount)
        )
        // Seller ids are deduplicated before counting, so ["s1", "s1", "s2"] reports 2. A null
        // cartItems reports null.
        val sellerIds = cartItems?.mapNotNull { it.sellerDetail?.sellerId }?.distinct()
        getView().trackEvent(CartEventParams.checkoutStarted(type, buyingMode, sellerIds?.size))
    }

    fun setPromiseHeaders(headers: ArrayList<String>?) {
        promiseHeaders = headers
    }

    /**
     * Routes the state through the ui scheduler to loadStateConsumer from the base presenter, so
     * the consumer runs there whichever thread emits. doOnSubscribe, for instance, fires on the
     * thread that subscribes.
     */
    private fun emitState(state: LoadState) {
        val disposable = Observable.just(state)
            .observeOn(schedulers.ui())
            .subscribe(loadStateConsumer, {})
        addDisposables(disposable)
    }

    private fun sendCartAnalytics() {
        // Takeaway 1 with delivery 3 gives "Mixed", takeaway 1 with delivery 0 gives "TakeAway",
        // and 0 with 0 gives null, which is then sent as an empty string.
        val deliveryMode = when {
            (cartViewModel?.takeawayQty ?: 0) > 0 && (cartViewModel?.deliveryQty ?: 0) > 0 -> "Mixed"
            (cartViewModel?.takeawayQty ?: 0) > 0 -> "TakeAway"
            (cartViewModel?.deliveryQty ?: 0) > 0 -> "Delivery"
            else -> null
        }
        // The voucher amount comes from the view type 64 section's order summary, or 0 when there
        // is none.
        val voucherAmount: Number = cartViewModel?.cartList
            ?.firstOrNull { it.viewType == 64 }
            ?.orderSummary
            ?.voucherAmount ?: 0
        val amount = (cartViewModel?.cartTotal?.toInt() ?: 0) + (cartViewModel?.shippingCost?.toInt() ?: 0)

        getView().logFirebaseEvent(
            BuyAgainEventParams.beginCheckout(
                cartItems,
                cartViewModel?.couponCode,
                voucherAmount.toDouble(),
                cartViewModel?.cartTotal ?: 0.0,
                deliveryMode ?: "",
                cartViewModel?.shippingCost ?: 0.0
            )
        )
        // These events use cartItems and orderSummary as last set by setCartItemsAndSummary, with
        // only the view type 2 lines as line items. The amount and postal code come from the
        // freshly applied cartViewModel.
        getView().trackEvent(
            AnalyticsEventParams.cartViewed(
                cartItems?.filter { it.viewType == 2 },
                orderSummary,
                amount,
                cartViewModel?.postalCode,
                cartViewModel?.fulfillerName
            )
        )
        getView().trackEvent(
            AnalyticsEventParams.cartCoupon(
                cartItems?.filter { it.viewType == 2 },
                orderSummary,
                cartViewModel?.couponCode,
                amount
            )
        )
        getView().logFirebaseEvent(
            RecentlyViewedEvent.fromCart(
                cartItems,
                cartViewModel?.postalCode,
                getRepository().cache.getString("locationSrc"),
                getRepository().cache.getString("carId_analytics")
            )
        )
        getView().trackEvent(CartEventParams.viewCart(cartItems?.filter { it.viewType == 2 }))
        getView().trackEvent(CartEventParams.cartValue(cartItems?.filter { it.viewType == 2 }, amount))
    }

    /**
     * After applying the new model, it shows the removed message unless silentUpdate is set,
     * refreshes the cart count, and reloads recommendations, which redraws the cart once more.
     */
    private fun modifyCartItems(req: ModifyCartItemRequest) {
        val disposable = getRepository().modifyCartItemQuantity(req)
            .map { response -> toCartViewModel(response, getPromiseHeaders(), getSelectedModelCodes(), getRecoTitle()) }
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
            .doOnSubscribe { emitState(LoadState.LOADING) }
            .doOnSuccess { emitState(LoadState.COMPLETE) }
            .doOnError { emitState(LoadState.ERROR) }
            .subscribe({ model ->
                applyCartModel(model)
                if (!isSilentUpdate()) {
                    getView().showItemRemoved()
                }
                getView().refreshCartCount()
                loadPersonalizedReco()
            }, { throwable ->
                timber.log.Timber.tag("CartPresenter").e(throwable, "L:147")
                getView().showError(StringIds.requestFailedTitle, StringIds.errorMessage)
            })
        addDisposable(disposable)
    }

    private fun updateCartFromCartPage(request: UpdateCartFromCartPageRequest) {
        val disposable = getRepository().updateCartFromCartPage(request, cartViewModel?.cartId)
            .map { response -> toCartViewModel(response, getPromiseHeaders(), getSelectedModelCodes(), getRecoTitle()) }
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
            .doOnSubscribe { emitState(LoadState.LOADING) }
            .doOnSuccess { emitState(LoadState.COMPLETE) }
            .doOnError { emitState(LoadState.ERROR) }
            .subscribe({ model ->
                applyCartModel(model)
            }, { throwable ->
                timber.log.Timber.tag("CartPresenter").e(throwable, "L:158")
                getView().showError(StringIds.requestFailedTitle, StringIds.errorMessage)
            })
        addDisposable(disposable)
    }

    /**
     * A request without a non-blank item code never reaches the repository. The view gets the
     * invalid-item error instead.
     */
    private fun updateCartItem(request: UpdateCartItemRequest?) {
        if (!getView().isNetworkAvailable()) {
            getView().showToastRes(StringIds.noInternetTitle)
            return
        }
        val itemCode = request?.cartLine?.itemCode
        if (!itemCode.isNullOrBlank()) {
            val disposable = getRepository().updateCartItemDetails(request)
                .map { response -> toCartViewModel(response, getPromiseHeaders(), getSelectedModelCodes(), getRecoTitle()) }
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.ui())
                .doOnSubscribe { emitState(LoadState.LOADING) }
                .doOnError { emitState(LoadState.ERROR) }
                .doOnSuccess { emitState(LoadState.COMPLETE) }
                .subscribe({ model ->
                    applyCartModel(model)
                }, { throwable ->
                    timber.log.Timber.tag("CartPresenter").e(throwable, "L:158")
                    getView().showError(StringIds.requestFailedTitle, StringIds.errorMessage)
                })
            addDisposable(disposable)
            return
        }
        getView().onError(StringIds.invalidItemError)
    }

    /**
     * Returns true after showing the offline error. Unlike the inline checks above, it does not
     * track the in-store no-internet event.
     */
    private fun checkNoConnection(): Boolean {
        return if (!getView().isNetworkAvailable()) {
            getView().showError(StringIds.noInternetTitle, StringIds.errorMessage)
            true
        } else false
    }

    /**
     * On success it tracks the pincode, stores it in the repository, and reports true. On failure
     * it reports false with the second flag also false.
     */
    private fun saveAddress(address: OneIdAddress, source: String) {
        val disposable = getRepository().updateOneIdAddress(address)
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
            .doOnError { emitState(LoadState.ERROR) }
            .doOnSuccess { emitState(LoadState.COMPLETE) }
            .subscribe({
                getView().trackEvent(AnalyticsEventParams.pincodeSaved(address.pinCode))
                getRepository().saveUserPincode(address.pinCode)
                getView().postPinCodeResponse(true, source = source)
            }, { throwable ->
                timber.log.Timber.tag("CartPresenter").e(throwable, "L:279")
                getView().postPinCodeResponse(false, false, source)
            })
        addDisposable(disposable)
    }

    private fun handleCartEvent(event: CartEventBus.Event) {
        when (event.event) {
            "ACTION_WISHLIST_ITEM" -> {
                // The removal request is built even when the product is null, in which case it
                // carries a null line id.
                val cartProduct = event.args?.getParcelable<CartItem.CartProducts>("EXTRA_CART_PRODUCT_ITEM")
                val alreadyWishlisted = WishlistUtils.isWishlisted(getView().getWishlistModelCodes(), cartProduct?.modelCode)
                // Set before either branch, so the later modifyCartItems callback skips the
                // removed message. When the product is null or has no model code and is not yet
                // wishlisted, this flag is all that changes.
                silentUpdate = true
                // A product already in the wishlist is only removed from the cart. Otherwise
                // addToWishlist removes it after the add succeeds.
                if (alreadyWishlisted) {
                    getView().showProgress(true)
                    removeCartItem(cartProduct, ModifyCartItemRequest(listOf(cartProduct?.cartLineId)))
                } else if (cartProduct != null && !cartProduct.modelCode.isNullOrEmpty()) {
                    val modelCodeList = ArrayList<String>()
                    cartProduct.modelCode?.let { modelCodeList.add(it) }
                    val analytics = Analytics()
                    analytics.productName = cartProduct.itemName
                    analytics.itemID = cartProduct.cartLineId
                    analytics.categoryName = cartProduct.productCategory
                    analytics.itemBrandName = cartProduct.brand
                    analytics.discount = cartProduct.discountAmt.toString()
                    analytics.index = cartProduct.quantity
                    analytics.price = cartProduct.finalPrice
                    analytics.size = cartProduct.brandSize
                    analytics.categoryId = cartProduct.modelCode
                    analytics.screenName = "Cart Page"
                    analytics.slashedPrice = cartProduct.slashedPrice.toString()
                    analytics.isDecathlon = cartProduct.isDecathlon
                    analytics.sellerDetail = cartProduct.sellerDetail?.sellerName
                    addToWishlist(cartProduct, null, modelCodeList, 0, analytics, null, false)
                }
            }

            "ACTION_ADD_ALL_WISHLIST_ITEM" -> {
                val lineType = event.args?.getString("EXTRA_CART_LINE_TYPE")
                // Collects the line ids and the model codes of selected, non-greyed lines of the
                // given type in the view type 51 section. The two lists are filtered separately,
                // so a line missing only one of them makes their lengths differ.
                val cartLineIds = cartViewModel?.cartList
                    ?.firstOrNull { it.viewType == 51 }
                    ?.cartLines
                    ?.filter {
                        it.lineType == lineType && it.isProductGreyedOut == false && it.customerSelection == true
                    }
                    ?.map { it.cartLineId }
                    ?.filter { !it.isNullOrEmpty() }
                    ?: emptyList()
                val modelCodes = cartViewModel?.cartList
                    ?.firstOrNull { it.viewType == 51 }
                    ?.cartLines
                    ?.filter {
                        it.lineType == lineType && it.isProductGreyedOut == false && it.customerSelection == true
                    }
                    ?.map { it.modelCode }
                    ?.filter { !it.isNullOrEmpty() }
                    ?: emptyList()
                val modelCodeList = ArrayList<String>()
                for (modelCode in modelCodes) {
                    modelCodeList.add(modelCode.toString())
                }
                silentUpdate = true
                // When every code is already wishlisted the lines are just removed. Otherwise all
                // codes are added and the same line ids are removed after the add succeeds.
                if (WishlistUtils.areAllWishlisted(getView().getWishlistModelCodes(), modelCodeList)) {
                    getView().showProgress(true)
                    val cartLines = cartViewModel?.cartList?.firstOrNull { it.viewType == 51 }?.cartLines
                    modifyCartLines(cartLines, ModifyCartItemRequest(cartLineIds))
                } else {
                    addToWishlist(null, null, modelCodeList, 0, Analytics(), ModifyCartItemRequest(cartLineIds), false)
                }
            }

            "LOCATION_PINCODE_SELECTED" -> {
                getView().onLocationPincodeSelected(event.args)
                // A load already in flight will render the new location, so a second request is
                // skipped. cartRefreshPending is set once loadCart passes its network check and
                // cleared in both of its outcomes.
                if (!cartRefreshPending) {
                    loadCart(true)
                }
            }

            "ACTION_ADDRESS_SAVED" -> event.args?.let { }

            "ACTION_AFTER_PAYMENT_PROGRESS_BAR" -> getView().showProgress(true)

            "ACTION_SELECTED_SIZE" -> {
                val orderLine = event.args?.getString("extra_order_line")
                val cartLineId = event.args?.getString("extra_cart_line_id")
                // Bundle.getInt returns 0 for a missing key, so quantity is null only when args is
                // null.
                val quantity = event.args?.getInt("EXTRA_CART_QUANTITY")
                val isDecathlon = event.args?.getBoolean("extra_is_decathlon") ?: false
                val sellerId = event.args?.getString("extra_seller_id")
                val articleInfo = event.args?.getParcelable<CartItem.CartOtherArticleInfo>("GET_SELECTED_PRODUCT")
                if (articleInfo != null && orderLine != null && cartLineId != null && quantity != null) {
                    getView().updateCartArticle(articleInfo, cartLineId, orderLine, quantity, isDecathlon, sellerId ?: "")
                }
            }

            "ACTION_REFRESH_CART" -> {
                if (!cartRefreshPending) {
                    loadCart()
                }
            }

            "ACTION_HIDE_LOADER_UPDATE_TOOLBAR" -> getView().onPaymentCancel()

            "UPDATE_LOCATION" -> getView().updateLocation()

            "ACTION_PINCODE_SKIP" -> onPincodeSkip()

            "ACTION_PINCODE_SUBMIT" -> {
                val pincode = event.args?.getString("extra_pincode")
                if (pincode != null) {
                    // LOADING is emitted here, and validatePincode or saveAddress ends it with
                    // COMPLETE or ERROR.
                    emitState(LoadState.LOADING)
                    validatePincode(pincode, CartScreen.screenName)
                }
            }

            "ACTION_BAG_ADDED" -> getView().onBagAdded(event.args)

            "ACTION_BULK_EDIT" -> {
                val bundle = Bundle()
                // Passes the externally set cartItems, not the lines of the current model, to the
                // bulk-edit screen.
                bundle.putParcelableArrayList("EXTRA_CART_LIST", cartItems)
                PurchaseFlowEventBus.getInstance().post(PurchaseFlowEventBus.FlowEvent("NAVIGATE_CART_BULK_EDIT", bundle))
            }

            "ADD_ADDRESS_CART" -> getView().openAddAddress()

            "ACTION_REMOVE_ALL_ITEM" -> {
                val lineType = event.args?.getString("EXTRA_CART_LINE_TYPE")
                val cartLineIds = cartViewModel?.cartList
                    ?.firstOrNull { it.viewType == 51 }
                    ?.cartLines
                    ?.filter {
                        it.lineType == lineType && it.isProductGreyedOut == false && it.customerSelection == true
                    }
                    ?.map { it.cartLineId }
                    ?.filter { !it.isNullOrEmpty() }
                    ?: emptyList()
                // Removed lines show the removed message. Analytics receive every line of the
                // section, while only the filtered ids are removed.
                silentUpdate = false
                val cartLines = cartViewModel?.cartList?.firstOrNull { it.viewType == 51 }?.cartLines
                modifyCartLines(cartLines, ModifyCartItemRequest(cartLineIds))
            }

            "ACTION_REMOVE_ITEM" -> {
                val cartProduct = event.args?.getParcelable<CartItem.CartProducts>("EXTRA_CART_PRODUCT_ITEM")
                silentUpdate = false
                removeCartItem(cartProduct, ModifyCartItemRequest(listOf(cartProduct?.cartLineId)))
            }

            "ACTION_UPDATE_QUANTITY" -> {
                val quantity = event.value
                val cartProduct = event.args?.getParcelable<CartItem.CartProducts>("EXTRA_CART_PRODUCT_ITEM")
                // event.value is the new absolute quantity. A missing product makes !! throw, and
                // subscribeToCartEvents catches and logs it.
                updateQuantity(cartProduct!!, quantity)
            }

            "ACTION_STORE_TO_CART" -> {
                val storeId = event.args?.getString("extra_store_id")
                event.args?.getString("EXTRA_LOCKER_ID")
                val pincode = event.args?.getString("extra_pincode")
                val catchmentId = getRepository().getInsideStoreId()
                val catchment = if (catchmentId > -1L) UpdateCartLineCatchment(catchmentId.toInt(), getRepository().getCatchmentType()) else null
                val cartLines = ArrayList<UpdateCartFromCartPageRequest.UpdateCartLines>()
                val couponCode = cartViewModel?.couponCode
                val deliveryType = getDeliveryType()
                // A missing or non-numeric pincode throws here before any request is made, and the
                // exception is caught by subscribeToCartEvents. Unlike the other cart-page
                // updates, the request carries storeId and sends no cart lines.
                val pinCode = pincode!!.toInt()
                updateCartFromCartPage(
                    UpdateCartFromCartPageRequest(
                        "3.30.3",
                        cartLines,
                        "ANDROID",
                        catchment,
                        couponCode,
                        deliveryType,
                        storeId,
                        pinCode
                    )
                )
            }

            "ACTION_NOTIFY_FROM_SIZE_BOTTOM_SHEET" -> {
                event.args?.let { getView().notifyFromSizeSheet(it) }
            }

            else -> Unit
        }
    }

    /**
     * Shows a message only for HTTP 400 with a non-blank body whose errorMessage is not blank, and
     * then returns true. Every other error shows nothing and returns false.
     */
    private fun handleWishlistError(throwable: Throwable): Boolean {
        when (throwable) {
            is HttpException -> {
                if (throwable.code() == 400) {
                    val raw = throwable.response()?.errorBody()?.string() ?: ""
                    if (raw.isNotBlank()) {
                        val errorResponse = Gson().fromJson(raw, WishlistErrorResponse::class.java)
                        if (!errorResponse.errorMessage.isNullOrBlank()) {
                            getView().onError(errorResponse.errorMessage!!)
                            return true
                        }
                    }
                }
            }
        }
        return false
    }

    /**
     * Maps the line using the item code of its selected article, which may be null.
     */
    object SplitCartLineMapper : (SplitCartResponse.SplitCartLinesItem) -> CartItem.CartProducts {
        override operator fun invoke(cartLine: SplitCartResponse.SplitCartLinesItem) =
                CartMapper.toCartProducts(cartLine, cartLine.selectedArticleInfo?.itemCode)
    }

    object PersoRecoPairMapper : (PersoRecoResponse?) -> Pair<String?, PersoRecoResponse?> {
        override operator fun invoke(response: PersoRecoResponse?): Pair<String?, PersoRecoResponse?> = buildModelCodePair(response)
    }

    /**
     * The incoming collection must already be an ArrayList, as the cast requires.
     */
    class PersoRecoCardMerger(private val response: PersoRecoResponse) : Function1<Collection<HomePageResponse.ModelCard>, ArrayList<HomePageResponse.ModelCard>> {
        override operator fun invoke(cards: Collection<HomePageResponse.ModelCard>): ArrayList<HomePageResponse.ModelCard>
                = applyRecommendedProductRanks(cards as ArrayList<HomePageResponse.ModelCard>, response)
    }

    /**
     * Changes product in place by copying the seller fields from source, then opens the size sheet
     * with source's brand size, or an empty string when there is none. A null product does
     * nothing.
     */
    class CartProductsBinder(private val source: CartItem.CartProducts?, private val presenter: CartPresenter) :
            Function1<CartItem.CartProducts?, Unit> {
        override operator fun invoke(product: CartItem.CartProducts?) {
            product?.apply {
                isDecathlon = source?.isDecathlon ?: false
                sellerDetail = source?.sellerDetail
                presenter.view.showBrandSizeSheet(this, source?.brandSize ?: "")
            }
        }
    }

    /**
     * Accepts a null list, unlike AddressViewModelListMapper, which the address requests use.
     */
    object AddressViewModelMapper : (List<CommonAddressModel>?) -> ArrayList<CommonAddressViewModel>? {
        override operator fun invoke(addresses: List<CommonAddressModel>?) = transformDataModelListIntoViewModelList(addresses)
    }

    object ThrowableLoggerD : (Throwable) -> Unit {
        override fun invoke(throwable: Throwable) {
            AppLogger.d(throwable)
        }
    }

    object ThrowableLoggerC : (Throwable) -> Unit {
        override fun invoke(throwable: Throwable) {
            AppLogger.d(throwable)
        }
    }

    /**
     * Plain Gson parsing into GenericAppSettingResponse. It is used as the fallback in
     * loadAppSettings.
     */
    object GenericAppSettingGsonParser : (String) -> GenericAppSettingResponse {
        override fun invoke(json: String): GenericAppSettingResponse {
            return Gson().fromJson(json, GenericAppSettingResponse::class.java)
        }
    }

    object GenericAppSettingJsonParser : (String) -> GenericAppSettingResponse {
        override fun invoke(json: String): GenericAppSettingResponse {
            return Gson().fromJson(json, GenericAppSettingResponse::class.java)
        }
    }

    /**
     * Parses the response, then narrows it to the entry for the user's pincode. A null selection
     * makes !! throw inside the Rx map.
     */
    class GenericAppSettingConfigParser(private val presenter: CartPresenter) :
            (String) -> GenericAppSettingResponse {
        override fun invoke(json: String): GenericAppSettingResponse {
            return Gson().fromJson(json, GenericAppSettingResponse::class.java)
                    .let { selectPincodeAppSetting(it, presenter.repository.getUserPincode3())!! }
        }
    }

    object CheckOutSummaryAppSettingsParser : (String) -> CheckOutSummaryAppSettings {
        override fun invoke(json: String): CheckOutSummaryAppSettings {
            return Gson().fromJson(json, CheckOutSummaryAppSettings::class.java)
        }
    }

    object WcmsGsonErrorLogger : (Throwable) -> Unit {
        override fun invoke(throwable: Throwable) {
            AppLogger.e(throwable, "Please check wcms for wrong gson")
        }
    }

    object AddressViewModelListMapper : (List<CommonAddressModel>) -> ArrayList<CommonAddressViewModel>? {
        override operator fun invoke(addresses: List<CommonAddressModel>) = transformDataModelListIntoViewModelList(addresses)
    }

    object BnplErrorLogger : (Throwable) -> Unit {
        override fun invoke(throwable: Throwable) {
            AppLogger.e(throwable, "L:1391-BNPL")
        }
    }

    object CartPresenterLine585Logger : (Throwable) -> Unit {
        override fun invoke(throwable: Throwable) {
            AppLogger.tag("CartPresenter").e(throwable, "L:585")
        }
    }

    object CartPresenterLine484Logger : (Throwable) -> Unit {
        override fun invoke(throwable: Throwable) {
            AppLogger.tag("CartPresenter").e(throwable, "L:484")
        }
    }

    object ShippingSelectedErrorLogger : (Throwable) -> Unit {
        override fun invoke(throwable: Throwable) {
            AppLogger.tag("ShippingSelectedPrstr").d(throwable)
        }
    }

    object GenericAppSettingParser : (String) -> GenericAppSettingResponse {
        override fun invoke(json: String): GenericAppSettingResponse {
            return Gson().fromJson(json, GenericAppSettingResponse::class.java)
        }
    }

    object WcmsGsonErrorHandler : (Throwable) -> Unit {
        override fun invoke(throwable: Throwable) {
            AppLogger.e(throwable, "Please check wcms for wrong gson")
        }
    }

    object HomePresenterLine184Logger : (Throwable) -> Unit {
        override fun invoke(throwable: Throwable) {
            AppLogger.tag("HomePresenter").e(throwable, "L:184")
        }
    }

    object ThrowableLoggerB : (Throwable) -> Unit {
        override fun invoke(throwable: Throwable) {
            AppLogger.d(throwable)
        }
    }

    object CartPresenterLine86Logger : (Throwable) -> Unit {
        override fun invoke(throwable: Throwable) {
            AppLogger.tag("CartPresenter").e(throwable, "L:86")
        }
    }

    object ThrowableLoggerA : (Throwable) -> Unit {
        override fun invoke(throwable: Throwable) {
            AppLogger.d(throwable)
        }
    }

    /**
     * Parses the bag configuration used by loadBagAppSettings.
     */
    object BagAppSettingParser : (String) -> BagAppSettingResponse {
        override fun invoke(json: String): BagAppSettingResponse {
            return Gson().fromJson(json, BagAppSettingResponse::class.java)
        }
    }

    companion object
}
