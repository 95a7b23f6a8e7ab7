/*
 * Holds a non-null code and label, the same shape as ReturnMode.
 */
package com.zalrador.evacustomer.common.data.dto.returns

data class ReturnReasons(
    val code: String,
    val label: String
)
