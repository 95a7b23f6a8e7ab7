/*
 * Gson-mapped record of one return status with its update date and a nested list of status
 * details; JSON keys that are missing leave fields null.
 */
package com.zalrador.evacustomer.common.data.dto.returnHistory

import com.google.gson.annotations.SerializedName

data class ReturnHistoryData(

    @field:SerializedName("returnStatus")
    var returnStatus: String? = null,

    @field:SerializedName("statusUpdatedDate")
    var statusUpdatedDate: String? = null,

    @field:SerializedName("statusInfo")
    var statusInfo: ArrayList<ReturnStatusInfo>? = null,

    @field:SerializedName("status")
    var status: String? = null

)
