/*
 * Pairs an item code with the product records listed as similar to it.
 */
package com.zalrador.evacustomer.common.data.dto.returns

import com.zalrador.evacustomer.common.data.dto.product.ProductResponseData

data class SimilarProducesResponse(
    val itemCode: Int, val similarProducts: ArrayList<ProductResponseData>
)
