/*
 * Receives a new wallet's id and its creation date from JSON, both as plain strings.
 */
package com.zalrador.evacustomer.home.wallet.dataclass

import com.google.gson.annotations.SerializedName

data class CreateWalletResponse(
    @SerializedName("walletId")
    var walletId: String?=null,
    @SerializedName("createdDate")
    var createdDate: String?=null
)
