/*
 * Captures the generic type List<AlgoliaSearchResponse> so Gson can deserialize JSON arrays into
 * it.
 */
package app.search

import com.zalrador.evacustomer.common.data.dto.AlgoliaSearchResponse
import com.google.gson.reflect.TypeToken

class AlgoliaHitsTypeToken internal constructor() : TypeToken<List<AlgoliaSearchResponse>>()
