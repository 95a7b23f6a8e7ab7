/*
 * Gson response holding a cart id and its addresses, each parsed into the same shape used for
 * address update requests.
 */
package com.zalrador.evacustomer.common.data.dto.cart

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class UpdateAddressInCartResponse(

    @Expose
    @SerializedName("cartId")

    val cartId: String?,
    @Expose
    @SerializedName("addresses")

    val addresses: List<UpdateAddressCartRequest>?
)
