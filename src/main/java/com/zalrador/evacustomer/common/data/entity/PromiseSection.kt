/*
 * Holds one promise block's slug, titles, text, image URL and app link fields; id defaults to
 * zero, and only promiseSlug cannot be reassigned.
 */
package com.zalrador.evacustomer.common.data.entity

data class PromiseSection(
    var id: Int = 0,
    val promiseSlug: String?,
    var smallTitle: String?,
    var bigTitle: String?,
    var text: String?,
    var imageUrl: String?,

    var idDataApp: String?,
    var pageTypeApp: String?
) {
    companion object {
        const val PROMISE_HEADER = "promiseHeader"
        const val COMMON_PROMISE_SECTION = "ourPromise"
        const val PRODUCT_PROMISE_SECTION = "ourProductPromise"
        const val ADD_ON_PROMISE = "addOnPromise"
    }
}
