/*
 * Gson type token for List<AlgoliaSearchResponse>; the subclass keeps the element type that
 * erasure would otherwise drop.
 */
package app.search

import com.zalrador.evacustomer.common.data.dto.AlgoliaSearchResponse
import com.google.gson.reflect.TypeToken

class AlgoliaResponseListTypeToken internal constructor() : TypeToken<List<AlgoliaSearchResponse>>()
