/*
 * Builds the screens' tracking events in one of two forms, chosen per factory: an AnalyticsEvent2
 * holding a name and a parameter map, or a Pair of name and Android Bundle. All factories live in
 * the EventFactory companion and funnel into the private helpers event or pair, which drop null
 * arguments; pair also maps each value to a typed Bundle entry. Many factories are aliases that
 * forward to another one. Several names, such as select_item, add_to_cart and view_item, come from
 * more than one factory, each with different keys. No state is kept, and every call builds a new
 * object.
 */
package analytics2

import android.os.Bundle
import android.os.Parcelable
import analytics.TrackingEvent
import com.zalrador.evacustomer.common.data.dto.cart.Analytics

/**
 * A Firebase Analytics event: a name and its parameters. Screens send it on the aux stream of the
 * analytics bus, where FirebaseSink logs it.
 *
 * Every factory names the event after itself in snake case (headerButton gives "header_button"),
 * or takes the name Firebase recommends for the same action ("screen_view", "select_item",
 * "add_to_cart" ...). Each argument goes in under its parameter's name in snake case, as passed;
 * null arguments are left out. The factories whose events the screens log straight to Firebase
 * (logFirebaseEvent) give the name and a Bundle as a Pair instead.
 */
class AnalyticsEvent2(name: String, params: HashMap<String, Any?>?) : TrackingEvent(name, params) {

    /**
     * Named companion, so callers can reach it as AnalyticsEvent2.EventFactory, which the
     * EventFactory typealias points at.
     */
    companion object EventFactory {

        /** The factory itself, as most callers reach it. */
        val factory: EventFactory get() = this

        /**
         * Fills the map for the map-based factories by copying each pair unless its value is null,
         * so event("x", "a" to 1, "b" to null) gives name x with {a=1}. With no pairs the map is
         * empty but still passed, not null.
         */
        private fun event(name: String, vararg params: Pair<String, Any?>): AnalyticsEvent2 {
            val map = hashMapOf<String, Any?>()
            for ((key, value) in params) {
                // Only null is skipped, so false, 0 and empty strings survive, and a repeated key
                // keeps the last value.
                if (value != null) map[key] = value
            }
            return AnalyticsEvent2(name, map)
        }

        /**
         * Bundle counterpart of event. The Bundle it returns is never null, even though the
         * declared type allows it.
         */
        private fun pair(name: String, vararg params: Pair<String, Any?>): Pair<String, Bundle?> {
            val bundle = Bundle()
            for ((key, value) in params) {
                // Branch order matters. A value that is both Parcelable and a List is stored whole
                // by the Parcelable branch. A List keeps only its Parcelable items, so a list of
                // Strings becomes an empty list under its key. Types without a branch, such as
                // Float, Char or Short, go in as their toString text.
                when (value) {
                    null -> {}
                    is String -> bundle.putString(key, value)
                    is Int -> bundle.putInt(key, value)
                    is Long -> bundle.putLong(key, value)
                    is Double -> bundle.putDouble(key, value)
                    is Boolean -> bundle.putBoolean(key, value)
                    is Parcelable -> bundle.putParcelable(key, value)
                    is List<*> -> bundle.putParcelableArrayList(key, ArrayList(value.filterIsInstance<Parcelable>()))
                    else -> bundle.putString(key, value.toString())
                }
            }
            return Pair(name, bundle)
        }

        // ---- screens

        fun screenView(screenName: String?, category: String? = null) =
            event("screen_view", "screen_name" to screenName, "category" to category)

        /**
         * Alias of screenView with no category, so the event carries only screen_name, and only
         * when screenName is non-null.
         */
        fun screenViewEvent(screenName: String?) = screenView(screenName)

        /**
         * Also named screen_view, but mainFragmentName goes in as screen_name, joined by up to
         * three optional ids. screenEvent("Home") gives {screen_name=Home}.
         */
        fun screenEvent(
            mainFragmentName: String?,
            userId: String? = null,
            page: String? = null,
            clientId: String? = null
        ) = event(
            "screen_view", "screen_name" to mainFragmentName, "user_id" to userId, "page" to page,
            "client_id" to clientId
        )

        /**
         * This alias and the ones below it, through returnSelection, give the same screen_view
         * event as screenView(screenName) with no category.
         */
        fun createScreenEvent(screenName: String?) = screenView(screenName)

        fun pageView(screenName: String?) = screenView(screenName)

        fun viewEvent(screenName: String?) = screenView(screenName)

        fun accountScreen(screenName: String?) = screenView(screenName)

        /**
         * Not a screen_view: a separate home_page event keyed by page_title.
         */
        fun homePage(pageTitle: String?) = event("home_page", "page_title" to pageTitle)

        fun sportsSubCategory(screenName: String?) = screenView(screenName)

        fun returnSelection(screenName: String?) = screenView(screenName)

        // ---- events the caller names

        /** The first value names the event; the second goes in as screen_name. */
        fun create(status: String?, screenName: String? = null) =
            event(status.orEmpty(), "screen_name" to screenName)

        /** The first value names the event. */
        fun create(action: String?, modelCode: String?, productName: String?) =
            event(action.orEmpty(), "model_code" to modelCode, "product_name" to productName)

        /**
         * A two-argument call, so it resolves to the create overload that stores screenName as
         * screen_name, not the model_code one. A null name becomes the empty string through
         * orEmpty.
         */
        fun createEvent(name: String?, screenName: String? = null) = create(name, screenName)

        /**
         * The event name is fixed and rating is only a value, so createRatingEvent("5", "p1",
         * null) gives rating_selected with {rating=5, product_id=p1}.
         */
        fun createRatingEvent(rating: String?, productId: String?, screenName: String?) =
            event("rating_selected", "rating" to rating, "product_id" to productId, "screen_name" to screenName)

        /**
         * Here action is a parameter value under the action key, not the event name as in create.
         */
        fun actionEvent(action: String?) = event("action_event", "action" to action)

        // ---- connection and errors: the signed-in member's name goes with them

        fun noInternetStore(memberName: String?, screenName: String?) =
            event("no_internet", "member_name" to memberName, "screen_name" to screenName)

        /**
         * This alias and the four after it give noInternetStore's no_internet event with
         * member_name and screen_name. AnalyticsEventParams.noInternet uses the same name but
         * sends store_id instead of member_name.
         */
        fun noInternet(memberName: String?, screenName: String?) = noInternetStore(memberName, screenName)

        fun noConnectionEvent(memberName: String?, screenName: String?) = noInternetStore(memberName, screenName)

        fun noNetworkEvent(memberName: String?, screenName: String?) = noInternetStore(memberName, screenName)

        fun networkErrorEvent(memberName: String?, screenName: String?) = noInternetStore(memberName, screenName)

        fun trackDeliveryFeedbackNoInternet(memberName: String?, screenName: String?) =
            noInternetStore(memberName, screenName)

        /**
         * All three values are optional; errorEvent(null, null, null) still gives an error_event,
         * with an empty map.
         */
        fun errorEvent(errorCode: String?, errorMessage: String?, screenName: String?) = event(
            "error_event", "error_code" to errorCode, "error_message" to errorMessage, "screen_name" to screenName
        )

        // ---- navigation

        fun headerButton(button: String?) = event("header_button", "button" to button)

        /**
         * navigationClicked and tabSelected take the same tab value but give different event
         * names.
         */
        fun navigationClicked(tab: String?) = event("navigation_clicked", "tab" to tab)

        fun tabSelected(tab: String?) = event("tab_selected", "tab" to tab)

        /**
         * backEvent uses the same button key as headerButton; only the event name tells them
         * apart.
         */
        fun backEvent(button: String?) = event("back_event", "button" to button)

        fun menuClick(menuLevel: String?, itemName: String?) =
            event("menu_click", "menu_level" to menuLevel, "item_name" to itemName)

        /**
         * No parameters: the event carries an empty map.
         */
        fun continueShopping() = event("continue_shopping")

        fun notificationPermission(status: String?, osVersion: String?) =
            event("notification_permission", "status" to status, "os_version" to osVersion)

        fun pushNotificationToggle(state: String?) = event("push_notification_toggle", "state" to state)

        // ---- location and address

        fun changePincode(pincode: String?, source: String?) =
            event("change_pincode", "pincode" to pincode, "source" to source)

        fun chooseLocation(pincode: String?) = event("choose_location", "pincode" to pincode)

        /**
         * granted is a non-null Boolean, so a denial still sends granted=false; user_id drops out
         * when userId is null.
         */
        fun locationAccess(granted: Boolean, userId: Long?) =
            event("location_access", "granted" to granted, "user_id" to userId)

        fun pincodeAlertDialog(screenName: String?) = event("pincode_alert_dialog", "screen_name" to screenName)

        /**
         * defaultAddress is Any? and is stored in the map as the object itself, not converted to
         * text.
         */
        fun addressAddedEvent(pinCode: String?, defaultAddress: Any?) =
            event("address_added", "pin_code" to pinCode, "default_address" to defaultAddress)

        /**
         * Same keys as addressAddedEvent; only the name differs.
         */
        fun addressUpdatedEvent(pinCode: String?, defaultAddress: Any?) =
            event("address_updated", "pin_code" to pinCode, "default_address" to defaultAddress)

        /**
         * Parameterless, like continueShopping.
         */
        fun addShippingAddress() = event("add_shipping_address")

        fun editAddress(pinCode: String?) = event("edit_address", "pin_code" to pinCode)

        // ---- login and account

        fun loginStatus(status: String?, screenName: String?, cardNumber: String? = null, memberId: String? = null) =
            event(
                "login_status", "status" to status, "screen_name" to screenName, "card_number" to cardNumber,
                "member_id" to memberId
            )

        /**
         * This and the next two login events have no parameters.
         */
        fun loginInitiated() = event("login_initiated")

        fun loginCancelled() = event("login_cancelled")

        fun loginSkip() = event("login_skip")

        /**
         * loginVerify and resendLogin share channel and contact; resendLogin adds medium.
         */
        fun loginVerify(channel: String?, contact: String?) =
            event("login_verify", "channel" to channel, "contact" to contact)

        fun resendLogin(channel: String?, contact: String?, medium: String?) =
            event("resend_login", "channel" to channel, "contact" to contact, "medium" to medium)

        fun verifyEmail(email: String?) = event("verify_email", "email" to email)

        fun verifyMobile(phone: String?) = event("verify_mobile", "phone" to phone)

        /**
         * Bundle form: entries of cartList that are not Parcelable are dropped, so a list of plain
         * objects arrives as an empty list under items.
         */
        fun checkoutLogin(cartList: List<*>?, pincode: String?, locationSource: String?, cartId: String?) = pair(
            "checkout_login", "items" to cartList, "pincode" to pincode, "location_source" to locationSource,
            "cart_id" to cartId
        )

        // ---- products

        fun productClick(
            itemId: String?,
            itemName: String?,
            itemCategory: String? = null,
            itemBrand: String? = null,
            price: String? = null,
            index: Int? = null,
            discount: String? = null,
            pageName: String? = null,
            promoName: String? = null,
            itemSubCategory: String? = null
        ) = pair(
            "select_item", "item_id" to itemId, "item_name" to itemName, "item_category" to itemCategory,
            "item_brand" to itemBrand, "price" to price, "index" to index, "discount" to discount,
            "page_name" to pageName, "promo_name" to promoName, "item_sub_category" to itemSubCategory
        )

        /**
         * Another select_item Bundle with its own keys (id, name, position, list_name and so on),
         * so the same event name can arrive with different parameter sets.
         */
        fun selectItemWithPrice(
            id: String?,
            name: String?,
            category: String?,
            brand: String?,
            price: String?,
            position: Int?,
            discount: String?,
            listName: String?,
            shoppingToolValue: String?,
            shoppingContextValue: String?
        ) = pair(
            "select_item", "id" to id, "name" to name, "category" to category, "brand" to brand, "price" to price,
            "position" to position, "discount" to discount, "list_name" to listName,
            "shopping_tool_value" to shoppingToolValue, "shopping_context_value" to shoppingContextValue
        )

        /**
         * This selectItem overload returns an AnalyticsEvent2, not a Pair. quantity is a non-null
         * Int and always present, and mrp is kept as the object passed.
         */
        fun selectItem(
            productCode: String?,
            name: String?,
            category: String?,
            variant: String?,
            brand: String?,
            price: String?,
            quantity: Int,
            catId: String?,
            mrp: Any?,
            discount: String?
        ) = event(
            "select_item", "product_code" to productCode, "name" to name, "category" to category,
            "variant" to variant, "brand" to brand, "price" to price, "quantity" to quantity, "cat_id" to catId,
            "mrp" to mrp, "discount" to discount
        )

        /**
         * Nine parameters, seven with defaults, so a call with just itemId and itemName lands here
         * and returns a Pair. A ten-argument call with an Int in seventh place resolves to the map
         * form above instead.
         */
        fun selectItem(
            itemId: String?,
            itemName: String?,
            brandName: String? = null,
            productPrice: String? = null,
            index: Int? = null,
            discountPrice: String? = null,
            location: String? = null,
            productCategory: String? = null,
            productSubCategory: String? = null
        ) = pair(
            "select_item", "item_id" to itemId, "item_name" to itemName, "brand_name" to brandName,
            "product_price" to productPrice, "index" to index, "discount_price" to discountPrice,
            "location" to location, "product_category" to productCategory,
            "product_sub_category" to productSubCategory
        )

        /**
         * creativeSlot goes in through putInt when set. The keys (product_id, sport_category,
         * creative_slot and so on) differ from those of the other select_item forms.
         */
        fun createItemEvent(
            productId: String?,
            productName: String?,
            sportCategory: String?,
            shoppingToolValue: String?,
            creativeSlot: Int?,
            discount: String?,
            itemListName: String?,
            sportSubCategory: String?,
            brand: String?
        ) = pair(
            "select_item", "product_id" to productId, "product_name" to productName,
            "sport_category" to sportCategory, "shopping_tool_value" to shoppingToolValue,
            "creative_slot" to creativeSlot, "discount" to discount, "item_list_name" to itemListName,
            "sport_sub_category" to sportSubCategory, "brand" to brand
        )

        /**
         * Map form named product_click. price and column_position are strings, and position is an
         * Int.
         */
        fun createProductClickEvent(
            name: String?,
            modelCode: String?,
            price: String?,
            position: Int?,
            delId: String?,
            columnPosition: String?
        ) = event(
            "product_click", "name" to name, "model_code" to modelCode, "price" to price, "position" to position,
            "del_id" to delId, "column_position" to columnPosition
        )

        fun selectedCategoryProduct(modelId: String?, productName: String?) =
            event("selected_category_product", "model_id" to modelId, "product_name" to productName)

        /**
         * Bundle form; card_number and member_id are present only when passed.
         */
        fun personalZalteRixClick(screenName: String?, floorHeading: String?, cardNumber: String?, memberId: String?) =
            pair(
                "personal_zalte_rix_click", "screen_name" to screenName, "floor_heading" to floorHeading,
                "card_number" to cardNumber, "member_id" to memberId
            )

        /**
         * productDetailsView and viewItem both give view_item but with different keys: analytics
         * here, pd_vm, page_name and pincode there.
         */
        fun productDetailsView(analytics: Analytics?, screenName: String?) =
            event("view_item", "analytics" to analytics, "screen_name" to screenName)

        fun viewItem(pdVm: Any?, pageName: String?, pincode: String?) =
            event("view_item", "pd_vm" to pdVm, "page_name" to pageName, "pincode" to pincode)

        /**
         * Sent under the event name share, not a name derived from productShare.
         */
        fun productShare(productName: String?, modelCode: String?) =
            event("share", "product_name" to productName, "model_code" to modelCode)

        fun productPopupShown(productName: String?, modelCode: String?, popupName: String?) = event(
            "product_popup_shown", "product_name" to productName, "model_code" to modelCode, "popup_name" to popupName
        )

        /**
         * clickEvent is overloaded on Analytics? and String?, and a bare null literal matches
         * both, so callers must pass a typed value.
         */
        fun clickEvent(analytics: Analytics?) = event("click_event", "analytics" to analytics)

        fun clickEvent(button: String?) = event("click_event", "button" to button)

        fun sizePopupShown(modelCode: String?, productName: String?) =
            event("size_popup_shown", "model_code" to modelCode, "product_name" to productName)

        fun miniProductViewEvent(productName: String?, modelId: String?) =
            event("mini_product_view_event", "product_name" to productName, "model_id" to modelId)

        fun viewDetailsEvent(productName: String?, modelId: String?) =
            event("view_details_event", "product_name" to productName, "model_id" to modelId)

        /**
         * add_to_cart_event, not add_to_cart: kept apart from the addToCart factories.
         */
        fun addToCartEvent(productName: String?, modelId: String?) =
            event("add_to_cart_event", "product_name" to productName, "model_id" to modelId)

        /**
         * checked is a non-null Boolean and is always sent, true or false.
         */
        fun checkboxEvent(checkbox: String?, checked: Boolean, productName: String?, modelId: String?) = event(
            "checkbox_event", "checkbox" to checkbox, "checked" to checked, "product_name" to productName,
            "model_id" to modelId
        )

        fun sizeSelected(modelCode: String?, productName: String?, size: String?) =
            event("size_selected", "model_code" to modelCode, "product_name" to productName, "size" to size)

        fun viewSizeChart(modelCode: String?) = event("view_size_chart", "model_code" to modelCode)

        /**
         * colorSelected and variantSelected each send only model_id, under different event names.
         */
        fun colorSelected(modelId: String?) = event("color_selected", "model_id" to modelId)

        fun variantSelected(modelId: String?) = event("variant_selected", "model_id" to modelId)

        /**
         * notifyMe has three overloads, all named notify_me, told apart by argument count: one,
         * two or four.
         */
        fun notifyMe(productName: String?) = event("notify_me", "product_name" to productName)

        fun notifyMe(analytics: Analytics?, productName: String?) =
            event("notify_me", "analytics" to analytics, "product_name" to productName)

        fun notifyMe(modelCode: String?, productName: String?, sizeName: String?, colorHex: String?) = event(
            "notify_me", "model_code" to modelCode, "product_name" to productName, "size_name" to sizeName,
            "color_hex" to colorHex
        )

        fun outOfStockNotify(postcode: String?) = event("out_of_stock_notify", "postcode" to postcode)

        /**
         * Filter names and values each travel as a single string, as given.
         */
        fun filterEvent(filterNames: String?, filterValues: String?) =
            event("filter_event", "filter_names" to filterNames, "filter_values" to filterValues)

        /**
         * response is Any? and is stored unchanged in the map beside the other values.
         */
        fun recentSearch(productName: String?, modelId: String?, analytics: Analytics?, response: Any?, screenName: String?) =
            event(
                "recent_search", "product_name" to productName, "model_id" to modelId, "analytics" to analytics,
                "response" to response, "screen_name" to screenName
            )

        // ---- promotions and banners

        fun selectPromotion(
            promotionId: String?,
            promotionName: String?,
            creativeName: String?,
            creativeSlot: Int?,
            analytics: Analytics? = null
        ) = pair(
            "select_promotion", "promotion_id" to promotionId, "promotion_name" to promotionName,
            "creative_name" to creativeName, "creative_slot" to creativeSlot, "analytics" to analytics
        )

        /**
         * Alias of selectPromotion, with analytics required rather than defaulted. Both give the
         * same select_promotion Bundle, where analytics is stored as a Parcelable if it is one and
         * otherwise as its toString text.
         */
        fun selectPromotionCreative(
            promotionId: String?,
            promotionName: String?,
            creativeName: String?,
            creativeSlot: Int?,
            analytics: Analytics?
        ) = selectPromotion(promotionId, promotionName, creativeName, creativeSlot, analytics)

        /**
         * The two positions default to null and then leave no key. bannerType through bannerName
         * must be passed, though each may be null.
         */
        fun bannerClickEvent(
            bannerType: String?,
            floorHeading: String?,
            pageToLandOn: String?,
            data: String?,
            bannerName: String?,
            bannerPosition: Int? = null,
            floorPosition: Int? = null
        ) = event(
            "banner_click", "banner_type" to bannerType, "floor_heading" to floorHeading,
            "page_to_land_on" to pageToLandOn, "data" to data, "banner_name" to bannerName,
            "banner_position" to bannerPosition, "floor_position" to floorPosition
        )

        /**
         * Four optional strings; an all-null call still gives category_listing_banner with an
         * empty map.
         */
        fun categoryListingBanner(pageType: String?, categoryName: String?, listingName: String?, bannerName: String?) =
            event(
                "category_listing_banner", "page_type" to pageType, "category_name" to categoryName,
                "listing_name" to listingName, "banner_name" to bannerName
            )

        // ---- sports and stories

        fun favouriteSportEvent(id: String?, label: String?) = event("favourite_sport", "id" to id, "label" to label)

        /**
         * Same id and label keys as favouriteSportEvent; only the event names differ.
         */
        fun allSportsSelected(id: String?, label: String?) = event("all_sports_selected", "id" to id, "label" to label)

        fun subCategorySelected(id: String?, label: String?) =
            event("sub_category_selected", "id" to id, "label" to label)

        /**
         * The story and story-group events share group_title and screen_name. Single stories use
         * story_id and groups use group_id.
         */
        fun storyClicked(storyId: String?, groupTitle: String?, screenName: String?, storyType: String?) = event(
            "story_clicked", "story_id" to storyId, "group_title" to groupTitle, "screen_name" to screenName,
            "story_type" to storyType
        )

        fun storyGroupClicked(groupId: String?, groupTitle: String?, screenName: String?) = event(
            "story_group_clicked", "group_id" to groupId, "group_title" to groupTitle, "screen_name" to screenName
        )

        fun storyGroupTransition(groupId: String?, groupTitle: String?, screenName: String?) = event(
            "story_group_transition", "group_id" to groupId, "group_title" to groupTitle, "screen_name" to screenName
        )

        /**
         * story_title goes only with story_viewed; story_clicked carries story_type instead.
         */
        fun storyViewed(storyId: String?, groupTitle: String?, screenName: String?, storyTitle: String?) = event(
            "story_viewed", "story_id" to storyId, "group_title" to groupTitle, "screen_name" to screenName,
            "story_title" to storyTitle
        )

        // ---- cart and wishlist

        fun addToCart(
            productId: String?,
            productTitle: String?,
            categoryTitle: String?,
            decideOnQuantity: String?,
            brandTitle: String?,
            price: String?,
            quantity: Int,
            categoryName: String?,
            discountedFrom: Any?,
            discountAmount: String?
        ) = event(
            "add_to_cart", "product_id" to productId, "product_title" to productTitle,
            "category_title" to categoryTitle, "decide_on_quantity" to decideOnQuantity, "brand_title" to brandTitle,
            "price" to price, "quantity" to quantity, "category_name" to categoryName,
            "discounted_from" to discountedFrom, "discount_amount" to discountAmount
        )

        /**
         * Second add_to_cart form, picked by its eight arguments. price is Any? and actualPrice a
         * Double?, both stored as passed.
         */
        fun addToCart(
            itemId: String?,
            itemName: String?,
            size: String?,
            brand: String?,
            price: Any?,
            quantity: Int,
            actualPrice: Double?,
            savings: String?
        ) = event(
            "add_to_cart", "item_id" to itemId, "item_name" to itemName, "size" to size, "brand" to brand,
            "price" to price, "quantity" to quantity, "actual_price" to actualPrice, "savings" to savings
        )

        /**
         * Third add_to_cart form. Its keys follow the parameter names as written, so
         * productmodelId gives productmodel_id and productcategory_id is kept unchanged.
         */
        @Suppress("LocalVariableName")
        fun addToCartItem(
            productmodelId: String?,
            productname: String?,
            productcategory: String?,
            productean: String?,
            productbrand: String?,
            productsellingprice: String?,
            quantity: Int,
            productcategory_id: String?,
            productprice: Any?,
            productdiscount: String?
        ) = event(
            "add_to_cart", "productmodel_id" to productmodelId, "productname" to productname,
            "productcategory" to productcategory, "productean" to productean, "productbrand" to productbrand,
            "productsellingprice" to productsellingprice, "quantity" to quantity,
            "productcategory_id" to productcategory_id, "productprice" to productprice,
            "productdiscount" to productdiscount
        )

        /**
         * Named view_cart, not cart_viewed; products is stored as the list object.
         */
        fun cartViewed(products: List<*>?) = event("view_cart", "products" to products)

        /**
         * userId is a Long? here, while editBagCancel takes a String?, so the user_id value type
         * differs between these events.
         */
        fun deleteCartProduct(cartProduct: Any?, userId: Long?) =
            event("delete_cart_product", "cart_product" to cartProduct, "user_id" to userId)

        /**
         * remove_from_cart with quantity; AnalyticsEventParams.removeFromCart uses the same name
         * with store_id instead.
         */
        fun removeFromCart(cartProduct: Any?, quantity: Int) =
            event("remove_from_cart", "cart_product" to cartProduct, "quantity" to quantity)

        fun editBagCancel(cartProducts: Any?, userId: String?) =
            event("edit_bag_cancel", "cart_products" to cartProducts, "user_id" to userId)

        /**
         * addToWishlist and addToWishlistFrom send screen_name. The three one-argument wishlist
         * factories below send only analytics, all under add_to_wishlist.
         */
        fun addToWishlist(analytics: Analytics?, screenName: String?) =
            event("add_to_wishlist", "analytics" to analytics, "screen_name" to screenName)

        fun addToWishlistFrom(analytics: Analytics?, screenName: String?) = addToWishlist(analytics, screenName)

        fun persoRecoAddToWishlist(analytics: Analytics?) = event("add_to_wishlist", "analytics" to analytics)

        fun wishlistAddEvent(analytics: Analytics?) = event("add_to_wishlist", "analytics" to analytics)

        fun wishlistAdded(analytics: Analytics?) = event("add_to_wishlist", "analytics" to analytics)

        // ---- checkout and vouchers

        fun checkoutAddressView(cartDetail: List<*>?, pinCode: String?, cartId: String?, maxLeadTimeHours: Any?) = pair(
            "checkout_address_view", "cart_detail" to cartDetail, "pin_code" to pinCode, "cart_id" to cartId,
            "max_lead_time_hours" to maxLeadTimeHours
        )

        fun changeDeliveryOption(header: String?, screenName: String?) =
            event("change_delivery_option", "header" to header, "screen_name" to screenName)

        /**
         * The six Boolean flags are non-null and always sent. The string values drop out when
         * null, so a call with every string null and every flag false still gives six entries.
         */
        fun shippingChoiceSelected(
            shippingSelectedHeaders: String?,
            screenName: String?,
            header: String?,
            storeId: String?,
            expressHomeDeliveryDisabled: Boolean,
            standardHomeDeliveryDisabled: Boolean,
            standardStorePickupDisabled: Boolean,
            expressStorePickupDisabled: Boolean,
            lockerPickupDisabled: Boolean,
            mixedOrderDisabled: Boolean,
            lockerId: String?
        ) = event(
            "shipping_choice_selected", "shipping_selected_headers" to shippingSelectedHeaders,
            "screen_name" to screenName, "header" to header, "store_id" to storeId,
            "express_home_delivery_disabled" to expressHomeDeliveryDisabled,
            "standard_home_delivery_disabled" to standardHomeDeliveryDisabled,
            "standard_store_pickup_disabled" to standardStorePickupDisabled,
            "express_store_pickup_disabled" to expressStorePickupDisabled,
            "locker_pickup_disabled" to lockerPickupDisabled, "mixed_order_disabled" to mixedOrderDisabled,
            "locker_id" to lockerId
        )

        /**
         * Carries card_number and member_id under the same keys as loginStatus.
         */
        fun applyVoucher(voucherName: String?, issuerName: String?, cardNumber: String?, memberId: String?) = event(
            "apply_voucher", "voucher_name" to voucherName, "issuer_name" to issuerName, "card_number" to cardNumber,
            "member_id" to memberId
        )

        /**
         * coupon_initiate carries nothing. couponSuccess and couponFailure then carry the code,
         * and failure also the message.
         */
        fun couponInitiate() = event("coupon_initiate")

        fun couponSuccess(couponCode: String?) = event("coupon_success", "coupon_code" to couponCode)

        fun couponFailure(couponCode: String?, errorMessage: String?) =
            event("coupon_failure", "coupon_code" to couponCode, "error_message" to errorMessage)

        fun paymentOption(paymentMode: String?) = event("payment_option", "payment_mode" to paymentMode)

        /**
         * Named for_order and keyed by order_id.
         */
        fun forOrder(orderId: String?) = event("for_order", "order_id" to orderId)

        // ---- orders, returns and exchanges

        fun trackOrderClick(orderId: String?, orderPartId: String?, screenName: String?, modelIds: String?) = event(
            "track_order_click", "order_id" to orderId, "order_part_id" to orderPartId, "screen_name" to screenName,
            "model_ids" to modelIds
        )

        fun orderCancel(orderId: String?, orderPartId: String?, reason: String?, screenName: String?) = event(
            "order_cancel", "order_id" to orderId, "order_part_id" to orderPartId, "reason" to reason,
            "screen_name" to screenName
        )

        /**
         * Unlike orderCancel, this takes no order ids: only status, source and reason.
         */
        fun orderCancellationPopup(status: String?, source: String?, reason: String?) =
            event("order_cancellation_popup", "status" to status, "source" to source, "reason" to reason)

        fun orderReturn(orderId: String?, orderPartId: String?) =
            event("order_return", "order_id" to orderId, "order_part_id" to orderPartId)

        /**
         * This factory and the five after it share the model_id and screen_name pair;
         * exchangeClick adds replace_state.
         */
        fun orderProductView(modelId: String?, screenName: String?) =
            event("order_product_view", "model_id" to modelId, "screen_name" to screenName)

        fun orderProductImpression(modelId: String?, screenName: String?) =
            event("order_product_impression", "model_id" to modelId, "screen_name" to screenName)

        fun orderProductLoad(modelId: String?, screenName: String?) =
            event("order_product_load", "model_id" to modelId, "screen_name" to screenName)

        fun productDetailClick(modelId: String?, screenName: String?) =
            event("product_detail_click", "model_id" to modelId, "screen_name" to screenName)

        fun invoiceDownload(modelId: String?, screenName: String?) =
            event("invoice_download", "model_id" to modelId, "screen_name" to screenName)

        fun needHelpClick(modelId: String?, screenName: String?) =
            event("need_help_click", "model_id" to modelId, "screen_name" to screenName)

        fun exchangeClick(modelId: String?, screenName: String?, replaceState: String?) =
            event("exchange_click", "model_id" to modelId, "screen_name" to screenName, "replace_state" to replaceState)

        fun billedItemsClick(orderId: String?, orderPartId: String?) =
            event("billed_items_click", "order_id" to orderId, "order_part_id" to orderPartId)

        fun buttonClick(label: String?) = event("button_click", "label" to label)

        /**
         * Third selectItem overload, chosen for a single Analytics? argument; it returns the map
         * form.
         */
        fun selectItem(analytics: Analytics?) = event("select_item", "analytics" to analytics)

        /**
         * Only modelCode and productName are required; the eight defaulted values drop out when
         * left at null.
         */
        fun recoProductClick(
            modelCode: String?,
            productName: String?,
            price: String? = null,
            position: Int? = null,
            oldPrice: String? = null,
            discount: String? = null,
            stickerType: String? = null,
            rating: String? = null,
            listName: String? = null,
            analytics: Analytics? = null
        ) = event(
            "reco_product_click", "model_code" to modelCode, "product_name" to productName, "price" to price,
            "position" to position, "old_price" to oldPrice, "discount" to discount, "sticker_type" to stickerType,
            "rating" to rating, "list_name" to listName, "analytics" to analytics
        )

        /**
         * Keyed by order_id only, like returnCancelClicked below.
         */
        fun returnProceedClicked(orderId: String?) = event("return_proceed_clicked", "order_id" to orderId)

        fun returnCancelClicked(orderId: String?) = event("return_cancel_clicked", "order_id" to orderId)

        fun returnCreated(returnId: String?) = event("return_created", "return_id" to returnId)

        /**
         * return_submitted and reason_selected carry the same five keys. Since they go into a hash
         * map, the argument order has no effect on the payload.
         */
        fun returnSubmitted(
            screenName: String?,
            modelId: String?,
            reason: String?,
            subReason: String?,
            comments: String?
        ) = event(
            "return_submitted", "screen_name" to screenName, "model_id" to modelId, "reason" to reason,
            "sub_reason" to subReason, "comments" to comments
        )

        fun reasonSelected(modelId: String?, reason: String?, subReason: String?, comments: String?, screenName: String?) =
            event(
                "reason_selected", "model_id" to modelId, "reason" to reason, "sub_reason" to subReason,
                "comments" to comments, "screen_name" to screenName
            )

        /**
         * options is a single string as passed, next to the same reason keys as reasonSelected.
         */
        fun optionsShown(options: String?, screenName: String?, modelId: String?, reason: String?, subReason: String?) =
            event(
                "options_shown", "options" to options, "screen_name" to screenName, "model_id" to modelId,
                "reason" to reason, "sub_reason" to subReason
            )

        fun exchangeThankYou(screenName: String?, modelId: String?, reason: String?, subReason: String?) = event(
            "exchange_thank_you", "screen_name" to screenName, "model_id" to modelId, "reason" to reason,
            "sub_reason" to subReason
        )

        /**
         * Bundle form named refund. orderLine is stored as a Parcelable if it is one, and
         * otherwise as its toString text.
         */
        fun refundPair(orderLine: Any?, screenName: String?, refundMode: String?) = pair(
            "refund", "order_line" to orderLine, "screen_name" to screenName, "refund_mode" to refundMode
        )

        /**
         * review is Any? and is kept in the map as the object itself.
         */
        fun reviewPosted(customerId: String?, review: Any?) =
            event("review_posted", "customer_id" to customerId, "review" to review)
    }
}
