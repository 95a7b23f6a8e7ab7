/*
 * Request body holding a date range and paging values for a purchase-history query.
 */
package com.zalrador.evacustomer.common.data.dto.purchaseHistoryNew

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class PurchaseHistoryRequest (

        @Expose
        @SerializedName("startDate")
        var startDate: String?= null,

        @SerializedName("index")
        var index: Int?= null,

        @SerializedName("size")
        var size: Int?=null,

        @Expose
        @SerializedName("endDate")
        var endDate: String?=null

)
