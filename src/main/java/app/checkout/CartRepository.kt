package app.checkout

import app.analytics.util.AppUtils
import app.preferences.GeneralPreferences
import app.res.UserCacheManager
import com.contentful.java.cda.CDAClient
import com.contentful.java.cda.CDAEntry
import com.zalrador.evacustomer.common.data.AppDatabase
import com.zalrador.evacustomer.common.data.dto.FeedbackRequest
import com.zalrador.evacustomer.common.data.dto.cart.AddMultipleFulfilmentToCartRequest
import com.zalrador.evacustomer.common.data.dto.cart.ApplyCouponRequest
import com.zalrador.evacustomer.common.data.dto.cart.CreateCart
import com.zalrador.evacustomer.common.data.dto.cart.ModifyCartItemRequest
import com.zalrador.evacustomer.common.data.dto.cart.UpdateCartFromCartPageRequest
import com.zalrador.evacustomer.common.data.dto.cart.UpdateCartItemRequest
import com.zalrador.evacustomer.common.data.dto.cart.UpdateCartLineCatchment
import com.zalrador.evacustomer.common.data.dto.cart.UpdateCartSelectionRequest
import com.zalrador.evacustomer.common.data.dto.createUser.OneIdAddress
import com.zalrador.evacustomer.common.data.dto.fulfiller.FulfillmentOptionRequest
import com.zalrador.evacustomer.common.data.dto.fulfiller.MultiProductStockPictureRequest
import com.zalrador.evacustomer.common.data.dto.purchaseHistoryNew.ReplacementServiceRequest
import com.zalrador.evacustomer.common.data.entity.UserCache
import com.zalrador.evacustomer.common.netio.ApiService
import com.zalrador.evacustomer.home.wallet.dataclass.AllTransactionRequest
import com.google.gson.JsonObject
import wishlist.WishlistRequest
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single

class CartRepository(
    appPreferences: GeneralPreferences,
    userCacheManager: UserCacheManager,
    apiService: ApiService,
    private val appDatabase: AppDatabase,
    cdaClient: CDAClient
) : SettingsStore(appPreferences, userCacheManager, apiService, cdaClient) {

    private var sessionId: String = ""

    fun setSellerId(storeId: String?) {
        appPreferences.selectedDeliveryType = storeId
    }

    fun setDeliveryType(type: String?) {
        appPreferences.selectedCoupon = type
    }

    fun getDeliveryType(): String? {
        return appPreferences.selectedDeliveryType
    }
    fun isDeliveryEnabled(): Boolean {
        return appPreferences.isRatingDialogShown
    }
    fun setCatchmentFlag(value: Boolean) {
        appPreferences.ratingDialog = value
    }
    fun saveUserPincode(pinCode: String) {
        cache.put2(UserCache("userPincode", pinCode))
    }

    fun saveCartId(cartId: String) {
        cache.put2(UserCache("carId", cartId))
    }
    fun savePincodeForCatchment(pinCode: String) {
        cache.put2(UserCache("catchmentPincode", pinCode))
    }

    fun getUserPincode3(): String? {
        return cache.getString("userPincode")
    }

    fun setCatchmentEnabled(value: Boolean) {
        appPreferences.instoreUserDialog = value
    }
    fun isFeatureEnabled(): Boolean {
        return appPreferences.isInstoreUserDialogShown
    }


    /**
     * The store id is sent only for in-store users (catchmentType "STORE") who have a non-negative
     * "insideStore" value. Every other user gets a null storeId. The same rule is repeated in each
     * cart call below, so changing it means editing every copy.
     */
    fun updateCartSelection(
        request: UpdateCartSelectionRequest?,
        cartId: String?
    ): Single<*> {
        // The comparison is exact and case-sensitive. Any other catchmentType, including a missing
        // one, counts as not in-store.
        val instoreUser = cache.getString("catchmentType") == "STORE"
        val selectedStoreId =
            if (instoreUser && cache.getLong("insideStore", -1) > -1)
                cache.getString("insideStore")
            else
                null

        // toInt() throws if the cached "insideStore" string is not a valid Int. This only happens
        // when the in-store condition above holds.
        return apiService.putCartSelection(
            deviceId = deviceId,
            authToken = cache.getStringOrNull("loginAuthToken"),
            cartId = cartId,
            channel = "ANDROID",
            storeId = selectedStoreId?.toInt(),
            request = request
        )
    }


    /**
     * The cart id comes from the cached "carId" key written by saveCartId, not from a parameter.
     * Calls made before that key is saved send whatever the cache returns for a missing key.
     */
    fun modifyCartItem(modifyConvenienceRequest: ModifyCartItemRequest): Single<*> {
        val instoreUser = cache.getString("catchmentType") == "STORE"
        val selectedStoreId =
            if (instoreUser && cache.getLong("insideStore", -1) > -1)
                cache.getString("insideStore")
            else
                null

        return apiService.patchCartItem(
            deviceId = deviceId,
            authToken = cache.getStringOrNull("loginAuthToken"),
            cartId = cache.getString("carId"),
            channel = "ANDROID",
            storeId = selectedStoreId?.toInt(),
            request = modifyConvenienceRequest
        )
    }

    fun modifyCartItems(modifyConvenienceRequest: List<ModifyCartItemRequest>): Single<*> {
        val instoreUser = cache.getString("catchmentType") == "STORE"
        val selectedStoreId =
            if (instoreUser && cache.getLong("insideStore", -1) > -1)
                cache.getString("insideStore")
            else
                null

        return apiService.patchCartItems(
            deviceId = deviceId,
            authToken = cache.getStringOrNull("loginAuthToken"),
            cartId = cache.getString("carId"),
            channel = "ANDROID",
            storeId = selectedStoreId?.toInt(),
            request = modifyConvenienceRequest
        )
    }

    fun modifyCartItemQuantity(modifyReq: ModifyCartItemRequest): Single<*> {
        val instoreUser = cache.getString("catchmentType") == "STORE"
        val selectedStoreId =
            if (instoreUser && cache.getLong("insideStore", -1) > -1)
                cache.getString("insideStore")
            else
                null

        return apiService.patchCartItemQuantity(
            deviceId = deviceId,
            authToken = cache.getStringOrNull("loginAuthToken"),
            cartId = cache.getString("carId"),
            channel = "ANDROID",
            storeId = selectedStoreId?.toInt(),
            request = modifyReq
        )
    }

    fun getCartDetailsForCar(): Single<*> {
        val instoreUser = cache.getString("catchmentType") == "STORE"
        val selectedStoreId =
            if (instoreUser && cache.getLong("insideStore", -1) > -1)
                cache.getString("insideStore")
            else
                null

        return apiService.fetchCartDetailsForCar(
            deviceId = deviceId,
            authToken = cache.getStringOrNull("loginAuthToken"),
            cartId = cache.getString("carId"),
            channel = "ANDROID",
            storeId = selectedStoreId?.toInt()
        )
    }

    /**
     * The cart line id is put into the path as given, for example "abc" gives
     * "/dsi_dosa_cart/v8/cart/cart_line/abc". Unlike the other cart calls, no auth token is passed
     * here.
     */
    fun getEditCartItem(cartLineId: String): Single<*> {
        val instoreUser = cache.getString("catchmentType") == "STORE"
        val selectedStoreId =
            if (instoreUser && cache.getLong("insideStore", -1) > -1)
                cache.getString("insideStore")
            else
                null

        val url = "/dsi_dosa_cart/v8/cart/cart_line/$cartLineId"
        return apiService.getEditCartItems(AppUtils.buildApiUrl(url, 1), deviceId,selectedStoreId?.toInt())
    }

    fun updateCartItemDetails(updateCartItemRequest: UpdateCartItemRequest): Single<*> {
        val instoreUser = cache.getString("catchmentType") == "STORE"
        val selectedStoreId =
            if (instoreUser && cache.getLong("insideStore", -1) > -1)
                cache.getString("insideStore")
            else
                null

        return apiService.putCartItemDetails(
            deviceId = deviceId,
            authToken = cache.getStringOrNull("loginAuthToken"),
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

        return apiService.modifyCartLine(
            deviceId = deviceId,
            authToken = cache.getStringOrNull("loginAuthToken"),
            cartId = cache.getString("carId"),
            updateCartItemRequest = updateCartItemRequest,
            storeId = selectedStoreId?.toInt(),
            channel = "ANDROID"
        )
    }

    fun applyCoupon(applyCouponRequest: ApplyCouponRequest): Single<*> {
        val instoreUser = cache.getString("catchmentType") == "STORE"
        val selectedStoreId =
            if (instoreUser && cache.getLong("insideStore", -1) > -1)
                cache.getString("insideStore")
            else
                null

        // The store id is passed by position between the named arguments, so it must stay in this
        // slot to match the function's parameter order.
        return apiService.applyCouponToCart(
            deviceId = deviceId,
            authToken = cache.getStringOrNull("loginAuthToken"),
            cartId = cache.getString("carId"), selectedStoreId?.toInt(),
            request = applyCouponRequest
        )
    }

    /**
     * This is the only cart read that sends no cart id. The server is left to resolve the cart
     * from the device and token.
     */
    fun getCart(): Single<*> {
        val instoreUser = cache.getString("catchmentType") == "STORE"
        val selectedStoreId =
            if (instoreUser && cache.getLong("insideStore", -1) > -1)
                cache.getString("insideStore")
            else
                null

        return apiService.fetchCart(
            deviceId = deviceId,
            authToken = cache.getStringOrNull("loginAuthToken"),
            channel = "ANDROID",
            storeId = selectedStoreId?.toInt()
        )
    }

    /**
     * The caller supplies the cart id here. It is not written to the cache, so saveCartId must be
     * called separately for later calls to use it.
     */
    fun createCart(cart: CreateCart, cartID: String): Single<*> {
        return apiService.createCartRemote(
            deviceId = deviceId,
            authToken = cache.getStringOrNull("loginAuthToken"),
            request = cart,
            cartId = cartID
        )
    }



    /**
     * Both branches send the same request body and store id. fullCheckout only chooses which
     * endpoint receives it.
     */
    fun checkoutCart(fullCheckout: Boolean): Single<*> {
        val instoreUser = cache.getString("catchmentType") == "STORE"
        val selectedStoreId =
            if (instoreUser && cache.getLong("insideStore", -1) > -1)
                cache.getString("insideStore")
            else
                null
        // The catchment block is included only when insideStoreId is non-negative. Otherwise it is
        // null, independent of the in-store check above.
        var cachedStore = if (insideStoreId > -1) UpdateCartLineCatchment(
            insideStoreId.toInt(),
            catchmentType
        ) else null

        // The item list is always sent empty. This request carries cart-level fields only.
        val request = UpdateCartFromCartPageRequest(
            "3.30.3",
            ArrayList<Any>(),
            "ANDROID",
            catchment = cachedStore,
            deliveryType = appPreferences.selectedDeliveryType ?: "HOME_DELIVERY",
            sellerId = cache.getString("guest_user_insideStore")
                .ifEmpty { cache.getString("insideStore") },
            userPincode = cache.getString("userPincode")
                .takeIf { it.isNotBlank() }?.toInt() ?: 560001,
            )

        return if (fullCheckout) {
            apiService.putCartCheckout(
                deviceId,
                cache.getStringOrNull("loginAuthToken"),
                cache.getString("carId"),
                "ANDROID",
                selectedStoreId?.toInt(),
                request
            )
        } else {
            apiService.putCartFromCartPage(
                deviceId,
                cache.getStringOrNull("loginAuthToken"),
                cache.getString("carId"),
                "ANDROID",
                selectedStoreId?.toInt(),
                request
            )
        }
    }

    fun submitStandardCheckout(checkoutType: String?, standardCheckoutBody: ArrayList<JsonObject>) =
        apiService.submitStandardCheckoutRequest(
            storeId = storeCode,
            authorization = cache.getStringOrNull("loginAuthToken"),
            checkoutType = checkoutType,
            bodyReq = standardCheckoutBody
        )


    /**
     * Unlike the other cart updates, the cart id comes from the caller rather than the cache, so a
     * null or stale id is passed through unchanged.
     */
    fun updateCartFromCartPage(
        request: UpdateCartFromCartPageRequest?,
        cartId: String?
    ): Single<*> {
        val instoreUser = cache.getString("catchmentType") == "STORE"
        val selectedStoreId =
            if (instoreUser && cache.getLong("insideStore", -1) > -1)
                cache.getString("insideStore")
            else
                null

        return apiService.putCartFromCartPage(
            deviceId = deviceId,
            authToken = cache.getStringOrNull("loginAuthToken"),
            cartId = cartId,
            channel = "ANDROID",
            storeId = selectedStoreId?.toInt(),
            request = request
        )
    }

    /**
     * The token is sent only when isFullAddress is true, with the "Bearer " prefix removed and the
     * result trimmed. For example, "Bearer abc " becomes "abc". When isFullAddress is false, or
     * there is no token, null is sent.
     */
    fun getCartItemsAvailability(
        request: List<ItemQuantity>,
        isFullAddress: Boolean
    ): Single<*> {
        return apiService.checkCartItemsAvailability(
            storeId = address,
            mobileAppVersion = if (isFullAddress) cache.getStringOrNull("loginAuthToken")?.replace("Bearer ", "")?.trim() else null,
            request = request
        )
    }

    fun getCheckoutSummary(): Single<*> {
        return appDatabase.appSettingsDao.getValue("checkout_summary")
    }

    /**
     * The payment id is placed into the path unchanged. A null id becomes the literal text "null"
     * in the URL.
     */
    fun postPaymentFeedback(request: FeedbackRequest, paymentId: String?): Completable {
        val url = "/dsi_dosa_payment/api/v6/payments/$paymentId/feedback"
        return apiService.feedbackPostPayOrder(
            AppUtils.buildApiUrl(url, 1),
            storeCode,
            cache.getStringOrNull("loginAuthToken"),
            request
        )
    }

    fun getSessionId3(): String {
        return sessionId
    }

    /**
     * This uses whatever session id was last set. Before any setSessionId call it is the empty
     * string, and the value is not checked here.
     */
    fun getOrderStatus(orderData: String): Completable {
        return apiService.fetchOrderStatus(
            this@CartRepository.sessionId, "pr_PROJECT_ID_orderstatus2_$orderData"
        )
    }

    fun getSavedAddresses(): Single<*> {
        return apiService.fetchSavedAddresses(
            storeId = userSessionId,
            authorization = cache.getStringOrNull("loginAuthToken")
        )
    }

    fun updateOneIdAddress(oneIdCustomerAddress: OneIdAddress): Single<*> {
        return apiService.updateAddressTo1Id(
            locale = countryName,
            token = cache.getStringOrNull("loginAuthToken"),
            address = oneIdCustomerAddress,
        )
    }
    fun addFulfilmentsToCart(request: AddMultipleFulfilmentToCartRequest): Completable {
        return apiService.addFulfilmentsToCart(
            deviceId,
            cache.getStringOrNull("loginAuthToken"),
            request
        )
    }

    /**
     * The boolean is written into the path as "true" or "false".
     */
    fun getPurchaseHistoryById2(
        orderId: String,
        sentReplacementOrder: Boolean
    ): Single<*> {
        val url = "/dsi_dosa_purchasehistory/api/v5/purchases/$orderId/isZalrador/$sentReplacementOrder"
        return apiService.getPurchaseHistoryById(
            AppUtils.buildApiUrl(url, 1),
            eCommArivStoreCode,
            cache.getStringOrNull("loginAuthToken"),
        )
    }

    fun getItemsStockStatus(request: List<StockStatusRequest>): Single<*> {
        return apiService.fetchItemsStockStatus(
            deviceId,
            cache.getStringOrNull("loginAuthToken"),
            request
        )
    }
    /**
     * A null id is ignored, so the previous session id stays in place instead of being cleared.
     */
    fun setSessionId(sessionId: String?) {
        if (sessionId != null) {
            this@CartRepository.sessionId = sessionId
        }
    }

    /**
     * The same session-id caveat as getOrderStatus applies.
     */
    fun setRtbTagForSession(rtbTag: String): Completable {
        return apiService.setRtbTag(
            this@CartRepository.sessionId,
            rtbTag
        )
    }
    fun getReplacementService(request: ReplacementServiceRequest): Single<*> {
        return apiService.fetchReplacementService(
            latitude = postalCode,
            isCourier = false,
            auth = cache.getStringOrNull("loginAuthToken"),
            request = request
        )
    }
    fun getStandardCheckoutFlag(): Single<*> {
        return appDatabase.appSettingsDao.getValue("standard_checkout_android_v2")
    }
    fun getVouchers2(): Single<*> {
        return apiService.getVouchers(getVoucherQuery())
    }

    fun getBnplSetting(): Single<*> {
        return appDatabase.appSettingsDao.getValue("bnpl_setting")
    }
    fun getStockPictures(request: MultiProductStockPictureRequest): Single<*> {
        return apiService.fetchStockPictures(
            storeName, request
        )
    }
    fun getCatalogueMode(): Single<*> {
        return appDatabase.appSettingsDao.getValue("catalogue_mode_android")
    }
    fun getSurName(): String {
        return cache.getString("SurName").toString()
    }

    fun getFulfillerDrpConfig(): Single<*> {
        return appDatabase.appSettingsDao.getValue("fulfiller_drp_v3")
    }
    /**
     * Up to 10 levels of linked entries are resolved in one query, so the returned entries already
     * include their referenced content.
     */
    fun getSellerInformation(sellerId: String): Flowable<*> {
        return cdaClient.observe(CDAEntry::class.java)
            .where("content_type", "sellerInformation")
            .where("fields.sellerId", sellerId)
            .include(10)
            .all()
    }
    fun getFulfilmentLeadTime(request: FulfillmentOptionRequest): Single<*> {
        return apiService.fetchFulfilmentLeadTime(
            storeName,
            cache.getStringOrNull("loginAuthToken"),
            "leadtime",
            request
        )
    }
    fun getWellaRenConfig(): Single<*> {
        return appDatabase.appSettingsDao.getValue("app_multipurpose_bag")
    }
    fun getCartNotice(): Single<*> {
        return appDatabase.appSettingsDao.getValue("app_notice_cart")
    }
    /**
     * A null flag is treated as true.
     */
    fun getLeadTimeAvailability(request: FulfillmentOptionRequest?,isStandardCheckoutV1: Boolean?): Single<*> {
        return apiService.fetchLeadTimeAvailability(
            storeId = leadTimeStoreId,
            isFullAddress = isStandardCheckoutV1?: true,
            addressType = "leadtime",
            salesOrg = "in",
            request = request
        )
    }
    fun getCountryConfig(): Single<*> {
        return apiService.fetchCountryConfig(
            countryConfigKey,
            configType = "IN"
        )
    }
    fun getStoreById3(id: String): Single<*> {
        return appDatabase.storeDao.getStoreById(id)
    }

    fun countStores(): Single<*>? {
        return appDatabase.storeDao.count()
    }

    fun getPaymentStatus(orderId: String): Single<*> {
        return apiService.statusAfterPayment(
            AppUtils.buildApiUrl("/dsi_dosa_payment/api/v3/payments/$orderId/status", 1),
            storeCode,
            cache.getStringOrNull("loginAuthToken")
        )
    }

    fun getPaymentStatusForOrder(orderId: String): Single<*> {
        return apiService.statusAfterPayment(
            AppUtils.buildApiUrl("/dsi_dosa_payment/api/v3/payments/$orderId/status", 1),
            storeCode,
            cache.getStringOrNull("loginAuthToken")
        )
    }
    fun getAllStores(): Single<*> {
        return appDatabase.storeDao.allStores()
    }
    fun getModelDetails(modelCode: String): Single<*> {
        // The page is fixed at 1 and the count is passed as -1.
        return apiService.fetchModelDetails(city, page = 1, code = modelCode, count = -1)
    }

    fun getShippingPolicy(): Single<*> {
        return appDatabase.appSettingsDao.getValue("shipping_policy_url_app")
    }

    fun getCatchmentInfo(address: String?): Single<*> {
        return apiService.fetchCatchmentInfo(
            storeName,
            address
        )
    }

    fun addToWishlist(
        addToWishListParam: WishlistRequest,
        wishlistToken: String?
    ): Single<*> {
        return apiService.addToWishlistRemote(
            gender, wishlistToken, addToWishListParam
        )
    }

    fun getWalletHistory(
        request: AllTransactionRequest,
        isDashboardRequest: Boolean
    ): Single<*> {
        val url = "/dsi_dosa_wallet/v1/history"
        return apiService.allTransactionHistory(
            AppUtils.buildApiUrl(url, 1), birthDate, cache.getStringOrNull(
                "loginAuthToken"
            ), "ANDROID", currency, isDashboardRequest, request
        )
    }

    fun getPromisesBySlug(slug: List<String?>): Single<*> {
        return appDatabase.promiseSectionDao.getPromises(slug)
    }
}
