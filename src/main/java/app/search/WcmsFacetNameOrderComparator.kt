/*
 * Orders WCMSFacetName items ascending by order, so a facet with order 1 comes before one with
 * order 2.
 */
package app.search

import com.zalrador.evacustomer.common.data.dto.WCMSFacetName

class WcmsFacetNameOrderComparator : Comparator<WCMSFacetName> {
    override fun compare(first: WCMSFacetName, second: WCMSFacetName): Int {
        return compareValues(first.order, second.order)
    }
}
