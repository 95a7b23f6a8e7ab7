/*
 * Request body that adds split fulfilment items, with an optional catchment.
 */
package com.zalrador.evacustomer.common.data.dto.cart

data class AddMultipleFulfilmentToCartRequest(
    val catchment: Catchment?,
    val splitFulfilments: List<SplitFulfilmentItem>
)
