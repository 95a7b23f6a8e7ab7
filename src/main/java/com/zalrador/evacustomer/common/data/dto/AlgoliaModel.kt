/*
 * Gson-mapped model pairing an id with its details, made Parcelable so Android can pass it between
 * components. writeToParcel writes the id and then the nested details. The parcel constructor
 * reads them back in that same order.
 */
package com.zalrador.evacustomer.common.data.dto

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class AlgoliaModel(
    @Expose
    @SerializedName("modelID")
    var modelID : String? = null,

    @Expose
    @SerializedName("modelDetails")
    var modelDetails : AlgoliaModelDetails? = null
) : Parcelable {

    constructor(parcel: Parcel) : this() {
        modelID = parcel.readString()
        // The details class's class loader is passed so the nested Parcelable can be found and
        // rebuilt.
        modelDetails = parcel.readParcelable(AlgoliaModelDetails::class.java.classLoader)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(modelID)
        parcel.writeParcelable(modelDetails, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AlgoliaModel> {
        override fun createFromParcel(parcel: Parcel): AlgoliaModel {
            return AlgoliaModel(parcel)
        }

        override fun newArray(size: Int): Array<AlgoliaModel?> {
            return arrayOfNulls(size)
        }
    }

}
