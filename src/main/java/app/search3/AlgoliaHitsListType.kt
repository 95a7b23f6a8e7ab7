/*
 * Gives Gson the full generic type List<AlgoliaSearchResponse>, which HitsJsonParser uses to read
 * hits.
 */
package app.search3

import com.zalrador.evacustomer.common.data.dto.AlgoliaSearchResponse
import com.google.gson.reflect.TypeToken

class AlgoliaHitsListType : TypeToken<List<AlgoliaSearchResponse>>()
