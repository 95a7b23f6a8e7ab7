/*
 * Carries three optional insertion-ordered maps, one per facet row, each mapping a FacetName to
 * the list of its FacetValue entries.
 */
package app.analytics.util

import com.zalrador.evacustomer.common.data.dto.FacetName
import com.zalrador.evacustomer.common.data.dto.FacetValue
import java.util.LinkedHashMap

data class FacetsData(
    val firstRowFacets: LinkedHashMap<FacetName, ArrayList<FacetValue>>?,
    val secondRawFacets: LinkedHashMap<FacetName, ArrayList<FacetValue>>?,
    val thirdRowFacets: LinkedHashMap<FacetName, ArrayList<FacetValue>>?
)
