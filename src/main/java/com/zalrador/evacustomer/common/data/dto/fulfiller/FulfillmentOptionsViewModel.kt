/*
 * Holds one fulfilment choice for display, with its pricing, contact and address text, optional
 * nested delivery, locker and collect lists, and selection and error state, and moves it through
 * an Android Parcel. A Parcel carries no field names, so writeToParcel and the Parcel constructor
 * must visit the fields in exactly the same order. Android rebuilds instances through the CREATOR
 * companion, which delegates to that constructor.
 */
package com.zalrador.evacustomer.common.data.dto.fulfiller

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

import java.util.ArrayList

/**
 * All fields are mutable, so the selection and error state can change on an instance after it is
 * built; deliveryType, viewType and sortOrder are the only constructor parameters without
 * defaults.
 */
data class FulfillmentOptionsViewModel(var fulfilmentOptionId: String? = null,
                                       var deliveryType: String,
                                       var subTitle: String? = null,
                                       var shippingCharge: Int = 0,
                                       var name: String? = null,
                                       var isChangeAvailable: Boolean = false,
                                       var phone: String? = null,
                                       var address: String? = null,
                                       var deliveryService: ArrayList<DeliveryService>? = null,
                                       var lockersList: ArrayList<LockerOption>? = null,
                                       var collectList: ArrayList<CollectOption>? = null,
                                       var viewType:Int,
                                       var isSelected:Boolean = false,
                                       var sortOrder: Int,
                                       var id: String? = null,
                                       var maxLeadTime: String? = null,
                                       var openingTime: String? = null,
                                       var closingTime: String? = null,
                                       var subTitleSelected: String? = null,
                                       var errorMessage: String? = null,
                                       var showError: Boolean = false
):Parcelable {
    // Each list is preceded by a presence flag, then its size when present
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()!!,
        parcel.readString(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readInt() != 0,
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().let { if (it == 0) null else parcel.readInt().let { size -> ArrayList<DeliveryService>(size).apply { repeat(size) { add(
            DeliveryService.CREATOR.createFromParcel(parcel)) } } } },
        parcel.readInt().let { if (it == 0) null else parcel.readInt().let { size -> ArrayList<LockerOption>(size).apply { repeat(size) { add(
            LockerOption.CREATOR.createFromParcel(parcel)) } } } },
        parcel.readInt().let { if (it == 0) null else parcel.readInt().let { size -> ArrayList<CollectOption>(size).apply { repeat(size) { add(
            parcelableCreator<CollectOption>().createFromParcel(parcel)) } } } },
        parcel.readInt(),
        parcel.readInt() != 0,
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt() != 0) {
    }

    // Any field added to the class must be written here and read in the secondary constructor at
    // the same position, or every later field is read misaligned.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(fulfilmentOptionId)
        parcel.writeString(deliveryType)
        parcel.writeString(subTitle)
        parcel.writeInt(shippingCharge)
        parcel.writeString(name)
        // Booleans travel as ints; the reader treats any non-zero value as true.
        parcel.writeInt(if (isChangeAvailable) 1 else 0)
        parcel.writeString(phone)
        parcel.writeString(address)
        // A null list writes a single 0, while an empty list writes 1 then 0, so the two cases
        // survive the round trip separately.
        if (deliveryService == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // For example, two lockers write 1, 2 and then two item records; null writes only 0.
            parcel.writeInt(deliveryService!!.size)
            deliveryService!!.forEach {
                // Items are written without a type marker, so the reader must use the matching
                // item creator, and each item's own write must stay in step with that creator.
                it.writeToParcel(parcel, flags)
            }
        }
        if (lockersList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(lockersList!!.size)
            lockersList!!.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
        if (collectList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(collectList!!.size)
            // On the reading side these items are rebuilt through parcelableCreator rather than an
            // explicit CREATOR field.
            collectList!!.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
        parcel.writeInt(viewType)
        parcel.writeInt(if (isSelected) 1 else 0)
        parcel.writeInt(sortOrder)
        parcel.writeString(id)
        parcel.writeString(maxLeadTime)
        parcel.writeString(openingTime)
        parcel.writeString(closingTime)
        parcel.writeString(subTitleSelected)
        parcel.writeString(errorMessage)
        parcel.writeInt(if (showError) 1 else 0)
    }

    // Returns 0 because this type sets no special content flags, such as the one for file
    // descriptors.
    override fun describeContents(): Int {
        return 0
    }

    // Android locates this companion by the name CREATOR when it unparcels the class.
    companion object CREATOR : Parcelable.Creator<FulfillmentOptionsViewModel> {
        override fun createFromParcel(parcel: Parcel): FulfillmentOptionsViewModel {
            return FulfillmentOptionsViewModel(parcel)
        }

        /**
         * Supplies a typed array whose slots start as null, for Parcel code that reads arrays of
         * this type.
         */
        override fun newArray(size: Int): Array<FulfillmentOptionsViewModel?> {
            return arrayOfNulls(size)
        }
    }}
