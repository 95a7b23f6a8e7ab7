package app.config

/**
 * Feed positions of the three frequent-filter rows for one platform, as the remote setting
 * "dynamic-filter-position" gives them.
 */
data class FilterPosition(
    val platform: String?,
    val firstPosition: String?,
    val secondPosition: String?,
    val thirdPosition: String?
)
