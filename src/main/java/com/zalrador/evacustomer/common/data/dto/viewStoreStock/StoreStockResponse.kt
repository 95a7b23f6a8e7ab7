/*
 * Store stock reply that Gson fills, holding a type, an id and its Collect entries.
 */
package com.zalrador.evacustomer.common.data.dto.viewStoreStock

import com.google.gson.annotations.SerializedName

data class StoreStockResponse(
        @SerializedName("type")
    val type: String,
        @SerializedName("id")
    val id: Int,
        @SerializedName("collect")
    val collect: List<Collect>
)
