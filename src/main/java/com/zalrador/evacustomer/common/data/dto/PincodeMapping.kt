/*
 * Maps a pincode to its state and city names and numeric ids, with Gson reading the named JSON
 * keys onto the backing fields.
 */
package com.zalrador.evacustomer.common.data.dto

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class PincodeMapping (


        @field:SerializedName("state") @field:Expose var
        state: String = "",
        @field:SerializedName("stateId") @field:Expose var
        stateId: Int,
        @field:SerializedName("city") @field:Expose var
        city: String = "",
        @field:SerializedName("cityId") @field:Expose var
        cityId: Int

)
