/*
 * Carries a product's nullable price figures and can be written to an Android Parcel.
 */
package com.zalrador.evacustomer.common.data.dto.product

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PriceData(
    val cession: Double?,
    val mrp: Double?,
    val price: Double?,
    val priceReduction: Double?,
    val reductionAmount: Double?,
) : Parcelable
