/*
 * Acts as the one data gateway for cart, checkout, addresses, returns, exchanges, reviews,
 * recommendations and app settings, with each method handing off to one of four back ends:
 * apiService network calls, AppDatabase DAOs, Contentful CDA queries, or the key-value stores
 * cache and appPreferences. Network methods read the login token and other header values from
 * cache when they are called, so keys written by saveCartId, savePinCode and saveCatchmentDetails,
 * or blanked by clearUserSession, change the very next request. Most calls return RxJava Single,
 * Completable or Flowable values that do nothing until subscribed. The suspend methods build cold
 * Kotlin flows that send their request on each collection and turn the outcome into
 * Result2.Success or Result2.Error. The cart calls share one store catchment rule, which reads the
 * catchmentType and insideStore keys to decide whether a store id goes with the request.
 */
package app.checkout

import app.analytics.util.AppUtils
import app.analytics.util.DebugLog
import app.analytics.util.Result2
import logging.AppLogger
import app.preferences.GeneralPreferences
import app.res.UserCacheManager
import app.returns.SubmitExchangeRequest
import returns.ExchangeStockCheckRequest
import returns.ReplacementDetailsRequest
import wishlist.WishlistRequest
import com.contentful.java.cda.CDAArray
import com.google.gson.Gson
import com.contentful.java.cda.CDAClient
import com.contentful.java.cda.CDAEntry
import com.zalrador.evacustomer.common.data.AppDatabase
import com.zalrador.evacustomer.common.data.dto.CommonAddressModel
import com.zalrador.evacustomer.common.data.dto.DeliveryFeedbackRequest
import com.zalrador.evacustomer.common.data.dto.GenericAppSettingResponse
import com.zalrador.evacustomer.common.data.dto.MarkAddressDefaultRequest
import com.zalrador.evacustomer.common.data.dto.OptinConsentMgmtModel
import com.zalrador.evacustomer.common.data.dto.OptinResponse
import com.zalrador.evacustomer.common.data.dto.Pincodes
import com.zalrador.evacustomer.common.data.dto.cart.SplitCartResponse
import com.zalrador.evacustomer.common.data.dto.cart.UpdateAddressCartRequest
import com.zalrador.evacustomer.common.data.dto.orderCancel.CancelReason
import com.zalrador.evacustomer.common.data.dto.persoReco.PersoRecoRequest
import com.zalrador.evacustomer.common.data.dto.persoReco.PersoRecoResponse
import com.zalrador.evacustomer.common.data.dto.product.ProductLegalDetails
import com.zalrador.evacustomer.common.data.dto.purchaseHistoryNew.AddressServiceForReplacementResponse
import com.zalrador.evacustomer.common.data.dto.purchaseHistoryNew.PhOrderTrackResponse
import com.zalrador.evacustomer.common.data.dto.refundMode.PodRefundModeResponse
import com.zalrador.evacustomer.common.data.dto.refundMode.RefundModeModel
import com.zalrador.evacustomer.common.data.dto.returnHistory.ReturnHistoryResponse
import com.zalrador.evacustomer.common.data.dto.returns.ReturnReplaceReasons
import com.zalrador.evacustomer.common.data.dto.cart.CartCountResponse
import com.zalrador.evacustomer.common.data.dto.cart.CreateCart
import com.zalrador.evacustomer.common.data.dto.cart.ModifyCartItemRequest
import com.zalrador.evacustomer.common.data.dto.cart.UpdateCartFromCartPageRequest
import com.zalrador.evacustomer.common.data.dto.cart.UpdateCartItemRequest
import com.zalrador.evacustomer.common.data.dto.cart.UpdateCartLineCatchment
import com.zalrador.evacustomer.common.data.dto.weldeVex.ChooseRequest
import com.zalrador.evacustomer.common.data.dto.fulfiller.FulfillmentOptionRequest
import com.zalrador.evacustomer.common.data.dto.fulfiller.MultiProductStockPictureRequest
import com.zalrador.evacustomer.common.data.dto.fullfillerPickup.FullfillmentPickupRequest
import com.zalrador.evacustomer.common.data.dto.omsNotification.ModifyOmsUserRequest
import com.zalrador.evacustomer.common.data.dto.omsNotification.NotifyMeRequest
import com.zalrador.evacustomer.common.data.dto.omsNotification.RegisterOmsUserRequest
import com.zalrador.evacustomer.common.data.dto.orderCancel.OrderCancelRequest
import com.zalrador.evacustomer.common.data.dto.purchaseHistoryNew.AddressServiceForReplacementRequest
import com.zalrador.evacustomer.common.data.dto.purchaseHistoryNew.PurchaseHistoryRequest
import com.zalrador.evacustomer.common.data.dto.purchaseHistoryNew.ReplacementServiceRequest
import com.zalrador.evacustomer.common.data.dto.purchaseHistoryNew.ReplacementThankYouResponse
import com.zalrador.evacustomer.common.data.dto.purchaseHistoryNew.ReturnReasonsResponse
import com.zalrador.evacustomer.common.data.dto.refundMode.PaymentUPIExtension
import com.zalrador.evacustomer.common.data.dto.refundMode.PodRefundModeRequest
import com.zalrador.evacustomer.common.data.dto.refundMode.RefundModeRequest
import com.zalrador.evacustomer.common.data.dto.returns.Fulfiller
import com.zalrador.evacustomer.common.data.dto.returns.NewExchangeCancellationRequest
import com.zalrador.evacustomer.common.data.dto.returns.ReturnsFulfillmentRequest
import com.zalrador.evacustomer.common.data.dto.returns.SimilarProductRequest
import com.zalrador.evacustomer.common.data.dto.returns.create.CreateReturnAMIRequest
import com.zalrador.evacustomer.common.data.dto.returns.create.CreateReturnRequest
import com.zalrador.evacustomer.common.data.dto.reviews.PostReviewRequest
import com.zalrador.evacustomer.common.data.dto.wcms.HomePageResponse
import com.zalrador.evacustomer.common.data.entity.AppSettings
import com.zalrador.evacustomer.common.data.entity.RecentSearch
import com.zalrador.evacustomer.common.data.entity.RecentView
import com.zalrador.evacustomer.common.data.entity.RecommendedProduct
import com.zalrador.evacustomer.common.data.entity.SportCategory
import com.zalrador.evacustomer.common.data.entity.TrendingSearch
import com.zalrador.evacustomer.common.data.entity.WCMSCategoriesMapping
import com.zalrador.evacustomer.home.wallet.dataclass.LoadGiftCardRequest
import com.zalrador.evacustomer.home.wallet.dataclass.LoadGiftCardResponse
import com.zalrador.evacustomer.common.data.entity.Store
import com.zalrador.evacustomer.common.data.entity.UserCache
import com.zalrador.evacustomer.common.netio.ApiService
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.flow.flow
import retrofit2.Response

/**
 * Passes four dependencies up to SettingsStore and keeps appDatabase for itself. The cache,
 * apiService, cdaClient and appPreferences members used below are reached through SettingsStore,
 * because none of them is declared in this class.
 */
class CustomerRepository(
    appPreferences: GeneralPreferences,
    userCacheManager: UserCacheManager,
    apiService: ApiService,
    appDatabase: AppDatabase,
    cdaClient: CDAClient,
) : SettingsStore(appPreferences, userCacheManager, apiService, cdaClient) {

    /**
     * Every DAO call in this class goes through this reference; the base class never receives the
     * database.
     */
    private val database = appDatabase
    /**
     * Target URL for sendRtbTag. setRtbUrl replaces it only with a non-null value, so passing null
     * keeps the URL set before.
     */
    private var rtbUrl: String = ""
    /**
     * Set through setSyncingFlag. It is a separate flag from isCartSyncing, which setSyncing
     * writes and isSyncing reads.
     */
    private var isRefreshing = false
    /**
     * Held in memory only, so it starts as false in each new repository instance and is not
     * persisted between runs.
     */
    private var isCartSyncing = false

    fun getAllStores() = database.storeDao.allStores()

    /**
     * Passes the same fixed filter arguments as getStoresByCity, so the city list and the per-city
     * store lookup use matching criteria.
     */
    fun getAllStoreCities() = database.storeDao.getAllStoreCities(0, 0, "IN", 1, "STORE")

    /**
     * Returns the value stored under pref_oms_token. clearUserSession blanks this key on logout.
     */
    fun getOmsToken(): String {
        return cache.getString("pref_oms_token")
    }

    /**
     * Queries the appSettings entry whose key is exchange_thank_you and maps it to
     * ReplacementThankYouResponse.ValueContent. Nothing is fetched until the returned Flowable is
     * subscribed.
     */
    fun getExchangeThankYou() =
        cdaClient.observeAndTransform(ReplacementThankYouResponse.ValueContent::class.java)
            .where("content_type", "appSettings")
            .where("fields.key", "exchange_thank_you")
            .all()

    /**
     * Sends getPostalCode() as the apiKey. No login token goes with this call, unlike
     * submitRequest below.
     */
    fun fetchReturnsFulfillment(request: ReturnsFulfillmentRequest) =
        apiService.getReturnFulfilmentOptions(apiKey = getPostalCode(), request = request)

    /**
     * isNebulaToken is fixed to false here. The other replacement and exchange calls do the same,
     * including requestReplacement, fetchExchangeOptions, fetchCatalogueItems and
     * getReplacementAddressService.
     */
    fun submitRequest(request: SubmitExchangeRequest) = apiService.submitExchangeReplacement(
        apiKey = getPostalCode(), isNebulaToken = false,
        auth = cache.getStringOrNull("loginAuthToken"), request = request
    )

    fun getStoresByCity(city: String) = database.storeDao.getAllStoresByCity(
        city,
        0,
        0,
        "IN",
        1,
        "STORE"
    )

    /**
     * The full URL is built from getApiBaseUrl() with country_code=IN and tags=communication fixed
     * in the query. getOptinResponseAutocomplete calls the same endpoint with autocomplete=true
     * added.
     */
    fun getConsentPreferences(): Single<OptinResponse> {
        return apiService.getOptinResponse(
            "${getApiBaseUrl()}/consent_management/external/v1/user?country_code=IN&tags=communication",
            getLanguageCode(),
            cache.getStringOrNull("loginAuthToken")
        )
    }

    fun getRecentSearches() = with(database.recentSearchDao) {
        getTop10RecentSearches()
    }

    /**
     * Builds a cold flow, so nothing is sent until it is collected, and each new collection sends
     * the address list again. It emits exactly one item. A 2xx status gives Success with the body.
     * Any other status gives Error with response.message(). A thrown exception gives Error with
     * the exception message, or an empty message when the exception has none.
     */
    suspend fun syncCategories(request: List<UpdateAddressCartRequest>) = flow {
        try {
            val response = apiService.updateAddressInCartVitamin(
                apiKey = getDeviceId(),
                auth = cache.getStringOrNull("loginAuthToken"),
                request = request
            )
            if (response.isSuccessful) {
                emit(Result2.Success(response.body(), "success"))
            } else {
                emit(Result2.Error(null, response.message()))
            }
        } catch (e: Exception) {
            emit(Result2.Error(null, e.message ?: ""))
        }
    }

    fun getSearchBarAnimation() = database.appSettingsDao.getValue("searchbar_animation")

    /**
     * key goes straight into the fields.key filter, so the caller chooses which appSettings entry
     * is mapped to PaymentUPIExtension.
     */
    fun getPaymentUpiExtension(key: String?): Flowable<MutableCollection<PaymentUPIExtension>> = cdaClient.observeAndTransform(
        PaymentUPIExtension::class.java
    )
        .where("content_type", "appSettings")
        .where("fields.key", key)
        .all()

    /**
     * Reads the UserMobile key, which clearUserSession blanks on logout.
     */
    override fun getUserMobile(): String {
        return cache.getString("UserMobile")
    }

    fun countTrendingSearches() = database.trendingSearchesDao.count()

    /**
     * Posts the consent model to the v2 events endpoint. Unlike getConsentPreferences, this reads
     * the token with getString instead of getStringOrNull.
     */
    fun updateOptinStatus(optinConsentMgmtModel: OptinConsentMgmtModel): Completable {
        return apiService.updateOptinStatus("${getApiBaseUrl()}/consent_management/external/v2/events", getLanguageCode(), cache.getString("loginAuthToken"), optinConsentMgmtModel)
    }

    fun getAmiReturnSummary() = database.appSettingsDao.getValue("ami_return_summary")

    /**
     * orderPartId goes into the path through a string template, so a null orderPartId appears as
     * the text null. For example, A12 gives /india_oms/return/api/v2/refund_modes/A12, with host
     * selector 2.
     */
    fun getRefundModes(
        refundModeRequest: RefundModeRequest,
        orderPartId: String?
    ): Single<RefundModeModel> {
        return apiService.getRefundMode(
            AppUtils.buildApiUrl("/india_oms/return/api/v2/refund_modes/$orderPartId", 2),
            getPostalCode(),
            cache.getStringOrNull("loginAuthToken"),
            refundModeRequest
        )
    }

    /**
     * Returns the list from apiService.getAddress, sent with getUserSessionId() and the login
     * token. The address methods addCommonAddress, updateAddress, deleteAddress and
     * makeAddressDefault use the same header pair.
     */
    fun getCatalogueModeAndroid(): Single<List<CommonAddressModel>> {
        return apiService.getAddress(getUserSessionId(), cache.getStringOrNull("loginAuthToken"))
    }

    fun getCatalogueModeAndroidValue() = database.appSettingsDao.getValue("catalogue_mode_android")

    /**
     * Uses the same one-item flow pattern as syncCategories. The pincode goes to getPinCodeVitamin
     * with getCurrencyCode() as apiKey. getCancelReasons is the Rx call to the related getPinCode
     * endpoint.
     */
    suspend fun fetchCatalogueMode(
        pincode: String
    ) = flow {
        try {
            val result = apiService.getPinCodeVitamin(
                apiKey = getCurrencyCode(), pinCode = pincode)
            if (result.isSuccessful) {
                emit(Result2.Success(result.body(), "success"))
            } else {
                emit(Result2.Error(null, result.message()))
            }
        } catch (e: Exception) {
            emit(Result2.Error(null, e.message ?: ""))
        }
    }

    fun getWcmsCategoryByCategoryId(categoryId: String) =
        database.wcmsCategoriesMapDao.getByCategoryId(categoryId)

    fun getDropAtStoreNotice() = database.appSettingsDao.getValue("drop_at_store_notice")

    /**
     * Emits its value at once without touching any back end.
     */
    fun getEmptyString(): Single<String> {
        return Single.just("")
    }

    /**
     * The card goes to the wallet load endpoint as a gift card load; that endpoint has no field for
     * the identifier, the EGV flag or the slot number, so they are not sent.
     */
    fun applyGiftCard(
        identifier: String?,
        cardNo: String,
        pinCode: String,
        isEGV: Boolean? = false,
        slotNumber: Int? = 0
    ): Single<LoadGiftCardResponse> {
        // Takes its header values from getBirthDate() and getCurrency() and adds a fixed ANDROID
        // channel and GIFT_CARD type. The v1 wallet path uses host selector 1.
        return apiService.loadGiftCard(
            AppUtils.buildApiUrl("/dsi_dosa_wallet/v1/load", 1),
            getBirthDate(),
            cache.getStringOrNull("loginAuthToken"),
            "ANDROID",
            getCurrency(),
            "GIFT_CARD",
            LoadGiftCardRequest(cardNo, pinCode)
        )
    }

    /**
     * Posts to the v1 fund_accounts path for orderPartId. getRefundModes uses the v2 refund_modes
     * path with the same postal code and token headers.
     */
    fun verifyAccountDetails(
        request: PodRefundModeRequest,
        orderPartId: String?
    ): Single<PodRefundModeResponse> {
        return apiService.verifyAccountDetails(AppUtils.buildApiUrl("/india_oms/return/api/v1/fund_accounts/$orderPartId", 2),
            getPostalCode(),
            cache.getStringOrNull("loginAuthToken"),
            request)
    }

    fun getReturnPickupNotice() = database.appSettingsDao.getValue("return_pickup_notice")

    /**
     * Forwards isDSI as the pinCode argument of getPinCode, so the result is the Pincodes list.
     * getCancelReasonsForOrder is the method that returns CancelReason items.
     */
    fun getCancelReasons(isDSI: String?): Single<MutableList<Pincodes>> =
        apiService.getPinCode(apiKey = getCurrencyCode(), pinCode = isDSI)

    /**
     * The order number goes into the v2 cancellation reasons path. For example, ORD1 gives
     * /india_oms/order/api/v2/cancellation/reasons/ORD1.
     */
    fun getCancelReasonsForOrder(orderNumber: String?): Single<ArrayList<CancelReason>> {
        return apiService.cancelReasons(
            AppUtils.buildApiUrl("/india_oms/order/api/v2/cancellation/reasons/$orderNumber", 2),
            getPostalCode(),
            cache.getStringOrNull("loginAuthToken")
        )
    }

    fun getWishlistNewSticker() = database.appSettingsDao.getValue("wishlist_new_sticker")

    /**
     * include(10) asks Contentful to resolve linked entries up to ten levels deep, the most the
     * Content Delivery API allows, so linked values arrive in the same response.
     */
    fun getPaymentConstants(): Flowable<MutableCollection<AppSettings>> =
        cdaClient.observeAndTransform(AppSettings::class.java)
            .where("content_type", "appSettings")
            .where("fields.key", "payment_constants")
            .include(10)
            .all()

    /**
     * quantity defaults to null. Every product lookup here sends onlyActive = 0, and that includes
     * getProductsByList, streamProductsByList and getEanProduct.
     */
    fun getProductSiblings(modelId: String?, quantity: Long? = null) =
        apiService.getProduct(
            AppUtils.buildApiUrl("/dsi_dosa_pim/v1/catalog/models/$modelId/siblings", 1),
            getCity(),
            quantity,
            onlyActive = 0
        )

    fun getBnplSetting() = database.appSettingsDao.getValue("bnpl_setting")

    fun getBnplContent() = database.appSettingsDao.getValue("bnpl_content")

    fun getBrightCoveVideoData(videoUrl: String) =
        apiService.getBrightCoveVideoData(videoUrl, "YOUR_BRIGHTCOVE_POLICY_KEY")

    /**
     * This is the same success and error mapping as the other flows, but built with flow and
     * emitted through emit.
     */
    suspend fun streamProductsByList(articles: ArrayList<String>) = flow {
        try {
            // Sends articles as the modelCode list with getCity() as apiKey. getProductsByList is
            // the Rx counterpart and also accepts a null list.
            val response = apiService.getProductCardData(
                apiKey = getCity(),
                modelCode = articles,
                onlyActive = 0
            )
            if (response.isSuccessful) {
                emit(Result2.Success(response.body(), "success"))
            } else {
                emit(Result2.Error(null, response.message()))
            }
        } catch (e: Exception) {
            emit(Result2.Error(null, e.message ?: ""))
        }
    }

    fun getProductsByList(articles: ArrayList<String>?) =
        apiService.getMultiProducts(
            apiKey = getCity(),
            modelCode = articles,
            onlyActive = 0
        )

    fun saveRecentView(response: RecentView) = with(database.recentViewDao) {
        insert(response)
    }

    fun getRecentlyViewed() = with(database.recentViewDao) {
        getTop20RecentViewed()
    }

    /**
     * Flow counterpart of getFulfillmentOptions. It uses the same v5 product_page URL, the sort
     * value leadtime and the country value in, but wraps the outcome in Result2.
     */
    suspend fun streamFulfillmentOptions(request: FulfillmentOptionRequest, isTransfer: Boolean?) =
        flow {
            try {
                // isTransfer ?: true == true parses as (isTransfer ?: true) == true, because the
                // Elvis operator binds tighter than ==. So null and true both send true, and false
                // sends false.
                val response = apiService.getFulfillmentAPI(
                    AppUtils.buildApiUrl("/oms_fulfiller/v5/fulfilment_options/product_page", 2),
                    getCurrencyCode(),
                    isTransfer ?: true == true,
                    "leadtime",
                    "in",
                    request
                )
                if (response.isSuccessful) {
                    emit(Result2.Success(response.body(), "success"))
                } else {
                    emit(Result2.Error(null, response.message()))
                }
            } catch (e: Exception) {
                emit(Result2.Error(null, e.message ?: ""))
            }
        }

    /**
     * Applies the same transfer rule as streamFulfillmentOptions. Here request may be null, and
     * the Rx value from apiService is returned as is.
     */
    fun getFulfillmentOptions(request: FulfillmentOptionRequest?, isTransfer: Boolean?) =
        apiService.getFulfillmentOption(
            AppUtils.buildApiUrl("/oms_fulfiller/v5/fulfilment_options/product_page", 2),
            getCurrencyCode(),
            isTransfer ?: true == true,
            "leadtime",
            "in",
            request
        )

    fun getPromises(slug: List<String>) =
        with(database.promiseSectionDao) {
            getPromises(slug)
        }

    /**
     * Uses the one-item flow pattern. The new address model is sent with the session id and the
     * login token.
     */
    suspend fun addCommonAddress(request: CommonAddressModel) = flow {
        try {
            val response = apiService.insertUserCommonAddressVitamin(
                apiKey = getUserSessionId(), auth = cache.getStringOrNull("loginAuthToken"), model = request
            )
            if (response.isSuccessful) {
                emit(Result2.Success(response.body(), "success"))
            } else {
                emit(Result2.Error(null, response.message()))
            }
        } catch (e: Exception) {
            emit(Result2.Error(null, e.message ?: ""))
        }
    }

    /**
     * addressId is joined onto the v2 addresses path. For example, 42 gives
     * /dsi_dosa_address/api/v2/addresses/42 before buildApiUrl is applied with selector 1. Here
     * the URL is passed as the last argument without toString.
     */
    suspend fun updateAddress(addressId: String, request: CommonAddressModel) = flow {
        try {
            val response = apiService.updateCommonAddressVitamin(
                getUserSessionId(), cache.getStringOrNull("loginAuthToken"), request,
                AppUtils.buildApiUrl(
                    "/dsi_dosa_address/api/v2/addresses/" + addressId,
                    1
                )
            )
            if (response.isSuccessful) {
                emit(Result2.Success(response.body(), "success"))
            } else {
                emit(Result2.Error(null, response.message()))
            }
        } catch (e: Exception) {
            emit(Result2.Error(null, e.message ?: ""))
        }
    }

    /**
     * buildApiUrl's result is converted with toString before it is passed as the URL.
     */
    fun deleteAddress(addressID: String) = apiService.deleteAddress(
        getUserSessionId(),
        cache.getStringOrNull("loginAuthToken"),
        AppUtils.buildApiUrl("/dsi_dosa_address/api/v2/addresses/$addressID", 1)
            .toString()
    )

    /**
     * Sends the cancellation with getPostalCode() as apiKey. The reasons offered before this call
     * come from getCancelReasonsForOrder.
     */
    fun cancelOrder(cancelRequest: OrderCancelRequest) = apiService.cancelOrder(
        apiKey = getPostalCode(),
        auth = cache.getStringOrNull("loginAuthToken"),
        request = cancelRequest
    )

    fun getAppNoticeHome() = database.appSettingsDao.getValue("app_notice_home")

    /**
     * Reads the UserEmail key, which clearUserSession blanks.
     */
    override fun getUserEmail(): String {
        return cache.getString("UserEmail")
    }

    fun getAppNoticeProduct() = database.appSettingsDao.getValue("app_notice_product")

    /**
     * Trims the token but keeps any Bearer prefix, unlike getCartItemsWithToken, which strips it.
     * When includeTokenInHeaders is false, no token is sent at all.
     */
    fun getFavouriteSportsToken(includeTokenInHeaders: Boolean): Single<PersoRecoResponse> {
        val token: String? = cache.getStringOrNull("loginAuthToken")?.trim()
        return apiService.getPersoRecoRecentlyView(
            apiKey = getAddress(),
            token = if (includeTokenInHeaders) token else null,
        )
    }

    fun getTrendingSearches() = with(database.trendingSearchesDao) { getTrendingSearches() }

    /**
     * Hands the whole list to deleteAndInsertFreshData in one call. getTrendingSearches and
     * countTrendingSearches read through the same DAO.
     */
    fun replaceTrendingSearches(children: List<TrendingSearch>) {
        database.trendingSearchesDao.deleteAndInsertFreshData(children)
    }

    fun insertSportCategories(children: List<SportCategory>) =
        database.sportCategoryDao.insertAll(children)

    fun replaceSportCategories(children: List<SportCategory>) {
        database.sportCategoryDao.deleteAndInsertFreshData(children)
    }

    /**
     * Sets the favourite flag for catID. getFavouriteSports reads the favourites back through
     * favouriteSports on the same DAO.
     */
    fun updateSportFavourite(favourite : Boolean, catID : String) {
        database.sportCategoryDao.updateFavourite(favourite, catID)
    }

    fun getSportByCategoryId(catId: String) = database.sportCategoryDao.getSportByCategoryId(catId)

    fun getSportsByParentId(parentId: String) = database.sportCategoryDao.getAllSportByParentId(parentId)

    fun countSportCategories() = database.sportCategoryDao.rowCount()

    /**
     * Returns null instead of a request when categoryId is null, empty or only whitespace, so
     * callers must handle a null result. For example, a blank string gives null, and 123 gives a
     * request to /dsi_dosa_pim/v1/categories/category/123.
     */
    fun getSportListings(categoryId: String?) =
        if (!categoryId.isNullOrBlank()) apiService.getSportListings(
            AppUtils.buildApiUrl("/dsi_dosa_pim/v1/categories/category/$categoryId", 1), getCity()
        ) else null

    fun getAppNoticeSports() = database.appSettingsDao.getValue("app_notice_sports")

    fun getLegalMetrologyForPim(modelId: String): Single<ProductLegalDetails> {
        return apiService.getLegalMetroLogyForPIM(
            AppUtils.buildApiUrl("/dsi_dosa_pim/v1/catalog/models/$modelId/info", 1), getCity()
        )
    }

    /**
     * replace removes every occurrence of "Bearer " and trim drops surrounding whitespace, so
     * "Bearer abc " becomes "abc". When withUserToken is false, the reco request goes out without
     * any token.
     */
    fun getCartItemsWithToken(
        request: List<PersoRecoRequest>,
        withUserToken: Boolean
    ): Single<PersoRecoResponse> {
        val token = cache.getStringOrNull("loginAuthToken")?.replace("Bearer ", "")?.trim()
        return apiService.getPersoReco(
            apiKey = getAddress(),
            token = if (withUserToken) token else null,
            request = request
        )
    }

    /**
     * Reads pref_card_number, the same key registerOmsUser puts into its request body.
     */
    override fun getCardNumber(): String {
        return cache.getString("pref_card_number")
    }

    /**
     * Calls getPeroRecoTrendingSearch with getAddress() as apiKey, the same apiKey the two reco
     * calls above use.
     */
    fun getCatalogueTags() =
        with(apiService) {
            getPeroRecoTrendingSearch(apiKey = getAddress())
        }

    fun getRecommendedProducts() = with(database.recommendedProductDao) {
        getRecommendedProducts()
    }

    fun replaceRecommendedProducts(children: List<RecommendedProduct>) {
        database.recommendedProductDao.deleteAndInsertFreshData(children)
    }

    fun clearRecommendedProducts() {
        database.recommendedProductDao.nuke()
    }

    /**
     * Reads the algolia_filters_android setting. with(database) only scopes the DAO lookup.
     */
    fun getAlgoliaFilters() = with(database) {
        appSettingsDao.getValue("algolia_filters_android")
    }

    /**
     * run evaluates to its last expression, so the method returns the apiService call, and its
     * body holds the value stored under pref_fcm_token. modifyOmsUserId goes into the v3 customer
     * path. unregisterOmsNotification adds /un_register to that same path.
     */
    fun modifyOmsUser(modifyOmsUserId: String?) = run {
        val request = ModifyOmsUserRequest(
            cache.getString("pref_fcm_token")
        )
        apiService.modifyUserToOmsNotification(
            AppUtils.buildApiUrl("/dsi_communications/api/v3/customer/$modifyOmsUserId", 2),
            getPushToken(),
            cache.getStringOrNull("loginAuthToken"),
            request
        )
    }

    fun getFavouriteSports() = with(database.sportCategoryDao) {
        favouriteSports()
    }

    // The store id is only sent while the user is inside a store catchment
    fun getCartWithCatchment(): Single<SplitCartResponse> {
        // catId is built only when catchmentType is STORE and insideStore, read as a long, is
        // above -1. For example, STORE with insideStore 42 gives storeId 42, while any other
        // catchment type gives null. updateCartFromCartPage, updateCartItem, modifyCartItem and
        // getEditCartItems repeat the same rule.
        val catId: Int? =
            if (cache.getString("catchmentType") == "STORE" && cache.getLong(
                    "insideStore",
                    -1
                ) > -1
            ) cache.getString("insideStore").toString()
                .toInt() else null
        // The cart line catchment comes from getInsideStoreId() and getCatchmentType() in the base
        // class, not from the cache reads above. It is null when getInsideStoreId() is -1 or
        // lower.
        val updateCartLine =
            if (getInsideStoreId() > -1) UpdateCartLineCatchment(
                getInsideStoreId().toInt(),
                getCatchmentType()
            ) else null
        // ifEmpty turns an empty userPincode into null, and the parse below then falls back to
        // 560001. A stored 400001 would be sent as the number 400001.
        val pincode = cache.getString("userPincode").ifEmpty {
            null
        }
        // The request carries an empty item list, the catchment line and the numeric pincode. Its
        // remaining optional fields are null.
        val updateCart = UpdateCartFromCartPageRequest(
            "3.30.3",
            ArrayList(),
            "ANDROID",
            updateCartLine,
            null,
            null,
            null,
            Integer.parseInt(pincode ?: "560001")
        )
        // cartId comes from the carId key, which saveCartId writes and clearUserSession blanks.
        return apiService.updateCart(
            apiKey = getDeviceId(),
            authHeader = cache.getStringOrNull("loginAuthToken"),
            cartId = cache.getString("carId"),
            channel = "ANDROID",
            storeId = catId,
            request = updateCart
        )
    }

    override fun getFirstName(): String {
        return cache.getString("FirstName")
    }

    override fun getLastName(): String {
        return cache.getString("SurName").toString()
    }

    fun getRecommendedProductCount() = with(database.recommendedProductDao) {
        count()
    }

    /**
     * Uses the same URL shape and toString conversion as deleteAddress, with
     * markAddressDefaultRequest as the body.
     */
    fun makeAddressDefault(
        addressID: String,
        markAddressDefaultRequest: MarkAddressDefaultRequest
    ) = apiService.makeAsDefault(
        getUserSessionId(),
        cache.getStringOrNull("loginAuthToken"),
        markAddressDefaultRequest,
        AppUtils.buildApiUrl("/dsi_dosa_address/api/v2/addresses/$addressID", 1)
            .toString()
    )

    fun getCustomerId(): String? {
        return cache.getString("MemberId")
    }

    fun getCouponCode(): String? {
        return appPreferences.getSelectedCoupon()
    }

    fun refresh() = cache.refresh()

    fun clearRecentSearches() {
        database.recentSearchDao.nuke()
    }

    /**
     * Unlike getCartWithCatchment, this takes the cart id from the caller and sends no store id or
     * channel.
     */
    fun getCartById(cartID: String): Single<SplitCartResponse> {
        return apiService.getCart(apiKey = getDeviceId(), auth = cache.getStringOrNull("loginAuthToken"), cartId = cartID)
    }

    fun getDeliveryType(): String? {
        return appPreferences.getSelectedDeliveryType()
    }

    /**
     * quantityRequest is used as the cart id. On a non-2xx status the Error message is empty, not
     * response.message() as in most flows here. On success the body is logged through DebugLog
     * before Success is emitted.
     */
    suspend fun getQuantityCount(quantityRequest: String) = flow {
        try {
            val response = apiService.getCartCountAPI(
                apiKey = getDeviceId(),
                auth = cache.getStringOrNull("loginAuthToken"),
                cartId = quantityRequest
            )
            if (response.isSuccessful) {
                DebugLog.w("result: ${response.body()}")
                emit(Result2.Success(response.body(), "success"))
            } else {
                emit(Result2.Error(null, ""))
            }
        } catch (e: Exception) {
            DebugLog.w("Exception QuantityCount ${e.localizedMessage}")
            emit(Result2.Error(null, e.message ?: ""))
        }
    }

    /**
     * Returns the value saveAddressSelection stores. orEmpty turns a missing value into an empty
     * string.
     */
    override fun getSessionId(): String {
        return appPreferences.getAddressSelection().orEmpty()
    }

    /**
     * Applies the catchment rule from getCartWithCatchment but sends only the store id. The cart
     * line id goes into the v8 cart_line path, and no login token is read.
     */
    fun getEditCartItems(cartLineId: String): Single<SplitCartResponse.SplitCartLinesItem> {
        val catId: Int? =
            if (cache.getString("catchmentType") == "STORE" && cache.getLong(
                    "insideStore",
                    -1
                ) > -1
            ) cache.getString("insideStore").toString()
                .toInt() else null
        return apiService.getEditCartItems(
            AppUtils.buildApiUrl("/dsi_dosa_cart/v8/cart/cart_line/$cartLineId", 1),
            getDeviceId(),
            catId
        )
    }

    /**
     * Returns appPreferences.getLongitude(). getPinCodeCache returns the matching getLatitude().
     */
    fun getCachedToken(): String {
        return appPreferences.getLongitude()
    }

    /**
     * Reads the flag that clearCatalogueCache sets through setNotificationPermissionDenied.
     */
    fun isCartReady(): Boolean {
        return appPreferences.isNotificationPermissionDenied()
    }

    /**
     * Reads the flag that setExpeLocationStripShown writes.
     */
    fun isSportsSynced(): Boolean {
        return appPreferences.isExpeLocationStripShown()
    }

    /**
     * Returns the long that saveCatchmentId stores through setDyIdExpiryTime.
     */
    fun getCustomerPoints(): Long {
        return appPreferences.getDyIdExpiryTime()
    }

    /**
     * Returns the long that saveCustomerId stores through setDySessionExpiryTime.
     */
    fun getSessionExpiryTime(): Long {
        return appPreferences.getDySessionExpiryTime()
    }

    /**
     * Reports whatever setSyncing last stored, and false if it has not been called on this
     * instance.
     */
    fun isSyncing() : Boolean{
        return isCartSyncing
    }

    fun getPinCodeCache(): String {
        return appPreferences.getLatitude()
    }

    fun getCacheCount(): Long {
        return appPreferences.getNotificationPermissionDeniedTime()
    }

    /**
     * Returns the value saveDySession stores.
     */
    fun getCustomerCardNumber(): String? {
        return appPreferences.getDySession()
    }

    /**
     * isReplacement chooses both the endpoint and the apiKey. For example, true with uniqueNumber
     * P1 and returnId 7 calls /india_oms/order/replacement/api/v1/orderPart/P1/tracking?returnId=7
     * with selector 2 and getPostalCode(). false calls the v5 purchase history tracking path with
     * selector 1 and getStoreAddress().
     */
    fun getReplacementTracking(
        uniqueNumber: String?,
        returnId: Long,
        isReplacement: Boolean
    ): Single<PhOrderTrackResponse> {
        if(isReplacement){
            return apiService.getReplacementOrderTrackingByPartId(
                AppUtils.buildApiUrl("/india_oms/order/replacement/api/v1/orderPart/$uniqueNumber/tracking?returnId=$returnId", 2),
                cache.getStringOrNull("loginAuthToken"),
                false,
                getPostalCode()
            )
        } else {
            // In this branch isReplacement is false, so the boolean segment at the end of the path
            // is always false.
            return apiService.getOrderTrackingByOrderPartId(
                AppUtils.buildApiUrl("/dsi_dosa_purchasehistory/api/v5/purchases/tracking/$uniqueNumber/isDecathlon/$isReplacement", 1),
                getStoreAddress(),
                cache.getStringOrNull("loginAuthToken"),
            )
        }
    }

    /**
     * Uses the one-item flow pattern, with getStoreAddress() as apiKey, the same value the
     * non-replacement tracking branch uses.
     */
    suspend fun fetchPurchaseHistory(purchaseHistoryRequest: PurchaseHistoryRequest) =
        flow {
            try {
                val response = apiService.getPurchaseHistoryVitamin(
                    apiKey = getStoreAddress(),
                    auth = cache.getStringOrNull("loginAuthToken"),
                    request = purchaseHistoryRequest
                )
                if (response.isSuccessful) {
                    emit(Result2.Success(response.body(), "success"))
                } else {
                    emit(Result2.Error(null, response.message()))
                }
            } catch (e: Exception) {
                emit(Result2.Error(null, e.message ?: ""))
            }
        }

    /**
     * Generic form of the fixed-key getters such as getReturnWithin, with nopCategory used as the
     * settings key.
     */
    fun getAppSettingsByCategory(nopCategory: String) =
        with(database.appSettingsDao) {
            getValue(nopCategory)
        }

    /**
     * Reads the flag that setPermissionDescShown sets.
     */
    fun isInventoryLoaded(): Boolean {
        return appPreferences.isPermissionDescShown()
    }

    /**
     * Writes the carId key that getCartWithCatchment, updateCartItem, modifyCartItem and
     * fetchCartCount read. addToCart and addToCartBottomSheet take the cart id from their caller
     * instead.
     */
    fun saveCartId(cartId : String) {
        cache.put(UserCache("carId", cartId))
    }

    /**
     * Uses observe rather than observeAndTransform, so the result is the raw CDAArray of content
     * entries with key navigation, with links resolved to depth 10.
     */
    fun getNavigationEntries(): Flowable<CDAArray> =
        cdaClient.observe(CDAEntry::class.java)
            .where("content_type", "content")
            .where("fields.key", "navigation")
            .include(10)
            .all()

    /**
     * Three cases are possible. With a blank token and a blank cartID, no auth or cart id is sent.
     * With a non-blank token, both the token and cartID are sent, even when cartID is blank. With
     * a blank token and a non-blank cartID, such as a guest with cart C9, C9 is sent without auth.
     */
    fun addToCart(cart: CreateCart, cartID: String) =
        if (cache.getString("loginAuthToken").isBlank() && cartID.isBlank())
            apiService.createCart(apiKey = getDeviceId(), auth = null, cart = cart, cartId = null)
        else if (cache.getString("loginAuthToken").isBlank().not())
            apiService.createCart(
                apiKey = getDeviceId(),
                auth = cache.getStringOrNull("loginAuthToken"), cart = cart, cartId = cartID
            )
        else apiService.createCart(apiKey = getDeviceId(), auth = null, cart = cart, cartId = cartID)

    /**
     * Follows the same three-way choice as addToCart inside a one-item flow. On a non-2xx status
     * the Error message is empty, and an exception is logged before its Error is emitted.
     */
    suspend fun addToCartBottomSheet(request: CreateCart, cartId: String) =
        flow {
            try {
                val response =
                    if (cache.getString("loginAuthToken").isBlank() && cartId.isBlank())
                        apiService.addToCart(
                            apiKey = getDeviceId(),
                            auth = null, cart = request, cartId = null
                        )
                    else if (cache.getString("loginAuthToken").isBlank()
                            .not()
                    )
                        apiService.addToCart(
                            apiKey = getDeviceId(),
                            auth = cache.getStringOrNull("loginAuthToken"), cart = request, cartId = cartId
                        )
                    else apiService.addToCart(apiKey = getDeviceId(), auth = null, cart = request, cartId = cartId)
                if (response.isSuccessful) {
                    emit(Result2.Success(response.body(), "success"))
                } else {
                    emit(Result2.Error(null, ""))
                }
            } catch (e: Exception) {
                DebugLog.w("Exception addToCartAPIBottomSheet ${e.localizedMessage}")
                emit(Result2.Error(null, e.message ?: ""))
            }
        }

    /**
     * wishlistId goes in the refreshToken parameter and getGender() is the apiKey. No login token
     * is read here.
     */
    fun addToWishList(addToWishListParam: WishlistRequest, wishlistId: String?) =
        apiService.addToWishlist(apiKey = getGender(), refreshToken = wishlistId, request = addToWishListParam)

    /**
     * Sends the replacement address request with getPostalCode() as apiKey and isNebulaToken
     * false, like the other exchange calls.
     */
    fun getReplacementAddressService(request: AddressServiceForReplacementRequest): Single<AddressServiceForReplacementResponse> {
        return apiService.getAddressCreateForCancel(apiKey = getPostalCode(), isNebulaToken = false, auth = cache.getStringOrNull("loginAuthToken"), request = request)
    }

    fun getOptinResponseAutocomplete() = apiService.getOptinResponse(
        "${getApiBaseUrl()}/consent_management/external/v1/user?country_code=IN&tags=communication&autocomplete=true", getLanguageCode(),
        cache.getStringOrNull("loginAuthToken"))

    fun getSurName(): String {
        return cache.getString("SurName")
    }

    /**
     * Rx form of the notify request with getMembershipLevel() as apiKey. getNotified below wraps
     * the same kind of request in a flow.
     */
    fun notifyMe(request: NotifyMeRequest?): Completable {
        return apiService.notifyMe(getMembershipLevel(), cache.getStringOrNull("loginAuthToken"), request)
    }

    /**
     * Success carries the fixed text Success rather than the response body, so collectors learn
     * only that the call went through.
     */
    suspend fun getNotified(request: NotifyMeRequest) = flow {
        try {
            val response = apiService.getNotified(
                getMembershipLevel(),
                cache.getStringOrNull("loginAuthToken"),
                request
            )
            if (response.isSuccessful) {
                emit(Result2.Success("Success", "success"))
            } else {
                emit(Result2.Error(null, ""))
            }
        } catch (e: Exception) {
            DebugLog.w("Exception getNotified ${e.localizedMessage}")
            emit(Result2.Error(null, e.message ?: ""))
        }
    }

    /**
     * observe...all() only builds a Flowable, so the value inside Success is that Flowable, and
     * the query runs when the receiver subscribes to it.
     */
    suspend fun fetchSellerInformation(sellerId: String) = flow {
        try {
            val response = cdaClient.observe(CDAEntry::class.java)
                .where("content_type", "sellerInformation")
                .where("fields.sellerId", sellerId)
                .include(10)  // Include referenced entries
                .all()
            emit(Result2.Success(response, "success"))
        } catch (e: Exception) {
            // An exception here is emitted as Error with a null body and the exception
            // message.
            emit(Result2.Error(null, e.message ?: ""))
        }
    }

    /**
     * Rx form of the same Contentful query, matching sellerInformation entries on fields.sellerId.
     */
    fun getSellerInformation(sellerId: String) = cdaClient.observe(CDAEntry::class.java)
        .where("content_type", "sellerInformation")
        .where("fields.sellerId", sellerId)
        .include(10)  // Include referenced entries
        .all()

    /**
     * Review calls send the ReviewAuthToken value rather than loginAuthToken, with
     * getLoyaltyNumber() as the first header. rating and offset may be null. sort and direction
     * are passed through unchanged.
     */
    fun getReviews(productModelId: String?, rating: Int?, sort: String, direction: String, offset: Int?) =
        apiService.getReviews(
            getLoyaltyNumber(),
            cache.getString("ReviewAuthToken"),
            productModelId,
            rating,
            sort,
            direction,
            offset
        )

    fun getTranslatedReviews(productModelId: String?) =
        apiService.getTranslatedReviews(
            productModelId,
            getLoyaltyNumber(), cache.getString("ReviewAuthToken")
        )

    fun postReview(postReviewRequest: PostReviewRequest) = apiService.postReview(
        getLoyaltyNumber(), cache.getString("ReviewAuthToken"), postReviewRequest
    )

    /**
     * Sends delivery feedback with getPostalCode() as apiKey and no login token.
     */
    fun sendDeliveryFeedback(request: DeliveryFeedbackRequest) =
        apiService.submitDeliveryRatingFeedback(
            apiKey = getPostalCode(), request = request
        )

    /**
     * Passes the like or dislike value and reviewId first, then the same loyalty number and
     * ReviewAuthToken headers as the other review calls.
     */
    fun updateReviewLikeDislike(updateReviewLikeDislike: String?, reviewId: Int?) =
        apiService.updateReviewLikeDislike(
            updateReviewLikeDislike,
            reviewId, getLoyaltyNumber(), cache.getString("ReviewAuthToken")
        )

    /**
     * orderPartId goes in the path and itemCode is a separate argument. getCustomerToken() is the
     * apiKey for the ami-return endpoints, and createAmiReturn and the non-exchange branch of
     * getReturnHistory use it as well.
     */
    fun getReturnReason(itemCode: String, orderPartId: String): Single<ReturnReplaceReasons> =
        apiService.getReturnReason(
            AppUtils.buildApiUrl(
                "/ami-return/v2/viewReturnProduct/$orderPartId",
                2
            ), getCustomerToken(), itemCode, cache.getStringOrNull("loginAuthToken")
        )

    /**
     * Calls the v2 cancel path with a request body. cancelExchange below calls the v1 path with
     * orderId and no body.
     */
    fun cancelExchangeOrder(orderPartId: String?, request: NewExchangeCancellationRequest) =
        apiService.exchangeCancellationV2(
            AppUtils.buildApiUrl(
                "/india_oms/order/replacement/api/v2/$orderPartId/order_cancel",
                2
            ),
            cache.getStringOrNull("loginAuthToken"),
            false,
            getPostalCode(),
            request
        )

    fun cancelExchange(orderId: String?) = apiService.exchangeCancellation(
        AppUtils.buildApiUrl(
            "/india_oms/order/replacement/api/v1/$orderId/order_cancel",
            2
        ), cache.getStringOrNull("loginAuthToken"), false, getPostalCode()
    )

    /**
     * The reasons type is fixed to REPLACEMENT_EXCHANGE in the path, and eventType is sent as a
     * separate argument.
     */
    fun getReplacementReasons(itemCode: String?, eventType: String?) = apiService.getExchange(
        AppUtils.buildApiUrl(
            "/india_oms/order/replacement/api/v2/reasons/itemCode/$itemCode/reasonsType/REPLACEMENT_EXCHANGE",
            2
        ), getPostalCode(), cache.getStringOrNull("loginAuthToken"), false, eventType
    )

    /**
     * A null id becomes 0 in the path. For example, a null orderPartId with orderLine 5 gives
     * .../orderPart/0/orderLine/5.
     */
    fun getExchangeEnable(
        orderLine: String?,
        orderPartId: String?
    ) = apiService.getExchangeEnable(
        AppUtils.buildApiUrl(
            "/india_oms/order/replacement/api/v2/replacement_exchange/enabled/orderPart/${orderPartId ?: 0}/orderLine/${orderLine ?: 0}",
            2
        ), getPostalCode(), cache.getStringOrNull("loginAuthToken"), false
    )

    /**
     * Passes the login token as the refreshToken argument, with getCurrencyCode() as apiKey.
     */
    fun getSimilarProducts(request: SimilarProductRequest) =
        apiService.getSimilarProducts(
            apiKey = getCurrencyCode(),
            refreshToken = cache.getStringOrNull("loginAuthToken"), request = request
        )

    fun requestReplacement(request: ReplacementServiceRequest) = apiService.getServiceAvailability(
        apiKey = getPostalCode(), isNebulaToken = false, auth = cache.getStringOrNull("loginAuthToken"),
        request = request
    )

    fun fetchExchangeOptions(request: ExchangeStockCheckRequest) = apiService.checkExchangeStockCheck(
        apiKey = getPostalCode(), isNebulaToken = false, auth = cache.getStringOrNull("loginAuthToken"), request = request
    )

    /**
     * shouldIncludeStockInfo is forwarded as returnSummary to getSummary. fetchCatalogueItems
     * calls getReplacementServiceability instead and has no such flag.
     */
    fun fetchCatalogueItemsWithFlag(
        request: ReplacementDetailsRequest,
        shouldIncludeStockInfo: Boolean
    ) =
        apiService.getSummary(
            apiKey = getPostalCode(),
            isNebulaToken = false,
            auth = cache.getStringOrNull("loginAuthToken"),
            request = request,
            returnSummary = shouldIncludeStockInfo
        )

    fun fetchCatalogueItems(request: ReplacementDetailsRequest) = apiService.getReplacementServiceability(
        apiKey = getPostalCode(),
        isNebulaToken = false,
        auth = cache.getStringOrNull("loginAuthToken"),
        request = request
    )

    /**
     * nopCategory goes into the fields.key filter of the appSettings query, so one method serves
     * any reasons entry.
     */
    fun getReturnReasons(nopCategory: String?): Flowable<MutableCollection<ReturnReasonsResponse.ValueContent>> {
        return cdaClient.observeAndTransform(ReturnReasonsResponse.ValueContent::class.java)
            .where("content_type", "appSettings")
            .where("fields.key", nopCategory)
            .all()
    }

    fun createAmiReturn(request: CreateReturnAMIRequest, orderId: String) =
        apiService.createAMIReturn(
            AppUtils.buildApiUrl("/ami-return/v2/amiReturn/$orderId", 2),
            getCustomerToken(),
            cache.getStringOrNull("loginAuthToken"),
            request
        )

    /**
     * Places the return on the v2 OMS path for orderPartId with getPostalCode(). createAmiReturn
     * uses the ami-return path and getCustomerToken() instead.
     */
    fun placeReturnOrder(request: CreateReturnRequest, orderPartId: String?) =
        apiService.placeReturnOrder(
            AppUtils.buildApiUrl(
                "/india_oms/return/api/v2/return/$orderPartId",
                2
            ), getPostalCode(), cache.getStringOrNull("loginAuthToken"), request
        )

    /**
     * isExchange chooses both the apiKey and the path. For example, 55 with true gives
     * /india_oms/return/api/v1/55/returnHistroy with getPostalCode(), and with false gives
     * /ami-return/v1/55/returnHistroy with getCustomerToken().
     */
    fun getReturnHistory(orderNumber: Long, isExchange: Boolean): Single<ReturnHistoryResponse> {
        val apiKey: String
        val url: String
        if (isExchange) {
            apiKey = getPostalCode()
            url = AppUtils.buildApiUrl(
                "/india_oms/return/api/v1/$orderNumber/returnHistroy",
                2
            )
        } else {
            apiKey = getCustomerToken()
            url = AppUtils.buildApiUrl(
                "/ami-return/v1/$orderNumber/returnHistroy",
                2
            )
        }
        return apiService.getReturnHistory(url, apiKey)
    }

    fun fetchCartCount(): Single<CartCountResponse> {
        // catId follows the catchment rule of getCartWithCatchment, but the count endpoint takes
        // no channel or store id, so only the cart id scopes the count.
        val catId: Int? =
            if (cache.getString("catchmentType") == "STORE" && cache.getLong(
                    "insideStore",
                    -1
                ) > -1
            ) cache.getString("insideStore").toString()
                .toInt() else null
        return apiService.getCartCount(apiKey = getDeviceId(), auth = cache.getStringOrNull("loginAuthToken"), cartId = cache.getString("carId"))
    }

    fun getReturnWithin() = database.appSettingsDao.getValue("return_within")

    /**
     * isDynamicFilterEnabled parses this value with Gson into GenericAppSettingResponse. Its
     * blockingGet makes the calling thread wait for the read and the parse, even though
     * subscribeOn moves that work onto an io thread.
     */
    fun getFeatureFlags() = database.appSettingsDao.getValue("feature_flags")

    // Whether the listing shows the dynamic filter rows, as the stored feature flags say; off while none are stored.
    fun isDynamicFilterEnabled(): Boolean = getFeatureFlags()
        .subscribeOn(Schedulers.io())
        .map { Gson().fromJson(it, GenericAppSettingResponse::class.java).dynamicFilterAndroid }
        .onErrorReturnItem(false)
        .blockingGet()

    /**
     * Contentful's [in] operator takes a comma-separated list, so topSportsName may hold several
     * slugs joined by commas.
     */
    fun getTopSportsBanners(topSportsName : String) = cdaClient.observeAndTransform(HomePageResponse.SportsBannerCard::class.java)
        .where("content_type", "bannerCard")
        .where("fields.slug[in]", topSportsName)
        .include(10)  // Include referenced entries
        .all()

    /**
     * Works like getTopSportsBanners, where modelCodes may be a comma-separated list of model
     * codes matched on fields.modelcode.
     */
    fun getModelCards(modelCodes: String) = cdaClient.observeAndTransform(HomePageResponse.ModelCard::class.java)
        .where("content_type", "modelCard")
        .where("fields.modelcode[in]", modelCodes)
        .include(10)  // Include referenced entries
        .all()

    fun saveDyId(dyId : String) {
        appPreferences.setDyId(dyId)
    }

    fun saveCustomerId(customerId: Long) {
        appPreferences.setDySessionExpiryTime(customerId)
    }

    /**
     * getCouponCode reads this value back, and a null coupon is passed on to setSelectedCoupon
     * unchanged.
     */
    fun setCouponCode(couponCode : String?) {
        appPreferences.setSelectedCoupon(couponCode)
    }

    fun saveDySession(dySession: String) {
        appPreferences.setDySession(dySession)
    }

    fun clearDyData() {
        appPreferences.incrementNotificationCancelCount()
    }

    fun getFilterPosition() = database.appSettingsDao.getValue("dynamic-filter-position")

    fun getStickyRibbon() = database.appSettingsDao.getValue("sticky_ribbon")

    /**
     * Passes deleteRibbonData the same key that getStickyRibbon reads.
     */
    fun clearStickyRibbon() {
        database.appSettingsDao.deleteRibbonData("sticky_ribbon")
    }

    fun getReturnPolicyUrl() = database.appSettingsDao.getValue("return_policy_url_app")

    fun getLatestSngAppVersion() =
        database.appSettingsDao.getValue("android_sng_latest_app_version")

    fun getPushPrimerDuration() =
        database.appSettingsDao.getValue("push_primer_repeat_duration")

    fun clearCatalogueCache() {
        appPreferences.setNotificationPermissionDenied()
    }

    /**
     * Uses the one-item flow pattern, with getCountryCode() as apiKey.
     */
    suspend fun fetchDyChoose(request: ChooseRequest) = flow {
        try {
            val response = apiService.getDYChooseApi(apiKey = getCountryCode(), request = request)
            if (response.isSuccessful) {
                emit(Result2.Success(response.body(), "success"))
            } else {
                emit(Result2.Error(null, response.message()))
            }
        } catch (e: Exception) {
            emit(Result2.Error(null, e.message ?: ""))
        }
    }

    /**
     * Emits nothing when the status is 2xx and only logs the event, so a collector waiting for an
     * item gets none. An Error is emitted for a non-2xx status or for an exception.
     */
    suspend fun sendDyEvent(event: ChooseRequest) = flow {
        try {
            val response = apiService.sendDyEvent(
                apiKey = getCountryCode(),
                request = event
            )
            if (response.isSuccessful) {
                AppLogger.d("dy event sent successfully with data= $event")
            } else {
                emit(Result2.Error(null, response.message()))
                AppLogger.d("dy event error= ${response.message()}")
            }
        } catch (e: Exception) {
            emit(Result2.Error(null, e.message ?: ""))
        }
    }

    /**
     * Flow counterpart of getProductPictures, with the same request and getCurrencyCode() apiKey.
     */
    suspend fun streamProductPictures(request: MultiProductStockPictureRequest) = flow {
        try {
            val response = apiService.getProductStockPicture(
                apiKey = getCurrencyCode(), request = request
            )
            if (response.isSuccessful) {
                emit(Result2.Success(response.body(), "success"))
            } else {
                emit(Result2.Error(null, response.message()))
            }
        } catch (e: Exception) {
            emit(Result2.Error(null, e.message ?: ""))
        }
    }

    fun getProductPictures(request: MultiProductStockPictureRequest) =
        apiService.getMultiProductStockPicture(apiKey = getCurrencyCode(), request = request)

    fun fetchPickupOptions(fullfillmentPickupRequest: FullfillmentPickupRequest) =
        apiService.getStoreListReplacement(
            apiKey = getCurrencyCode(), request = fullfillmentPickupRequest
        )

    /**
     * Asks for stock across stores, sorted by the fixed value leadtime.
     */
    fun getFulfillerLeadTime(request: Fulfiller) =
        apiService.getAllStoreStock(apiKey = getCurrencyCode(), sort = "leadtime", request = request)

    fun getStore(id: String) = database.storeDao.getStoreById(id)

    fun getStoreNameById(storeId: String) = database.storeDao.getStoreNameById(storeId)

    fun countStores() = database.storeDao.count()

    /**
     * getAllStores, getStoresByCity, getStore and countStores read back through the same storeDao.
     */
    fun insertStores(stores: List<Store>) {
        database.storeDao.insertAll(stores)
    }

    fun replaceWcmsCategories(list: List<WCMSCategoriesMapping>) {
        database.wcmsCategoriesMapDao.deleteAndInsertFreshData(list)
    }

    /**
     * The body holds the values stored under pref_card_number and pref_fcm_token. The token is
     * read with getString, unlike modifyOmsUser, which uses getStringOrNull.
     */
    fun registerOmsUser() = run {
        val request = RegisterOmsUserRequest(cache.getString("pref_card_number"),
            cache.getString("pref_fcm_token"))

        apiService.registerUserToOmsNotification(apiKey = getPushToken(), nebulaAT = cache.getString("loginAuthToken"), request = request)
    }

    /**
     * Reads userPincode, which savePinCode and saveCatchmentDetails write and getCartWithCatchment
     * also reads.
     */
    override fun getUserPincode(): String {
        return cache.getString("userPincode")
    }

    fun savePinCode(pinCode: String) {
        cache.put(UserCache("userPincode", pinCode))
    }

    /**
     * buildApiUrl is called here without the host selector used elsewhere.
     */
    fun unregisterOmsNotification(unregisterOmsUserId: String?) =
        apiService.unRegisterUserToOmsNotification(
            AppUtils.buildApiUrl("/dsi_communications/api/v3/customer/$unregisterOmsUserId/un_register"), getPushToken(), cache.getStringOrNull("loginAuthToken"),
        )

    fun removeOldRecentSearches(): Completable = with(database.recentSearchDao) {
        removeOldData()
    }

    fun setDeliveryType(type: String?) {
        appPreferences.setSelectedDeliveryType(type)
    }

    fun saveAddressSelection(selection: String) {
        appPreferences.setAddressSelection(selection)
    }

    /**
     * getCustomerPoints returns the value stored here.
     */
    fun saveCatchmentId(catchmentId: Long) {
        appPreferences.setDyIdExpiryTime(catchmentId)
    }

    fun setPermissionDescShown(shown: Boolean) {
        appPreferences.setPermissionDescShown()
    }

    fun setExpeLocationStripShown(shown: Boolean) {
        appPreferences.setExpeLocationStrip(shown)
    }

    fun setSyncingFlag(isRefreshing : Boolean) {
        this.isRefreshing = isRefreshing
    }

    fun setSyncing(isSyncing : Boolean) {
        this.isCartSyncing = isSyncing
    }

    fun getRtbUrl(): String {
        return rtbUrl
    }

    fun setRtbUrl(url: String?) {
        if (url != null) {
            rtbUrl = url
        }
    }

    /**
     * rtbUrl is read when this is called, so setRtbUrl must run first for the tag to go to the
     * intended URL.
     */
    fun sendRtbTag(rtbTag: String): Completable = apiService.setRtbTag(rtbUrl, rtbTag)

    /**
     * Writes the three keys the cart calls read. insideStore and catchmentType feed the store id
     * rule, and userPincode becomes the pincode getCartWithCatchment sends. saveStoreSelection
     * writes only the first two and leaves the pincode unchanged.
     */
    fun saveCatchmentDetails(store : Store) {
        cache.put(UserCache("insideStore", store.id))
        cache.put(UserCache("catchmentType", store.catchmentType))
        cache.put(UserCache("userPincode", store.postalCode))
    }

    fun saveStoreSelection(store: Store) {
        cache.put(UserCache("insideStore", store.id))
        cache.put(UserCache("catchmentType", store.catchmentType))
    }

    // Updates the stored entry with the same product name, or inserts a new one
    fun saveRecentSearch(response: RecentSearch): Completable = with(database.recentSearchDao) {
        // A null productName makes let return null, so the Elvis at the end returns a failing
        // Completable with NullPointerException and nothing is written.
        response.productName?.let {
            // If the lookup itself fails, onErrorResumeNext falls back to inserting the new search
            // as it is.
            findRecentSearchByProductName(it).flatMapCompletable { recentSearchFromDb ->
                when (recentSearchFromDb != null) {
                    // Only productName and pageType are copied onto the row that already
                    // exists. Its other stored fields are kept.
                    true -> insert(recentSearchFromDb.apply {
                        this.productName = response.productName
                        this.pageType = response.pageType
                    })

                    else -> insert(response)
                }
            }.onErrorResumeNext { insert(response) }
        }
    } ?: Completable.error(NullPointerException("Product name is null"))

    fun deleteRecentSearch(response: RecentSearch) = with(database.recentSearchDao) {
        delete(response)
    }

    /**
     * Fetches the IN stores over the network with getCustomerGroup() as apiKey. The list is only
     * returned, and storing it is left to insertStores.
     */
    fun getCountryStates(): Single<List<Store>> {
        return apiService.getAllStores(apiKey = getCustomerGroup(), country = "IN")
    }

    /**
     * modelId goes into the ean siblings path with selector 1. quantity defaults to null, as in
     * getProductSiblings.
     */
    fun getEanProduct(modelId: String?, quantity: Long? = null) = apiService.getEANProduct(
        AppUtils.buildApiUrl("/dsi_dosa_pim/v1/catalog/articles/ean/$modelId/siblings", 1),
        getCity(),
        quantity,
        onlyActive = 0
    )

    /**
     * isFrom is sent as the cart id, and request may be null. The store id follows the catchment
     * rule.
     */
    fun updateCartFromCartPage(request : UpdateCartFromCartPageRequest?, isFrom: String?) : Single<SplitCartResponse> {
        val catId : Int? = if(cache.getString("catchmentType") == "STORE" && cache.getLong("insideStore",-1) > -1) cache.getString("insideStore").toString().toInt() else null
        return apiService.updateCart(apiKey = getDeviceId(), authHeader = cache.getStringOrNull("loginAuthToken"), cartId = isFrom, channel = "ANDROID", storeId = catId, request = request)
    }

    /**
     * Uses the stored carId and the same store id rule and returns the whole SplitCartResponse.
     */
    fun updateCartItem(updateCartItemRequest : UpdateCartItemRequest) : Single<SplitCartResponse> {
        val catId : Int? = if(cache.getString("catchmentType") == "STORE" && cache.getLong("insideStore",-1) > -1) cache.getString("insideStore").toString().toInt() else null
        return apiService.updateCartLineItem(apiKey = getDeviceId(), auth = cache.getStringOrNull("loginAuthToken"), cartId = cache.getString("carId"), updateCartItemRequest = updateCartItemRequest, storeId = catId, channel = "ANDROID")
    }

    /**
     * Passes the stored carId in the cartLineID slot of deleteCartItems, with modifyReq as the
     * body.
     */
    fun modifyCartItem(modifyReq : ModifyCartItemRequest) : Single<SplitCartResponse> {
        val catId : Int? = if(cache.getString("catchmentType") == "STORE" && cache.getLong("insideStore",-1) > -1) cache.getString("insideStore").toString().toInt() else null
        return apiService.deleteCartItems(apiKey = getDeviceId(), auth = cache.getStringOrNull("loginAuthToken"), cartLineID = cache.getString("carId"), channel = "ANDROID", storeId = catId, modifyCartLinesRequest = modifyReq)
    }

    fun clearPromises() {
        appPreferences.setSystemNotificationPermissionDenied()
    }

    /**
     * Reads the flag that clearPromises sets through setSystemNotificationPermissionDenied.
     */
    fun isUserVerified(): Boolean {
        return appPreferences.isSystemNotificationPermissionDenied()
    }

    fun isCustomerVerified() = isLoggedIn()

    /**
     * Blanks each session key rather than removing it, so later getString calls return an empty
     * string. After this, addToCart takes a no-token branch, and with the blank carId, a call with
     * an empty cart id sends neither auth nor a cart id.
     */
    fun clearUserSession() {
        appPreferences.setLoggedIn(-1)
        appPreferences.resetIs24Hours()
        cache.put(UserCache("FirstName", ""))
        cache.put(UserCache("SurName", ""))
        cache.put(UserCache("UserMobile", ""))
        cache.put(UserCache("UserEmail", ""))
        cache.put(UserCache("loginAuthToken", ""))
        cache.put(UserCache("loginRefreshToken", ""))
        cache.put(UserCache("ReviewAuthToken", ""))
        cache.put(UserCache("pref_oms_token", ""))
        cache.put(UserCache("UserEmail", ""))
        cache.put(UserCache("carId", ""))
        appPreferences.clearCache()
        appPreferences.setWalletId(null)
    }

    /**
     * Makes one call, to setStoreDownloadDate. The user keys are blanked by clearUserSession.
     */
    fun clearSession() {
        appPreferences.setStoreDownloadDate()
    }

    companion object

}
