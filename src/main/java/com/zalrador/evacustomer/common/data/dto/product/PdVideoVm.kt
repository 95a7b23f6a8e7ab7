/*
 * Video id and url, both nullable and defaulting to null.
 */
package com.zalrador.evacustomer.common.data.dto.product

 data class PdVideoVm(
    val videoId: String? = null,
    val url: String? = null,
)
