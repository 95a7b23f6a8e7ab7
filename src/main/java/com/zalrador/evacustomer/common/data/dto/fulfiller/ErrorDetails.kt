/*
 * Gson model of an error response that holds a code, a message and an optional list of Items, each
 * left null when its key is missing.
 */
package com.zalrador.evacustomer.common.data.dto.fulfiller

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.util.ArrayList

data class ErrorDetails(
    @Expose @SerializedName("errorCode") var errorCode : String? = null,
    @Expose @SerializedName("errorMessage") var errorMessage : String? = null,
    @Expose @SerializedName("items") var items : ArrayList<Items>? = null
)
