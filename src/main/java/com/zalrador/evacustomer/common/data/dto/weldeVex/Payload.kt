/*
 * Holds a type and a Data object that defaults to a new instance, not null.
 */
package com.zalrador.evacustomer.common.data.dto.weldeVex

import com.google.gson.annotations.SerializedName

data class Payload(
    @SerializedName("data")
    var data: Data? = Data(),
    @SerializedName("type")
    var type: String? = null
)
