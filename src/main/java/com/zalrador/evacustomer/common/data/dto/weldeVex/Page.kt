/*
 * Describes a page by type, location and locale; data defaults to an empty list.
 */
package com.zalrador.evacustomer.common.data.dto.weldeVex

data class Page(
    val type: String,
    val location: String,
    val locale: String,
    val data: List<Any> = emptyList()
)
