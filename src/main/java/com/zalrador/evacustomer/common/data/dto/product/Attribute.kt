/*
 * Holds one product attribute parsed by Gson; the JSON key attributeSAPValue fills attributeValue,
 * and every field defaults to null.
 */
package com.zalrador.evacustomer.common.data.dto.product

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Attribute (

    @SerializedName("attributeName") @Expose val attributeName : String? = null,
    @SerializedName("attributeSAPValue") @Expose val attributeValue : String? = null,
    @SerializedName("attributeIndianValue") @Expose val attributeIndianValue: String? = null

)
