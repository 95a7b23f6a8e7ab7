/*
 * Deserializes app settings JSON into GenericAppSettingResponse with a fresh Gson per call;
 * malformed input makes Gson throw.
 */
package com.zalrador.evacustomer.home

import com.zalrador.evacustomer.common.data.dto.GenericAppSettingResponse
import com.google.gson.Gson

internal object AppSettingJsonParserB : (String) -> GenericAppSettingResponse {
    override fun invoke(json: String): GenericAppSettingResponse {
        return Gson().fromJson(json, GenericAppSettingResponse::class.java)
    }
}
