/*
 * Holds one entry of an order's status history, filled by Gson from the JSON keys in
 * @SerializedName, and lets it travel between Android components as a Parcelable. writeToParcel
 * writes every field in a fixed order, and createFromParcel reads them back in that same order, so
 * the two must always be changed together. The nullable Int and the nullable list are each
 * preceded by an int presence flag. Nested tracking entries go through TrackingHistoryItem's own
 * parcel methods.
 */
package com.zalrador.evacustomer.common.data.dto.purchaseHistoryNew

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.util.ArrayList

data class OrderStatusHistoryItem(
    @Expose
    @SerializedName("statusDescription")
    val statusDescription: String? = null,
    @Expose
    @SerializedName("updatedBy")
    val updatedBy: String? = null,
    @Expose
    @SerializedName("statusPriority")
    val statusPriority: Int? = null,
    @Expose
    @SerializedName("statusTitle")
    val statusTitle: String? = null,
    @Expose
    @SerializedName("trackingHistory")
    val trackingHistory: ArrayList<TrackingHistoryItem>? = null,
    @Expose
    @SerializedName("showTrackingHistory")
    val showTrackingHistory: Boolean = false,
    @Expose
    @SerializedName("updatedAt")
    val updatedAt: String? = null,
    @SerializedName("status")
    var status: String? = null,
    @Expose
    @SerializedName("newOrderId")
    val newOrderId: String? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(statusDescription)
        parcel.writeString(updatedBy)
        // A 0 flag marks null, and a 1 flag is followed by the value, so a null priority stays
        // distinct from a priority of 0.
        if (statusPriority == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(statusPriority)
        }
        parcel.writeString(statusTitle)
        // The list is written as a presence flag, then its size, then each element; two items
        // write 1, then 2, then both items' data.
        if (trackingHistory == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(trackingHistory.size)
            for (element in trackingHistory) {
                element.writeToParcel(parcel, flags)
            }
        }
        parcel.writeInt(if (showTrackingHistory) 1 else 0)
        parcel.writeString(updatedAt)
        parcel.writeString(status)
        parcel.writeString(newOrderId)
    }

    companion object CREATOR : Parcelable.Creator<OrderStatusHistoryItem> {
        override fun createFromParcel(parcel: Parcel): OrderStatusHistoryItem {
            var statusDescription = parcel.readString()
            val updatedBy = parcel.readString()
            // The second readInt runs only when the flag is non-zero, which mirrors how the write
            // side skips the value for null.
            val statusPriority = if (parcel.readInt() == 0) null else parcel.readInt()
            val statusTitle = parcel.readString()
            val trackingHistory = if (parcel.readInt() == 0) null else parcel.readInt().let { size ->
                val list = ArrayList<TrackingHistoryItem>(size)
                repeat(size) {
                    list.add(TrackingHistoryItem.CREATOR.createFromParcel(parcel))
                }
                return@let list
            }
            // Arguments are evaluated left to right, so these reads follow the write order:
            // boolean flag, updatedAt, status, newOrderId.
            return OrderStatusHistoryItem(
                statusDescription,
                updatedBy,
                statusPriority,
                statusTitle,
                trackingHistory,
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<OrderStatusHistoryItem?> = kotlin.arrayOfNulls(size)
    }
}
