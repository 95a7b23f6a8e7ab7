package app.search3

import com.zalrador.evacustomer.common.data.dto.WCMSFacetName
import java.util.Comparator
import kotlin.comparisons.compareValues

/**
 * Ascending by order, nulls first, giving the facet display sequence.
 */
class FacetNameOrderComparator : Comparator<WCMSFacetName> {
    override fun compare(p1: WCMSFacetName, p2: WCMSFacetName): Int {
        return compareValues(p1.order, p2.order)
    }
}
