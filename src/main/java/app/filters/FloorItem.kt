package app.filters

import com.zalrador.evacustomer.common.data.dto.FacetName
import com.zalrador.evacustomer.common.data.dto.FacetValue
import com.zalrador.evacustomer.common.data.dto.WCMSCategoryDefaultBanner

/**
 * A row placed into the product feed at a position: a frequent-filter row (view type 136) or a
 * category banner (257). inserted records whether it has been placed yet.
 */
data class FloorItem(
    val position: Int?,
    val filters: LinkedHashMap<FacetName, ArrayList<FacetValue>>? = null,
    val viewType: Int,
    val banner: WCMSCategoryDefaultBanner? = null,
    var inserted: Boolean = false
)
