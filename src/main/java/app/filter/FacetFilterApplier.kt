/*
 * Turns a map of facet values into the list of quick filters to show, editing the passed filter
 * list in place and returning it. It first resets every filter's enabled flag. It then walks each
 * facet, turning filters on for the rating, sticker and discount facets. For each filter it turns
 * on, it sets the favourite flag from the query's selected filters. Filters still disabled at the
 * end are removed.
 */
package app.filter

import app.analytics.util.AppUtils
import com.zalrador.evacustomer.common.data.dto.FacetName
import com.zalrador.evacustomer.common.data.dto.FacetValue
import com.zalrador.evacustomer.common.data.dto.QuickFilter
import com.zalrador.evacustomer.common.data.dto.search.QuerySearch

/**
 * Enables the quick filters that match the given facets, marks the ones already
 * selected in the query as favourite, and drops the filters left disabled.
 */
class FacetFilterApplier(private val querySearch: QuerySearch) {

    fun applyFacets(
        facetList: HashMap<FacetName, ArrayList<FacetValue>>,
        quickFilterList: ArrayList<QuickFilter>
    ): ArrayList<QuickFilter> {

        // Resets flags left over from any earlier call, so a filter stays only if some facet
        // enables it below; the one with label "Price: Low-High" is kept whatever the facets hold.
        quickFilterList.forEach { filter ->
            filter.isEnabled = filter.label == "Price: Low-High"
        }

        facetList.forEach { (name, values) ->
            when (name.name) {
                "ratingRoundOff" -> {
                    // Each value rated 4 or 5 re-enables the same ratingRoundOff filters, so one
                    // such value is enough and repeats change nothing.
                    values.forEach { facetValue ->
                        if (facetValue.rating == 4 || facetValue.rating == 5) {
                            quickFilterList.forEach {
                                if (it.name == "ratingRoundOff") {
                                    it.isEnabled = true
                                    it.isFavourite = hasSelectedValue(name, it)
                                }
                            }
                        }
                    }
                }

                "stickertype" -> {
                    values.forEach { facetValue ->
                        quickFilterList.forEach {
                            // Matching is case-insensitive, so attribute "Bestseller" matches a
                            // facet value named "bestseller".
                            if (it.attribute.lowercase() == facetValue.name.lowercase()) {
                                it.isEnabled = true
                                it.isFavourite = hasSelectedValue(name, it)
                            }
                        }
                    }
                }

                "discountRoundOff" -> {
                    // Sorting changes the caller's own list inside facetList; this branch expects
                    // at least one value, since last() throws on an empty list.
                    if (values.size > 1) {
                        values.sortWith(Comparator { o1, o2 ->
                            // Sorted ascending, so last() holds the largest value.
                            compareValues(
                                AppUtils.parsePercentage(o1.name),
                                AppUtils.parsePercentage(o2.name)
                            )
                        })
                    }
                    quickFilterList.forEach {
                        if (it.name == "discountRoundOff") {
                            // When the query carries no highest discount, the filter is enabled;
                            // otherwise it is enabled only when that name equals the top sorted
                            // value's name, and a mismatch leads to its removal below.
                            it.isEnabled = querySearch.highestDiscountAvailable?.let { highest ->
                                highest.name == values.last().name
                            } ?: true
                            // The attribute is rewritten before isFavourite is computed, so the
                            // selection check compares against the new attribute.
                            it.attribute = querySearch.highestDiscountAvailable?.name ?: values.last().name
                            it.isFavourite = hasSelectedValue(name, it)
                        }
                    }
                }
            }
        }

        // Keep only enabled filters.
        quickFilterList.removeAll { !it.isEnabled }

        // The result is the same list instance the caller passed in, now shortened.
        return quickFilterList
    }

    /**
     * Returns false when the query has no selection for this facet name; otherwise true if any
     * selected value's name equals the filter's attribute, ignoring case.
     */
    private fun hasSelectedValue(name: FacetName, filter: QuickFilter): Boolean {
        return querySearch.selectedFilters[name]?.any {
            it.name.lowercase() == filter.attribute.lowercase()
        } == true
    }
}
