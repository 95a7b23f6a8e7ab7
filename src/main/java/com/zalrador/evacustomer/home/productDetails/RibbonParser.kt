/*
 * Parses a JSON string into RibbonResponse with a new Gson each call; Gson throws on malformed
 * JSON.
 */
package com.zalrador.evacustomer.home.productDetails

import com.zalrador.evacustomer.common.data.dto.wcms.RibbonResponse
import com.google.gson.Gson

private class RibbonParser : (String) -> RibbonResponse {
    companion object {
        val INSTANCE = RibbonParser()
    }

    override fun invoke(json: String): RibbonResponse {
        return Gson().fromJson(json, RibbonResponse::class.java)
    }
}
