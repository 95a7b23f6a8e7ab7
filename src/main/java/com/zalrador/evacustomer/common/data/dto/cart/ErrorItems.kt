/*
 * Per-item stock error pairing requested with available quantity, both zero by default.
 */
package com.zalrador.evacustomer.common.data.dto.cart

data class ErrorItems(
    val availableQuantity: Int = 0,
    val itemId: String?=null,
    val itemName: String?=null,
    val requestedQuantity: Int=0
)
