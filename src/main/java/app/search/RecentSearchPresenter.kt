/*
 * Drives the search screen through FacetGroups: it keeps one QuerySearch whose selections are
 * merged from quick filter chips and three frequently used filter rows, runs Algolia queries on
 * the IO scheduler and hands results to the view on the UI scheduler. Each search takes a new
 * request id, and results and later pages are used only if they belong to the latest search. Facet
 * responses are parsed into facetValuesByName and split into the gender button, the quick filters
 * and filter rows inserted into the shown list. Recent searches go to the repository, and
 * recommendations load for empty results. Every subscription is passed to addDisposable or
 * addDisposables.
 */
package app.search

import analytics2.AnalyticsEvent2
import analytics2.TrackingEvent
import app.analytics.tracking.ConversionEvents
import app.analytics.tracking.EcommerceEvents
import app.analytics.util.AppUtils
import app.analytics2.SearchManager
import app.checkout.CustomerRepository
import app.filter.FacetFilterApplier
import app.filter.FacetFilterHelper
import app.filter.FilterType
import app.filters.FloorItem
import app.home2.buildPersoRecoFloors
import app.home2.buildPersoRecoMap
import app.home2.buildRankedModelCardMap
import app.res.ResourceIds2
import app.search3.SearchResponseMapper
import app.session.BasePresenter
import com.algolia.search.saas.Query
import com.google.gson.Gson
import com.zalrador.evacustomer.common.data.dto.AlgoliaSearchResponse
import com.zalrador.evacustomer.common.data.dto.CategoryBanner
import com.zalrador.evacustomer.common.data.dto.FacetName
import com.zalrador.evacustomer.common.data.dto.FacetValue
import com.zalrador.evacustomer.common.data.dto.QuickFilter
import com.zalrador.evacustomer.common.data.dto.cart.Analytics
import com.zalrador.evacustomer.common.data.dto.persoReco.ModelIdsWithRank
import com.zalrador.evacustomer.common.data.dto.persoReco.PersoRecoRequest
import com.zalrador.evacustomer.common.data.dto.persoReco.PersoRecoResponse
import com.zalrador.evacustomer.common.data.dto.search.QuerySearch
import com.zalrador.evacustomer.common.data.dto.wcms.HomePageResponse
import com.zalrador.evacustomer.common.data.dto.wcms.VideoBanner
import com.zalrador.evacustomer.common.data.dto.weldeVex.DyManager
import com.zalrador.evacustomer.common.data.entity.RecommendedProduct
import com.zalrador.evacustomer.home.FilterEventBus
import com.zalrador.evacustomer.wishlist.request.WishlistErrorResponse
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import org.json.JSONException
import org.json.JSONObject
import retrofit2.HttpException
import rx.SchedulerProvider
import timber.log.Timber
import wishlist.WishlistRequest
import java.util.Date
import java.util.WeakHashMap

/**
 * Presenter of the search screen (RecentSearchFragment): the recent searches kept in Room, the
 * Algolia search with its facets, quick filters and frequently used filter rows, the ribbons and
 * the recommendations shown when a search finds nothing.
 */
class RecentSearchPresenter(
    view: FacetGroups,
    private val mSchedulers: SchedulerProvider,
    repository: CustomerRepository,
    dyManager: DyManager
) : BasePresenter<FacetGroups, CustomerRepository>(view, repository) {

    /**
     * The one search held across calls; the view edits its selections in place and every Algolia
     * query is built from it.
     */
    private var querySearch = QuerySearch()
    /**
     * Full facet configuration with gender appended last; querySearch.facets is swapped between
     * this list and a gender-only list.
     */
    private var facets: List<FacetName> = emptyList()
    private var currentFacet: FacetName? = null
    /**
     * Latest parsed facet values keyed by facet, reordered by FacetFilterHelper.sortFacetsByOrder;
     * read through getFacetValues.
     */
    private var facetValuesByName = LinkedHashMap<FacetName, ArrayList<FacetValue>>()
    /**
     * Selections used as the filter string of facet-count queries, separate from the merged
     * selectedFilters used for results.
     */
    private val selectedFacetValues = HashMap<FacetName, ArrayList<FacetValue>>()
    /**
     * Values chosen through quick filter chips; merged into the query's selectedFilters on each
     * search.
     */
    private var quickFilterSelections = HashMap<FacetName, ArrayList<FacetValue>>()
    /**
     * Selections of the filter rows are bucketed by the row's index in the results list: below 13
     * here, 13 to 19 in filtersBelow20, 20 and up in filtersAbove19; e.g. index 12 lands here and
     * 13 in the next map.
     */
    private var filtersBelow13: MutableMap<FacetName, ArrayList<FacetValue>> = LinkedHashMap()
    private var filtersBelow20: MutableMap<FacetName, ArrayList<FacetValue>> = LinkedHashMap()
    private var filtersAbove19: MutableMap<FacetName, ArrayList<FacetValue>> = LinkedHashMap()
    /**
     * Android entries of the stored row positions; only the first entry is read.
     */
    private var filterPositions: List<PositionData> = emptyList()
    /**
     * Filter rows built from the last facet response; cleared before each rebuild.
     */
    private var floorItems = ArrayList<FloorItem>()
    /**
     * Read once at construction; when false no frequently used filter rows are built.
     */
    private var dynamicFilterEnabled = repository.isDynamicFilterEnabled()
    /**
     * Incremented by every algoliaSearch; a response is used only if the counter still equals the
     * id it took.
     */
    private var searchRequestCount = 0
    /**
     * Request id of the last search whose results were shown; loadSearchPage compares against it
     * to drop pages of older searches.
     */
    private var pageNumber = 0
    /**
     * Guards against a second page load while one is in flight.
     */
    private var isLoadingPage = false
    /**
     * Filled by loadPersoReco and read back by buildRankedModelCardMap in the same chain.
     */
    private var persoRecoModels: HashMap<String, Pair<String?, ArrayList<ModelIdsWithRank>>>? = hashMapOf()
    private var persoRecoResponse: PersoRecoResponse? = null
    /**
     * Model ids from the last successful wishlist add, passed on to saveRecentModelIds.
     */
    private var wishlistProductIds = ArrayList<String>()
    // The time this screen was opened, sent with the wishlist e-commerce event.
    private val screenLoadTime = System.currentTimeMillis()

    // Impressions already tracked for the shown list; the view clears it for every new list.
    val viewCache = WeakHashMap<Int, Boolean>()

    /** The held search with the full facet list put back (after it was narrowed to gender). */
    val querySearchWithFacets: QuerySearch
        get() {
            // Puts back the list that resetFacetsToGender replaced; the held object itself is
            // changed and returned.
            querySearch.facets = facets
            return querySearch
        }

    fun setRelevance(relevance: String) {
        // indexAlgolia doubles as the sort: algoliaSearch switches to this index, and the Price
        // Low-High chip sets it.
        querySearch.indexAlgolia = relevance
    }

    fun getRelevanceText(): String = querySearch.indexAlgolia

    /** The search held by the presenter; the view reads and edits its selections in place. */
    fun resetAndGetQuery(): QuerySearch = querySearch

    /**
     * Adopts the given search as the held one and syncs the facet-count selections from it.
     */
    fun applySearchState(search: QuerySearch) {
        querySearch = search
        // No selections clears the facet-count selections entirely.
        if (search.selectedFilters.isEmpty()) {
            selectedFacetValues.clear()
            return
        }
        // putAll merges, so facets absent from search keep their earlier values here.
        selectedFacetValues.putAll(AppUtils.copyFacetMap(search.selectedFilters))
    }

    fun trackSearchText(text: String) {
        view.sendTrackedEvent(TrackingEvent.searched(text))
    }

    fun loadRecentSearches() {
        // No search term is active while the history is shown.
        querySearch.query = ""
        // Errors are logged and reported as null, while success hands over a list that may be
        // empty.
        val disposable = repository.getRecentSearches()
            .subscribeOn(mSchedulers.io())
            .observeOn(mSchedulers.ui())
            .subscribe({ view.showRecentSearches(it.toMutableList()) }, {
                Timber.tag("RecentSearchPresenter").d(it)
                view.showRecentSearches(null)
            })
        addDisposable(disposable)
    }

    /**
     * Stores the first hit of a search as a recent search, under the text that was searched
     * (the response's suggestion unless searchQuery is given); older entries are trimmed after the save.
     */
    fun addToWishlist(response: AlgoliaSearchResponse, pageType: String, catId: String, searchQuery: String?, dateCreated: Date?) {
        // A missing date defaults to now.
        response.dateCreated = dateCreated ?: Date()
        // A given searchQuery replaces the suggestion stored with the entry.
        searchQuery?.let { response.suggestion = it }
        response.pageType = pageType
        response.pageValue = catId
        // Trimming runs only after the save completes, through andThen; there is no observeOn
        // because nothing touches the view.
        val disposable = repository.saveRecentSearch(SearchResponseMapper.toRecentSearch(response))
            .andThen(repository.removeOldRecentSearches())
            .subscribeOn(mSchedulers.io())
            .subscribe({ }, RecentSearchDebugLogger)
        addDisposable(disposable)
    }

    /** Confirming "clear history" empties the stored recent searches. */
    fun clearPersoCache() {
        // fromAction runs the clear on the IO scheduler.
        val disposable = Completable.fromAction { repository.clearRecentSearches() }
            .subscribeOn(mSchedulers.io())
            .observeOn(mSchedulers.ui())
            .subscribe({ }, RecentSearchErrorLogger)
        addDisposable(disposable)
    }

    fun subscribeHomeEvents() {
        // Sort, filter and gender events from the shared FilterEventBus arrive here on the UI
        // scheduler.
        val disposable = FilterEventBus.getInstance().observe()
            .observeOn(mSchedulers.ui())
            .subscribe({ onFilterEvent(it) }, RecentSearchTraceLogger)
        addDisposables(disposable)
    }

    private fun onFilterEvent(event: FilterEventBus.Event) {
        // Each handled event ends with onSearchTextChanged carrying the event's name; other names
        // are ignored.
        if ("SORT_SELECTED" == event.name) {
            val sortOption = event.bundle?.getString("extra_sort_option_selected")
            // A sort event without an option leaves the index as it is and the view is not told.
            if (sortOption.isNullOrBlank()) {
                return
            }
            setRelevance(sortOption)
            view.onSearchTextChanged(event.name)
        } else if ("FILTER_APPLIED" == event.name) {
            // Filters applied elsewhere drop the quick filter and row selections; a new map is
            // assigned rather than cleared.
            quickFilterSelections = HashMap()
            clearSelectedFilterMaps()
            view.onSearchTextChanged(event.name)
        } else if ("GENDER_SELECTED" == event.name) {
            view.onSearchTextChanged(event.name)
        }
    }

    /**
     * Searches Algolia for the query with every selection merged in. Below three characters
     * nothing is searched unless the caller skips that check.
     */
    fun algoliaSearch(
        algoliaManager: SearchManager,
        query: String,
        ignoreMinCharCheck: Boolean,
        filterType: FilterType = FilterType.NO_FILTER
    ) {
        // E.g. "ab" with ignoreMinCharCheck false returns at once; filter-driven callers pass true
        // so a short or empty query still searches.
        if (!ignoreMinCharCheck && query.length < 3) {
            return
        }
        // Offline, a toast is shown and no request is made.
        if (!view.isNetworkAvailable()) {
            view.showToastRes(ResourceIds2.noInternetConnection)
            return
        }
        querySearch.query = query
        // Merged with putAll in this order, so for the same FacetName a later map's list replaces
        // an earlier one: row selections win over quick filters and filtersAbove19 wins last.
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
        // The Algolia filter string is built from the merged selections.
        searchQuery.setFilters(querySearch.getAlgoliaFilterString(querySearch.selectedFilters))
        // Analytics are sent only for filter-triggered searches that end up with at least one
        // selection.
        if (filterType != FilterType.NO_FILTER && querySearch.selectedFilters.isNotEmpty()) {
            view.sendEvent(
                app.analytics.tracking.TrackingEvents.filterApplied(
                    filterType.value,
                    FacetFilterHelper.joinFilterValues(querySearch.selectedFilters)
                )
            )
        }
        // Switching to indexAlgolia is what applies the chosen sort.
        algoliaManager.switchIndex(querySearch.indexAlgolia, true)
        algoliaManager.setQueryAlgolia(searchQuery)
        // A result is shown only when no later search started meanwhile.
        val requestId = ++searchRequestCount
        // searchActive runs with the query just stored; the hits array is parsed by Gson and every
        // hit is stamped with the response's queryID and the current index.
        val disposable = Single.fromCallable { algoliaManager.searchActive(algoliaManager.getQueryAlgolia()) }
            .map { json ->
                val queryId = json.optString("queryID")
                val list: ArrayList<AlgoliaSearchResponse> =
                    Gson().fromJson(json.getJSONArray("hits").toString(), AlgoliaResponseListTypeToken().type)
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
                    // Records this search's id for paging; e.g. a page requested under id 4 that
                    // arrives after search 5's results is dropped because pageNumber is then 5.
                    pageNumber = requestId
                    // The new hits contain none of the filter rows, so every row is marked as not
                    // inserted.
                    floorItems.forEach { it.inserted = false }
                    view.onSearchResults(list)
                }
            }, RecentSearchErrorLogger2)
        // Errors post the ERROR state and are only logged; the view keeps its previous results.
        addDisposable(disposable)
    }

    fun loadSearchPage(algoliaManager: SearchManager, page: Int) {
        // One page at a time; a page that arrives after a new search started is dropped.
        if (isLoadingPage) {
            return
        }
        isLoadingPage = true
        // Builds a new Query from the active one, so setting the page leaves the shared query's
        // page as it is.
        val pageQuery = Query(algoliaManager.getQueryAlgolia())
        pageQuery.setPage(page)
        // Tags the page with the current search id, compared with pageNumber when the page
        // arrives.
        val requestId = searchRequestCount
        val disposable = Single.fromCallable { algoliaManager.searchActive(pageQuery) }
            .map { json ->
                Gson().fromJson<List<AlgoliaSearchResponse>>(json.getJSONArray("hits").toString(), AlgoliaHitsTypeToken().type)
            }
            .subscribeOn(mSchedulers.io())
            .observeOn(mSchedulers.ui())
            .subscribe({ list ->
                isLoadingPage = false
                // isLoadingPage is reset on success and on error above, so a failed page doesn't
                // block later ones.
                if (pageNumber == requestId && list != null) {
                    view.updateAlgoliaItems(list)
                }
            }, { e ->
                isLoadingPage = false
                Timber.tag("RecentSearchPresenter").d(e)
            })
        addDisposable(disposable)
    }

    /** Loads the facet counts for the held query; gender goes to the gender button, the rest to the filter rows. */
    fun getFilterOptions(algoliaManager: SearchManager, refresh: Boolean = false) {
        // Facet-count query: same text, every configured facet name, filtered by
        // selectedFacetValues rather than the merged selectedFilters.
        val facetQuery = algoliaManager.getFilterQuery()
        facetQuery.setQuery(querySearch.query)
        facetQuery.setFacets(*querySearch.facets.map { it.name }.toTypedArray())
        facetQuery.setFilters(querySearch.getAlgoliaFilterString(selectedFacetValues))
        algoliaManager.switchIndex(querySearch.indexAlgolia, true)
        // Uses searchInactive with the filter query, while results and pages use searchActive.
        val disposable = Single.fromCallable { algoliaManager.searchInactive(facetQuery) }
            .map { json -> parseFacets(json.optJSONObject("facets")) }
            .doOnSubscribe { postState(BasePresenter.LoadState.LOADING) }
            .doOnSuccess { postState(BasePresenter.LoadState.COMPLETE) }
            .doOnError { postState(BasePresenter.LoadState.ERROR) }
            .subscribeOn(mSchedulers.io())
            .observeOn(mSchedulers.ui())
            .subscribe({ facetMap ->
                val genderFacets = ArrayList(facetMap.keys.filter { it.name == "gender_id_en" })
                view.updateGenderFilter(genderFacets)
                genderFacets.firstOrNull()?.let { facetMap.remove(it) }
                // If nothing else remains, the earlier rows and row selections stay; otherwise
                // both are rebuilt.
                if (facetMap.isNotEmpty()) {
                    floorItems.clear()
                    clearSelectedFilterMaps()
                    showQuickFilters(facetMap)
                    if (dynamicFilterEnabled) {
                        buildFrequentFilters(facetMap)
                    }
                }
            }, RecentSearchPresenterLogger)
        addDisposable(disposable)
    }

    /**
     * Rebuilds facetValuesByName from the response's facets object: each key becomes a FacetName
     * through querySearch, and each value key with its count becomes a FacetValue.
     */
    private fun parseFacets(facetsJson: JSONObject?): HashMap<FacetName, ArrayList<FacetValue>> {
        val previousValues = ArrayList<FacetValue>()
        currentFacet?.let { facetValuesByName[it]?.let { values -> previousValues.addAll(values) } }
        facetValuesByName.clear()
        // Null or empty facets give an empty map, which still goes through the sort.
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
                    val value = FacetValue(valueKey, facetObject.getInt(valueKey))
                    // Rating values get the prefixed display name and their numeric key as rating;
                    // a non-numeric key makes parseInt throw and fails the whole request.
                    if ("ratingRoundOff" == key) {
                        view.getResString(ResourceIds2.ratingPrefix)?.let { value.name = "$it $valueKey" }
                        value.rating = Integer.parseInt(valueKey)
                    }
                    // Colour facets use view type 7, discount 9, every other facet 2.
                    value.setViewType(if ("business_color" != key && "tes_color_en" != key && "business_color_v2" != key) 2 else 7)
                    // Discount overrides the type set above: a discountRoundOff value gets 2
                    // first, then 9.
                    value.setViewType(if ("discountRoundOff" == key) 9 else value.viewType())
                    values.add(value)
                }
                // The facet being edited keeps its values unless the new response has more.
                if (currentFacet != null && key.equals(currentFacet!!.name, ignoreCase = true)) {
                    facetValuesByName[if (previousValues.size < values.size) facetName else currentFacet!!] =
                        if (previousValues.size < values.size || previousValues.isEmpty()) values else previousValues
                    continue
                }
                // Price values are ordered by FacetFilterHelper; discount values by their numeric
                // name, with non-numeric names sorting first.
                if ("price" == key) {
                    FacetFilterHelper.sortPriceList(values)
                } else if ("discountRoundOff" == key) {
                    values.sortWith(compareBy { it.name.toIntOrNull() })
                }
                facetValuesByName[facetName] = values
            }
        }
        // Reassigns the field to the sorted map, so getFacetValues sees the ordered result.
        facetValuesByName = FacetFilterHelper.sortFacetsByOrder(facetValuesByName)
        return facetValuesByName
    }

    private fun showQuickFilters(facetMap: HashMap<FacetName, ArrayList<FacetValue>>) {
        // An empty or non-ArrayList result from the view counts as no current quick filters, and
        // applyFacets starts from an empty list.
        @Suppress("UNCHECKED_CAST")
        val current = view.getFilterItems().ifEmpty { null } as? ArrayList<QuickFilter>
        val quickFilters = FacetFilterApplier(querySearch).applyFacets(facetMap, current ?: ArrayList())
        for (filter in quickFilters) {
            // The Price chip shows as selected only while the low-to-high index is active,
            // matching what applyQuickFilterChoice sets.
            if (filter.label == "Price: Low-High") {
                filter.isFavourite = querySearch.indexAlgolia == "Price (low -> high)"
            }
        }
        view.onQuickFiltersLoaded(ArrayList(quickFilters))
    }

    /**
     * Up to three rows of frequently used filters are placed into the shown results, at the
     * configured positions (6, 12 and 18 when none are stored).
     */
    private fun buildFrequentFilters(facetMap: HashMap<FacetName, ArrayList<FacetValue>>) {
        // Facets that are already selected and flagged isSelected are left out of the rows.
        for ((key, _) in querySearch.selectedFilters) {
            if (key.isSelected) {
                facetMap.remove(key)
            }
        }
        // The zero-rating label, the rating prefix plus " 0", is passed to pruneFacets.
        FacetFilterHelper.pruneFacets(facetMap, view.getResString(ResourceIds2.ratingPrefix) + " 0")
        val groups = AppUtils.splitFacetsIntoGroups(facetMap)
        // Only the first stored position set counts; a missing or non-numeric value falls back to
        // that row's default.
        val positions = filterPositions.firstOrNull()
        val rows = listOf(
            (positions?.position1?.toIntOrNull() ?: 6) to groups.firstRowFacets,
            (positions?.position2?.toIntOrNull() ?: 12) to groups.secondRawFacets,
            (positions?.position3?.toIntOrNull() ?: 18) to groups.thirdRowFacets
        )
        for ((position, filters) in rows) {
            // A row is kept only if isEvenPositiveEntry accepts its filters at that position; view
            // type 136 marks filter rows here and in the placeholders inserted below.
            if (AppUtils.isEvenPositiveEntry(filters, position)) {
                floorItems.add(FloorItem(position = position, filters = filters, viewType = 136))
            }
        }
        // The view's list is changed in place and then passed to refreshAdapter.
        val items = view.getSearchItems()
        var index = 0
        // Rows go in by ascending position; e.g. with 20 results, rows at 6, 12 and 18 land at
        // indices 6, 13 and 20.
        for (floor in floorItems.sortedBy { it.position }) {
            // Each inserted row shifts the later positions by one.
            val position = (floor.position ?: 0) + index
            // A position past the end skips that row, and later rows are not shifted for it.
            if (position < items.size) {
                items.add(position, AlgoliaSearchResponse(modelId = null, priceLabel = null, _viewType = 136, facetFilterData = floor.filters))
                floor.inserted = true
                index++
            }
        }
        view.refreshAdapter(items)
    }

    /**
     * Returns null for a facet missing from the last parsed response.
     */
    fun getFacetValues(facetName: FacetName): ArrayList<FacetValue>? = facetValuesByName[facetName]

    /**
     * Picks the row map by the row's index, with the same buckets as clearFilterGroup and
     * applyFrequentlyUsedFilter.
     */
    fun toggleFacet(facetName: FacetName, facetValue: FacetValue, filterIndex: Int) {
        when {
            filterIndex < 13 -> updateFacetMap(facetValue, facetName, filtersBelow13, filterIndex)
            filterIndex <= 19 -> updateFacetMap(facetValue, facetName, filtersBelow20, filterIndex)
            else -> updateFacetMap(facetValue, facetName, filtersAbove19, filterIndex)
        }
    }

    private fun updateFacetMap(value: FacetValue, name: FacetName, map: MutableMap<FacetName, ArrayList<FacetValue>>, position: Int) {
        // Enabled values are appended, so enabling an equal value twice stores it twice; disabling
        // removes one equal value and drops a facet left empty.
        if (value.isEnabled) {
            map.getOrPut(name) { ArrayList() }.add(value)
        } else {
            map[name]?.remove(value)
            if (map[name]?.isEmpty() == true) {
                map.remove(name)
            }
        }
        // The row's view is told whether its bucket still holds any selection.
        view.setFilterViewEnabled(map.isNotEmpty(), position)
    }

    /** Clearing one filter row drops its selections; the other rows keep theirs. */
    fun clearFilterGroup(filterViewIndex: Int) {
        // The facet-count selections are cleared entirely, not just for this row.
        selectedFacetValues.clear()
        view.resetFilterView(filterViewIndex)
        when {
            filterViewIndex < 13 -> filtersBelow13.clear()
            filterViewIndex <= 19 -> filtersBelow20.clear()
            else -> filtersAbove19.clear()
        }
    }

    /** Applying one row's filters clears the other two rows, so one row applies at a time. */
    fun applyFrequentlyUsedFilter(position: Int, algoliaManager: SearchManager) {
        // E.g. position 15 clears filtersBelow13 and filtersAbove19 and keeps filtersBelow20; the
        // search then runs with the held query regardless of its length.
        when {
            position < 13 -> { filtersAbove19.clear(); filtersBelow20.clear() }
            position <= 19 -> { filtersBelow13.clear(); filtersAbove19.clear() }
            else -> { filtersBelow13.clear(); filtersBelow20.clear() }
        }
        algoliaSearch(algoliaManager, querySearch.query, true, FilterType.FREQUENTLY_USED_FILTERS)
    }

    /** Price Low-High is a sort: it switches the index and leaves the selections as they are. */
    fun applyQuickFilterChoice(quickFilter: QuickFilter, algoliaManager: SearchManager) {
        // Selected (isFavourite) switches to the low-to-high index, otherwise back to Most
        // Relevant.
        if (quickFilter.label == "Price: Low-High") {
            setRelevance(if (quickFilter.isFavourite) "Price (low -> high)" else "Most Relevant")
        } else {
            // Selections are keyed by a FacetName built from the chip, so finding earlier entries
            // depends on FacetName equality.
            val name = FacetName(quickFilter.name, quickFilter.modifiedName, true, true)
            if (quickFilter.isFavourite) {
                val value = FacetValue(quickFilter.attribute, 1, true)
                if (quickFilter.name == "ratingRoundOff") {
                    // A rating chip selects a rating of 4.
                    value.rating = 4
                }
                quickFilterSelections.getOrPut(name) { ArrayList() }.add(value)
            } else {
                // Deselecting removes matching values from both maps, because an earlier search
                // already merged the quick selections into selectedFilters.
                quickFilterSelections[name]?.removeAll(FacetValueAttributeMatcher(quickFilter))
                querySearch.selectedFilters[name]?.removeAll(FacetValueAttributeMatcher(quickFilter))
                // Rating and discount facets are dropped whole; e.g. deselecting the rating chip
                // removes every rating value, not only the matched one.
                if (quickFilterSelections[name]?.isEmpty() == true || quickFilter.name == "ratingRoundOff" || quickFilter.name == "discountRoundOff") {
                    quickFilterSelections.remove(name)
                }
                if (querySearch.selectedFilters[name]?.isEmpty() == true || quickFilter.name == "ratingRoundOff" || quickFilter.name == "discountRoundOff") {
                    querySearch.selectedFilters.remove(name)
                }
            }
        }
        // Selecting reports QUICK_FILTERS analytics; deselecting searches without them, the Price
        // chip included.
        algoliaSearch(
            algoliaManager, querySearch.query, true,
            if (quickFilter.isFavourite) FilterType.QUICK_FILTERS else FilterType.NO_FILTER
        )
    }

    /** A new search starts without the selections of the previous one. */
    fun clearFilters() {
        querySearch.selectedFilters.clear()
        querySearch.selectedFilterValues.clear()
        quickFilterSelections.clear()
        selectedFacetValues.clear()
        clearSelectedFilterMaps()
    }

    private fun clearSelectedFilterMaps() {
        filtersBelow13.clear()
        filtersBelow20.clear()
        filtersAbove19.clear()
    }

    /**
     * Counts facets with selections, not the values within them.
     */
    fun countSelectedFilters(): Int = querySearch.selectedFilters.size

    /**
     * No selection shows the gender label; several show the highest-value facet name plus the
     * rest, e.g. three values give that name followed by "+2"; one shows its own name.
     */
    fun buildSelectedFilterLabel(): String? {
        val selected = querySearch.selectedFilterValues
        return when {
            selected.isEmpty() -> view.getFacetLabel("gender_id_en")
            selected.size > 1 -> AppUtils.getHighestValueFacetName(selected) + "+" + (selected.size - 1)
            else -> selected[0].name
        }
    }

    /** The held search narrowed to the gender facet, for the gender dialog. */
    fun resetFacetsToGender(): QuerySearch {
        // Replaces the facet list with one new gender facet, disabled and unselected;
        // querySearchWithFacets or removeGenderFacet restores the full list.
        querySearch.facets = listOf(FacetName("gender_id_en", view.getFacetLabel("gender_id_en")))
        for (name in querySearch.facets) {
            name.isEnabled = false
            name.isSelected = false
        }
        return querySearch
    }

    /** Puts the full facet list back on the held search (before the filter screen opens). */
    fun removeGenderFacet() {
        querySearch.facets = facets
    }

    /**
     * Loads the facet configuration (ordered by its order field, gender last) and the positions of
     * the frequently used filter rows.
     */
    fun loadGenderFacets() {
        // A config the parser can't read becomes an empty array, so facets then holds only the
        // gender facet.
        val disposable = repository.getAlgoliaFilters()
            .map { FacetNameArrayParser(it) ?: emptyArray() }
            .map { names ->
                names.sortedWith(WcmsFacetNameOrderComparator())
                    .map { FacetName(it.filter.toString(), it.label.toString(), it.searchable, it.order) } +
                    FacetName("gender_id_en", view.getFacetLabel("gender_id_en"))
            }
            .subscribeOn(mSchedulers.io())
            .observeOn(mSchedulers.ui())
            .subscribe({ facets = it }, RecentSearchDebugLogger2)
        addDisposable(disposable)
        // Runs independently of the facet request; an empty Android list leaves earlier positions
        // or the defaults in place.
        val positions = repository.getFilterPosition()
            .map { json -> Gson().fromJson<List<PositionData>>(json, BrightCoveListTypeToken().type).filter { it.platform == "android" } }
            .subscribeOn(mSchedulers.io())
            .observeOn(mSchedulers.ui())
            .subscribe({ if (it.isNotEmpty()) filterPositions = it }, RecentSearchDebugLogger2)
        addDisposable(positions)
    }

    /** After results are shown: the filter options of the search are loaded through the view. */
    fun loadFacetNames() {
        // Cached facets skip the fetch; the view is told in every case, errors included, so the
        // screen carries on.
        if (facets.isNotEmpty()) {
            view.onSearchSubmitted()
            return
        }
        val disposable = repository.getAlgoliaFilters()
            .map { FacetNameArrayParser(it) ?: emptyArray() }
            .subscribeOn(mSchedulers.io())
            .observeOn(mSchedulers.ui())
            .subscribe({ names ->
                facets = names.sortedWith(WcmsFacetNameOrderComparator())
                    .map { FacetName(it.filter.toString(), it.label.toString(), it.searchable, it.order) } +
                    FacetName("gender_id_en", view.getFacetLabel("gender_id_en"))
                view.onSearchSubmitted()
            }, { e ->
                view.onSearchSubmitted()
                Timber.tag("RecentSearchPresenter").d(e)
            })
        addDisposable(disposable)
    }

    fun loadRibbons() {
        // Offline, no ribbon is requested and the view is not told.
        if (!view.isNetworkAvailable()) {
            return
        }
        val disposable = repository.getStickyRibbon()
            .map { RibbonResponseParser(it)?.ribbonList.orEmpty() }
            .subscribeOn(mSchedulers.io())
            .observeOn(mSchedulers.ui())
            .subscribe({ ribbons ->
                val list = ribbons.filter { it.displayPage.contains("Search Page") }
                // Only ribbons whose displayPage includes Search Page are shown; none means no
                // call to the view.
                if (list.isNotEmpty()) {
                    view.showRibbon(list)
                }
            }, RecentSearchDebugLogger)
        addDisposable(disposable)
    }

    /** Closing the ribbon drops the impressions tracked so far; the ribbon stays dismissed. */
    fun refreshSectionCache() {
        // Impressions are cleared so items are tracked again; the dismissal is stored through
        // AppUtils.
        viewCache.clear()
        AppUtils.setRibbonDismissed(true)
    }

    /** Fetches the Brightcove data of the video banners one by one and hands the banners to the view. */
    fun loadBrightCoveBanners(banners: ArrayList<CategoryBanner>?) {
        if (!view.isNetworkAvailable()) {
            return
        }
        // concatMapMaybe fetches one URL at a time in order; unsuccessful or empty responses and
        // errors complete empty so the rest continue, and the collected list goes to
        // BannerBrightCoveUpdater with the banners.
        val disposable = Observable.fromIterable(AppUtils.extractVideoUrls(banners?.map { it as VideoBanner }))
            .concatMapMaybe { url ->
                repository.getBrightCoveVideoData(url)
                    .subscribeOn(mSchedulers.io())
                    .observeOn(mSchedulers.ui())
                    .filter { it.isSuccessful && it.body() != null }
                    .map { ResponseBodyExtractor(it)!! }
                    .onErrorComplete()
            }
            .filter(AlwaysTrueFilter)
            .toList()
            .subscribe(BannerBrightCoveUpdater(banners, this), RecentSearchErrorLogger)
        addDisposable(disposable)
    }

    /** The two "sui" recommendation sections, shown when a search finds nothing. */
    fun loadPersoReco() {
        if (!view.isNetworkAvailable()) {
            // Offline, the view gets null instead of a list.
            view.onRecommendedProductsLoaded(null, isSessionActive)
            return
        }
        // A pincode that isn't a number falls back to 560001 for both requests.
        val pincode = repository.getUserPincode()
        val requests = arrayListOf(PersoRecoRequest("sui_one", pincode.toIntOrNull() ?: 560001), PersoRecoRequest("sui_two", pincode.toIntOrNull() ?: 560001))
        val disposable = repository.getCartItemsWithToken(requests, isSessionActive)
            .map { response ->
                persoRecoModels = buildPersoRecoMap(response)
                persoRecoModels?.values?.joinToString(",") { it.first.toString() }.orEmpty()
            }
            .flatMap { modelCodes -> repository.getModelCards(modelCodes).firstOrError() }
            .map { cards -> buildRankedModelCardMap(ArrayList(cards), persoRecoModels) }
            .subscribeOn(mSchedulers.io())
            .observeOn(mSchedulers.ui())
            .subscribe({ sections ->
                val products = ArrayList<RecommendedProduct>()
                // sui_one products come before sui_two; a missing section adds nothing.
                for (section in listOf("sui_one", "sui_two")) {
                    sections[section]?.forEach { products.add(toRecommendedProduct(it, section)) }
                }
                view.onRecommendedProductsLoaded(products, isSessionActive)
            }, { e ->
                view.onRecommendedProductsLoaded(null, isSessionActive)
                // Errors give the view null, the same as offline, and are logged.
                RecentSearchLineLogger(e)
            })
        addDisposable(disposable)
    }

    private fun toRecommendedProduct(card: HomePageResponse.ModelCard, section: String): RecommendedProduct {
        // reviewCount becomes a number only if non-empty and all digits, e.g. "12" gives 12 while
        // "1.2" or null give 0; other fields go through toString, so a null field becomes the text
        // "null".
        val reviewCount = card.reviewCount
        return RecommendedProduct(
            card.id.toString(), card.modelcode.toString(), card.sticker.toString(), section,
            card.imageMediaUrl.toString(), card.productName.toString(), card.originalPrice.toString(),
            card.sellingPrice.toString(), card.discountPercentage.toString(), card.priceLabel.toString(),
            card.colourOptions.toString(), card.ratings.toString(), card.pageTypeApp.toString(),
            card.idDataApp.toString(), card.stickerImage.toString(), card.showSlash == true, Date(),
            card.brand.toString(),
            if (reviewCount != null && reviewCount.all { it.isDigit() } && reviewCount.isNotEmpty()) reviewCount.toInt() else 0
        )
    }

    /** The home recommendation floors, shown when a search finds nothing. */
    fun loadPersoRecoHome() {
        if (!view.isNetworkAvailable()) {
            return
        }
        val pincode = repository.getUserPincode()
        // The single home section uses the same pincode fallback; the response is kept in
        // persoRecoResponse.
        val disposable = repository.getCartItemsWithToken(arrayListOf(PersoRecoRequest("home", pincode.toIntOrNull() ?: 560001)), isSessionActive)
            .flatMap { response ->
                persoRecoResponse = response
                val sections = buildPersoRecoMap(response)
                repository.getModelCards(sections?.values?.joinToString(",") { it.first.toString() }.orEmpty())
                    .firstOrError()
                    .map { cards -> buildPersoRecoFloors(sections, ArrayList(cards), response) }
            }
            .subscribeOn(mSchedulers.io())
            .observeOn(mSchedulers.ui())
            .subscribe({ floors ->
                if (floors.isNotEmpty()) {
                    // Empty floors leave the view untouched.
                    view.showZalteRix(floors)
                }
            }, RecentSearchLineLogger2)
        addDisposable(disposable)
    }

    fun addModelsToWishlist(modelCodeList: MutableList<String>, position: Int, analytics: Analytics?) {
        val userId = repository.getCustomerId()
        val accessToken = repository.getLoginAuthToken()
        // A blank customer id or no network both show the login prompt and send nothing.
        if (userId.isNullOrBlank() || !view.isNetworkAvailable()) {
            view.showToastRes(ResourceIds2.loginToAddWishlist)
            return
        }
        // Sent to the primary wishlist with a copy of the model codes.
        val disposable = repository.addToWishList(WishlistRequest(userId, "primary", ArrayList(modelCodeList)), accessToken)
            .subscribeOn(mSchedulers.io())
            .observeOn(mSchedulers.ui())
            .doOnSubscribe { postState(BasePresenter.LoadState.LOADING) }
            .doOnError { postState(BasePresenter.LoadState.ERROR) }
            .doOnSuccess { postState(BasePresenter.LoadState.COMPLETE) }
            .subscribe({ response ->
                val productIds = response?.modelIdList
                // Without ids in the response nothing is saved or tracked, but the view is still
                // told the position.
                if (productIds != null) {
                    wishlistProductIds = ArrayList(productIds)
                    view.saveRecentModelIds(wishlistProductIds)
                    view.sendEvent(AnalyticsEvent2.addToWishlist(analytics, "Search Page"))
                    view.sendTrackedEvent(
                        EcommerceEvents.addToWishlist(
                            analytics?.itemID, analytics?.productName, analytics?.price, 1,
                            timestamp = screenLoadTime, brand = analytics?.itemBrandName, category = analytics?.categoryName
                        )
                    )
                    view.sendTrackedEvent(ConversionEvents.wishlistConversion(analytics))
                }
                view.onFilterPositionClicked(position)
            }, { e ->
                Timber.tag("RecentSearchPresenter").e(e, "L:498")
                showWishlistError(e)
            })
        addDisposable(disposable)
    }

    private fun showWishlistError(e: Throwable) {
        // Only a 400 with a non-blank body and non-blank errorMessage shows a toast; every other
        // error is only logged.
        if (e is HttpException && e.code() == 400) {
            val errorBody = e.response()?.errorBody()?.string().orEmpty()
            if (errorBody.isNotBlank()) {
                Gson().fromJson(errorBody, WishlistErrorResponse::class.java).errorMessage
                    ?.takeIf { it.isNotBlank() }
                    ?.let { view.showToastMessage(it) }
            }
        }
    }

    /**
     * Each state is posted through a new Observable on the UI scheduler, because doOnSubscribe and
     * doOnSuccess callers run on the IO thread.
     */
    private fun postState(state: BasePresenter.LoadState) {
        val disposable = Observable.just(state)
            .observeOn(mSchedulers.ui())
            .subscribe(loadStateConsumer, RecentSearchPresenterLogger)
        addDisposables(disposable)
    }
}
