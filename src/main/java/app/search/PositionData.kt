/*
 * Gson fills a platform string and three position strings from the dff1, dff2 and dff3 position
 * keys.
 */
package app.search

import com.google.gson.annotations.SerializedName

data class  PositionData(
    @SerializedName("platform") var platform: String? = null,
    @SerializedName("dff1-position") var position1: String? = null,
    @SerializedName("dff2-position") var position2: String? = null,
    @SerializedName("dff3-position") var position3: String? = null,
)
