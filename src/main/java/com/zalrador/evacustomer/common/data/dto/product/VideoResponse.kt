/*
 * Gson reads a video's string id and url from JSON, and either is null when its key is absent.
 */
package com.zalrador.evacustomer.common.data.dto.product

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class VideoResponse(
    @Expose
    @SerializedName("videoId")
    val videoId: String?,
    @Expose
    @SerializedName("url")
    val url: String?
)
