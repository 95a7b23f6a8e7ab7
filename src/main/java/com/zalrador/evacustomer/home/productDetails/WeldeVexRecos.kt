package com.zalrador.evacustomer.home.productDetails

import com.google.gson.JsonElement
import io.reactivex.Single

/**
 * The Dynamic Yield recommendation feed ProductDetailsPresenter reads in loadWeldeVexRecos: no file
 * holds its client, flag or response, so this holds only the names the presenter uses. The flag is
 * off (the presenter has no client to ask), so the page takes its personal recommendations.
 */
object IAppConstants {
    const val DYNAMIC_YIELD_FLAG = false
}

interface WeldeVexRecosApi {
    val weldeVexRecos: Single<WeldeVexRecosResponse>
}

/** Sections of recommendations, each under the page id it belongs to. */
class WeldeVexRecosResponse(val sections: List<Section>) {
    class Section(val pageId: JsonElement, val recs: List<Any?>)
}
