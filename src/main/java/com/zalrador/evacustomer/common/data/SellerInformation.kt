/*
 * Carries a seller's profile, policy text and return terms across Android component or process
 * boundaries as a Parcelable. writeToParcel writes the three strings first, then each nullable
 * list, the disclaimer and the return-day count as a 1/0 presence flag followed by its payload,
 * and CREATOR.createFromParcel reads that exact sequence back. The two methods must stay in
 * lockstep: adding, removing or reordering a field in one without the other shifts every later
 * read.
 */
package com.zalrador.evacustomer.common.data

import android.os.Parcel
import android.os.Parcelable

data class SellerInformation(
        var name: String? = null,
        var sellerId: String? = null,
        var sellerTitle: String? = null,
        var about: ArrayList<CategoryDescription>? = null,
        var policy: ArrayList<CategoryDescription>? = null,
        var returnSummary: ArrayList<ReturnSummary>? = null,
        var policyDisclaimer: PolicyDisclaimer? = null,
        var returnPolicyDays: Int? = null,
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(sellerId)
        parcel.writeString(sellerTitle)
        // apply returns the non-null list, so the elvis branch writes 0 only when the field is
        // null; an empty list writes 1 then 0 and reads back as an empty list rather than null.
        about?.apply {
            parcel.writeInt(1)
            parcel.writeInt(size)
            forEach {
                it.writeToParcel(parcel, flags)
            }
        } ?: parcel.writeInt(0)

        policy?.apply {
            parcel.writeInt(1)
            parcel.writeInt(size)
            forEach {
                it.writeToParcel(parcel, flags)
            }
        } ?: parcel.writeInt(0)

        returnSummary?.apply {
            parcel.writeInt(1)
            parcel.writeInt(size)
            forEach {
                it.writeToParcel(parcel, flags)
            }
        } ?: parcel.writeInt(0)

        policyDisclaimer?.apply {
            parcel.writeInt(1)
            // Inside apply the disclaimer is the innermost receiver, so this call writes the
            // disclaimer's own fields, not this object's.
            writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)

        returnPolicyDays?.apply {
            parcel.writeInt(1)
            // Here this is the unboxed day count, so a value of 30 is written as flag 1 and then
            // 30.
            parcel.writeInt(this)
        } ?: parcel.writeInt(0)
    }

    companion object CREATOR : Parcelable.Creator<SellerInformation> {
        override fun createFromParcel(parcel: Parcel): SellerInformation {
            return SellerInformation(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else arrayListOf<CategoryDescription>().apply {
                        // The size written after the flag sets how many element reads follow.
                        repeat(parcel.readInt()) {
                            add(CategoryDescription.CREATOR.createFromParcel(parcel))
                        }
                    },
                    if (parcel.readInt() == 0) null else arrayListOf<CategoryDescription>().apply {
                        repeat(parcel.readInt()) {
                            add(CategoryDescription.CREATOR.createFromParcel(parcel))
                        }
                    },
                    if (parcel.readInt() == 0) null else arrayListOf<ReturnSummary>().apply {
                        repeat(parcel.readInt()) {
                            add(ReturnSummary.CREATOR.createFromParcel(parcel))
                        }
                    },
                    if (parcel.readInt() == 0) null else PolicyDisclaimer.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<SellerInformation?> {
            return arrayOfNulls(size)
        }
    }

}
