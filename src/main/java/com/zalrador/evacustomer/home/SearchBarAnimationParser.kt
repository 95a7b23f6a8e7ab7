/*
 * Deserializes a JSON string into SearchBarAnimation using a new Gson per call; Gson throws on
 * malformed input.
 */
package com.zalrador.evacustomer.home

import com.zalrador.evacustomer.common.data.dto.searchAnimation.SearchBarAnimation
import com.google.gson.Gson

internal object SearchBarAnimationParser : (String) -> SearchBarAnimation {
    override fun invoke(json: String): SearchBarAnimation {
        return Gson().fromJson(json, SearchBarAnimation::class.java)
    }
}
