/*
 * Ranks facet names by ascending order value, so sorting with it puts lower orders first.
 */
package app.search3

import com.zalrador.evacustomer.common.data.dto.FacetName

private class FacetNameOrderComparator2 : Comparator<FacetName> {
    override fun compare(first: FacetName, second: FacetName): Int = compareValues(first.order, second.order)
}
