/*
 * Gson fills the search bar setup: a default keyword and a list of keyword entries, kept in JSON
 * array order.
 */
package com.zalrador.evacustomer.common.data.dto.searchAnimation

import com.google.gson.annotations.SerializedName

data class SearchBarAnimation(
    @SerializedName("defaultKeyWord")
    var defaultKeyword: String,
    @SerializedName("searchBarKeywords")
    var searchKeywordList: ArrayList<AnimationTextList>
)
