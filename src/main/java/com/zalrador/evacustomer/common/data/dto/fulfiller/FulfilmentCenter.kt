/*
 * Carries a fulfilment centre name and item quantity, which Gson maps to and from the
 * fulfillmentCenter and itemQuantity JSON keys.
 */
package com.zalrador.evacustomer.common.data.dto.fulfiller

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class FulfilmentCenter(
        @SerializedName("fulfillmentCenter")
        @Expose
        var fulfillmentCenter: String ?= null,


        @SerializedName("itemQuantity")
        @Expose
        var itemQuantity: Int = 0)
