/*
 * Holds one collection option that Gson reads from JSON and that Android components pass around as
 * a Parcelable. Its natural ordering uses only the delivery-hours figure, so sorting options puts
 * the quickest first.
 */
package com.zalrador.evacustomer.common.data.dto.fulfiller

import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Every constructor parameter has a default, so Kotlin also emits a no-argument constructor. Any
 * missing JSON key then keeps its default of null, 0 or false. The last three fields have no
 * SerializedName, so they map to keys spelled like the field names.
 */
@Parcelize
data class CollectOption constructor(
    @SerializedName("locationId")
    @Expose var locationId: String? = null,
    @SerializedName("sapCarrierId")
    @Expose var sapCarrierId: Int = 0,
    @SerializedName("locationName")
    @Expose var locationName: String? = null,
    @SerializedName("timeForDeliveryHours")
    @Expose var timeForDeliveryHours: Int = 0,
    @SerializedName("timeForDelivery")
    @Expose var timeForDelivery: String? = null,
    @SerializedName("timeForDeliveryDate")
    @Expose var timeForDeliveryDate: String? = null,
    @SerializedName("locationAddress")
    @Expose var locationAddress: String? = null,
    @SerializedName("locationContact")
    @Expose var locationContact: String? = null,
    @SerializedName("fulfiller")
    @Expose var fulfiller: String? = null,
    @SerializedName("fulfillerType")
    @Expose var fulfillerType: String? = null,
    @SerializedName("cutOffTime")
    @Expose var cutOffTime: String? = null,
    @SerializedName("zonedCutoffTime")
    @Expose var zonedCutoffTime: String? = null,
    @SerializedName("cutoffTimeCountdown")
    @Expose var cutoffTimeCountdown: String? = null,
    @SerializedName("orderType")
    @Expose var orderType: String? = null,
    @SerializedName("fulfilmentOptionId")
    @Expose var fulfilmentOptionId: String? = null,
    @SerializedName("storeOpeningTime")
    @Expose var storeOpeningTime: String? = null,
    @SerializedName("storeClosingTime")
    @Expose var storeClosingTime: String? = null,
    @Expose var timeForDeliveryPreText: String? = null,
    @Expose var enabled: Boolean = false,
    @Expose var errorMessage: String? = null
) : Parcelable, Comparable<CollectOption> {

    // Compares by timeForDeliveryHours alone, so 24 against 48 gives a negative result. Two
    // options with equal hours compare as 0 even when other fields differ, though the data-class
    // equals would call them unequal.
    override fun compareTo(other: CollectOption): Int {
        return this.timeForDeliveryHours.compareTo(other.timeForDeliveryHours)
    }
}
