/*
 * Carries a seller's id, image string and name, each of which may be null.
 */
package com.zalrador.evacustomer.common.data.dto.payment_summery

data class SellerDetail(
    val sellerId: String?,
    val sellerImage: String?,
    val sellerName: String?
)
