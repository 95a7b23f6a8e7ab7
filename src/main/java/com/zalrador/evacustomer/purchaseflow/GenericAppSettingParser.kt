/*
 * Deserializes a JSON string into GenericAppSettingResponse with a fresh Gson, exactly as
 * GenericAppSettingFetcher.fetchGenericAppSetting does.
 */
package com.zalrador.evacustomer.purchaseflow

import com.zalrador.evacustomer.common.data.dto.GenericAppSettingResponse
import com.google.gson.Gson

object GenericAppSettingParser {

    fun parseGenericAppSetting(it: String): GenericAppSettingResponse? {
        return Gson().fromJson<GenericAppSettingResponse>(it, GenericAppSettingResponse::class.java)
    }

}
