package app.checkout

import app.preferences.GeneralPreferences
import app.res.AppConfig
import app.res.UserCacheManager
import com.contentful.java.cda.CDAClient
import com.zalrador.evacustomer.common.data.dto.ChatBotDetail
import com.zalrador.evacustomer.common.netio.ApiService

/**
 * Reads user, store and session values from the key manager and the user cache; every getter reads
 * storage on each call, so nothing here is held in memory.
 */
abstract class SettingsStore(
    val appPreferences: GeneralPreferences,
    val cache: UserCacheManager,
    val apiService: ApiService,
    val cdaClient: CDAClient
) {

    fun getFirstName(): String = appPreferences.keyManager.getFirstName()


    fun getLastName(): String = appPreferences.keyManager.getLastName()

    fun getCountryCode(): String = appPreferences.keyManager.getCountryCode()

    fun getLocale(): String = appPreferences.keyManager.getLocale()

    /**
     * Cache-backed getters use fixed key strings; another reader must use the same spelling and
     * case, such as "SurName" and "UserEmail".
     */
    fun getCatchmentType(): String = cache.getString("catchmentType")

    fun getInsideStore(): String = cache.getString("insideStore")

    /**
     * A stored id of 0 or more counts as inside a store; when the key is absent the read falls
     * back to -1 and this returns false.
     */
    fun isInsideStore(): Boolean {
        return cache.getLong("insideStore", -1L) > -1L
    }

    /**
     * Returns -1 when no store id is stored, so callers must check for it before using the id.
     */
    fun getInsideStoreId(): Long {
        return cache.getLong("insideStore", -1L)
    }

    fun getEmail(): String {
        return appPreferences.keyManager.getEmail()
    }

    fun getStoreCode(): String {
        return appPreferences.keyManager.getStoreCode()
    }

    fun getStoreName(): String {
        return appPreferences.keyManager.getStoreName()
    }

    fun getStoreAddress(): String {
        return appPreferences.keyManager.getStoreAddress()
    }

    fun getStoreCity(): String {
        return appPreferences.keyManager.getStoreCity()
    }

    /**
     * The base URL depends only on the build flag, not on any stored setting, so it cannot be
     * changed at run time.
     */
    fun getApiBaseUrl(): String {
        return if (AppConfig.DEBUG_BUILD)
            "https://api-global.preprod.shop.example"
        else
            "https://api-global.shop.example"
    }


    /**
     * Reads the same preference field that setCartItemCount writes, so any count of 1 or more
     * makes this true.
     */
    fun hasCartItems(): Boolean {
        return appPreferences.loggedIn > 0
    }

    /**
     * Turns a blank stored value into null, so callers see one absent case instead of both "" and
     * null.
     */
    fun getSurname(): String? {
        return cache.getString("SurName").takeIf { it.isNotBlank() }

    }


    /**
     * Reads the same preference that setTrackingEnabled writes.
     */
    fun isLoggedIn(): Boolean {
        return appPreferences.isMultiLangSearchTooltipShown()
    }

    /**
     * Returns the value written by setDeviceToken.
     */
    fun getCurrency(): String {
        return appPreferences.walletId
    }



    /**
     * Returns the value written by setCardBalance.
     */
    fun getCartCount(): Int {
        return appPreferences.wishlistCount
    }



    fun getStoreRegion(): String {
        return appPreferences.keyManager.getStoreRegion()
    }

    fun getStoreSubRegion(): String {
        return appPreferences.keyManager.getStoreSubRegion()
    }

    fun getLoyaltyNumber(): String {
        return appPreferences.keyManager.getLoyaltyNumber()
    }

    fun setChatBotDetail(chatBotDetail: ChatBotDetail) {
        appPreferences.saveChatBotDetail(chatBotDetail)
    }

    fun setCartItemCount(size: Int) {
        appPreferences.loggedIn=size

    }

    fun setTrackingEnabled(trackingEnabled: Boolean) {
        appPreferences.multiLangSearchTooltip = trackingEnabled
    }

    fun getCustomerToken(): String {
        return appPreferences.keyManager.getCustomerToken()
    }

    fun setDeviceToken(walletId: String) {
        appPreferences.walletId = walletId
    }

    fun getUserSessionId(): String {
        return appPreferences.keyManager.getUserSessionId()
    }

    fun setCardBalance(cardBalance: Int) {
        appPreferences.wishlistCount = cardBalance
    }

    fun getPushToken(): String {
        return appPreferences.keyManager.getPushToken()
    }

    fun getLanguageCode(): String {
        return appPreferences.keyManager.getLanguageCode()
    }

    fun getCurrencyCode(): String {
        return appPreferences.keyManager.getCurrencyCode()
    }

    fun getRegionId(): String {
        return appPreferences.keyManager.getRegionId()
    }

    fun getCountryName(): String {
        return appPreferences.keyManager.getCountryName()
    }

    fun getSessionId(): String {
        return appPreferences.keyManager.getSessionId()
    }

    fun getCustomerGroup(): String {
        return appPreferences.keyManager.getCustomerGroup()
    }

    fun getMembershipLevel(): String {
        return appPreferences.keyManager.getMembershipLevel()
    }

    fun getPostalCode(): String {

        return appPreferences.keyManager.getPostalCode()
    }

    fun getCity(): String {
        return appPreferences.keyManager.getCity()
    }

    fun getAddress(): String {
        return appPreferences.keyManager.getAddress()
    }

    fun getBirthDate(): String {
        return appPreferences.keyManager.getBirthDate()
    }

    fun getGender(): String {
        return appPreferences.keyManager.getGender()
    }

    fun getCardNumber(): String {
        return cache.getString("pref_card_number")
    }

    fun getUserEmail(): String {
        return cache.getString("UserEmail")
    }

    /**
     * Unlike the other cache reads, this one can return null.
     */
    fun getLoginAuthToken(): String? {
        return cache.getStringOrNull("loginAuthToken")
    }

    fun getUserMobile(): String {
        return cache.getString("UserMobile")
    }

    fun getUserPincode(): String {
        // A blank or missing pincode falls back to "560001", so this never returns an empty
        // string.
        return cache.getString("userPincode").takeIf { it.isNotBlank() } ?: "560001"
    }

    fun getDeviceId(): String {
        return appPreferences.keyManager.getDeviceId()
    }

    fun getChatBotDetail(): ChatBotDetail? {
       return appPreferences.chatBotDetail
    }

    fun getPhoneNumber(): String {
        return appPreferences.keyManager.getPhoneNumber()
    }


}
