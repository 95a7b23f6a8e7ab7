/*
 * Gson maps a JSON object onto Sources, reading each property from its SerializedName key,
 * including snake_case keys such as ext_x_version and avg_bitrate.
 */
package com.zalrador.evacustomer.common.data.dto.wcms

import com.google.gson.annotations.SerializedName

/**
 * Every property is a nullable var that defaults to null, so a key missing from the JSON leaves
 * its field null, and the all-default constructor also yields a no-argument one.
 */
data class Sources(
    @SerializedName("codecs"        ) var codecs        : String? = null,
    @SerializedName("ext_x_version" ) var extXVersion   : String? = null,
    @SerializedName("type"          ) var type          : String? = null,
    @SerializedName("avg_bitrate"   ) var avgBitrate    : Int?    = null,
    @SerializedName("codec"         ) var codec         : String? = null,
    @SerializedName("container"     ) var container     : String? = null,
    @SerializedName("duration"      ) var duration      : Int?    = null,
    @SerializedName("height"        ) var height        : Int?    = null,
    @SerializedName("size"          ) var size          : Int?    = null,
    @SerializedName("src"           ) var src           : String? = null,
    @SerializedName("width"         ) var width         : Int?    = null
)
