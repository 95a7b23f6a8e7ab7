/*
 * Combines an optional Fulfiller with a source postal code, which is held as an Int under the JSON
 * key source_postalcode.
 */
package com.zalrador.evacustomer.common.data.dto.returns

import com.google.gson.annotations.SerializedName

data class ReturnOptions(
    @SerializedName("fulfiller")
    var fulfiller: Fulfiller? = null,
    @SerializedName("source_postalcode")
    var sourcePostalcode: Int
)
