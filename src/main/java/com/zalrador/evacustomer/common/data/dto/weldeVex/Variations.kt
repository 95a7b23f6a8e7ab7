/*
 * Gson model pairing a nullable id with a payload that defaults to a new Payload.
 */
package com.zalrador.evacustomer.common.data.dto.weldeVex

import com.google.gson.annotations.SerializedName

data class Variations (

  @SerializedName("id"      ) var id      : Int?     = null,
  @SerializedName("payload" ) var payload : Payload? = Payload()

)
