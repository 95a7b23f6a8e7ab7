package com.zalrador.evacustomer.common.data.dto.wcms

import com.contentful.java.cda.TransformQuery.ContentfulEntryModel
import com.contentful.java.cda.TransformQuery.ContentfulField
import com.contentful.java.cda.TransformQuery.ContentfulSystemField
import java.util.ArrayList
import java.util.WeakHashMap

/**
 * Contentful maps the "page" content type onto this class, filling the annotated fields by name or
 * by the name given in the annotation.
 */
@ContentfulEntryModel("page")
class HomePageResponse {

    companion object

    @ContentfulField
    private val floor: ArrayList<Floor> = ArrayList()

    interface SubFloor {
        val viewType: Int
    }

    @ContentfulEntryModel("floor")
    abstract class Floor {
        @ContentfulField
        var name: String? = null
        abstract val type: Int
    }

    @ContentfulEntryModel("description")
    data class Description(
        @ContentfulField
        val descriptionText: String?,
    ) : SubFloor {
        /**
         * Description and DSM both report viewType 2, so the view type alone does not tell these
         * two apart.
         */
        override val viewType: Int get() = 2
    }

    /**
     * DYFloor has no Contentful annotation, so it is only built in code, never by the Contentful
     * mapping.
     */
    data class DYFloor(
        val floorName: String,
        val position: Int
    ) : Floor(){
        /**
         * Each Floor subclass needs a type value unique among floors, since it is what tells the
         * floor kinds apart; 531, 276, 96 and 52 are all distinct.
         */
        override val type: Int get() = 531
    }
    data class DualCardTextContent(
        val name: String,
        val dualCardLogo: String,
        val categoryTitle: String,
        val description: String,
        val changeFont: Boolean
    )
    @ContentfulEntryModel("dualCardText")
    data class DualCardFloor(
        @ContentfulField
        val dualCardList: List<DualCardTextContent>
    ) : Floor() {
        override val type: Int get() = 276
    }

    @ContentfulEntryModel("fourBanner")
    data class FourBanner(
        @ContentfulField("name")
        var floorName: String? = null,
        @ContentfulField("floorHeading")
        var heading: String? = null,
        @ContentfulField
        val fourBannerCards: ArrayList<ImageCard>?,
        val trackedViews: WeakHashMap<Int, Boolean> = WeakHashMap()
    ) : Floor() {
        override val type: Int get() = 96
    }

    @ContentfulEntryModel("dsm")
    data class DSM(
        @ContentfulField
        var dsmModelCode: ArrayList<ModelCard>? = null,
        @ContentfulField
        var dsmCode: String? = null,
        @ContentfulSystemField
        var id: String? = null
    ) : SubFloor {
        override val viewType: Int get() = 2
    }

    @ContentfulEntryModel("CategoryList")
    data class ListedCategory(
        @ContentfulField
        val id: String?,
        @ContentfulField
        val categoryName: String?,
        @ContentfulField("categoryListTitle")
        val title: String?,
        @ContentfulField
        val subCategoryCode: ArrayList<String>,
    )
    
    @ContentfulEntryModel("list")
    data class CategoryListingBannerFloor(
        @ContentfulField("name")
        var floorName: String? = null,
        @ContentfulField
        var display: String? = null,
        @ContentfulField
        var bigTitle: String? = null,
        @ContentfulField
        var smallTitle: String? = null,
        @ContentfulField
        val listing: ArrayList<CategoryList>? = null,
        val trackedViews: WeakHashMap<Int, Boolean> = WeakHashMap()
    ) : Floor() {
        override val type: Int get() = 52
    }
}
