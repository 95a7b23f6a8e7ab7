/*
 * Data holder for one search suggestion row; viewType defaults to 2, other fields to null.
 */
package com.zalrador.evacustomer.common.data.dto.search

import com.zalrador.evacustomer.common.data.dto.AlgoliaSearchResponse

data class SearchSuggestionModel(
    var header: String? = null,
    val suggestion: String? = null,
    val pageType: String? = null,
    val pageValue: String? = null,
    val product: AlgoliaSearchResponse? = null,
    val viewType:Int = 2
)
