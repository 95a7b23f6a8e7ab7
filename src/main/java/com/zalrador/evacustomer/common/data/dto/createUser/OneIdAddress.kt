/*
 * Address DTO: pinCode maps to the JSON key postal_code, while line1 and city keep their names.
 */
package com.zalrador.evacustomer.common.data.dto.createUser

import com.google.gson.annotations.SerializedName

data class OneIdAddress(
    @SerializedName("postal_code")
    val pinCode: String,
    val line1: String,
    val city: String
)
