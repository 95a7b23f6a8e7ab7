/*
 * Holds a tenure description as two optional text parts.
 */
package com.zalrador.evacustomer.common.data.dto.wcms

data class TenureDescription(
    val part1: String?,
    val part2: String?,
)
