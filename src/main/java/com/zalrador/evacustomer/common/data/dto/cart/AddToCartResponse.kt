/*
 * Result of adding to a cart, with its lines, id, errors, status and line count.
 */
package com.zalrador.evacustomer.common.data.dto.cart

data class AddToCartResponse(
    val cartLine: List<CartLineItem>?,
    val cartId: String? = null,
    val errorDetails: AddToCartErrorDetails?,
    val status: Boolean = false,
    val totalLineCount: Int = 0
)
