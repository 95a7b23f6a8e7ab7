/*
 * Sorts WCMS facet names in ascending order of their order value; compareValues ranks a null
 * before any value.
 */
package app.search3

import com.zalrador.evacustomer.common.data.dto.WCMSFacetName
import java.util.Comparator
import kotlin.comparisons.compareValues

class FacetNameOrderComparator : Comparator<WCMSFacetName> {
    override fun compare(first: WCMSFacetName, second: WCMSFacetName): Int {
        return compareValues(first.order, second.order)
    }
}
