/*
 * Holds two consent flags for a create-user request, which Gson writes as JSON booleans under
 * their @SerializedName keys; both are false unless set.
 */
package com.zalrador.evacustomer.common.data.dto.createUser

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class OneIdCreateOptinRequest(
    @Expose
    @SerializedName("partner")
    var isPartner: Boolean = false,
    @Expose
    @SerializedName("decathlon")
    var isDecathlon: Boolean = false
)
