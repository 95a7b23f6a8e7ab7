/*
 * Stores app-wide flags, timestamps, identifiers and chatbot settings in one private
 * SharedPreferences file named by PREF_NAME. Every getter and setter opens that file again through
 * the Context, so the class itself caches nothing; the file is the shared state, and each setter
 * is linked to its getter only by a key constant in the companion object. Setters write through an
 * Editor and finish with apply(), so a read right after a write sees the new value while the disk
 * write happens in the background. Getters supply per-key defaults (false, 0, -1, null or an empty
 * string), and callers use these to tell "never written" from a stored value.
 */
package app.preferences

import android.content.Context
import android.content.SharedPreferences
import app.analytics.util.AppUtils
import app.res.EncryptedConfig
import com.zalrador.evacustomer.common.data.dto.ChatBotDetail
import java.util.Date

/**
 * Reads and writes here go only through context.getSharedPreferences; mSecurePref and keyManager
 * are held as constructor values but are not used in this class.
 */
class GeneralPreferences(
    private val mSecurePref: SecurePreferences,
    private val context: Context,
    val keyManager: EncryptedConfig
) {

    /**
     * The string values below are the keys stored on disk. Renaming a constant is harmless, but
     * changing its string value makes existing installs read the default again, because the old
     * entry is left under the old key.
     */
    companion object {
        /**
         * Every accessor opens this one file with MODE_PRIVATE, so all keys share a single
         * namespace. Two constants with the same string value would overwrite each other.
         */
        private const val PREF_NAME = "general_settings"
        private const val PREF_SPORT_LAST_UPDATE = "pref_last_update_for_sport"
        private const val PREF_WCMS_CATEGORIES_LAST_UPDATE =
            "pref_last_update_wcms_categories"
        private const val PREF_WCMS_CATEGORIES_ENABLED =
            "pref_wcms_categories_enabled"
        private const val PREF_QUICK_ADD_TO_CART_ENABLED =
            "pref_quick_add_to_cart_enabled"
        /**
         * Stored as a Long even though the name reads like a flag. resetIs24Hours writes 0L and
         * get24Hours reads it back with a default of 0.
         */
        private const val IS24HOURS = "is24Hours"
        private const val RFID = "rfid"
        private const val OPT_STATUS = "optStatus"
        private const val LATITUDE = "latitude"
        private const val LONGITUDE = "longitude"
        private const val PREF_AUTOMATED_BAG_POP_UP = "pref_automated_bag_pop_up"
        private const val PREF_RECOMMENDED_PRODUCT_DOWNLOAD_DATE =
            "pref_recommeded_product_download_date"
        private const val PREF_STORE_DOWNLOAD_DATE = "pref_store_download_date"
        private const val PREF_TRENDING_SEARCH_DOWNLOAD_DATE =
            "pref_trending_search_download_date"
        private const val NOTIFICATION_CANCEL_COUNT = "NOTIFICATION_CANCEL_COUNT"
        /**
         * Two methods write this timestamp, incrementNotificationCancelCount and
         * setNotificationPermissionDenied, so it holds the time of whichever of them ran last.
         */
        private const val NOTIFICATION_PERMISSION_DENIED_TIME =
            "NOTIFICATION_PERMISSION_DENIED_TIME"
        private const val MULTI_LANG_SEARCH_TOOLTIP = "multi_lang_search_tooltip"
        private const val PREF_ONE_TIME_SCAN_TUTORIAL = "pref_one_time_scan_tutorial"
        private const val PREF_INSTORE_USER_DIALOG = "pref_instore_user_dialog"
        /**
         * Stored as an Int rather than a Boolean. The getter's default of 0 is what a fresh
         * install reports.
         */
        private const val LoggedIn = "LoggedIn"
        private const val PREF_ADDRESS_SELECTION = "pref_address_selection"
        private const val PREF_USER_EXPERIENCE_CHANGED = "pref_user_experience_changed"
        private const val PREF_DYID = "pref_dyid"
        private const val PREF_DYID_SESSION = "pref_dyid_session"
        private const val PREF_DYID_EXPIRY_TIME = "pref_dyid_expiry_time"
        private const val PREF_DYID_SESSION_EXPIRY_TIME = "pref_dyid_session_expiry_time"
        private const val SYSTEM_NOTIFICATION_PERMISSION_DENIED =
            "SYSTEM_NOTIFICATION_PERMISSION_DENIED"
        private const val NOTIFICATION_PERMISSION_DENIED = "NOTIFICATION_PERMISSION_DENIED"
        private const val EXPE3_LOCATION_STRIP = "expe3_location_strip"
        private const val EXP5_POPUP_PINCODE = "pref_exp5_popup_pincode"
        private const val PREF_PERMISSION_DESC_SHOWN = "pref_permission_desc_shown"
        private const val PREF_WISHLIST_COUNT = "pref_wishlist_count"
        private const val PREF_DISCLAIMER_CART_PRICE = "pref_disclaimer_cart_price"
        private const val PREF_PIN_CODE_MANDATORY_USER = "pref_pin_code_mandatory_user"
        private const val PREF_RATING_DIALOG = "pref_rating_dialog"
        private const val PREF_WALLET_ID = "pref_wallet_id"
        private const val PREF_SKIPPED_LOGIN = "pref_skipped_login"
        private const val PREF_IS_PREMIUM = "pref_is_premium"
        private const val PREF_SELECTED_DELIVERY_TYPE = "pref_selected_delivery_type"
        private const val PREF_SELECTED_COUPON = "pref_selected_coupon"

        // ChatBot
        private const val CHAT_EXPERT_IMAGE = "chat_expert_image"
        /**
         * The chatbot start and end times are stored as Ints, while the delay timer below is
         * stored as a String, matching the ChatBotDetail field types used in saveChatBotDetail.
         */
        private const val CHAT_END_TIME = "chat_end_time"
        private const val CHAT_START_TIME = "chat_start_time"

        private const val CHAT_LOGOUT_TEXT = "chat_logout_text"
        private const val CHAT_LOGOUT_HEAD_TEXT = "chat_logout_header_text"
        private const val CHAT_LOGIN_HEAD_TEXT = "chat_login_header_text"
        private const val CHAT_LOGIN_TEXT = "chat_login_text"
        private const val CHAT_DELAY_TIMER = "chatbot_delay_timer"
    }

    // ============ System Notification Permission ============
    fun isSystemNotificationPermissionDenied(): Boolean {
        // Stays false until setSystemNotificationPermissionDenied writes true. No method here
        // writes it back to false.
        return context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
            .getBoolean(SYSTEM_NOTIFICATION_PERMISSION_DENIED, false)
    }

    fun getTrendingSearchDownloadDate(): Long {
        // -1 is returned when no date was ever stored, which lets callers tell "never downloaded"
        // apart from any real epoch-millisecond value.
        return context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
            .getLong(PREF_TRENDING_SEARCH_DOWNLOAD_DATE, -1)
    }

    fun getLoggedIn(): Int {
        return context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
            .getInt(LoggedIn, 0)
    }

    fun isMultiLangSearchTooltipShown(): Boolean {
        return context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
            .getBoolean(MULTI_LANG_SEARCH_TOOLTIP, false)
    }

    /**
     * Returns null both when no wallet id was stored and after setWalletId(null), because
     * putString with a null value removes the key.
     */
    fun getWalletId(): String? {
        return context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
            .getString(PREF_WALLET_ID, null)
    }

    // ============ Wishlist Management ============
    fun getWishlistCount(): Int {
        return context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
            .getInt(PREF_WISHLIST_COUNT, 0)
    }

    // ============ Bag Pop Up ============
    fun isAutomatedBagPopUpEnabled(): Boolean {
        return context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
            .getBoolean(PREF_AUTOMATED_BAG_POP_UP, false)
    }

    fun isExpeLocationStripShown(): Boolean {
        return context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
            .getBoolean(EXPE3_LOCATION_STRIP, false)
    }

    fun isPermissionDescShown(): Boolean {
        return context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
            .getBoolean(PREF_PERMISSION_DESC_SHOWN, false)
    }

    fun isQuickAddToCartEnabled(): Boolean {
        return context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
            .getBoolean(PREF_QUICK_ADD_TO_CART_ENABLED, false)
    }

    fun isRatingDialogShown(): Boolean {
        return context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
            .getBoolean(PREF_RATING_DIALOG, false)
    }

    fun isSkippedLogin(): Boolean {
        return context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
            .getBoolean(PREF_SKIPPED_LOGIN, false)
    }

    // Read by BasePresenter; nothing in the app writes it yet.
    fun isPremium(): Boolean {
        return context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
            .getBoolean(PREF_IS_PREMIUM, false)
    }

    fun isWcmsCategoriesEnabled(): Boolean {
        // Unlike the other flags here, this one defaults to true, so the feature counts as enabled
        // until setWcmsCategoriesEnabled(false) is called.
        return context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
            .getBoolean(PREF_WCMS_CATEGORIES_ENABLED, true)
    }

    fun setAutomatedBagPopUp(value: Boolean) {
        // Inside the Kotlin apply block, apply() resolves to SharedPreferences.Editor.apply(),
        // which commits the edit. Leaving it out would discard the put silently. The same pattern
        // is used by every setter in this class.
        context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).edit().apply {
            putBoolean(PREF_AUTOMATED_BAG_POP_UP, value)
            apply()
        }
    }

    /**
     * All chatbot fields are written in one Editor and committed by a single apply(), so they
     * become visible together. Any null string field removes its key, and getChatBotDetail then
     * reads it back as "".
     */
    fun saveChatBotDetail(chatBotDetail: ChatBotDetail) {
        context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).edit().apply {
            putString(CHAT_EXPERT_IMAGE, chatBotDetail.expertImage)
            putInt(CHAT_END_TIME, chatBotDetail.endTime)
            putInt(CHAT_START_TIME, chatBotDetail.startTime)
            putString(CHAT_LOGOUT_TEXT, chatBotDetail.chatBotLogOutText)
            putString(CHAT_LOGOUT_HEAD_TEXT, chatBotDetail.chatBotLogOutHeadText)
            putString(CHAT_LOGIN_HEAD_TEXT, chatBotDetail.chatBotLogInHeadText)
            putString(CHAT_LOGIN_TEXT, chatBotDetail.chatBotLogInText)
            putString(CHAT_DELAY_TIMER, chatBotDetail.chatBotDelayTimer)
            apply()
        }
    }


    /**
     * Passing null removes the stored price, so getDisclaimerCartPrice returns null again.
     */
    fun setDisclaimerCartPrice(value: String?) {
        context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).edit().apply {
            putString(PREF_DISCLAIMER_CART_PRICE, value)
            apply()
        }
    }

    /**
     * The Dy id, its session and their two expiry times are stored under separate keys with
     * separate setters. Nothing here checks the expiry time against the clock, so the caller has
     * to compare getDyIdExpiryTime with the current time itself.
     */
    fun setDyId(dyId: String) {
        context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).edit().apply {
            putString(PREF_DYID, dyId)
            apply()
        }
    }

    /**
     * The value is stored as given. getDyIdExpiryTime returns 0 when it was never set.
     */
    fun setDyIdExpiryTime(value: Long) {
        context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).edit().apply {
            putLong(PREF_DYID_EXPIRY_TIME, value)
            apply()
        }
    }

    /**
     * Stored independently of the id, so a session can be present while the id is absent, and the
     * other way round.
     */
    fun setDySession(dySession: String) {
        context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).edit().apply {
            putString(PREF_DYID_SESSION, dySession)
            apply()
        }
    }

    /**
     * Read back by getDySessionExpiryTime with a default of 0.
     */
    fun setDySessionExpiryTime(value: Long) {
        context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).edit().apply {
            putLong(PREF_DYID_SESSION_EXPIRY_TIME, value)
            apply()
        }
    }

    /**
     * Read back by getAddressSelection, which returns null until this is called.
     */
    fun setAddressSelection(exp1AddressSelection: String) {
        context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).edit().apply {
            putString(PREF_ADDRESS_SELECTION, exp1AddressSelection)
            apply()
        }
    }

    fun setExpeLocationStrip(value: Boolean) {
        context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).edit().apply {
            putBoolean(EXPE3_LOCATION_STRIP, value)
            apply()
        }
    }

    fun setExp5PopupPincode(value: Boolean) {
        context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).edit().apply {
            putBoolean(EXP5_POPUP_PINCODE, value)
            apply()
        }
    }

    fun setInstoreUserDialog(value: Boolean) {
        context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).edit().apply {
            putBoolean(PREF_INSTORE_USER_DIALOG, value)
            apply()
        }
    }

    /**
     * Records the current time, since Date().time is epoch milliseconds. After this call,
     * getRecommendedProductDownloadDate no longer returns its -1 default.
     */
    fun setRecommendedProductDownloadDate() {
        val date = Date()
        context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).edit().apply {
            putLong(PREF_RECOMMENDED_PRODUCT_DOWNLOAD_DATE, date.time)
            apply()
        }
    }

    /**
     * This overload stamps the current time. The Long overload below writes any value the caller
     * gives it.
     */
    fun setStoreDownloadDate() {
        val date = Date()
        context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).edit().apply {
            putLong(PREF_STORE_DOWNLOAD_DATE, date.time)
            apply()
        }
    }

    /**
     * -1 marks the stores as never synced (HomePresenter.refreshStoreData).
     */
    fun setStoreDownloadDate(value: Long) {
        context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).edit().apply {
            putLong(PREF_STORE_DOWNLOAD_DATE, value)
            apply()
        }
    }

    /**
     * Writes 0L, which is also get24Hours' default, so after a reset the value reads the same as
     * if it had never been set.
     */
    fun resetIs24Hours() {
        context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).edit().apply {
            putLong(IS24HOURS, 0L)
            apply()
        }
    }

    /**
     * Stamps System.currentTimeMillis(). getWcmsCategoriesLastUpdate returns 0 until this runs
     * once.
     */
    fun setWcmsCategoriesLastUpdate() {
        context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).edit().apply {
            putLong(PREF_WCMS_CATEGORIES_LAST_UPDATE, System.currentTimeMillis())
            apply()
        }
    }

    /**
     * Delegates entirely to AppUtils.clearWishlist. None of this class's own keys, including
     * PREF_WISHLIST_COUNT, are cleared by this method.
     */
    fun clearCache() {
        AppUtils.clearWishlist(context)
    }


    /**
     * Takes the timestamp from the caller rather than reading the clock. getSportLastUpdate
     * defaults to -1.
     */
    fun setSportLastUpdate(value: Long) {
        context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).edit().apply {
            putLong(PREF_SPORT_LAST_UPDATE, value)
            apply()
        }
    }

    /**
     * Rebuilds a ChatBotDetail from the keys written by saveChatBotDetail. Missing keys become 0
     * for the times and "" for the texts, so a detail that was never saved still yields an object
     * with all fields at their defaults instead of null.
     */
    fun getChatBotDetail(): ChatBotDetail {
        return context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).let { prefs ->
            ChatBotDetail(
                endTime = prefs.getInt(CHAT_END_TIME, 0),
                startTime = prefs.getInt(CHAT_START_TIME, 0),
                expertImage = prefs.getString(CHAT_EXPERT_IMAGE, ""),
                chatBotLogOutText = prefs.getString(CHAT_LOGOUT_TEXT, ""),
                chatBotLogOutHeadText = prefs.getString(CHAT_LOGOUT_HEAD_TEXT, ""),
                chatBotLogInHeadText = prefs.getString(CHAT_LOGIN_HEAD_TEXT, ""),
                chatBotLogInText = prefs.getString(CHAT_LOGIN_TEXT, ""),
                chatBotDelayTimer = prefs.getString(CHAT_DELAY_TIMER, ""),
            )
        }
    }

    /**
     * Stored as a String exactly as passed. No numeric parsing or validation happens here.
     */
    fun setLatitude(latitude: String) {
        context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).edit().apply {
            putString(LATITUDE, latitude)
            apply()
        }
    }

    /**
     * Returns null until a price is stored, and again after setDisclaimerCartPrice(null).
     */
    fun getDisclaimerCartPrice(): String? {
        return context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
            .getString(PREF_DISCLAIMER_CART_PRICE, null)
    }

    /**
     * Paired with setLatitude, but written by a separate apply(), so the two coordinates are not
     * committed together.
     */
    fun setLongitude(longitude: String) {
        context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).edit().apply {
            putString(LONGITUDE, longitude)
            apply()
        }
    }

    /**
     * Returns null until setDyId has run.
     */
    fun getDyId(): String? {
        return context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
            .getString(PREF_DYID, null)
    }

    /**
     * A null value removes the key.
     */
    fun setPinCodeMandatoryUser(value: String?) {
        context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).edit().apply {
            putString(PREF_PIN_CODE_MANDATORY_USER, value)
            apply()
        }
    }

    /**
     * A default of 0 means a never-set expiry compares as earlier than any current timestamp.
     */
    fun getDyIdExpiryTime(): Long {
        return context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
            .getLong(PREF_DYID_EXPIRY_TIME, 0)
    }

    /**
     * Defaults to 0. It is increased only through incrementNotificationCancelCount.
     */
    fun getNotificationCancelCount(): Int {
        return context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
            .getInt(NOTIFICATION_CANCEL_COUNT, 0)
    }

    /**
     * Reads the current count through the getter and writes count + 1 along with the current time.
     * For example, a stored 2 becomes 3. Because apply() updates the in-memory map at once, a
     * second call straight after this one reads 3 and writes 4.
     */
    fun incrementNotificationCancelCount() {
        val prefs = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
        val count = getNotificationCancelCount() + 1
        prefs.edit().apply {
            putInt(NOTIFICATION_CANCEL_COUNT, count)
            putLong(NOTIFICATION_PERMISSION_DENIED_TIME, System.currentTimeMillis())
            apply()
        }
    }

    fun getDySession(): String? {
        return context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
            .getString(PREF_DYID_SESSION, null)
    }

    /**
     * Sets the flag to true and stamps the time in the same commit. The system-level flag,
     * SYSTEM_NOTIFICATION_PERMISSION_DENIED, is a separate key with its own setter.
     */
    fun setNotificationPermissionDenied() {
        context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).edit().apply {
            putBoolean(NOTIFICATION_PERMISSION_DENIED, true)
            putLong(NOTIFICATION_PERMISSION_DENIED_TIME, System.currentTimeMillis())
            apply()
        }
    }

    /**
     * Returns 0 until setDySessionExpiryTime has run.
     */
    fun getDySessionExpiryTime(): Long {
        return context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
            .getLong(PREF_DYID_SESSION_EXPIRY_TIME, 0)
    }

    /**
     * Read back by isOneTimeScanTutorialShown, which defaults to false.
     */
    fun setOneTimeScanTutorialShown(value: Boolean) {
        context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).edit().apply {
            putBoolean(PREF_ONE_TIME_SCAN_TUTORIAL, value)
            apply()
        }
    }

    /**
     * Returns null until setAddressSelection has run.
     */
    fun getAddressSelection(): String? {
        return context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
            .getString(PREF_ADDRESS_SELECTION, null)
    }

    /**
     * Read back by getOptStatus, which defaults to false.
     */
    fun setOptStatus(value: Boolean) {
        context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).edit().apply {
            putBoolean(OPT_STATUS, value)
            apply()
        }
    }

    fun isInstoreUserDialogShown(): Boolean {
        return context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
            .getBoolean(PREF_INSTORE_USER_DIALOG, false)
    }

    /**
     * Always writes true and takes no argument. No method in this class writes the key back to
     * false.
     */
    fun setPermissionDescShown() {
        context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).edit().apply {
            putBoolean(PREF_PERMISSION_DESC_SHOWN, true)
            apply()
        }
    }


    /**
     * Read back by isQuickAddToCartEnabled, which defaults to false.
     */
    fun setQuickAddToCartEnabled(value: Boolean) {
        context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).edit().apply {
            putBoolean(PREF_QUICK_ADD_TO_CART_ENABLED, value)
            apply()
        }
    }

    /**
     * Returns -1 when setRecommendedProductDownloadDate has never run.
     */
    fun getRecommendedProductDownloadDate(): Long {
        return context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
            .getLong(PREF_RECOMMENDED_PRODUCT_DOWNLOAD_DATE, -1)
    }

    /**
     * Read back by isRatingDialogShown, which defaults to false.
     */
    fun setRatingDialog(value: Boolean) {
        context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).edit().apply {
            putBoolean(PREF_RATING_DIALOG, value)
            apply()
        }
    }

    /**
     * Returns -1 until either setStoreDownloadDate overload has run. A caller may also store -1
     * deliberately through the Long overload.
     */
    fun getStoreDownloadDate(): Long {
        return context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
            .getLong(PREF_STORE_DOWNLOAD_DATE, -1)
    }

    fun setRfid(value: Boolean) {
        context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).edit().apply {
            putBoolean(RFID, value)
            apply()
        }
    }

    /**
     * Defaults to 0, unlike the -1 defaults of the other dates. A caller computing now minus this
     * value therefore gets the whole current epoch time, which is larger than any interval it
     * might compare against.
     */
    fun getWcmsCategoriesLastUpdate(): Long {
        return context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
            .getLong(PREF_WCMS_CATEGORIES_LAST_UPDATE, 0)
    }

    /**
     * A null value removes the key, so getSelectedCoupon returns null.
     */
    fun setSelectedCoupon(value: String?) {
        context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).edit().apply {
            putString(PREF_SELECTED_COUPON, value)
            apply()
        }
    }

    /**
     * Returns -1 when setSportLastUpdate has never run.
     */
    fun getSportLastUpdate(): Long {
        return context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
            .getLong(PREF_SPORT_LAST_UPDATE, -1)
    }

    /**
     * A null value removes the key.
     */
    fun setSelectedDeliveryType(value: String?) {
        context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).edit().apply {
            putString(PREF_SELECTED_DELIVERY_TYPE, value)
            apply()
        }
    }

    /**
     * The elvis operator turns the platform-typed result into a non-null String. A missing
     * latitude comes back as "".
     */
    fun getLatitude(): String {
        return context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
            .getString(LATITUDE, "") ?: ""
    }

    /**
     * There is no method in this class that sets this flag back to false.
     */
    fun setSystemNotificationPermissionDenied() {
        context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).edit().apply {
            putBoolean(SYSTEM_NOTIFICATION_PERMISSION_DENIED, true)
            apply()
        }
    }

    /**
     * Returns "" when no longitude was stored.
     */
    fun getLongitude(): String {
        return context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
            .getString(LONGITUDE, "") ?: ""
    }

    /**
     * Stores the caller's value as given. getTrendingSearchDownloadDate returns -1 when nothing
     * was stored.
     */
    fun setTrendingSearchDownloadDate(value: Long) {
        context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).edit().apply {
            putLong(PREF_TRENDING_SEARCH_DOWNLOAD_DATE, value)
            apply()
        }
    }

    /**
     * Returns 0 until either incrementNotificationCancelCount or setNotificationPermissionDenied
     * has stamped a time.
     */
    fun getNotificationPermissionDeniedTime(): Long {
        return context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
            .getLong(NOTIFICATION_PERMISSION_DENIED_TIME, 0)
    }

    /**
     * Stores any Int the caller passes. getLoggedIn returns 0 when nothing was stored.
     */
    fun setLoggedIn(value: Int) {
        context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).edit().apply {
            putInt(LoggedIn, value)
            apply()
        }
    }

    /**
     * This class writes the flag but has no getter for it.
     */
    fun setUserExperienceChanged(value: Boolean) {
        context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).edit().apply {
            putBoolean(PREF_USER_EXPERIENCE_CHANGED, value)
            apply()
        }
    }

    /**
     * Defaults to false. Only setNotificationPermissionDenied writes it, and only ever with true.
     */
    fun isNotificationPermissionDenied(): Boolean {
        return context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
            .getBoolean(NOTIFICATION_PERMISSION_DENIED, false)
    }

    fun setMultiLangSearchTooltip(value: Boolean) {
        context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).edit().apply {
            putBoolean(MULTI_LANG_SEARCH_TOOLTIP, value)
            apply()
        }
    }

    fun isOneTimeScanTutorialShown(): Boolean {
        return context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
            .getBoolean(PREF_ONE_TIME_SCAN_TUTORIAL, false)
    }

    /**
     * Writing false is the only way to turn off this feature, because the getter defaults to true.
     */
    fun setWcmsCategoriesEnabled(value: Boolean) {
        context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).edit().apply {
            putBoolean(PREF_WCMS_CATEGORIES_ENABLED, value)
            apply()
        }
    }

    /**
     * Defaults to false until setOptStatus is called.
     */
    fun getOptStatus(): Boolean {
        return context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
            .getBoolean(OPT_STATUS, false)
    }

    /**
     * Passing null removes the stored wallet id.
     */
    fun setWalletId(value: String?) {
        context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).edit().apply {
            putString(PREF_WALLET_ID, value)
            apply()
        }
    }

    /**
     * Defaults to false until setRfid is called.
     */
    fun isRfid(): Boolean {
        return context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
            .getBoolean(RFID, false)
    }

    /**
     * Overwrites the count with the given value. There is no increment helper for it.
     */
    fun setWishlistCount(value: Int) {
        context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).edit().apply {
            putInt(PREF_WISHLIST_COUNT, value)
            apply()
        }
    }

    /**
     * Returns 0 both when the value was never written and after resetIs24Hours.
     */
    fun get24Hours(): Long {
        return context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
            .getLong(IS24HOURS, 0)
    }

    /**
     * Always writes true. No method here clears it.
     */
    fun setSkippedLogin() {
        context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).edit().apply {
            putBoolean(PREF_SKIPPED_LOGIN, true)
            apply()
        }
    }

    /**
     * Returns null until setSelectedCoupon stores a non-null value.
     */
    fun getSelectedCoupon(): String? {
        return context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
            .getString(PREF_SELECTED_COUPON, null)
    }

    /**
     * Returns null until setSelectedDeliveryType stores a non-null value.
     */
    fun getSelectedDeliveryType(): String? {
        return context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
            .getString(PREF_SELECTED_DELIVERY_TYPE, null)
    }

}
