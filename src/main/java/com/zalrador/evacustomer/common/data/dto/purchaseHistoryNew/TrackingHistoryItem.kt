/*
 * Carries one tracking-history entry of five nullable strings that Gson fills from JSON and that
 * Android can pass between components as a Parcelable. writeToParcel writes the fields in
 * declaration order, and the Parcel constructor reads them back in that same order, so the two
 * must change together.
 */
package com.zalrador.evacustomer.common.data.dto.purchaseHistoryNew

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class TrackingHistoryItem(

    @Expose
    @SerializedName("decathlonAlias")
    val decathlonAlias: String? = null,

    @Expose
    @SerializedName("description")
    val description: String? = null,

    @Expose
    @SerializedName("location")
    val location: String? = null,

    @Expose
    @SerializedName("shipmentStatus")
    val shipmentStatus: String? = null,

    @Expose
    @SerializedName("updatedAt")
    val updatedAt: String? = null
) : Parcelable {
    /**
     * Reads the five strings by position only, so reordering these calls or the writes below would
     * silently swap field values.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(decathlonAlias)
        parcel.writeString(description)
        parcel.writeString(location)
        parcel.writeString(shipmentStatus)
        parcel.writeString(updatedAt)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which the Android framework needs in order
         * to rebuild instances from a Parcel.
         */
        @JvmField
        val CREATOR = object : Parcelable.Creator<TrackingHistoryItem> {
            override fun createFromParcel(parcel: Parcel): TrackingHistoryItem {
                return TrackingHistoryItem(parcel)
            }

            override fun newArray(size: Int): Array<TrackingHistoryItem?> {
                return arrayOfNulls(size)
            }
        }
    }
}
