/*
 * Backs login, session and account flows by pairing local storage with remote calls. Reads and
 * writes go to appDatabase tables and to the inherited cache and appPreferences. Each network
 * method builds its arguments from cached values and returns the apiService's Single or
 * Completable as it stands. Several network methods read the token stored under "loginAuthToken",
 * so they depend on that entry having been saved beforehand. clearSession blanks it and the other
 * user entries, while clearUserData empties the user-related tables.
 */
package app.checkout

import app.analytics.util.AppUtils
import app.preferences.GeneralPreferences
import app.res.UserCacheManager
import com.contentful.java.cda.CDAClient
import com.zalrador.evacustomer.common.data.AppDatabase
import com.zalrador.evacustomer.common.data.dto.OptinResponse
import com.zalrador.evacustomer.common.data.dto.Pincodes
import com.zalrador.evacustomer.common.data.dto.cart.SplitCartResponse
import com.zalrador.evacustomer.common.data.dto.loginUser.ClientAccessAuthResponse
import com.zalrador.evacustomer.common.data.dto.loginUser.IdentityOtpRequest
import com.zalrador.evacustomer.common.data.dto.loginUser.IdentityValidateOtpRequest
import com.zalrador.evacustomer.common.data.dto.loginUser.MemberIdentityResponse
import com.zalrador.evacustomer.common.data.dto.omsNotification.ModifyOmsUserRequest
import com.zalrador.evacustomer.common.data.dto.omsNotification.RegisterOmsUserRequest
import com.zalrador.evacustomer.common.data.dto.omsNotification.RegisterOmsUserResponse
import com.zalrador.evacustomer.common.data.entity.AppSettings
import com.zalrador.evacustomer.common.data.entity.PromiseSection
import com.zalrador.evacustomer.common.data.entity.UserCache
import com.zalrador.evacustomer.common.netio.ApiService
import com.zalrador.evacustomer.home.wallet.dataclass.CreateWalletResponse
import io.reactivex.Completable
import io.reactivex.Single

/**
 * Passes preferences, cache manager, API service and CDA client on to SettingsStore, whose cache,
 * apiService, appPreferences and getter helpers the methods below use; only the database is held
 * as a field here.
 */
class AccountRepository(
    appPreferences: GeneralPreferences,
    userCacheManager: UserCacheManager,
    apiService: ApiService,
    private val appDatabase: AppDatabase,
    cdaClient: CDAClient
) : SettingsStore(appPreferences, userCacheManager, apiService, cdaClient) {

    fun createWallet3(): Single<CreateWalletResponse> {
        // The URL comes from AppUtils.buildApiUrl with the path and a number argument, the channel
        // is fixed to "ANDROID", and the last argument is always null.
        return this.apiService.createWallet(
            AppUtils.buildApiUrl("/dsi_dosa_wallet/v1/create", 1),
            this.getBirthDate(),
            this.cache.getStringOrNull("loginAuthToken"),
            "ANDROID",
            null
        )
    }

    fun replacePromiseSections(promiseSectionSections: ArrayList<PromiseSection>) {
        this.appDatabase.promiseSectionDao.deleteAndInsertData(promiseSectionSections)
    }

    fun clearRecommendedProducts() {
        this.appDatabase.recommendedProductDao.nuke()
    }

    /**
     * Calls nuke on the user cache, address, recent search, recent view and recommended product
     * DAOs, and removeAllFavourites(false) on sport categories; appSettingsDao and
     * promiseSectionDao are not touched, so their rows remain.
     */
    fun clearUserData() {
        this.appDatabase.userCache.nuke()
        this.appDatabase.addressDao.nuke()
        this.appDatabase.recentSearchDao.nuke()
        this.appDatabase.recentViewDao.nuke()
        this.appDatabase.recommendedProductDao.nuke()
        this.appDatabase.sportCategoryDao.removeAllFavourites(false)
    }

    fun getAppNoticeLogin(): Single<String> {
        // Both settings lookups read a single key from appSettingsDao, the same table that
        // insertAppSettings and insertAppSetting write to.
        return this.appDatabase.appSettingsDao.getValue("app_notice_login")
    }

    fun getDynatraceEnabled(): Single<*> {
        return this.appDatabase.appSettingsDao.getValue("enable_dynatrace_android")
    }

    fun requestEmailVerification(email: String): Single<*> {
        return this.apiService.getEmployeeDiscountDetails(apiKey = this.getLocale(), email = email)
    }

    fun getOptinConsent(): Single<OptinResponse> {
        // The country code IN and the communication tag are fixed in the query string; the token
        // is read with getStringOrNull, unlike fetchUserIdentity, which uses getString.
        return this.apiService.getOptinResponse(
            this.getApiBaseUrl() + "/consent_management/external/v1/user?country_code=IN&tags=communication",
            this.getLanguageCode(),
            this.cache.getStringOrNull("loginAuthToken")
        )
    }

    fun requestIdentityOtp(
        identityOtpRequest: IdentityOtpRequest,
        identityType: String,
        token: String?
    ): Completable {
        // The caller's token is placed after the Bearer scheme prefix; a null token still yields
        // the text "Bearer null", because Kotlin string templates print null.
        return this.apiService.getOtpForIdentity(
            this.getFirstName(),
            "Bearer $token",
            identityType,
            identityOtpRequest
        )
    }

    fun getCustomerInfo(customerId: String?): Single<*> {
        val currencyCode = this.getCurrencyCode()
        return this.apiService.getSUIList(apiKey = currencyCode, loyaltyId = customerId)
    }

    fun getClientAccessToken(): Single<ClientAccessAuthResponse> {
        // Requests an OAuth 2.0 token with the client_credentials grant from the token path under
        // the base API URL; no cached login token is read.
        return this.apiService.getTokenForClientAccess(
            this.getApiBaseUrl() + "/connect/oauth/token",
            "client_credentials",
            this.getSessionId(),
            this.getLastName()
        )
    }

    fun fetchUserIdentity(): Single<MemberIdentityResponse> {
        return this.apiService.getUserIdentity(
            this.getRegionId(),
            this.cache.getString("loginAuthToken")
        )
    }

    fun insertAppSettings(appSettings: ArrayList<AppSettings>): Single<*> {
        return this.appDatabase.appSettingsDao.insertAll(appSettings)
    }

    fun insertAppSetting(appSettings: AppSettings): Long {
        return this.appDatabase.appSettingsDao.insertRibbon(appSettings)
    }

    fun fetchCarDetails(): Single<SplitCartResponse> {
        var storeId: Int? = null
        // Example: catchmentType "STORE" with insideStore "12" gives storeId 12; any other
        // catchment, or an insideStore that getLong reads as -1 or below, leaves storeId null for
        // mergeCart.
        val isStoreCatchment = this.cache.getString("catchmentType") == "STORE"
        // The store id is only sent for a store catchment with a saved store.
        if (isStoreCatchment && this.cache.getLong("insideStore", -1L) > -1L) {
            val insideStore = this.cache.getString("insideStore")
            if (insideStore != null) {
                storeId = Integer.parseInt(insideStore)
            }
        }
        return this.apiService.mergeCart(
            apiKey = this.getDeviceId(),
            auth = this.cache.getStringOrNull("loginAuthToken"),
            cartId = this.cache.getString("carId"),
            channel = "ANDROID",
            storeId = storeId
        )
    }

    fun updateOmsUser(customerId: String?): Single<*> {
        // The body carries the cached value under "pref_fcm_token"; customerId is templated into
        // the path, so a null id becomes the literal segment "null".
        val request = ModifyOmsUserRequest(this.cache.getString("pref_fcm_token"))

        return this.apiService.modifyUserToOmsNotification(
            AppUtils.buildApiUrl("/dsi_communications/api/v3/customer/$customerId", 2),
            this.getPushToken(),
            this.cache.getString("loginAuthToken"),
            request
        )
    }

    fun registerOmsUser(): Single<RegisterOmsUserResponse> {
        // The registration body pairs the cached card number with the same "pref_fcm_token" entry
        // that updateOmsUser sends.
        val request = RegisterOmsUserRequest(this.cache.getString("pref_card_number"), this.cache.getString("pref_fcm_token"))
        return this.apiService.registerUserToOmsNotification(
            apiKey = this.getPushToken(),
            nebulaAT = this.cache.getString("loginAuthToken"),
            request = request
        )
    }

    /**
     * The state/city lookup of one pincode (LoginPresenter's onboarding step), the same request
     * CustomerRepository makes for its lookups.
     */
    fun loadPincodeMapping(pinCode: String): Single<MutableList<Pincodes>> {
        return this.apiService.getPinCode(apiKey = this.getCurrencyCode(), pinCode = pinCode)
    }

    fun saveValPriceMayDiffer(valPriceMayDiffer: String) {
        this.appPreferences.setDisclaimerCartPrice(valPriceMayDiffer)
    }

    fun saveSessionValue(pinCodeMandatory: String?) {
        this.appPreferences.setPinCodeMandatoryUser(pinCodeMandatory)
    }

    fun clearSession() {
        // Sets the logged-in flag to -1 and resets the 24-hour setting, then overwrites each user
        // key with an empty value through cache.put rather than removing it;
        // appPreferences.clearCache runs last.
        this.appPreferences.setLoggedIn(-1)
        this.appPreferences.resetIs24Hours()
        this.cache.put(UserCache("FirstName", ""))
        this.cache.put(UserCache("SurName", ""))
        this.cache.put(UserCache("UserMobile", ""))
        this.cache.put(UserCache("UserEmail", ""))
        this.cache.put(UserCache("loginAuthToken", ""))
        this.cache.put(UserCache("loginRefreshToken", ""))
        this.cache.put(UserCache("ReviewAuthToken", ""))
        this.cache.put(UserCache("pref_oms_token", ""))
        this.cache.put(UserCache("UserEmail", ""))
        this.cache.put(UserCache("carId", ""))
        this.appPreferences.clearCache()
    }

    fun validateIdentityOtp(identityValidateOtpRequest: IdentityValidateOtpRequest, identityType: String): Completable {
        // Unlike requestIdentityOtp, which takes the token as a parameter and adds the Bearer
        // prefix, this passes the cached login token without a prefix.
        return this.apiService.validateOtpForIdentity(
            this.getRegionId(),
            this.cache.getString("loginAuthToken"),
            identityType,
            identityValidateOtpRequest
        )
    }
}
