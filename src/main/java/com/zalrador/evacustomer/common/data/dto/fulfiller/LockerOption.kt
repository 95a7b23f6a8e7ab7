/*
 * Holds one locker delivery option that Gson reads from JSON and Android passes between components
 * as a Parcelable. writeToParcel writes all fourteen values in constructor order, and
 * CREATOR.createFromParcel reads them back in that order straight into the constructor, so the
 * write order, the read order and the parameter list must stay in step.
 */
package com.zalrador.evacustomer.common.data.dto.fulfiller

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The last three properties have no SerializedName, so Gson maps them under their own property
 * names.
 */
data class LockerOption(
    @Expose
    @SerializedName("lockerId")
    var lockerId: Int = 0,
    @Expose
    @SerializedName("lockerName")
    var lockerName: String? = null,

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
    @SerializedName("lockerAddress")
    var lockerAddress: String? = null,

    @Expose
    @SerializedName("sapCarrierId")
    var sapCarrierId: Int = 0,

    @Expose
    @SerializedName("fulfiller")
    var fulfiller: String? = null,

    @Expose
    @SerializedName("fulfillerType")
    var fulfillerType: String? = null,

    @Expose
    @SerializedName("fulfilmentOptionId")
    var fulfilmentOptionId: String? = null,

    @Expose
    var timeForDeliveryPreText: String? = null,

    @Expose
    var enabled: Boolean = false,

    @Expose
    var errorMessage: String? = null
) : Parcelable, Comparable<LockerOption> {
    override fun compareTo(other: LockerOption): Int {
        return 0
    }

    /**
     * A Parcel keeps only position, not names, so changing the order here without changing the
     * reads in createFromParcel moves every later value into the wrong parameter.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(lockerId)
        parcel.writeString(lockerName)
        parcel.writeInt(shippingCost)
        parcel.writeInt(timeForDeliveryHours)
        parcel.writeString(timeForDelivery)
        parcel.writeString(timeForDeliveryDate)
        parcel.writeString(lockerAddress)
        parcel.writeInt(sapCarrierId)
        parcel.writeString(fulfiller)
        parcel.writeString(fulfillerType)
        parcel.writeString(fulfilmentOptionId)
        parcel.writeString(timeForDeliveryPreText)
        // The flag is written as an int, 1 for true and 0 for false, and the reader turns any
        // nonzero value back into true.
        parcel.writeInt(if (enabled) 1 else 0)
        parcel.writeString(errorMessage)
    }

    /**
     * Zero declares that no file descriptors are written into the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR makes Kotlin emit the static CREATOR field where Android looks
     * for the Parcelable factory.
     */
    companion object CREATOR : Parcelable.Creator<LockerOption> {
        override fun createFromParcel(parcel: Parcel): LockerOption {
            return LockerOption(
                parcel.readInt(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readString()
            )
        }

        /**
         * Returns an all-null array of the requested size, which the framework fills with
         * unparceled options.
         */
        override fun newArray(size: Int): Array<LockerOption?> {
            return arrayOfNulls(size)
        }
    }

}
