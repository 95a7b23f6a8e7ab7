/*
 * Parses a JSON string into GenericAppSettingResponse, creating a new Gson on every call;
 * malformed JSON makes fromJson throw instead of returning null.
 */
package app.search

import com.zalrador.evacustomer.common.data.dto.GenericAppSettingResponse
import com.google.gson.Gson

internal object AppSettingParser : (String) -> GenericAppSettingResponse? {
    override fun invoke(string: String): GenericAppSettingResponse? {
        return Gson().fromJson(string, GenericAppSettingResponse::class.java)
    }
}
