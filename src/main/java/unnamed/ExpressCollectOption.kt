/*
 * Holds the same location and store fields as CollectOption but has no selection flag; Gson or its
 * constructor fills it, and it is parceled by hand. The location strings and shippingCost are
 * private and reachable only through the get functions. The store properties can be set only from
 * inside the class, which ExpressCollectOptionCreator does while unparcelling. The creator builds
 * the object from the primary fields, then fills the store properties in apply, in the order
 * writeToParcel emits them.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Same wire layout as CollectOption minus its isSelected Int; the two are not
 * interchangeable on one parcel.
 */
data class ExpressCollectOption (
    @SerializedName("locationId")  @Expose private val locationId: String?,
    @SerializedName("locationName")  @Expose private val locationName: String?,
    @SerializedName("locationAddress")  @Expose private val locationAddress: String?,
    @SerializedName("locationContact")  @Expose private val locationContact: String?,
    @SerializedName("storeOpeningTime") @Expose private val storeOpeningTime: String?,
    @SerializedName("storeClosingTime")  @Expose private val storeClosingTime: String?,
    @SerializedName("fulfillment") @Expose val fulfillment: List<Fulfillment>?,
    @SerializedName("shippingCost") @Expose private val shippingCost: String?
) : Parcelable {
    /**
     * Because they are declared in the body, these take no part in equals, hashCode, toString or
     * copy, so copy() yields them as null.
     */
    @SerializedName("storeName") @Expose var storeName: String? = null
        private set
    @SerializedName("storeCode") @Expose var storeCode: String? = null
        private set
    @SerializedName("address") @Expose var address: String? = null
        private set
    @SerializedName("storeId") @Expose var storeId: String? = null
        private set
    @SerializedName("latitude") @Expose var latitude: Double? = null
        private set
    @SerializedName("longitude") @Expose var longitude: Double? = null
        private set
    @SerializedName("fulfillments") @Expose var fulfillments: List<Fulfillment>? = null
        private set
    @SerializedName("distance") @Expose var distance: Double? = null
        private set

    fun getLocationId() = locationId

    fun getLocationName() = locationName

    fun getLocationAddress() = locationAddress

    fun getLocationContact() = locationContact

    fun getStoreOpeningTime() = storeOpeningTime

    fun getStoreClosingTime() = storeClosingTime

    fun getShippingCost() = shippingCost

    /**
     * Write order is the contract with ExpressCollectOptionCreator: six strings, the flagged
     * fulfillment list, shippingCost, then the store fields.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(locationId)
        parcel.writeString(locationName)
        parcel.writeString(locationAddress)
        parcel.writeString(locationContact)
        parcel.writeString(storeOpeningTime)
        parcel.writeString(storeClosingTime)
        // A null list writes only 0. A list of three writes 1, 3, then each Fulfillment's own
        // fields with no marker per entry, so the reader must read the count before any entries.
        fulfillment.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(it.size)
                it.forEach { entity ->
                    entity.writeToParcel(parcel, flags) }
            }
        }
        parcel.writeString(shippingCost)
        parcel.writeString(storeName)
        parcel.writeString(storeCode)
        parcel.writeString(address)
        parcel.writeString(storeId)
        // writeValue writes a type tag first, so a null coordinate or distance comes back as null
        // instead of 0.0.
        parcel.writeValue(latitude)
        parcel.writeValue(longitude)
        // writeTypedList writes -1 for null and a marker before each element, unlike the
        // hand-built fulfillment list above. createTypedArrayList reads it back.
        parcel.writeTypedList(fulfillments)
        parcel.writeValue(distance)
    }

    override fun describeContents(): Int {
        return 0
    }

    class ExpressCollectOptionCreator : Parcelable.Creator<ExpressCollectOption> {
        override fun createFromParcel(parcel: Parcel): ExpressCollectOption {
            // Arguments are evaluated left to right, so their order here is the read order and
            // must track the write order above.
            return ExpressCollectOption(parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                (if (parcel.readInt() == 0) {
                    null
                } else {
                    val listSize = parcel.readInt()
                    val list = ArrayList<Fulfillment>(listSize)
                    repeat(listSize) {
                        list.add(Fulfillment.CREATOR.createFromParcel(parcel))
                    }
                    list
                }),
                parcel.readString()).apply {
                // apply runs after the constructor has consumed shippingCost, so these reads start
                // where the store fields were written. This nested class can reach the private
                // setters.
                storeName = parcel.readString()
                storeCode = parcel.readString()
                address = parcel.readString()
                storeId = parcel.readString()
                latitude = parcel.readValue(Double::class.java.classLoader) as Double?
                longitude = parcel.readValue(Double::class.java.classLoader) as Double?
                fulfillments = parcel.createTypedArrayList(Fulfillment.CREATOR)
                distance = parcel.readValue(Double::class.java.classLoader) as Double?
            }
        }

        override fun newArray(size: Int): Array<ExpressCollectOption?> {
            return arrayOfNulls(size)
        }

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ExpressCollectOption> = ExpressCollectOptionCreator()
    }
}
