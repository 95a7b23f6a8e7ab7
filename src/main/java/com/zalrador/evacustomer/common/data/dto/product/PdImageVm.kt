/*
 * Pairs an order number with a nullable url; @Parcelize generates its Parcelable implementation.
 */
package com.zalrador.evacustomer.common.data.dto.product

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PdImageVm(
    var order: Int,
    val url: String?
) :  Parcelable
