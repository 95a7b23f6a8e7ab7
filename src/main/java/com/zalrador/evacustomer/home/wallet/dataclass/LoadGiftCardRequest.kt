/*
 * Sends a gift card's number and PIN as JSON strings, either of which may be null.
 */
package com.zalrador.evacustomer.home.wallet.dataclass

import com.google.gson.annotations.SerializedName

data class LoadGiftCardRequest(
    @SerializedName("cardNumber")
    var cardNumber: String?=null,
    @SerializedName("pin")
    var pin: String?=null
)
