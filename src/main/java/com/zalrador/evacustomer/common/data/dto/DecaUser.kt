/*
 * Signed user identity that Gson maps from snake_case JSON keys; idPerson is 0 unless set.
 */
package com.zalrador.evacustomer.common.data.dto

import com.google.gson.annotations.SerializedName

data class DecaUser(
        @SerializedName("signature")
        var signature: String? = null,
        @SerializedName("id_person")
        var idPerson: Long = 0,
        @SerializedName("card_number")
        var cardNumber: String? = null
)
