/*
 * Maps a JSON error body whose timestamp, status, error and path are all kept as nullable strings,
 * left null when absent.
 */
package com.zalrador.evacustomer.home.wallet.dataclass

import com.google.gson.annotations.SerializedName

data class defaultHTTPErrorResponse(

    @SerializedName("timestamp") var timestamp: String? = null,
    @SerializedName("status") var status: String? = null,
    @SerializedName("error") var error: String? = null,
    @SerializedName("path") var path: String? = null

)
