package com.zalrador.evacustomer.common.data.dto.product

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Three free-text fields, each nullable, so any may be missing from the response. Parcelable, as
 * the wishlist articles carry it in their parcel.
 */
@Parcelize
data class SizeMeasurements(
    @Expose
    @SerializedName("information")
    val information: String?,
    @Expose
    @SerializedName("sizeMeasure")
    val sizeMeasure: String?,
    @Expose
    @SerializedName("sizeFormat")
    val sizeFormat: String?
) : Parcelable
