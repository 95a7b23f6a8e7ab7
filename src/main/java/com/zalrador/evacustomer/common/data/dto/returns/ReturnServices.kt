/*
 * Maps the JSON return_services object through Gson SerializedName keys, holding order parts, a
 * source postal code, a location and a list of carrier services.
 */
package com.zalrador.evacustomer.common.data.dto.returns

import com.google.gson.annotations.SerializedName

data class ReturnServices(
    @SerializedName("order_part")
    var orderPart: List<OrderPart>? = null,

    @SerializedName("source_postalcode")
    var sourcePostalCode: Int,

    @SerializedName("location")
    var location: String? = null,

    @SerializedName("service")
    var service: List<Service>? = null
)
