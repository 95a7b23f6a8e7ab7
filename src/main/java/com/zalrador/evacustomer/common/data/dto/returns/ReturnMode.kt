/*
 * Holds a required code and label, both plain non-null strings.
 */
package com.zalrador.evacustomer.common.data.dto.returns

data class ReturnMode(
    val code: String,
    val label: String
)
