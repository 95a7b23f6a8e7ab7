/*
 * Request body whose only serialized field is return_options. The companion factory nests a
 * Fulfiller, built from the items and location, inside ReturnOptions together with the pin code.
 */
package com.zalrador.evacustomer.common.data.dto.returns

import com.zalrador.evacustomer.common.data.dto.FulfillerItem
import com.google.gson.annotations.SerializedName

data class ReturnsFulfillmentRequest(


    @SerializedName("return_options")
    var returnOptions: ReturnOptions? = null,

    ) {
    companion object {
        /**
         * Arguments go in by position, so the Fulfiller order (items, location) and the
         * ReturnOptions order (fulfiller, pin code) must match those constructors; a null location
         * is passed through unchanged.
         */
        fun createNewReturnsRequest(
            location: String?,
            items: List<FulfillerItem>,
            pinCode: Int
        ): ReturnsFulfillmentRequest {
            return ReturnsFulfillmentRequest(
                ReturnOptions(
                    Fulfiller(items, location),
                    pinCode
                )
            )
        }
    }
}
