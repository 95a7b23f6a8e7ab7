/*
 * Top-level return history payload: the availability flag defaults to false, and the entry list is
 * read from key returnHistoryResponses and stays null if that key is absent.
 */
package com.zalrador.evacustomer.common.data.dto.returnHistory

import com.google.gson.annotations.SerializedName

data class ReturnHistoryResponse(
    @field:SerializedName("statusHistoryAvailable")
    var statusHistoryAvailable: Boolean = false,
    @field:SerializedName("returnHistoryResponses")
    var returnResponseList: ArrayList<ReturnHistoryData>? = null)
