/*
 * Describes one color option of a model and passes it between Android components as a Parcel,
 * writing and reading four fields in one fixed order.
 */
package com.zalrador.evacustomer.common.data.dto

import android.os.Parcel
import android.os.Parcelable

class DSMColors() :Parcelable {
    var modelId: String? = null
    var colorCode: String? = null
    var image: String? = null
    var inventory: Int = 1
    var isEnabled: Boolean = false
    /**
     * Reads in exactly the order writeToParcel writes: three strings, then the int. Changing one
     * order without the other misreads every later field.
     */
    constructor(parcel: Parcel) : this() {
        modelId = parcel.readString()
        colorCode = parcel.readString()
        image = parcel.readString()
        inventory = parcel.readInt()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(modelId)
        parcel.writeString(colorCode)
        parcel.writeString(image)
        parcel.writeInt(inventory)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The name CREATOR lets Android find this factory when it rebuilds instances from a parcel.
     */
    companion object CREATOR : Parcelable.Creator<DSMColors> {
        override fun createFromParcel(parcel: Parcel): DSMColors {
            return DSMColors(parcel)
        }

        override fun newArray(size: Int): Array<DSMColors?> {
            return arrayOfNulls(size)
        }
    }
}
