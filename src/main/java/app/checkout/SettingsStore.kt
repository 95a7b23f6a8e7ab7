/*
 * Exposes session, profile, store and locale values as typed getters over three sources: fields
 * read through appPreferences.keyManager, plain values kept on appPreferences, and string-keyed
 * entries in cache. Most methods are single pass-through reads with no caching of their own, so
 * each call returns whatever is stored at that moment. A few setters write back through
 * appPreferences, and some getters share one stored value, so a write or read under one name also
 * shows up under another. Cache-backed getters add small conversions: blank-to-null, a default
 * pincode, and a -1 sentinel for the inside-store id.
 */
package app.checkout

import app.preferences.GeneralPreferences
import app.res.AppConfig
import app.res.UserCacheManager
import com.contentful.java.cda.CDAClient
import com.zalrador.evacustomer.common.data.dto.ChatBotDetail
import com.zalrador.evacustomer.common.netio.ApiService

abstract class SettingsStore(
    val appPreferences: GeneralPreferences,
    val cache: UserCacheManager,
    val apiService: ApiService,
    val cdaClient: CDAClient
) {

    open fun getFirstName(): String = appPreferences.keyManager.getIdentClient()


    open fun getLastName(): String = appPreferences.keyManager.getMcClientSec()

    fun getCountryCode(): String = appPreferences.keyManager.getWeldeVex()

    fun getLocale(): String = appPreferences.keyManager.getEmpDiscountKey()

    fun getCatchmentType(): String = cache.getString("catchmentType")

    /**
     * Reads the same "insideStore" key that isInsideStore and getInsideStoreId read as a Long, but
     * through getString.
     */
    fun getInsideStore(): String = cache.getString("insideStore")

    /**
     * Uses -1 as the "absent" default, so a missing key gives -1 and returns false, while a stored
     * id of 0 gives true.
     */
    fun isInsideStore(): Boolean {
        return cache.getLong("insideStore", -1L) > -1L
    }

    fun getInsideStoreId(): Long {
        return cache.getLong("insideStore", -1L)
    }

    fun getEmail(): String {
        return appPreferences.keyManager.getInvockey()
    }

    fun getStoreCode(): String {
        return appPreferences.keyManager.getPymt()
    }

    fun getStoreName(): String {
        return appPreferences.keyManager.getFulfiller()
    }

    fun getStoreAddress(): String {
        return appPreferences.keyManager.getPurch()
    }

    fun getStoreCity(): String {
        return appPreferences.keyManager.getYtub()
    }

    /**
     * Picks the pre-production host when AppConfig.DEBUG_BUILD is true and the production host
     * otherwise; the result is fixed for the build, not stored.
     */
    fun getApiBaseUrl(): String {
        return if (AppConfig.DEBUG_BUILD)
            "https://api-global.preprod.shop.example"
        else
            "https://api-global.shop.example"
    }


    /**
     * Uses the same getLoggedIn() > 0 test as isLoggedIn, so both always return the same answer.
     */
    fun hasCartItems(): Boolean {
        return appPreferences.getLoggedIn() > 0
    }

    /**
     * A stored value that is empty or only whitespace, such as "  ", becomes null, so callers only
     * see non-blank surnames.
     */
    fun getSurname(): String? {
        return cache.getString("SurName").takeIf { it.isNotBlank() }

    }


    /**
     * Reads the logged-in flag the login sets to 1 and clearSession sets to -1.
     */
    fun isLoggedIn(): Boolean {
        return appPreferences.getLoggedIn() > 0
    }

    /**
     * setDeviceToken writes this stored wallet id; a null stored value is returned as an empty
     * string.
     */
    fun getCurrency(): String {
        return appPreferences.getWalletId() ?: ""
    }



    /**
     * Reads the stored wishlist count, which setCardBalance also writes.
     */
    fun getCartCount(): Int {
        return appPreferences.getWishlistCount()
    }



    fun getStoreRegion(): String {
        return appPreferences.keyManager.getRsaEncryptionKeyPod()
    }

    fun getStoreSubRegion(): String {
        return appPreferences.keyManager.getGraviteePortalToken()
    }

    fun getLoyaltyNumber(): String {
        return appPreferences.keyManager.getGraviteePortalKey()
    }

    fun setChatBotDetail(chatBotDetail: ChatBotDetail) {
        appPreferences.saveChatBotDetail(chatBotDetail)
    }

    fun setCartItemCount(size: Int) {
        // Writes the value that isLoggedIn and hasCartItems compare with zero, so any size above 0
        // makes both return true and 0 makes both false.
        appPreferences.setLoggedIn(size)

    }

    fun setTrackingEnabled(trackingEnabled: Boolean) {
        // Stores the flag through the multi-language search tooltip preference setter.
        appPreferences.setMultiLangSearchTooltip(trackingEnabled)
    }

    fun getCustomerToken(): String {
        return appPreferences.keyManager.getAmiReturnKey()
    }

    fun setDeviceToken(walletId: String?) {
        // Whatever is passed here, null included, is what getCurrency later reads back.
        appPreferences.setWalletId(walletId)
    }

    fun getUserSessionId(): String {
        return appPreferences.keyManager.getAddress()
    }

    fun setCardBalance(cardBalance: Int) {
        appPreferences.setWishlistCount(cardBalance)
    }

    fun getPushToken(): String {
        return appPreferences.keyManager.getComm()
    }

    fun getLanguageCode(): String {
        return appPreferences.keyManager.getConsentMgmt()
    }

    fun getCurrencyCode(): String {
        // Reads getFulfiller(), the same key as getStoreName and getCustomerGroup, so all three
        // return one value.
        return appPreferences.keyManager.getFulfiller()
    }

    fun getRegionId(): String {
        return appPreferences.keyManager.getIdent()
    }

    fun getCountryName(): String {
        return appPreferences.keyManager.getNebula()
    }

    open fun getSessionId(): String {
        return appPreferences.keyManager.getMcClientId()
    }

    fun getCustomerGroup(): String {
        return appPreferences.keyManager.getFulfiller()
    }

    fun getMembershipLevel(): String {
        return appPreferences.keyManager.getNotify()
    }

    fun getPostalCode(): String {

        return appPreferences.keyManager.getOms()
    }

    fun getCity(): String {
        return appPreferences.keyManager.getPim()
    }

    fun getAddress(): String {
        return appPreferences.keyManager.getReco()
    }

    fun getBirthDate(): String {
        return appPreferences.keyManager.getWalletKey()
    }

    fun getGender(): String {
        return appPreferences.keyManager.getWishkey()
    }

    open fun getCardNumber(): String {
        return cache.getString("pref_card_number")
    }

    open fun getUserEmail(): String {
        return cache.getString("UserEmail")
    }

    fun getLoginAuthToken(): String? {
        // Unlike getRefreshSession, which uses getString, this uses getStringOrNull, so the return
        // type lets callers get null.
        return cache.getStringOrNull("loginAuthToken")
    }

    /**
     * The refresh token BasePresenter stores after a session refresh.
     */
    fun getRefreshSession(): String {
        return cache.getString("loginRefreshToken")
    }

    /**
     * Read by BaseViewModel; no server clock is kept, so this is the device clock in epoch
     * milliseconds.
     */
    fun getServerTime(): Long {
        return System.currentTimeMillis()
    }

    open fun getUserMobile(): String {
        return cache.getString("UserMobile")
    }

    open fun getUserPincode(): String {
        // A blank or empty stored pincode falls back to the fixed "560001", so callers always get
        // a non-blank value.
        return cache.getString("userPincode").takeIf { it.isNotBlank() } ?: "560001"
    }

    fun getDeviceId(): String {
        return appPreferences.keyManager.getCart()
    }

    fun getChatBotDetail(): ChatBotDetail? {
       return appPreferences.getChatBotDetail()
    }

    fun getPhoneNumber(): String {
        return appPreferences.keyManager.getVouch()
    }


}
