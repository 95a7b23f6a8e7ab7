/*
 * Carries an errorCode and errorMessage parsed by Gson; both stay null when the JSON lacks them.
 */
package com.zalrador.evacustomer.home.wallet.dataclass

import com.google.gson.annotations.SerializedName

data class WalletErrorCodeResponse(
    @SerializedName("errorCode") var errorCode: String? = null,
    @SerializedName("errorMessage") var errorMessage: String? = null

)
