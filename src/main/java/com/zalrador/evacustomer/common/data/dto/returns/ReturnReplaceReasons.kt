/*
 * Groups replace and return reasons, return modes and the count of returnable units.
 */
package com.zalrador.evacustomer.common.data.dto.returns

data class ReturnReplaceReasons(
    val replaceReasons: List<ReplaceReason>,
    val returnModes: List<ReturnMode>,
    val returnReasons: List<ReturnReasons>,
    val returnableQuantity: Int
)
