/*
 * Reads a JSON string into a RibbonResponse, creating a new Gson instance on each call.
 */
package app.search3

import com.zalrador.evacustomer.common.data.dto.wcms.RibbonResponse
import com.google.gson.Gson

private object RibbonJsonParser : (String) -> RibbonResponse {
    override fun invoke(json: String): RibbonResponse = Gson().fromJson(json, RibbonResponse::class.java)
}
