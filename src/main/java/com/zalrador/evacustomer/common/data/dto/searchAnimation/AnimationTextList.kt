/*
 * Holds one search bar keyword entry, which Gson fills from the JSON fields keyWordOrder and
 * searchKeyWord.
 */
package com.zalrador.evacustomer.common.data.dto.searchAnimation

import com.google.gson.annotations.SerializedName

data class AnimationTextList(
    @SerializedName("keyWordOrder")
    var keywordId: String,
    @SerializedName("searchKeyWord")
    var keyword: String
)
