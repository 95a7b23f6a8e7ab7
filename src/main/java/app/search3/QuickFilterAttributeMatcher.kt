/*
 * Matches a facet value whose name equals the filter's attribute, ignoring case; Locale.ROOT keeps
 * "Color" matching "color" on every device locale.
 */
package app.search3

import com.zalrador.evacustomer.common.data.dto.FacetValue
import com.zalrador.evacustomer.common.data.dto.QuickFilter
import java.util.Locale

class QuickFilterAttributeMatcher(private val filter: QuickFilter) : (FacetValue) -> Boolean {
    override fun invoke(facetValue: FacetValue): Boolean {
        return facetValue.name.lowercase(Locale.ROOT) == filter.attribute.lowercase(Locale.ROOT)
    }
}
