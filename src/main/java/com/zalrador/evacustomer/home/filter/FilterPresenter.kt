/*
 * Builds and tracks search filter choices for a product search screen. It asks a SearchManager for
 * facet counts that match the current query and selections, turns the returned facets JSON into
 * per-facet value lists, and hands the facet names, sorted by order, to the FacetView.
 * initWithQuery must run first, because most methods read the lateinit querySearch. Selections
 * live in selectedFilters and are edited through updateFilterValue(s) for whichever facet is held
 * in selectedFacet. Those edits can call getFilterOptions, which rebuilds facetValues on the io
 * scheduler and updates the view on the ui scheduler, while applyFilters writes the selections
 * back to the query and sends analytics events.
 */
package com.zalrador.evacustomer.home.filter

import analytics2.AnalyticsEvent2
import analytics2.TrackingEvent
import app.checkout.CustomerRepository
import com.zalrador.evacustomer.common.data.dto.FacetName
import com.zalrador.evacustomer.common.data.dto.FacetValue
import com.zalrador.evacustomer.common.data.dto.weldeVex.DyEventName
import com.zalrador.evacustomer.common.data.dto.weldeVex.DyEvents
import com.zalrador.evacustomer.common.data.dto.weldeVex.DyManager
import com.zalrador.evacustomer.common.data.dto.weldeVex.Properties
import com.zalrador.evacustomer.common.data.dto.search.QuerySearch
import app.filter.FacetFilterHelper
import app.filter.FacetView
import io.reactivex.Observable
import io.reactivex.Single
import app.home.toArrayList
import io.reactivex.functions.Consumer
import org.json.JSONException
import org.json.JSONObject
import rx.SchedulerProvider
import app.analytics2.SearchManager
import app.session.BasePresenter
import app.analytics.util.AppUtils
import timber.log.Timber

open class FilterPresenter(view: FacetView, private val schedulers: SchedulerProvider, dashboardRepository: CustomerRepository, private val dyManager: DyManager) : BasePresenter<FacetView, CustomerRepository>(view, dashboardRepository), FilterView{

    /**
     * Option lists from the latest search response, keyed by facet; buildFacets rebuilds this map
     * in place, and getFilterOptions receives this same map object as its result.
     */
    private val facetValues = HashMap<FacetName, ArrayList<FacetValue>>()
    private lateinit var querySearch : QuerySearch
    /**
     * The user's current choices per facet; they feed the filter string in getFilterOptions and
     * decide which options markEnabledValue and applyRatingFilter switch on.
     */
    val selectedFilters = HashMap<FacetName, ArrayList<FacetValue>>()
    /**
     * The facet whose values are being edited; both updateFilterValue methods return without doing
     * anything while this is null.
     */
    var selectedFacet: FacetName? = null
    /**
     * Only set through updateSelectedRatings; resetFilters checks isInitialized because reading it
     * earlier would throw.
     */
    lateinit var selectedRatingValues: MutableList<String>
    /**
     * Raw rating keys seen in the latest response; buildFacets clears this list at the start of
     * every rebuild, so it never mixes keys from two responses.
     */
    var ratingKeys: MutableList<String> = ArrayList()
        private set

    /**
     * Turns the facets object (facet key to value-to-count map) into FacetName lists, using values
     * and selections that may already exist. A null or empty object gives an empty map, because
     * facetValues is still cleared first.
     */
    private fun buildFacets(facets: JSONObject?): HashMap<FacetName, ArrayList<FacetValue>> {

        //store the ratings keys to clean the list
        ratingKeys.clear()

        var facetRoundPairs: MutableList<Pair<String, Int>>? = null
        try {
            // Discount ranges are parsed up front so that they can be added in ascending
            // percentage order; if getInt fails inside parseDiscountPairs, the pairs stay null and
            // the discount facet takes the generic path below.
            val discountRoundOff = facets?.getJSONObject("discountRoundOff")
            if (discountRoundOff != null) {
                facetRoundPairs = parseDiscountPairs(discountRoundOff)
            }
        } catch (ex: JSONException) {
            println("JSON Exception: ${ex.message}")
        }

        // Saves the values shown for the facet being edited before the clear, so that the
        // comparison at the end of the loop can put them back.
        val selectedValues = ArrayList<FacetValue>()
        selectedFacet?.let {
            facetValues[it]?.let { values -> selectedValues.addAll(values) }
        }
        facetValues.clear()
        if (facets != null && facets.length() > 0) {
            //iterate through them
            val it: Iterator<String> = facets.keys()
            while (it.hasNext()) {
                val key = it.next()
                val facet = facets.getJSONObject(key)
                //process facets names
                val facetName = querySearch.getObjectByName(key)
                facetName.isSelected = facetName.name == selectedFacet?.name
                val facetValueList = ArrayList<FacetValue>()

                val values = facet.keys()
                //discountRoundOff comes as a hashmap, let's deal with the value as an string
                if(key == "discountRoundOff" && facetRoundPairs != null) {
                    facetRoundPairs.forEach {
                        val value = FacetValue(it.first, it.second)
                        markEnabledValue(facetName, value)
                        value.setViewType(9)
                        facetValueList.add(value)
                    }
                    if(isNewHighestDiscount(facetValueList.last().name)){
                        querySearch.highestDiscountAvailable = facetValueList.last()
                    }

                } else {
                    while (values.hasNext()) {
                        //Break it down this is the rating facet
                        val value = values.next()
                        // Rating keys are counts per star bucket; applyRatingFilter merges them
                        // into five fixed rows instead of one value per key.
                        if(key == "ratingRoundOff") {
                            val valueQty = facet.get(value) as Int
                            applyRatingFilter(facetName, facetValueList, value, valueQty)
                        } else {
                            //This is the default behavior for all facets
                            val facetValue = FacetValue(value, facet.getInt(value))
                            markEnabledValue(facetName, facetValue)
                            facetValue.setViewType(if (key == "business_color" || key == "tes_color_en" || key == "business_color_v2") 7 else 2)
                            // Only takes effect when discount values reach this branch because
                            // facetRoundPairs was null.
                            facetValue.setViewType(if (key == "discountRoundOff") 9 else facetValue.viewType())
                            if(key == "price")FacetFilterHelper.sortPriceList(facetValueList)
                            facetValueList.add(facetValue)
                        }
                    }
                }
                if(key == "ratingRoundOff") {
                    facetValues[facetName] = facetValueList
                } else {
                    if(key == "priceGroup") FacetFilterHelper.sortPriceList(facetValueList)
                    // For the facet being edited, the new list is kept only if it is longer than
                    // the saved one. For example, saved 5 colours and a response with 3 restores
                    // the 5. If both lists are empty, no entry is stored at all.
                    if (selectedFacet != null && key.equals(selectedFacet?.name, true)) {
                        if (selectedValues.size < facetValueList.size) {
                            facetValues[facetName] = facetValueList
                        } else if (!selectedValues.isEmpty()) {
                            selectedFacet?.let { facetValues[it] = selectedValues }
                        }
                    } else {
                        facetValues[facetName] = facetValueList
                    }
                }
            }
        }
        return facetValues
    }

    /**
     * Emits the state to loadStateConsumer on the ui scheduler and registers the subscription
     * through addDisposables.
     */
    private fun publishState(loadState: BasePresenter.LoadState) {
        val disposable = Observable
                .just(loadState)
                .observeOn(schedulers.ui())
                .subscribe(loadStateConsumer, Consumer { throwable: Throwable -> Timber.d(throwable) })
        addDisposables(disposable)
    }

    /**
     * On the first rating key, it creates one zero-count row per entry of view.selectedFilters. It
     * then expects at least five rows; with fewer, the index access throws and the catch only logs
     * the exception.
     */
    private fun applyRatingFilter(facetName: FacetName, facetValueList: MutableList<FacetValue>, value: String,  valueQty: Int ) {
        ratingKeys.add(value)
        if(facetValueList.isEmpty()) {
            val ratingNames = view.selectedFilters
            repeat(ratingNames.size) {
                val ratingValue = FacetValue(ratingNames[it] as String, 0)
                ratingValue.setViewType(16)
                facetValueList.add(ratingValue)
            }
        }
        try {
            // A non-numeric key throws here and is logged. Rating r is added to row 4 - r, so key
            // "3" with count 12 adds 12 to row 1, which has rating 3.
            val ratingInt = value.toInt()
            facetValueList[0].rating = 4
            facetValueList[1].rating = 3
            facetValueList[2].rating = 2
            facetValueList[3].rating = 1
            facetValueList.get(4).rating = 0
            when(ratingInt) {
                0 -> {
                    facetValueList.get(4).value += valueQty
                    markEnabledValue(facetName, facetValueList.get(4))
                }
                1 -> {
                    facetValueList.get(3).value += valueQty
                    markEnabledValue(facetName, facetValueList[3])
                }
                2 -> {
                    facetValueList[2].value += valueQty
                    markEnabledValue(facetName, facetValueList[2])
                }
                3 -> {
                    facetValueList[1].value += valueQty
                    markEnabledValue(facetName, facetValueList[1])
                }
                4 -> {
                    facetValueList[0].value += valueQty
                    markEnabledValue(facetName, facetValueList[0])
                }
            }
            selectedFilters[facetName]?.forEach {
                when(it.rating) {
                    0 -> facetValueList[4].isEnabled = true
                    1 -> facetValueList[3].isEnabled = true
                    2 -> facetValueList[2].isEnabled = true
                    3 -> facetValueList[1].isEnabled = true
                    // A selected rating of 5 also enables the top row, because the rows only cover
                    // ratings 0 to 4.
                    4, 5 -> facetValueList[0].isEnabled = true
                }
            }
        } catch (ex: Exception) {
            Timber.tag("AlgoliaProductsFragment").d("setRatingRange: exception " + ex.message)
        }
    }

    /**
     * Collects each key with its integer count. When there are at least two entries, it sorts them
     * ascending by AppUtils.parsePercentage of the key, so the last pair is the highest discount.
     */
    private fun parseDiscountPairs(facets :JSONObject): MutableList<Pair<String, Int>> {
        val temp = mutableListOf<Pair<String, Int>>()
        val values = facets.keys()
        while (values.hasNext()) {
            val entry = values.next()
            val value = facets.getInt(entry)
            temp.add(Pair(entry, value))
        }
        if(temp.size > 1) {
            temp.sortBy { AppUtils.parsePercentage(it.first) }
        }
        return temp
    }

    /**
     * Only ever sets flags to true for a facet with selections. When nothing at all is selected,
     * it disables the facet name but leaves the value's flag untouched.
     */
    private fun markEnabledValue(facetName: FacetName, value: FacetValue) {

        if (!selectedFilters.isEmpty()) {
            for (key in selectedFilters.keys) {
                if (key == facetName) {
                    val values = selectedFilters[key]
                    if (values != null && !values.isEmpty()) {
                        facetName.isEnabled = true
                        for (i in values.indices) {
                            val selected: FacetValue = values.get(i)
                            // Compares with FacetValue equality, so a freshly parsed value counts
                            // as selected when it equals a stored selection.
                            if (selected == value) {
                                value.isEnabled = true
                            }
                        }
                    }
                }
            }
        } else {
            facetName.isEnabled = false
        }
    }

    /**
     * Every facet name in querySearch.facets is requested from the search, whatever is currently
     * selected.
     */
    private fun getFacetNames(): Array<String> {
        val list = ArrayList<String>()
        for (name in querySearch.facets) {
            list.add(name.name)
        }
        return list.toTypedArray()
    }

    /**
     * Returns true when no highest discount is stored yet, or when the new one parses strictly
     * higher. For example, parsed 40 against a stored 30 is true, and 30 against 30 is false.
     */
    private fun isNewHighestDiscount(discount: String): Boolean {
        val highestDiscountAvailable = querySearch.highestDiscountAvailable
        var isNewHighest = true
        if (highestDiscountAvailable != null) {
            if (AppUtils.parsePercentage(discount) <= AppUtils.parsePercentage(highestDiscountAvailable.name)) {
                isNewHighest = false
            }
        }
        return isNewHighest
    }

    /**
     * With true, it clears the rating choices and keeps only gender_id_en selections, along with
     * selectedFacet if it is gender_id_en. With false, it clears querySearch.selectedFilterValues
     * and keeps everything except gender_id_en. The kept lists are the same ArrayList objects as
     * before.
     */
    open fun resetFilters(isGenderFilter: Boolean) {
        val savedFilters = HashMap<FacetName, ArrayList<FacetValue>>()
        if(isGenderFilter) {
            if (this::selectedRatingValues.isInitialized) {
                selectedRatingValues.clear()
            }
            val dynamicFacetName = if(selectedFacet?.name == "gender_id_en") selectedFacet else null
            selectedFilters.entries.forEach {
                if(it.key.name == "gender_id_en"){
                    savedFilters[it.key] = it.value
                }
            }
            selectedFacet = null
            if(!selectedFilters.isEmpty()) {
                selectedFilters.clear()
            }
            selectedFacet = dynamicFacetName
            selectedFilters.putAll(savedFilters)
        } else {
            querySearch.selectedFilterValues.clear()

            val dynamicFacetName = if(selectedFacet?.name != "gender_id_en") selectedFacet else null
            selectedFilters.entries.forEach {
                if(it.key.name != "gender_id_en"){
                    savedFilters[it.key] = it.value
                }
            }
            selectedFacet = null
            if(!selectedFilters.isEmpty()) {
                selectedFilters.clear()
            }
            selectedFacet = dynamicFacetName
            selectedFilters.putAll(savedFilters)
        }
    }

    /**
     * Sends one DyManager call per value, each with a single-element event list that carries
     * filterType and the value name.
     */
    open fun sendFilterEvent(filterType: String, value: ArrayList<FacetValue>) {
        for (ch in value) {
            val eventName = DyEventName.FILTER_TEXT
            val properties = Properties(eventName.dyType, filterType = filterType, filterStringValue = ch.name)
            dyManager.sendEvent(listOf(DyEvents(eventName.eventName, properties)))
        }
    }

    /**
     * Must run before any method that touches querySearch. If the query has no selections, it
     * returns early and leaves any existing selectedFilters as they are.
     */
    fun initWithQuery(qs: QuerySearch) {
        this.querySearch = qs
        if(querySearch.selectedFilters.isEmpty()) {
            return
        }
        selectedFilters.putAll(AppUtils.copyFacetMap(querySearch.selectedFilters))
        for (facetName in selectedFilters.keys) {
            // Restored facets are flagged as both enabled and selected, so they show as active
            // before any response arrives.
            facetName.isEnabled = true
            facetName.isSelected = true
        }
    }

    fun updateSelectedRatings(selectedRatingValues: ArrayList<String>) {
        this.selectedRatingValues = selectedRatingValues;
    }

    fun applyFilters() {
        // Assigned first, so that the CSV names and values and the tracking event are read after
        // the query carries the current selections.
        querySearch.selectedFilters = selectedFilters
        view.sendEvent(AnalyticsEvent2.filterEvent(querySearch.csvFilterNames, querySearch.csvFilterValues))
        view.sendTrackedEvent(TrackingEvent.filterApplied(querySearch.selectedFilters))
    }

    /**
     * Reads the option lists from the last response, not the user's selections. It returns null
     * before the first response or for a facet that was not returned.
     */
    fun getSelectedFacetValues(facetName: FacetName): ArrayList<FacetValue>? {
        return facetValues[facetName]
    }

    /**
     * Counts only the selected values whose isEnabled is true, and gives 0 when the facet has no
     * entry. The !! holds because containsKey was checked and map values are non-null.
     */
    fun countEnabledValues(facetName: FacetName): Int {
        var count = 0
        if (selectedFilters.containsKey(facetName)) {
            val selectedFacetValues: ArrayList<FacetValue>? = selectedFilters[facetName]
            for (facetValue in selectedFacetValues!!) {
                if (facetValue.isEnabled) {
                    count++
                }
            }
        }
        return count
    }

    open fun clearSelectedValues() {
        querySearch.selectedFilterValues.clear()
    }

    /**
     * Requests counts for all facets, narrowed by the filter string built from selectedFilters.
     * The index switch's second argument is false only when the query source is
     * "AlgoliaProductsFragment".
     */
    override fun getFilterOptions(algoliaManager: SearchManager, selectedFacetName: String?) {
        val values = algoliaManager.getFilterQuery();
        values.setQuery(querySearch.query).setFacetingAfterDistinct(true)
        values.setFacets(*getFacetNames())
        val filter = querySearch.getAlgoliaFilterString(selectedFilters)
        values.setFilters(filter)
        algoliaManager.switchIndex(querySearch.indexAlgolia, "AlgoliaProductsFragment" != querySearch.source)
        val disposable = Single.fromCallable { algoliaManager.searchInactive(values) }
                .map { jsonObject: JSONObject ->
                    var facets: JSONObject? = null
                    try {
                        // A response without "facets" passes null on, which empties facetValues
                        // and makes the subscriber call view.resetFilters.
                        facets = jsonObject.getJSONObject("facets")
                    } catch (ignored: Exception) {
                    }
                    // Runs on the io scheduler and mutates presenter fields (facetValues,
                    // ratingKeys, querySearch.highestDiscountAvailable) off the ui thread.
                    buildFacets(facets)
                }
                .doOnSubscribe { publishState(BasePresenter.LoadState.LOADING) }
                .doOnSuccess { publishState(BasePresenter.LoadState.COMPLETE) }
                .doOnError { publishState(BasePresenter.LoadState.ERROR) }
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.ui())
                .subscribe({ hashMap: HashMap<FacetName, ArrayList<FacetValue>>? ->
                    if (hashMap == null || hashMap.isEmpty()) {
                        view.resetFilters()
                    } else {
                        // Sorts a copy of the keys by FacetName.order. A null selectedFacetName
                        // marks nothing as selected, which is how both update methods call it.
                        val keys = ArrayList(hashMap.keys).sortedBy { it.order }
                        keys.forEach {
                            if (selectedFacetName == it.name) {
                                it.isSelected = true
                            }
                        }
                        view.showFilters(keys.toArrayList())
                    }
                }, { throwable: Throwable -> Timber.d(throwable) }
                )
        addDisposables(disposable)
    }

    /**
     * Applies each value's isEnabled state to the selections of selectedFacet: enabled values are
     * appended, disabled ones removed. The facet drops out of selectedFilters once its list is
     * empty. An empty input list changes nothing and sends no new request.
     */
    open fun updateFilterValues(valueList: ArrayList<FacetValue>) {
        if(valueList.isNotEmpty()) {
            val dynamicFacetName = selectedFacet ?: return
            val selectedValues = selectedFilters.get(dynamicFacetName) ?: ArrayList()
            for(facetValue in valueList) {
                if(facetValue.isEnabled) {
                    selectedValues.add(facetValue)
                } else {
                    selectedValues.remove(facetValue)
                }
                if(selectedValues.isEmpty()) {
                    dynamicFacetName.isEnabled = false
                    selectedFilters.remove(dynamicFacetName)
                } else {
                    selectedFilters[dynamicFacetName] = selectedValues
                    dynamicFacetName.isEnabled = true
                }
            }
            // Re-queries after every non-empty batch, so the counts reflect the new selections.
            getFilterOptions(view.filterModel, null)
        }
    }

    /**
     * Does the same as updateFilterValues for a single value, but only re-queries when the check
     * below does not return early.
     */
    open fun updateFilterValue(value: FacetValue) {
        val dynamicFacetName = selectedFacet ?: return
        val selectedValues: ArrayList<FacetValue>? = selectedFilters[dynamicFacetName] ?: ArrayList()
        if(value.isEnabled) {
            selectedValues!!.add(value)
        } else {
            selectedValues!!.remove(value)
        }
        if (selectedValues.isEmpty()) {
            dynamicFacetName.isEnabled = false
            selectedFilters.remove(dynamicFacetName)
        } else {
            selectedFilters[dynamicFacetName] = selectedValues
            dynamicFacetName.isEnabled = true
        }
        // options are only reloaded when no selected value is still enabled
        if(selectedValues.isNotEmpty()){
            selectedValues.forEach {
                // forEach is inline, so this return exits updateFilterValue itself and skips the
                // getFilterOptions call.
                if(it.isEnabled) return
            }
        }
        getFilterOptions(view.filterModel, null)
    }
}
