/*
 * Carries an optional color name and image URL tied to a required model id, parcelable so it can
 * travel between Android components.
 */
package com.zalrador.evacustomer.common.data.dto.product.wcmsDto

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ColorsInfo(val color:String?=null,val modelId:Int,
                      val imageUrl:String?=null): Parcelable
