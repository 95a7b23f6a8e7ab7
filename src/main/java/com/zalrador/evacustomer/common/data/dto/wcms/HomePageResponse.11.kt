package com.zalrador.evacustomer.common.data.dto.wcms

import com.contentful.java.cda.TransformQuery
import java.util.WeakHashMap
import my.Flow
import my.flow

/**
 * Each views property reads the same field in its own locale, so a missing translation leaves that
 * list null.
 */
@TransformQuery.ContentfulEntryModel(value = "page")
data class HomePageResponse(

    @TransformQuery.ContentfulField
    val name: String,

    @TransformQuery.ContentfulField(locale = "nl")
    val views: ArrayList<Floor>? = null,

    @TransformQuery.ContentfulField(locale = "de")
    val viewsDe: ArrayList<Floor>? = null,

    @TransformQuery.ContentfulField(locale = "fr")
    val viewsFr: ArrayList<Floor>? = null,

    @TransformQuery.ContentfulField(locale = "tr")
    val viewsTr: ArrayList<Floor>? = null,

    @TransformQuery.ContentfulField(locale = "pl")
    val viewsPl: ArrayList<Floor>? = null,

    @TransformQuery.ContentfulField(locale = "it")
    val viewsIt: ArrayList<Floor>? = null,

    @TransformQuery.ContentfulField(locale = "es")
    val viewsEs: ArrayList<Floor>? = null
) {
    /**
     * Floor is abstract; only its subclasses below map concrete entries, each keyed by its content
     * type id.
     */
    @TransformQuery.ContentfulEntryModel("floor")
    abstract class Floor {
        @TransformQuery.ContentfulField
        var name: String? = null

        abstract val type: Int
    }

    /**
     * Card and WrapperCard implement SubFloor instead of Floor, so they carry no type number and
     * nest inside floors.
     */
    interface SubFloor

    @TransformQuery.ContentfulEntryModel("productCarousel")
    data class ProductCarousal(
        @TransformQuery.ContentfulField
        val smallTitle: String?,
        @TransformQuery.ContentfulField
        val bigTitle: String?,
        @TransformQuery.ContentfulField
        val floorHeading: String?,
        @TransformQuery.ContentfulField
        val productCarouselCards: ArrayList<DSM>?,
        val trackedViews: WeakHashMap<Int, Boolean> = WeakHashMap()
    ) : Floor() {
        /**
         * The type number tells the floors apart, so each subclass must return a distinct constant
         * (23, 19, 25, 277, 97, 96 here).
         */
        override val type: Int get() = 23
    }

    @TransformQuery.ContentfulEntryModel("productCollage")
    data class ProductCollage(
        @TransformQuery.ContentfulField
        val productCollageHeader: BannerCard?,
        @TransformQuery.ContentfulField
        val productCollageProductCards: ArrayList<DSM>?,
        @TransformQuery.ContentfulField
        val productCollageFooter: BannerCard?,
        val trackedViews: WeakHashMap<Int, Boolean> = WeakHashMap()
    ) : Floor() {
        override val type: Int get() = 19
    }

    @TransformQuery.ContentfulEntryModel("productRecall")
    data class ProductRecall(
        @TransformQuery.ContentfulField
        val floorHeading: String?,
        @TransformQuery.ContentfulField
        val productRecallContent: ArrayList<ImageCard>?,
        val productRecallViewAll: BannerCard?,
        @TransformQuery.ContentfulField
        val allPageType: String?,
        @TransformQuery.ContentfulField
        val allDataType: String?
    ) : Floor() {
        override val type: Int get() = 25
    }

    /**
     * Only isViewMoreEnabled is mutable, so a data-class copy is needed to keep two independent
     * expanded states.
     */
    @TransformQuery.ContentfulEntryModel("PolicyFaqs")
    data class PolicyFaqs(
        val title: String,
        val faqList: List<CategoryDescription>?,
        var isViewMoreEnabled: Boolean = false
    ) : Floor() {

        // Emits the full list when "view more" is enabled, otherwise only the first three entries
        // of a list longer than three (an empty list in every other case).
        fun faqSource(): Flow<List<CategoryDescription>> {
            // The list is read when the flow is collected, not when faqSource() is called, so
            // toggling isViewMoreEnabled before collecting changes what is emitted.
            return flow {
                // A null faqList emits nothing at all in this branch, whereas the collapsed branch
                // still emits an empty list.
                if (isViewMoreEnabled) faqList?.let { emit(it) }
                else {
                    // Fresh list per collection, so repeated collections never accumulate entries.
                    val subFaqList = emptyList<CategoryDescription>().toMutableList()
                    faqList?.let {
                        // A list of exactly three or fewer yields an empty list here, e.g. size 3
                        // emits [] while size 4 emits its first three.
                        if (it.size > 3) {
                            it.forEachIndexed { index: Int, value: CategoryDescription ->
                                if (index < 3) subFaqList.add(value)
                            }
                        }
                    }
                    emit(subFaqList)
                }
            }
        }

        override val type: Int get() = 277
    }

    // region ---------------- Wrapper Types ----------------
    @TransformQuery.ContentfulEntryModel("wrapperHeader")
    data class WrapperHeader(
        @TransformQuery.ContentfulField
        val floorHeading: String?,
    ) : Floor() {
        override val type: Int
            get() = 97
    }

    @TransformQuery.ContentfulEntryModel("wrapperCard")
    data class WrapperCardType(
        @TransformQuery.ContentfulField
        val wrapperCards: ArrayList<WrapperCard>?,
        val trackedViews: WeakHashMap<Int, Boolean> = WeakHashMap()
    ) : Floor() {
        override val type: Int
            get() = 96
    }


    @TransformQuery.ContentfulEntryModel("card")
    data class Card(
        @TransformQuery.ContentfulField
        val isWrapperCardEnabled: Boolean = false,

        @TransformQuery.ContentfulField
        val imageUrl: String,

        @TransformQuery.ContentfulField
        val header: String?,

        @TransformQuery.ContentfulField
        val buttonTitle: String?,

        @TransformQuery.ContentfulField
        val buttonUrl: String?,

        @TransformQuery.ContentfulField
        val subContent: String?
    ) : SubFloor

    /**
     * This shares the "wrapperCard" content type id with WrapperCardType, so both models map the
     * same entry type.
     */
    @TransformQuery.ContentfulEntryModel("wrapperCard")
    data class WrapperCard(
        @TransformQuery.ContentfulField
        val title: String?,

        @TransformQuery.ContentfulField
        val headerContent: String?,

        @TransformQuery.ContentfulField
        val numberOfColumns: Int,

        @TransformQuery.ContentfulField
        val card: List<Card>?
    ) : SubFloor
    // endregion ---------------- Wrapper Types ----------------

}
