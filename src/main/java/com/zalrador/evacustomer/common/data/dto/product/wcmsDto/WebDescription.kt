/*
 * Wraps the single text field of a Contentful description entry.
 */
package com.zalrador.evacustomer.common.data.dto.product.wcmsDto

import android.os.Parcelable
import com.contentful.java.cda.TransformQuery
import kotlinx.parcelize.Parcelize

/**
 * The default value on the only field gives Kotlin a no-argument constructor for this class.
 */
@Parcelize
@TransformQuery.ContentfulEntryModel("description")
data class WebDescription(@TransformQuery.ContentfulField val descriptionText:String?=null
                      ):Parcelable
