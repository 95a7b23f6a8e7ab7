/*
 * Response holding the cart item count, which defaults to zero.
 */
package com.zalrador.evacustomer.common.data.dto.cart

data class CartCountResponse(
    val count: Int = 0
)
