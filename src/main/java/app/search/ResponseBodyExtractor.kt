/*
 * Returns the body of a successful Retrofit response as BrightCoveResponse and null for an
 * unsuccessful one; a null body also gives null, but a body of another type throws on the cast.
 */
package app.search

import com.zalrador.evacustomer.common.data.dto.wcms.BrightCoveResponse
import retrofit2.Response

internal object ResponseBodyExtractor : (Response<*>) -> BrightCoveResponse? {
    override fun invoke(response: Response<*>): BrightCoveResponse? {
        return if (response.isSuccessful) response.body() as BrightCoveResponse? else null
    }
}
