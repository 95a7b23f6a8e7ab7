/*
 * Maps a Contentful compareChart entry to a title, one image card and a list of description rows.
 */
package com.zalrador.evacustomer.common.data.dto.product.wcmsDto

import com.contentful.java.cda.TransformQuery
import com.zalrador.evacustomer.common.data.dto.wcms.HomePageResponse

/**
 * This class is not declared Parcelable, unlike the other models in this package, so it cannot be
 * placed in a Bundle as is.
 */
@TransformQuery.ContentfulEntryModel("compareChart")
data class CompareChart(@TransformQuery.ContentfulField val title:String?=null,
                        @TransformQuery.ContentfulField val compareCards:HomePageResponse.ImageCard?=null,
                        @TransformQuery.ContentfulField val compareData:ArrayList<WebDescription>?=null)
