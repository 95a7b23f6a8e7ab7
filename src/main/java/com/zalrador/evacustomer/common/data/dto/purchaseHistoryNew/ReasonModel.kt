/*
 * Parcelable reason entry whose code, label and type are all nullable and default to null.
 */
package com.zalrador.evacustomer.common.data.dto.purchaseHistoryNew

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ReasonModel(
    val code: Int? = null,
    val label: String? = null,
    val type:String? = null
): Parcelable {
}
