/*
 * A Gson type token for List<AlgoliaSearchResponse> that is visible only inside this file.
 */
package app.search3

import com.zalrador.evacustomer.common.data.dto.AlgoliaSearchResponse
import com.google.gson.reflect.TypeToken

private class AlgoliaResponseListType : TypeToken<List<AlgoliaSearchResponse>>()
