/*
 * Wraps one nullable fulfilledBy value that defaults to null.
 */
package com.zalrador.evacustomer.common.data.dto.product

data class PdSupplierInfoVm(
    val fulfilledBy: String? = null,
)
