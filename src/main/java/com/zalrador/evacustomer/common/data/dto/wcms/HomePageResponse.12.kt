package com.zalrador.evacustomer.common.data.dto.wcms

import com.contentful.java.cda.TransformQuery.ContentfulEntryModel
import com.contentful.java.cda.TransformQuery.ContentfulField
import com.zalrador.evacustomer.common.data.dto.IdentifiedSport
import com.google.gson.annotations.SerializedName
import java.util.WeakHashMap
import kotlin.collections.emptyList

@ContentfulEntryModel("page")
class HomePageResponse {
    /**
     * Holds the page's floors in the order the page entry lists them. When no floors are mapped,
     * the list stays empty rather than null.
     */
    @ContentfulField
    private val floor = ArrayList<Floor>()



    /**
     * Each subclass reports a fixed type code from getType(), and callers can branch on that code.
     * A new floor kind therefore needs its own distinct number, for example 98, 278, 279 or 38.
     */
    @ContentfulEntryModel("floor")
    abstract class Floor {

        @ContentfulField
        var name: String? = null

        abstract fun getType(): Int

    }

    @ContentfulEntryModel("productScroll")
    data class ProductScroll(

            @ContentfulField
            val smallTitle: String?,

            @ContentfulField
            val bigTitle: String?,

            @ContentfulField
            val floorHeading: String?,

            @ContentfulField
            val productCarouselCards: ArrayList<DSM>?,

            var isViewAll: Boolean = false,

            // Internal
            val trackedViews: WeakHashMap<Int, Boolean> = WeakHashMap()

    ) : Floor() {

        override fun getType(): Int = 98

    }

    data class PromiseCardV2(
            val imgLogoUrl: String,
            val title: String
    )

    @ContentfulEntryModel("promiseV2")
    data class PromiseV2(
            val title: String = "",
            val promiseCardPair: Pair<List<PromiseCardV2>, List<PromiseCardV2>>? = null
    ) : Floor() {
        override fun getType(): Int = 278

    }

    @ContentfulEntryModel("quickGuideFloor")
    data class QuickGuideFloor(
            @ContentfulField
            val title: String = "",
            @ContentfulField
            val quickGuideContents: List<QuickGuideFloorContent> = emptyList()
    ) : Floor() {
        override fun getType(): Int = 279
    }

    data class QuickGuideFloorContent(
            val tickLogo: String = "",
            val imageUrl: String = "",
            val guideHeading: String = "",
            val guideDescription: String = ""
    )


    /**
     * Uses Gson names such as "identified_sports" rather than Contentful fields, yet it still sits
     * in the floor list through its type code.
     */
    data class SUIResponse(
            @SerializedName("identified_sports")
            var identifiedSports: ArrayList<IdentifiedSport>?,

            @SerializedName("is_user")
            var isUser: Boolean = false
    ) : Floor() {
        override fun getType(): Int = 38
    }

}
