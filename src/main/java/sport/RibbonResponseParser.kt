package sport

import com.zalrador.evacustomer.common.data.dto.wcms.RibbonResponse
import com.google.gson.Gson

/**
 * Parses the sticky ribbon JSON string with Gson into a RibbonResponse.
 */
internal object RibbonResponseParser : (String) -> RibbonResponse {
    private fun parseRibbonResponse(it: String): RibbonResponse {
        return Gson().fromJson(it, RibbonResponse::class.java)
    }

    override fun invoke(o: String): RibbonResponse {
        return parseRibbonResponse(o)
    }
}
