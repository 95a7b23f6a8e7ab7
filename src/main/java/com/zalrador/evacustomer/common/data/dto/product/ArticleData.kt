/*
 * Gson model of one product article, with nested objects for attributes, tax, margin, weight,
 * stock, prices and size measurements. Some JSON keys map to differently named properties.
 */
package com.zalrador.evacustomer.common.data.dto.product

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ArticleData(
    @SerializedName("articleId")
    @Expose
    val itemId: Int?,

    @Expose
    val skuArticleId: String?,

    @SerializedName("articleOrder")
    @Expose
    val itemOrder: Int?,

    @SerializedName("attribute")
    @Expose
    val attribute: Attribute?,

    @SerializedName("ean")
    @Expose
    val ean: String?=null,

    @SerializedName("lifeCycle")
    @Expose
    val lifeCycle: Int?,

    @SerializedName("madeIn")
    @Expose
    val madeIn: String?=null,

    @SerializedName("modelId")
    @Expose
    val modelId: Int?,

    @SerializedName("squQty")
    @Expose
    val squQty: Int?,

    @SerializedName("tax")
    @Expose
    val tax: Tax? = null,

    @SerializedName("margin")
    @Expose
    val margin: ProductMargin?,

    @SerializedName("weight")
    @Expose
    val weight: Weight? = null,

    @SerializedName("stock")
    @Expose
    val stock: Stock? = null,

    @SerializedName("priceForFront")
    @Expose
    val priceForFront: PriceFront?,

    @SerializedName("default")
    @Expose
    var default: Boolean = false,

    val stockNotification: StockNotification? = null,


    @SerializedName("sizeMeasurements")
    @Expose
    val sizeMeasurements: SizeMeasurements?,

    @SerializedName("price")
    @Expose
    val price: Price?



)
