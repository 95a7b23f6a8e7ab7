/*
 * One cart line id paired with an optional modifyTo value.
 */
package com.zalrador.evacustomer.common.data.dto.cart

data class ModifyCartItemList(
    var cartLineId: String?,
    val modifyTo: String? = null
)
