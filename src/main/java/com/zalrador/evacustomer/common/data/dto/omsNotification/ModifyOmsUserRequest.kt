/*
 * Gson request body sent with keys deviceToken and updatedBy; updatedBy goes out as "Android"
 * unless the caller sets another value.
 */
package com.zalrador.evacustomer.common.data.dto.omsNotification

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ModifyOmsUserRequest (
        @SerializedName("deviceToken")
        @Expose
        var deviceToken : String? = null,
        @SerializedName("updatedBy")
        @Expose
        var updatedBy : String = "Android"

)
