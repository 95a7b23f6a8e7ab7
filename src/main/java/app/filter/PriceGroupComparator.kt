/*
 * Orders price facets by the integer before the first "-", so "200 - 500" gives 200.
 */
package app.filter

import com.zalrador.evacustomer.common.data.dto.FacetValue

class PriceGroupComparator : Comparator<FacetValue> {
    override fun compare(o1: FacetValue?, o2: FacetValue?)=
        compareValues(o1!!.name.split("-")[0].trim().toInt(), o2!!.name.split("-")[0].trim().toInt())
}
