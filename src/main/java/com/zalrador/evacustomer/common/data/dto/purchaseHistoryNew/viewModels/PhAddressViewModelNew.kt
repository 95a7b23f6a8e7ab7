/*
 * Mutable address record; the Parcelize plugin generates its Parcelable code, so instances can
 * travel through Android Bundles and Intents.
 */
package com.zalrador.evacustomer.common.data.dto.purchaseHistoryNew.viewModels

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PhAddressViewModelNew(
    var name: String? = null,
    var fullAddress: String? = null,
    var phone: String? = null,
    var postalCode: Int = 0,): Parcelable
