/*
 * Category reference with an id, name and slug, all nullable.
 */
package com.zalrador.evacustomer.common.data.dto.payment_summery

data class ProductCategory(
    val categoryId: Int?,
    val name: String?,
    val slug: String?
)
