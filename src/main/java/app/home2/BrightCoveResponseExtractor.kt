/*
 * Returns a Retrofit response's body cast to BrightCoveResponse, or null when the HTTP status is
 * not successful.
 */
package app.home2

import com.zalrador.evacustomer.common.data.dto.wcms.BrightCoveResponse
import retrofit2.Response

object BrightCoveResponseExtractor : (Response<*>) -> BrightCoveResponse? {
    override fun invoke(response: Response<*>): BrightCoveResponse? =
        if (response.isSuccessful) response.body() as BrightCoveResponse? else null
}
