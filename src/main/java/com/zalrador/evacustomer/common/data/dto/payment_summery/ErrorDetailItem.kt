/*
 * Item id and name with requested and available quantities, both zero by default.
 */
package com.zalrador.evacustomer.common.data.dto.payment_summery

data class ErrorDetailItem(
    val availableQuantity: Int = 0,
    val itemId: String? = null,
    val itemName: String? = null,
    val requestedQuantity: Int = 0
)
