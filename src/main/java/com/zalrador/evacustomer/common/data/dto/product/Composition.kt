/*
 * Holds one composition entry parsed by Gson from the JSON keys description, name and order, all
 * nullable.
 */
package com.zalrador.evacustomer.common.data.dto.product

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Composition (

    @SerializedName("description") @Expose val description : String?,
    @SerializedName("name") @Expose val name : String?,
    @SerializedName("order") @Expose val order : Int?

)
