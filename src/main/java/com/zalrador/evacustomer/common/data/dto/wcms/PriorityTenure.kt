/*
 * Nullable data holder for one tenure value, its default flag and GIF URL.
 */
package com.zalrador.evacustomer.common.data.dto.wcms

data class PriorityTenure(
    val tenure: Int?,
    val isDefault: Boolean?,
    val gifUrl: String?
)
