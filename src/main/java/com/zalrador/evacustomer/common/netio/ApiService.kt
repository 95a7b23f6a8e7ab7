/*
 * Declares the Retrofit HTTP endpoints the app calls for carts, addresses, wishlists, products and
 * stock, fulfilment, payments, wallets, orders with their returns, cancellations and exchanges,
 * identity, reviews, recommendations and notifications. Retrofit builds the implementation, so
 * each method is one request: the annotations fix the verb and static headers, and the parameters
 * become the URL, headers, query, form fields or JSON body. Most methods take the full target
 * through @Url, often defaulting to a path passed to buildApiUrl or buildApiUrlWithPath, and that
 * default is evaluated afresh on each call that leaves the argument out. Calls come in two styles:
 * RxJava Single or Completable, which are cold and send the request on each subscription, and
 * suspend functions returning Response, which hand HTTP error statuses back instead of throwing.
 * The interface holds no state, so callers supply the API key and any token on every call.
 */
package com.zalrador.evacustomer.common.netio

import checkout.model.StandardCheckOutBodyParam
import com.zalrador.evacustomer.common.data.dto.CommonAddressModel
import com.zalrador.evacustomer.common.data.dto.CreateOrderResponse
import com.zalrador.evacustomer.common.data.dto.DeliveryFeedbackRequest
import com.zalrador.evacustomer.common.data.dto.FeedbackRequest
import com.zalrador.evacustomer.common.data.dto.GenericResponse
import com.zalrador.evacustomer.common.data.dto.MarkAddressDefaultRequest
import com.zalrador.evacustomer.common.data.dto.OptinConsentMgmtModel
import com.zalrador.evacustomer.common.data.dto.OptinResponse
import com.zalrador.evacustomer.common.data.dto.PayOrderResponse
import com.zalrador.evacustomer.common.data.dto.PincodeZoneResponse
import com.zalrador.evacustomer.common.data.dto.Pincodes
import com.zalrador.evacustomer.common.data.dto.cart.AddMultipleFulfilmentToCartRequest
import com.zalrador.evacustomer.common.data.dto.cart.AddToCartResponse
import com.zalrador.evacustomer.common.data.dto.cart.ApplyCouponRequest
import com.zalrador.evacustomer.common.data.dto.cart.CartCountResponse
import com.zalrador.evacustomer.common.data.dto.cart.CreateCart
import com.zalrador.evacustomer.common.data.dto.cart.ModifyCartItemList
import com.zalrador.evacustomer.common.data.dto.cart.ModifyCartItemRequest
import com.zalrador.evacustomer.common.data.dto.cart.SplitCartResponse
import com.zalrador.evacustomer.common.data.dto.cart.UpdateAddressCartRequest
import com.zalrador.evacustomer.common.data.dto.cart.UpdateAddressInCartResponse
import com.zalrador.evacustomer.common.data.dto.cart.UpdateCartFromCartPageRequest
import com.zalrador.evacustomer.common.data.dto.cart.UpdateCartItemRequest
import com.zalrador.evacustomer.common.data.dto.cart.UpdateCartSelectionRequest
import com.zalrador.evacustomer.common.data.dto.createUser.CreateCustomerResponse
import com.zalrador.evacustomer.common.data.dto.createUser.OneIdAddress
import com.zalrador.evacustomer.common.data.dto.deleteAccount.DeleteAccountRequest
import com.zalrador.evacustomer.common.data.dto.deleteAccount.DeleteAccountResponse
import com.zalrador.evacustomer.common.data.dto.weldeVex.ChooseRequest
import com.zalrador.evacustomer.common.data.dto.weldeVex.ChooseResponse
import com.zalrador.evacustomer.common.data.dto.empDiscount.EmployeeDiscountResponse
import com.zalrador.evacustomer.common.data.dto.exchange.ExchangeReasonResponseItem
import com.zalrador.evacustomer.common.data.dto.exchange.ReplacementExchangeEnabledResponse
import com.zalrador.evacustomer.common.data.dto.fulfiller.FulfillmentOptionRequest
import com.zalrador.evacustomer.common.data.dto.fulfiller.FulfillmentOptionResponse
import com.zalrador.evacustomer.common.data.dto.fulfiller.MultiProductStockPictureRequest
import com.zalrador.evacustomer.common.data.dto.fullfillerPickup.FullfillmentPickupRequest
import com.zalrador.evacustomer.common.data.dto.loginUser.ClientAccessAuthResponse
import com.zalrador.evacustomer.common.data.dto.loginUser.IdentityOtpRequest
import com.zalrador.evacustomer.common.data.dto.loginUser.IdentityValidateOtpRequest
import com.zalrador.evacustomer.common.data.dto.loginUser.MemberIdentityResponse
import com.zalrador.evacustomer.common.data.dto.omsNotification.ModifyOmsUserRequest
import com.zalrador.evacustomer.common.data.dto.omsNotification.NotifyMeRequest
import com.zalrador.evacustomer.common.data.dto.omsNotification.RegisterOmsUserRequest
import com.zalrador.evacustomer.common.data.dto.omsNotification.RegisterOmsUserResponse
import com.zalrador.evacustomer.common.data.dto.orderCancel.CancelReason
import com.zalrador.evacustomer.common.data.dto.orderCancel.OrderCancelRequest
import com.zalrador.evacustomer.common.data.dto.orderCancel.OrderCancelResponse
import com.zalrador.evacustomer.common.data.dto.payment_summery.PaymentSummeryResponse
import com.zalrador.evacustomer.common.data.dto.persoReco.PersoRecoRequest
import com.zalrador.evacustomer.common.data.dto.persoReco.PersoRecoResponse
import com.zalrador.evacustomer.common.data.dto.persoReco.TrendingSearchResponse
import com.zalrador.evacustomer.common.data.dto.product.ProductLegalDetails
import com.zalrador.evacustomer.common.data.dto.product.ProductResponseData
import com.zalrador.evacustomer.common.data.dto.purchaseHistoryNew.AddressServiceForReplacementRequest
import com.zalrador.evacustomer.common.data.dto.purchaseHistoryNew.AddressServiceForReplacementResponse
import com.zalrador.evacustomer.common.data.dto.purchaseHistoryNew.ExchangeStockResponse
import com.zalrador.evacustomer.common.data.dto.purchaseHistoryNew.PhOrderNew
import com.zalrador.evacustomer.common.data.dto.purchaseHistoryNew.PhOrderTrackResponse
import com.zalrador.evacustomer.common.data.dto.purchaseHistoryNew.PurchaseHistoryRequest
import com.zalrador.evacustomer.common.data.dto.purchaseHistoryNew.PurchaseHistoryResponse
import com.zalrador.evacustomer.common.data.dto.purchaseHistoryNew.ReplacementServiceRequest
import com.zalrador.evacustomer.common.data.dto.purchaseHistoryNew.ReplacementServiceResponse
import com.zalrador.evacustomer.common.data.dto.purchaseHistoryNew.ReplacementServiceability
import com.zalrador.evacustomer.common.data.dto.purchaseHistoryNew.ReturnCancellationResponse
import com.zalrador.evacustomer.common.data.dto.purchaseHistoryNew.Summary
import com.zalrador.evacustomer.common.data.dto.refundMode.PodRefundModeRequest
import com.zalrador.evacustomer.common.data.dto.refundMode.PodRefundModeResponse
import com.zalrador.evacustomer.common.data.dto.refundMode.RefundModeModel
import com.zalrador.evacustomer.common.data.dto.refundMode.RefundModeRequest
import com.zalrador.evacustomer.common.data.dto.returnHistory.ReturnHistoryResponse
import com.zalrador.evacustomer.common.data.dto.returns.Fulfiller
import com.zalrador.evacustomer.common.data.dto.returns.NewExchangeCancellationRequest
import com.zalrador.evacustomer.common.data.dto.returns.ReturnReplaceReasons
import com.zalrador.evacustomer.common.data.dto.returns.ReturnResponseAMI
import com.zalrador.evacustomer.common.data.dto.returns.ReturnsFulfillmentRequest
import com.zalrador.evacustomer.common.data.dto.returns.ReturnsFulfillmentResponse
import com.zalrador.evacustomer.common.data.dto.returns.SimilarProducesResponse
import com.zalrador.evacustomer.common.data.dto.returns.SimilarProductRequest
import com.zalrador.evacustomer.common.data.dto.returns.create.CreateReturnAMIRequest
import com.zalrador.evacustomer.common.data.dto.returns.create.CreateReturnRequest
import com.zalrador.evacustomer.common.data.dto.returns.create.CreatedReturnedResponse
import com.zalrador.evacustomer.common.data.dto.reviews.PostReviewRequest
import com.zalrador.evacustomer.common.data.dto.reviews.PostReviewResponse
import com.zalrador.evacustomer.common.data.dto.reviews.RatingResponse
import com.zalrador.evacustomer.common.data.dto.reviews.ReviewAuthTokenResponse
import com.zalrador.evacustomer.common.data.dto.splitOrder.ItemFulfilmentResponse
import com.zalrador.evacustomer.common.data.dto.splitOrder.SplitFulfilmentOptionsResponse
import com.zalrador.evacustomer.common.data.dto.viewStoreStock.StoreStockResponse
import com.zalrador.evacustomer.common.data.dto.voucher.VoucherDTO
import com.zalrador.evacustomer.common.data.dto.wcms.BrightCoveResponse
import com.zalrador.evacustomer.common.data.dto.wcms.HomePageResponse
import com.zalrador.evacustomer.common.data.entity.SportCategory
import com.zalrador.evacustomer.common.data.entity.Store
import com.zalrador.evacustomer.home.wallet.dataclass.AllTransactionRequest
import com.zalrador.evacustomer.home.wallet.dataclass.CreateWalletResponse
import com.zalrador.evacustomer.home.wallet.dataclass.FetchBalanceResponse
import com.zalrador.evacustomer.home.wallet.dataclass.LoadGiftCardRequest
import com.zalrador.evacustomer.home.wallet.dataclass.LoadGiftCardResponse
import com.zalrador.evacustomer.home.wallet.dataclass.WalletAllTransactionHistoryResponse
import com.zalrador.evacustomer.wishlist.request.AddToWishlistResponse
import com.zalrador.evacustomer.wishlist.request.GetWishListedProductCardData
import io.reactivex.Completable
import io.reactivex.Single
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url
import returns.ExchangeStockCheckRequest
import returns.ReplacementDetailsRequest
import app.returns.SubmitExchangeRequest
import returns.SubmitExchangeResponse
import unnamed.FulfillmentOptionsResponse
import app.analytics.util.AppUtils
import app.analytics.util.AppUtils.buildApiUrl
import app.analytics.util.AppUtils.buildApiUrlWithPath
import wishlist.JsonBody
import wishlist.WishlistRequest

/**
 * Service for all pages - API calls
 * */
@Suppress("KotlinConstantConditions")
interface ApiService {

    /**
     * Sends the changed line item as JSON in a PUT to the cart-lines path. cartId, storeId and
     * auth are nullable, and Retrofit leaves a null query parameter out of the URL and a null
     * header off the request, so a call with cartId null carries only the channel query. The
     * Single errors with an HttpException on a non-2xx status.
     */
    @Headers("content-type:application/json")
    @PUT
    fun updateCartLineItem(
        @Url url: String = buildApiUrl("/dsi_dosa_cart/v8/cart/lines", 1),
        @Header("x-api-key") apiKey: String,
        @Header("Authorization") auth: String?,
        @Query("cartId") cartId: String?,
        @Body updateCartItemRequest: UpdateCartItemRequest,
        @Query("storeId") storeId: Int?,
        @Query("channel") channel: String,
    ): Single<SplitCartResponse>


    /**
     * Declares the same verb, default URL, headers, query parameters, body and result as
     * updateCartLineItem, so the two produce identical requests; a change made to one cart-lines
     * call is not carried over to the other.
     */
    @Headers("content-type:application/json")
    @PUT
    fun updateCartV4LineItem(
        @Url url: String = buildApiUrl("/dsi_dosa_cart/v8/cart/lines", 1),
        @Header("x-api-key") apiKey: String,
        @Header("Authorization") auth: String?,
        @Query("cartId") cartId: String?,
        @Body updateCartItemRequest: UpdateCartItemRequest,
        @Query("storeId") storeId: Int?,
        @Query("channel") channel: String,
    ): Single<SplitCartResponse>

    /**
     * Posts a CreateCart body to the cart path with an optional cartId query. addToCart targets
     * the same URL with the same body as a suspend call, so the server receives the same request
     * from either one.
     */
    @Headers("content-type:application/json")
    @POST
    fun createCart(
        @Url url: String = buildApiUrl("/dsi_dosa_cart/v8/cart", 1),
        @Header("x-api-key") apiKey: String,
        @Header("Authorization") auth: String?,
        @Body cart: CreateCart,
        @Query("cartId") cartId: String?
    ): Single<AddToCartResponse>

    /**
     * Fetches the address list with a GET. Here url is the last parameter, so a caller that passes
     * it positionally must give it after the two headers; named arguments avoid confusing it with
     * the cart calls, where url comes first.
     */
    @Headers("Content-Type: application/json")
    @GET
    fun getAddress(
        @Header("x-api-key") apiKey: String,
        @Header("Authorization") auth: String?,
        @Url url: String = buildApiUrl("/dsi_dosa_address/api/v2/addresses", 1).toString()
    ): Single<List<CommonAddressModel>>

    /**
     * Suspend twin of createCart: same POST, default URL, body and cartId query. The result is a
     * Response, so a 4xx or 5xx status arrives as a Response with isSuccessful false and an error
     * body rather than as an exception; only transport failures throw.
     */
    @Headers("content-type:application/json")
    @POST
    suspend fun addToCart(
        @Url url: String = buildApiUrl("/dsi_dosa_cart/v8/cart", 1),
        @Header("x-api-key") apiKey: String,
        @Header("Authorization") auth: String?,
        @Body cart: CreateCart,
        @Query("cartId") cartId: String?
    ): Response<AddToCartResponse>

    /**
     * Updates the cart from the cart page with a PUT on the base cart path, passing cartId,
     * channel and storeId as query parameters. updateCartSelection hits the same URL with the same
     * queries, so the two requests differ only in their body type.
     */
    @Headers("content-type:application/json")
    @PUT
    fun updateCart(
        @Url url: String = buildApiUrl("/dsi_dosa_cart/v8/cart", 1),
        @Header("x-api-key") apiKey: String,
        @Header("Authorization") authHeader: String?,
        @Query("cartId") cartId: String?,
        @Query("channel") channel: String,
        @Query("storeId") storeId: Int?,
        @Body request: UpdateCartFromCartPageRequest?
    ): Single<SplitCartResponse>

    /**
     * Reads the cart-line count for cartId; with cartId null the query is dropped, so the request
     * carries only the headers.
     */
    @GET
    @Headers("content-type:application/json")
    fun getCartCount(
        @Url url: String = buildApiUrl("/dsi_dosa_cart/v8/cart/cart_line/count", 1),
        @Header("x-api-key") apiKey: String,
        @Header("Authorization") auth: String?,
        @Query("cartId") cartId: String?
    ): Single<CartCountResponse>


    /**
     * Suspend form of getCartCount on the same URL; it also sends an Accept: application/json
     * header, which the Single version does not.
     */
    @GET
    @Headers("content-type:application/json", "Accept:application/json")
    suspend fun getCartCountAPI(
        @Url url: String = buildApiUrl("/dsi_dosa_cart/v8/cart/cart_line/count", 1),
        @Header("x-api-key") apiKey: String,
        @Header("Authorization") auth: String?,
        @Query("cartId") cartId: String?
    ): Response<CartCountResponse>

    /**
     * Reads one cart by its id with a GET on the cart path; like getCartCount it takes no channel
     * or storeId.
     */
    @GET
    @Headers("content-type:application/json")
    fun getCart(
        @Url url: String = buildApiUrl("/dsi_dosa_cart/v8/cart", 1),
        @Header("x-api-key") apiKey: String,
        @Header("Authorization") auth: String?,
        @Query("cartId") cartId: String?
    ): Single<SplitCartResponse>

    /**
     * Fetches catalog data for the models named in one String query, filtered by store and
     * onlyActive. The result is a list of lists of ProductResponseData, so reaching a single
     * product takes two index steps.
     */
    @GET
    @Headers("content-type:application/json", "Accept:application/json")
    fun getCartData(
        @Url url: String = buildApiUrl("/dsi_dosa_pim/v1/catalog/modelsDsm", 1),
        @Header("x-api-key") apiKey: String,
        @Query("models") modelCode: String,
        @Query("store") store: Int,
        @Query("onlyActive") onlyActive: Int
    ): Single<java.util.ArrayList<java.util.ArrayList<ProductResponseData>>>

    @HTTP(method = "DELETE", hasBody = true)
    @Headers("content-type:application/json")
    fun deleteCartItems(
        @Url url: String = buildApiUrl("/dsi_dosa_cart/v8/cart/line/clear", 1),
        @Header("x-api-key") apiKey: String,
        @Header("Authorization") auth: String?,
        @Query("cartId") cartLineID: String?,
        @Query("channel") channel: String,
        @Query("storeId") storeId: Int?,
        @Body modifyCartLinesRequest: ModifyCartItemRequest
    ): Single<SplitCartResponse>

    /**
     * DELETE with a WishlistRequest body to a URL the caller must supply, since there is no
     * default; removeAllFromWishlistVitamin is the suspend variant with a default path.
     */
    @HTTP(method = "DELETE", hasBody = true)
    @Headers("content-type:application/json")
    fun removeAllFromWishlist(
        @Url url: String,
        @Header("x-api-key") apiKey: String,
        @Header("Authorization") auth: String?,
        @Body request: WishlistRequest
    ): Single<AddToWishlistResponse>

    @HTTP(method = "DELETE", hasBody = true)
    @Headers("content-type:application/json")
    suspend fun removeAllFromWishlistVitamin(
        @Url url: String = buildApiUrl("/wishlist/api/v6/deleteAll", 1),
        @Header("x-api-key") apiKey: String,
        @Header("Authorization") auth: String?,
        @Body request: WishlistRequest
    ): Response<AddToWishlistResponse>

    /**
     * Removes the applied coupon with a plain DELETE and no body. It shares its path with
     * applyCoupon, so the verb alone decides between remove (DELETE) and apply (PUT). The
     * cartLineID parameter is sent as the cartId query.
     */
    @DELETE
    @Headers("content-type:application/json")
    fun removeCoupon(
        @Url url: String = buildApiUrl("/dsi_dosa_cart/v8/cart/coupon", 1),
        @Header("x-api-key") apiKey: String,
        @Header("Authorization") auth: String?,
        @Query("cartId") cartLineID: String?,
        @Query("channel") channel: String,
        @Query("storeId") storeId: Int?,
    ): Single<SplitCartResponse>

    /**
     * Deletes an address at a caller-built URL and returns a list of addresses, the same type
     * getAddress returns, so the reply can replace a displayed list without a second fetch.
     */
    @DELETE
    @Headers("Content-Type: application/json")
    fun deleteAddress(
        @Header("x-api-key") apiKey: String,
        @Header("Authorization") auth: String?,
        @Url url: String
    ): Single<List<CommonAddressModel>>

    /**
     * Sends a PATCH with a MarkAddressDefaultRequest body to a caller-built URL and, like
     * deleteAddress, answers with a full address list rather than only the changed address.
     */
    @Headers("Content-Type: application/json")
    @PATCH
    fun makeAsDefault(
        @Header("x-api-key") apiKey: String,
        @Header("Authorization") auth: String?,
        @Body isDefaultRequest: MarkAddressDefaultRequest,
        @Url url: String
    ): Single<List<CommonAddressModel>>

    /**
     * Replaces one address with a PUT of the whole CommonAddressModel to a caller-built URL; the
     * reply is a single address, not a list.
     */
    @Headers("Content-Type: application/json")
    @PUT
    fun updateCommonAddress(
        @Header("x-api-key") apiKey: String,
        @Header("Authorization") auth: String?,
        @Body commonAddress: CommonAddressModel,
        @Url url: String
    ): Single<CommonAddressModel>

    /**
     * Suspend counterpart of updateCommonAddress with the same parameter order; its Response keeps
     * HTTP error statuses instead of raising them.
     */
    @Headers("content-type:application/json")
    @PUT
    suspend fun updateCommonAddressVitamin(
        @Header("x-api-key") apiKey: String,
        @Header("Authorization") auth: String?,
        @Body commonAddress: CommonAddressModel,
        @Url url: String
    ): Response<CommonAddressModel>

    /**
     * Creates an address with a POST. url has no default here, while
     * insertUserCommonAddressVitamin defaults to the same addresses path that getAddress reads.
     */
    @Headers("Content-Type: application/json")
    @POST
    fun insertUserCommonAddress(
        @Url url: String,
        @Header("x-api-key") apiKey: String,
        @Header("Authorization") auth: String?,
        @Body model: CommonAddressModel
    ): Single<CommonAddressModel>

    /**
     * Suspend variant of insertUserCommonAddress. Its default URL matches getAddress, so an insert
     * and a reload target the same collection path.
     */
    @Headers("content-type:application/json")
    @POST
    suspend fun insertUserCommonAddressVitamin(
        @Url url: String = buildApiUrl("/dsi_dosa_address/api/v2/addresses", 1),
        @Header("x-api-key") apiKey: String,
        @Header("Authorization") auth: String?,
        @Body model: CommonAddressModel
    ): Response<CommonAddressModel>

    /**
     * Despite the get prefix, this is a PUT that sends an AddMultipleFulfilmentToCartRequest to a
     * caller-built URL and parses an ItemFulfilmentResponse. addMultipleFulfillmentToCart sends
     * the same body type but ignores the response body.
     */
    @Headers("content-type:application/json")
    @PUT
    fun getMultipleFulfillmentToCart(
        @Url url: String, @Header("x-api-key") apiKey: String,
        @Header("Authorization") auth: String?,
        @Body request: AddMultipleFulfilmentToCartRequest
    ): Single<ItemFulfilmentResponse>

    /**
     * Posts a ReplacementDetailsRequest to the replacement summary path. returnSummary defaults to
     * false, and a Boolean query is written with toString, so a call that omits it sends
     * returnSummary=false, while passing null drops the parameter. The isNebulaToken Boolean
     * header is likewise sent as true or false and skipped when null.
     */
    @Headers("content-type:application/json", "Accept:application/json")
    @POST
    fun getSummary(
        @Url url: String = buildApiUrl("/india_oms/order/replacement/api/v1/summary", 2),
        @Header("x-api-key") apiKey: String,
        @Header("isNebulaToken") isNebulaToken: Boolean?,
        @Header("Authorization") auth: String?,
        @Body request: ReplacementDetailsRequest,
        @Query("returnSummary") returnSummary: Boolean? = false
    ): Single<Summary>

    /**
     * Checks replacement serviceability with the same ReplacementDetailsRequest body type and the
     * same three headers as getSummary, so one request object can feed both calls.
     */
    @Headers("content-type:application/json", "Accept:application/json")
    @POST
    fun getReplacementServiceability(
        @Url url: String = buildApiUrl("/india_oms/order/replacement/api/v2/replacement_serviceability", 2),
        @Header("x-api-key") apiKey: String,
        @Header("isNebulaToken") isNebulaToken: Boolean?,
        @Header("Authorization") auth: String?,
        @Body request: ReplacementDetailsRequest
    ): Single<ReplacementServiceability>

    /**
     * Posts a SubmitExchangeRequest to the replacement root path with the same API key,
     * isNebulaToken and Authorization headers as the summary and serviceability calls.
     */
    @Headers("content-type:application/json", "Accept:application/json")
    @POST
    fun submitExchangeReplacement(
        @Url url: String = buildApiUrl("/india_oms/order/replacement/api/v1", 2),
        @Header("x-api-key") apiKey: String,
        @Header("isNebulaToken") isNebulaToken: Boolean?,
        @Header("Authorization") auth: String?,
        @Body request: SubmitExchangeRequest
    ): Single<SubmitExchangeResponse>

    /**
     * Posts an AddressServiceForReplacementRequest to the cancel-replacement create path. Its
     * default URL comes from the one-argument buildApiUrlWithPath form rather than from
     * buildApiUrl.
     */
    @Headers("content-type:application/json", "Accept:application/json")
    @POST
    fun getAddressCreateForCancel(
        @Url url: String = buildApiUrlWithPath("/india_oms/order/cancel/replacement/api/v1/create"),
        @Header("x-api-key") apiKey: String,
        @Header("isNebulaToken") isNebulaToken: Boolean?,
        @Header("Authorization") auth: String?,
        @Body request: AddressServiceForReplacementRequest
    ): Single<AddressServiceForReplacementResponse>

    /**
     * Posts a ReplacementServiceRequest to the cancel-replacement serviceability path and parses a
     * ReplacementServiceResponse, with the same header set as getAddressCreateForCancel.
     */
    @Headers("content-type:application/json", "Accept:application/json")
    @POST
    fun getServiceAvailability(
        @Url url: String = buildApiUrlWithPath("/india_oms/order/cancel/replacement/api/v1/cancel_replacement_serviceability"),
        @Header("x-api-key") apiKey: String,
        @Header("isNebulaToken") isNebulaToken: Boolean?,
        @Header("Authorization") auth: String?,
        @Body request: ReplacementServiceRequest
    ): Single<ReplacementServiceResponse>

    /**
     * Fetches video data with a BCOV-Policy header and no x-api-key. Because the Single wraps
     * Response, a non-2xx status is emitted as an ordinary Response, and only I/O or parsing
     * failures reach onError, so callers must check isSuccessful themselves.
     */
    @GET
    fun getBrightCoveVideoData(
        @Url url: String,
        @Header("BCOV-Policy") bcovPolicy: String
    ): Single<Response<BrightCoveResponse>>

    /**
     * Sends a FeedbackRequest with a PATCH to a caller-built URL. As a Completable it discards any
     * body, completes on a 2xx status and errors otherwise. The fixed client and version headers
     * go out on every such request and are changed only here.
     */
    @Headers("content-type:application/json", "Accept:application/json", "client:ANDROID", "version:3.30.3")
    @PATCH
    fun feedbackPostPayOrder(
        @Url url: String,
        @Header("x-api-key") apiKey: String,
        @Header("Authorization") auth: String?,
        @Body feedbackRequest: FeedbackRequest
    ): Completable

    /**
     * GET of the payment status at a caller-built URL, with the same fixed client and version
     * headers as feedbackPostPayOrder and createPayment.
     */
    @GET
    @Headers("content-type:application/json", "Accept:application/json", "client:ANDROID", "version:3.30.3")
    fun statusAfterPayment(
        @Url url: String,
        @Header("x-api-key") apiKey: String,
        @Header("Authorization") auth: String?
    ): Single<PayOrderResponse>

    /**
     * Posts a JSON array of StandardCheckOutBodyParam to the payments path. The _gid header
     * carries gaId and is left off when gaId is null.
     */
    @Headers("content-type:application/json", "Accept:application/json", "client:ANDROID", "version:3.30.3")
    @POST
    fun createPayment(
        @Url url: String = buildApiUrl("/dsi_dosa_payment/api/v6/payments", 1),
        @Header("x-api-key") apiKey: String,
        @Header("Authorization") auth: String?,
        @Body standardCheckoutBody: ArrayList<StandardCheckOutBodyParam>,
        @Header("_gid") gaId: String?,
    ): Single<CreateOrderResponse>

    /**
     * Form-encoded POST whose only field is walletId. Retrofit skips a null field, so with
     * walletId null the form body is empty. channelId is a required header here, as in the other
     * wallet calls.
     */
    @Headers("content-type:application/json", "Accept:application/json")
    @FormUrlEncoded
    @POST
    fun createWallet(
        @Url url: String,
        @Header("x-api-key") apiKey: String,
        @Header("Authorization") authorization: String?,
        @Header("channelId") channelId: String,
        @Field("walletId") walletId: String?
    ): Single<CreateWalletResponse>

    /**
     * PUT of a LoadGiftCardRequest; walletId and loadType are non-null query parameters, so both
     * always appear in the URL.
     */
    @Headers("content-type:application/json", "Accept:application/json")
    @PUT
    fun loadGiftCard(
        @Url url: String,
        @Header("x-api-key") apiKey: String,
        @Header("Authorization") authorization: String?,
        @Header("channelId") channelId: String,
        @Query("walletId") walletId: String,
        @Query("loadType") loadType: String,
        @Body request: LoadGiftCardRequest
    ): Single<LoadGiftCardResponse>

    /**
     * Reads the wallet balance with walletId as a required query parameter and channelId as a
     * required header.
     */
    @Headers("content-type:application/json", "Accept:application/json")
    @GET
    fun fetchBalance(
        @Url url: String,
        @Header("x-api-key") apiKey: String,
        @Header("Authorization") authorization: String?,
        @Header("channelId") channelId: String,
        @Query("walletId") walletId: String
    ): Single<FetchBalanceResponse>

    /**
     * Posts an AllTransactionRequest, while walletId and isExpired go in the query string. An
     * isExpired of null drops that parameter entirely instead of sending false.
     */
    @Headers("content-type:application/json", "Accept:application/json")
    @POST
    fun allTransactionHistory(
        @Url url: String,
        @Header("x-api-key") apiKey: String,
        @Header("Authorization") authorization: String?,
        @Header("channelId") channelId: String,
        @Query("walletId") walletId: String,
        @Query("isExpired") isExpired: Boolean?,
        @Body request: AllTransactionRequest
    ): Single<WalletAllTransactionHistoryResponse>

    /**
     * Posts the consent model with fixed language and country headers that the matching
     * getOptinResponse does not send; the Completable ignores any reply body.
     */
    @Headers("content-type:application/json", "user_language: IN", "application_country_code: IN")
    @POST
    fun updateOptinStatus(
        @Url url: String,
        @Header("x-api-key") apiKey: String,
        @Header("Authorization") auth: String?,
        @Body optinRequestModel: OptinConsentMgmtModel
    ): Completable

    /**
     * GET of the opt-in state at a caller-built URL, with no static headers declared.
     */
    @GET
    fun getOptinResponse(
        @Url url: String,
        @Header("x-api-key") apiKey: String,
        @Header("Authorization") auth: String?,
    ): Single<OptinResponse>

    @GET("/member-sdk/v1/identity/me")
    @Headers("content-type:application/json", "Accept:application/json")
    fun getUserIdentity(
        @Header("x-api-key") apiKey: String,
        @Header("Authorization") auth: String?
    ): Single<MemberIdentityResponse>

    /**
     * The path has no leading slash, so unlike validateOtpForIdentity it resolves under the base
     * URL's path: for a base URL ending in a/, this request lands under a/ while the other lands
     * at the host root. id is percent-encoded into the path, and the Completable reports only
     * success or failure.
     */
    @Headers("content-type:application/json", "Accept:application/json", "Accept-Language:en-IN", "X-Location:IN")
    @POST("identity/v2/members/profile/identifiers/{id}/challenge")
    fun getOtpForIdentity(
        @Header("x-api-key") apiKeyClientAccess: String,
        @Header("Authorization") authClient: String?,
        @Path("id") id: String,
        @Body request: IdentityOtpRequest
    ): Completable

    /**
     * PUT of an IdentityValidateOtpRequest for the same identifier id that getOtpForIdentity
     * addresses, but on a v1 path rooted at the host.
     */
    @Headers("content-type:application/json", "Accept:application/json")
    @PUT("/identity/v1/members/me/profile/identifiers/{id}")
    fun validateOtpForIdentity(
        @Header("x-api-key") apiKey: String,
        @Header("Authorization") auth: String?,
        @Path("id") id: String,
        @Body request: IdentityValidateOtpRequest
    ): Completable

    /**
     * Posts delivery feedback with only the API key; no Authorization header is declared for this
     * call.
     */
    @Headers("content-type:application/json")
    @POST
    fun submitDeliveryRatingFeedback(
        @Url url: String = buildApiUrl("/india_oms/order/api/v2/delivery_feedback", 2),
        @Header("x-api-key") apiKey: String,
        @Body request: DeliveryFeedbackRequest
    ): Completable

    /**
     * Despite its name, this is a PUT to the cart postal-code path. It sends an
     * UpdateCartFromCartPageRequest with the same query parameters as updateCart and returns the
     * SplitCartResponse.
     */
    @Headers("content-type:application/json")
    @PUT
    fun getPostalCart(
        @Url url: String = buildApiUrl("/dsi_dosa_cart/v8/cart/postal_code", 1),
        @Header("x-api-key") apiKey: String,
        @Header("Authorization") authHeader: String?,
        @Query("cartId") cartId: String?,
        @Query("channel") channel: String,
        @Query("storeId") storeId: Int?,
        @Body request: UpdateCartFromCartPageRequest
    ): Single<SplitCartResponse>

    /**
     * GET at a caller-built URL that adds the isNebulaToken header next to Authorization and
     * parses a ReplacementExchangeEnabledResponse.
     */
    @Headers("Content-Type: application/json")
    @GET
    fun getExchangeEnable(
        @Url url: String,
        @Header("x-api-key") apiKey: String,
        @Header("Authorization") auth: String?,
        @Header("isNebulaToken") isNebulaToken: Boolean?,
    ): Single<ReplacementExchangeEnabledResponse>

    /**
     * Fetches a list of TrendingSearchResponse with only the API key and no user token; the
     * default path ends in a slash.
     */
    @Headers("content-type:application/json", "Accept:application/json")
    @GET
    fun getPeroRecoTrendingSearch(
        @Url url: String = buildApiUrl("/dosa_persoreco/api/trendingSearches/", 1),
        @Header("x-api-key") apiKey: String,
    ): Single<List<TrendingSearchResponse>>

    /**
     * GET at a caller-built product URL. storeId is sent as the store query and dropped when null,
     * while onlyActive is always sent. getEANProduct has the same signature, so the URL alone
     * decides which lookup runs.
     */
    @Headers("content-type:application/json", "Accept:application/json")
    @GET
    fun getProduct(
        @Url url: String,
        @Header("x-api-key") apiKey: String,
        @Query("store") storeId: Long?,
        @Query("onlyActive") onlyActive: Int
    ): Single<ArrayList<ProductResponseData>>

    /**
     * Same shape as getProduct; the two differ only in the URL the caller passes.
     */
    @Headers("content-type:application/json", "Accept:application/json")
    @GET
    fun getEANProduct(
        @Url url: String,
        @Header("x-api-key") apiKey: String,
        @Query("store") storeId: Long?,
        @Query("onlyActive") onlyActive: Int
    ): Single<ArrayList<ProductResponseData>>

    /**
     * Suspend catalog lookup for several models. Retrofit repeats the models query once per list
     * element, so [a, b] becomes models=a&models=b, and an empty list sends no models parameter.
     * encoded = true inserts values as given, so callers must percent-encode any reserved
     * characters themselves.
     */
    @Headers("content-type:application/json", "Accept:application/json")
    @GET
    suspend fun getProductCardData(
        @Url url: String = buildApiUrl("/dsi_dosa_pim/v1/catalog/modelsDsm", 1),
        @Header("x-api-key") apiKey: String,
        @Query("models", encoded = true) modelCode: ArrayList<String>,
        @Query("onlyActive") onlyActive: Int
    ): Response<java.util.ArrayList<java.util.ArrayList<ProductResponseData>>>

    /**
     * Rx twin of getProductCardData on the same URL. Here modelCode may be null, in which case no
     * models parameter is sent at all.
     */
    @Headers("content-type:application/json", "Accept:application/json")
    @GET
    fun getMultiProducts(
        @Url url: String = buildApiUrl("/dsi_dosa_pim/v1/catalog/modelsDsm", 1),
        @Header("x-api-key") apiKey: String,
        @Query("models", encoded = true) modelCode: ArrayList<String>?,
        @Query("onlyActive") onlyActive: Int
    ): Single<java.util.ArrayList<java.util.ArrayList<ProductResponseData>>>

    /**
     * Suspend fulfillment-options call for the product page.
     */
    @Headers("content-type:application/json", "Accept:*/*", "application-name:DOSA")
    @POST
    suspend fun getFulfillmentAPI(
        @Url url: String = buildApiUrl("/oms_fulfiller/v5/fulfilment_options/product_page", 2),
        @Header("x-api-key") apiKey: String,
        @Query("isDecathlon") isDecathlon: Boolean,
        @Query("sort") sort: String,
        @Query("locale") locale: String,
        @Body request: FulfillmentOptionRequest
    ): Response<FulfillmentOptionResponse>

    /**
     * Posts a FulfillmentOptionRequest to a caller-built URL with an Authorization header and a
     * sort query, unlike getFulfillmentAPI, which has a default URL and sends no token.
     */
    @POST
    @Headers("content-type:application/json", "application-name:DOSA")
    fun getFulfillmentOptions(
        @Url url: String,
        @Header("x-api-key") apiKey: String,
        @Header("Authorization") auth: String?,
        @Query("sort") sort: String,
        @Body request: FulfillmentOptionRequest
    ): Single<FulfillmentOptionResponse>

    /**
     * PUT of the fulfilment choices to the cart fulfill_option path. The Completable ignores the
     * body, so this call does not return the updated cart.
     */
    @Headers("content-type:application/json")
    @PUT
    fun addMultipleFulfillmentToCart(
        @Url url: String = buildApiUrl("/dsi_dosa_cart/v8/cart/fulfill_option", 1),
        @Header("x-api-key") apiKey: String,
        @Header("Authorization") auth: String?,
        @Body request: AddMultipleFulfilmentToCartRequest
    ): Completable

    /**
     * Registers for communications with a POST. The bearer value is passed in nebulaAT but travels
     * in the Authorization header.
     */
    @Headers("content-type:application/json")
    @POST
    fun registerUserToOmsNotification(
        @Url url: String = buildApiUrl("/dsi_communications/api/v3/register_customer", 2),
        @Header("x-api-key") apiKey: String,
        @Header("Authorization") nebulaAT: String?,
        @Body request: RegisterOmsUserRequest,
    ): Single<RegisterOmsUserResponse>

    /**
     * PUT of a ModifyOmsUserRequest to a caller-built URL. With registerUserToOmsNotification and
     * unRegisterUserToOmsNotification it forms the POST, PUT and DELETE calls on this feature;
     * this one and the DELETE both parse GenericResponse.
     */
    @Headers("content-type:application/json")
    @PUT
    fun modifyUserToOmsNotification(
        @Url url: String,
        @Header("x-api-key") apiKey: String,
        @Header("Authorization") nebulaAT: String?,
        @Body request: ModifyOmsUserRequest,
    ): Single<GenericResponse>

    /**
     * Plain DELETE with no body at a caller-built URL, so any identifier must already be in that
     * URL.
     */
    @Headers("content-type:application/json")
    @DELETE
    fun unRegisterUserToOmsNotification(
        @Url url: String,
        @Header("x-api-key") apiKey: String,
        @Header("Authorization") nebulaAT: String?,
    ): Single<GenericResponse>

    /**
     * Posts a WishlistRequest to the create_wishlist path; AppUtils.buildApiUrl is the same
     * function the other defaults reach through the import.
     */
    @Headers("content-type:application/json")
    @POST
    fun addToWishlist(
        @Url url: String = AppUtils.buildApiUrl("/wishlist/api/v2/create_wishlist", 1),
        @Header("x-api-key") apiKey: String,
        @Header("Authorization") refreshToken: String?,
        @Body request: WishlistRequest
    ): Single<AddToWishlistResponse>

    @Headers("content-type:application/json")
    @HTTP(method = "DELETE", hasBody = true)
    fun removeFromWishlist(
        @Url url: String,
        @Header("x-api-key") apiKey: String,
        @Header("Authorization") auth: String?,
        @Body request: JsonBody
    ): Single<AddToWishlistResponse>


    /**
     * Suspend counterpart of removeFromWishlist, with a default modelById delete path.
     */
    @Headers("content-type:application/json")
    @HTTP(method = "DELETE", hasBody = true)
    suspend fun removeFromWishlistVitamin(
        @Url url: String = buildApiUrl("/wishlist/api/v6/delete/modelById", 1),
        @Header("x-api-key") apiKey: String,
        @Header("Authorization") auth: String?,
        @Body request: JsonBody
    ): Response<AddToWishlistResponse>

    /**
     * Form-encoded POST of the grant_type, client_id and client_secret fields of an OAuth 2.0
     * client token request, parsed as ClientAccessAuthResponse. Each field is non-null, so all
     * three are always in the body.
     */
    @FormUrlEncoded
    @Headers("content-type:application/x-www-form-urlencoded")
    @POST
    fun getTokenForClientAccess(
        @Url url: String,
        @Field("grant_type") grantType: String,
        @Field("client_id") clientId: String,
        @Field("client_secret") clientSecret: String
    ): Single<ClientAccessAuthResponse>

    /**
     * Absolute URL that already has a query string, so Retrofit appends ck, tag and cd after it
     * with &. cd defaults to false, and a Boolean is written with toString, so a call that omits
     * cd still sends cd=false.
     */
    @POST("https://asia.creativecdn.com/partner/omni/postbacks?type=none&ckt=AAID")
    fun setOrderConfirmationRtbTag(
        @Query("ck") ck: String,
        @Query("tag") tag: String,
        @Query("cd") cd: Boolean = false,
    ): Completable

    /**
     * Same endpoint as setOrderConfirmationRtbTag but with no cd parameter, so no cd appears in
     * the URL; neither call sends an API key.
     */
    @POST("https://asia.creativecdn.com/partner/omni/postbacks?type=none&ckt=AAID")
    fun setRtbTag(
        @Query("ck") ck: String,
        @Query("tag") tag: String
    ): Completable

    /**
     * Posts a ChooseRequest to a fixed absolute default URL, with the key in a dy-api-key header
     * rather than x-api-key; the Response leaves status handling to the caller.
     */
    @Headers("content-type:application/json", "Accept:application/json")
    @POST
    suspend fun getDYChooseApi(
        @Url url: String = "https://dy-api.eu/v2/serve/user/choose",
        @Header("dy-api-key") apiKey: String,
        @Body request: ChooseRequest,
    ): Response<ChooseResponse>

    /**
     * Sends an event using the same ChooseRequest body type as getDYChooseApi. Response<Unit>
     * discards any reply body, so only the status is usable.
     */
    @Headers("content-type:application/json", "Accept:application/json")
    @POST
    suspend fun sendDyEvent(
        @Url url: String = "https://dy-api.eu/v2/collect/user/event",
        @Header("dy-api-key") apiKey: String,
        @Body request: ChooseRequest,
    ): Response<Unit>

    /**
     * Posts a notification request. url is the last parameter and has a default, so positional
     * callers pass the headers and then the body. The request is declared nullable only in this Rx
     * form.
     */
    @Headers("content-type:application/json", "Accept:application/json")
    @POST
    fun notifyMe(
        @Header("x-api-key") apiKey: String,
        @Header("Authorization") auth: String?,
        @Body request: NotifyMeRequest?,
        @Url url: String = buildApiUrl("/dsi_dosa_notifyme/v2/notifications", 1)
    ): Completable

    /**
     * Suspend form of notifyMe with the same URL and a non-null body; getNotified below declares
     * the identical request.
     */
    @Headers("content-type:application/json", "Accept:application/json")
    @POST
    suspend fun notifyMeVitamin(
        @Header("x-api-key") apiKey: String,
        @Header("Authorization") auth: String?,
        @Body request: NotifyMeRequest,
        @Url url: String = buildApiUrl("/dsi_dosa_notifyme/v2/notifications", 1)
    ): Response<Unit>

    /**
     * Identical in URL, headers, body and result to notifyMeVitamin, so the two send the same
     * request.
     */
    @Headers("content-type:application/json", "Accept:application/json")
    @POST
    suspend fun getNotified(
        @Header("x-api-key") apiKey: String,
        @Header("Authorization") auth: String?,
        @Body request: NotifyMeRequest,
        @Url url: String = buildApiUrl("/dsi_dosa_notifyme/v2/notifications", 1)
    ): Response<Unit>

    @POST
    fun createAMIReturn(
        @Url url: String,
        @Header("x-api-key") apiKey: String,
        @Header("Authorization") refreshToken: String?,
        @Body request: CreateReturnAMIRequest
    ): Single<ReturnResponseAMI>

    /**
     * GET of return tracking with Authorization and isNebulaToken but no x-api-key header.
     */
    @Headers("content-type:applicationn/json", "Accept: application/json")
    @GET
    fun getReturnTracking(
        @Url url: String,
        @Header("isNebulaToken") isNebulaToken: Boolean?,
        @Header("Authorization") auth: String?
    ): Single<PhOrderTrackResponse>

    /**
     * Posts a Fulfiller body to the collect_options path with a sort query and no Authorization,
     * and parses a StoreStockResponse.
     */
    @Headers("content-type:application/json", "application-name:DOSA")
    @POST
    fun getAllStoreStock(
        @Url url: String = buildApiUrl("/oms_fulfiller/v2/collect_options", 2),
        @Header("x-api-key") apiKey: String,
        @Query("sort") sort: String,
        @Body request: Fulfiller
    ): Single<StoreStockResponse>

    /**
     * GET at a caller-built URL with only the API key, parsed into ProductLegalDetails.
     */
    @Headers("content-type:application/json", "Accept:application/json")
    @GET
    fun getLegalMetroLogyForPIM(
        @Url url: String,
        @Header("x-api-key") apiKey: String,
    ): Single<ProductLegalDetails>

    /**
     * Posts a CreateReturnRequest to a caller-built URL with a fixed application-name header whose
     * value differs from the one the fulfilment calls send.
     */
    @Headers("content-type:application/json", "application-name:scanAndGo")
    @POST
    fun placeReturnOrder(
        @Url url: String,
        @Header("x-api-key") apiKey: String,
        @Header("Authorization") auth: String?,
        @Body request: CreateReturnRequest

    ): Single<CreatedReturnedResponse>

    /**
     * Posts a PurchaseHistoryRequest to a caller-built URL; getPurchaseHistoryVitamin sends the
     * same body but defaults to the all_orders path.
     */
    @Headers("content-type:application/json", "Accept:application/json")
    @POST
    fun getPurchaseHistory(
        @Url url: String,
        @Header("x-api-key") apiKey: String,
        @Header("Authorization") auth: String?,
        @Body request: PurchaseHistoryRequest
    ): Single<PurchaseHistoryResponse>

    /**
     * Suspend variant of getPurchaseHistory, with a default all_orders URL.
     */
    @Headers("content-type:application/json", "Accept:application/json")
    @POST
    suspend fun getPurchaseHistoryVitamin(
        @Url url: String = buildApiUrl("/dsi_dosa_purchasehistory/api/v6/purchase/all_orders", 1),
        @Header("x-api-key") apiKey: String,
        @Header("Authorization") auth: String?,
        @Body request: PurchaseHistoryRequest
    ): Response<PurchaseHistoryResponse>

    /**
     * Looks up state data for pincodes. pinCode is nullable here, and a null drops the pincodes
     * query, while getPinCodeVitamin requires a value.
     */
    @Headers("content-type:application/json", "application-name:scanAndGo")
    @GET()
    fun getPinCode(
        @Url url: String = buildApiUrl("/oms_fulfiller/v1/state", 2),
        @Header("x-api-key") apiKey: String,
        @Query("pincodes") pinCode: String?
    ): Single<MutableList<Pincodes>>

    /**
     * Suspend variant of getPinCode; pinCode is non-null, so the pincodes query is always present.
     */
    @Headers("content-type:application/json", "application-name:scanAndGo")
    @GET()
    suspend fun getPinCodeVitamin(
        @Url url: String = buildApiUrl("/oms_fulfiller/v1/state", 2),
        @Header("x-api-key") apiKey: String,
        @Query("pincodes") pinCode: String
    ): Response<MutableList<Pincodes>>

    /**
     * Rx twin of getFulfillmentAPI with the same default URL and query parameters; the isDecathlon
     * Boolean is written as true or false.
     */
    @Headers("content-type:application/json", "Accept:*/*", "application-name:DOSA")
    @POST
    fun getFulfillmentOption(
        @Url url: String = buildApiUrl("/oms_fulfiller/v5/fulfilment_options/product_page", 2),
        @Header("x-api-key") apiKey: String,
        @Query("isDecathlon") isDecathlon: Boolean,
        @Query("sort") sort: String,
        @Query("locale") locale: String,
        @Body request: FulfillmentOptionRequest?
    ): Single<FulfillmentOptionResponse>

    /**
     * Posts a MultiProductStockPictureRequest and parses the reply as FulfillmentOptionResponse,
     * the same type the product-page fulfilment calls return.
     */
    @Headers("content-type:application/json", "Accept:application/json")
    @POST
    fun getMultiProductStockPicture(
        @Url url: String = buildApiUrl("/oms_fulfiller/v3/stock_picture/multi_items", 2),
        @Header("x-api-key") apiKey: String,
        @Body request: MultiProductStockPictureRequest
    ): Single<FulfillmentOptionResponse>

    /**
     * Suspend version of getMultiProductStockPicture, on the same URL with the same body.
     */
    @Headers("content-type:application/json", "Accept:application/json")
    @POST
    suspend fun getProductStockPicture(
        @Url url: String = buildApiUrl("/oms_fulfiller/v3/stock_picture/multi_items", 2),
        @Header("x-api-key") apiKey: String,
        @Body request: MultiProductStockPictureRequest
    ): Response<FulfillmentOptionResponse>

    /**
     * Reads a wishlist page for customerId and pinCode. stockCheck defaults to false, so it is
     * sent as stockCheck=false unless given, and page is passed as a String query.
     */
    @Headers("content-type:application/json")
    @GET
    fun getWishListedProductCard(
        @Url url: String = buildApiUrl("/wishlist/api/v6/getAllWishlist", 1),
        @Header("x-api-key") apiKey: String,
        @Header("Authorization") refreshToken: String?,
        @Query("customerId") customerId: String,
        @Query("pincode") pinCode: String,
        @Query("stockCheck") stockCheck: Boolean? = false,
        @Query("page") page: String,
    ): Single<List<GetWishListedProductCardData>>

    /**
     * Suspend twin of getWishListedProductCard with identical parameters and defaults; the
     * Authorization value is passed in refreshToken.
     */
    @GET
    @Headers("content-type:application/json")
    suspend fun getWishListedProductCardVitamin(
        @Url url: String = buildApiUrl("/wishlist/api/v6/getAllWishlist", 1),
        @Header("x-api-key") apiKey: String,
        @Header("Authorization") refreshToken: String?,
        @Query("customerId") customerId: String,
        @Query("pincode") pinCode: String,
        @Query("stockCheck") stockCheck: Boolean? = false,
        @Query("page") page: String,
    ): Response<List<GetWishListedProductCardData>>

    /**
     * GET at a caller-built URL with only the API key, parsed into PincodeZoneResponse.
     */
    @Headers("content-type:application/json")
    @GET
    fun getPincodeZone(
        @Url url: String,
        @Header("x-api-key") apiKey: String,
    ): Single<PincodeZoneResponse>

    /**
     * Fetches the store list. The default URL calls toString on the buildApiUrl result, and a null
     * country leaves the country query out.
     */
    @Headers("content-type:application/json")
    @GET
    fun getAllStores(
        @Url url: String = buildApiUrl("/dsi_mystorein/api/v1/catchments", 1).toString(),
        @Header("x-api-key") apiKey: String,
        @Query("country") country: String?
    ): Single<List<Store>>

    /**
     * Posts a FulfillmentOptionRequest to the checkout fulfilment path and parses a
     * SplitFulfilmentOptionsResponse, a different result type from the product-page calls that
     * send the same request type.
     */
    @Headers("content-type:application/json", "application-name:DOSA")
    @POST
    fun getSplitFulfillmentOptions(
        @Url url: String = buildApiUrl("/oms_fulfiller/v3/fulfilment_options/checkout", 1),
        @Header("x-api-key") apiKey: String,
        @Header("Authorization") auth: String?,
        @Query("sort") sort: String,
        @Body request: FulfillmentOptionRequest
    ): Single<SplitFulfilmentOptionsResponse>

    @Headers("content-type:application/json")
    @PUT
    fun mergeCart(
        @Url url: String = AppUtils.buildApiUrl("/dsi_dosa_cart/v8/cart/merge", 1),
        @Header("x-api-key") apiKey: String,
        @Header("Authorization") auth: String?,
        @Query("cartId") cartId: String?,
        @Query("channel") channel: String,
        @Query("storeId") storeId: Int?
    ): Single<SplitCartResponse>

    /**
     * PUT of a single ModifyCartItemRequest to the convenience path; modifyConveniencev2 sends a
     * JSON array of ModifyCartItemList to the /new path instead.
     */
    @Headers("content-type:application/json")
    @PUT
    fun modifyConvenience(
        @Url url: String = buildApiUrl("/dsi_dosa_cart/v8/cart/convenience", 1),
        @Header("x-api-key") apiKey: String,
        @Header("Authorization") auth: String?,
        @Query("cartId") cartId: String?,
        @Query("channel") channel: String,
        @Query("storeId") storeId: Int?,
        @Body convenienceModifyRequest: ModifyCartItemRequest
    ): Single<SplitCartResponse>

    /**
     * Sends the convenience changes as a list to the /new path, with the same query parameters and
     * SplitCartResponse result as modifyConvenience.
     */
    @Headers("content-type:application/json")
    @PUT
    fun modifyConveniencev2(
        @Url url: String = buildApiUrl("/dsi_dosa_cart/v8/cart/convenience/new", 1),
        @Header("x-api-key") apiKey: String,
        @Header("Authorization") auth: String?,
        @Query("cartId") cartId: String?,
        @Query("channel") channel: String,
        @Query("storeId") storeId: Int?,
        @Body convenienceModifyRequest: List<ModifyCartItemList>
    ): Single<SplitCartResponse>

    /**
     * GET of cancel reasons at a caller-built URL with the Authorization header;
     * cancelReasonsVitamin leaves that header out.
     */
    @GET
    @Headers("content-type:application/json")
    fun cancelReasons(
        @Url url: String,
        @Header("x-api-key") apiKey: String,
        @Header("Authorization") auth: String?,
    ): Single<ArrayList<CancelReason>>

    /**
     * Suspend cancel-reasons fetch that sends only the API key.
     */
    @GET
    @Headers("content-type:application/json")
    suspend fun cancelReasonsVitamin(
        @Url url: String,
        @Header("x-api-key") apiKey: String,
    ): Response<java.util.ArrayList<CancelReason>>

    /**
     * PUT of an OrderCancelRequest to the order_cancel path, parsing an OrderCancelResponse.
     */
    @Headers("content-type:application/json")
    @PUT
    fun cancelOrder(
        @Url url: String = AppUtils.buildApiUrl("/india_oms/order/api/v3/order_cancel", 2),
        @Header("x-api-key") apiKey: String,
        @Header("Authorization") auth: String?,
        @Body request: OrderCancelRequest
    ): Single<OrderCancelResponse>

    /**
     * Posts a PodRefundModeRequest to a caller-built URL and parses a PodRefundModeResponse; the
     * parameter named refreshToken fills the Authorization header.
     */
    @Headers("content-type:application/json")
    @POST
    fun verifyAccountDetails(
        @Url url: String,
        @Header("x-api-key") apiKey: String,
        @Header("Authorization") refreshToken: String?,
        @Body request: PodRefundModeRequest
    ): Single<PodRefundModeResponse>

    /**
     * Posts a RefundModeRequest to a caller-built URL with the same application-name header as
     * placeReturnOrder, parsing a RefundModeModel.
     */
    @Headers("content-type:application/json", "application-name:scanAndGo")
    @POST
    fun getRefundMode(
        @Url url: String,
        @Header("x-api-key") apiKey: String,
        @Header("Authorization") auth: String?,
        @Body request: RefundModeRequest
    ): Single<RefundModeModel>

    /**
     * Posts a ReturnsFulfillmentRequest to the return serviceability path with only the API key
     * and no Authorization.
     */
    @Headers("content-type:application/json", "application-name:scanAndGo")
    @POST
    fun getReturnFulfilmentOptions(
        @Url url: String = buildApiUrlWithPath("/india_oms/tms/api/v1/return/serviceability"),
        @Header("x-api-key") apiKey: String,
        @Body request: ReturnsFulfillmentRequest
    ): Single<ReturnsFulfillmentResponse>

    /**
     * GET of the cart payment summary. Unlike most cart calls, it takes no cartId query, only
     * channel and storeId.
     */
    @Headers("content-type:application/json")
    @GET
    fun getCartPaymentSummery(
        @Url url: String = AppUtils.buildApiUrl("/dsi_dosa_cart/v8/cart/payment_summary", 1),
        @Header("x-api-key") apiKey: String,
        @Header("Authorization") authHeader: String?,
        @Query("channel") channel: String,
        @Query("storeId") storeId: Int?
    ): Single<PaymentSummeryResponse>

    /**
     * PUT of an ApplyCouponRequest on the coupon path. It has no channel query, while removeCoupon
     * on the same path requires one.
     */
    @Headers("content-type:application/json")
    @PUT
    fun applyCoupon(
        @Url url: String = AppUtils.buildApiUrl("/dsi_dosa_cart/v8/cart/coupon", 1),
        @Header("x-api-key") apiKey: String,
        @Header("Authorization") auth: String?,
        @Query("cartId") cartId: String?,
        @Query("storeId") storeId: Int?,
        @Body applyCouponRequest: ApplyCouponRequest
    ): Single<SplitCartResponse>

    /**
     * GET to a fixed absolute URL in the annotation, which bypasses the base URL; only the API key
     * is sent.
     */
    @Headers("content-type:application/json")
    @GET("https://api.shop.example/dsi_dosa_coupons/v2/couponsList")
    fun getVouchers(
        @Header("x-api-key") apiKey: String,
    ): Single<VoucherDTO>

    /**
     * GET of return reasons for itemCode, which is non-null and so always sent; the order of
     * parameters in the signature does not affect the request.
     */
    @GET
    @Headers("content-type:application/json", "Accept:application/json")
    fun getReturnReason(
        @Url url: String,
        @Header("x-api-key") apiKey: String,
        @Query("itemCode") itemCode: String,
        @Header("Authorization") refreshToken: String?
    ): Single<ReturnReplaceReasons>

    /**
     * GET at a caller-built URL with only the API key, parsed into ReturnHistoryResponse.
     */
    @Headers("content-type:application/json", "Accept:application/json")
    @GET

    fun getReturnHistory(
        @Url url: String,
        @Header("x-api-key") apiKey: String,
    ): Single<ReturnHistoryResponse>

    /**
     * Absolute review URL with reviewId percent-encoded into the path; the reply is parsed as the
     * nested RatingResponse.UserReviewsResponse.
     */
    @GET("https://api-global.shop.example/openvoice/legacy/en_IN/review/translate/{reviewId}/dktin")
    fun getTranslatedReviews(
        @Path("reviewId") reviewId: String?,
        @Header("x-api-key") apiKey: String,
        @Header("Authorization") auth: String?
    ): Single<RatingResponse.UserReviewsResponse>

    /**
     * Absolute URL that already carries type and source in its query string, so Retrofit appends
     * the rest with &. The product code is sent as the offer parameter, and every query here is
     * nullable, so a call with only productCode set adds just offer.
     */
    @GET("https://api-global.shop.example/openvoice/legacy/en_IN/v2/review/list?type=product&source=dktin")
    fun getReviews(
        @Header("x-api-key") apiKey: String?,
        @Header("Authorization") auth: String?,
        @Query("offer") productCode: String?,
        @Query("page") page: Int?,
        @Query("sort") sort: String?,
        @Query("direction") direction: String?,
        @Query("notes") notes: Int?
    ): Single<RatingResponse>

    /**
     * Posts a PostReviewRequest to an absolute review URL; the API key is nullable here and is
     * left off the request when null.
     */
    @POST("https://api-global.shop.example/openvoice/legacy/post/en_IN/review/post?source=dktin")
    @Headers("content-type:application/json")
    fun postReview(
        @Header("x-api-key") apiKey: String?,
        @Header("Authorization") auth: String?,
        @Body request: PostReviewRequest
    ): Single<PostReviewResponse>

    @POST("https://api.shop.example/openvoice/legacy/post/en_IN/review/vote/{id}/{value}")
    @Headers(
        "Content-Type: application/json"
    )
    fun updateReviewLikeDislike(
        @Path("id") id: String?,
        @Path("value") value: Int?,
        @Header("x-api-key") apiKey: String?,
        @Header("Authorization") auth: String?
    ): Single<RatingResponse.UserReviewsResponse>

    /**
     * Form-encoded POST to an absolute token URL, with one grant_type field and the credentials in
     * the Authorization header. The static headers are added to every call, and a null grantType
     * leaves the form empty.
     */
    @FormUrlEncoded
    @POST("https://idp.auth.example/as/token.oauth2")
    @Headers(
        "channel:ANDROID",
        "content-type:application/x-www-form-urlencoded",
        "Postman-Token:e989aa85-14af-6d95-03e8-c868140e3761",
        "Cache-Control: no-cache"
    )
    fun refreshReviewAuthToken(
        @Field("grant_type") grantType: String?,
        @Header("Authorization") auth: String?
    ): Single<ReviewAuthTokenResponse>

    /**
     * GET at a caller-built URL with only the API key, parsed into SportCategory.
     */
    @GET
    fun getSportListings(
        @Url url: String,
        @Header("x-api-key") apiKey: String,
    ): Single<SportCategory>


    /**
     * Relative path with a leading slash, resolved against the base URL's host. HTTP header names
     * are case-insensitive, so X-Api-Key is the same header as x-api-key elsewhere. A null
     * loyaltyId drops the query.
     */
    @GET("/dsi_sui")
    fun getSUIList(
        @Header("X-Api-Key") apiKey: String,
        @Query("loyalty_id") loyaltyId: String?
    ): Single<HomePageResponse.SUIResponse>

    /**
     * GET to a fixed absolute default URL with an appCode header and the email as a required query
     * parameter.
     */
    @GET()
    @Headers("content-type:application/json", "Accept:application/json", "appCode:ANDROIDAPP")
    fun getEmployeeDiscountDetails(
        @Url url: String = "https://api.shop.example/eda-ind/v1/employeeDetails",
        @Header("x-api-key") apiKey: String,
        @Query("email") email: String
    ):Single<EmployeeDiscountResponse>

    @POST
    fun getSimilarProducts(
        @Url url: String = AppUtils.buildApiUrl("/oms_fulfiller/v3/similar_products", 2),
        @Header("x-api-key") apiKey: String,
        @Header("Authorization") refreshToken: String?,
        @Body request: SimilarProductRequest
    ): Single<ArrayList<SimilarProducesResponse>>

    /**
     * GET of exchange reasons at a caller-built URL. A null orderId drops the query, and
     * isNebulaToken is sent as true or false when set.
     */
    @Headers("Content-Type: application/json")
    @GET()
    fun getExchange(
        @Url url: String,
        @Header("x-api-key") apiKey: String,
        @Header("Authorization") auth: String?,
        @Header("isNebulaToken") isNebulaToken: Boolean?,
        @Query("orderId") orderId: String?
    ): Single<java.util.ArrayList<ExchangeReasonResponseItem>>

    /**
     * PUT with no body, so Retrofit sends an empty body and the target must be encoded in the URL.
     * exchangeCancellationV2 sends the same headers with a NewExchangeCancellationRequest body.
     */
    @Headers("content-type:application/json")
    @PUT
    fun exchangeCancellation(
        @Url url: String,
        @Header("Authorization") auth: String?,
        @Header("isNebulaToken") isNebulaToken: Boolean?,
        @Header("x-api-key") apiKey: String,
    ): Single<ReturnCancellationResponse>

    /**
     * Body-carrying form of exchangeCancellation; both parse a ReturnCancellationResponse.
     */
    @Headers("content-type:application/json")
    @PUT
    fun exchangeCancellationV2(
        @Url url: String,
        @Header("Authorization") auth: String?,
        @Header("isNebulaToken") isNebulaToken: Boolean?,
        @Header("x-api-key") apiKey: String,
        @Body request: NewExchangeCancellationRequest
    ): Single<ReturnCancellationResponse>

    /**
     * Posts an ExchangeStockCheckRequest to the exchange serviceability path with the same three
     * headers as the replacement calls.
     */
    @Headers("content-type:application/json", "Accept:application/json")
    @POST
    fun checkExchangeStockCheck(
        @Url url: String = AppUtils.buildApiUrl("/india_oms/order/replacement/api/v2/exchange_serviceability", 2),
        @Header("x-api-key") apiKey: String,
        @Header("isNebulaToken") isNebulaToken: Boolean?,
        @Header("Authorization") auth: String?,
        @Body request: ExchangeStockCheckRequest
    ): Single<ExchangeStockResponse>

    /**
     * PUT of a JSON array of UpdateAddressCartRequest to the updateaddress path;
     * updateAddressInCartVitamin sends the same request as a suspend call.
     */
    @Headers("content-type:application/json")
    @PUT
    fun updateAddressInCart(
        @Url url: String = AppUtils.buildApiUrl("/dsi_dosa_cart/v8/cart/updateaddress", 1),
        @Header("x-api-key") apiKey: String,
        @Header("Authorization") auth: String?,
        @Body request: List<UpdateAddressCartRequest>
    ): Single<UpdateAddressInCartResponse>

    /**
     * Suspend form of updateAddressInCart, with identical URL and body.
     */
    @Headers("content-type:application/json")
    @PUT
    suspend fun updateAddressInCartVitamin(
        @Url url: String = buildApiUrl("/dsi_dosa_cart/v8/cart/updateaddress", 1),
        @Header("x-api-key") apiKey: String,
        @Header("Authorization") auth: String?,
        @Body request: List<UpdateAddressCartRequest>
    ): Response<UpdateAddressInCartResponse>

    @Headers("content-type:application/json")
    @PUT("/nebula_login/in/api/v2/users/address")
    fun updateAddressTo1Id(
        @Header("x-api-key") apiKey: String,
        @Header("Authorization") auth: String?,
        @Body oneIdCustomerAddress: OneIdAddress
    ): Single<CreateCustomerResponse>

    /**
     * Account deactivation is a POST with a DeleteAccountRequest body, not an HTTP DELETE, on a
     * host-rooted path.
     */
    @Headers("content-type:application/json", "Accept:application/json")
    @POST("/nebula_login/in/api/v2/users/account_deactive")
    fun deleteUserAccount(
        @Header("x-api-key") apiKey: String,
        @Header("Authorization") auth: String?,
        @Body request: DeleteAccountRequest
    ): Single<DeleteAccountResponse>

    /**
     * GET of one order at a caller-built URL, which must already contain the order's identifier.
     */
    @Headers("content-type:application/json", "Accept:application/json")
    @GET
    fun getPurchaseHistoryById(
        @Url url: String,
        @Header("x-api-key") apiKey: String,
        @Header("Authorization") auth: String?,
    ): Single<PhOrderNew>

    /**
     * GET of replacement tracking that adds isNebulaToken; getOrderTrackingByOrderPartId parses
     * the same PhOrderTrackResponse type without it.
     */
    @Headers("content-type:application/json", "Accept:application/json")
    @GET
    fun getReplacementOrderTrackingByPartId(
        @Url url: String,
        @Header("Authorization") auth: String?,
        @Header("isNebulaToken") isNebulaToken: Boolean?,
        @Header("x-api-key") apiKey: String,
    ): Single<PhOrderTrackResponse>

    /**
     * GET of order tracking at a caller-built URL, with only the API key and Authorization.
     */
    @Headers("content-type:application/json", "Accept:application/json")
    @GET
    fun getOrderTrackingByOrderPartId(
        @Url url: String,
        @Header("x-api-key") apiKey: String,
        @Header("Authorization") auth: String?,
    ): Single<PhOrderTrackResponse>


/**
 * Sits at the left margin but is still a member of the interface. It posts a
 * FullfillmentPickupRequest with application-name oms to the replacement_exchange options path and
 * parses a FulfillmentOptionsResponse, a different type from FulfillmentOptionResponse.
 */
@Headers("content-type:application/json", "application-name:oms")
@POST
fun getStoreListReplacement(
    @Url url: String=buildApiUrlWithPath("/oms_fulfiller/v3/fulfilment_options/replacement_exchange"),
    @Header("x-api-key") apiKey: String,
    @Body request: FullfillmentPickupRequest
): Single<FulfillmentOptionsResponse>

    /**
     * GET of recently viewed products using the two-argument buildApiUrlWithPath form. The user
     * token goes in a header named token, not Authorization, and is left off when null.
     */
    @GET
    @Headers("content-type:application/json")
    fun getPersoRecoRecentlyView(
        @Url url: String = buildApiUrlWithPath("/dosa_persoreco/api/v1/recentlyViewedProduct/", 1),
        @Header("x-api-key") apiKey: String,
        @Header("token") token: String?,
    ): Single<PersoRecoResponse>

    /**
     * Posts a JSON array of PersoRecoRequest to the floors path with the same token header,
     * parsing one PersoRecoResponse.
     */
    @POST
    @Headers("content-type:application/json")
    fun getPersoReco(
        @Url url: String = buildApiUrl("/dosa_persoreco/api/v3/floors/", 1),
        @Header("x-api-key") apiKey: String,
        @Header("token") token: String?,
        @Body request: List<PersoRecoRequest>,
    ): Single<PersoRecoResponse>

    /**
     * Suspend variant of getPersoReco, with the same URL, header and body.
     */
    @POST
    @Headers("content-type:application/json")
    suspend fun getPersoRecoVitamin(
        @Url url: String = buildApiUrl("/dosa_persoreco/api/v3/floors/", 1),
        @Header("x-api-key") apiKey: String,
        @Header("token") token: String?,
        @Body request: List<PersoRecoRequest>,
    ): Response<PersoRecoResponse>

    /**
     * GET at a caller-built URL with an optional storeId query, returning a single
     * SplitCartLinesItem rather than a whole SplitCartResponse.
     */
    @Headers("content-type:application/json")
    @GET
    fun getEditCartItems(
        @Url url: String,
        @Header("x-api-key") apiKey: String,
        @Query("storeId") storeId:Int?
    ): Single<SplitCartResponse.SplitCartLinesItem>

    /**
     * PUT of an UpdateCartSelectionRequest on the base cart path, with the same query parameters
     * as updateCart.
     */
    @Headers("content-type:application/json")
    @PUT
    fun updateCartSelection(
        @Url url: String = AppUtils.buildApiUrl("/dsi_dosa_cart/v8/cart", 1),
        @Header("x-api-key") apiKey: String,
        @Header("Authorization") authHeader: String?,
        @Query("cartId") cartId: String?,
        @Query("channel") channel: String,
        @Query("storeId") storeId: Int?,
        @Body request: UpdateCartSelectionRequest?
    ): Single<SplitCartResponse>

    /**
     * Profile update for ShopRepository.updateProfile, sent as a form to the members profile path
     * (the path of the profile identifiers above); an HTTP error status is returned in the Response.
     */
    @FormUrlEncoded
    @PUT("/identity/v1/members/me/profile")
    suspend fun updateProfile(
        @Header("x-api-key") api_key: String,
        @Header("Authorization") authorization: String?,
        @Field("firstname") firstname: String?,
        @Field("lastname") lastname: String?,
        @Field("newsletter") newsletter: Boolean,
        @Field("birthday") birthday: String?
    ): Response<okhttp3.ResponseBody>
}
