/*
 * Holds the fulfillment choices decoded from JSON by Gson and lets them move between Android
 * components as a Parcelable. writeToParcel and CREATOR.createFromParcel must handle the fields in
 * the same order, because a Parcel is read by position and carries no field names. Nullable lists
 * and the nested configuration object are preceded by a 0/1 presence flag, and lists also by their
 * element count, while nullable strings rely on Parcel's own null handling. Nested items are
 * written and read through their own Parcelable code, so their layout becomes part of this one's.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class FulfillmentOptions(
    @SerializedName("expressCollectOptions")
    @Expose
    val expressCollectOptions: List<ExpressCollectOption>?,
    @SerializedName("standardCollectOptions")
    @Expose
    val standardCollectOptions: List<CollectOption>?,
    @SerializedName("lockerOptions")
    @Expose
    val lockerOptions: String?,
    @SerializedName("mixedExpressFulfillmentOption")
    @Expose
    val mixedExpressFulfillmentOption: String?,
    @SerializedName("mixedStandardFulfillmentOption")
    @Expose
    val mixedStandardFulfillmentOption: String?,
    @SerializedName("fulfillmentOptionsConfigurations")
    @Expose
    val fulfillmentOptionsConfigurations: FulfillmentOptionsConfigurations?,
    @SerializedName("outOfStockItems")
    @Expose
    val outOfStockItems: String?
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // An empty list writes 1 then 0 and reads back as an empty list, not null; a list of two
        // options writes 1, 2, then both items.
        expressCollectOptions.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {parcel.writeInt(1)
                parcel.writeInt(it.size)
                for (i in it) {
                    // Elements are written inline one after another, so the reader must call the
                    // matching CREATOR exactly size times, each consuming only what its item
                    // wrote.
                    i.writeToParcel(parcel, flags)
                }
            }
        }

        standardCollectOptions.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {parcel.writeInt(1)
                parcel.writeInt(it.size)
                for (i in it) {
                    i.writeToParcel(parcel, flags)
                }
            }
        }

        // writeString handles null by itself, so these strings need no presence flag.
        parcel.writeString(lockerOptions)
        parcel.writeString(mixedExpressFulfillmentOption)
        parcel.writeString(mixedStandardFulfillmentOption)

        // Absent configurations write only 0; present ones write 1 followed by the nested object's
        // own maps.
        fulfillmentOptionsConfigurations.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {parcel.writeInt(1)
                it.writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(outOfStockItems)
    }

    companion object CREATOR : Parcelable.Creator<FulfillmentOptions> {

        override fun createFromParcel(parcel: Parcel): FulfillmentOptions {
            return FulfillmentOptions(
                expressCollectOptions = parcel.readInt().let {
                    // A flag of 0 means the list was null and no size follows; any other value is
                    // treated as present.
                    if (it == 0) return@let null
                    else {
                        val size = parcel.readInt()
                        // The size is only a capacity hint; the loop reads exactly size items
                        // before moving on to the next field.
                        ArrayList<ExpressCollectOption>(size).apply { for (i in 0 until size) add(ExpressCollectOption.CREATOR.createFromParcel(parcel)) }
                    }
                },
                standardCollectOptions = parcel.readInt().let {
                    if (it == 0) return@let null
                    else {
                        val size = parcel.readInt()
                        ArrayList<CollectOption>(size).apply { for (i in 0 until size) add(CollectOption.CREATOR.createFromParcel(parcel)) }
                    }
                },
                lockerOptions = parcel.readString(),
                mixedExpressFulfillmentOption = parcel.readString(),
                mixedStandardFulfillmentOption = parcel.readString(),
                fulfillmentOptionsConfigurations = parcel.readInt().let { if (it == 0) null else FulfillmentOptionsConfigurations.createFromParcel(parcel) },
                outOfStockItems = parcel.readString()
            )
        }

        /**
         * Required by Parcelable.Creator for building typed arrays; every slot starts as null.
         */
        override fun newArray(size: Int): Array<FulfillmentOptions?> {
            return arrayOfNulls(size)
        }

    }
}
