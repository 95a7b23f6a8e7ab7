/*
 * Predicate that keeps only facet names exactly equal to "business_color"; the comparison is
 * case-sensitive.
 */
package app.search

import com.zalrador.evacustomer.common.data.dto.FacetName

internal object BusinessColorFacetFilter : (FacetName) -> Boolean {
    override fun invoke(facetName: FacetName): Boolean = facetName.name == "business_color"
}
