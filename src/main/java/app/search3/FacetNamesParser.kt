/*
 * Parses a JSON array of facet definitions with a new Gson instance.
 */
package app.search3

import com.zalrador.evacustomer.common.data.dto.WCMSFacetName
import com.google.gson.Gson

object FacetNamesParser : (String) -> Array<WCMSFacetName>? {
    override fun invoke(json: String): Array<WCMSFacetName>? =
        Gson().fromJson(json, Array<WCMSFacetName>::class.java)
}
