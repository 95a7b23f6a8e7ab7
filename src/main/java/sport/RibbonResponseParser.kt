/*
 * Parses ribbon JSON into a RibbonResponse with a new Gson on each call, so it can be passed
 * straight to an Rx map.
 */
package sport

import com.zalrador.evacustomer.common.data.dto.wcms.RibbonResponse
import com.google.gson.Gson

internal object RibbonResponseParser : (String) -> RibbonResponse {
    private fun parseRibbonResponse(json: String): RibbonResponse {
        return Gson().fromJson(json, RibbonResponse::class.java)
    }

    override fun invoke(json: String): RibbonResponse {
        return parseRibbonResponse(json)
    }
}
