/*
 * Turns product-page interactions into named analytics payloads of two shapes. One is a
 * FirebaseEvents object whose parameter map keeps each value with its own type. The other is a
 * name paired with a Bundle whose values are all strings. Every public factory passes its
 * key-value pairs to one of two private helpers, event or pair, and both helpers skip null values.
 * The factories only pick the event name, the keys and the helper, and no state is shared between
 * calls, since each call builds a fresh map or Bundle.
 */
package tracking

import analytics.NamedPayload
import android.os.Bundle
import com.zalrador.evacustomer.common.data.dto.cart.Analytics
import com.zalrador.evacustomer.common.data.dto.product.PdVm

/**
 * The product page's Firebase events. Each factory names the event after itself in snake case
 * without the "Event" suffix (sizeSelectEvent gives "size_select"); each argument goes in under its
 * parameter's name in snake case, as passed, and null arguments are left out. The events the page
 * logs straight to Firebase (logFirebaseEvent) are given as the name and a Bundle in a Pair.
 */
class FirebaseEvents(name: String, params: HashMap<String, Any?>?) : NamedPayload(name, params) {

    /**
     * Factories are called on the class itself, as FirebaseEvents.screenViewEvent(...), because
     * the companion holds no state.
     */
    companion object {

        /**
         * Copies the non-null pairs into a new HashMap in argument order, so a repeated key would
         * keep its last non-null value. Values keep their type, so an Int, a Boolean or an
         * Analytics object stays as it is rather than becoming text.
         */
        private fun event(name: String, vararg params: Pair<String, Any?>): FirebaseEvents {
            val map = hashMapOf<String, Any?>()
            for ((key, value) in params) {
                // Only null is dropped. False, 0 and an empty string are kept, so
                // multiAddToCartEvent always carries has_quantity, whether it is true or false.
                if (value != null) map[key] = value
            }
            // The map is passed even when it is empty, so screenViewEvent(null) yields a
            // screen_view event with an empty map, not a null one.
            return FirebaseEvents(name, map)
        }

        /**
         * Applies the same null filtering as event, but returns the name paired with a Bundle
         * rather than a FirebaseEvents object.
         */
        private fun pair(name: String, vararg params: Pair<String, Any?>): Pair<String, Bundle?> {
            val bundle = Bundle()
            for ((key, value) in params) {
                // Every value is stored with putString of its toString(). For example,
                // selectItemEvent with index 3 puts the text "3" under index, not an int.
                if (value != null) bundle.putString(key, value.toString())
            }
            return Pair(name, bundle)
        }

        fun screenViewEvent(screenName: String?) = event("screen_view", "screen_name" to screenName)

        fun noInternetEvent(memberName: String?, screenName: String?) =
            event("no_internet", "member_name" to memberName, "screen_name" to screenName)

        /**
         * Both arguments are non-null types, so product_name and model_id are always present.
         */
        fun productViewEvent(productName: String, modelId: String) =
            event("product_view", "product_name" to productName, "model_id" to modelId)

        /**
         * A null product, or one without basicDetails, leaves out model_id and product_name
         * through the safe calls. Pincode and location_source can still be sent on their own.
         */
        fun productLoadedEvent(product: PdVm?, pincode: String?, locationSource: String?) = event(
            "product_loaded", "model_id" to product?.basicDetails?.modelId,
            "product_name" to product?.basicDetails?.productName, "pincode" to pincode,
            "location_source" to locationSource
        )

        fun viewItemEvent(pdVm: PdVm?, pageName: String?, pincode: String?) = pair(
            "view_item", "item_id" to pdVm?.basicDetails?.modelId,
            "item_name" to pdVm?.basicDetails?.productName, "page_name" to pageName, "pincode" to pincode
        )

        /**
         * Index is a non-null Int, so it is always in the Bundle, even when every other argument
         * is null.
         */
        fun selectItemEvent(
            itemId: String?,
            itemName: String?,
            itemCategory: String?,
            brand: String?,
            price: String?,
            index: Int,
            discount: String?,
            listName: String?,
            sportCategory: String?,
            sportSubCategory: String?
        ) = pair(
            "select_item", "item_id" to itemId, "item_name" to itemName, "item_category" to itemCategory,
            "brand" to brand, "price" to price, "index" to index, "discount" to discount,
            "list_name" to listName, "sport_category" to sportCategory, "sport_sub_category" to sportSubCategory
        )

        /**
         * Card_number and member_id arrive already as strings, so toString leaves them unchanged.
         */
        fun zalteRixClickEvent(screenName: String?, floorHeading: String?, cardNumber: String?, memberId: String?) = pair(
            "zalte_rix_click", "screen_name" to screenName, "floor_heading" to floorHeading,
            "card_number" to cardNumber, "member_id" to memberId
        )

        fun addToCartEvent(modelCode: String?, productName: String?, itemLabel: String?) =
            event("add_to_cart", "model_code" to modelCode, "product_name" to productName, "item_label" to itemLabel)

        fun sizeSelectEvent(productName: String?, itemLabel: String?) =
            event("size_select", "product_name" to productName, "item_label" to itemLabel)

        fun colorSelectEvent(modelId: String?) = event("color_select", "model_id" to modelId)

        fun shareEvent(productName: String?, modelId: String?) =
            event("share", "product_name" to productName, "model_id" to modelId)

        fun similarProductsClickEvent(productName: String) =
            event("similar_products_click", "product_name" to productName)

        fun imageGalleryEvent(productName: String?) = event("image_gallery", "product_name" to productName)

        fun videoClickEvent(productName: String?) = event("video_click", "product_name" to productName)

        fun videosTabEvent(productName: String, modelId: String) =
            event("videos_tab", "product_name" to productName, "model_id" to modelId)

        fun reviewsClickEvent(productName: String?) = event("reviews_click", "product_name" to productName)

        fun webLinkClickEvent(productName: String?) = event("web_link_click", "product_name" to productName)

        fun chatBotClickEvent(productName: String?, modelCode: String?, screenName: String?, category: String?) = event(
            "chat_bot_click", "product_name" to productName, "model_code" to modelCode,
            "screen_name" to screenName, "category" to category
        )

        fun productSectionClickEvent(
            category: String?,
            productName: String?,
            modelId: String?,
            cardNumber: String?,
            memberId: String?,
            trackerClientId: String?
        ) = event(
            "product_section_click", "category" to category, "product_name" to productName,
            "model_id" to modelId, "card_number" to cardNumber, "member_id" to memberId,
            "tracker_client_id" to trackerClientId
        )

        /**
         * Takes the same six keys as productSectionClickEvent, plus tab_name.
         */
        fun tabClickEvent(
            category: String?,
            productName: String?,
            modelId: String?,
            cardNumber: String?,
            memberId: String?,
            trackerClientId: String?,
            tabName: String?
        ) = event(
            "tab_click", "category" to category, "product_name" to productName, "model_id" to modelId,
            "card_number" to cardNumber, "member_id" to memberId, "tracker_client_id" to trackerClientId,
            "tab_name" to tabName
        )

        /**
         * The whole Analytics object goes in under analytics as one value, not split into its
         * fields.
         */
        fun offersClickEvent(
            productVm: PdVm?,
            analytics: Analytics?,
            searchKey: String?,
            sortBy: String?,
            categoryKey: String?,
            screenName: String?,
            locationSource: String?
        ) = event(
            "offers_click", "model_id" to productVm?.basicDetails?.modelId,
            "product_name" to productVm?.basicDetails?.productName, "analytics" to analytics,
            "search_key" to searchKey, "sort_by" to sortBy, "category_key" to categoryKey,
            "screen_name" to screenName, "location_source" to locationSource
        )

        /**
         * Uses the same keys as offersClickEvent, with the product taken from item, plus
         * module_name.
         */
        fun promoAddToCartEvent(
            item: PdVm?,
            analytics: Analytics?,
            searchKey: String?,
            sortBy: String?,
            categoryKey: String?,
            screenName: String?,
            locationSource: String?,
            moduleName: String?
        ) = event(
            "promo_add_to_cart", "model_id" to item?.basicDetails?.modelId,
            "product_name" to item?.basicDetails?.productName, "analytics" to analytics,
            "search_key" to searchKey, "sort_by" to sortBy, "category_key" to categoryKey,
            "screen_name" to screenName, "location_source" to locationSource, "module_name" to moduleName
        )

        /** The one factory whose event name the caller gives. */
        fun multiAddToCartEvent(
            eventName: String,
            baseSkusProductTitle: String?,
            trackerClientId: String?,
            loyaltyId: String?,
            moduleName: String?,
            moduleType: String?,
            hasQuantity: Boolean
        ) = event(
            eventName, "base_skus_product_title" to baseSkusProductTitle, "tracker_client_id" to trackerClientId,
            "loyalty_id" to loyaltyId, "module_name" to moduleName, "module_type" to moduleType,
            "has_quantity" to hasQuantity
        )
    }
}
