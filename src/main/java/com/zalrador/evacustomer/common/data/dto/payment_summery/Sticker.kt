/*
 * Pairs a sticker name with an integer id; both values may be null.
 */
package com.zalrador.evacustomer.common.data.dto.payment_summery

data class Sticker(
    val name: String?,
    val stickerId: Int?
)
