/*
 * Cart line with item, model and quantities; every property has a default.
 */
package com.zalrador.evacustomer.common.data.dto.cart

data class CartLineItem(
    val quantityAvailable: Int=0,
    val modelCode: Int = 0,
    val itemCode: String="",
    val cartLineIde: String?=null,
    val quantityAdded: Int=0
)
