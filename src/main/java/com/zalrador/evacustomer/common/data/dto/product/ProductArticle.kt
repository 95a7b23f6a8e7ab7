/*
 * Holds an article's stock, size and price values; each field has a default, so ProductArticle()
 * yields zeros, nulls, false and notify true.
 */
package com.zalrador.evacustomer.common.data.dto.product

data class ProductArticle(
    var articleID: String? = null,
    var availableStock: Int = 0,
    var sizeName: String? = null,
    var itemOrder: Int = 0,
    var additionalShippingCost: Int = 0,
    var stockWarehouse: Int = 0,
    var priceOnline: Double = 0.0,
    var priceStoreCurrent: Double = 0.0,
    var priceOnlineBeforeDiscount: Double = 0.0,
    val notify: Boolean? = true,
    var txtDiscontinued: String? = null,
    var isStockAvailable: Boolean = false
)
