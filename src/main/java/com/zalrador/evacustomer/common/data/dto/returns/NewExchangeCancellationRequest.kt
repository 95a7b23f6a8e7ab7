/*
 * Wraps a single reason string, which is required and non-null.
 */
package com.zalrador.evacustomer.common.data.dto.returns

data class NewExchangeCancellationRequest(
    val reason:String
)
