/*
 * Wraps the list of AlgoliaModel entries that Gson reads from the JSON key modelArr, left null
 * when absent.
 */
package com.zalrador.evacustomer.common.data.dto

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Variations(
    @Expose
    @SerializedName("modelArr")
    var modelArr: ArrayList<AlgoliaModel>? = null
)
