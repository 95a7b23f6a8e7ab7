/*
 * Sorts facet values in descending order of MediaComponent.sortKey of their names, because the
 * second value is compared before the first.
 */
package app.search3

import com.zalrador.evacustomer.common.data.dto.FacetValue
import media.MediaComponent

private class FacetValueComparator : Comparator<FacetValue> {
    override fun compare(first: FacetValue, second: FacetValue): Int {
        return compareValues(MediaComponent.sortKey(second.name), MediaComponent.sortKey(first.name))
    }
}
