/*
 * Request body for creating a cart, made of build version, lines, catchment, channel and postal
 * code, each under its SerializedName key.
 */
package com.zalrador.evacustomer.common.data.dto.cart

import com.google.gson.annotations.SerializedName

/**
 * A plain class rather than a data class, so equality is by reference and there is no generated
 * copy.
 */
class CreateCart(
    @SerializedName("appBuildVersion")
    var appBuildVersion: String? = null,
    @SerializedName("cartLines")
    var cartLines: List<CartLine>? = null,
    @SerializedName("catchment")
    var catchment: Catchment? = null,
    @SerializedName("channel")
    var channel: String? = null,
    @SerializedName("postalCode")
    var postalCode: String? = null,
    // local-only fields, excluded from serialization
    @Transient
    var title:String? = null,
    @Transient
    var price:Double = 0.0,
    @Transient
    var size:String? = null
)
