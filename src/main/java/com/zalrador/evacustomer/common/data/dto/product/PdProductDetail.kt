/*
 * Holds a nullable title and description text pair, both defaulting to null.
 */
package com.zalrador.evacustomer.common.data.dto.product

data class PdProductDetail(
    val title: String? = null,
    val desc: String? = null
)
