/*
 * Pairs a code string with a label string, both required.
 */
package com.zalrador.evacustomer.common.data.dto.returns

data class ReplaceReason(
    val code: String,
    val label: String
)
