package com.zalrador.evacustomer.common.data.dto.wcms

import com.contentful.java.cda.TransformQuery.ContentfulEntryModel
import com.contentful.java.cda.TransformQuery.ContentfulField
import com.contentful.java.cda.TransformQuery.ContentfulSystemField
import com.zalrador.evacustomer.common.data.dto.weldeVex.ChooseResponse

/**
 * The Contentful SDK's transform query fills the annotated fields of this model from entries whose
 * content type id is "page".
 */
@ContentfulEntryModel("page")
class HomePageResponse {

    @ContentfulField
    var appTitle: String? = null

    @ContentfulField
    val floor = ArrayList<Floor>()

    @ContentfulEntryModel("floor")
    abstract class Floor {

        @ContentfulField
        var name: String? = null

        abstract val type: Int
    }

    interface SubFloor {
        val viewType: Int
    }

    @ContentfulEntryModel("bannerCard")
    data class BannerCard(
            @ContentfulField
            var name: String? = null,
            @ContentfulField
            var floorType: String? = null,
            @ContentfulField
            var imageMediaUrlMobile: String? = null,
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
            @ContentfulField
            var countdown: String? = null,
            @ContentfulField
            var countDownText: String? = null,
            @ContentfulField
            var price: String? = null,
            @ContentfulField
            var priceText: String? = null,
            @ContentfulField
            var countDownPositionTop: Boolean? = true,
            var currentCountDownTime: Long = 0,
            @ContentfulSystemField
            var id: String? = null,
            @ContentfulField
            var hyperLinkTracking: String? = null,
            @ContentfulField
            var gradientOpacity: String? = null
    ) : SubFloor {
        /**
         * The constant 1 is the only view type this class reports; every BannerCard instance
         * returns the same value regardless of its fields.
         */
        override val viewType: Int
            get() = 1
    }

    /**
     * These strings are compared case-sensitively, so "PolicyFaqs" and "categoryBannerfloor" must
     * match their source values exactly, capitals included.
     */
    companion object {
        const val MAIN_BANNER = "mainBanner"
        const val QUICK_GUIDE_FLOOR = "quickGuideFloor"
        const val PROMISE_SECTION = "promiseSection"
        const val PROMISE_V2 = "promiseV2"
        const val POLICY_FAQS = "PolicyFaqs"
        const val BLOG_BANNER = "blogBanner"
        const val CATEGORY_BANNER_LISTING = "list"
        const val MULTIPLE_BANNER = "multipleBanner"
        const val FOUR_BANNER = "fourBanner"
        const val MINI_BANNER = "miniBanner"
        const val CATEGORY_DESCRIPTION = "categoryDescription"
        const val HERO_BANNER = "heroBanner"
        const val SHOP_BY_CATEGORY = "shopByCategory"
        const val PRODUCT_CAROUSEL = "productCarousel"
        const val SHOP_BY_CATEGORY_SCROLL = "shopByCategoryScroll"
        const val SHOP_BY_CATEGORY_SCROLL_V2 = "shopByCategoryScrollv2"
        const val PRODUCT_COLLAGE = "productCollage"
        const val HEADING_MAIN_TITLE = "headingMainTitle"
        const val CATEGORY_BANNER_FLOOR = "categoryBannerfloor"
        const val CATEGORY_BANNER_FLOOR_HOME_PAGE = "categoryBannerfloorHomePage"
        const val CATEGORY_CAROUSEL = "categoryCarousel"
        const val PRODUCT_SCROLL = "productScroll"
        const val PERSO_RECO = "persoZalteRix"
        const val DY_FLOOR = "dy_floor"
        const val PRODUCT_RECALL = "productRecall"
        const val DUAL_CARD_TEXT_FLOOR = "dualCardText"
        const val TABLE = "table"
        const val PELTEDOR_VIEW = "storily"
    }


    /**
     * Not annotated with ContentfulField, so the transform never fills it; it stays null until
     * assigned directly.
     */
    var dyData: ChooseResponse? = null
    /**
     * LinkedHashMap keeps keys in insertion order, so iterating the map visits entries in the
     * order they were added.
     */
    val dyFloorMap: MutableMap<String, Int> = LinkedHashMap()
}
