/*
 * Holds one recommended product read by Gson from JSON and lets it travel as an Android Parcel.
 * writeToParcel and CREATOR.createFromParcel must use the same field order: a presence flag, the
 * article count, each article, modelCode, rank, then the three sport string lists. If either side
 * changes, the other must change with it, or every later field is read from the wrong place.
 */
package com.zalrador.evacustomer.common.data.dto.persoReco

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class RecommendedProduct(
    @SerializedName("articles")
    @Expose
    var articles: ArrayList<Articles>? = null,

    @SerializedName("num_model")
    @Expose
    var modelCode:Int=0,

    @SerializedName("rank")
    @Expose
    var rank:Int=0,

    @SerializedName("sport_one")
    val sportOne: ArrayList<String>?=null,

    @SerializedName("sport_two")
    val sportTwo:ArrayList<String>?=null,

    @SerializedName("sport_three")
    val sportThree: ArrayList<String>?=null


):Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The var property is copied to a local so that the null check smart-casts it.
        val list = articles
        // Presence flag, then the size and each article
        if (list == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(list.size)
            for (article in list) {
                // Each article writes its fields inline with no type header, so the reader must
                // rebuild it with Articles.CREATOR in the same place.
                article.writeToParcel(parcel, flags)
            }
        }
        // For two articles, the parcel holds flag 1, size 2 and two article blocks before this
        // int.
        parcel.writeInt(modelCode)
        parcel.writeInt(rank)
        // writeStringList also records a null list, and createStringArrayList gives that null
        // back.
        parcel.writeStringList(sportOne)
        parcel.writeStringList(sportTwo)
        parcel.writeStringList(sportThree)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RecommendedProduct> {
        override fun createFromParcel(parcel: Parcel): RecommendedProduct {
            val list: ArrayList<Articles>?
            if (parcel.readInt() == 0) {
                list = null
            } else {
                val size = parcel.readInt()
                list = ArrayList(size)
                for (i in 0 until size) {
                    list.add(Articles.CREATOR.createFromParcel(parcel))
                }
            }
            // Arguments are evaluated left to right, so the two readInt calls give modelCode and
            // then rank, matching the write order.
            return RecommendedProduct(
                list,
                parcel.readInt(),
                parcel.readInt(),
                parcel.createStringArrayList(),
                parcel.createStringArrayList(),
                parcel.createStringArrayList()
            )
        }

        override fun newArray(size: Int): Array<RecommendedProduct?> {
            return arrayOfNulls(size)
        }
    }
}
