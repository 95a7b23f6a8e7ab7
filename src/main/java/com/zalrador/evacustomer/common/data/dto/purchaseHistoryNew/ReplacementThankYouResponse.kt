/*
 * Defines two data shapes: a record of three optional image URLs, and a key/value/page-type record
 * that Contentful's TransformQuery maps from "appSettings" entries through its field annotations.
 */
package com.zalrador.evacustomer.common.data.dto.purchaseHistoryNew

import com.contentful.java.cda.TransformQuery

class ReplacementThankYouResponse {

    data class ImageContent(
        val imgUrl: String? = null,
        val imgUrlReturn: String? = null,
        val imgUrlExchange: String? = null
    )

    @TransformQuery.ContentfulEntryModel("appSettings")
    data class ValueContent(
        @TransformQuery.ContentfulField
        val key: String? = null,
        @TransformQuery.ContentfulField
        val value: String? = null,
        @TransformQuery.ContentfulField
        val pageTypeApp: String? = null
    )

}
