/*
 * Holds an optional heading and description for a top section.
 */
package com.zalrador.evacustomer.common.data.dto.wcms

data class TopSection(
    val heading: String?,
    val description: String?,
)
