/*
 * Seller id, name and image, all nullable and defaulting to null.
 */
package com.zalrador.evacustomer.common.data.dto.product

 data class PdSellerDetail(
     val sellerId: String? = null,
     val sellerName: String? = null,
     val sellerImage: String? = null
)
