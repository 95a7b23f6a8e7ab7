/*
 * Drives a search screen: each repository or network call runs on schedulers.io(), and its result
 * is handed to the view on schedulers.ui(). Most subscriptions are registered with addDisposables.
 * Typed text goes through searchSuggestions, which sends one multi-index Algolia request and
 * rebuilds the shared suggestions list from the answer. Recommendations follow a chain:
 * checkTrendingDate either shows cached RecommendedProduct rows or calls
 * loadPersoRecoProductsFallback. That fallback fetches model codes, loads the matching model cards
 * and stores them, then calls checkTrendingDate again to read them back. Trending searches are
 * refetched from catalogue tags once their stored end time has passed, and otherwise come from the
 * local store.
 */
package app.search2

import android.content.Context
import android.text.TextUtils
import android.text.format.DateUtils
import app.analytics.util.AppUtils
import analytics2.AnalyticsEvent
import analytics2.AnalyticsEvent2
import app.analytics2.SearchManager
import analytics2.TrackingEvent
import app.checkout.CustomerRepository
import app.home2.HomePresenter
import app.home2.buildPersoRecoFloors
import app.home2.buildPersoRecoMap
import app.home2.buildRankedModelCardMap
import app.res.ResourceIds2
import rx.SchedulerProvider
import app.session.BasePresenter
import wishlist.WishlistRequest
import com.zalrador.evacustomer.common.data.dto.AlgoliaSearchResponse
import com.zalrador.evacustomer.common.data.dto.cart.Analytics
import com.zalrador.evacustomer.common.data.dto.persoReco.PersoRecoRequest
import com.zalrador.evacustomer.common.data.dto.persoReco.ModelIdsWithRank
import com.zalrador.evacustomer.common.data.dto.persoReco.PersoRecoResponse
import com.zalrador.evacustomer.common.data.dto.product.PdVm
import com.zalrador.evacustomer.common.data.dto.search.QuerySearch
import com.zalrador.evacustomer.common.data.dto.search.SearchSuggestionModel
import com.zalrador.evacustomer.common.data.dto.searchAnimation.SearchBarAnimation
import com.zalrador.evacustomer.common.data.dto.wcms.HomePageResponse
import com.zalrador.evacustomer.common.data.entity.RecentSearch
import com.zalrador.evacustomer.common.data.entity.RecommendedProduct
import com.zalrador.evacustomer.common.data.entity.TrendingSearch
import com.zalrador.evacustomer.wishlist.request.WishlistErrorResponse
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import io.reactivex.Completable
import io.reactivex.Observable
import com.algolia.search.saas.AlgoliaException
import com.algolia.search.saas.Client
import com.algolia.search.saas.CompletionHandler
import com.algolia.search.saas.IndexQuery
import com.algolia.search.saas.Query
import org.json.JSONObject
import retrofit2.HttpException
import timber.log.Timber
import java.util.ArrayList
import java.util.Date
import java.util.HashMap

/**
 * Presenter for the search screen.
 *
 * Handles Algolia suggestions, recent and trending searches, perso-reco recommendations and
 * adding products to the wishlist.
 */
class SearchPresenter(
    view: PresenterView,
    private val schedulers: SchedulerProvider,
    repository: CustomerRepository,
) : BasePresenter<PresenterView, CustomerRepository>(view, repository) {

    /**
     * Stays null until the first successful search or a call to setSuggestions. After that,
     * searchSuggestions empties and refills this same list in place, and the view receives this
     * instance.
     */
    private var suggestions: ArrayList<SearchSuggestionModel>? = null
    /**
     * Counts Algolia requests in flight. It goes up before each send and down in each callback,
     * and results are applied only when it reaches zero.
     */
    private var pendingRequests = 0
    private var selectedProduct: PdVm? = null
    /**
     * Replaced by a fresh list on each successful wishlist add and then filled from the server
     * response. It mirrors the latest response, not a running total.
     */
    private var wishlistModelCodes: ArrayList<String> = arrayListOf()
    /**
     * Written inside the map step of loadPersoReco on the io thread, then read in its subscribe
     * block on the ui thread and passed on to loadPersoRecoProducts.
     */
    private var persoRecoResponse: PersoRecoResponse? = null
    /**
     * Rank map built by buildPersoRecoIds for the sui_one and sui_two requests. loadModelCards
     * passes it to buildRankedModelCardMap. The fallback chain always sets it before the model
     * cards are fetched.
     */
    private var persoRecoModels: HashMap<String, Pair<String?, ArrayList<ModelIdsWithRank>>>? = hashMapOf()
    /**
     * Rank map for the "home" request, set by buildPersoRecoIdsForSection and read by
     * buildPersoRecoFloors inside loadPersoRecoProducts.
     */
    private var persoRecoSectionMap: HashMap<String, Pair<String?, ArrayList<ModelIdsWithRank>>>? = hashMapOf()
    /**
     * Holds the current query text. searchSuggestions writes the typed term, and
     * loadRecentSearches and loadSearchHistory reset it to an empty string.
     */
    private val querySearch: QuerySearch = QuerySearch()

    /**
     * Sends the listing event for [searchResult], fetching and storing the Google Advertising ID
     * first when none has been stored yet.
     */
    fun searchWithAdvertisingId(context: Context?, searchResult: String) {
        // Without a context the advertising ID cannot be read, so no listing event is sent at all.
        if (context == null) return
        // An empty stored RTB value means no advertising ID has been saved yet. Once setRtbUrl
        // stores one, later calls skip the lookup and send the event directly.
        val firstListing = repository.getRtbUrl().isEmpty()
        if (firstListing) {
            // getAdvertisingIdInfo blocks, so it runs on the io scheduler. If it throws, the error
            // is only logged and the listing event for this search is not sent.
            Observable.fromCallable { AdvertisingIdClient.getAdvertisingIdInfo(context).id }
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.ui())
                .subscribe({ id ->
                    repository.setRtbUrl(id)
                    // Called only after setRtbUrl, so the stored ID is in place before the first
                    // listing tag goes out.
                    loadListing(searchResult)
                }, { Timber.tag("SearchPresenter").d(it) })
                .also { addDisposables(it) }
        } else {
            loadListing(searchResult)
        }
    }

    private fun loadListing(searchResult: String) {
        // Builds the tag by appending searchResult to a fixed prefix. The response is ignored;
        // only failures are logged.
        val setRtbTagSingle = repository.sendRtbTag("pr_YOUR_PARTNER_ID_listing_$searchResult")
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
        setRtbTagSingle.subscribe({ }, { Timber.d(it) }).also { addDisposables(it) }
    }

    /**
     * Returns the shared instance, so callers see later changes to its query made by the search
     * and load methods.
     */
    fun querySearchValue(): QuerySearch = querySearch

    fun loadSearchBarAnimation() {
        // The stored animation config is JSON text, parsed with a new Gson on the io thread. A
        // parse failure lands in the error branch and is only logged, so the view gets no
        // animation call.
        repository.getSearchBarAnimation()
            .map { json -> Gson().fromJson(json, SearchBarAnimation::class.java) }
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
            .subscribe({ view.showSearchBarAnimation(it) }, { Timber.e(it, "FailureAnimationSearchKeyword") })
            .also { addDisposables(it) }
    }

    /**
     * Picks between cached and fresh recommendations: an empty table, or a download date other
     * than today, triggers loadPersoRecoProductsFallback. persistSearchHistory calls this again
     * after saving. On that second pass the count is non-zero and the date is today, so the saved
     * rows are shown.
     */
    fun checkTrendingDate() {
        repository.getRecommendedProductCount()
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
            .subscribe({ itemCount ->
                if (itemCount == 0L) {
                    loadPersoRecoProductsFallback()
                    return@subscribe
                }
                val savedTimeMs = repository.appPreferences.getRecommendedProductDownloadDate()
                // A stored value of -1 or lower fails this check and forces a refetch. Example:
                // saved at 09:00 today gives cached rows; saved yesterday gives a new fetch.
                if (savedTimeMs > -1 && DateUtils.isToday(savedTimeMs)) {
                    loadSavedRecommendedProducts()
                } else {
                    loadPersoRecoProductsFallback()
                }
            }, {
                Timber.tag("SearchPresenter").d(it)
                // On a failed count the view gets null, so it can show its empty state instead of
                // waiting.
                view.showRecommendedProducts(null, isSessionActive)
            })
            .also { addDisposables(it) }
    }

    /**
     * Reads the rows saved by persistSearchHistory. A read failure shows null, just as a failed
     * count does.
     */
    private fun loadSavedRecommendedProducts() {
        repository.getRecommendedProducts()
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
            .subscribe({
                view.showRecommendedProducts(it, isSessionActive)
            }, {
                Timber.tag("SearchPresenter").d(it)
                view.showRecommendedProducts(null, isSessionActive)
            }).also { addDisposables(it) }
    }

    /**
     * Trending searches are refetched only when the store is empty or the saved end time has
     * passed. Otherwise the stored list is shown through loadRecentSearchList.
     */
    fun checkTrendingEndDate() {
        repository.countTrendingSearches()
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
            .subscribe({ itemCount ->
                if (itemCount == 0L) {
                    loadTrendingSearchList()
                    return@subscribe
                }
                val trendingEndTime = repository.appPreferences.getTrendingSearchDownloadDate()
                val currentTime = Date().time
                // Example: with a saved end time of 1000 and now at 900, the stored list is shown;
                // at 1100 a fetch starts. A saved value of -1 or lower also keeps the stored list.
                if (trendingEndTime <= -1 || currentTime <= trendingEndTime) {
                    loadRecentSearchList()
                } else {
                    loadTrendingSearchList()
                }
            }, {
                Timber.tag("SearchPresenter").d(it)
                view.showTrendingSearches(null)
            })
            .also { addDisposables(it) }
    }

    fun loadTrendingSearchList() {
        // Offline, the view gets a message but no showTrendingSearches call, so whatever list it
        // already shows stays on screen.
        if (!view.isNetworkAvailable()) {
            view.showMessage(ResourceIds2.noInternet)
            return
        }
        repository.getCatalogueTags()
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
            .subscribe({ response ->
                val arrayList: ArrayList<TrendingSearch>? =
                    if (response != null) {
                        if (response.isNotEmpty()) {
                            // The first tag's endDate is used as the expiry for the whole list.
                            // Only a positive value is saved, so a missing or zero endDate leaves
                            // the earlier expiry in place.
                            val endDate = response[0].endDate
                            endDate?.toLong()?.takeIf { it > 0 }?.let {
                                repository.appPreferences.setTrendingSearchDownloadDate(it)
                            }
                        }
                        ArrayList<TrendingSearch>().apply {
                            // Each tag becomes one TrendingSearch in the same order, with a null
                            // id or label replaced by an empty string.
                            response.indices.forEach {
                                add(
                                    TrendingSearch().apply {
                                        id = response[it].id ?: ""
                                        eventLabel = response[it].eventLabel ?: ""
                                    },
                                )
                            }
                        }
                    } else {
                        null
                    }
                // A non-null response always yields a list, possibly empty. An empty list is shown
                // but not stored, because setTrendingSearches returns early for it.
                if (arrayList != null) {
                    view.showTrendingSearches(arrayList)
                    setTrendingSearches(arrayList)
                } else {
                    view.showTrendingSearches(null)
                }
            }, { throwable ->
                view.showTrendingSearches(null)
                if (throwable != null) {
                    Timber.tag("SearchPresenter").d(throwable)
                }
            }).also { addDisposables(it) }
    }

    /**
     * Replaces the stored trending list on the io thread. Returning on empty data keeps an empty
     * response from wiping the stored entries.
     */
    private fun setTrendingSearches(data: ArrayList<TrendingSearch>) {
        if (data.isEmpty()) return
        val noop = Completable.fromAction { repository.replaceTrendingSearches(data) }
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
        noop.subscribe({ }, { Timber.d(it) })
    }

    /**
     * Reads the trending searches stored by setTrendingSearches. checkTrendingEndDate uses it
     * while the saved end time has not yet passed.
     */
    fun loadRecentSearchList() {
        repository.getTrendingSearches()
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
            .subscribe({ view.showTrendingSearches(it) }, {
                Timber.tag("SearchPresenter").d(it)
                view.showTrendingSearches(null)
            }).also { addDisposables(it) }
    }

    /**
     * Deletes recentSearch from the store, then shows a toast and notifies the view. On failure it
     * only logs, so the view gets neither call.
     */
    fun saveRecentSearch(recentSearch: RecentSearch) {
        val single = repository.deleteRecentSearch(recentSearch)
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
        single.subscribe({
            view.showToast(ResourceIds2.recentSearchDeleted)
            view.onRecentSearchDeleted()
        }, { Timber.tag("SearchPresenter").d(it) }).also { addDisposables(it) }
    }

    fun loadRecentSearches() {
        // Clears the stored query before loading, so querySearchValue reports an empty query while
        // this list is on screen.
        querySearch.query = ""
        repository.getRecentSearches()
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
            .subscribe(
                { view.showRecentSearches(it) },
                {
                    Timber.tag("SearchPresenter").d(it)
                    view.showRecentSearches(null)
                },
            ).also { addDisposables(it) }
    }

    fun loadSearchHistory() {
        // Same reset as loadRecentSearches, here before showing recently viewed products.
        querySearch.query = ""
        repository.getRecentlyViewed()
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
            .subscribe({ view.showRecentlyViewed(it) }, {
                Timber.tag("SearchPresenter").d(it)
                view.showRecentlyViewed(null)
            }).also { addDisposables(it) }
    }

    /**
     * Sends a product query and a suggestion query in one multi-query request, then rebuilds
     * suggestions from the combined answer.
     */
    fun searchSuggestions(
        algoliaManager: SearchManager,
        searchTerm: String,
        isFirstPage: Boolean,
    ) {
        // Terms of two characters or fewer are dropped unless isFirstPage is true. Example: "ab"
        // with false returns at once; "abc" always proceeds.
        if (searchTerm.length <= 2 && !isFirstPage) return

        // Counting before the send means that if a newer search starts before an older one
        // returns, the older callback sees a count above zero and drops its result.
        pendingRequests++
        publishLoadState(BasePresenter.LoadState.LOADING)
        querySearch.query = searchTerm

        // The product query asks for 20 hits and only the listed attributes, which Gson later maps
        // into AlgoliaSearchResponse.
        val query = Query().apply {
            setQuery(searchTerm).setHitsPerPage(20)
            setAttributesToRetrieve(
                "is_deca",
                "image_link_home_en",
                "link_en",
                "manufacturer_en",
                "name_en",
                "price",
                "reference",
                "item_codes",
                "stickertype",
                "price_nodiscount",
                "sport_pratice_en",
                "model_id",
                "rating",
                "ratingRoundOff",
                "discountPercentage",
                "slashedPrice",
                "priceLabel",
                "variations",
                "extra_algolia_query_id",
                "showSlash",
                "category_en",
                "life_cycle",
                "stickerImage",
            )
        }
        // The suggestion query takes 5 hits with the index's default attributes.
        val suggestionQuery = Query().apply {
            setQuery(searchTerm).setHitsPerPage(5)
        }
        // Results are read by position, so this order matters: position 0 is the product index and
        // position 1 is the suggestion index.
        val queries = listOf(
            IndexQuery(AppUtils.getSortKey(true), query),
            IndexQuery(AppUtils.getSuggestionIndex(), suggestionQuery),
        )

        // The NONE strategy runs every query in the list, so the answer carries one result entry
        // per query.
        algoliaManager.client.multipleQueriesAsync(queries, Client.MultipleQueriesStrategy.NONE, object : CompletionHandler {
            override fun requestCompleted(jsonObject: JSONObject?, algoliaException: AlgoliaException?) {
                // Only the answer to the latest pending search is shown.
                pendingRequests--
                if (pendingRequests > 0) return

                if (jsonObject != null && algoliaException == null) {
                    val type = object : TypeToken<List<AlgoliaSearchResponse>>() {}.type
                    val results = jsonObject.getJSONArray("results")
                    var productJsonObject: JSONObject? = null
                    var pageJsonObject: JSONObject? = null
                    // Position 0 becomes the product result, and each later position overwrites
                    // pageJsonObject. With two queries, it holds the suggestion-index result.
                    for (i in 0 until results.length()) {
                        if (i == 0) productJsonObject = results.getJSONObject(i)
                        else pageJsonObject = results.getJSONObject(i)
                    }

                    // clear() returns Unit when the list exists, so a new list is created only
                    // when suggestions is null; otherwise the same list is emptied and refilled.
                    if (suggestions?.clear() == null) {
                        setSuggestions(arrayListOf())
                    }

                    // Page suggestions come first: one header row with viewType 1, then one row
                    // per hit carrying its suggestion text and page target.
                    pageJsonObject?.run {
                        val hits = view.getGson().fromJson<List<AlgoliaSearchResponse>>(
                            getJSONArray("hits").toString(),
                            type,
                        )
                        if (!hits.isNullOrEmpty()) {
                            suggestions?.add(
                                SearchSuggestionModel(header = view.getSuggestionHeader(), viewType = 1),
                            )
                            hits.forEach {
                                suggestions?.add(
                                    SearchSuggestionModel(
                                        suggestion = it.suggestion,
                                        pageType = it.pageType,
                                        pageValue = it.pageValue,
                                    ),
                                )
                            }
                        }
                    }

                    // Products are added after the page suggestions under their own header row, so
                    // the header order on screen matches this build order.
                    productJsonObject?.run {
                        val hits = view.getGson().fromJson<List<AlgoliaSearchResponse>>(
                            getJSONArray("hits").toString(),
                            type,
                        )
                        if (!hits.isNullOrEmpty()) {
                            suggestions?.add(
                                SearchSuggestionModel(header = view.getProductHeader(), viewType = 1),
                            )
                            // i <= 5 accepts indices 0 to 5, so at most six products are added.
                            // Example: 20 hits give one header plus six product rows with viewType
                            // 51.
                            hits.forEachIndexed { i, product ->
                                if (i <= 5) {
                                    suggestions?.add(
                                        SearchSuggestionModel(
                                            product = product,
                                            viewType = 51,
                                        ),
                                    )
                                }
                            }
                        }
                    }
                    // COMPLETE is published even when both hit lists are empty; the view then gets
                    // the emptied list.
                    publishLoadState(BasePresenter.LoadState.COMPLETE)
                    if (pendingRequests == 0) view.showSuggestions(suggestions)
                } else {
                    // A null body or an exception shows null suggestions with an ERROR state. The
                    // counter has already been decremented, so a later search can still display.
                    publishLoadState(BasePresenter.LoadState.ERROR)
                    view.showSuggestions(null)
                }
            }
        })
    }

    /**
     * Sends one state through an observable delivered on the ui scheduler to loadStateConsumer, so
     * the state reaches it on the main thread whatever thread calls this.
     */
    private fun publishLoadState(loadState: BasePresenter.LoadState) {
        val subject = Observable.just(loadState).observeOn(schedulers.ui())
        subject.subscribe(loadStateConsumer, { Timber.tag("SearchPresenter").d(it) })
            .also { addDisposables(it) }
    }

    /**
     * Looks up the sport for categoryId and passes the found id to callback when it differs,
     * otherwise the original. A failed lookup also passes the original. If the repository returns
     * no stream, callback is not called.
     */
    fun resolveSportCategoryId(categoryId: String?, callback: (String?) -> Unit) {
        // A null categoryId is looked up as an empty string, but the original null is what reaches
        // callback when nothing different is found.
        repository.getSportByCategoryId(categoryId.orEmpty())
            ?.subscribeOn(schedulers.io())
            ?.observeOn(schedulers.ui())
            ?.subscribe(
                { category ->
                    val resolvedId =
                        if (category != null && category.id != categoryId) category.id else categoryId
                    callback(resolvedId)
                },
                { callback(categoryId) },
            )
            ?.let { addDisposables(it) }
    }

    /**
     * Replaces the stored RecommendedProduct rows with list, then stamps the download date and
     * reruns checkTrendingDate, which reads the new rows back and shows them. A null list does
     * nothing and leaves the view unchanged.
     */
    private fun persistSearchHistory(list: List<RecommendedProduct>?) {
        if (list != null) {
            Completable.fromAction { repository.replaceRecommendedProducts(list) }
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.ui())
                .subscribe(
                    {
                        // The date is stamped only after the write succeeds, so a failed save
                        // keeps the old date and the next check fetches again.
                        repository.appPreferences.setRecommendedProductDownloadDate()
                        checkTrendingDate()
                    },
                    { Timber.d(it) },
                )
        }
    }

    fun getSuggestions(): ArrayList<SearchSuggestionModel>? = suggestions

    /**
     * Replaces the reference that getSuggestions returns. The next searchSuggestions call clears
     * and refills whatever list is set here.
     */
    fun setSuggestions(data: ArrayList<SearchSuggestionModel>?) {
        this.suggestions = data
    }

    /**
     * Loads the modelCard entries whose modelcode is in the comma-separated list and ranks them
     * with persoRecoModels into a map keyed by section. It converts the sui_one and sui_two
     * entries into rows and saves them.
     */
    private fun loadModelCards(modelCodes: String?) {
        if (!view.isNetworkAvailable()) {
            view.showMessage(ResourceIds2.noInternet)
            // Offline, the recommendations view is cleared. Empty modelCodes return without any
            // view call.
            view.showRecommendedProducts(null, isSessionActive)
            return
        }
        if (modelCodes.isNullOrEmpty()) return
        repository.cdaClient
            .observeAndTransform(HomePageResponse.ModelCard::class.java)
            .where("content_type", "modelCard")
            .where("fields.modelcode[in]", modelCodes)
            .include(10)
            .all()
            .map { buildRankedModelCardMap(it as ArrayList<HomePageResponse.ModelCard>, persoRecoModels) }
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
            .subscribe(
                { suiMap ->
                    if (!suiMap.isNullOrEmpty()) {
                        val personalized = arrayListOf<RecommendedProduct>()
                        for ((key, value) in suiMap.entries) {
                            // Only the sui_one and sui_two keys are used; other sections are
                            // ignored. Each row is tagged with its section name so stored rows can
                            // be split again.
                            when (key) {
                                "sui_one" -> personalized.addAll(
                                    toRecommendedProducts(
                                        value as ArrayList<HomePageResponse.ModelCard>?,
                                        "sui_one",
                                    ),
                                )

                                "sui_two" -> personalized.addAll(
                                    toRecommendedProducts(
                                        value as ArrayList<HomePageResponse.ModelCard>?,
                                        "sui_two",
                                    ),
                                )
                            }
                        }
                        // The list is not shown here; persistSearchHistory saves it and the view
                        // is updated through the checkTrendingDate pass that follows.
                        persistSearchHistory(personalized)
                    } else {
                        view.showRecommendedProducts(null, isSessionActive)
                    }
                },
                {
                    view.showRecommendedProducts(null, isSessionActive)
                    if (it != null) Timber.tag(HomePresenter.tag()).d(it)
                },
            )
            .also { addDisposables(it) }
    }

    /** Maps the model cards of one perso-reco section to entities stored for that section. */
    private fun toRecommendedProducts(
        modelCards: ArrayList<HomePageResponse.ModelCard>?,
        section: String,
    ): ArrayList<RecommendedProduct> {
        // Each field goes through Kotlin toString, so a null field is stored as the text "null",
        // not as an empty string.
        val products = ArrayList<RecommendedProduct>()
        if (modelCards != null) {
            for (card in modelCards) {
                val id = card.id.toString()
                val modelCode = card.modelcode.toString()
                val sticker = card.sticker.toString()
                val imageUrl = card.imageMediaUrl.toString()
                val productName = card.productName.toString()
                val originalPrice = card.originalPrice.toString()
                val sellingPrice = card.sellingPrice.toString()
                val discountPercentage = card.discountPercentage.toString()
                val priceLabel = card.priceLabel.toString()
                val colourOptions = card.colourOptions.toString()
                val ratings = card.ratings.toString()
                val pageTypeApp = card.pageTypeApp.toString()
                val idDataApp = card.idDataApp.toString()
                val stickerImage = card.stickerImage.toString()
                // A card without showSlash throws here, which fails the whole mapping and sends
                // loadModelCards to its error branch.
                val showSlash = card.showSlash!!
                // Every row built in one call gets a savedAt time taken at the moment of mapping.
                val savedAt = Date()
                val brand = card.brand.toString()
                val reviewCount = card.reviewCount
                // The review count is parsed only when it is all digits. Example: "42" gives 42;
                // "4.5" or null gives 0.
                val reviews =
                    if (reviewCount != null && TextUtils.isDigitsOnly(reviewCount)) reviewCount.toInt() else 0
                products.add(
                    RecommendedProduct(
                        id,
                        modelCode,
                        sticker,
                        section,
                        imageUrl,
                        productName,
                        originalPrice,
                        sellingPrice,
                        discountPercentage,
                        priceLabel,
                        colourOptions,
                        ratings,
                        pageTypeApp,
                        idDataApp,
                        stickerImage,
                        showSlash,
                        savedAt,
                        brand,
                        reviews,
                    ),
                )
            }
        }
        return products
    }

    /**
     * Requests the "home" section and keeps the full response. It builds the model-code list and
     * the section map, then loads the model cards as perso-reco floors.
     */
    fun loadPersoReco() {
        if (!view.isNetworkAvailable()) {
            view.showMessage(ResourceIds2.noInternet)
            return
        }
        // A blank or non-numeric saved pincode falls back to a fixed default.
        val pincode = repository.getUserPincode().ifBlank { "560001" }
        ArrayList<PersoRecoRequest>().apply {
            add(PersoRecoRequest("home", pincode.toIntOrNull() ?: 560001))
        }.also {
            repository.getCartItemsWithToken(it, isSessionActive)
                .map { response ->
                    persoRecoResponse = response
                    // This runs in map on the io thread, so persoRecoResponse is set before the
                    // subscribe block reads it on the ui thread.
                    buildPersoRecoIdsForSection(response, "PersoReco")
                }
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.ui())
                .subscribe(
                    { modelCodes ->
                        if (persoRecoResponse != null) {
                            loadPersoRecoProducts(modelCodes, persoRecoResponse)
                        }
                    },
                    { if (it != null) Timber.tag("RecentSearchPresenter").e(it, "L:519") },
                )
                .also { addDisposables(it) }
        }
    }

    /**
     * Uses the same pincode rule as loadPersoReco but requests sui_one and sui_two. A blank code
     * list clears the view; otherwise the model cards are loaded and stored.
     */
    fun loadPersoRecoProductsFallback() {
        if (!view.isNetworkAvailable()) {
            view.showMessage(ResourceIds2.noInternet)
            return
        }
        val pincode = if (repository.getUserPincode().isBlank()) {
            "560001"
        } else {
            repository.getUserPincode()
        }
        val suiReqModel = ArrayList<PersoRecoRequest>().apply {
            add(PersoRecoRequest("sui_one", pincode.toIntOrNull() ?: 560001))
            add(PersoRecoRequest("sui_two", pincode.toIntOrNull() ?: 560001))
        }
        // buildPersoRecoIds also sets persoRecoModels, which loadModelCards needs when the cards
        // arrive.
        repository.getCartItemsWithToken(suiReqModel, isSessionActive)
            .map { buildPersoRecoIds(it) }
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
            .subscribe(
                { modelCodes ->
                    if (modelCodes.isNullOrBlank()) {
                        view.showRecommendedProducts(null, isSessionActive)
                    } else {
                        loadModelCards(modelCodes)
                    }
                },
                {
                    view.showRecommendedProducts(null, isSessionActive)
                    if (it != null) Timber.tag(HomePresenter.tag()).d(it)
                },
            )
            .also { addDisposables(it) }
    }

    /**
     * Needs a non-blank login token and a network connection; if either is missing, the view shows
     * the login-required message. The codes go to the "primary" wishlist.
     * onAddedToWishlist(section) runs after each successful response.
     */
    fun addToWishlistAndReport(
        modelCodeList: ArrayList<String>,
        section: String,
        trackingData: Analytics?,
    ) {
        val token = repository.getLoginAuthToken().orEmpty()
        val customerId = repository.getCustomerId()

        if (token.isNotBlank() && view.isNetworkAvailable()) {
            val model = WishlistRequest(token, "primary", modelCodeList)
            repository.addToWishList(model, customerId)
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.ui())
                .doOnSubscribe { publishLoadState(BasePresenter.LoadState.LOADING) }
                .doOnError { publishLoadState(BasePresenter.LoadState.ERROR) }
                .doOnSuccess { publishLoadState(BasePresenter.LoadState.COMPLETE) }
                .subscribe(
                    { response ->
                        wishlistModelCodes = arrayListOf()
                        val wishlistItems = response?.modelIdList
                        // Analytics events are sent only when the response carries modelIdList; a
                        // response without it still reaches onAddedToWishlist.
                        if (wishlistItems != null) {
                            wishlistItems.forEach { items ->
                                wishlistModelCodes.add(items)
                            }
                            view.updateWishlist(wishlistModelCodes)
                            view.trackEvent(AnalyticsEvent.productSavedToWishlist(trackingData))
                            view.sendEvent(
                                AnalyticsEvent2.factory.addToWishlistFrom(
                                    trackingData,
                                    "Search Page",
                                ),
                            )
                            // Reports a quantity of 1 together with the item fields from
                            // trackingData, each of which is null when trackingData is null.
                            view.sendTrackedEvent(
                                TrackingEvent.factory.addedToWishlist(
                                    trackingData?.itemID,
                                    trackingData?.productName,
                                    trackingData?.price,
                                    1,
                                    null,
                                    userId,
                                    null,
                                    trackingData?.itemBrandName,
                                    trackingData?.categoryName ?: null,
                                ),
                            )
                        }
                        view.onAddedToWishlist(section)
                    },
                    {
                        Timber.tag("SearchPresenter").e(it, "L:498")
                        // A 400 answer with a readable message is shown to the user. The Boolean
                        // result is not used here.
                        handlePersoRecoError(it)
                    },
                )
                .also { addDisposables(it) }
        } else {
            view.showMessage(ResourceIds2.loginRequired)
        }
    }

    private fun loadPersoRecoProducts(
        modelCodes: String?,
        persoReco: PersoRecoResponse?,
    ) {
        if (!view.isNetworkAvailable()) {
            view.showMessage(ResourceIds2.noInternet)
            return
        }
        if (modelCodes.isNullOrEmpty()) {
            view.showMessage(ResourceIds2.noInternet)
            return
        }
        repository.cdaClient
            .observeAndTransform(HomePageResponse.ModelCard::class.java)
            .where("content_type", "modelCard")
            .where("fields.modelcode[in]", modelCodes)
            .include(10)
            .all()
            .map { buildPersoRecoFloors(persoRecoSectionMap, it as ArrayList<HomePageResponse.ModelCard>, persoReco) }
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
            .subscribe(
                { persoRecoFloors ->
                    if (!persoRecoFloors.isNullOrEmpty()) {
                        selectedProduct?.persoReco = persoRecoFloors
                        view.showPersoReco(persoRecoFloors)
                    }
                },
                { Timber.tag("SearchPresenter").e(it, "L:562") },
            )
            .also { addDisposables(it) }
    }

    /**
     * Returns null for a null response or an empty persoReco list, leaving persoRecoModels
     * unchanged. Otherwise it replaces the map and joins the first element of each value with
     * commas. Example: codes "A1" and "B2" give "A1,B2", in the map's iteration order; a null code
     * adds an empty item.
     */
    private fun buildPersoRecoIds(persoReco: PersoRecoResponse?): String? {
        val persoRecoList = persoReco?.persoReco
        if (persoReco == null || persoRecoList.isNullOrEmpty()) return null
        persoRecoModels = buildPersoRecoMap(persoReco)
        return persoRecoModels?.values?.joinToString(",") { it.first.orEmpty() }
    }

    /**
     * Returns null only for a null response and does not check for an empty list. Otherwise it
     * stores the built map as persoRecoSectionMap and joins its codes with commas, in the same way
     * as buildPersoRecoIds.
     */
    private fun buildPersoRecoIdsForSection(
        persoReco: PersoRecoResponse?,
        section: String?,
    ): String? {
        if (persoReco == null) return null
        val sections = buildPersoRecoMap(persoReco)
        if (section == "PersoReco") persoRecoSectionMap = sections else persoRecoSectionMap = sections
        return sections?.values?.joinToString(",") { it.first.orEmpty() }
    }

    /**
     * Only an HTTP 400 with a non-blank body is parsed, as a WishlistErrorResponse. A non-blank
     * errorMessage is shown and gives true; every other case, such as a 500, gives false.
     */
    private fun handlePersoRecoError(throwable: Throwable): Boolean {
        if (throwable is HttpException) {
            val statuscode = throwable.code()
            if (statuscode == 400) {
                val response = throwable.response()
                // string() reads and closes the response body, so the body can be read only once.
                val errorBody = response?.errorBody()?.string() ?: ""
                if (errorBody.isNotBlank()) {
                    val gson = Gson()
                    val errorResponse = gson.fromJson(errorBody, WishlistErrorResponse::class.java)
                    val message = errorResponse.errorMessage
                    return if (message.isNullOrBlank()) {
                        false
                    } else {
                        view.showErrorMessage(errorResponse.errorMessage!!)
                        true
                    }
                }
            }
        }
        return false
    }

    companion object
}
