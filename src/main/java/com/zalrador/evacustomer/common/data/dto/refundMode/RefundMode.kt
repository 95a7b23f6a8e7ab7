/*
 * Holds one refund mode choice as read by Gson from JSON and lets it pass between Android
 * components as a Parcelable. writeToParcel writes the seven strings in declaration order, then
 * the break-up list and the configuration, each behind a presence flag. Creator.createFromParcel
 * reads them back in exactly that order, so any field that is added or reordered must be changed
 * in both methods together.
 */
package com.zalrador.evacustomer.common.data.dto.refundMode

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.util.ArrayList

//Refund Mode to Choose
data class RefundMode(
    @field:SerializedName("description")
    var description: String? = null,

    @field:SerializedName("mode")
    var mode: String? = null,

    @field:SerializedName("notes")
    var notes: String? = null,

    @field:SerializedName("subTitle")
    var subTitle: String? = null,

    @field:SerializedName("title")
    var title: String? = null,

    @field:SerializedName("errorMessage")
    var errorMessage: String? = null,

    @field:SerializedName("alertMessage")
    var alertMessage: String? = null,

    @field:SerializedName("breakUpAmountList")
    var breakUpAmountList: ArrayList<BreakUpAmountList>? = null,

    @field:SerializedName("configuration")
    var configuration: Configuration? = null
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(description)
        parcel.writeString(mode)
        parcel.writeString(notes)
        parcel.writeString(subTitle)
        parcel.writeString(title)
        parcel.writeString(errorMessage)
        parcel.writeString(alertMessage)
        // Nullable values are preceded by a presence flag (0 = null, 1 = present)
        val breakUpAmountList = breakUpAmountList
        if (breakUpAmountList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The count goes before the elements so the reader knows how many to rebuild; a
            // two-item list writes 1, then 2, then each item's fields.
            parcel.writeInt(breakUpAmountList.size)
            for (item in breakUpAmountList) {
                // Each element writes its own fields, so that type's reader must consume exactly
                // what it writes or every later value is misread.
                item.writeToParcel(parcel, flags)
            }
        }
        val configuration = configuration
        if (configuration == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            configuration.writeToParcel(parcel, flags)
        }
    }

    /**
     * Rebuilds an instance through the primary constructor from values read in write order.
     */
    class Creator : Parcelable.Creator<RefundMode> {
        override fun createFromParcel(parcel: Parcel): RefundMode {
            val description = parcel.readString()
            val mode = parcel.readString()
            val notes = parcel.readString()
            val subTitle = parcel.readString()
            val title = parcel.readString()
            val errorMessage = parcel.readString()
            val alertMessage = parcel.readString()
            val breakUpAmountList: ArrayList<BreakUpAmountList>?
            if (parcel.readInt() == 0) {
                breakUpAmountList = null
            } else {
                val size = parcel.readInt()
                // The list is presized to the count that was read; a count of zero gives an empty
                // list rather than null, so the two cases stay distinct.
                breakUpAmountList = ArrayList(size)
                for (i in 0 until size) {
                    breakUpAmountList.add(BreakUpAmountList.CREATOR.createFromParcel(parcel))
                }
            }
            // Any nonzero flag counts as present, which matches the 1 written for a non-null
            // configuration.
            val configuration =
                if (parcel.readInt() != 0) Configuration.CREATOR.createFromParcel(parcel) else null
            return RefundMode(
                description,
                mode,
                notes,
                subTitle,
                title,
                errorMessage,
                alertMessage,
                breakUpAmountList,
                configuration
            )
        }

        override fun newArray(size: Int): Array<RefundMode?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RefundMode> = Creator()
    }
}
