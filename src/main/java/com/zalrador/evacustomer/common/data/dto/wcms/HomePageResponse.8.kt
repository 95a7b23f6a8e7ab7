package com.zalrador.evacustomer.common.data.dto.wcms

import android.os.Parcelable
import com.contentful.java.cda.TransformQuery.ContentfulEntryModel
import com.contentful.java.cda.TransformQuery.ContentfulField
import com.contentful.java.cda.TransformQuery.ContentfulSystemField
import com.zalrador.evacustomer.common.data.dto.ComboOfferWebModel
import com.zalrador.evacustomer.common.data.dto.ProductWebModel
import com.zalrador.evacustomer.common.data.dto.persoReco.Articles
import com.zalrador.evacustomer.common.data.dto.product.wcmsDto.QAWebModel
import com.google.gson.internal.LinkedTreeMap
import kotlinx.parcelize.Parcelize
import java.util.WeakHashMap

/**
 * The Contentful transform maps entries of content type "page" onto this class by matching the
 * names of its annotated fields.
 */
@ContentfulEntryModel("page")
class HomePageResponse {

    @ContentfulField
    var name: String? = null

    @ContentfulField
    var articles: ArrayList<Articles>? = null

    /**
     * Entries in floors may be null, so every consumer must null-check each element.
     */
    @ContentfulField
    var floors: ArrayList<Floor?>? = null

    @ContentfulField
    var stories: ArrayList<Articles>? = null

    @ContentfulEntryModel("floor")
    abstract class Floor {
        @ContentfulField
        var name: String? = null

        abstract fun getType(): Int
    }

    interface SubFloor {
        fun getViewType(): Int
    }

    @ContentfulEntryModel("miniBanner")
    data class MiniBanner(

        @ContentfulField
        val miniBannerCards: ArrayList<ImageCard>?,

        @ContentfulField
        val floorHeading: String?,

        val trackedViews: WeakHashMap<Int, Boolean> = WeakHashMap()
    ) : Floor() {
        /**
         * Floor subclasses tell floors apart by this number; 20 must stay distinct from the values
         * returned by other Floor types.
         */
        override fun getType(): Int {
            return 20
        }
    }

    @ContentfulEntryModel("modelCard")
    @Parcelize
    data class ModelCard(

        @ContentfulField
        var modelcode: String? = null,

        @ContentfulField
        var sticker: String? = null,

        @ContentfulField
        var imageMediaUrl: String? = null,

        @ContentfulField
        var productName: String? = null,

        @ContentfulField
        val originalPrice: String? = null,

        @ContentfulField
        val sellingPrice: String? = null,

        @ContentfulField
        val discountPercentage: String? = null,

        @ContentfulField
        var colourOptions: String? = null,

        @ContentfulField
        val ratings: String? = null,

        @ContentfulField
        val reviewCount: String? = null,

        @ContentfulField
        var pageTypeApp: String? = null,

        @ContentfulField
        var idDataApp: String? = null,

        @ContentfulField
        val showSlash: Boolean? = true,

        @ContentfulField
        var priceLabel: String? = null,

        @ContentfulField
        var nature: String? = null,

        @ContentfulField
        var lifeCycle: String? = null,

        var isEnabled: Boolean = false,

        @ContentfulField
        var stickerImage: String? = null,

        var rank: Int = 0,

        @ContentfulSystemField
        var id: String? = null,

        var articles: ArrayList<Articles>? = null,

        @ContentfulField
        var brand: String? = null,

        @ContentfulField
        var promiseDecatabs: ProductWebModel? = null,

        @ContentfulField
        var frequentlyBrought: ComboOfferWebModel? = null,

        @ContentfulField
        var questionAnswers: ArrayList<QAWebModel>? = null,

        @ContentfulField
        var promotion: ArrayList<LinkedTreeMap<String,Any>>? = null
 ) : Parcelable, SubFloor {
        // The 2 returned here is the view type for a model card inside a floor, kept apart from
        // the Floor.getType codes.
        override fun getViewType(): Int {
            return 2
        }

        // Lists every constructor property except reviewCount, so two cards differing only in
        // reviewCount print the same.
        override fun toString(): String {
            return "modelcode=$modelcode, sticker=$sticker, imageMediaUrl=$imageMediaUrl, productName=$productName, originalPrice=$originalPrice, sellingPrice=$sellingPrice, discountPercentage=$discountPercentage, colourOptions=$colourOptions, ratings=$ratings, pageTypeApp=$pageTypeApp, idDataApp=$idDataApp, showSlash=$showSlash, priceLabel=$priceLabel, nature=$nature, lifeCycle=$lifeCycle, isEnabled=$isEnabled, stickerImage=$stickerImage, rank=$rank, id=$id, articles=$articles, brand=$brand, promiseDecatabs=$promiseDecatabs, frequentlyBrought=$frequentlyBrought, questionAnswers=$questionAnswers, promotion=$promotion"
        }

        // Returning 0 declares that the parcel holds no file descriptors.
        override fun describeContents(): Int {
            return 0
        }
    }
}
