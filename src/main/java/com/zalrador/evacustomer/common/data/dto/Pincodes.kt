/*
 * Gson model pairing an integer pincode with its mapping, bound to JSON keys "pincode" and
 * "mapping".
 */
package com.zalrador.evacustomer.common.data.dto

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Pincodes(
    @Expose
    @SerializedName("pincode")
    var pincode: Int,

    @Expose
    @SerializedName("mapping")
    var mapping: PincodeMapping
)
