/*
 * Contentful entry model for content type "promiseSection"; the transform fills each annotated
 * property from the entry field of the same name.
 */
package com.zalrador.evacustomer.common.data.dto

import com.contentful.java.cda.TransformQuery.ContentfulEntryModel
import com.contentful.java.cda.TransformQuery.ContentfulField
import com.zalrador.evacustomer.common.data.dto.wcms.HomePageResponse

@ContentfulEntryModel("promiseSection")
data class ProductPromise(


    @ContentfulField
    var name: String? = null,

    @ContentfulField
    var promiseSlug: String? = null,

    @ContentfulField
    var display: String? = null,

    @ContentfulField
    var addOnPromiseCards: AddOnPromise? = null,

    @ContentfulField
    var ourPromiseCards: ArrayList<HomePageResponse.ImageCard>? = null

)
