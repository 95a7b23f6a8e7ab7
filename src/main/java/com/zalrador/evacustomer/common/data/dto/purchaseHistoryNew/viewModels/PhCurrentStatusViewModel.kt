/*
 * Mutable, Parcelable holder for a purchase's current status text and flags.
 */
package com.zalrador.evacustomer.common.data.dto.purchaseHistoryNew.viewModels

import kotlinx.parcelize.Parcelize
import android.os.Parcelable

/**
 * Parcelize generates the parceling code; eligibleForCancel defaults to true, and the other flags
 * default to false.
 */
@Parcelize
data class PhCurrentStatusViewModel(
    var status: String? = null,
    var statusTitle: String? = null,
    var statusDescription: String? = null,
    var eligibleForCancel: Boolean = true,
    var isCancelled: Boolean = false,
    var isDelivered: Boolean = false,
    var isPodCancel: Boolean = false,
) : Parcelable
