/*
 * Contentful entry model for content type "nameIdRef" grouping a product's name, model id, promise
 * section, deca tabs and related products, which can also pass through an Android Parcel. Writing
 * puts one int into the parcel, and reading consumes that int and returns a new instance, so both
 * sides must stay in step.
 */
package com.zalrador.evacustomer.common.data.dto

import android.os.Parcel
import android.os.Parcelable

import com.contentful.java.cda.TransformQuery.ContentfulEntryModel
import com.contentful.java.cda.TransformQuery.ContentfulField
import com.zalrador.evacustomer.common.data.dto.wcms.HomePageResponse

@ContentfulEntryModel("nameIdRef")
class ProductWebModel() : Parcelable {

    @ContentfulField
    var name: String? = null


    @ContentfulField
    var modelId: String? = null

    @ContentfulField
    var ourProductPromise: ProductPromise? = null

    @ContentfulField
    var relatedProductTitle: String? = null

    /**
     * Filled from the entry field "referenceFloor", so this property name differs from the
     * Contentful field id.
     */
    @ContentfulField("referenceFloor")
    var decaTabs: ArrayList<DecaTabsModel>? = null

    @ContentfulField("relatedProducts")
    var relatedProducts: ArrayList<HomePageResponse.DSM>? = null

    /**
     *  which deca tab is in front
     */

    @ContentfulField("decatabPosition")
    var decaTabPosition: String? = null

    companion object {
        const val TAB_POSITION_FRONT = "front"
        const val TAB_POSITION_BACK = "back"

        @JvmField
        val CREATOR: Parcelable.Creator<ProductWebModel> =
            object : Parcelable.Creator<ProductWebModel> {
                override fun createFromParcel(parcel: Parcel): ProductWebModel {
                    // Only a marker int is parceled; the fields are not restored
                    parcel.readInt()
                    return ProductWebModel()
                }

                // Returns an all-null array of the requested size.
                override fun newArray(size: Int): Array<ProductWebModel?> {
                    return arrayOfNulls(size)
                }
            }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel?.writeInt(1)
    }
}
