/*
 * Parcels a disclaimer and a hyperlink text as two nullable strings.
 */
package com.zalrador.evacustomer.common.data

import android.os.Parcel
import android.os.Parcelable

data class PolicyDisclaimer(
     val disclaimer: String? = null,
     val policyHyperlinkText: String? = null,
) : Parcelable {
    /**
     * The strings are read in the same order writeToParcel writes them, disclaimer first. Because
     * both are strings, swapping the order on either side would not fail but would silently
     * exchange the two values.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(disclaimer)
        parcel.writeString(policyHyperlinkText)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PolicyDisclaimer> {
        override fun createFromParcel(parcel: Parcel): PolicyDisclaimer {
            return PolicyDisclaimer(parcel)
        }

        override fun newArray(size: Int): Array<PolicyDisclaimer?> {
            return arrayOfNulls(size)
        }
    }

}
