/*
 * Image id and URL, both nullable but without defaults, so both must be passed.
 */
package com.zalrador.evacustomer.common.data.dto.payment_summery

data class Image(
    val id: String?,
    val url: String?
)
