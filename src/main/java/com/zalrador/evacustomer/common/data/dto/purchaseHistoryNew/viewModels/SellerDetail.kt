/*
 * Holds a seller's identity, contact and policy-link values as eight nullable strings that can
 * travel through an Android Parcel. writeToParcel writes them in constructor order, and CREATOR
 * reads them back in that same order into the constructor, so the two lists must change together.
 */
package com.zalrador.evacustomer.common.data.dto.purchaseHistoryNew.viewModels

import android.os.Parcel
import android.os.Parcelable

data class SellerDetail(var sellerId:String? = null,var sellerName:String? = null,var sellerImage:String? = null,var cin :String? = null,var address:String? = null,var phone:String? = null,var email:String? = null,var policyUrl:String? = null):Parcelable {

    /**
     * writeString accepts null, so an unset field comes back as null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(sellerId)
        parcel.writeString(sellerName)
        parcel.writeString(sellerImage)
        parcel.writeString(cin)
        parcel.writeString(address)
        parcel.writeString(phone)
        parcel.writeString(email)
        parcel.writeString(policyUrl)

    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR gives Android the static field it looks up to rebuild instances
     * from a parcel.
     */
    companion object CREATOR : Parcelable.Creator<SellerDetail> {
        override fun createFromParcel(parcel: Parcel): SellerDetail {
            return SellerDetail(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<SellerDetail?> {
            return arrayOfNulls(size)
        }
    }

}
