/*
 * Turns impression models published from the UI into analytics events, logging each position at
 * most once per model's trackedViews map. Callers get the single instance from getOrCreate, which
 * connects a BehaviorSubject to an io-thread subscription before returning. publish pushes models
 * into that subject, and track handles each one off the caller's thread. track first dispatches on
 * bannerType for fixed section types keyed by one position. Otherwise it measures which adapter
 * positions are at least half on screen and logs the untracked ones from the first item list that
 * covers them. The model's trackedViews map is the shared state: every branch checks it before
 * logging and marks positions afterwards, so publishing the same model again does not repeat
 * events.
 */
package app.analytics.util

import android.graphics.Rect
import com.zalrador.evacustomer.common.data.dto.AlgoliaSearchResponse
import com.zalrador.evacustomer.common.data.dto.CategoryBanner
import com.zalrador.evacustomer.common.data.dto.ImpressionModel
import com.zalrador.evacustomer.common.data.dto.wcms.HomePageResponse
import com.zalrador.evacustomer.common.data.entity.RecentView
import com.zalrador.evacustomer.common.data.entity.RecommendedProduct
import com.zalrador.evacustomer.wishlist.request.ModelInfoList
import com.google.firebase.analytics.FirebaseAnalytics
import events.AnalyticsEventNamming
import io.reactivex.subjects.BehaviorSubject
import java.util.WeakHashMap

/**
 * The constructor is private, so instances come only from getOrCreate. analytics may be null.
 * Every logEvent call goes through ?., so with null analytics the positions are still marked in
 * trackedViews but nothing is logged.
 */
class MediaComponent private constructor(private val analytics: FirebaseAnalytics?) {
    /**
     * Each model passed to publish reaches the one subscription made in subscribe. No other
     * subscriber is attached here.
     */
    private val subject = BehaviorSubject.create<ImpressionModel>()

    companion object {
        // Set once inside the synchronized getOrCreate; isInitialized is the only guard against
        // creating a second instance.
        private lateinit var INSTANCE: MediaComponent

        // Synchronized so that two first calls cannot both build an instance and subscribe twice.
        // The analytics passed on the first call is kept; the argument of every later call is
        // ignored.
        @Synchronized
        fun getOrCreate(analytics: FirebaseAnalytics?): MediaComponent {
            if (!::INSTANCE.isInitialized) {
                INSTANCE = MediaComponent(analytics)
                // subscribe runs exactly once, for the instance that is created, so every later
                // publish goes through that single pipeline.
                INSTANCE.subscribe()
            }
            return INSTANCE
        }
    }

    /**
     * Both subscription and observation use the same scheduler from io.reactivex.schedulers.Schedulers, so track runs off the
     * publishing thread. An error is logged and ends the subscription, so later publishes are no
     * longer tracked.
     */
    private fun subscribe() {
        // track returns Unit, so the map step only exists to run it for each model. The empty
        // success handler discards that Unit.
        subject.subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.schedulers.Schedulers.io())
            .map { impressionModel ->
                track(impressionModel)
            }
            .subscribe({ }, { throwable ->
                timber.log.Timber.tag("ImpressionTracker").e(throwable, "L:48")
            })
    }

    /**
     * Runs on an io thread and reads and writes the model's trackedViews there. Named bannerType
     * sections return inside the when. Any other type falls through to the visibility scan below,
     * which uses the layout manager and visible positions.
     */
    private fun track(multiImpressionModel: ImpressionModel) {
        val position = multiImpressionModel.position
        when (multiImpressionModel.bannerType) {
            "Recent View" -> {
                // Filled with every recent view keyed by its list index, not by position. The
                // position is the only key marked in trackedViews.
                val itemViews = WeakHashMap<Int, RecentView>()
                // A null position or one already marked skips the whole section. itemViews then
                // stays empty and nothing is logged.
                if (position != null && !multiImpressionModel.trackedViews.containsKey(position)) {
                    val list = multiImpressionModel.recentViewList
                    if (!list.isNullOrEmpty()) {
                        list.forEachIndexed { index, recentView ->
                            itemViews[index] = recentView
                        }
                        // Marked only when the list is non-empty. An empty or null list leaves the
                        // position open, so a later publish with data can still log it.
                        multiImpressionModel.trackedViews[position] = true
                    }
                }
                if (itemViews.isNotEmpty()) {
                    val pair = AnalyticsEventNamming.recentViewImpressionEvent(
                        itemViews,
                        multiImpressionModel.pageType,
                        multiImpressionModel
                    )
                    analytics?.logEvent(pair.first, pair.second)

                }
                return
            }

            "mainBanner" -> {
                // Holds at most one card, keyed by position.
                val itemViews = WeakHashMap<Int, HomePageResponse.BannerCard?>()
                if (position != null && !multiImpressionModel.trackedViews.containsKey(position)) {
                    val size = multiImpressionModel.bannerCards?.size ?: 0
                    // Example: with 3 cards, position 2 is logged and marked, while position 3 is
                    // neither logged nor marked.
                    if (size > position) {
                        itemViews[position] = multiImpressionModel.bannerCards?.get(position)
                        multiImpressionModel.trackedViews[position] = true
                    }
                }
                if (itemViews.isNotEmpty()) {
                    val pair = AnalyticsEventNamming.bannerImpressionEvent(
                        itemViews, multiImpressionModel.pageType
                    )
                    analytics?.logEvent(pair.first, pair.second)
                }
                return
            }

            "Promo" -> {
                if (position != null && !multiImpressionModel.trackedViews.containsKey(position)) {
                    // Marked before the event is built, so the position counts as tracked even if
                    // building or logging the event throws.
                    multiImpressionModel.trackedViews[position] = true
                    val pair = AnalyticsEventNamming.promoImpressionEvent(
                        multiImpressionModel
                    )
                    pair.let {
                        analytics?.logEvent(pair.first,pair.second)
                    }
                }
                return
            }

            "list" -> {
                val itemViews = WeakHashMap<Int, HomePageResponse.CategoryList>()
                if (position != null && !multiImpressionModel.trackedViews.containsKey(position)) {
                    // Every category is added under its list index. The put on the position
                    // repeats for each item with the same effect as a single put.
                    multiImpressionModel.categoryList?.let {
                        if (it.isNotEmpty()) {
                            it.forEachIndexed { index, categoryList ->
                                itemViews[index] = categoryList
                                multiImpressionModel.trackedViews.put(position, true)
                            }
                        }
                    }
                }
                if (itemViews.isNotEmpty()) {
                    val pair = AnalyticsEventNamming.categoryListImpressionEvent(itemViews, multiImpressionModel.pageType)
                    analytics?.logEvent(pair.first, pair.second)
                }
                return
            }

            "categoryBannerfloor" -> {
                val itemViews = WeakHashMap<Int, CategoryBanner?>()
                if (position != null && !multiImpressionModel.trackedViews.containsKey(position)) {
                    multiImpressionModel.wcmsCategoryDefaultBanner?.categoryBannerCardList?.let {
                        if (it.isNotEmpty() && position < it.size) {
                            // Indexes the card list by position once it is within the list size.
                            itemViews[position] = multiImpressionModel.wcmsCategoryDefaultBanner?.categoryBannerCardList?.get(position)
                            // Overwrites the id of the card taken from the list with the model's
                            // itemId before the event is built.
                            itemViews[position]?.id = multiImpressionModel.itemId
                            multiImpressionModel.trackedViews.put(position, true)
                        }
                    }
                }
                if (itemViews.isNotEmpty()) {
                    val pair = AnalyticsEventNamming.categoryBannerImpressionEvent(itemViews, multiImpressionModel.pageType)
                    analytics?.logEvent(pair.first, pair.second)
                }
                return
            }

            "heroBanner" -> {
                val itemViews = WeakHashMap<Int, HomePageResponse.BannerCard?>()
                if (position != null && !multiImpressionModel.trackedViews.containsKey(position)) {
                    // Stored even when bannerCard is null. WeakHashMap accepts null values, so the
                    // map is non-empty and the event is still logged.
                    itemViews[position] = multiImpressionModel.bannerCard
                    multiImpressionModel.trackedViews[position] = true
                }
                if (itemViews.isNotEmpty()) {
                    val pair = AnalyticsEventNamming.bannerImpressionEvent(itemViews, multiImpressionModel.pageType)
                    analytics?.logEvent(pair.first, pair.second)
                }
                return
            }

            "categoryBannerfloorHomePage" -> {
                val itemViews =
                    WeakHashMap<Int, HomePageResponse.CategoryBannerCard?>()
                if (position != null && !multiImpressionModel.trackedViews.containsKey(position)) {
                    multiImpressionModel.categoryBannerCard?.categoryImageCards?.let {
                        // Example: with 4 image cards, positions 0 to 3 are logged and position 4
                        // is ignored without being marked.
                        if (it.isNotEmpty() && position < it.size) {
                            // Like the category floor, this indexes by position after a size
                            // check.
                            itemViews[position] = multiImpressionModel.categoryBannerCard?.categoryImageCards?.get(position)
                            multiImpressionModel.trackedViews.put(position, true)
                        }
                    }
                }
                if (itemViews.isNotEmpty()) {
                    val pair = AnalyticsEventNamming.categoryBannerCardImpressionEvent(itemViews, multiImpressionModel.pageType)
                    analytics?.logEvent(pair.first, pair.second)
                }
                return
            }

            "multipleBanner" -> {
                val itemViews = WeakHashMap<Int, HomePageResponse.ImageCard?>()
                if (position != null && !multiImpressionModel.trackedViews.containsKey(position)) {
                    multiImpressionModel.imageCards?.let {
                        if (it.isNotEmpty()) {
                            // Adds every image card under its own index and marks only the section
                            // position.
                            it.forEachIndexed { index, imageCard ->
                                itemViews[index] = imageCard
                                multiImpressionModel.trackedViews.put(position, true)
                            }
                        }
                    }
                }
                if (itemViews.isNotEmpty()) {
                    val pair = AnalyticsEventNamming.imageCardImpressionEvent(itemViews, multiImpressionModel.pageType)
                    analytics?.logEvent(pair.first, pair.second)
                }
                return
            }

            "Multi add to cart" -> {
                if (position != null && !multiImpressionModel.trackedViews.containsKey(position)) {
                    multiImpressionModel.trackedViews[position] = true
                    // The same two fixed arguments are sent for every position.
                    val pair = AnalyticsEventNamming.multiAddToCartImpressionEvent(
                        multiImpressionModel, "discounted", true
                    )
                    pair.let {
                        analytics?.logEvent(pair.first, pair.second)
                    }
                }
                return
            }

            "Top Searched Products" -> {
                val itemViews =
                    WeakHashMap<Int, AlgoliaSearchResponse>()
                if (position != null && !multiImpressionModel.trackedViews.containsKey(position)) {
                    // Adds every search response under its list index. The position is marked only
                    // if the list was non-empty.
                    multiImpressionModel.algoliaResponseList?.let {
                        if (it.isNotEmpty()) {
                            it.forEachIndexed { index, algoliaResponse ->
                                itemViews[index] = algoliaResponse
                            }
                            multiImpressionModel.trackedViews[position] = true
                        }
                    }
                }
                if (itemViews.isNotEmpty()) {
                    val pair = AnalyticsEventNamming.algoliaImpressionEvent(
                        itemViews,
                        multiImpressionModel.pageType,
                        multiImpressionModel.screenName,
                        multiImpressionModel
                    )
                    analytics?.logEvent(pair.first, pair.second)
                }
                return
            }

            "storily" -> {
                position?.let {
                    // A null or blank screenName leaves the position unmarked, so a later publish
                    // that carries a name can still log it.
                    if (!multiImpressionModel.trackedViews.containsKey(position) && !multiImpressionModel.screenName.isNullOrBlank()) {
                        multiImpressionModel.screenName?.let { screenName ->
                            multiImpressionModel.trackedViews[position] = true
                            val pair = AnalyticsEventNamming.storilyImpressionEvent(
                                screenName
                            )
                            analytics?.logEvent(pair.first,pair.second)
                        }
                    }
                }
                return

            }

            else -> {}
        }
        // From here on, the keys in trackedViews are adapter positions of items inside the list.
        // They share one key space with the section positions used above.
        val rectView = Rect()
        val rectParent = Rect()
        // -1 means no qualifying item was found. Either value still being -1 ends track without
        // logging.
        var firstVisibleItem = -1
        var lastVisibleItem = -1
        // Scan forward for the first item that is at least half on screen; stop at a missing or hidden view
        for (i in multiImpressionModel.firstVisibleItemPosition..multiImpressionModel.lastVisibleItemPosition) {
            val view = multiImpressionModel.layoutManager?.findViewByPosition(i)
            // getGlobalVisibleRect returns false for a view with no visible part, and a null view
            // is not laid out. Either one ends the scan, so items beyond a gap are not considered.
            if (view == null || !view.getGlobalVisibleRect(rectView)) break
            // Areas are Long so that width times height, and the factor of 100, cannot overflow
            // Int.
            val viewArea = rectView.height().toLong() * rectView.width()
            val itemArea = view.height.toLong() * view.width
            // Example: a 1080x400 item with 1080x200 on screen gives 21,600,000 >= 21,600,000, so
            // it counts. The itemArea > 0 check keeps zero-size views from passing as 0 >= 0.
            if (itemArea > 0 && (viewArea * 100) >= (itemArea * 50)) {
                firstVisibleItem = i
                break
            }
        }

        // Same scan backwards from the last visible position
        for (i in multiImpressionModel.lastVisibleItemPosition downTo multiImpressionModel.firstVisibleItemPosition) {
            val view = multiImpressionModel.layoutManager?.findViewByPosition(i)
            if (view == null || !view.getGlobalVisibleRect(rectParent)) break
            val viewArea = rectParent.height().toLong() * rectParent.width()
            val itemArea = view.height.toLong() * view.width
            if (itemArea > 0 && (viewArea * 100) >= (itemArea * 50)) {
                lastVisibleItem = i
                break
            }
        }
        // This also covers an empty range where firstVisibleItemPosition is greater than
        // lastVisibleItemPosition.
        if (firstVisibleItem == -1 || lastVisibleItem == -1) {
            return
        }
        // The lists are tried in a fixed order, and the first non-empty list longer than
        // lastVisibleItem wins. Example: with items 2 to 4 visible, a list of 4 search responses
        // fails because 4 > 4 is false, so the checks move on to productCarousel.
        if (multiImpressionModel.algoliaResponseList != null && multiImpressionModel.algoliaResponseList?.isNotEmpty() == true && (multiImpressionModel.algoliaResponseList?.size
                ?: 0) > firstVisibleItem && (multiImpressionModel.algoliaResponseList?.size
                ?: 0) > lastVisibleItem
        ) {
            val itemViews =
                WeakHashMap<Int, AlgoliaSearchResponse>()

            // Only untracked positions between the two half-visible bounds are added, so scrolling
            // back over logged items produces no event.
            for (track in firstVisibleItem..lastVisibleItem) {
                if (!multiImpressionModel.trackedViews.containsKey(track)) {
                    multiImpressionModel.algoliaResponseList.let {
                        if (it != null) {
                            itemViews[track] = it[track]
                            multiImpressionModel.trackedViews[track] = true
                        }
                    }
                }
            }
            if (itemViews.isNotEmpty()) {
                val pair = AnalyticsEventNamming.algoliaImpressionEvent(
                    itemViews,
                    multiImpressionModel.pageType,
                    multiImpressionModel.screenName,
                    multiImpressionModel
                )
                analytics?.logEvent(pair.first, pair.second)
            }
            return
        } else if (multiImpressionModel.productCarousel != null && multiImpressionModel.productCarousel?.isNotEmpty() == true && (multiImpressionModel.productCarousel?.size
                ?: 0) > firstVisibleItem && (multiImpressionModel.productCarousel?.size
                ?: 0) > lastVisibleItem
        ) {
            val itemViews =
                WeakHashMap<Int, HomePageResponse.ModelCard?>()

            for (track in firstVisibleItem..lastVisibleItem) {
                if (!multiImpressionModel.trackedViews.containsKey(track)) {
                    multiImpressionModel.productCarousel.let {
                        if (it != null) {
                            // Only the first model code of each item is logged. The position is
                            // marked even when that item has no codes, so it is never checked
                            // again.
                            if (!it[track]?.dsmModelCode.isNullOrEmpty()) {
                                itemViews[track] = it[track]?.dsmModelCode?.get(0)
                            }
                            multiImpressionModel.trackedViews[track] = true
                        }
                    }
                }
            }
            if (itemViews.isNotEmpty()) {
                val pair = AnalyticsEventNamming.modelCardImpressionEvent(
                    itemViews, multiImpressionModel
                )
                analytics?.logEvent(pair.first, pair.second)
            }
            return
        } else if (multiImpressionModel.productCollage != null && multiImpressionModel.productCollage?.isNotEmpty() == true && (multiImpressionModel.productCollage?.size
                ?: 0) > firstVisibleItem && (multiImpressionModel.productCollage?.size
                ?: 0) > lastVisibleItem
        ) {
            val itemViews =
                WeakHashMap<Int, HomePageResponse.ModelCard?>()

            for (track in firstVisibleItem..lastVisibleItem) {
                if (!multiImpressionModel.trackedViews.containsKey(track)) {
                    multiImpressionModel.productCollage.let {
                        // The size check above makes every index in range valid. Only DSM floors
                        // are logged and marked, so other floors are checked again on each
                        // publish.
                        val floor = it!![track]
                        if (floor is HomePageResponse.DSM) {
                            itemViews[track] = floor.dsmModelCode?.get(0)
                            multiImpressionModel.trackedViews[track] = true
                        }
                    }
                }
            }
            if (itemViews.isNotEmpty()) {
                val pair = AnalyticsEventNamming.modelCardImpressionEvent(
                    itemViews, multiImpressionModel
                )
                analytics?.logEvent(pair.first,pair.second)
            }
            return
        }
        else if (multiImpressionModel.imageCards != null && multiImpressionModel.imageCards?.isNotEmpty() == true && (multiImpressionModel.imageCards?.size
                ?: 0) > firstVisibleItem && (multiImpressionModel.imageCards?.size
                ?: 0) > lastVisibleItem
        ) {
            val itemViews = WeakHashMap<Int, HomePageResponse.ImageCard?>()
            // Entries can be null when the list holds nulls. They are still stored and marked.
            for (track in firstVisibleItem..lastVisibleItem) {
                if (!multiImpressionModel.trackedViews.containsKey(track)) {
                    multiImpressionModel.imageCards.let {
                        itemViews[track] = it?.get(track)
                        multiImpressionModel.trackedViews[track] = true
                    }
                }
            }
            if (itemViews.isNotEmpty()) {
                val pair = AnalyticsEventNamming.imageCardImpressionEvent(
                    itemViews, multiImpressionModel.pageType
                )
                pair.let {
                    analytics?.logEvent(pair.first,pair.second)
                }
            }
            return
        } else if (multiImpressionModel.modelCards != null && multiImpressionModel.modelCards?.isNotEmpty() == true && (multiImpressionModel.modelCards?.size
                ?: 0) > firstVisibleItem && (multiImpressionModel.modelCards?.size
                ?: 0) > lastVisibleItem
        ) {
            val itemViews =
                WeakHashMap<Int, HomePageResponse.ModelCard?>()
            // Same pattern as the image cards, but the model cards are passed with the whole model
            // to the model card event.
            for (track in firstVisibleItem..lastVisibleItem) {
                if (!multiImpressionModel.trackedViews.containsKey(track)) {
                    multiImpressionModel.modelCards.let {
                        itemViews[track] = it?.get(track)
                        multiImpressionModel.trackedViews[track] = true
                    }
                }
            }
            if (itemViews.isNotEmpty()) {
                val pair = AnalyticsEventNamming.modelCardImpressionEvent(itemViews, multiImpressionModel)
                analytics?.logEvent(pair.first,pair.second)
            }
            return
        } else if (multiImpressionModel.recommendedProductList != null && multiImpressionModel.recommendedProductList?.isNotEmpty() == true && (multiImpressionModel.recommendedProductList?.size
                ?: 0) > firstVisibleItem && (multiImpressionModel.recommendedProductList?.size
                ?: 0) > lastVisibleItem
        ) {
            val itemViews =
                WeakHashMap<Int, RecommendedProduct?>()
            // Recommended products are keyed by adapter position and marked one by one, like the
            // lists above.
            for (track in firstVisibleItem..lastVisibleItem) {
                if (!multiImpressionModel.trackedViews.containsKey(track)) {
                    multiImpressionModel.recommendedProductList.let {
                        itemViews[track] = it?.get(track)
                        multiImpressionModel.trackedViews[track] = true
                    }
                }
            }
            if (itemViews.isNotEmpty()) {
                val pair = AnalyticsEventNamming.recommendedProductImpressionEvent(
                    itemViews, multiImpressionModel
                )
                analytics?.logEvent(pair.first, pair.second)
            }
            return
        } else if (multiImpressionModel.wishlistResponseList != null && !multiImpressionModel.wishlistResponseList.isNullOrEmpty()) {
            val itemViews = WeakHashMap<Int, ModelInfoList?>()
            // Walks the raw visible positions from the model rather than the half-visible bounds
            // found above. The scan still has to have found both bounds to reach this point.
            for (track in multiImpressionModel.firstVisibleItemPosition..multiImpressionModel.lastVisibleItemPosition) {
                // The size check is per index, so positions beyond the wishlist are skipped
                // without being marked.
                if (!multiImpressionModel.trackedViews.containsKey(track) && (multiImpressionModel.wishlistResponseList?.size ?: 0) > track) {
                    multiImpressionModel.wishlistResponseList.let {
                        itemViews[track] = it?.get(track)
                        multiImpressionModel.trackedViews[track] = true
                    }
                }
            }
            if (itemViews.isNotEmpty()) {
                // The fixed "Wishlist" string is passed in place of the model's pageType.
                val pair = AnalyticsEventNamming.wishlistImpressionEvent(
                    itemViews,
                   "Wishlist",
                    multiImpressionModel
                )
                analytics?.logEvent(pair.first,pair.second)
            }
            return
        }
    }

    /**
     * The model is processed later on an io thread. Its fields, including layoutManager and
     * trackedViews, are read at that point, not when publish is called.
     */
    fun publish(impressionModel: ImpressionModel){
        subject.onNext(impressionModel)
    }
}
