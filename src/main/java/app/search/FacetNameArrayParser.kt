/*
 * Parses a JSON array string into Array<WCMSFacetName> with a new Gson per call; an array class
 * carries its element type, so no TypeToken is needed.
 */
package app.search

import com.zalrador.evacustomer.common.data.dto.WCMSFacetName
import com.google.gson.Gson

internal object FacetNameArrayParser : (String) -> Array<WCMSFacetName>? {
    override fun invoke(string: String): Array<WCMSFacetName>? {
        return Gson().fromJson(string, Array<WCMSFacetName>::class.java)
    }
}
