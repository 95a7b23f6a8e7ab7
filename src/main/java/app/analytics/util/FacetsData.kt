package app.analytics.util

import java.util.LinkedHashMap

/**
 * Each of the three maps is nullable and may be absent independently of the others.
 */
data class FacetsData(
    val firstRowFacets: LinkedHashMap<Any?, Any?>?,
    val secondRawFacets: LinkedHashMap<Any?, Any?>?,
    val thirdRowFacets: LinkedHashMap<Any?, Any?>?
)
