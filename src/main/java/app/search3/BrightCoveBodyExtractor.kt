/*
 * Returns the body cast to BrightCoveResponse only for successful responses; any unsuccessful
 * response yields null.
 */
package app.search3

import com.zalrador.evacustomer.common.data.dto.wcms.BrightCoveResponse
import retrofit2.Response

object BrightCoveBodyExtractor : (Response<*>) -> BrightCoveResponse? {
    override fun invoke(response: Response<*>): BrightCoveResponse? {
        return if (response.isSuccessful) response.body() as BrightCoveResponse? else null
    }
}
