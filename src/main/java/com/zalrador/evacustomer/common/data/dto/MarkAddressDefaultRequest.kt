/*
 * Sends is_default; left null, Gson by default omits the field.
 */
package com.zalrador.evacustomer.common.data.dto

import com.google.gson.annotations.SerializedName

data class MarkAddressDefaultRequest (
    @SerializedName("is_default") var isDefault: Boolean? = null,
)
