/*
 * Contentful's transform query fills this class from entries of content type nameIdRef, copying
 * each annotated field by its property name.
 */
package com.zalrador.evacustomer.common.data.dto.wcms

import com.contentful.java.cda.TransformQuery.ContentfulEntryModel
import com.contentful.java.cda.TransformQuery.ContentfulField

@ContentfulEntryModel("nameIdRef")
class ProductPageResponse {
    @ContentfulField
    var name: String? = null
    @ContentfulField
    var relatedProductTitle: String? = null
    @ContentfulField
    var modelId: String? = null
    /**
     * Each related product reuses the DSM type nested in HomePageResponse.
     */
    @ContentfulField
    var relatedProducts: ArrayList<HomePageResponse.DSM>? = null
}
