/*
 * Returns the wallet id, card number and amount added after a gift-card load, with the amount kept
 * as a string.
 */
package com.zalrador.evacustomer.home.wallet.dataclass

import com.google.gson.annotations.SerializedName

data class LoadGiftCardResponse(
    @SerializedName("walletId")
    var walletId: String?=null,
    @SerializedName("cardNumber")
    var cardNumber: String?=null,
    @SerializedName("amountAdded")
    var amountAdded: String?=null
)
