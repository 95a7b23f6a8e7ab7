/*
 * Wraps one mutable, non-null model identifier string, compared by value.
 */
package com.zalrador.evacustomer.common.data.dto.product

data class ProductColorModel(
    var modelID: String,
)
