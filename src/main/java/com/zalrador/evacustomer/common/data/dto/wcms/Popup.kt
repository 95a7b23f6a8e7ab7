package com.zalrador.evacustomer.common.data.dto.wcms

/**
 * Each section may be missing, so check before rendering.
 */
data class Popup(
    val topSection: TopSection?,
    val middleSection: MiddleSection?,
    val bottomSection: BottomSection?,
    val footer: String?
)
