/*
 * Holds one pickup or delivery option, either a location with its fulfillment list and shipping
 * cost or a store with coordinates and distance, and moves it between Android components as a
 * Parcelable. Gson fills it through the @SerializedName keys, or code builds it with either
 * constructor. writeToParcel and CollectOptionCreator.createFromParcel must walk the same field
 * order: six location strings, the flagged fulfillment list, shippingCost, isSelected as an Int,
 * then the eight body properties. Nested entries go through Fulfillment's own writeToParcel and
 * CREATOR, so any change to Fulfillment's layout also changes this stream.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class CollectOption (
    @SerializedName("locationId")  @Expose val locationId: String?,
    @SerializedName("locationName")  @Expose val locationName: String?,
    @SerializedName("locationAddress")  @Expose val locationAddress: String?,
    @SerializedName("locationContact")  @Expose private val locationContact: String?,
    @SerializedName("storeOpeningTime") @Expose private val storeOpeningTime: String?,
    @SerializedName("storeClosingTime")  @Expose private val storeClosingTime: String?,
    @SerializedName("fulfillment") @Expose val fulfillment: List<Fulfillment>?,
    @SerializedName("shippingCost") @Expose private val shippingCost: String?,
    private var isSelected: Boolean) : Parcelable
{
    // These are declared in the body, so the data-class equals, hashCode, toString and copy ignore
    // them. Two options that differ only in store fields compare equal, and copy() returns these
    // as null.
    @SerializedName("storeName") @Expose var storeName: String? = null
    @SerializedName("storeCode") @Expose var storeCode: String? = null
    @SerializedName("address") @Expose var address: String? = null
    @SerializedName("storeId") @Expose var storeId: String? = null
    @SerializedName("latitude") @Expose var latitude: Double? = null
    @SerializedName("longitude") @Expose var longitude: Double? = null
    @SerializedName("fulfillments") @Expose var fulfillments: List<Fulfillment>? = null
    @SerializedName("distance") @Expose var distance: Double? = null

    // The store list's form (SelectStoreListFragment): the store's own fields, the location ones left null.
    constructor(storeName: String?, storeCode: String?, address: String?, storeId: String?, latitude: Double?, longitude: Double?,
                fulfillments: List<Fulfillment>?, distance: Double?, isSelected: Boolean) :
            this(locationId = null, locationName = null, locationAddress = null, locationContact = null, storeOpeningTime = null,
                storeClosingTime = null, fulfillment = null, shippingCost = null, isSelected = isSelected) {
        this.storeName = storeName; this.storeCode = storeCode; this.address = address; this.storeId = storeId
        this.latitude = latitude; this.longitude = longitude; this.fulfillments = fulfillments; this.distance = distance
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(locationId)
        parcel.writeString(locationName)
        parcel.writeString(locationAddress)
        parcel.writeString(locationContact)
        parcel.writeString(storeOpeningTime)
        parcel.writeString(storeClosingTime)
        // let runs even when the list is null. A null list writes only 0. Otherwise it writes 1,
        // the size, then each entry's fields back to back with no marker per entry. For example,
        // two entries write 1, 2, then both Fulfillment layouts.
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
        parcel.writeInt(if (isSelected) 1 else 0)
        parcel.writeString(storeName)
        parcel.writeString(storeCode)
        parcel.writeString(address)
        parcel.writeString(storeId)
        // writeValue writes a type tag before the number, so a null coordinate comes back as null
        // rather than 0.0.
        parcel.writeValue(latitude)
        parcel.writeValue(longitude)
        // writeTypedList writes -1 for a null list and a presence marker before each element,
        // which differs from the hand-written fulfillment list above. createTypedArrayList in the
        // creator reads this format back.
        parcel.writeTypedList(fulfillments)
        parcel.writeValue(distance)
    }

    override fun describeContents(): Int {
        return 0
    }

    class CollectOptionCreator : Parcelable.Creator<CollectOption> {
        override fun createFromParcel(parcel: Parcel): CollectOption {
            // Kotlin evaluates these arguments left to right, which keeps the reads in write
            // order. Reordering the arguments or the constructor parameters would misalign the
            // stream.
            return CollectOption(
                parcel.readString(),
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
                parcel.readString(),
                parcel.readInt() != 0
            ).apply {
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

        override fun newArray(size: Int): Array<CollectOption?> {
            return arrayOfNulls(size)
        }

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CollectOption> = CollectOptionCreator()
    }
}
