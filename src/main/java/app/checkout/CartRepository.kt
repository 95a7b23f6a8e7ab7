/*
 * Cart and checkout data access, built on the SettingsStore base. Each method reads cached user
 * values or preferences, then either calls ApiService and returns the unsubscribed Rx Single,
 * Completable or Flowable, or reads a value from a Room DAO in appDatabase. Cart calls share the
 * cart id that saveCartId stores under "carId" and the login token under "loginAuthToken", so
 * those values must be cached before the calls run. Most cart calls also send a store id taken
 * from the cached catchment values. The sessionId field must be set through setSessionId before
 * the RTB tag calls run.
 */
package app.checkout

import app.analytics.util.AppUtils
import app.preferences.GeneralPreferences
import app.res.UserCacheManager
import com.contentful.java.cda.CDAArray
import com.contentful.java.cda.CDAClient
import com.contentful.java.cda.CDAEntry
import com.zalrador.evacustomer.common.data.AppDatabase
import com.zalrador.evacustomer.common.data.dto.CommonAddressModel
import com.zalrador.evacustomer.common.data.dto.FeedbackRequest
import com.zalrador.evacustomer.common.data.dto.Pincodes
import com.zalrador.evacustomer.common.data.dto.cart.AddToCartResponse
import com.zalrador.evacustomer.common.data.dto.cart.AddMultipleFulfilmentToCartRequest
import com.zalrador.evacustomer.common.data.dto.cart.ApplyCouponRequest
import com.zalrador.evacustomer.common.data.dto.cart.CreateCart
import com.zalrador.evacustomer.common.data.dto.cart.SplitCartResponse
import com.zalrador.evacustomer.common.data.dto.cart.ModifyCartItemList
import com.zalrador.evacustomer.common.data.dto.cart.ModifyCartItemRequest
import com.zalrador.evacustomer.common.data.dto.cart.UpdateAddressCartRequest
import com.zalrador.evacustomer.common.data.dto.cart.UpdateCartFromCartPageRequest
import com.zalrador.evacustomer.common.data.dto.cart.UpdateCartItemRequest
import com.zalrador.evacustomer.common.data.dto.cart.UpdateCartLineCatchment
import com.zalrador.evacustomer.common.data.dto.cart.UpdateCartSelectionRequest
import com.zalrador.evacustomer.common.data.dto.voucher.VoucherDTO
import com.zalrador.evacustomer.common.data.dto.createUser.OneIdAddress
import com.zalrador.evacustomer.common.data.dto.fulfiller.FulfillmentOptionRequest
import com.zalrador.evacustomer.common.data.dto.fulfiller.FulfillmentOptionResponse
import com.zalrador.evacustomer.common.data.dto.fulfiller.MultiProductStockPictureRequest
import com.zalrador.evacustomer.common.data.dto.product.ProductResponseData
import com.zalrador.evacustomer.common.data.dto.persoReco.PersoRecoRequest
import com.zalrador.evacustomer.common.data.dto.persoReco.PersoRecoResponse
import com.zalrador.evacustomer.common.data.dto.purchaseHistoryNew.ReplacementServiceRequest
import com.zalrador.evacustomer.common.data.entity.PromiseSection
import com.zalrador.evacustomer.common.data.entity.Store
import com.zalrador.evacustomer.common.data.entity.UserCache
import com.zalrador.evacustomer.common.netio.ApiService
import com.zalrador.evacustomer.home.wallet.dataclass.AllTransactionRequest
import com.zalrador.evacustomer.wishlist.request.AddToWishlistResponse
import checkout.model.StandardCheckOutBodyParam
import wishlist.WishlistRequest
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single

/**
 * The appPreferences, cache, apiService and cdaClient members and the header helpers such as
 * getDeviceId come from SettingsStore. Only appDatabase is held as a property here.
 */
class CartRepository(
    appPreferences: GeneralPreferences,
    userCacheManager: UserCacheManager,
    apiService: ApiService,
    private val appDatabase: AppDatabase,
    cdaClient: CDAClient
) : SettingsStore(appPreferences, userCacheManager, apiService, cdaClient) {

    /**
     * Starts empty and changes only through setSessionId. getOrderStatus and setRtbTagForSession
     * send whatever value it holds when they are called.
     */
    private var sessionId: String = ""

    fun setSellerId(storeId: String?) {
        appPreferences.setSelectedDeliveryType(storeId)
    }

    fun setDeliveryType(type: String?) {
        appPreferences.setSelectedDeliveryType(type)
    }

    fun setCouponCode(couponCode: String?) {
        appPreferences.setSelectedCoupon(couponCode)
    }

    fun getDeliveryType(): String? {
        return appPreferences.getSelectedDeliveryType()
    }
    fun isDeliveryEnabled(): Boolean {
        return appPreferences.isRatingDialogShown()
    }
    fun setCatchmentFlag(value: Boolean) {
        appPreferences.setRatingDialog(value)
    }
    /**
     * The key "userPincode" is read back by getUserPincode3 and by checkoutCart when it fills in
     * the postal code.
     */
    fun saveUserPincode(pinCode: String) {
        cache.put(UserCache("userPincode", pinCode))
    }

    /**
     * The cart id goes under the key "carId". Most cart calls below read their cart id from this
     * key, so it must be saved before they run.
     */
    fun saveCartId(cartId: String) {
        cache.put(UserCache("carId", cartId))
    }
    fun savePincodeForCatchment(pinCode: String) {
        cache.put(UserCache("catchmentPincode", pinCode))
    }

    /**
     * Reads the same key that saveUserPincode writes.
     */
    fun getUserPincode3(): String? {
        return cache.getString("userPincode")
    }

    fun setCatchmentEnabled(value: Boolean) {
        appPreferences.setInstoreUserDialog(value)
    }
    fun isFeatureEnabled(): Boolean {
        return appPreferences.isInstoreUserDialogShown()
    }


    fun updateCartSelection(
        request: UpdateCartSelectionRequest?,
        cartId: String?
    ): Single<SplitCartResponse> {
        // A store id is sent only when the cached catchment type is exactly "STORE" and a numeric
        // "insideStore" value of 0 or more is cached. For example, type "STORE" with insideStore
        // 1234 gives storeId 1234, while type "HOME" gives null. The cached string must parse as
        // an Int because toInt is called on it. The same block is repeated in the cart methods
        // below.
        val instoreUser = cache.getString("catchmentType") == "STORE"
        val selectedStoreId =
            if (instoreUser && cache.getLong("insideStore", -1) > -1)
                cache.getString("insideStore")
            else
                null

        // This method uses the cartId argument rather than the cached "carId" value.
        return apiService.updateCartSelection(
            apiKey = getDeviceId(),
            authHeader = cache.getStringOrNull("loginAuthToken"),
            cartId = cartId,
            channel = "ANDROID",
            storeId = selectedStoreId?.toInt(),
            request = request
        )
    }


    fun modifyCartItem(modifyConvenienceRequest: ModifyCartItemRequest): Single<SplitCartResponse> {
        val instoreUser = cache.getString("catchmentType") == "STORE"
        val selectedStoreId =
            if (instoreUser && cache.getLong("insideStore", -1) > -1)
                cache.getString("insideStore")
            else
                null

        // Reads the cart id from the cache, so saveCartId must have run first.
        return apiService.modifyConvenience(
            apiKey = getDeviceId(),
            auth = cache.getStringOrNull("loginAuthToken"),
            cartId = cache.getString("carId"),
            channel = "ANDROID",
            storeId = selectedStoreId?.toInt(),
            convenienceModifyRequest = modifyConvenienceRequest
        )
    }

    fun modifyCartItems(modifyConvenienceRequest: List<ModifyCartItemList>): Single<*> {
        val instoreUser = cache.getString("catchmentType") == "STORE"
        val selectedStoreId =
            if (instoreUser && cache.getLong("insideStore", -1) > -1)
                cache.getString("insideStore")
            else
                null

        // Takes a list of modifications in one request. The response type is not declared, so
        // callers have to cast it.
        return apiService.modifyConveniencev2(
            apiKey = getDeviceId(),
            auth = cache.getStringOrNull("loginAuthToken"),
            cartId = cache.getString("carId"),
            channel = "ANDROID",
            storeId = selectedStoreId?.toInt(),
            convenienceModifyRequest = modifyConvenienceRequest
        )
    }

    fun modifyCartItemQuantity(modifyReq: ModifyCartItemRequest): Single<SplitCartResponse> {
        val instoreUser = cache.getString("catchmentType") == "STORE"
        val selectedStoreId =
            if (instoreUser && cache.getLong("insideStore", -1) > -1)
                cache.getString("insideStore")
            else
                null

        // Sends the cached cart id in the cartLineID parameter of deleteCartItems, together with
        // the quantity change request.
        return apiService.deleteCartItems(
            apiKey = getDeviceId(),
            auth = cache.getStringOrNull("loginAuthToken"),
            cartLineID = cache.getString("carId"),
            channel = "ANDROID",
            storeId = selectedStoreId?.toInt(),
            modifyCartLinesRequest = modifyReq
        )
    }

    fun getCartDetailsForCar(): Single<SplitCartResponse> {
        val instoreUser = cache.getString("catchmentType") == "STORE"
        val selectedStoreId =
            if (instoreUser && cache.getLong("insideStore", -1) > -1)
                cache.getString("insideStore")
            else
                null

        // Calls mergeCart with only the cached cart id and store id, without a request body.
        return apiService.mergeCart(
            apiKey = getDeviceId(),
            auth = cache.getStringOrNull("loginAuthToken"),
            cartId = cache.getString("carId"),
            channel = "ANDROID",
            storeId = selectedStoreId?.toInt()
        )
    }

    fun getEditCartItem(cartLineId: String): Single<SplitCartResponse.SplitCartLinesItem> {
        val instoreUser = cache.getString("catchmentType") == "STORE"
        val selectedStoreId =
            if (instoreUser && cache.getLong("insideStore", -1) > -1)
                cache.getString("insideStore")
            else
                null

        // For example, cartLineId "L1" gives the path /dsi_dosa_cart/v8/cart/cart_line/L1.
        // AppUtils.buildApiUrl turns the path into the full request URL.
        val url = "/dsi_dosa_cart/v8/cart/cart_line/$cartLineId"
        // Only the device id and store id go with this request, with no login token.
        return apiService.getEditCartItems(AppUtils.buildApiUrl(url, 1), getDeviceId(),selectedStoreId?.toInt())
    }

    fun updateCartItemDetails(updateCartItemRequest: UpdateCartItemRequest): Single<SplitCartResponse> {
        val instoreUser = cache.getString("catchmentType") == "STORE"
        val selectedStoreId =
            if (instoreUser && cache.getLong("insideStore", -1) > -1)
                cache.getString("insideStore")
            else
                null

        return apiService.updateCartV4LineItem(
            apiKey = getDeviceId(),
            auth = cache.getStringOrNull("loginAuthToken"),
            cartId = cache.getString("carId"),
            updateCartItemRequest = updateCartItemRequest,
            storeId = selectedStoreId?.toInt(),
            channel = "ANDROID"
        )
    }

    fun updateCartLine(updateCartItemRequest: UpdateCartItemRequest): Single<*> {
        val instoreUser = cache.getString("catchmentType") == "STORE"
        val selectedStoreId =
            if (instoreUser && cache.getLong("insideStore", -1) > -1)
                cache.getString("insideStore")
            else
                null

        return apiService.updateCartLineItem(
            apiKey = getDeviceId(),
            auth = cache.getStringOrNull("loginAuthToken"),
            cartId = cache.getString("carId"),
            updateCartItemRequest = updateCartItemRequest,
            storeId = selectedStoreId?.toInt(),
            channel = "ANDROID"
        )
    }

    fun applyCoupon(applyCouponRequest: ApplyCouponRequest): Single<SplitCartResponse> {
        val instoreUser = cache.getString("catchmentType") == "STORE"
        val selectedStoreId =
            if (instoreUser && cache.getLong("insideStore", -1) > -1)
                cache.getString("insideStore")
            else
                null

        // Unlike the other cart calls, this one sends no channel value.
        return apiService.applyCoupon(
            apiKey = getDeviceId(),
            auth = cache.getStringOrNull("loginAuthToken"),
            cartId = cache.getString("carId"), storeId = selectedStoreId?.toInt(),
            applyCouponRequest = applyCouponRequest
        )
    }

    fun getCart(): Single<*> {
        val instoreUser = cache.getString("catchmentType") == "STORE"
        val selectedStoreId =
            if (instoreUser && cache.getLong("insideStore", -1) > -1)
                cache.getString("insideStore")
            else
                null

        // Sends no cart id. Only the device id, login token, channel and store id identify the
        // request.
        return apiService.getCartPaymentSummery(
            apiKey = getDeviceId(),
            authHeader = cache.getStringOrNull("loginAuthToken"),
            channel = "ANDROID",
            storeId = selectedStoreId?.toInt()
        )
    }

    /**
     * Uses the caller's cartID and sends no store id.
     */
    fun createCart(cart: CreateCart, cartID: String): Single<AddToCartResponse> {
        return apiService.createCart(
            apiKey = getDeviceId(),
            auth = cache.getStringOrNull("loginAuthToken"),
            cart = cart,
            cartId = cartID
        )
    }



    fun checkoutCart(fullCheckout: Boolean): Single<SplitCartResponse> {
        val instoreUser = cache.getString("catchmentType") == "STORE"
        val selectedStoreId =
            if (instoreUser && cache.getLong("insideStore", -1) > -1)
                cache.getString("insideStore")
            else
                null
        // The catchment object is built only when getInsideStoreId returns more than -1. It pairs
        // that id, as an Int, with the cached catchment type; otherwise it is null.
        var cachedStore = if (getInsideStoreId() > -1) UpdateCartLineCatchment(
            getInsideStoreId().toInt(),
            getCatchmentType()
        ) else null

        // The line items are sent as an empty list. The delivery type falls back to
        // "HOME_DELIVERY" when no preference is stored.
        val request = UpdateCartFromCartPageRequest(
            "3.30.3",
            ArrayList(),
            "ANDROID",
            catchment = cachedStore,
            deliveryType = appPreferences.getSelectedDeliveryType() ?: "HOME_DELIVERY",
            pickupLocationID = cache.getString("guest_user_insideStore")
                .ifEmpty { cache.getString("insideStore") },
            postalCode = cache.getString("userPincode")
                .takeIf { it.isNotBlank() }?.toInt() ?: 560001,
            )

        // Both branches send the same request. fullCheckout=true goes to getPostalCart and false
        // goes to updateCart.
        return if (fullCheckout) {
            apiService.getPostalCart(
                apiKey = getDeviceId(),
                authHeader = cache.getStringOrNull("loginAuthToken"),
                cartId = cache.getString("carId"),
                channel = "ANDROID",
                storeId = selectedStoreId?.toInt(),
                request = request
            )
        } else {
            apiService.updateCart(
                apiKey = getDeviceId(),
                authHeader = cache.getStringOrNull("loginAuthToken"),
                cartId = cache.getString("carId"),
                channel = "ANDROID",
                storeId = selectedStoreId?.toInt(),
                request = request
            )
        }
    }

    /**
     * checkoutType is passed through as the gaId parameter. The return type is inferred from
     * ApiService.createPayment.
     */
    fun submitStandardCheckout(checkoutType: String?, standardCheckoutBody: ArrayList<StandardCheckOutBodyParam>) =
        apiService.createPayment(
            apiKey = getStoreCode(),
            auth = cache.getStringOrNull("loginAuthToken"),
            gaId = checkoutType,
            standardCheckoutBody = standardCheckoutBody
        )


    /**
     * Hits the same updateCart endpoint as checkoutCart(false), but with a request and cart id
     * supplied by the caller.
     */
    fun updateCartFromCartPage(
        request: UpdateCartFromCartPageRequest?,
        cartId: String?
    ): Single<SplitCartResponse> {
        val instoreUser = cache.getString("catchmentType") == "STORE"
        val selectedStoreId =
            if (instoreUser && cache.getLong("insideStore", -1) > -1)
                cache.getString("insideStore")
            else
                null

        return apiService.updateCart(
            apiKey = getDeviceId(),
            authHeader = cache.getStringOrNull("loginAuthToken"),
            cartId = cartId,
            channel = "ANDROID",
            storeId = selectedStoreId?.toInt(),
            request = request
        )
    }

    fun getCartItemsAvailability(
        request: List<PersoRecoRequest>,
        isFullAddress: Boolean
    ): Single<PersoRecoResponse> {
        return apiService.getPersoReco(
            apiKey = getAddress(),
            token = if (isFullAddress) cache.getStringOrNull("loginAuthToken")?.replace("Bearer ", "")?.trim() else null,
            request = request
        )
    }

    fun getCheckoutSummary(): Single<String> {
        // Reads the stored app setting "checkout_summary". The same DAO lookup pattern is used for
        // the other setting keys below.
        return appDatabase.appSettingsDao.getValue("checkout_summary")
    }

    fun postPaymentFeedback(request: FeedbackRequest, paymentId: String?): Completable {
        // paymentId is inserted with a string template, so a null id produces the literal path
        // segment "null".
        val url = "/dsi_dosa_payment/api/v6/payments/$paymentId/feedback"
        return apiService.feedbackPostPayOrder(
            AppUtils.buildApiUrl(url, 1),
            getStoreCode(),
            cache.getStringOrNull("loginAuthToken"),
            request
        )
    }

    fun getSessionId3(): String {
        return sessionId
    }

    fun getOrderStatus(orderData: String): Completable {
        // For example, orderData "A7" produces the tag "pr_PROJECT_ID_orderstatus2_A7", which is
        // sent with the current sessionId.
        return apiService.setOrderConfirmationRtbTag(
            this@CartRepository.sessionId, "pr_PROJECT_ID_orderstatus2_$orderData"
        )
    }

    fun getSavedAddresses(): Single<List<CommonAddressModel>> {
        return apiService.getAddress(
            apiKey = getUserSessionId(),
            auth = cache.getStringOrNull("loginAuthToken")
        )
    }

    fun updateOneIdAddress(oneIdCustomerAddress: OneIdAddress): Single<*> {
        return apiService.updateAddressTo1Id(
            apiKey = getCountryName(),
            auth = cache.getStringOrNull("loginAuthToken"),
            oneIdCustomerAddress = oneIdCustomerAddress,
        )
    }
    fun addFulfilmentsToCart(request: AddMultipleFulfilmentToCartRequest): Completable {
        // Completes without a value, so callers see only success or an error.
        return apiService.addMultipleFulfillmentToCart(
            apiKey = getDeviceId(),
            auth = cache.getStringOrNull("loginAuthToken"),
            request = request
        )
    }

    fun getPurchaseHistoryById2(
        orderId: String,
        sentReplacementOrder: Boolean
    ): Single<*> {
        // The replacement flag is written into the path as "true" or "false".
        val url = "/dsi_dosa_purchasehistory/api/v5/purchases/$orderId/isZalrador/$sentReplacementOrder"
        return apiService.getPurchaseHistoryById(
            AppUtils.buildApiUrl(url, 1),
            getStoreAddress(),
            cache.getStringOrNull("loginAuthToken"),
        )
    }

    fun getItemsStockStatus(request: List<UpdateAddressCartRequest>): Single<*> {
        // Despite the method name, this sends the address update list to updateAddressInCart.
        return apiService.updateAddressInCart(
            apiKey = getDeviceId(),
            auth = cache.getStringOrNull("loginAuthToken"),
            request = request
        )
    }
    fun setSessionId(sessionId: String?) {
        // A null argument leaves the previous session id unchanged.
        if (sessionId != null) {
            this@CartRepository.sessionId = sessionId
        }
    }

    fun setRtbTagForSession(rtbTag: String): Completable {
        // Uses the sessionId held at call time, so setSessionId should run first.
        return apiService.setRtbTag(
            this@CartRepository.sessionId,
            rtbTag
        )
    }
    fun getReplacementService(request: ReplacementServiceRequest): Single<*> {
        // Always sends isNebulaToken=false, with the login token as auth.
        return apiService.getServiceAvailability(
            apiKey = getPostalCode(),
            isNebulaToken = false,
            auth = cache.getStringOrNull("loginAuthToken"),
            request = request
        )
    }
    fun getStandardCheckoutFlag(): Single<*> {
        return appDatabase.appSettingsDao.getValue("standard_checkout_android_v2")
    }
    fun getVouchers2(): Single<VoucherDTO> {
        return apiService.getVouchers(getPhoneNumber())
    }

    fun getBnplSetting(): Single<*> {
        return appDatabase.appSettingsDao.getValue("bnpl_setting")
    }
    fun getStockPictures(request: MultiProductStockPictureRequest): Single<FulfillmentOptionResponse> {
        return apiService.getMultiProductStockPicture(
            apiKey = getStoreName(), request = request
        )
    }
    fun getCatalogueMode(): Single<*> {
        return appDatabase.appSettingsDao.getValue("catalogue_mode_android")
    }
    fun getSurName(): String {
        // getString already returns a String here, so toString leaves the value unchanged.
        return cache.getString("SurName").toString()
    }

    fun getFulfillerDrpConfig(): Single<String> {
        return appDatabase.appSettingsDao.getValue("fulfiller_drp_v3")
    }
    fun getSellerInformation(sellerId: String): Flowable<CDAArray> {
        // Queries Contentful entries of content type "sellerInformation" whose sellerId field
        // matches. It resolves linked entries up to 10 levels deep and emits the results as one
        // CDAArray.
        return cdaClient.observe(CDAEntry::class.java)
            .where("content_type", "sellerInformation")
            .where("fields.sellerId", sellerId)
            .include(10)
            .all()
    }
    fun getFulfilmentLeadTime(request: FulfillmentOptionRequest): Single<*> {
        // Asks for the split fulfilment options sorted by "leadtime".
        return apiService.getSplitFulfillmentOptions(
            apiKey = getStoreName(),
            auth = cache.getStringOrNull("loginAuthToken"),
            sort = "leadtime",
            request = request
        )
    }
    fun getWellaRenConfig(): Single<String> {
        return appDatabase.appSettingsDao.getValue("app_multipurpose_bag")
    }
    fun getCartNotice(): Single<String> {
        return appDatabase.appSettingsDao.getValue("app_notice_cart")
    }
    fun getLeadTimeAvailability(request: FulfillmentOptionRequest?,isStandardCheckoutV1: Boolean?): Single<FulfillmentOptionResponse> {
        // A null isStandardCheckoutV1 is sent as true. The sort and locale values are fixed.
        return apiService.getFulfillmentOption(
            apiKey = getCurrencyCode(),
            isDecathlon = isStandardCheckoutV1?: true,
            sort = "leadtime",
            locale = "in",
            request = request
        )
    }
    fun getCountryConfig(): Single<*> {
        // Uses the same getPinCode endpoint as getPincodeDetails, with the fixed value "IN" in
        // place of a pincode.
        return apiService.getPinCode(
            apiKey = getCustomerGroup(),
            pinCode = "IN"
        )
    }

    fun getPincodeDetails(pinCode: String): Single<MutableList<Pincodes>> {
        return apiService.getPinCode(
            apiKey = getCustomerGroup(),
            pinCode = pinCode
        )
    }
    fun getStoreById3(id: String): Single<Store> {
        return appDatabase.storeDao.getStoreById(id)
    }

    fun countStores(): Single<*>? {
        return appDatabase.storeDao.count()
    }

    fun getPaymentStatus(orderId: String): Single<*> {
        // Builds the v3 payment status URL for orderId and sends the store code header and login
        // token.
        return apiService.statusAfterPayment(
            AppUtils.buildApiUrl("/dsi_dosa_payment/api/v3/payments/$orderId/status", 1),
            getStoreCode(),
            cache.getStringOrNull("loginAuthToken")
        )
    }

    fun getPaymentStatusForOrder(orderId: String): Single<*> {
        // Sends the same request as getPaymentStatus.
        return apiService.statusAfterPayment(
            AppUtils.buildApiUrl("/dsi_dosa_payment/api/v3/payments/$orderId/status", 1),
            getStoreCode(),
            cache.getStringOrNull("loginAuthToken")
        )
    }
    fun getAllStores(): Single<*> {
        return appDatabase.storeDao.allStores()
    }
    fun getModelDetails(modelCode: String): Single<ArrayList<ArrayList<ProductResponseData>>> {
        // Always asks for active items only, with store -1.
        return apiService.getCartData(apiKey = getCity(), onlyActive = 1, modelCode = modelCode, store = -1)
    }

    fun getShippingPolicy(): Single<*> {
        return appDatabase.appSettingsDao.getValue("shipping_policy_url_app")
    }

    fun getCatchmentInfo(address: String?): Single<*> {
        // The address argument is sent as the country parameter.
        return apiService.getAllStores(
            apiKey = getStoreName(),
            country = address
        )
    }

    fun addToWishlist(
        addToWishListParam: WishlistRequest,
        wishlistToken: String?
    ): Single<AddToWishlistResponse> {
        // The caller's wishlistToken goes in refreshToken instead of the cached login token.
        return apiService.addToWishlist(
            apiKey = getGender(), refreshToken = wishlistToken, request = addToWishListParam
        )
    }

    fun getWalletHistory(
        request: AllTransactionRequest,
        isDashboardRequest: Boolean
    ): Single<com.zalrador.evacustomer.home.wallet.dataclass.WalletAllTransactionHistoryResponse> {
        val url = "/dsi_dosa_wallet/v1/history"
        // Sends the wallet history URL, the login token, the "ANDROID" channel, the currency, and
        // the dashboard flag together with the request body.
        return apiService.allTransactionHistory(
            AppUtils.buildApiUrl(url, 1), getBirthDate(), cache.getStringOrNull(
                "loginAuthToken"
            ), "ANDROID", getCurrency(), isDashboardRequest, request
        )
    }

    fun getPromisesBySlug(slug: List<String>): Single<List<PromiseSection>> {
        // Returns the promise sections stored locally for the given slugs.
        return appDatabase.promiseSectionDao.getPromises(slug)
    }
}
