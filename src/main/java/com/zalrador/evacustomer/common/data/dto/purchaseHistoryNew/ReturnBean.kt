/*
 * Carries an optional return eligibility and an optional replace eligibility, and writes them to
 * and reads them from an Android Parcel by hand. Each field goes out as an int flag, 0 for null
 * and 1 for present, followed by that Eligibility's own parcel data only when the flag is 1.
 * CREATOR reads the fields back in the same order, so any change to the field order in one method
 * must be made in the other.
 */
package com.zalrador.evacustomer.common.data.dto.purchaseHistoryNew

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ReturnBean(
    @Expose @SerializedName("returnEligibility") val returnEligibility: Eligibility? = null,
    @Expose @SerializedName("replaceEligibility") val replaceEligibility: Eligibility? = null,
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (returnEligibility == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            returnEligibility.writeToParcel(parcel, flags)
        }
        if (replaceEligibility == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            replaceEligibility.writeToParcel(parcel, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<ReturnBean> {
        /**
         * Each readInt consumes one presence flag; a 0 gives null and reads no Eligibility bytes.
         */
        override fun createFromParcel(parcel: Parcel): ReturnBean {
            return ReturnBean(
                if (parcel.readInt() == 0) null else parcelableCreator<Eligibility>().createFromParcel(parcel),
                if (parcel.readInt() == 0) null else parcelableCreator<Eligibility>().createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<ReturnBean?> {
            return arrayOfNulls(size)
        }
    }
}
