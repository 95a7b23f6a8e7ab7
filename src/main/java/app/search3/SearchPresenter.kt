/*
 * Drives a category product listing. It loads the category, its child categories and the facet
 * configuration, runs Algolia searches and page loads, and builds extra rows for the view to place
 * in the product feed: quick filters, frequent-filter rows, banner floors and recommendations.
 * Filter selections live in several maps: quick-filter chips, child categories and three position
 * ranges of frequent-filter rows. applyFilters merges them into the shared QuerySearch before each
 * search. A facet load starts a chain that parses facets, builds quick filters, checks the
 * dynamic-filter flag, may add frequent-filter floors, then loads the category page, the banners
 * and finally insertFloorItems. Work runs on the io scheduler or dispatcher, and results come back
 * on the ui scheduler or main dispatcher.
 */
package app.search3

import android.content.Context
import com.algolia.search.saas.Query
import com.zalrador.evacustomer.common.data.dto.AlgoliaSearchResponse
import com.zalrador.evacustomer.common.data.dto.CategoryBanner
import com.zalrador.evacustomer.common.data.dto.CategoryWebModel
import com.zalrador.evacustomer.common.data.dto.FacetName
import com.zalrador.evacustomer.common.data.dto.FacetValue
import com.zalrador.evacustomer.common.data.dto.GenericAppSettingResponse
import com.zalrador.evacustomer.common.data.dto.QuickFilter
import com.zalrador.evacustomer.common.data.dto.WCMSCategoryBannerfloor
import com.zalrador.evacustomer.common.data.dto.WCMSCategoryDefaultBanner
import com.zalrador.evacustomer.common.data.dto.WCMSFacetName
import com.zalrador.evacustomer.common.data.dto.cart.Analytics
import com.zalrador.evacustomer.common.data.dto.persoReco.PersoRecoRequest
import com.zalrador.evacustomer.common.data.dto.persoReco.PersoRecoResponse
import com.zalrador.evacustomer.common.data.dto.search.QuerySearch
import com.zalrador.evacustomer.common.data.dto.wcms.BrightCoveResponse
import com.zalrador.evacustomer.common.data.dto.wcms.RibbonResponse
import com.zalrador.evacustomer.common.data.dto.wcms.VideoBanner
import com.zalrador.evacustomer.common.data.entity.SportCategory
import com.zalrador.evacustomer.home.FilterEventBus
import com.zalrador.evacustomer.home.algoliaProducts.AlgoliaProductsFragment
import com.zalrador.evacustomer.wishlist.request.WishlistErrorResponse
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import org.json.JSONException
import org.json.JSONObject
import retrofit2.HttpException
import app.session.BasePresenter
import app.checkout.CustomerRepository
import app.res.ResourceIds2
import app.analytics.util.AppUtils
import app.analytics.tracking.ConversionEvents
import app.analytics.tracking.EcommerceEvents
import app.analytics.tracking.TrackingEvents
import app.analytics2.SearchManager
import app.config.FilterPosition
import app.config.FilterPositionDeserializer
import app.filter.FacetFilterHelper
import app.filter.FacetFilterApplier
import app.filter.FilterType
import app.filters.FloorItem
import rx.SchedulerProvider
import app.home2.mergeCategoryBannerFloors
import app.home2.parseCategoryBannerSections
import app.home2.parseCategoryBanners
import wishlist.WishlistRequest
import analytics2.AnalyticsEvent2
import java.util.Date
import java.util.Locale
import java.util.WeakHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * Holds all listing state for one screen. buildFrequentFilters casts the view to
 * AlgoliaProductsFragment, so that path expects that view type.
 */
class SearchPresenter(
    view: PresenterView,
    private val mSchedulers: SchedulerProvider,
    repository: CustomerRepository
) : BasePresenter<PresenterView, CustomerRepository>(view, repository) {

    /**
     * Incremented by each search. A search result is shown only while its number is still the
     * latest.
     */
    private var searchRequestCount = 0
    /**
     * Number of the last search whose result reached the view. loadMore drops its page unless this
     * still equals the count taken when that page load began.
     */
    private var pageNumber = 0
    /**
     * Last frequent-filter or banner row built by insertFloorItems.
     */
    private var placeholder: AlgoliaSearchResponse? = null
    /**
     * Count of hits already in the feed. search sets it to the first page size and each loadMore
     * page adds its size, so an absolute floor position minus this offset gives an index in the
     * new page.
     */
    private var itemOffset = 0
    private var currentFacet: FacetName? = null
    private var persoRecoResponse: AlgoliaSearchResponse? = null
    private var childCategoryResponse: AlgoliaSearchResponse? = null
    /**
     * Built by setSelectedChildCategories. applyFilters checks isInitialized before merging it,
     * because no child category may have been chosen yet.
     */
    private lateinit var selectedChidCatIdFilters: HashMap<FacetName, ArrayList<FacetValue>>
    /**
     * Discount facet as key and count pairs, ordered by sortDiscountFacet. It keeps its previous
     * value when a facets response has no discount entry, because that JSONException is caught.
     */
    private var discountFacets: List<Pair<String, Int>>? = null
    /**
     * Set by loadBannerFloors to whether any merged banner has floor position -1. It is passed to
     * the view together with the recommendations.
     */
    private var hasFloorBanner = false
    /**
     * Guards loadMore so that overlapping page loads are skipped. It is reset on both success and
     * error.
     */
    private var isLoadingRecent = false
    /**
     * Selections used as the filter of the facet-count query in loadFacetCounts. setQuerySearch
     * seeds them from the QuerySearch.
     */
    private val selectedFacetValues = HashMap<FacetName, ArrayList<FacetValue>>()
    /**
     * Facet values from the last facet response, keyed by facet and ordered by
     * FacetFilterHelper.sortFacetsByOrder.
     */
    private var facetValuesByName = LinkedHashMap<FacetName, ArrayList<FacetValue>>()
    private var wishlistProductIds = ArrayList<String>()
    private val weakCache = WeakHashMap<Any, Any>()
    private var querySearch = QuerySearch()
    private var dynamicFilterEnabled = repository.isDynamicFilterEnabled()
    /**
     * Facet configuration from loadFacetConfig. resetFacets and getFacetsWithQuery copy it back
     * onto the QuerySearch after getGenderQuerySearch has replaced it.
     */
    private var facets: List<FacetName> = emptyList()
    /**
     * Quick-filter chip selections. applyFilters merges them into the selected filters, and a
     * FILTER_APPLIED event replaces the whole map.
     */
    private var quickFilterSelections = HashMap<FacetName, ArrayList<FacetValue>>()
    private var defaultBanners = ArrayList<WCMSCategoryDefaultBanner>()
    private var categoryBanners = ArrayList<WCMSCategoryBannerfloor>()
    /**
     * Selections in frequent-filter rows, split by the row's position into below 13, 13 to 19, and
     * above 19. selectFacetValue, clearFiltersForPosition and applyFrequentFilters all use these
     * same bounds.
     */
    private var filtersBelow13: MutableMap<FacetName, ArrayList<FacetValue>> = LinkedHashMap()
    private var filtersBelow20: MutableMap<FacetName, ArrayList<FacetValue>> = LinkedHashMap()
    private var filtersAbove19: MutableMap<FacetName, ArrayList<FacetValue>> = LinkedHashMap()
    /**
     * Rows to place inside the product feed, each with a feed position. A floor stays pending
     * until it is inserted, and loadMore places pending floors when their page arrives.
     */
    private var floorItems = ArrayList<FloorItem>()
    /**
     * Positions from the remote config. Only the first entry is read, for the first, second and
     * third frequent-filter rows.
     */
    private var filterPositions = ArrayList<FilterPosition>()
    // The time this listing was opened, sent with the wishlist e-commerce event.
    private val screenLoadTime = System.currentTimeMillis()

    /**
     * An enabled value is appended to the facet's list; a missing or empty list is replaced by a
     * new one first. A disabled value is removed, and the facet is dropped when nothing remains.
     * The view is then told whether this map still holds any selection, for the row at position.
     */
    private fun updateFacetMap(
        value: FacetValue,
        name: FacetName,
        map: MutableMap<FacetName, ArrayList<FacetValue>>,
        position: Int
    ) {

        if (value.isEnabled) {
            var list = map[name]
            if (list == null || list.isEmpty())
                list = ArrayList()
            list.add(value)
            map[name] = list
        } else {
            map[name]?.remove(value)
            val remainingValues: ArrayList<FacetValue>? = map[name]
            if (remainingValues?.isEmpty() == true) {
                map.remove(name)
            }
        }

        view.setFilterEnabled(!map.isEmpty(), position)
    }

    /**
     * Sends a tag built from the category id. The result is ignored and errors are only logged.
     */
    private fun trackCategoryVisit(catId: String) {
        val disposable = repository.sendRtbTag("pr_YOUR_APP_ID_category2_$catId")
            .subscribeOn(mSchedulers.io())
            .observeOn(mSchedulers.ui())
            .subscribe({ }, { Timber.d(it) })
        addDisposable(disposable)
    }

    /**
     * loadCategoryPage runs once whatever the flag says. It runs directly when the flag is off or
     * cannot be read, and at the end of buildFrequentFilters when the flag is on.
     */
    private fun checkDynamicFilter(facetMap: HashMap<FacetName, ArrayList<FacetValue>>) {
        val disposable = repository.getFeatureFlags()
            .map { Gson().fromJson(it, GenericAppSettingResponse::class.java) }
            .subscribeOn(mSchedulers.io())
            .observeOn(mSchedulers.ui())
            .subscribe({ response ->
                if (response.dynamicFilterAndroid) {
                    buildFrequentFilters(facetMap)
                } else {
                    loadCategoryPage(querySearch.query)
                }
            }, { e ->
                loadCategoryPage(querySearch.query)
                Timber.d(e)
            })
        addDisposable(disposable)
    }

    /**
     * Returns true only for an HTTP 400 whose body parses to a non-blank errorMessage, after
     * showing that message. Any other error returns false and shows nothing.
     */
    private fun handleWishlistError(e: Throwable): Boolean {
        if (e is HttpException && e.code() == 400) {
            val errorBody = e.response()?.errorBody()?.string() ?: ""
            if (!errorBody.isBlank()) {
                val error = Gson().fromJson(errorBody, WishlistErrorResponse::class.java)
                val message = error.errorMessage
                if (message != null && !message.isBlank()) {
                    view.showToastMessage(error.errorMessage!!)
                    return true
                }
            }
        }
        return false
    }

    /**
     * Any error other than an HttpException is only logged here. Only 301 and 302 are
     * treated as a redirect that carries categories.
     */
    private fun handleCategoryError(e: Throwable) {
        // The && binds before ||, so the redirect branch needs a non-null HttpException with code
        // 301 or 302.
        val httpException = e as? HttpException
        val code = httpException?.code()
        if (httpException == null || code != 301 && code != 302) {
            Timber.d(e)
        } else {
            parseRedirectCategory(httpException)
        }
    }

    /**
     * Flattens the category tree with collectCategories on the io scheduler and stores the result.
     * A null category stores nothing.
     */
    fun saveCategories(category: SportCategory?) {
        if (category == null) {
            return
        }
        val disposable = Single.just(category)
            .flatMap {
                val list = ArrayList<SportCategory>()
                collectCategories(it, list)
                repository.insertSportCategories(list)
            }
            .subscribeOn(mSchedulers.io())
            .observeOn(mSchedulers.ui())
            .subscribe({ }, { Timber.d(it) })
        addDisposable(disposable)
    }

    /**
     * Facet names from the QuerySearch, as the array that Query.setFacets takes.
     */
    private fun getFacetNames(): Array<String> {
        val list = ArrayList<String>()
        for (name in querySearch.facets) {
            list.add(name.name)
        }
        return list.toTypedArray()
    }

    // Places banner and frequent-filter rows into the loaded product feed.
    private fun insertFloorItems() {
        // The view's product list is edited in place, so the insertions appear once refreshAdapter
        // runs.
        @Suppress("UNCHECKED_CAST")
        val items = view.getProducts() as ArrayList<AlgoliaSearchResponse>
        // Sorting by position lets index count the floors placed before each one. Each earlier
        // floor shifts later ones by one, and two more are added. Example: floors at 6 and 12 land
        // at 6+0+2=8 and 12+1+2=15. With the default positions 6, 12 and 18 the rows land at 8, 15
        // and 22, one in each position range.
        floorItems.sortWith(compareBy { it.position })
        var index = 0
        for (floor in floorItems) {
            var position = (floor.position ?: 0) + index
            // A negative position goes to the top: index 1 when the first item has view type 149,
            // so the row follows that item, otherwise index 0. This reads the first item, so the
            // feed must not be empty.
            position = if (position < 0) {
                if (items[0]._viewType == 149) 1 else 0
            } else {
                position + 2
            }
            placeholder = if (floor.viewType == 136) {
                AlgoliaSearchResponse(modelId = null, priceLabel = null, _viewType = 136, facetFilterData = floor.filters)
            } else {
                AlgoliaSearchResponse(modelId = "", priceLabel = "", _viewType = 257, bannerList = floor.banner)
            }
            // A position past the end of the loaded list leaves the floor pending, for loadMore to
            // place later.
            if (position < items.size) {
                placeholder?.let { items.add(position, it) }
                floor.inserted = true
            }
            index++
        }
        // The redraw is posted to the main dispatcher.
        CoroutineScope(Dispatchers.Main).launch {
            view.refreshAdapter()
        }
    }

    /**
     * Selecting a chip adds its attribute to quickFilterSelections, with rating 4 for the rating
     * chip. Deselecting must also remove it from the QuerySearch's selected filters, because
     * applyFilters only ever adds to that map. Groups left empty are dropped, and the rating and
     * discount groups are dropped whole.
     */
    private fun applyQuickFilter(filter: QuickFilter) {
        val name = FacetName(filter.name, filter.modifiedName, true, true)
        if (filter.isFavourite) {
            val value = FacetValue(filter.attribute, 1, true)
            if (filter.name == "ratingRoundOff") {
                value.rating = 4
            }
            quickFilterSelections.getOrPut(name) { ArrayList() }.add(value)
        } else {
            quickFilterSelections[name]?.removeAll { it.name == filter.attribute }
            if (quickFilterSelections[name]?.isEmpty() == true) {
                quickFilterSelections.remove(name)
            }
            querySearch.selectedFilters[name]?.removeAll { it.name == filter.attribute }
            if (querySearch.selectedFilters[name]?.isEmpty() == true) {
                querySearch.selectedFilters.remove(name)
            }
            if (filter.name == "ratingRoundOff") {
                quickFilterSelections.remove(name)
                querySearch.selectedFilters.remove(name)
            } else if (filter.name == "discountRoundOff") {
                quickFilterSelections.remove(name)
                querySearch.selectedFilters.remove(name)
            }
        }
    }

    /**
     * Facet names that setQueryParams keeps unchanged instead of wrapping them as tes_<name>_en.
     */
    private fun isExcludedFacet(facetName: FacetName): Boolean {
        return facetName.name == "price" || facetName.name == "priceGroup" || facetName.name == "business_color" || facetName.name == "business_color_v2" || facetName.name == "size" || facetName.name == "ratingRoundOff" || facetName.name == "stickertype" || facetName.name == "manufacturer_en" || facetName.name == "sport_pratice_en" || facetName.name == "nature_id_en" || facetName.name == "discountRoundOff"
    }

    /**
     * Walks the tree depth first. A child with children is recursed into and added at the end of
     * that call, a leaf is added directly, and the category itself is added last. Example: root R
     * with leaf A and with B holding leaf C gives [A, C, B, R]. A child whose children list is
     * empty counts as a leaf.
     */
    private fun collectCategories(category: SportCategory, list: ArrayList<SportCategory>) {
        for (child in category.children) {
            val children = child.children
            if (children != null && children.isNotEmpty()) {
                collectCategories(child, list)
            } else {
                list.add(child)
            }
        }
        list.add(category)
    }

    /**
     * Runs on the io scheduler inside loadFacetCounts and rebuilds facetValuesByName from the
     * response's facets object. In that object each facet name maps value keys to hit counts.
     */
    private fun parseFacets(facetsJson: JSONObject?): HashMap<FacetName, ArrayList<FacetValue>> {
        try {
            // getJSONObject throws when the discount facet is absent. The catch then leaves
            // discountFacets as it was.
            val discount = facetsJson?.getJSONObject("discountRoundOff")
            discountFacets = if (discount != null) sortDiscountFacet(discount) else null
        } catch (e: JSONException) {
            println("JSON Exception: " + e.message)
        }
        // Values of the facet being edited are saved before the map is cleared, so that facet can
        // keep its earlier list.
        val previousValues = ArrayList<FacetValue>()
        if (currentFacet != null && facetValuesByName[currentFacet!!] != null) {
            previousValues.addAll(facetValuesByName[currentFacet!!]!!)
        }
        facetValuesByName.clear()
        if (facetsJson != null && facetsJson.length() > 0) {
            val keys = facetsJson.keys()
            while (keys.hasNext()) {
                val key = keys.next()
                val facetObject = facetsJson.getJSONObject(key)
                val facetName = querySearch.getObjectByName(key)
                val values = ArrayList<FacetValue>()
                val valueKeys = facetObject.keys()
                while (valueKeys.hasNext()) {
                    val valueKey = valueKeys.next()
                    val count = facetObject.getInt(valueKey)
                    val value = FacetValue(valueKey, count)
                    // Rating values get the prefix string before their key and a numeric rating.
                    // Example: key 4 with prefix P becomes name "P 4" with rating 4.
                    if ("ratingRoundOff" == key) {
                        val ratingPrefix = view.getResString(ResourceIds2.ratingPrefix)
                        if (ratingPrefix != null) {
                            value.name = "$ratingPrefix $valueKey"
                        }
                        value.rating = Integer.parseInt(valueKey)
                    }
                    // View type is 7 for the colour facets, 9 for the discount facet and 2 for all
                    // others.
                    value.setViewType(if ("business_color" != key && "tes_color_en" != key && "business_color_v2" != key) 2 else 7)
                    value.setViewType(if ("discountRoundOff" == key) 9 else value.viewType())
                    values.add(value)
                }
                // For the facet being edited, the new list replaces the saved one only if it is
                // longer. Otherwise the saved list is kept when it has any values. Either way the
                // sorting below is skipped for that facet.
                if (currentFacet != null && key.equals(currentFacet!!.name, ignoreCase = true)) {
                    if (previousValues.size < values.size) {
                        facetValuesByName[facetName] = values
                        continue
                    }
                    if (previousValues.isNotEmpty()) {
                        facetValuesByName[currentFacet!!] = previousValues
                    }
                    continue
                }
                // Price values are ordered by FacetFilterHelper.sortPriceList. Discount values are
                // ordered by their name as an integer, and a non-numeric name sorts first as null.
                if ("price" == key) {
                    FacetFilterHelper.sortPriceList(values)
                } else if ("discountRoundOff" == key) {
                    values.sortWith(compareBy { it.name.toIntOrNull() })
                }
                facetValuesByName[facetName] = values
            }
        }
        facetValuesByName = FacetFilterHelper.sortFacetsByOrder(facetValuesByName)
        return facetValuesByName
    }

    /**
     * Banners are added only when frequent-filter floors already exist. insertFloorItems runs on
     * the main dispatcher in both cases.
     */
    private fun loadBannerFloors() {
        CoroutineScope(Dispatchers.IO).launch {
            if (floorItems.isNotEmpty()) {
                val banners = mergeCategoryBannerFloors(getCategoryBanners(), getDefaultBanners())
                // A banner whose floor position parses to -1 marks the page as having a top
                // banner.
                val topBanners = banners.filter { banner ->
                    banner?.floorPosition?.let { Integer.parseInt(it) == -1 } == true
                }
                setHasFloorBanner(topBanners.isNotEmpty())
                // Only banners with androidApp true become floors, at their parsed floor position,
                // which may be null.
                val appBanners = banners.filter { banner -> banner != null && banner.androidApp == true }
                for (banner in appBanners) {
                    floorItems.add(
                        FloorItem(
                            position = banner?.floorPosition?.let { Integer.parseInt(it) },
                            viewType = 257,
                            banner = banner
                        )
                    )
                }
            }
            withContext(Dispatchers.Main) {
                insertFloorItems()
            }
        }
    }

    /**
     * Runs on the io dispatcher. Facets that are already selected are removed, then up to three
     * groups of the remaining facets become floors at the configured positions, or at 6, 12 and 18
     * when no configuration has loaded. It ends in loadCategoryPage, which leads on to the banner
     * floors and insertFloorItems.
     */
    private fun buildFrequentFilters(facetMap: HashMap<FacetName, ArrayList<FacetValue>>) {
        CoroutineScope(Dispatchers.IO).launch {
            removeSelectedFacets(facetMap)
            // When the view has a reload pending, all selections are cleared and the first page is
            // reloaded instead. No floors and no category page are loaded on this path.
            if ((view as AlgoliaProductsFragment).isPendingReload()) {
                clearSelectedFilterMaps()
                selectedFacetValues.clear()
                querySearch.selectedFilters.clear()
                view.reloadFirstPage()
                return@launch
            }
            val groups = AppUtils.splitFacetsIntoGroups(facetMap)
            val firstPosition = filterPositions.getOrNull(0)?.firstPosition?.let { Integer.parseInt(it) } ?: 6
            if (AppUtils.isEvenPositiveEntry(groups.firstRowFacets, firstPosition)) {
                floorItems.add(FloorItem(position = firstPosition, filters = groups.firstRowFacets, viewType = 136))
            }
            val secondPosition = filterPositions.getOrNull(0)?.secondPosition?.let { Integer.parseInt(it) } ?: 12
            if (AppUtils.isEvenPositiveEntry(groups.secondRawFacets, secondPosition)) {
                floorItems.add(FloorItem(position = secondPosition, filters = groups.secondRawFacets, viewType = 136))
            }
            val thirdPosition = filterPositions.getOrNull(0)?.thirdPosition?.let { Integer.parseInt(it) } ?: 18
            if (AppUtils.isEvenPositiveEntry(groups.thirdRowFacets, thirdPosition)) {
                floorItems.add(FloorItem(position = thirdPosition, filters = groups.thirdRowFacets, viewType = 136))
            }
            loadCategoryPage(querySearch.query)
        }
    }

    /**
     * Builds the quick-filter row from the facets on the io dispatcher. The chips the view already
     * holds, or a new empty list when it holds none, go to FacetFilterApplier. The row is handed
     * to the view on the main dispatcher.
     */
    private suspend fun buildQuickFilters(facetMap: HashMap<FacetName, ArrayList<FacetValue>>) {
        withContext(Dispatchers.IO) {
            @Suppress("UNCHECKED_CAST")
            val current = view.getQuickFilterItems().ifEmpty { null } as? ArrayList<QuickFilter>
            val quickFilters = FacetFilterApplier(querySearch).applyFacets(facetMap, current ?: ArrayList())
            for (filter in quickFilters) {
                // The price chip is not a facet. It shows as selected exactly when the sort index
                // is the low-to-high price index that onQuickFilterClicked sets.
                if (filter.label == "Price: Low-High") {
                    filter.isFavourite = querySearch.indexAlgolia == "Price (low -> high)"
                }
            }
            val quickFilterItem = AlgoliaSearchResponse(
                modelId = null,
                priceLabel = null,
                _viewType = 120,
                showLoader = false,
                quickFilterList = quickFilters
            )
            withContext(Dispatchers.Main) {
                view.showQuickFilters(quickFilterItem)
            }
        }
    }

    /**
     * Delivers the load state to the base presenter's loadStateConsumer on the ui scheduler. The
     * doOnSubscribe, doOnSuccess and doOnError hooks that call it may run on other threads.
     */
    private fun postState(state: BasePresenter.LoadState) {
        val disposable = Observable.just(state)
            .observeOn(mSchedulers.ui())
            .subscribe(loadStateConsumer, { logError(it) })
        addDisposables(disposable)
    }

    private fun logError(e: Throwable) {
        Timber.tag("AlgoliaProductsPresenter").d(e)
    }

    /**
     * Every path that shows no recommendations calls showResults: no network, blank ids, an empty
     * list and an error.
     */
    private fun loadRecommendedProducts(productIds: String?, recoResponse: PersoRecoResponse?) {
        if (!view.isNetworkAvailable()) {
            view.showResults()
            return
        }
        if (productIds != null && !productIds.isBlank()) {
            val disposable = repository.getModelCards(productIds)
                .map { products -> ArrayList(products) }
                .subscribeOn(mSchedulers.io())
                .observeOn(mSchedulers.ui())
                .subscribe({ list ->
                    if (list != null && list.isNotEmpty()) {
                        // The row's title is taken from the first recommendation group of the
                        // response.
                        val title = recoResponse?.persoReco?.first()?.title
                        setPersoRecoResponse(
                            AlgoliaSearchResponse(
                                modelId = null,
                                priceLabel = null,
                                _viewType = 50,
                                recommendedProducts = list,
                                showLoader = false,
                                recoTitle = title
                            )
                        )
                        view.onZalteRixLoaded(getPersoRecoResponse(), getHasFloorBanner())
                    } else {
                        view.showResults()
                    }
                }, { e ->
                    view.showResults()
                    if (e != null) {
                        Timber.tag("AlgoliaProductsPresenter").e(e, "L:330")
                    }
                })
            addDisposables(disposable)
            return
        }
        view.showResults()
    }

    /**
     * Called after each saved recent search to remove old entries.
     */
    private fun trimRecentSearches() {
        val disposable = repository.removeOldRecentSearches()
            .subscribeOn(mSchedulers.io())
            .observeOn(mSchedulers.ui())
            .subscribe({ }, { Timber.d(it) })
        addDisposable(disposable)
    }

    private fun clearSelectedFilterMaps() {
        filtersBelow13.clear()
        filtersBelow20.clear()
        filtersAbove19.clear()
    }

    /**
     * Takes every facet held in the three position maps out of the QuerySearch's selected filters.
     */
    private fun removeFrequentFilters() {
        for (entry in filtersBelow13.entries) {
            querySearch.selectedFilters.remove(entry.key)
        }
        for (entry in filtersBelow20.entries) {
            querySearch.selectedFilters.remove(entry.key)
        }
        for (entry in filtersAbove19.entries) {
            querySearch.selectedFilters.remove(entry.key)
        }
    }

    // A redirect response carries the category tree in its error body.
    private fun parseRedirectCategory(e: HttpException) {
        val errorBody = e.response()?.errorBody()
        var json: JSONObject? = null
        try {
            if (errorBody != null) {
                val body = errorBody.string()
                if (body != null) {
                    json = JSONObject(body)
                }
            }
            val category = Gson().fromJson(json.toString(), SportCategory::class.java)
            childCategoryResponse = AlgoliaSearchResponse(
                modelId = null,
                priceLabel = null,
                _viewType = 149,
                showLoader = false,
                childCatList = category.children
            )
            view.onChildCategoriesLoaded(childCategoryResponse)
        } catch (ex: Exception) {
            Timber.d(ex)
        }
    }

    /**
     * Drops facets whose key in the selected filters is marked selected.
     * FacetFilterHelper.pruneFacets then gets the rating prefix followed by " 0", which is how
     * parseFacets names a zero rating.
     */
    private fun removeSelectedFacets(facetMap: HashMap<FacetName, ArrayList<FacetValue>>) {
        for ((key, _) in querySearch.selectedFilters) {
            if (key.isSelected) {
                facetMap.remove(key)
            }
        }
        FacetFilterHelper.pruneFacets(facetMap, view.getResString(ResourceIds2.ratingPrefix) + " 0")
    }

    /**
     * When both colour facets are configured, only business_color_v2 is kept. The result is sorted
     * by order.
     */
    private fun filterColorFacets(list: MutableList<FacetName>): List<FacetName> {
        if (list.any { it.name == "business_color" } && list.any { it.name == "business_color_v2" }) {
            list.removeAll { it.name == "business_color" }
        }
        return list.sortedWith(compareBy { it.order })
    }

    /**
     * Nothing is sent for an empty selection. Child-category filters are reported with the ids and
     * labels from getChildCategoryEventParams; other filters use
     * FacetFilterHelper.joinFilterValues.
     */
    private fun trackFilterEvent(filterType: FilterType, filters: HashMap<FacetName, ArrayList<FacetValue>>) {
        if (filters.isNotEmpty()) {
            view.sendEvent(
                TrackingEvents.filterApplied(
                    filterType.value,
                    if (filterType == FilterType.CHILD_CATEGORY) getChildCategoryEventParams() else FacetFilterHelper.joinFilterValues(filters)
                )
            )
        }
    }

    /**
     * Toggles the tapped child category and stamps the time when it becomes selected. The list is
     * then rebuilt with selected categories from modifiedList first and unselected ones from
     * originalList after, and shown as a row of view type 149.
     */
    fun toggleChildCategory(modifiedList: ArrayList<SportCategory>, originalList: ArrayList<SportCategory>, position: Int) {
        val list = ArrayList<SportCategory>()
        modifiedList[position].setFavourite(!modifiedList[position].isFavourite())
        if (modifiedList[position].isFavourite) {
            modifiedList[position].setCurrentDate(System.currentTimeMillis())
        } else {
            modifiedList[position].setCurrentDate(null)
        }
        for (category in modifiedList) {
            if (category.isFavourite) {
                list.add(category)
            }
        }
        for (category in originalList) {
            if (!category.isFavourite) {
                list.add(category)
            }
        }
        childCategoryResponse = AlgoliaSearchResponse(
            modelId = null,
            priceLabel = null,
            _viewType = 149,
            showLoader = false,
            childCatList = list
        )
        view.showSearchResults(childCategoryResponse!!, list)
    }

    fun setDefaultBanners(defaultBanners: ArrayList<WCMSCategoryDefaultBanner>) {
        this.defaultBanners = defaultBanners
    }

    /**
     * Facets are loaded when the category has no tesseractFilter or when the fetch fails. A null
     * or blank id only passes null to showSportCategory.
     */
    fun loadCategory(catId: String?) {
        if (catId != null && !catId.isBlank()) {
            val disposable = repository.getSportByCategoryId(catId)
                .subscribeOn(mSchedulers.io())
                .observeOn(mSchedulers.ui())
                .subscribe({ category ->
                    view.showSportCategory(category)
                    val tesseractFilter = category.tesseractFilter
                    if (tesseractFilter == null || tesseractFilter.isBlank()) {
                        loadCategoryFacets(catId)
                    }
                }, {
                    loadCategoryFacets(catId)
                })
            addDisposable(disposable)
            return
        }
        view.showSportCategory(null)
    }

    /**
     * Uses the stored RTB URL when present. Otherwise it reads the advertising ID on the io
     * scheduler, because that client call blocks, stores it and then sends the tag. A null context
     * does nothing.
     */
    fun trackCategoryWithAdId(context: Context?, catId: String) {
        if (context != null) {
            if (repository.getRtbUrl().length > 0) {
                trackCategoryVisit(catId)
            } else {
                val disposable = Observable.fromCallable { AdvertisingIdClient.getAdvertisingIdInfo(context).id }
                    .subscribeOn(mSchedulers.io())
                    .observeOn(mSchedulers.ui())
                    .subscribe({ advertisingId ->
                        repository.setRtbUrl(advertisingId)
                        trackCategoryVisit(catId)
                    }, { Timber.d(it) })
                addDisposables(disposable)
            }
        }
    }

    fun getCategoryBanners(): ArrayList<WCMSCategoryBannerfloor> {
        return categoryBanners
    }

    /**
     * Without network nothing happens, so no banner floors are inserted. Cached default banners
     * skip the fetch. Otherwise the banners are fetched with linked entries included, rebuilt with
     * parsed cards, cached and then used.
     */
    fun loadDefaultBanners() {
        if (!view.isNetworkAvailable()) {
            return
        }
        if (defaultBanners.isNotEmpty()) {
            loadBannerFloors()
        } else {
            val disposable = repository.cdaClient
                .observeAndTransform(WCMSCategoryDefaultBanner::class.java)
                .where("content_type", "categoryDefaultBanner")
                .include(10)
                .all()
                .subscribeOn(mSchedulers.io())
                .observeOn(mSchedulers.ui())
                .subscribe({ banners ->
                    val list = ArrayList<WCMSCategoryDefaultBanner>()
                    for (banner in banners) {
                        val cards = parseCategoryBanners(banner.categoryBannerCards)
                        list.add(
                            WCMSCategoryDefaultBanner(
                                banner.id, banner.name, banner.floorPosition, banner.carouselInterval,
                                banner.androidApp, banner.carouselIndicator, banner.catBackgroundImageDesktop,
                                banner.carouselIndicatorActive, banner.carouselIndicatorInactive,
                                banner.catBackgroundColour, banner.borderRadiusTopLeft, banner.borderRadiusTopRight,
                                banner.borderRadiusBottomLeft, banner.borderRadiusBottomRight, banner.paddingTop,
                                banner.paddingRight, banner.paddingBottom, banner.paddingLeft,
                                categoryBannerCardList = cards
                            )
                        )
                    }
                    setDefaultBanners(list)
                    loadBannerFloors()
                }, { Timber.d(it) })
            addDisposables(disposable)
        }
    }

    /**
     * A null Single from getSportListings stops here. The list from loadWcmsFacets is filled in
     * place once its own request completes, and SportCategoryFilterUpdater receives that same
     * list.
     */
    fun loadCategoryFacets(catId: String?) {
        val categorySingle = repository.getSportListings(catId) ?: return
        val facetList = loadWcmsFacets()
        val disposable = categorySingle
            .subscribeOn(mSchedulers.io())
            .observeOn(mSchedulers.ui())
            .subscribe(SportCategoryFilterUpdater(facetList, this), { Timber.d(it) })
        addDisposable(disposable)
    }

    fun setChildCategoryResponse(childCategoryResponse: AlgoliaSearchResponse?) {
        this.childCategoryResponse = childCategoryResponse
    }

    fun getDefaultBanners(): ArrayList<WCMSCategoryDefaultBanner> {
        return defaultBanners
    }

    /**
     * Replaces the contents of the existing list rather than the list itself.
     */
    fun setFilterPositions(filterPositions: List<FilterPosition>) {
        this.filterPositions.clear()
        this.filterPositions.addAll(filterPositions)
    }

    /**
     * A null category is ignored. On error handleCategoryError runs first, and for a 301 or 302 it
     * shows the child categories from the response body. After that the view gets null.
     */
    fun loadChildCategories(catId: String) {
        val categorySingle = repository.getSportListings(catId) ?: return
        val disposable = categorySingle
            .subscribeOn(mSchedulers.io())
            .observeOn(mSchedulers.ui())
            .subscribe({ category ->
                if (category == null) {
                    return@subscribe
                }
                setChildCategoryResponse(
                    AlgoliaSearchResponse(
                        modelId = null,
                        priceLabel = null,
                        _viewType = 149,
                        showLoader = false,
                        childCatList = category.children
                    )
                )
                view.onChildCategoriesLoaded(getChildCategoryResponse())
            }, { e ->
                handleCategoryError(e)
                view.onChildCategoriesLoaded(null)
            })
        addDisposable(disposable)
    }

    /**
     * Returns the list at once. Its entries are added when the filter configuration arrives, after
     * filterColorFacets has filtered and ordered them.
     */
    fun loadWcmsFacets(): List<FacetName> {
        val list = ArrayList<FacetName>()
        repository.getAlgoliaFilters()
            .map { Gson().fromJson(it, Array<WCMSFacetName>::class.java) }
            .subscribeOn(mSchedulers.io())
            .observeOn(mSchedulers.ui())
            .subscribe({ names ->
                val facetNames = names.map {
                    FacetName(it.filter.toString(), it.label.toString(), it.searchable, it.order)
                }
                list.addAll(filterColorFacets(facetNames.toMutableList()))
            }, { Timber.d(it) })
        return list
    }

    /**
     * Restores the configured facets after getGenderQuerySearch replaced them.
     */
    fun resetFacets() {
        querySearch.facets = facets
    }

    fun setHasFloorBanner(hasFloorBanner: Boolean) {
        this.hasFloorBanner = hasFloorBanner
    }

    /**
     * Adopts qs as the shared QuerySearch and stamps it with the source that makes loadFacetCounts
     * pass false to switchIndex. Its selected filters are added to selectedFacetValues without
     * clearing existing entries. An empty selection clears them instead.
     */
    fun setQuerySearch(qs: QuerySearch, query: String) {
        this.querySearch = qs
        qs.source = "AlgoliaProductsFragment"
        this.querySearch.query = query

        if (qs.selectedFilters.isEmpty()) {
            selectedFacetValues.clear()
            return
        }
        selectedFacetValues.putAll(AppUtils.copyFacetMap(qs.selectedFilters))
    }

    fun getChildCategoryResponse(): AlgoliaSearchResponse? {
        return childCategoryResponse
    }

    /**
     * Rewrites facet names from the facets JSON before they are used. Example: name brand with
     * modified name top_brand becomes tes_brand_en with top brand. discount_rate_range becomes
     * discountRoundOff, and excluded names stay as they are.
     */
    fun setQueryParams(query: String, facetsJson: String?, source: String) {
        querySearch.query = query
        querySearch.source = source
        if (facetsJson != null && !facetsJson.isBlank()) {
            try {
                val type = object : TypeToken<ArrayList<FacetName>>() {}.type
                val list: ArrayList<FacetName>? = view.getGson().fromJson(facetsJson, type)
                if (list != null && list.isNotEmpty()) {
                    // Iterates over a copy so the gender entry can be removed from list while
                    // looping.
                    for (name in ArrayList(list)) {
                        val genderLabel = view.translateKey("gender_id_en").uppercase(Locale.ROOT)
                        if (name.modifiedName == genderLabel) {
                            list.remove(name)
                            continue
                        }
                        if (isExcludedFacet(name)) {
                            continue
                        }
                        if ("discount_rate_range" == name.name) {
                            name.name = "discountRoundOff"
                            if (name.modifiedName.length > 0) {
                                name.modifiedName = name.modifiedName.replace("_", " ")
                            }
                            continue
                        }
                        name.name = "tes_" + name.name + "_en"
                        if (name.modifiedName.length > 0) {
                            name.modifiedName = name.modifiedName.replace("_", " ")
                        }
                    }
                    // Only a non-empty list replaces the facets. Malformed JSON leaves them as
                    // they were.
                    querySearch.facets = list
                }
            } catch (e: Exception) {
                // malformed facet list keeps the current facets
            }
        }
    }

    /**
     * Only entries for the android platform are kept. An empty result keeps the previous
     * positions.
     */
    fun loadFilterPositions() {
        if (!view.isNetworkAvailable()) {
            view.showToastRes(ResourceIds2.noInternetConnection)
            return
        }
        val disposable = repository.getFilterPosition()
            .subscribeOn(mSchedulers.io())
            .observeOn(mSchedulers.ui())
            .subscribe({ json ->
                if (json != null && json.length != 0) {
                    val builder = GsonBuilder()
                    builder.registerTypeAdapter(FilterPosition::class.java, FilterPositionDeserializer())
                    val positions: List<FilterPosition> =
                        builder.create().fromJson(json, object : TypeToken<List<FilterPosition>>() {}.type)
                    val list = positions.filter { it.platform == "android" }
                    if (list.isNotEmpty()) {
                        setFilterPositions(list)
                    }
                }
            }, { Timber.d(it) })
        addDisposable(disposable)
    }

    fun getWeakCache(): WeakHashMap<Any, Any> {
        return weakCache
    }

    fun setPersoRecoResponse(persoRecoResponse: AlgoliaSearchResponse?) {
        this.persoRecoResponse = persoRecoResponse
    }

    /**
     * Each banner is cast to VideoBanner, so the list must hold only video banners. The fetched
     * responses, in URL order, are attached by BannerResponseAttacher.
     */
    fun loadVideoBanners(banners: ArrayList<CategoryBanner>?) {
        if (!view.isNetworkAvailable()) {
            view.showToastRes(ResourceIds2.noInternetConnection)
            return
        }
        val videoBanners = banners?.map { it as VideoBanner }
        // Videos are fetched one at a time in URL order. A failed or empty fetch is skipped, so
        // one bad video does not cancel the others.
        val disposable = Observable.fromIterable(AppUtils.extractVideoUrls(videoBanners))
            .concatMapMaybe { url ->
                repository.getBrightCoveVideoData(url)
                    .subscribeOn(mSchedulers.io())
                    .observeOn(mSchedulers.ui())
                    .flatMapMaybe { response -> response.body()?.let { Maybe.just<BrightCoveResponse>(it) } ?: Maybe.empty<BrightCoveResponse>() }
                    .onErrorComplete()
            }
            .filter { it != null }
            .toList()
            .subscribe(BannerResponseAttacher(banners, this), { Timber.d(it) })
        addDisposable(disposable)
    }

    /**
     * Pairs each discount key with its count, ordered by the key as an integer; keys that are not
     * numbers sort first. Example: {"30":5,"10":2} gives (10,2) then (30,5). Throws JSONException
     * when a count is not an integer.
     */
    @Throws(JSONException::class)
    fun sortDiscountFacet(facet: JSONObject): List<Pair<String, Int>> {
        val list = ArrayList<Pair<String, Int>>()
        val keys = facet.keys()
        while (keys.hasNext()) {
            val key = keys.next()
            val count = facet.getInt(key)
            list.add(Pair(key, count))
        }
        list.sortWith(compareBy { it.first.toIntOrNull() })
        return list
    }

    /**
     * Matches each selected category_id value against the loaded child categories and joins the
     * matches with " | ". Example: selected 11 and 12, labelled Run and Walk, give category_id "11
     * | 12" and category_name "Run | Walk".
     */
    fun getChildCategoryEventParams(): HashMap<String, String?> {
        val map = HashMap<String, String?>()
        map["parent_category_id"] = view.extraCatId
        map["parent_category_name"] = view.getTitle()
        val ids = ArrayList<String>()
        val labels = ArrayList<String>()
        // The same key that setSelectedChildCategories builds for the child-category selection.
        val facetName = FacetName("category_id", "category_id", true, true, false, 0)
        val values = querySearch.selectedFilters[facetName]
        if (values != null) {
            for (value in values) {
                val childCatList = childCategoryResponse?.childCatList
                if (childCatList != null) {
                    for (category in childCatList) {
                        if (category.id == value.name) {
                            ids.add(category.id)
                            labels.add(category.label)
                        }
                    }
                }
            }
        }
        map["category_id"] = ids.joinToString(" | ")
        map["category_name"] = labels.joinToString(" | ")
        return map
    }

    /**
     * Filter events from the bus are handled by onFilterEvent on the ui scheduler.
     */
    fun observeFilterEvents() {
        val disposable = FilterEventBus.getInstance().observe()
            .observeOn(mSchedulers.ui())
            .subscribe({ onFilterEvent(it) }, { Timber.d(it) })
        addDisposables(disposable)
    }

    fun getDynamicFilterEnabled(): Boolean {
        return dynamicFilterEnabled
    }

    /**
     * Fetches the next page of the active query, places pending floors into it, and passes it to
     * showList.
     */
    fun loadMore(algoliaManager: SearchManager, page: Int) {
        if (isLoadingRecent) {
            return
        }
        isLoadingRecent = true
        // The page number is set on a copy, so the query that search uses is left unchanged.
        val loadMoreQuery = Query(algoliaManager.getQueryAlgolia())
        loadMoreQuery.setPage(page)
        val requestId = searchRequestCount
        val disposable = Single.fromCallable { algoliaManager.searchActive(loadMoreQuery) }
            .map { json ->
                val type = object : TypeToken<List<AlgoliaSearchResponse>>() {}.type
                Gson().fromJson<List<AlgoliaSearchResponse>>(json.getJSONArray("hits").toString(), type)
            }
            .subscribeOn(mSchedulers.io())
            .observeOn(mSchedulers.ui())
            .subscribe({ list ->
                isLoadingRecent = false
                // A page is dropped unless the last search shown was the newest when this load
                // began. This keeps pages of a replaced search out of the feed.
                if (pageNumber != requestId) {
                    return@subscribe
                }
                if (list != null) {
                    val items = ArrayList<AlgoliaSearchResponse>()
                    items.addAll(list)
                    // A pending floor goes at its absolute position minus the hits already shown.
                    // Example: with 20 hits shown, a floor at 24 goes to index 4 of this page. A
                    // floor more than the page size ahead waits for a later page, and a floor with
                    // no position is only marked inserted.
                    for (floor in floorItems) {
                        if (floor.inserted == false) {
                            val position = floor.position
                            if (position != null) {
                                if (position - itemOffset > items.size) {
                                    continue
                                }
                                // The row inserted is built from this floor.
                                val row = if (floor.viewType == 136) {
                                    AlgoliaSearchResponse(modelId = null, priceLabel = null, _viewType = 136, facetFilterData = floor.filters)
                                } else {
                                    AlgoliaSearchResponse(modelId = "", priceLabel = "", _viewType = 257, bannerList = floor.banner)
                                }
                                items.add(position - itemOffset, row)
                            }
                            floor.inserted = true
                        }
                    }
                    view.showList(items)
                    itemOffset += list.size
                }
            }, { e ->
                isLoadingRecent = false
                Timber.tag("RecentSearchPresenter").d(e)
            })
        addDisposable(disposable)
    }

    /**
     * Needs a customer id and network; a missing one of either ends in the login toast. On success
     * the returned ids replace the stored wishlist ids and go to the view, and the analytics and
     * conversion events are sent. The card is then updated through onModelUpdated for
     * HomeModelCard, otherwise through onAddedToCart, using the first model code.
     */
    fun addToWishlist(modelCodeList: ArrayList<String>, cardValue: String, position: Int, analytics: Analytics?) {
        val userId = repository.getCustomerId()
        val accessToken = repository.getLoginAuthToken()
        if (!userId.isNullOrBlank() && view.isNetworkAvailable()) {
            val request = WishlistRequest(userId, "primary", modelCodeList)
            val disposable = repository.addToWishList(request, accessToken)
                .subscribeOn(mSchedulers.io())
                .observeOn(mSchedulers.ui())
                .doOnSubscribe { postState(BasePresenter.LoadState.LOADING) }
                .doOnError { postState(BasePresenter.LoadState.ERROR) }
                .doOnSuccess { postState(BasePresenter.LoadState.COMPLETE) }
                .subscribe({ response ->
                    wishlistProductIds = ArrayList()
                    val productIds = response?.modelIdList
                    if (productIds != null) {
                        for (id in productIds) {
                            wishlistProductIds.add(id)
                        }
                        view.saveRecentModels(wishlistProductIds)
                        view.sendEvent(AnalyticsEvent2.addToWishlist(analytics, "Category Page"))
                        view.sendTrackedEvent(
                            EcommerceEvents.addToWishlist(
                                analytics?.itemID,
                                analytics?.productName,
                                analytics?.price,
                                1,
                                timestamp = screenLoadTime,
                                brand = analytics?.itemBrandName,
                                category = analytics?.categoryName
                            )
                        )
                        view.sendTrackedEvent(ConversionEvents.wishlistConversion(analytics))
                    }
                    if (cardValue == "HomeModelCard") {
                        view.onModelUpdated(position, modelCodeList[0])
                    } else {
                        view.onAddedToCart(position, modelCodeList[0])
                    }
                }, { err ->
                    Timber.tag("AlgoliaProductsPresenter").e(err, "L:498")
                    handleWishlistError(err)
                })
            addDisposable(disposable)
            return
        }
        view.showToastRes(ResourceIds2.loginToAddWishlist)
    }

    /**
     * Replaces the shared QuerySearch's facets with the gender facet alone, disabled and
     * unselected, and returns that same object. resetFacets or getFacetsWithQuery bring the
     * configured facets back.
     */
    fun getGenderQuerySearch(): QuerySearch {
        querySearch.facets = listOf(FacetName("gender_id_en", view.translateKey("gender_id_en")))
        for (name in querySearch.facets) {
            name.isEnabled = false
            name.isSelected = false
        }
        return querySearch
    }

    fun getHasFloorBanner(): Boolean {
        return hasFloorBanner
    }

    /**
     * The id is matched against categoryId of categoryPage entries. Dynamic image floors of the
     * first match become category banners, and on success the view gets the first model or null.
     * Default banners load next whether or not this fetch succeeds.
     */
    fun loadCategoryPage(catId: String) {
        if (!view.isNetworkAvailable()) {
            return
        }
        val disposable = repository.cdaClient
            .observeAndTransform(CategoryWebModel::class.java)
            .where("content_type", "categoryPage")
            .where("fields.categoryId[in]", catId)
            .include(10)
            .all()
            .subscribeOn(mSchedulers.io())
            .observeOn(mSchedulers.ui())
            .subscribe({ models ->
                val model = models.firstOrNull()
                if (model != null && model.categoryDynamicImgFloor != null) {
                    val list = ArrayList<WCMSCategoryBannerfloor>()
                    for (floor in model.categoryDynamicImgFloor!!) {
                        val sections = parseCategoryBannerSections(floor.categoryBannerImgSection)
                        list.add(
                            WCMSCategoryBannerfloor(
                                floor.id, floor.name, floor.floorPosition, floor.carouselInterval,
                                floor.androidApp, floor.carouselIndicator, floor.catBackgroundImageDesktop,
                                floor.carouselIndicatorActive, floor.carouselIndicatorInactive,
                                floor.catBackgroundColour, floor.borderRadiusTopLeft, floor.borderRadiusTopRight,
                                floor.borderRadiusBottomLeft, floor.borderRadiusBottomRight, floor.paddingTop,
                                floor.paddingRight, floor.paddingBottom, floor.paddingLeft,
                                categoryBannerImgSectionsList = sections
                            )
                        )
                    }
                    setCategoryBanners(list)
                }
                loadDefaultBanners()
                view.showCategory(models.firstOrNull())
            }, { e ->
                loadDefaultBanners()
                Timber.d(e)
            })
        addDisposables(disposable)
    }

    /**
     * Merges every selection source into the QuerySearch's selected filters and searches with the
     * resulting filter string on the index of the chosen sort. putAll replaces a facet's list per
     * key, so the position maps, merged last, win over quick filters and child categories for the
     * same facet. Selected filters are only added here; applyQuickFilter and removeFrequentFilters
     * remove them.
     */
    fun applyFilters(algoliaManager: SearchManager, query: String?, filterType: FilterType) {
        if (!view.isNetworkAvailable()) {
            view.showNoNetwork()
            return
        }
        if (this::selectedChidCatIdFilters.isInitialized) {
            if (selectedChidCatIdFilters.isNotEmpty()) {
                querySearch.selectedFilters.putAll(selectedChidCatIdFilters)
            }
        }
        if (quickFilterSelections.isNotEmpty()) {
            querySearch.selectedFilters.putAll(quickFilterSelections)
        }
        if (filtersBelow13.isNotEmpty()) {
            querySearch.selectedFilters.putAll(filtersBelow13)
        }
        if (filtersBelow20.isNotEmpty()) {
            querySearch.selectedFilters.putAll(filtersBelow20)
        }
        if (filtersAbove19.isNotEmpty()) {
            querySearch.selectedFilters.putAll(filtersAbove19)
        }
        val searchQuery = algoliaManager.getQueryAlgolia()
        searchQuery.setQuery(query)
        searchQuery.setFilters(querySearch.getAlgoliaFilterString(querySearch.selectedFilters))
        // NO_FILTER, passed when a chip is deselected, sends no tracking event.
        if (filterType != FilterType.NO_FILTER) {
            trackFilterEvent(filterType, querySearch.selectedFilters)
        }
        algoliaManager.switchIndex(querySearch.indexAlgolia, false)
        algoliaManager.setQueryAlgolia(searchQuery)
        search(algoliaManager)
    }

    /**
     * A category that is null or not favourite is left out. An empty childList leaves the map
     * empty, while a list with no favourites stores an empty category_id list.
     */
    fun setSelectedChildCategories(childList: List<SportCategory?>) {
        selectedChidCatIdFilters = HashMap()
        if (childList.isNotEmpty()) {
            val list = ArrayList<FacetValue>()
            val facetName = FacetName("category_id", "category_id", true, true, false, 0)
            for (category in childList) {
                if (category != null && category.isFavourite) {
                    list.add(FacetValue(category.id, 0, true))
                }
            }
            selectedChidCatIdFilters[facetName] = list
        }
        view.onChildCategoryClick()
    }

    /**
     * The price chip switches the sort index between the low-to-high price index and Most
     * Relevant; other chips change the filter maps. Either way the filters are applied again, and
     * tracked only when the chip became selected.
     */
    fun onQuickFilterClicked(quickFilter: QuickFilter, algoliaManager: SearchManager) {
        if (quickFilter.label == "Price: Low-High") {
            setAlgoliaRelevance(if (quickFilter.isFavourite) "Price (low -> high)" else "Most Relevant")
        } else {
            applyQuickFilter(quickFilter)
        }
        applyFilters(
            algoliaManager,
            getQuerySearch().query,
            if (quickFilter.isFavourite) FilterType.QUICK_FILTERS else FilterType.NO_FILTER
        )
    }

    /**
     * The facet query asks for counts of every configured facet, filtered by selectedFacetValues
     * rather than by the full selected filters.
     */
    fun loadFacetCounts(algoliaManager: SearchManager, refresh: Boolean) {
        val facetQuery = algoliaManager.getFilterQuery()
        facetQuery.setQuery(querySearch.query)
        val facetNames = getFacetNames()
        facetQuery.setFacets(*facetNames)
        facetQuery.setFilters(querySearch.getAlgoliaFilterString(selectedFacetValues))
        // Passes false only when the source is the one setQuerySearch stamps.
        algoliaManager.switchIndex(querySearch.indexAlgolia, "AlgoliaProductsFragment" != querySearch.source)
        val disposable = Single.fromCallable { algoliaManager.searchInactive(facetQuery) }
            .map { json ->
                var facetsJson: JSONObject? = null
                // A response without a facets object parses as an empty map.
                try {
                    facetsJson = json.getJSONObject("facets")
                } catch (e: Exception) {
                    // response without facets
                }
                parseFacets(facetsJson)
            }
            .doOnSubscribe { postState(BasePresenter.LoadState.LOADING) }
            .doOnSuccess { postState(BasePresenter.LoadState.COMPLETE) }
            .doOnError { postState(BasePresenter.LoadState.ERROR) }
            .subscribeOn(mSchedulers.io())
            .observeOn(mSchedulers.ui())
            .subscribe({ facetMap ->
                if (facetMap != null && facetMap.isNotEmpty()) {
                    // The gender facet is shown through showFilters and taken out of the map, so
                    // it gets no quick filter and no frequent-filter row.
                    val genderFacets = ArrayList<FacetName>()
                    for (name in facetMap.keys) {
                        if (name.name == "gender_id_en") {
                            genderFacets.add(name)
                            view.showFilters(genderFacets)
                        }
                    }
                    if (genderFacets.size > 0) {
                        facetMap.remove(genderFacets[0])
                    }
                    // Floors and row selections from the previous load are discarded before the
                    // rows are rebuilt. buildQuickFilters finishes before checkDynamicFilter
                    // starts.
                    floorItems.clear()
                    clearSelectedFilterMaps()
                    CoroutineScope(Dispatchers.IO).launch {
                        buildQuickFilters(facetMap)
                        checkDynamicFilter(facetMap)
                    }
                }
            }, { Timber.d(it) })
        addDisposable(disposable)
    }

    fun getFacetValuesFor(facetName: FacetName): ArrayList<FacetValue>? {
        return facetValuesByName[facetName]
    }

    /**
     * Clears the facet-count selections and the position map that holds position, and resets that
     * row in the view.
     */
    fun clearFiltersForPosition(position: Int) {
        selectedFacetValues.clear()

        if (position < 13) {
            view.resetFilterView(position)
            filtersBelow13.clear()
        }

        if (position >= 13 && position <= 19) {
            view.resetFilterView(position)
            filtersBelow20.clear()
        }

        if (position > 19) {
            view.resetFilterView(position)
            filtersAbove19.clear()
        }
    }

    /**
     * Each call takes a new request number. A result is shown only if no later search has started,
     * and it then sets pageNumber and itemOffset for loadMore. Every hit is tagged with the
     * response's queryID and the current index name.
     */
    fun search(algoliaManager: SearchManager) {
        val requestId = ++searchRequestCount
        val disposable = Single.fromCallable { algoliaManager.searchActive(algoliaManager.getQueryAlgolia()) }
            .map { json ->
                val type = object : TypeToken<ArrayList<AlgoliaSearchResponse>>() {}.type
                val queryId = json.getString("queryID")
                val list: ArrayList<AlgoliaSearchResponse> = Gson().fromJson(json.getJSONArray("hits").toString(), type)
                for (item in list) {
                    item.queryId = queryId
                    item.relevance = querySearch.indexAlgolia
                }
                list
            }
            .doOnSubscribe { postState(BasePresenter.LoadState.LOADING) }
            .doOnSuccess { postState(BasePresenter.LoadState.COMPLETE) }
            .doOnError { postState(BasePresenter.LoadState.ERROR) }
            .subscribeOn(mSchedulers.io())
            .observeOn(mSchedulers.ui())
            .subscribe({ list ->
                if (requestId == searchRequestCount) {
                    pageNumber = requestId
                    itemOffset = list.size
                    view.onProductsLoaded(list)
                }
            }, { Timber.d(it) })
        addDisposable(disposable)
    }

    /**
     * Keeps only the position map holding position and clears the other two, so only one
     * frequent-filter row's selection is applied.
     */
    fun applyFrequentFilters(position: Int, algoliaManager: SearchManager) {
        if (position < 13) {
            filtersAbove19.clear()
            filtersBelow20.clear()
        } else if (position >= 13 && position <= 19) {
            filtersBelow13.clear()
            filtersAbove19.clear()
        } else {
            filtersBelow13.clear()
            filtersBelow20.clear()
        }
        applyFilters(algoliaManager, getQuerySearch().query, FilterType.FREQUENTLY_USED_FILTERS)
    }

    fun getQuerySearch(): QuerySearch {
        return querySearch
    }

    /**
     * Routes the change to the position map for the row: below 13, 13 to 19, or above 19. Example:
     * position 15 updates filtersBelow20.
     */
    fun selectFacetValue(facetName: FacetName, value: FacetValue, position: Int) {
        if (position < 13) {
            updateFacetMap(value, facetName, filtersBelow13, position)
        }

        if (position >= 13 && position <= 19) {
            updateFacetMap(value, facetName, filtersBelow20, position)
        }

        if (position > 19) {
            updateFacetMap(value, facetName, filtersAbove19, position)
        }
    }

    fun getFacetsWithQuery(): QuerySearch {
        querySearch.facets = facets
        return querySearch

    }

    fun getPersoRecoResponse(): AlgoliaSearchResponse? {
        return persoRecoResponse
    }

    /**
     * A non-null category id must parse as an integer. The model codes of the first recommendation
     * group are joined with commas, so codes A and B give "A,B", and loadRecommendedProducts loads
     * them as product cards. A missing response or an error only shows results.
     */
    fun loadPersoReco(catId: String?) {
        if (!view.isNetworkAvailable()) {
            view.showResults()
            return
        }
        val request = PersoRecoRequest("category", categoryId = catId?.let { Integer.parseInt(it) })
        val disposable = repository.getCartItemsWithToken(arrayListOf(request), false)
            .map { response ->
                Pair(response.persoReco?.firstOrNull()?.recommendedProducts?.map { it.modelCode }?.joinToString(","), response)
            }
            .subscribeOn(mSchedulers.io())
            .observeOn(mSchedulers.ui())
            .subscribe({ pair ->
                if (pair?.second != null) {
                    loadRecommendedProducts(pair.first, pair.second)
                } else {
                    view.showResults()
                }
            }, { e ->
                view.showResults()
                if (e != null) {
                    Timber.tag("AlgoliaProductsPresenter").e(e, "L:287")
                }
            })
        addDisposable(disposable)
    }

    /**
     * A name is skipped when an already kept name contains it as a substring, so order matters.
     * Example: with tes_brand_en kept first, a later brand is dropped; brand first and
     * tes_brand_en later keeps both. distinct then removes equal entries.
     */
    fun removeDuplicateFacets(combinedList: List<FacetName>): List<FacetName> {
        val list = ArrayList<FacetName>()
        outer@ for (name in combinedList) {
            for (added in list) {
                if (added.name.contains(name.name)) {
                    continue@outer
                }
            }
            list.add(name)
        }
        return list.distinct()
    }

    /**
     * Runs on the io scheduler; errors are only logged.
     */
    fun clearSearchHistory() {
        Completable.fromAction { repository.clearRecentSearches() }
            .subscribeOn(mSchedulers.io())
            .observeOn(mSchedulers.ui())
            .subscribe({ }, { Timber.d(it) })
    }

    /**
     * Only ribbons whose display page includes the category product landing page label are shown.
     * If none match, nothing is shown.
     */
    fun loadRibbons() {
        if (!view.isNetworkAvailable()) {
            view.showToastRes(ResourceIds2.noInternetConnection)
            return
        }
        val disposable = repository.getStickyRibbon()
            .map { Gson().fromJson(it, RibbonResponse::class.java) }
            .subscribeOn(mSchedulers.io())
            .observeOn(mSchedulers.ui())
            .subscribe({ response ->
                if (response != null) {
                    val list = response.ribbonList.filter { it.displayPage.contains("Category Product Landing Page") }
                    if (list.isNotEmpty()) {
                        view.showRibbon(list)
                    }
                }
            }, { Timber.d(it) })
        addDisposable(disposable)
    }

    /**
     * Stamps the response with the current date, the query, the page type and the category id
     * before it is mapped and saved. Old entries are trimmed after each save.
     */
    fun saveRecentSearch(response: AlgoliaSearchResponse, searchQuery: String, pageType: String, catId: String) {
        response.dateCreated = Date()
        response.suggestion = searchQuery
        response.pageType = pageType
        response.pageValue = catId
        val disposable = repository.saveRecentSearch(SearchResponseMapper.toRecentSearch(response))
            .subscribeOn(mSchedulers.io())
            .subscribe({ trimRecentSearches() }, { Timber.d(it) })
        addDisposable(disposable)
    }

    /**
     * A blank sort option returns before anything else. SORT_SELECTED is tracked and becomes the
     * sort index, and FILTER_APPLIED resets the quick-filter and frequent-filter selections. The
     * view is notified for these and for GENDER_SELECTED; other names are ignored.
     */
    fun onFilterEvent(events: FilterEventBus.Event) {
        if ("SORT_SELECTED" == events.name) {
            val sortOption = events.bundle?.getString("extra_sort_option_selected")
            if (sortOption == null || sortOption.isBlank()) {
                return
            }
            view.sendEvent(TrackingEvents.sortApplied("Sort-Category", sortOption))
            setAlgoliaRelevance(sortOption)
            view.onFilterTypeChanged(events.name)
        } else if ("FILTER_APPLIED" == events.name) {
            quickFilterSelections = HashMap()
            clearSelectedFilterMaps()
            view.onFilterTypeChanged(events.name)
        } else if ("GENDER_SELECTED" == events.name) {
            view.onFilterTypeChanged(events.name)
        }
    }

    fun getIndexName(): String {
        return querySearch.indexAlgolia
    }

    /**
     * Cached facets skip the fetch. Fetched facets are sorted by order with the gender facet
     * appended last. The search is refreshed whether the fetch succeeds or fails.
     */
    fun loadFacetConfig() {
        if (facets.isNotEmpty()) {
            view.refreshSearch()
        } else {
            val disposable = repository.getAlgoliaFilters()
                .map { wcmsResponse ->
                    val names = Gson().fromJson(wcmsResponse, Array<WCMSFacetName>::class.java)
                    val list = ArrayList<FacetName>()
                    if (names != null) {
                        for (name in names.toList().sortedWith(compareBy { it.order })) {
                            list.add(FacetName(name.filter.toString(), name.label.toString(), name.searchable, name.order))
                        }
                        list.add(FacetName("gender_id_en", view.translateKey("gender_id_en")))
                        facets = list
                    }
                }
                .subscribeOn(mSchedulers.io())
                .observeOn(mSchedulers.ui())
                .subscribe({
                    view.refreshSearch()
                }, { e ->
                    view.refreshSearch()
                    Timber.tag("RecentSearchPresenter").d(e)
                })
            addDisposable(disposable)
        }
    }

    /**
     * Counts facets that have a selection, not individual values.
     */
    fun countSelectedFilters(): Int {
        return querySearch.selectedFilters.size
    }

    /**
     * Sets the index name used by applyFilters and loadFacetCounts. Both sort events and the price
     * chip set it here.
     */
    fun setAlgoliaRelevance(algoliaRelevance: String) {
        querySearch.indexAlgolia = algoliaRelevance
    }

    /**
     * No selected values gives the gender label. Several give the highest-valued name plus the
     * count of the others, so three values give "<name>+2". One value gives its name.
     */
    fun getSelectedFilterLabel(): String? {
        val selectedFilterValues = getQuerySearch().selectedFilterValues
        val label: String?
        if (selectedFilterValues != null && selectedFilterValues.isEmpty()) {
            label = view.translateKey("gender_id_en")
        } else if (getQuerySearch().selectedFilterValues?.size!! > 1) {
            label = AppUtils.getHighestValueFacetName(getQuerySearch().selectedFilterValues) + "+" +
                getQuerySearch().selectedFilterValues?.size?.minus(1)
        } else {
            val value = getQuerySearch().selectedFilterValues?.get(0)
            if (value != null) {
                return value.name
            }
            label = null
        }

        return label

    }

    fun setCategoryBanners(categoryBanners: ArrayList<WCMSCategoryBannerfloor>) {
        this.categoryBanners = categoryBanners
    }

}
