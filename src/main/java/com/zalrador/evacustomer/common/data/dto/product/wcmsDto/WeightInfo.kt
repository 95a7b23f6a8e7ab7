/*
 * Holds one optional key and value text pair as a Parcelable.
 */
package com.zalrador.evacustomer.common.data.dto.product.wcmsDto

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class WeightInfo (val key:String?=null, val value:String?=null):Parcelable
