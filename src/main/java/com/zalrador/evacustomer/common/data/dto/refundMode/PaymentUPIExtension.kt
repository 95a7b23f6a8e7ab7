/*
 * Maps an entry of the Contentful content type named in the annotation to nullable key and value
 * strings.
 */
package com.zalrador.evacustomer.common.data.dto.refundMode

import com.contentful.java.cda.TransformQuery

@TransformQuery.ContentfulEntryModel("appSettings")
data class PaymentUPIExtension (
    @TransformQuery.ContentfulField
    val key: String? = null,
    @TransformQuery.ContentfulField
    val value: String? = null
)
