/*
 * Return request in which the init block turns each BilledItem into a Line, so the lines sent are
 * always derived from billedItems. The mode fields take the string constants in the companion
 * object. billedItems has no @Expose, so a Gson set to require @Expose writes only the derived
 * lines.
 */
package com.zalrador.evacustomer.common.data.dto.returns.create

import com.zalrador.evacustomer.common.data.dto.BilledItem
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class CreateReturnRequest(
    @Expose
    @SerializedName("carrierId")
    var carrierId: String?,
    @Expose
    @SerializedName("dropLocationId")
    var dropLocationId: String?,
    var billedItems: List<BilledItem>,
    @Expose
    @SerializedName("returnMode")
    var returnMode: String,
    @Expose
    @SerializedName("lines")
    var lines: List<Line>? = null,
    @Expose
    @SerializedName("refundMode")
    var refundMode: String,
    @Expose
    @SerializedName("payoutId")
    var payoutId: String? = null
) {

    init {
        // Build the return lines from the billed items, replacing any passed-in lines
        val lines = arrayListOf<Line>()
        for (billedItem in billedItems) {
            // A missing artID becomes line id 0, and a missing reason, sub-reason or comment
            // becomes an empty string.
            val line = Line(
                billedItem.artID?.toInt() ?: 0,
                billedItem.quantityToReturn,
                billedItem.returnReason ?: "",
                billedItem.subReason ?: "",
                billedItem.returnComments ?: ""
            )
            lines.add(line)
        }
        // An empty billedItems list gives an empty lines list, not null.
        this.lines = lines
    }

    companion object {
        const val RETURN_MODE_PICKUP_FROM_HOME = "PICKUP_FROM_HOME"

        const val RETURN_MODE_DROP_AT_STORE = "DROP_AT_STORE"

        const val RETURN_MODE_ORIGINAL_PAYMENT_MODE = "BACK_TO_SOURCE"

        const val REFUND_MODE_GIFT_CARD = "GIFT_CARD"
    }
}
