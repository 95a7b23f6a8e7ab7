/*
 * A Gson type token that is private to this file and describes List<FacetName>.
 */
package app.search3

import com.zalrador.evacustomer.common.data.dto.FacetName
import com.google.gson.reflect.TypeToken

private class FacetNameListType : TypeToken<List<FacetName>>()
