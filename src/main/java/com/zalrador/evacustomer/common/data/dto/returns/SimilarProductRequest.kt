/*
 * Request body listing items by code, price, quantity, weight and model code, with one postal
 * code.
 */
package com.zalrador.evacustomer.common.data.dto.returns

data class SimilarProductRequest(
    val items: List<Item>,
    val postalCode: String
) {
    data class Item(
        val itemCode: String?,
        val itemPrice: Double?,
        val itemQuantity: Int,
        val itemWeight: Double,
        val modelCode: String?
    )
}
