/*
 * Compares the facet value's name with the filter's attribute, not a name field,
 * case-insensitively under Locale.ROOT, so "SIZE" matches "size" on every device.
 */
package app.search3

import com.zalrador.evacustomer.common.data.dto.FacetValue
import com.zalrador.evacustomer.common.data.dto.QuickFilter
import java.util.Locale

class QuickFilterNameMatcher(private val filter: QuickFilter) : (FacetValue) -> Boolean {
    override fun invoke(facetValue: FacetValue): Boolean {
        return facetValue.name.lowercase(Locale.ROOT) == filter.attribute.lowercase(Locale.ROOT)
    }
}
