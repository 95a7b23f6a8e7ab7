/*
 * Describes one delivery offer that Gson reads from JSON and that Android components pass to each
 * other as a Parcelable. Gson fills the fields from their serialized keys, while writeToParcel and
 * Creator.createFromParcel move the same fifteen values in a fixed order, so both sides must
 * change together. Instances sort by timeForDeliveryHours alone, so a list can be ordered fastest
 * first.
 */
package com.zalrador.evacustomer.common.data.dto.fulfiller

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class DeliveryService(
    @Expose
    @SerializedName("carrierId")
    var carrierId: Int = 0,
    @Expose
    @SerializedName("sapCarrierId")
    var sapCarrierId: Int = 0,
    @Expose
    @SerializedName("deliveryPartner")
    var deliveryPartner: String? = null,
    @Expose
    @SerializedName("serviceType")
    var serviceType: String? = null,
    @Expose
    @SerializedName("shippingCost")
    var shippingCost: Int = 0,
    @Expose
    @SerializedName("timeForDeliveryHours")
    var timeForDeliveryHours: Int = 0,
    @Expose
    @SerializedName("timeForDelivery")
    var timeForDelivery: String? = null,
    @Expose
    @SerializedName("timeForDeliveryDate")
    var timeForDeliveryDate: String? = null,
    @Expose
    @SerializedName("postPurchaseService")
    var postPurchaseService: String? = null,
    @Expose
    @SerializedName("cutOffTime")
    var cutOffTime: String? = null,
    @Expose
    @SerializedName("cutOffTimer")
    var cutOffTimer: String? = null,
    @Expose
    @SerializedName("cutoffTimeCountdown")
    var cutoffTimeCountdown: String? = null,
    @Expose
    @SerializedName("zonedCutoffTime")
    var zonedCutoffTime: String? = null,
    @Expose
    @SerializedName("fulfilmentOptionId")
    var fulfilmentOptionId: String? = null,

    @Expose
    var timeForDeliveryPreText : String? = null
) : Parcelable, Comparable<DeliveryService> {

    /**
     * Sorts in ascending order by hours only, so a 24-hour service comes before a 48-hour one, and
     * two services with equal hours compare as 0 even if their carrier or cost differ.
     */
    override fun compareTo(other: DeliveryService): Int {
        return timeForDeliveryHours.compareTo(other.timeForDeliveryHours)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DeliveryService> = Creator()
    }

    class Creator : Parcelable.Creator<DeliveryService> {
        override fun createFromParcel(parcel: Parcel): DeliveryService {
            // Reads the values by position into the constructor's parameter order, which matches
            // the order in writeToParcel: ints for carrierId, sapCarrierId, shippingCost and
            // timeForDeliveryHours, and strings for the rest. A new field must be added at the
            // same position in both methods.
            return DeliveryService(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<DeliveryService?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The order of these writes defines the parcel layout, with timeForDeliveryPreText written
     * last, after fulfilmentOptionId.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(carrierId)
        parcel.writeInt(sapCarrierId)
        parcel.writeString(deliveryPartner)
        parcel.writeString(serviceType)
        parcel.writeInt(shippingCost)
        parcel.writeInt(timeForDeliveryHours)
        parcel.writeString(timeForDelivery)
        parcel.writeString(timeForDeliveryDate)
        parcel.writeString(postPurchaseService)
        parcel.writeString(cutOffTime)
        parcel.writeString(cutOffTimer)
        parcel.writeString(cutoffTimeCountdown)
        parcel.writeString(zonedCutoffTime)
        parcel.writeString(fulfilmentOptionId)
        parcel.writeString(timeForDeliveryPreText)
    }
}
