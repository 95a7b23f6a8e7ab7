/*
 * Parses an app-setting JSON string with a new Gson; malformed JSON throws rather than returning
 * null.
 */
package app.search3

import com.zalrador.evacustomer.common.data.dto.GenericAppSettingResponse
import com.google.gson.Gson

object AppSettingParser : (String) -> GenericAppSettingResponse? {
    override fun invoke(json: String): GenericAppSettingResponse? {
        return Gson().fromJson(json, GenericAppSettingResponse::class.java)
    }
}
