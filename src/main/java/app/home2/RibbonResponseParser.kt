/*
 * Parses a JSON string into a RibbonResponse using a fresh Gson instance; malformed JSON makes
 * Gson throw.
 */
package app.home2

import com.zalrador.evacustomer.common.data.dto.wcms.RibbonResponse
import com.google.gson.Gson

object RibbonResponseParser : (String) -> RibbonResponse {
    override fun invoke(json: String): RibbonResponse = Gson().fromJson(json, RibbonResponse::class.java)
}
