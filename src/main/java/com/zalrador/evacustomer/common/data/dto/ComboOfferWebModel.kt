/*
 * Maps a Contentful "comboFloor" entry onto five nullable fields: a name, three heading texts and
 * a list of model cards. The class is also Parcelable through a custom Parceler in its companion
 * object. toString, equals and hashCode all cover the same five fields. Because parceling carries
 * none of them, only a blank model reaches the other side.
 */
package com.zalrador.evacustomer.common.data.dto

import android.os.Parcel
import android.os.Parcelable
import com.contentful.java.cda.TransformQuery.ContentfulEntryModel
import com.contentful.java.cda.TransformQuery.ContentfulField
import com.zalrador.evacustomer.common.data.dto.wcms.HomePageResponse.ModelCard
import kotlinx.parcelize.Parceler
import kotlinx.parcelize.Parcelize

@Parcelize
@ContentfulEntryModel("comboFloor")
data class ComboOfferWebModel(
    @ContentfulField var name: String? = null,
    @ContentfulField var mainHeading: String? = null,
    @ContentfulField var mainTitle: String? = null,
    @ContentfulField var subTitle: String? = null,
    @ContentfulField var modelCard: ArrayList<ModelCard>? = null
) : Parcelable {
    /**
     * The card list is reported by its size only, so three cards print as "modelCard=3", and an
     * absent list prints "modelCard=null".
     */
    override fun toString(): String {
        return "name=$name" +
                ", mainHeading=$mainHeading" +
                ", mainTitle=$mainTitle" +
                ", subTitle=$subTitle" +
                ", modelCard=" + (modelCard?.size ?: "null")
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ComboOfferWebModel) return false

        if (name != other.name) return false
        if (mainHeading != other.mainHeading) return false
        if (mainTitle != other.mainTitle) return false
        if (subTitle != other.subTitle) return false
        // List equality compares the ModelCard elements pairwise in order, so it depends on
        // ModelCard's own equals.
        if (modelCard != other.modelCard) return false

        return true
    }

    /**
     * Each null field counts as 0, and the fields are the same ones equals checks, so equal models
     * always hash alike.
     */
    override fun hashCode(): Int {
        var result = name?.hashCode() ?: 0
        result = 31 * result + (mainHeading?.hashCode() ?: 0)
        result = 31 * result + (mainTitle?.hashCode() ?: 0)
        result = 31 * result + (subTitle?.hashCode() ?: 0)
        result = 31 * result + (modelCard?.hashCode() ?: 0)
        return result
    }

    // Nothing is written to the parcel; reading one back yields an empty model.
    companion object : Parceler<ComboOfferWebModel> {
        override fun ComboOfferWebModel.write(parcel: Parcel, flags: Int) {
        }

        /**
         * This reads nothing, matching write, which writes nothing, so later values in the same
         * parcel stay aligned.
         */
        override fun create(parcel: Parcel): ComboOfferWebModel {
            return ComboOfferWebModel()
        }
    }
}
