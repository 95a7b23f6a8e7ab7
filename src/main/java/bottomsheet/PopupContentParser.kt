/*
 * Converts a JSON string into PopupContent, creating a new Gson instance on each call.
 */
package bottomsheet

import com.zalrador.evacustomer.common.data.dto.wcms.PopupContent
import com.google.gson.Gson

object PopupContentParser {

    fun parse(json: String): PopupContent {
        return Gson().fromJson(json, PopupContent::class.java)
    }
}
