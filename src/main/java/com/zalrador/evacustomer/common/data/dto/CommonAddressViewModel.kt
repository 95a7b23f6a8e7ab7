/*
 * Holds one postal address with the contact's name and mobile, plus display flags, and passes it
 * between Android components as a Parcelable. Identity rests on addressId alone, so two instances
 * with the same id but different fields match in sets and maps. writeToParcel and createFromParcel
 * must keep the same field order.
 */
package com.zalrador.evacustomer.common.data.dto

import android.os.Parcel
import android.os.Parcelable

data class CommonAddressViewModel(
    var addressId: String? = null,
    var addressName: String? = null,
    var addressLane: String? = null,
    var streetName: String? = null,
    var landmark: String? = null,
    var city: String? = null,
    var state: String? = null,
    var pinCode: String? = null,
    var country: String? = null,
    var defaultAddress: Boolean = false,
    var surName: String? = null,
    var firstName: String? = null,
    var mobile: String? = null,
    var fullAddress: String? = null,
    var isValidAddress: Boolean = true,
    var onErrorColorChange: Boolean = false,
    var onSuccessColorChange: Boolean = false,
    var onColorChangeinBilling: Boolean = false,

    ) : Parcelable {
    // Two addresses are the same when their ids match.
    override fun equals(other: Any?) = if (other is CommonAddressViewModel) {
        addressId == other.addressId
    } else super.equals(other)

    /**
     * A null addressId hashes to 0, which keeps this in step with equals, where two null ids
     * compare equal.
     */
    override fun hashCode(): Int = addressId?.hashCode() ?: 0

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        // A null addressName shows as an empty string rather than "null".
        return addressName ?: ""
    }

    /**
     * Booleans go in as 1 or 0. The write order must match the constructor parameter order that
     * createFromParcel reads back.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(addressId)
        parcel.writeString(addressName)
        parcel.writeString(addressLane)
        parcel.writeString(streetName)
        parcel.writeString(landmark)
        parcel.writeString(city)
        parcel.writeString(state)
        parcel.writeString(pinCode)
        parcel.writeString(country)
        parcel.writeInt(if (defaultAddress) 1 else 0)
        parcel.writeString(surName)
        parcel.writeString(firstName)
        parcel.writeString(mobile)
        parcel.writeString(fullAddress)
        parcel.writeInt(if (isValidAddress) 1 else 0)
        parcel.writeInt(if (onErrorColorChange) 1 else 0)
        parcel.writeInt(if (onSuccessColorChange) 1 else 0)
        parcel.writeInt(if (onColorChangeinBilling) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<CommonAddressViewModel> {
        override fun createFromParcel(parcel: Parcel): CommonAddressViewModel {
            // Values are passed by position, so a reordered property or write shifts every later
            // value. A nonzero int becomes true, so a written 1 restores defaultAddress as true.
            return CommonAddressViewModel(
                parcel.readString(), parcel.readString(),
                parcel.readString(), parcel.readString(),
                parcel.readString(), parcel.readString(),
                parcel.readString(), parcel.readString(),
                parcel.readString(), parcel.readInt() != 0,
                parcel.readString(), parcel.readString(),
                parcel.readString(), parcel.readString(),
                parcel.readInt() != 0, parcel.readInt() != 0,
                parcel.readInt() != 0, parcel.readInt() != 0
            )

        }

        /**
         * The array starts filled with nulls, as Parcelable.Creator requires.
         */
        override fun newArray(size: Int): Array<CommonAddressViewModel?> {
            return arrayOfNulls(size)
        }
    }

}
