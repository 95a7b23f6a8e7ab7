/*
 * Describes the cart line being changed, nested as cartLine inside UpdateCartItemRequest.
 */
package com.zalrador.evacustomer.common.data.dto.cart

/**
 * quantity defaults to 0, isDecathlon to false and itemCode to a non-null value, while the other
 * nullable fields start as null.
 */
data class UpdateCartLine(
    var isDecathlon: Boolean? = false,
    var sellerId: String? = null,
    var quantity: Int = 0,
    var cartLineId: String? = null,
    var itemCode: String? = "",
    var lineType: String? = null,
    var customerSelection: Boolean? = null,

    )
