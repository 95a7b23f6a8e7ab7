/*
 * Carries an address type, an optional list of addresses and the selected address id, and packs
 * them into an Android Parcel. createFromParcel must read the fields in the same order that
 * writeToParcel writes them.
 */
package com.zalrador.evacustomer.common.data.dto.address

import android.os.Parcel
import android.os.Parcelable

import com.zalrador.evacustomer.common.data.dto.CommonAddressViewModel

import java.util.Arrays

data class AddressChooser(
        val type: AddressType,
        var addressList: Array<CommonAddressViewModel>?,
        var selectedAddressId: String?) : Parcelable {

    /**
     * Equality and hashCode look only at type, so choosers with different lists or selected ids
     * compare equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as AddressChooser

        if (type != other.type) return false

        return true
    }

    override fun hashCode(): Int {
        return type.hashCode()
    }

    override fun toString(): String {
        return "AddressChooser(type=$type, addressList=${Arrays.toString(addressList)}, selectedAddressId=$selectedAddressId)"
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(type.name)
        // A 0 or 1 marker comes first so that null can be told apart from an empty list. For
        // example, an empty array writes 1 and then size 0.
        if (addressList == null) {
            writeInt(0)
        } else {
            writeInt(1)
            val size = addressList!!.size
            writeInt(size)
            for (i in 0 until size) {
                addressList!![i].writeToParcel(dest, flags)
            }
        }
        writeString(selectedAddressId)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<AddressChooser> {
            override fun createFromParcel(source: Parcel): AddressChooser {
                // The type is stored by its name, and valueOf throws if the name matches no
                // constant.
                val type = AddressType.valueOf(source.readString()!!)
                val addressList: Array<CommonAddressViewModel>? = if (source.readInt() == 0) {
                    null
                } else {
                    val size = source.readInt()
                    // Each element is read in array order by its own CREATOR, matching the write
                    // loop.
                    Array(size) { CommonAddressViewModel.CREATOR.createFromParcel(source) }
                }
                val selectedAddressId = source.readString()
                return AddressChooser(type, addressList, selectedAddressId)
            }

            override fun newArray(size: Int): Array<AddressChooser?> = arrayOfNulls(size)
        }
    }
}
