/*
 * Stateless helpers for facet filter data. pruneFacets edits a facet map in place, sorting rating,
 * discount and price facets with their comparators and then dropping facets with too few values;
 * sortFacetsByOrder builds a new map ordered by each name's order, and sortPriceList sorts price
 * labels by numeric lower bound.
 */
package app.filter

import app.home.toArrayList
import com.zalrador.evacustomer.common.data.dto.FacetName
import com.zalrador.evacustomer.common.data.dto.FacetValue
import timber.log.Timber
import java.util.regex.Pattern

object FacetFilterHelper {
    fun parseDiscount(discount: String): Int {
        val matcher = Pattern.compile("\\d+(\\.\\d+)?").matcher(discount)
        val result = if (matcher.find()) matcher.group() else ""
        return result.toDouble().toInt()
    }

    fun joinFilterValues(filterList: HashMap<FacetName, ArrayList<FacetValue>>): HashMap<String, String> {
        val filterMap = HashMap<String, String>()
        for (item in filterList)
            // Two facets with the same name string keep only the later one; Colour → [Red, Blue]
            // becomes "Red | Blue".
            filterMap[item.key.name] =
                item.value.joinToString(separator = " | ", transform = { it.name })
        return filterMap
    }

    fun filterTypeOf(filterType: String) =
        when (filterType) {
            "FILTER_APPLIED", "GENDER_SELECTED" -> FilterType.MAIN_FILTERS
            else -> FilterType.NO_FILTER
        }

    fun pruneFacets(facets: HashMap<FacetName, ArrayList<FacetValue>>, ratingName: String) {
        val iterator = facets.iterator()
        while (iterator.hasNext()) {
            val (facetName, facetValues) = iterator.next()
            when (facetName.name) {
                "ratingRoundOff" -> {
                    // A parse failure in a comparator is only logged; the facet still reaches the
                    // size check.
                    try {
                        if (facetValues.size > 1)
                            facetValues.sortWith(RatingComparator())
                    } catch (e: Exception) {
                        Timber.tag("RecentSearchPresenter").d(e)
                    }
                    val iterator = facetValues.iterator()
                    while (iterator.hasNext()) {
                        if (iterator.next().name == ratingName)
                            iterator.remove()
                    }
                }
                "discountRoundOff" -> {
                    try {
                        if (facetValues.size > 1)
                            facetValues.sortWith(DiscountComparator())
                    } catch (e: Exception) {
                        Timber.tag("RecentSearchPresenter").d(e)
                    }
                }
                "priceGroup" -> {
                    try {
                        if (facetValues.size > 1)
                            facetValues.sortWith(PriceGroupComparator())
                    } catch (e: Exception) {
                        Timber.tag("RecentSearchPresenter").d(e)
                    }
                }
            }
            // The inner iterator belongs to the rating branch, so this removes the whole facet:
            // rating facets need two values, others three; one rating value left after dropping
            // ratingName means removal.
            if (facetValues.isEmpty() || (facetName.name != "ratingRoundOff" && facetValues.size < 3) || (facetName.name == "ratingRoundOff" && facetValues.size < 2))
                iterator.remove()
        }
    }

    fun sortFacetsByOrder(allFacets: LinkedHashMap<FacetName, ArrayList<FacetValue>>): LinkedHashMap<FacetName, ArrayList<FacetValue>> {
        val sortedMap = LinkedHashMap<FacetName, ArrayList<FacetValue>>()
        // Keys go in ascending order; a facet whose list gives null from toArrayList is left out.
        allFacets.keys.sortedWith(FacetNameOrderComparator()).forEach { facetName ->
            allFacets[facetName]?.let { value ->
                value.toArrayList()?.run { sortedMap[facetName] = this }
            }
        }
        return sortedMap
    }

    fun sortPriceList(priceList: ArrayList<FacetValue>): ArrayList<FacetValue> {
        // The names themselves are rewritten ("&" becomes "-") before comparing by their lower bound
        priceList.sortWith(Comparator { o1, o2 ->
            o1.name = o1.name.replace("&", "-")
            o2.name = o2.name.replace("&", "-")
            // Numeric, so "500-1000" precedes "1000-2000"; a non-integer lower bound throws out of
            // sortWith.
            o1.name.substringBefore("-").trim().toInt().compareTo(o2.name.substringBefore("-").trim().toInt())
        })
        return priceList
    }
}
