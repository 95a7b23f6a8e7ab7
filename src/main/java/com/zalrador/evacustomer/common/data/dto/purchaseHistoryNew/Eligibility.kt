/*
 * Parcelable eligibility result with an optional status flag and an optional list of reasons.
 */
package com.zalrador.evacustomer.common.data.dto.purchaseHistoryNew

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Eligibility(
    val status: Boolean? = null,
    val reasonsList: List<ReasonModel>? = null
) : Parcelable
