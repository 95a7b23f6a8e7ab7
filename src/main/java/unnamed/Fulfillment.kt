/*
 * Describes one fulfillment of an order, with its carrier, type, delivery timing and cutoff
 * details, plus the order parts it covers. Gson fills it through the @SerializedName keys, and it
 * moves between components as a Parcelable. writeToParcel and FulfillmentCreator.createFromParcel
 * mirror each other, and nested OrderPart values are handed to that type's writeToParcel and
 * CREATOR. CollectOption and ExpressCollectOption embed this layout inside their own streams. No
 * constructor parameter sets day and startTime, so they are filled only by Gson or from a parcel.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Fulfillment (
    @SerializedName("orderPart")  @Expose private val orderPart: MutableList<OrderPart>?,
    @SerializedName("fulfiller")  @Expose private val fulfiller: String?,
    @SerializedName("fulfillerType") @Expose private val fulfillerType: String?,
    @SerializedName("sapCarrierId") @Expose private val sapCarrierId: Int?,
    @SerializedName("orderType") @Expose private val orderType: String?,
    @SerializedName("fulfillmentOptionId") @Expose private val fulfillmentOptionId: String?,
    @SerializedName("timeForDeliveryHours") @Expose private val timeForDeliveryHours: Int?,
    @SerializedName("timeForDelivery") @Expose private val timeForDelivery: String?,
    @SerializedName("timeForDeliveryDate") @Expose val timeForDeliveryDate: String?,
    @SerializedName("cutOffTime") @Expose private val cutOffTime: String?,
    @SerializedName("zonedCutoffTime") @Expose private val zonedCutoffTime: String?,
    @SerializedName("cutoffTimeCountdown") @Expose private val cutoffTimeCountdown: String?,
    @SerializedName("timeForDeliveryPreText") @Expose val timeForDeliveryPreText: String?,
    @SerializedName("itemsFulfilled") @Expose private val itemsFulfilled: String?,
    @SerializedName("unfulfilledOrderPart") @Expose private val unfulfilledOrderPart: String?
) : Parcelable {
    /**
     * These sit outside the primary constructor, so the data-class equals, hashCode, toString and
     * copy ignore them, and copy() leaves them null.
     */
    @SerializedName("day") @Expose var day: String? = null
        private set
    @SerializedName("startTime") @Expose var startTime: String? = null
        private set

    /**
     * Order here must match FulfillmentCreator exactly: the flagged orderPart list, two strings,
     * flagged sapCarrierId, two strings, flagged timeForDeliveryHours, then eight strings, then
     * day and startTime.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A null list writes a single 0. Otherwise it writes 1, the size, then each OrderPart's
        // fields back to back.
        orderPart.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(it.size)

                it.forEach { entity ->
                    entity.writeToParcel(parcel, flags) }
            }
        }
        parcel.writeString(fulfiller)
        parcel.writeString(fulfillerType)
        // writeInt cannot hold null, so a nullable Int gets a presence Int first. For example, 42
        // writes 1 then 42, while null writes only 0. Without the flag, a reader could not tell
        // null from a real value.
        sapCarrierId.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(it)
            }
        }
        parcel.writeString(orderType)
        parcel.writeString(fulfillmentOptionId)
        timeForDeliveryHours.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(it)
            }
        }
        // Eight strings follow, up to unfulfilledOrderPart. writeString handles null itself, so
        // these need no flag.
        parcel.writeString(timeForDelivery)
        parcel.writeString(timeForDeliveryDate)
        parcel.writeString(cutOffTime)
        parcel.writeString(zonedCutoffTime)
        parcel.writeString(cutoffTimeCountdown)
        parcel.writeString(timeForDeliveryPreText)
        parcel.writeString(itemsFulfilled)
        parcel.writeString(unfulfilledOrderPart)
        parcel.writeString(day)
        parcel.writeString(startTime)
    }

    override fun describeContents(): Int {
        return 0
    }

    class FulfillmentCreator : Parcelable.Creator<Fulfillment> {
        override fun createFromParcel(parcel: Parcel): Fulfillment {
            return Fulfillment(
                (if (parcel.readInt() == 0) {
                    null
                } else {
                    val listSize = parcel.readInt()
                    val list = ArrayList<OrderPart>(listSize)
                    repeat(listSize) {
                        list.add(OrderPart.CREATOR.createFromParcel(parcel))
                    }
                    list
                }),
                parcel.readString(),
                parcel.readString(),
                (if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readInt()
                }),
                parcel.readString(),
                parcel.readString(),
                (if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readInt()
                }),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            ).apply {
                // These are read after construction, matching their place at the end of the
                // written stream.
                day = parcel.readString()
                startTime = parcel.readString()
            }
        }

        override fun newArray(size: Int): Array<Fulfillment?> {
            return arrayOfNulls(size)
        }

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Fulfillment> = FulfillmentCreator()
    }
}
