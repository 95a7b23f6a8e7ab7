/*
 * Holds one facet entry that Gson fills from JSON and that Android passes between components as a
 * Parcelable. The JSON key "name" goes into modifiedName and the key "value" goes into name. Only
 * name decides equality and hash, so two entries with the same value but different display text
 * count as one in sets and maps. The secondary constructors fill in default flags and order, and
 * writeToParcel and CREATOR must keep the same field order.
 */
package com.zalrador.evacustomer.common.data.dto

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.util.Objects

class FacetName(
    @SerializedName("name") var modifiedName: String,
    @SerializedName("value") var name: String,
    var isEnabled: Boolean = false,
    var isSelected: Boolean = false,
    var searchable: Boolean,
    var order: Int,
) : Parcelable {

    /**
     * Every secondary constructor takes name before modifiedName, the reverse of the primary
     * order, so positional arguments must not be swapped.
     */
    constructor(name: String, modifiedName: String) : this(
        isEnabled = false,
        isSelected = false,
        searchable = false,
        order = 0,
        modifiedName = modifiedName,
        name = name
    )

    constructor(
        name: String,
        modifiedName: String,
        searchable: Boolean,
        order: Int,
    ) : this(
        isEnabled = false,
        isSelected = false,
        searchable = searchable,
        order = order,
        modifiedName = modifiedName,
        name = name
    )

    constructor(
        name: String,
        modifiedName: String,
        isEnabled: Boolean,
        isSelected: Boolean,
    ) : this(
        isEnabled = isEnabled,
        isSelected = isSelected,
        searchable = false,
        order = 0,
        modifiedName = modifiedName,
        name = name
    )

    /**
     * Copies both names and isEnabled but resets isSelected, searchable and order. For example, a
     * selected, searchable source with order 3 gives an unselected, non-searchable copy with order
     * 0.
     */
    constructor(source: FacetName) : this(
        isEnabled = source.isEnabled,
        isSelected = false,
        searchable = false,
        order = 0,
        modifiedName = source.modifiedName,
        name = source.name
    )

    /**
     * Compares only name, which holds the JSON value. The exact class check means an instance of
     * any other class, a subclass included, is never equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || FacetName::class.java != other.javaClass) return false
        val that = other as FacetName
        return name == that.name
    }

    override fun hashCode(): Int {
        return Objects.hash(name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FacetName> = object : Parcelable.Creator<FacetName> {
            // Reads into the primary constructor in the order writeToParcel wrote. Each int flag
            // is true when nonzero, and a null string throws.
            override fun createFromParcel(parcel: Parcel) = FacetName(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt()
            )

            override fun newArray(size: Int) = arrayOfNulls<FacetName>(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(modifiedName)
        parcel.writeString(name)
        parcel.writeInt(if (isEnabled) 1 else 0)
        parcel.writeInt(if (isSelected) 1 else 0)
        parcel.writeInt(if (searchable) 1 else 0)
        parcel.writeInt(order)
    }

}
