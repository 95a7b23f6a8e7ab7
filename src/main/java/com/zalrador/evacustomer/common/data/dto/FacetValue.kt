/*
 * Describes one facet option with a numeric value, an enabled flag, a view type, price bounds and
 * a rating, and can pass through a Parcel. It is a data class, but equals and hashCode use only
 * name while compareTo orders by value, so sorting and set membership follow different fields.
 */
package com.zalrador.evacustomer.common.data.dto

import android.os.Parcel
import android.os.Parcelable
import java.util.Objects

data class FacetValue(
    var name: String,
    var value: Int,
    var isEnabled: Boolean = false,
    private var viewType: Int = 0,
    var minPrice: Int = 0,
    var maxPrice: Int = 0,
    var rating: Int = 0
) : Comparable<FacetValue>, Parcelable {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || FacetValue::class.java != other.javaClass) return false
        val that = other as FacetValue
        return name == that.name
    }

    /**
     * Puts a backslash before every double quote, so a"b becomes a\"b. All other characters stay
     * as they are.
     */
    fun escapedName(): String {
        return name.replace("\"", "\\\"")
    }

    override fun hashCode(): Int {
        return Objects.hash(name)
    }

    /**
     * Sorts in ascending order of value, so an option with value 3 comes before one with value 7
     * whatever their names.
     */
    override fun compareTo(other: FacetValue): Int {
        return value.compareTo(other.value)
    }

    fun setViewType(viewType: Int) {
        this.viewType = viewType
    }

    fun viewType() = viewType
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeInt(value)
        parcel.writeInt(if (isEnabled) 1 else 0)
        parcel.writeInt(viewType)
        parcel.writeInt(minPrice)
        parcel.writeInt(maxPrice)
        parcel.writeInt(rating)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FacetValue> = object : Parcelable.Creator<FacetValue> {
            // Reads fields in the order writeToParcel wrote them. A null name throws.
            override fun createFromParcel(parcel: Parcel) = FacetValue(
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt() != 0,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt()
            )

            override fun newArray(size: Int) = arrayOfNulls<FacetValue>(size)
        }
    }

}
