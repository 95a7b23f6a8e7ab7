/*
 * Carries a promotion's details as thirteen nullable strings plus two nullable lists of ModelCode,
 * and lets Android pass it between components by flattening it into a Parcel. writeToParcel writes
 * the strings in declaration order and then each list, and Creator.createFromParcel reads them
 * back in that same order to rebuild the object. Because of this, the two methods must always be
 * changed together. Each ModelCode item is handled by ModelCode's own writeToParcel and CREATOR.
 */
package com.zalrador.evacustomer.common.data.dto

import android.os.Parcel
import android.os.Parcelable

data class PromotionData(
    val idCartRule: String? = null, val promotionTitle: String? = null, val promotionDescription: String? = null, var customDescription: String? = null, val discountAmount: String? = null, val discountPercent: String? = null, val isFreeShipping: String? = null, val promotionCount: String? = null, val dateFrom: String? = null, val dateTo: String? = null, val active: String? = null, val autoApply: String? = null,
    val productQuantity: String? = null,
    val modelCode: ArrayList<ModelCode>? = null,val  modelList: ArrayList<ModelCode>? = null
) : Parcelable {

    /**
     * Returns 0, so no special content flags are reported for this object.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order here is the wire format. Parcel strings carry no field names, so
     * createFromParcel must read in exactly this order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(idCartRule)
        parcel.writeString(promotionTitle)
        parcel.writeString(promotionDescription)
        parcel.writeString(customDescription)
        parcel.writeString(discountAmount)
        parcel.writeString(discountPercent)
        parcel.writeString(isFreeShipping)
        parcel.writeString(promotionCount)
        parcel.writeString(dateFrom)
        parcel.writeString(dateTo)
        parcel.writeString(active)
        parcel.writeString(autoApply)
        parcel.writeString(productQuantity)
        // Each list is written as a presence flag, then its size and items
        if (modelCode == null) {
            // A flag of 0 marks a null list. An empty list is different: it writes 1 and then a
            // size of 0.
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(modelCode.size)
            for (value in modelCode) {
                // Items are written inline with no presence flag of their own, so
                // ModelCode.CREATOR must read back exactly what this call writes.
                value.writeToParcel(parcel, flags)
            }
        }
        if (modelList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(modelList.size)
            for (value in modelList) {
                value.writeToParcel(parcel, flags)
            }
        }
    }

    class Creator : Parcelable.Creator<PromotionData> {
        override fun createFromParcel(parcel: Parcel): PromotionData {
            val idCartRule = parcel.readString()
            val promotionTitle = parcel.readString()
            val promotionDescription = parcel.readString()
            val customDescription = parcel.readString()
            val discountAmount = parcel.readString()
            val discountPercent = parcel.readString()
            val isFreeShipping = parcel.readString()
            val promotionCount = parcel.readString()
            val dateFrom = parcel.readString()
            val dateTo = parcel.readString()
            val active = parcel.readString()
            val autoApply = parcel.readString()
            val productQuantity = parcel.readString()
            // Any nonzero flag means the list is present. For example, a flag of 1 followed by a
            // size of 2 leads to reading two ModelCode entries.
            val has_modelCode = parcel.readInt()
            val modelCode = if (has_modelCode == 0) {
                null
            } else {
                val size = parcel.readInt()
                // The list is presized to the stored count, so appending the items does not need
                // to reallocate.
                val result = ArrayList<ModelCode>(size)
                for (i in 0 until size) {
                    result += ModelCode.CREATOR.createFromParcel(parcel)
                }
                result
            }
            val has_modelList = parcel.readInt()
            val modelList = if (has_modelList == 0) {
                null
            } else {
                val size = parcel.readInt()
                val result = ArrayList<ModelCode>(size)
                for (i in 0 until size) {
                    result += ModelCode.CREATOR.createFromParcel(parcel)
                }
                result
            }
            // The arguments are positional and must follow the constructor's order. Swapping two
            // of the string arguments would still compile but would put values in the wrong
            // fields.
            return PromotionData(
                idCartRule, promotionTitle, promotionDescription,
                customDescription, discountAmount, discountPercent,
                isFreeShipping, promotionCount, dateFrom, dateTo, active, autoApply,
                productQuantity, modelCode,modelList)
        }

        /**
         * Parcel uses this when reading arrays of this type, and every slot starts as null.
         */
        override fun newArray(size: Int): Array<PromotionData?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PromotionData> = Creator()
    }
}
