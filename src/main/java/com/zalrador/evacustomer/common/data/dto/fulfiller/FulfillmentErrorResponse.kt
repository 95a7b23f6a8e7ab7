/*
 * Holds an optional error message and detail strings, both defaulting to null.
 */
package com.zalrador.evacustomer.common.data.dto.fulfiller

data class FulfillmentErrorResponse(
    val message: String? = null,
    val details: List<String>? = null
)
