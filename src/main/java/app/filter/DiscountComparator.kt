/*
 * Orders facet values by the number AppUtils.parsePercentage reads from each name, largest first;
 * null values throw.
 */
package app.filter

import app.analytics.util.AppUtils
import com.zalrador.evacustomer.common.data.dto.FacetValue

class DiscountComparator : Comparator<FacetValue> {
    override fun compare(o1: FacetValue?, o2: FacetValue?)=
        compareValues(AppUtils.parsePercentage(o2!!.name), AppUtils.parsePercentage(o1!!.name))
}
