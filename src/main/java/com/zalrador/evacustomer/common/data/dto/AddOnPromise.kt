/*
 * Contentful model for addOnPromise entries, holding a name and a list of linked additional
 * promise cards.
 */
package com.zalrador.evacustomer.common.data.dto

import com.contentful.java.cda.TransformQuery.ContentfulEntryModel
import com.contentful.java.cda.TransformQuery.ContentfulField

/**
 * The null defaults let the class be built with no arguments.
 */
@ContentfulEntryModel("addOnPromise")
data class AddOnPromise(
    @field:ContentfulField var name: String? = null,
    @field:ContentfulField var additionalPromiseCards : ArrayList<AdditionalPromiseCards> ? = null
)
