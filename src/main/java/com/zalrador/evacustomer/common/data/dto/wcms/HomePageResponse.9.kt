package com.zalrador.evacustomer.common.data.dto.wcms

import android.os.Parcel
import android.os.Parcelable
import com.clevertap.android.sdk.displayunits.model.CleverTapDisplayUnit
import com.contentful.java.cda.TransformQuery
import com.zalrador.evacustomer.common.data.dto.ComboOfferWebModel
import com.zalrador.evacustomer.common.data.dto.ProductWebModel
import com.zalrador.evacustomer.common.data.dto.persoReco.Articles
import com.zalrador.evacustomer.common.data.dto.product.wcmsDto.QAWebModel
import com.google.gson.internal.LinkedTreeMap
import java.util.WeakHashMap

@TransformQuery.ContentfulEntryModel("page")
class HomePageResponse {

    @TransformQuery.ContentfulEntryModel("floor")
    abstract class Floor {
        abstract val type: Int

        @TransformQuery.ContentfulField
        var name: String? = null
    }


    @TransformQuery.ContentfulEntryModel("modelCard")
    class ModelCard(
        @TransformQuery.ContentfulField
        var modelcode: String? = null,
        @TransformQuery.ContentfulField
        var sticker: String? = null,
        @TransformQuery.ContentfulField
        var imageMediaUrl: String? = null,
        @TransformQuery.ContentfulField
        var productName: String? = null,
        @TransformQuery.ContentfulField
        private val originalPrice: String? = null,
        @TransformQuery.ContentfulField
        private val sellingPrice: String? = null,
        @TransformQuery.ContentfulField
        private val discountPercentage: String? = null,
        @TransformQuery.ContentfulField
        var colourOptions: String? = null,
        @TransformQuery.ContentfulField
        private val ratings: String? = null,
        @TransformQuery.ContentfulField
        private val reviewCount: String? = null,
        @TransformQuery.ContentfulField
        var pageTypeApp: String? = null,
        @TransformQuery.ContentfulField
        var idDataApp: String? = null,
        @TransformQuery.ContentfulField
        private val showSlash: Boolean? = false,
        @TransformQuery.ContentfulField
        var priceLabel: String? = null,
        @TransformQuery.ContentfulField
        var nature: String? = null,
        @TransformQuery.ContentfulField
        var lifeCycle: String? = null,

        var isEnabled: Boolean = true,
        @TransformQuery.ContentfulField
        var stickerImage: String? = null,
        var rank: Int = 0,

        @TransformQuery.ContentfulSystemField
        var id: String? = null,

        var articles: ArrayList<Articles>? = null,

        @TransformQuery.ContentfulField
        var brand: String? = null,

        @TransformQuery.ContentfulField
        var promiseDecatabs: ProductWebModel? = null,

        @TransformQuery.ContentfulField
        var frequentlyBrought: ComboOfferWebModel? = null,

        @TransformQuery.ContentfulField
        var questionAnswers: ArrayList<QAWebModel>? = null,
        @TransformQuery.ContentfulField
        var promotion: ArrayList<LinkedTreeMap<String, Any>>? = null
    ) : Parcelable, SubFloor {

        // Only hashCode is overridden, not equals, so two cards with equal fields still compare
        // unequal by identity while hashing the same; the hash covers every constructor field,
        // including the mutable isEnabled and rank, so a card changed after it is put in a hashed
        // collection can no longer be found there.
        override fun hashCode(): Int {
            var result = modelcode?.hashCode() ?: 0
            result = 31 * result + (sticker?.hashCode() ?: 0)
            result = 31 * result + (imageMediaUrl?.hashCode() ?: 0)
            result = 31 * result + (productName?.hashCode() ?: 0)
            result = 31 * result + (originalPrice?.hashCode() ?: 0)
            result = 31 * result + (sellingPrice?.hashCode() ?: 0)
            result = 31 * result + (discountPercentage?.hashCode() ?: 0)
            result = 31 * result + (colourOptions?.hashCode() ?: 0)
            result = 31 * result + (ratings?.hashCode() ?: 0)
            result = 31 * result + (reviewCount?.hashCode() ?: 0)
            result = 31 * result + (pageTypeApp?.hashCode() ?: 0)
            result = 31 * result + (idDataApp?.hashCode() ?: 0)
            result = 31 * result + (showSlash?.hashCode() ?: 0)
            result = 31 * result + (priceLabel?.hashCode() ?: 0)
            result = 31 * result + (nature?.hashCode() ?: 0)
            result = 31 * result + (lifeCycle?.hashCode() ?: 0)
            result = 31 * result + isEnabled.hashCode()
            result = 31 * result + (stickerImage?.hashCode() ?: 0)
            // rank is added as its raw Int value; overflow just wraps, which is harmless for a
            // hash.
            result = 31 * result + rank
            result = 31 * result + (id?.hashCode() ?: 0)
            result = 31 * result + (articles?.hashCode() ?: 0)
            result = 31 * result + (brand?.hashCode() ?: 0)
            result = 31 * result + (promiseDecatabs?.hashCode() ?: 0)
            result = 31 * result + (frequentlyBrought?.hashCode() ?: 0)
            result = 31 * result + (questionAnswers?.hashCode() ?: 0)
            result = 31 * result + (promotion?.hashCode() ?: 0)
            return result
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(modelcode)
            out.writeString(sticker)
            out.writeString(imageMediaUrl)
            out.writeString(productName)
            out.writeString(originalPrice)
            out.writeString(sellingPrice)
            out.writeString(discountPercentage)
            out.writeString(colourOptions)
            out.writeString(ratings)
            out.writeString(reviewCount)
            out.writeString(pageTypeApp)
            out.writeString(idDataApp)
            // A nullable Boolean takes a presence flag first, so null, false and true survive the
            // round trip as three distinct states; writing only the value would turn null into
            // false.
            if (showSlash == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                out.writeInt(if (showSlash) 1 else 0)
            }
            out.writeString(priceLabel)
            out.writeString(nature)
            out.writeString(lifeCycle)
            out.writeInt(if (isEnabled) 1 else 0)
            out.writeString(stickerImage)
            out.writeInt(rank)
            out.writeString(id)
            // promiseDecatabs is never written, so a card restored from a parcel always has it
            // null even when the original held a value.
            if (articles == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                out.writeInt(articles!!.size)
                articles!!.forEach {
                    it.writeToParcel(out, flags)
                }
            }
            out.writeString(brand)
            if (frequentlyBrought == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                frequentlyBrought!!.writeToParcel(out, flags)
            }
            if (questionAnswers == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                out.writeInt(questionAnswers!!.size)
                questionAnswers!!.forEach {
                    it.writeToParcel(out, flags)
                }
            }
            if (promotion == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                out.writeInt(promotion!!.size)
                promotion!!.forEach {
                    // Each map is written with writeSerializable, which relies on LinkedTreeMap
                    // and every value inside it being Serializable; a value that is not makes this
                    // call throw.
                    out.writeSerializable(it)
                }
            }
        }

        override fun describeContents(): Int = 0

        // This explicit Creator exposed through CREATOR is what Parcelable looks up by reflection;
        // the @JvmField keeps it a static field rather than a getter.
        class Creator : Parcelable.Creator<ModelCard> {
            /**
             * Fields are read back strictly in the order writeToParcel writes them; adding,
             * removing or reordering a field on one side only shifts every later read and corrupts
             * the rest of the card.
             */
            override fun createFromParcel(parcel: Parcel) = ModelCard(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readInt(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else {
                    // The size comes from the parcel and is used as the initial capacity, so it
                    // must match the number of elements written or the later fields are misread.
                    val listSize = parcel.readInt()
                    val arrayList = ArrayList<Articles>(listSize)
                    for (i in 0 until listSize)
                        arrayList.add(Articles.CREATOR.createFromParcel(parcel))

                    arrayList
                },
                parcel.readString(),
                frequentlyBrought = if (parcel.readInt() == 0) null else ComboOfferWebModel.CREATOR.createFromParcel(
                    parcel
                ),
                questionAnswers = if (parcel.readInt() == 0) null else {
                    val listSize = parcel.readInt()
                    val arrayList = ArrayList<QAWebModel>(listSize)
                    for (i in 0 until listSize)
                        arrayList.add(QAWebModel.CREATOR.createFromParcel(parcel))

                    arrayList
                },
                promotion = if (parcel.readInt() == 0) null else {
                    val listSize = parcel.readInt()
                    // items are stored as read back, without a per-item type check
                    val arrayList = ArrayList<Any?>(listSize)
                    for (i in 0 until listSize)
                        arrayList.add(parcel.readSerializable())

                    // The cast is unchecked, so an element that is not a LinkedTreeMap only fails
                    // later, when a caller reads it as one.
                    @Suppress("UNCHECKED_CAST")
                    arrayList as ArrayList<LinkedTreeMap<String, Any>>
                }
            )

            override fun newArray(size: Int) = arrayOfNulls<ModelCard>(size)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<ModelCard> = Creator()
        }
    }

    interface SubFloor {
        fun getViewType(): Int
    }

    @TransformQuery.ContentfulEntryModel("multipleBanner")
    data class MultipleBanner(
        @TransformQuery.ContentfulField
        val floorHeading: String?,
        @TransformQuery.ContentfulField
        val mainMultipleBannerCard: ImageCard?,
        @TransformQuery.ContentfulField
        val subMultipleBannerCards: ArrayList<ImageCard>?,
        val trackedViews: WeakHashMap<Int, Boolean> = WeakHashMap()
    ) :
        Floor() {
        override val type: Int
            get() = 22

    }

    @TransformQuery.ContentfulEntryModel("promiseSection")
    data class OurPromise(
        @TransformQuery.ContentfulField
        val smallTitle: String? = null,
        @TransformQuery.ContentfulField
        val bigTitle: String? = null,
        @TransformQuery.ContentfulField
        val ourPromiseCards: ArrayList<ImageCard>? = null
    ) : Floor() {
        override val type: Int
            get() = 37
    }

    /**
     * This floor has no Contentful entry annotation, so it is not built from CMS content and must
     * be created in code from CleverTap display units.
     */
    data class NativeDisplayData(val content: ArrayList<CleverTapDisplayUnit>) : Floor() {
        override val type: Int
            get() = 103
    }

}
