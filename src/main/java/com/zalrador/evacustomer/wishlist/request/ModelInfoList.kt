/*
 * Carries one wishlist model entry across an Android Parcel: its id, an optional nested product
 * and a view type. The Parcel constructor reads values in the same order writeToParcel writes
 * them. The nested product sits behind a 1 flag, so the reader must consume that flag before
 * passing the same parcel on to ProductResponse.
 */
package com.zalrador.evacustomer.wishlist.request

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ModelInfoList(
    @SerializedName("modelId")
    var modelId: String? = null,
    @SerializedName("productResponse")
    val productResponse: ProductResponse? = null,
    val viewType: Int = 137
) : Parcelable {
    /**
     * Each argument reads the next value off the parcel, so the order of the arguments is the
     * order of the data in the parcel.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readInt().let { if (it == 0) null else ProductResponse.createFromParcel(parcel) },
        parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(modelId)
        if (productResponse == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            productResponse.writeToParcel(parcel, flags)
        }
        parcel.writeInt(viewType)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ModelInfoList> {
        override fun createFromParcel(parcel: Parcel): ModelInfoList {
            return ModelInfoList(parcel)
        }

        override fun newArray(size: Int): Array<ModelInfoList?> {
            return arrayOfNulls(size)
        }
    }
}
