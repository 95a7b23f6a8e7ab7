/*
 * Describes return reasons for gson to read from JSON by each SerializedName key: a
 * ReturnResponseContent holds one reason and its list of SubReasons. ValueContent is a Contentful
 * entry model for "appSettings" entries, read as key, value and pageTypeApp strings.
 */
package com.zalrador.evacustomer.common.data.dto.purchaseHistoryNew

import com.contentful.java.cda.TransformQuery
import com.google.gson.annotations.SerializedName

/**
 * The outer class has no members of its own and only groups the nested types, which are named
 * through it, as in ReturnReasonsResponse.SubReasons.
 */
class ReturnReasonsResponse {
    /**
     * Every parameter has a default, so a missing order reads as -1 and missing subReasons as an
     * empty list rather than null.
     */
    data class ReturnResponseContent(
            @SerializedName("order")
            var order: Int = -1,
            @SerializedName("showCommentBox")
            var showCommentBox: Boolean = false,
            @SerializedName("reason")
            var reason: String? = null,
            @SerializedName("descriptionRequired")
            var descriptionRequired: Boolean=false,
            @SerializedName("subReasons")
            var subReasons: ArrayList<SubReasons> = ArrayList()
            )

    /**
     * The enabled flags default to false, so a flag absent from the data counts as off.
     */
    data class SubReasons(
            @SerializedName("subReasonId")
            var subReasonId: Int = -1,
            @SerializedName("subReasonsDescription")
            var subReasonsDescription: String? = null,
            @SerializedName("commentsEnabled")
            var commentsEnabled: Boolean = false,
            @SerializedName("imageUploadEnabled")
            var imageUploadEnabled: Boolean = false,
            @SerializedName("replacementEnabled")
            var replacementEnabled: Boolean = false,
            @SerializedName("exchangeEnabled")
            var exchangeEnabled: Boolean = false,
            @SerializedName("refundEnabled")
            var refundEnabled: Boolean = false
    )

    /**
     * Every field is a nullable String, so an entry that lacks a field leaves it null.
     */
    @TransformQuery.ContentfulEntryModel("appSettings")
    data class ValueContent(
        @TransformQuery.ContentfulField
        val key: String? = null,
        @TransformQuery.ContentfulField
        val value: String? = null,
        @TransformQuery.ContentfulField
        val pageTypeApp: String? = null,

        )
}
