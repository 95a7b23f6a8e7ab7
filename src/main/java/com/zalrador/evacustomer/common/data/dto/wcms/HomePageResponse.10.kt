package com.zalrador.evacustomer.common.data.dto.wcms

import android.os.Parcel
import android.os.Parcelable
import com.contentful.java.cda.TransformQuery
import com.google.gson.internal.LinkedTreeMap
import java.util.WeakHashMap

/**
 * Floor entries are read into the list declared here; each subclass maps its own content type and
 * reports a distinct type.
 */
@TransformQuery.ContentfulEntryModel("page")
data class HomePageResponse(
    @TransformQuery.ContentfulField
    val floor: ArrayList<Floor> = ArrayList()
) {

    @TransformQuery.ContentfulEntryModel("floor")
    abstract class Floor {
        @TransformQuery.ContentfulField
        var name: String? = null
        abstract val type: Int
    }

    interface SubFloor {
        val viewType: Int
    }

    @TransformQuery.ContentfulEntryModel("modelCardPim")
    data class PIMModelCard(

        @TransformQuery.ContentfulField
        var modelcode: String? = null,
        var isEnabled: Boolean = false,

        @TransformQuery.ContentfulField
        var sizeGuide: String? = null,
        var rank: Int = 0,

        @TransformQuery.ContentfulSystemField
        var id: String? = null,

        @TransformQuery.ContentfulField
        var pimResponse: ArrayList<LinkedTreeMap<String, Any>>? = null,

        @TransformQuery.ContentfulField
        var promotion: ArrayList<LinkedTreeMap<String, Any>>? = null,

        ) : Parcelable, SubFloor {

        // Each list is written as a presence flag, then its size, then its serialized entries;
        // entries are kept as read, without casting them to LinkedTreeMap
        @Suppress("UNCHECKED_CAST")
        private constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readInt() != 0,
            parcel.readString(),
            parcel.readInt(),
            parcel.readString(),
            if (parcel.readInt() == 0) null
            else {
                // The read order must mirror writeToParcel exactly: flag, size, entries for
                // pimResponse, then the same for promotion; reordering either side shifts every
                // later field.
                val size = parcel.readInt()
                val f = ArrayList<Any?>(size)
                for (i in 0 until size) {
                    f.add(parcel.readSerializable())
                }
                // The cast is unchecked, so entries that come back as another map type only fail
                // later when an element is used as LinkedTreeMap.
                f as ArrayList<LinkedTreeMap<String, Any>>
            },
            if (parcel.readInt() == 0) null
            else {
                val size = parcel.readInt()
                val f = ArrayList<Any?>(size)
                for (i in 0 until size) {
                    f.add(parcel.readSerializable())
                }
                f as ArrayList<LinkedTreeMap<String, Any>>
            }
        )

        /**
         * A null list writes only the 0 flag with no size, while an empty list writes 1 then size
         * 0, so null and empty stay distinct after unparcelling.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(modelcode)
            parcel.writeInt(if (isEnabled) 1 else 0)
            parcel.writeString(sizeGuide)
            parcel.writeInt(rank)
            parcel.writeString(id)
            if (pimResponse == null) parcel.writeInt(0)
            else {
                parcel.writeInt(1)
                parcel.writeInt(pimResponse!!.size)
                for (each in pimResponse!!) {
                    // Each entry goes through Java serialization, so every value held in the map
                    // must itself be Serializable or writing throws.
                    parcel.writeSerializable(each)
                }
            }
            if (promotion == null) parcel.writeInt(0)
            else {
                parcel.writeInt(1)
                parcel.writeInt(promotion!!.size)
                for (each in promotion!!) {
                    parcel.writeSerializable(each)
                }
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * The companion must be named CREATOR because Android looks up that static field to
         * rebuild parcelled instances.
         */
        companion object CREATOR : Parcelable.Creator<PIMModelCard> {
            override fun createFromParcel(parcel: Parcel): PIMModelCard {
                return PIMModelCard(parcel)
            }

            override fun newArray(size: Int): Array<PIMModelCard?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * The view type is fixed at 2 for every model card; adapters rely on it to pick the card
         * layout.
         */
        override val viewType: Int
            get() = 2
    }

    @TransformQuery.ContentfulEntryModel("persoZalteRix")
    data class PersoZalteRix(

        @TransformQuery.ContentfulField(value = "name")
        var floorName: String? = null,

        @TransformQuery.ContentfulField
        var slug: String? = null,

        @TransformQuery.ContentfulField
        var display: String? = null,

        @TransformQuery.ContentfulField(value = "floorHeading")
        var heading: String? = null,

        @TransformQuery.ContentfulField
        var bigTitle: String? = null,

        @TransformQuery.ContentfulField
        var smallTitle: String? = null,

        @TransformQuery.ContentfulField
        var pageType: String? = null,

        @TransformQuery.ContentfulField
        var floorType: String? = null,

        var title: String? = null,

        val modelCards: ArrayList<ModelCard> = ArrayList(),
        val trackedViews: WeakHashMap<Int, Boolean> = WeakHashMap(),

        var isLoading: Boolean = true,

        var isViewAll: Boolean = false

    ) : Floor() {

        /**
         * Every PersoZalteRix reports type 50 regardless of its floorType string.
         */
        override val type: Int
            get() = 50
    }

}
