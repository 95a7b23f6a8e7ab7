/*
 * Carries one article's code, name, attribute and price; every field is nullable.
 */
package com.zalrador.evacustomer.common.data.dto.payment_summery

data class OtherArticleInfo(
    val attribute: Attribute?,
    val itemCode: String?,
    val itemName: String?,
    val priceForFront: PriceForFront?
)
