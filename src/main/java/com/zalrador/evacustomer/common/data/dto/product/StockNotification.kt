/*
 * Holds a notify flag and a message, which default to false and null.
 */
package com.zalrador.evacustomer.common.data.dto.product

data class StockNotification(
    val notify: Boolean? = false,
    val message: String? = null
)
