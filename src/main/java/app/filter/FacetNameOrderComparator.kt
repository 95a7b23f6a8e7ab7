/*
 * Orders facet names by their order value, smallest first; nulls throw.
 */
package app.filter

import com.zalrador.evacustomer.common.data.dto.FacetName

class FacetNameOrderComparator : Comparator<FacetName> {
    override fun compare(o1: FacetName?, o2: FacetName?)=
        compareValues(o1!!.order, o2!!.order)
}
