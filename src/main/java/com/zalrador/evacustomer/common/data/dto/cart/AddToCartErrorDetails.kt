/*
 * Error message, error code and affected items from a failed cart add.
 */
package com.zalrador.evacustomer.common.data.dto.cart

data class AddToCartErrorDetails(
    val errorMessage: String? = null,
    val errorCode: String? = null,
    val items: List<ErrorItems>?
)
