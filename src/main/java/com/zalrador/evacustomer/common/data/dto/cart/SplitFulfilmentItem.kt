/*
 * Pairs a fulfiller id with a list of item strings; both fields default to null.
 */
package com.zalrador.evacustomer.common.data.dto.cart

data class SplitFulfilmentItem(
    val fulfillerId: String? = null,
    val items: List<String>? = null
)
