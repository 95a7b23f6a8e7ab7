/*
 * Groups a chosen item's code, name, attribute and price; any field may be null.
 */
package com.zalrador.evacustomer.common.data.dto.payment_summery

data class SelectedArticleInfo(
    val attribute: Attribute?,
    val itemCode: String?,
    val itemName: String?,
    val priceForFront: PriceForFront?
)
