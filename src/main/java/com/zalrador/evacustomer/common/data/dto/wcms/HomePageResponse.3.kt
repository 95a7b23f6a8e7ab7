package com.zalrador.evacustomer.common.data.dto.wcms

import com.contentful.java.cda.CDAEntry
import com.contentful.java.cda.TransformQuery.ContentfulEntryModel
import com.contentful.java.cda.TransformQuery.ContentfulField
import com.contentful.java.cda.TransformQuery.ContentfulSystemField
import java.util.WeakHashMap

@ContentfulEntryModel("page")
class HomePageResponse {

    /**
     * Implemented by cards placed inside a floor. getViewType tells cards apart, for example 2 for
     * CategoryBannerCard.
     */
    interface SubFloor {
        fun getViewType(): Int
    }

    @ContentfulEntryModel("floor")
    abstract class Floor {

        @ContentfulField
        var name: String? = null

        /**
         * Tells floor kinds apart. BlogBanner returns 99.
         */
        abstract fun getType(): Int
    }

    /**
     * floorName and heading are bound to the field ids "name" and "floorHeading", not to their own
     * names. trackedViews has no field annotation, so the transform never fills it and it starts
     * as an empty map.
     */
    @ContentfulEntryModel("blogBanner")
    data class BlogBanner(

        @ContentfulField("name")
        var floorName: String? = null,

        @ContentfulField("floorHeading")
        var heading: String? = null,

        @ContentfulField
        var floorImage: String? = null,

        @ContentfulField
        var floorHyperLink: String? = null,

        @ContentfulField
        var floorCtaText: String? = null,

        @ContentfulField
        var floorHyperLinkTracking: String? = null,

        @ContentfulField
        val blogBannerCards: ArrayList<ImageCard>?,
        val trackedViews: WeakHashMap<Int, Boolean> = WeakHashMap()


    ) : Floor() {
        override fun getType(): Int {
            return 99
        }
    }

    /**
     * The property catImageDektopUrl is spelled differently from the field, so the explicit id
     * "catImageDesktopUrl" is what binds it. brightCoveResponse is unannotated and stays null
     * unless set in code.
     */
    @ContentfulEntryModel("categoryBanner")
    data class CategoryBannerCard(
        @ContentfulSystemField
        var id: String? = null,

        @ContentfulField
        var name: String? = null,

        @ContentfulField("catImageDesktopUrl")
        var catImageDektopUrl: String? = null,

        @ContentfulField("catImageMobileUrl")
        var catImageMobileUrl: String? = null,

        @ContentfulField
        override var catVideoBannerUrl: String? = null,

        @ContentfulField
        var imageHyperLink: String? = null,

        @ContentfulField
        var hyperLinkTracking: String? = null,

        @ContentfulField
        var pageTypeApp: String? = null,

        @ContentfulField
        var idDataApp: String? = null,

        @ContentfulField
        var bigTitle: String? = null,

        @ContentfulField
        var smallTitle: String? = null,

        @ContentfulField
        var ctaText: String? = null,

        var brightCoveResponse: ArrayList<BrightCoveResponse?>? = null,

        ) : VideoBanner, SubFloor {
        override fun getViewType(): Int {
            return 2
        }
    }

    /**
     * floorHeading reads the "name" field. Padding, radius and colour values arrive as raw strings
     * and are not parsed here.
     */
    @ContentfulEntryModel("categoryBannerfloor")
    data class CategoryBannerFloor(

        @ContentfulSystemField
        var id: String? = null,

        @ContentfulField("name")
        var floorHeading: String? = null,

        @ContentfulField
        var floorPosition: String? = null,

        @ContentfulField
        var carouselInterval: String? = null,

        @ContentfulField
        var androidApp: Boolean? = null,

        @ContentfulField
        var carouselIndicator: Boolean? = null,

        @ContentfulField
        var catBackgroundImageDesktop: String? = null,

        @ContentfulField
        var carouselIndicatorActive: String? = null,

        @ContentfulField
        var carouselIndicatorInactive: String? = null,

        @ContentfulField
        var catBackgroundColour: String? = null,

        @ContentfulField
        var borderRadiusTopLeft: String? = null,

        @ContentfulField
        var borderRadiusTopRight: String? = null,

        @ContentfulField
        var borderRadiusBottomLeft: String? = null,

        @ContentfulField
        var borderRadiusBottomRight: String? = null,

        @ContentfulField
        var paddingTop: String? = null,

        @ContentfulField
        var paddingRight: String? = null,

        @ContentfulField
        var paddingBottom: String? = null,

        @ContentfulField
        var paddingLeft: String? = null,

        @ContentfulField
        var categoryBannerImgSection: ArrayList<CDAEntry?>? = null,

        @ContentfulField
        var categoryImageCards: ArrayList<CategoryBannerCard>? = null,
        val trackedViews: WeakHashMap<Int, Boolean> = WeakHashMap()
    ) : Floor()

}
