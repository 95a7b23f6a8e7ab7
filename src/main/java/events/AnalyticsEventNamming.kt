/*
 * Turns views the tracker has recorded into finished Firebase events without logging them. Most
 * public functions take the seen models keyed by position, turn the non-null ones into item or
 * creative Bundles through bundles, and hand them to itemList or promotion, which pair the event
 * name with the built Bundle. Both of those go through withIndex, so on every path the items'
 * order and index follow the position. The object holds no state, so its calls need no order.
 */
package events

import android.os.Bundle
import com.zalrador.evacustomer.common.data.dto.AlgoliaSearchResponse
import com.zalrador.evacustomer.common.data.dto.CategoryBanner
import com.zalrador.evacustomer.common.data.dto.ImpressionModel
import com.zalrador.evacustomer.common.data.dto.wcms.HomePageResponse
import com.zalrador.evacustomer.common.data.entity.RecentView
import com.zalrador.evacustomer.common.data.entity.RecommendedProduct
import com.zalrador.evacustomer.wishlist.request.ModelInfoList
import com.google.firebase.analytics.FirebaseAnalytics
import java.util.WeakHashMap

/**
 * The Firebase impression events the ImpressionTracker logs, each as its name and Bundle. Products
 * seen in a list give view_item_list, banners, cards and promotions give view_promotion. Every
 * seen entry goes into the items array as its own Bundle, its index being the position it was
 * seen at; null entries are left out. The page type goes in as the list id or the location.
 */
object AnalyticsEventNamming {

    /**
     * The list name and id are put even when null. The caller gets the event name and Bundle back
     * and logs them itself.
     */
    private fun itemList(listName: String?, listId: String?, items: Map<Int, Bundle>): Pair<String, Bundle> {
        val bundle = Bundle()
        bundle.putString(FirebaseAnalytics.Param.ITEM_LIST_NAME, listName)
        bundle.putString(FirebaseAnalytics.Param.ITEM_LIST_ID, listId)
        bundle.putParcelableArray(FirebaseAnalytics.Param.ITEMS, withIndex(items))
        return Pair(FirebaseAnalytics.Event.VIEW_ITEM_LIST, bundle)
    }

    /**
     * The location id carries the page type, or a screen name for stories, and the items are
     * creative Bundles.
     */
    private fun promotion(locationId: String?, items: Map<Int, Bundle>): Pair<String, Bundle> {
        val bundle = Bundle()
        bundle.putString(FirebaseAnalytics.Param.LOCATION_ID, locationId)
        bundle.putParcelableArray(FirebaseAnalytics.Param.ITEMS, withIndex(items))
        return Pair(FirebaseAnalytics.Event.VIEW_PROMOTION, bundle)
    }

    /**
     * Sorting by position makes array order follow position, so {5: a, 2: b} gives [b with index
     * 2, a with index 5]. Gaps in positions stay as gaps in the index. apply writes the index into
     * each given Bundle rather than into a copy.
     */
    private fun withIndex(items: Map<Int, Bundle>): Array<Bundle> =
        items.toSortedMap().map { (index, item) -> item.apply { putLong(FirebaseAnalytics.Param.INDEX, index.toLong()) } }
            .toTypedArray()

    /**
     * The string keys are put even when null, but PRICE is left out entirely when there is no
     * price, so a missing price never reads as zero.
     */
    private fun item(id: String?, name: String?, brand: String?, price: Double?, category: String? = null) = Bundle().apply {
        putString(FirebaseAnalytics.Param.ITEM_ID, id)
        putString(FirebaseAnalytics.Param.ITEM_NAME, name)
        putString(FirebaseAnalytics.Param.ITEM_BRAND, brand)
        putString(FirebaseAnalytics.Param.ITEM_CATEGORY, category)
        if (price != null) putDouble(FirebaseAnalytics.Param.PRICE, price)
    }

    private fun creative(id: String?, name: String?, creativeName: String?) = Bundle().apply {
        putString(FirebaseAnalytics.Param.PROMOTION_ID, id)
        putString(FirebaseAnalytics.Param.PROMOTION_NAME, name)
        putString(FirebaseAnalytics.Param.CREATIVE_NAME, creativeName)
    }

    /**
     * Null values are dropped but the other entries keep their positions, so {0: a, 1: null, 2: c}
     * keeps only 0 and 2. The result is a new map, apart from the WeakHashMap passed in.
     */
    private fun <T> Map<Int, T?>.bundles(toBundle: (T) -> Bundle): Map<Int, Bundle> =
        entries.mapNotNull { (index, value) -> value?.let { index to toBundle(it) } }.toMap()

    /**
     * The price string is parsed, so "499.0" gives 499.0, while "12,99" or null leaves PRICE out.
     */
    private fun modelCard(card: HomePageResponse.ModelCard, price: String?) =
        item(card.modelcode, card.productName, card.brand, price?.toDoubleOrNull())

    /**
     * The list name comes from the banner type and the list id from the pageType argument.
     */
    fun recentViewImpressionEvent(itemViews: WeakHashMap<Int, RecentView>, pageType: String?, impressionModel: ImpressionModel) =
        itemList(impressionModel.bannerType, pageType, itemViews.bundles { item(it.modelId, it.productName, it.brand, it.price) })

    fun algoliaImpressionEvent(
        itemViews: WeakHashMap<Int, AlgoliaSearchResponse>,
        pageType: String?,
        screenName: String?,
        impressionModel: ImpressionModel
    ) = itemList(screenName ?: impressionModel.bannerType, pageType, itemViews.bundles {
        // Only this event fills the item category.
        item(it.modelId, it.productName, it.brand, it.price, it.category)
    })

    /**
     * The screen name wins over the banner type, and the page type comes from the impression
     * model.
     */
    fun modelCardImpressionEvent(itemViews: WeakHashMap<Int, HomePageResponse.ModelCard?>, impressionModel: ImpressionModel) =
        itemList(impressionModel.screenName ?: impressionModel.bannerType, impressionModel.pageType, itemViews.bundles {
            modelCard(it, it.sellingPrice)
        })

    fun recommendedProductImpressionEvent(itemViews: WeakHashMap<Int, RecommendedProduct?>, impressionModel: ImpressionModel) =
        itemList(impressionModel.screenName ?: impressionModel.bannerType, impressionModel.pageType, itemViews.bundles {
            item(it.modelId, it.productName, it.brand, it.sellingPrice?.toDoubleOrNull())
        })

    /**
     * With no productResponse, name and brand go in as null and PRICE is left out.
     */
    fun wishlistImpressionEvent(itemViews: WeakHashMap<Int, ModelInfoList?>, listName: String, impressionModel: ImpressionModel) =
        itemList(listName, impressionModel.pageType, itemViews.bundles {
            item(
                it.modelId, it.productResponse?.description?.productName, it.productResponse?.brand,
                it.productResponse?.priceForFront?.finalPrice
            )
        })

    /**
     * The frequently-bought cards of the product shown, separators left out. priceType "discounted"
     * sends each card's selling price, any other its original price; withDiscount adds the card's
     * discount percentage.
     */
    fun multiAddToCartImpressionEvent(impressionModel: ImpressionModel, priceType: String, withDiscount: Boolean): Pair<String, Bundle> {
        // Cards without a modelCard are dropped before numbering, so indexes are dense: combos [A,
        // none, B] give A at 0 and B at 1.
        val cards = impressionModel.productData?.frequentlyBought?.comboModelCards.orEmpty().mapNotNull { it.modelCard }
        return itemList(impressionModel.bannerType, impressionModel.pageType, cards.withIndex().associate { (index, card) ->
            index to modelCard(card, if (priceType == "discounted") card.sellingPrice else card.originalPrice).apply {
                // The discount is put as a string, even when null.
                if (withDiscount) putString(FirebaseAnalytics.Param.DISCOUNT, card.discountPercentage)
            }
        })
    }

    /**
     * Every promotion builder here sends id, name and a title as the creative name. Only the title
     * field differs by card type.
     */
    fun bannerImpressionEvent(itemViews: WeakHashMap<Int, HomePageResponse.BannerCard?>, pageType: String?) =
        promotion(pageType, itemViews.bundles { creative(it.id, it.name, it.bigTitle) })

    fun categoryListImpressionEvent(itemViews: WeakHashMap<Int, HomePageResponse.CategoryList>, pageType: String?) =
        promotion(pageType, itemViews.bundles { creative(it.id, it.name, it.title) })

    fun categoryBannerImpressionEvent(itemViews: WeakHashMap<Int, CategoryBanner?>, pageType: String?) =
        promotion(pageType, itemViews.bundles { creative(it.id, it.name, it.bigTitle) })

    fun categoryBannerCardImpressionEvent(itemViews: WeakHashMap<Int, HomePageResponse.CategoryBannerCard?>, pageType: String?) =
        promotion(pageType, itemViews.bundles { creative(it.id, it.name, it.bigTitle) })

    fun imageCardImpressionEvent(itemViews: WeakHashMap<Int, HomePageResponse.ImageCard?>, pageType: String?) =
        promotion(pageType, itemViews.bundles { creative(it.id, it.name, it.bigTitle) })

    /** One promotion of the product shown, at the position it was seen. */
    fun promoImpressionEvent(impressionModel: ImpressionModel): Pair<String, Bundle> {
        val details = impressionModel.productData?.basicDetails
        // One Bundle holds both the promotion fields and the product's item fields, with no
        // promotion id and the banner type as creative name.
        val promo = creative(null, impressionModel.promoTitle, impressionModel.bannerType).apply {
            putAll(item(details?.modelId, details?.productName, impressionModel.productData?.brand, details?.price))
        }
        // With no position, the promotion is indexed 0.
        return promotion(impressionModel.pageType, mapOf((impressionModel.position ?: 0) to promo))
    }

    /** The stories floor seen on a screen. */
    fun storilyImpressionEvent(screenName: String) =
        promotion(screenName, mapOf(0 to creative(null, "storily", "storily")))
}
