package com.zalrador.evacustomer.common.data.dto.wcms

/**
 * Every field is nullable; render only what the payload supplies.
 */
data class MiddleSection(
    val tenureDescription: TenureDescription?,
    val heading: String?,
    val description: String?
)
