/*
 * Turns the "hits" array of an Algolia JSON object into AlgoliaSearchResponse objects using Gson;
 * if the "hits" key is missing, getJSONArray throws JSONException.
 */
package app.search3

import com.zalrador.evacustomer.common.data.dto.AlgoliaSearchResponse
import com.google.gson.Gson
import org.json.JSONObject

private object HitsJsonParser : (JSONObject) -> List<AlgoliaSearchResponse> {
    override fun invoke(json: JSONObject): List<AlgoliaSearchResponse> {
        val listType = AlgoliaHitsListType().type
        return Gson().fromJson(json.getJSONArray("hits").toString(), listType)
    }
}
