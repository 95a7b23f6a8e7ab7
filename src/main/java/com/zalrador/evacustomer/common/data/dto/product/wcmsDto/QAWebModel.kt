/*
 * Maps a Contentful categoryDescription entry to a heading and an ordered list of description
 * texts, parcelable for passing between screens.
 */
package com.zalrador.evacustomer.common.data.dto.product.wcmsDto

import android.os.Parcelable
import com.contentful.java.cda.TransformQuery
import kotlinx.parcelize.Parcelize

/**
 * Parcelize can only generate code for the list because WebDescription is itself Parcelable.
 */
@Parcelize
@TransformQuery.ContentfulEntryModel("categoryDescription")
data class QAWebModel(@TransformQuery.ContentfulField val categoryDescriptionTitle:String?=null,
                      @TransformQuery.ContentfulField val categoryDescriptionText:ArrayList<WebDescription>?=null
                      ):Parcelable
