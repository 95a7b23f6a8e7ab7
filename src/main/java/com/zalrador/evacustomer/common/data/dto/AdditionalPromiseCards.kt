/*
 * Contentful model for additionalPromise entries, holding a name, an image URL, an app page type
 * and a data id.
 */
package com.zalrador.evacustomer.common.data.dto

import com.contentful.java.cda.TransformQuery.ContentfulEntryModel
import com.contentful.java.cda.TransformQuery.ContentfulField

/**
 * imageMediaURL reads the entry field imageMediaUrl, which is named explicitly because the
 * property's spelling differs from it.
 */
@ContentfulEntryModel("additionalPromise")
data class AdditionalPromiseCards(
    @field:ContentfulField var name: String? = null,
    @field:ContentfulField("imageMediaUrl") var imageMediaURL: String? = null,
    @field:ContentfulField var pageTypeApp: String? = null,
    @field:ContentfulField var idDataApp: String? = null
)
