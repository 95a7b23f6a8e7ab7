/*
 * Gson-mapped reply holding a returnId and a message, both nullable and defaulting to null.
 */
package com.zalrador.evacustomer.common.data.dto.returns.create

import com.google.gson.annotations.SerializedName

data class CreatedReturnedResponse(
    @SerializedName("returnId")
    var returnId: String? = null,
    @SerializedName("message")
    var message: String? = null
)
