/*
 * A predicate that accepts only the facet whose name is exactly "business_color".
 */
package app.search3

import com.zalrador.evacustomer.common.data.dto.FacetName

private object BusinessColorFilter : (FacetName) -> Boolean {
    override fun invoke(facetName: FacetName): Boolean = facetName.name == "business_color"
}
