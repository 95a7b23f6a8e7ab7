/*
 * Carries a wallet balance read from JSON as a string, not a number.
 */
package com.zalrador.evacustomer.home.wallet.dataclass

import com.google.gson.annotations.SerializedName

data class FetchBalanceResponse(
    @SerializedName("balance")
    var balance: String?=null
)
