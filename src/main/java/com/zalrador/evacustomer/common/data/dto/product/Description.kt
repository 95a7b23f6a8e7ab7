/*
 * Carries a product's descriptive text, filled by Gson from JSON keys, and lets it be written to
 * and rebuilt from an Android Parcel. writeToParcel flattens the fields, and the parcel
 * constructor, reached through CREATOR, reads them back in the same order. Benefit items and the
 * InformationConcept are stored as JSON strings and parsed back with Gson, while characteristics
 * go through Parcel's generic value writing. Both lists share one layout, which readValueList
 * reads.
 */
package com.zalrador.evacustomer.common.data.dto.product

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.Gson
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Description (

    @SerializedName("benefits") @Expose val benefits : List<Benefit>?,
    @SerializedName("catchLineInternet") @Expose val catchLineInternet : String?,
    @SerializedName("characteristics") @Expose val characteristics : List<Any?>?,
    @SerializedName("descriptionShort") @Expose val descriptionShort : String?,
    @SerializedName("informationConcept") @Expose val informationConcept : InformationConcept?,
    @SerializedName("madeFor") @Expose val madeFor : String?,
    @SerializedName("metaDescription") @Expose val metaDescription : String?,
    @SerializedName("metaKeyword") @Expose val metaKeyword : String?,
    @SerializedName("metaTitle") @Expose val metaTitle : String?,
    @SerializedName("productName") @Expose val productName : String?,
    @SerializedName("productNameOriginal") @Expose val productNameOriginal : String?,
    @SerializedName("slug") @Expose val slug : String?

) : Parcelable {

    /**
     * Reads fields in exactly the order writeToParcel writes them; moving a read or a write
     * without the other shifts every later field. Each benefit value is cast to String because
     * writeToParcel only writes benefits as JSON strings.
     */
    @Suppress("UNCHECKED_CAST")
    constructor(parcel: Parcel) : this(
        readValueList(parcel)?.map { Gson().fromJson(it as String, Benefit::class.java) },
        parcel.readString(),
        readValueList(parcel),
        parcel.readString(),
        parcel.readString()?.let { Gson().fromJson(it, InformationConcept::class.java) },
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (benefits == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Layout is flag, size, items: two benefits give 1, 2, json, json, while null gives
            // just 0, so an empty list and null stay distinct.
            parcel.writeInt(benefits.size)
            for (item in benefits) {
                // Each benefit is written as its JSON string, which Parcel can always write.
                parcel.writeValue(Gson().toJson(item))
            }
        }
        parcel.writeString(catchLineInternet)
        if (characteristics == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(characteristics.size)
            // Each element must be a type Parcel.writeValue supports, or writing throws.
            for (item in characteristics) {
                parcel.writeValue(item)
            }
        }
        parcel.writeString(descriptionShort)
        // Written as its JSON string (null stays null), as a plain class Parcel cannot write.
        parcel.writeString(informationConcept?.let { Gson().toJson(it) })
        parcel.writeString(madeFor)
        parcel.writeString(metaDescription)
        parcel.writeString(metaKeyword)
        parcel.writeString(metaTitle)
        parcel.writeString(productName)
        parcel.writeString(productNameOriginal)
        parcel.writeString(slug)
    }

    /**
     * No file descriptors are written, so there are no content flags.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so Android finds it as the class's static CREATOR field when unparcelling.
     */
    companion object CREATOR : Parcelable.Creator<Description> {
        override fun createFromParcel(parcel: Parcel): Description {
            return Description(parcel)
        }

        override fun newArray(size: Int): Array<Description?> {
            return arrayOfNulls(size)
        }

        // Reads a presence flag, then a size and that many values; null when the flag is 0
        private fun readValueList(parcel: Parcel): ArrayList<Any?>? {
            if (parcel.readInt() == 0) {
                return null
            }
            val size = parcel.readInt()
            val list = ArrayList<Any?>(size)
            for (i in 0 until size) {
                // Passing this class's loader lets readValue resolve the classes of parcelled
                // values.
                list.add(parcel.readValue(Description::class.java.classLoader))
            }
            return list
        }
    }
}
