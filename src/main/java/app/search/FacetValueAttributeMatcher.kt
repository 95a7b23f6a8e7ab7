/*
 * Matches a facet value when its name equals the quick filter's attribute ignoring case, so
 * "Color" matches "color"; Locale.ROOT keeps the lowercasing independent of the device locale.
 */
package app.search

import com.zalrador.evacustomer.common.data.dto.FacetValue
import com.zalrador.evacustomer.common.data.dto.QuickFilter
import java.util.Locale

internal class FacetValueAttributeMatcher(private val filter: QuickFilter) : (FacetValue) -> Boolean {
    override fun invoke(facetValue: FacetValue): Boolean {
        return facetValue.name.lowercase(Locale.ROOT) == filter.attribute.lowercase(Locale.ROOT)
    }
}
