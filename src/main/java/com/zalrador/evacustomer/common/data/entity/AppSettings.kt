/*
 * Represents one Contentful appSettings entry as a string pair: the entry's key field fills appKey
 * and its value field fills value. The companion lists the key strings that name individual
 * settings, while value stays raw text whatever it encodes.
 */
package com.zalrador.evacustomer.common.data.entity

import com.contentful.java.cda.TransformQuery

/**
 * Both constructor parameters have defaults, so Kotlin also emits a no-argument constructor, and
 * unset fields read as empty strings rather than null.
 */
@TransformQuery.ContentfulEntryModel(value = "appSettings")
class AppSettings(
    @field:TransformQuery.ContentfulField(value = "key")
    var appKey: String = "",

    @field:TransformQuery.ContentfulField(value = "value")
    var value: String = ""
) {

    /**
     * Each constant must equal its stored key exactly, case and separators included: most use
     * underscores, while others use hyphens or camel case.
     */
    companion object {
        const val RETURN_POLICY_URL_APP = "return_policy_url_app"
        const val SHIPPING_POLICY_URL_APP = "shipping_policy_url_app"
        /**
         * The two return reason sets differ only in their suffix letter, with a separate
         * unsuffixed key in RETURN_REASONS.
         */
        const val RETURN_REASONS_SET_A = "return_reason_SetA"
        const val RETURN_REASONS_SET_B = "return_reason_SetB"
        const val RETURN_REASONS = "return_reason"
        const val EMI_WEB_PAGE_URL = "emiWebPageURL"
        const val PAYMENT_CONSTANTS = "payment_constants"
        const val AMI_RETURN_SUMMARY = "ami_return_summary"
        const val BNPL_CONTENT = "bnpl_content"
        const val BNPL_SETTING = "bnpl_setting"
        const val DROP_AT_STORE_NOTICE = "drop_at_store_notice"
        const val APP_NOTICE_CART = "app_notice_cart"
        const val APP_NOTICE_HOME = "app_notice_home"
        const val APP_NOTICE_LOGIN = "app_notice_login"
        const val APP_NOTICE_SPORTS = "app_notice_sports"
        const val APP_NOTICE_PRODUCT = "app_notice_product"
        const val APP_MULTIPURPOSE_BAG = "app_multipurpose_bag"
        const val FEATURE_FLAGS = "feature_flags"
        /**
         * The version suffix belongs to the key itself, so the stored entry must carry the same
         * suffix.
         */
        const val FULFILLER_DRP = "fulfiller_drp_v3"
        const val CHECK_OUT_SUMMARY = "checkout_summary"
        const val RETURN_WITHIN = "return_within"
        const val FORCED_VERSION = "android_force_update_version"
        const val FORCED_UPDATE_MSG = "force_update_msg"
        const val MAINTENANCE_MODE = "maintenance_mode_android"
        const val ANDROID_SNG_LATEST_APP_VERSION = "android_sng_latest_app_version"
        const val PAYMENT_UPI_EXTENSIONS = "payment-UPI-Extensions"
        const val STICKY_RIBBON = "sticky_ribbon"
        const val MANDATORY_PINCODE_USER = "mandatory_pincode"
        const val PUSH_PRIMER_TIME = "push_primer_repeat_duration"
        const val ALGOLIA_FILTERS = "algolia_filters_android"
        const val CATALOGUE_MODE = "catalogue_mode_android"
        const val DYNAMIC_FILTER_POSITION = "dynamic-filter-position"
        const val SEARCH_BAR_ANIMATION = "searchbar_animation"
        const val STANDARD_CHECKOUT = "standard_checkout_android_v2"
        const val ENABLE_DYNATRACE = "enable_dynatrace_android"
        const val RETURN_PICKUP_NOTICE = "return_pickup_notice"
        const val EXCHANGE_THANK_YOU = "exchange_thank_you"
        const val WISHLIST_NEW_STICKER_VISIBILITY = "wishlist_new_sticker"
        const val DISCLAIMER_PRICE_MAY_DIFFER = "sng_delivery_msg"
    }
}
