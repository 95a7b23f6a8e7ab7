/*
 * Data holder pairing a view type with optional facet filters kept in insertion order and a
 * banner; only bannerList and isAdded can be reassigned.
 */
package app.filter

import com.zalrador.evacustomer.common.data.dto.FacetName
import com.zalrador.evacustomer.common.data.dto.FacetValue
import com.zalrador.evacustomer.common.data.dto.WCMSCategoryDefaultBanner

data class BannersFilters(
    val index: Int?=null,
    val facetFilterData: LinkedHashMap<FacetName, ArrayList<FacetValue>>? = null,
    val viewType:Int,
    var bannerList: WCMSCategoryDefaultBanner? = null,
    var isAdded: Boolean? = false
)
