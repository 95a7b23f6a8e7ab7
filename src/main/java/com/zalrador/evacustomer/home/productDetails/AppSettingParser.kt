/*
 * Parses a JSON string into GenericAppSettingResponse with a new Gson each call; the shared
 * INSTANCE holds no state.
 */
package com.zalrador.evacustomer.home.productDetails

import com.zalrador.evacustomer.common.data.dto.GenericAppSettingResponse
import com.google.gson.Gson

private class AppSettingParser : (String) -> GenericAppSettingResponse {
    companion object {
        val INSTANCE = AppSettingParser()
    }

    override fun invoke(json: String): GenericAppSettingResponse {
        return Gson().fromJson(json, GenericAppSettingResponse::class.java)
    }
}
