/*
 * Holds three string-keyed maps (sort priorities, header texts and sub-header texts) and writes
 * them into a Parcel as count-prefixed runs of key/value entries. Each map is written as its size
 * followed by its entries in key iteration order. createFromParcel rebuilds the maps in the same
 * sequence, so the three blocks must stay in the same order on both sides.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class FulfillmentOptionsConfigurations(
    @SerializedName("sortPriority")
    @Expose
    val sortPriority: Map<String, Int?>,
    @SerializedName("fulfillmentOptionSubHeader")
    @Expose
    val fulfillmentOptionSubHeader: Map<String, String?>,
    @SerializedName("fulfillmentOptionHeader")
    @Expose
    val fulfillmentOptionHeader: Map<String, String?>
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // For example, sortPriority of {"a" to 3, "b" to null} writes 2, "a", 1, 3, "b", 0.
        parcel.writeInt(sortPriority.size)
        for (key in sortPriority.keys) {
            parcel.writeString(key)
            // A null value is written as a single 0; otherwise 1 followed by the value
            parcel.writeInt(sortPriority[key].let {
                if (it == null) 0
                else {
                    // This inner write runs before the outer writeInt receives the value, which is
                    // what places the flag ahead of the number.
                    parcel.writeInt(1)
                    it
                }
            })
        }

        parcel.writeInt(fulfillmentOptionSubHeader.size)
        for (key in fulfillmentOptionSubHeader.keys) {
            parcel.writeString(key)
            // String values go straight through writeString, which stores null without a separate
            // flag.
            parcel.writeString(fulfillmentOptionSubHeader[key])
        }

        parcel.writeInt(fulfillmentOptionHeader.size)
        for (key in fulfillmentOptionHeader.keys) {
            parcel.writeString(key)
            parcel.writeString(fulfillmentOptionHeader[key])
        }
    }

    companion object CREATOR : Parcelable.Creator<FulfillmentOptionsConfigurations> {
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): FulfillmentOptionsConfigurations {
            return FulfillmentOptionsConfigurations(
                sortPriority = parcel.readInt().let {
                    // mutableMapOf keeps insertion order, so the rebuilt map iterates in the order
                    // the keys were written.
                    mutableMapOf<String?, Int?>().apply {
                        for (i in 0 until it) {
                            // Arguments are evaluated left to right: first the key, then the flag,
                            // then the value only when the flag is non-zero, which mirrors the
                            // writer.
                            put(parcel.readString(), if (parcel.readInt() == 0) null else parcel.readInt())
                        }
                    }
                } as Map<String, Int?>,
                fulfillmentOptionSubHeader = parcel.readInt().let { mutableMapOf<String?, String?>().apply { for (i in 0 until it) put(parcel.readString(), parcel.readString()) } } as Map<String, String?>,
                fulfillmentOptionHeader = parcel.readInt().let { mutableMapOf<String?, String?>().apply { for (i in 0 until it) put(parcel.readString(), parcel.readString()) } } as Map<String, String?>
            )
        }

        override fun newArray(size: Int): Array<FulfillmentOptionsConfigurations?> {
            return arrayOfNulls(size)
        }
    }
}
