/*
 * Turns an app-setting JSON string into a GenericAppSettingResponse, so the object can be passed
 * straight to an Rx map call.
 */
package sport

import com.zalrador.evacustomer.common.data.dto.GenericAppSettingResponse
import com.google.gson.Gson

internal object AppSettingParser : (String) -> GenericAppSettingResponse {
    private fun parseAppSettingResponse(json: String): GenericAppSettingResponse {
        // A new Gson is built on every call, and malformed JSON throws from fromJson.
        return Gson().fromJson(json, GenericAppSettingResponse::class.java)
    }

    override fun invoke(json: String): GenericAppSettingResponse {
        return parseAppSettingResponse(json)
    }
}
