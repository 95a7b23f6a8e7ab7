/*
 * Holds one product benefit parsed by Gson, with all fields nullable; Description parcels each
 * Benefit as its Gson JSON string.
 */
package com.zalrador.evacustomer.common.data.dto.product

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Benefit (

    @SerializedName("benefitOrder") @Expose val benefitOrder : Int?,
    @SerializedName("description") @Expose val description : String?,
    @SerializedName("image") @Expose val image : String?,
    @SerializedName("name") @Expose val name : String?

)
