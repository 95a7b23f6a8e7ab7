/*
 * Orders rating facets by the integer in the second space-separated word, highest first.
 */
package app.filter

import com.zalrador.evacustomer.common.data.dto.FacetValue

class RatingComparator : Comparator<FacetValue> {
    override fun compare(o1: FacetValue?, o2: FacetValue?)=
        compareValues(o2!!.name.split(" ")[1].toInt(), o1!!.name.split(" ")[1].toInt())
}
