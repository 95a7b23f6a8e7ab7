/*
 * Parses a JSON string into RibbonResponse with a new Gson on each call; malformed JSON throws
 * rather than returning null.
 */
package app.search

import com.zalrador.evacustomer.common.data.dto.wcms.RibbonResponse
import com.google.gson.Gson

internal object RibbonResponseParser : (String) -> RibbonResponse? {
    override fun invoke(string: String): RibbonResponse? {
        return Gson().fromJson(string, RibbonResponse::class.java)
    }
}
