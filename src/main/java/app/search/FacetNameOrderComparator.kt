/*
 * Sorts FacetName items ascending by order, so for example order 1 comes before order 3.
 */
package app.search

import com.zalrador.evacustomer.common.data.dto.FacetName

class FacetNameOrderComparator : Comparator<FacetName> {
    override fun compare(first: FacetName, second: FacetName): Int {
        return compareValues(first.order, second.order)
    }
}
