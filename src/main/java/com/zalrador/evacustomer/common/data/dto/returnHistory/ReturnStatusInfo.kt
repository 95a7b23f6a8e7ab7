/*
 * Gson-mapped detail row inside a return status entry, carrying courier, refund and sub-status
 * strings; each field is nullable and stays null when its key is missing.
 */
package com.zalrador.evacustomer.common.data.dto.returnHistory

import com.google.gson.annotations.SerializedName

/**
 * Both flag fields are typed String rather than Boolean, so any check on them must compare text.
 */
data class ReturnStatusInfo(
    @field:SerializedName("info")
    var info: String? = null,
    @field:SerializedName("courierPartner")
    var courierPartner: String? = null,
    @field:SerializedName("awbNumber")
    var awbNumber: String? = null,
    @field:SerializedName("wheresMyRefundFlag")
    var wheresMyRefundFlag: String? = null,
    @field:SerializedName("knowMoreFlag")
    var knowMoreFlag: String? = null,
    @field:SerializedName("refundMode")
    var refundMode: String? = null,
    @field:SerializedName("id")
    var id: String? = null,
    @field:SerializedName("subStatus")
    var subStatus: String? = null,
    @field:SerializedName("arn")
    var arn: String? = null
)
