package com.zalrador.evacustomer.common.data.dto.wcms

import com.contentful.java.cda.CDAEntry
import com.contentful.java.cda.TransformQuery
import java.util.WeakHashMap

/**
 * Contentful model for entries of content type "page"; the content type id in the annotation must
 * match the space's id, or the transform finds no model.
 */
@TransformQuery.ContentfulEntryModel("page")
class HomePageResponse {


    @TransformQuery.ContentfulEntryModel("floor")
    abstract class Floor {
        @TransformQuery.ContentfulField
        var name: String? = null

        /**
         * Each floor subclass returns its own fixed type id.
         */
        abstract fun getType(): Int
    }

    /**
     * Fields named in ContentfulField must match the entry's field ids; floorHeading reads the
     * "name" field. Null-default constructor parameters allow no-arg construction.
     */
    @TransformQuery.ContentfulEntryModel("categoryBannerfloor")
    data class CategoryBannerFloor(
        @TransformQuery.ContentfulSystemField var id: String? = null,
        @TransformQuery.ContentfulField("name") var floorHeading: String? = null,
        @TransformQuery.ContentfulField var floorPosition: String? = null,
        @TransformQuery.ContentfulField var carouselInterval: String? = null,
        @TransformQuery.ContentfulField var androidApp: Boolean? = false,
        @TransformQuery.ContentfulField var carouselIndicator: Boolean? = false,
        @TransformQuery.ContentfulField var catBackgroundImageDesktop: String? = null,
        @TransformQuery.ContentfulField var carouselIndicatorActive: String? = null,
        @TransformQuery.ContentfulField var carouselIndicatorInactive: String? = null,
        @TransformQuery.ContentfulField var catBackgroundColour: String? = null,
        @TransformQuery.ContentfulField var borderRadiusTopLeft: String? = null,
        @TransformQuery.ContentfulField var borderRadiusTopRight: String? = null,
        @TransformQuery.ContentfulField var borderRadiusBottomLeft: String? = null,
        @TransformQuery.ContentfulField var borderRadiusBottomRight: String? = null,
        @TransformQuery.ContentfulField var paddingTop: String? = null,
        @TransformQuery.ContentfulField var paddingRight: String? = null,
        @TransformQuery.ContentfulField var paddingBottom: String? = null,
        @TransformQuery.ContentfulField var paddingLeft: String? = null,
        @TransformQuery.ContentfulField var categoryBannerImgSection: ArrayList<CDAEntry>? = null,
        @TransformQuery.ContentfulField var categoryImageCards:ArrayList<CategoryBannerCard>?=null,
        val trackedViews: WeakHashMap<Int, Boolean> = WeakHashMap()


    ) : Floor() {
        // floor type id of the category banner floor
        override fun getType() = 258
    }

}
