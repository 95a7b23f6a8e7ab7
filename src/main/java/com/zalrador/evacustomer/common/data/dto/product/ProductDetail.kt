/*
 * Mutable product display data without JSON annotations; every field has a default, so
 * ProductDetail() gives nulls, zero prices and showSlash true.
 */
package com.zalrador.evacustomer.common.data.dto.product

data class ProductDetail(
    var productName: String? = null,
    var modelId: String? = null,
    var price: Double = 0.0,
    var priceLabel: String? = null,
    var mrp: Double = 0.0,
    var slashedPrice: Double = 0.0,
    var showSlash: Boolean = true,
    var imgUrl: String? = null,
    var colors: ArrayList<PdImageVm>? = null,
    var articles: ArrayList<ProductArticle>? = null,
    var sizeGuide: String? = null
)
