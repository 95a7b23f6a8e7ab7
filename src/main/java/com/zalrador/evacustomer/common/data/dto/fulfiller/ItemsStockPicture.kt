/*
 * Holds Gson-mapped stock data for one item: a stock flag, the item id and a list of
 * FulfilmentCenter entries.
 */
package com.zalrador.evacustomer.common.data.dto.fulfiller

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.util.ArrayList

/**
 * Every parameter has a default, so a key missing from the JSON leaves isStockAvailable false and
 * the other fields null.
 */
data class ItemsStockPicture (

    @field:SerializedName("isStockAvailable")
    @Expose
    var isStockAvailable: Boolean = false,

    @field:SerializedName("fulfilmentCenters")
    @Expose
    var fulfilmentCenters: ArrayList<FulfilmentCenter>? = null,

    @field:SerializedName("itemId")
    @Expose
    var itemId: String? = null
    )
