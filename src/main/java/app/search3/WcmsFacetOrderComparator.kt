/*
 * A private comparator that sorts WCMS facet names in ascending order of their order value, just
 * as FacetNameOrderComparator does.
 */
package app.search3

import com.zalrador.evacustomer.common.data.dto.WCMSFacetName

private class WcmsFacetOrderComparator : Comparator<WCMSFacetName> {
    override fun compare(first: WCMSFacetName, second: WCMSFacetName): Int = compareValues(first.order, second.order)
}
