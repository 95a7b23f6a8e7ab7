package com.zalrador.evacustomer.common.data.dto.wcms

/**
 * Pairs the popup body with its priority tenure list; both may be null.
 */
data class PopupContent(
    val popupContent: Popup?,
    val priorityTenure: List<PriorityTenure>?
)
