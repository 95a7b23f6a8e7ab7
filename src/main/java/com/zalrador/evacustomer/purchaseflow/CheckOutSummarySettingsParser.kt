/*
 * Parses a JSON string into CheckOutSummaryAppSettings using a new Gson instance on each call;
 * malformed JSON makes Gson throw instead of returning null.
 */
package com.zalrador.evacustomer.purchaseflow

import com.zalrador.evacustomer.common.data.dto.CheckOutSummaryAppSettings
import com.google.gson.Gson

object CheckOutSummarySettingsParser {

    fun parseCheckOutSummarySettings(it: String): CheckOutSummaryAppSettings? {
        return Gson().fromJson<CheckOutSummaryAppSettings>(it, CheckOutSummaryAppSettings::class.java)
    }

}
