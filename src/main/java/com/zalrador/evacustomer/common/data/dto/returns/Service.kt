/*
 * One carrier option in ReturnServices.service, read through snake_case JSON keys; both ids
 * default to zero and both text fields to null.
 */
package com.zalrador.evacustomer.common.data.dto.returns

import com.google.gson.annotations.SerializedName

data class Service(
    @SerializedName("carrier_id")
    var carrierId: Int = 0,

    @SerializedName("sap_carrier_id")
    var sapCarrierId: Int = 0,

    @SerializedName("delivery_partner")
    var deliveryPartner: String? = null,

    @SerializedName("service_type")
    var serviceType: String? = null
)
