/*
 * Holds the paging and date-range inputs for a transaction-list request, under the JSON keys set
 * by SerializedName.
 */
package com.zalrador.evacustomer.home.wallet.dataclass

import com.google.gson.annotations.SerializedName

/**
 * Every field defaults to null, and the dates are plain unchecked strings.
 */
data class AllTransactionRequest(
    @SerializedName("noOfTransactions")
    var noOfTransactions: Int?=null,
    @SerializedName("pageIndex")
    var pageIndex: Int?=null,
    @SerializedName("startDate")
    var startDate: String?=null,
    @SerializedName("endDate")
    var endDate: String?=null
)
