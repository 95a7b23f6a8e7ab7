/*
 * Turns a JSON string into a GenericAppSettingResponse using a fresh Gson instance; malformed
 * input makes Gson throw instead of yielding null.
 */
package com.zalrador.evacustomer.purchaseflow

import com.zalrador.evacustomer.common.data.dto.GenericAppSettingResponse
import com.google.gson.Gson

object GenericAppSettingFetcher {

    fun fetchGenericAppSetting(it: String): GenericAppSettingResponse? {
        return Gson().fromJson<GenericAppSettingResponse>(it, GenericAppSettingResponse::class.java)
    }
}
