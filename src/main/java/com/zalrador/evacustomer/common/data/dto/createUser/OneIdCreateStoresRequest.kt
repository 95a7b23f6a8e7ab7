/*
 * Holds three integer store fields for a create-user request, which Gson writes under their
 * @SerializedName keys; any field left unset sends its constructor default.
 */
package com.zalrador.evacustomer.common.data.dto.createUser

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class OneIdCreateStoresRequest(
    @Expose
    @SerializedName("type_third_usual")
    var typeThirdUsual: Int = 7,
    @Expose
    @SerializedName("num_third_usual")
    var numThirdUsual: Int = 1313,
    @Expose
    @SerializedName("under_num_third_usual")
    var underNumThirdUsual: Int = 1313
)
