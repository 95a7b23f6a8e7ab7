/*
 * Turns a JSON string into CheckOutSummaryAppSettings with a fresh Gson each call; the single
 * shared INSTANCE holds no state, so it can be reused.
 */
package com.zalrador.evacustomer.home.productDetails

import com.zalrador.evacustomer.common.data.dto.CheckOutSummaryAppSettings
import com.google.gson.Gson

private class CheckOutSummarySettingsParser : (String) -> CheckOutSummaryAppSettings {
    companion object {
        val INSTANCE = CheckOutSummarySettingsParser()
    }

    override fun invoke(json: String): CheckOutSummaryAppSettings {
        return Gson().fromJson(json, CheckOutSummaryAppSettings::class.java)
    }
}
