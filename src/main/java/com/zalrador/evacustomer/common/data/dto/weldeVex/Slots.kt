/*
 * Describes one slot by its id and SKU; productData defaults to a new ProductData instead of null.
 */
package com.zalrador.evacustomer.common.data.dto.weldeVex

import com.google.gson.annotations.SerializedName

data class Slots(
    @SerializedName("sku")
    var sku: String? = null,
    @SerializedName("productData")
    var productData: ProductData? = ProductData(),
    @SerializedName("slotId")
    var slotId: String? = null
)
