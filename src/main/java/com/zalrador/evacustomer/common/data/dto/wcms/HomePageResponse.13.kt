package com.zalrador.evacustomer.common.data.dto.wcms

import com.contentful.java.cda.TransformQuery.ContentfulEntryModel
import com.contentful.java.cda.TransformQuery.ContentfulField
import com.contentful.java.cda.TransformQuery.ContentfulSystemField
import java.util.WeakHashMap

// Contentful models for the home page floors and cards.

@ContentfulEntryModel("page")
class HomePageResponse {
        @ContentfulEntryModel("floor")
        abstract class Floor {
                @ContentfulField
                var name: String? = null
                abstract val type: Int
        }
        interface SubFloor {
                val viewType: Int
        }

        /**
         * Data class equality covers only constructor properties, so the inherited name is left
         * out of equals and hashCode, but trackedViews is included.
         */
        @ContentfulEntryModel("shopByCategory")
        data class ShopByCategory(
                        @ContentfulField var floorHeading: String? = null,
                        @ContentfulField var categoryImageCards: ArrayList<ImageCard>? = null,
                        val trackedViews: WeakHashMap<Int, Boolean> = WeakHashMap()
        ) : Floor() {
                /**
                 * The type codes 117, 119 and 120 must stay distinct between floor subclasses,
                 * because callers can only tell floors apart by this value.
                 */
                override val type: Int
                        get() =
                                117
        }

        @ContentfulEntryModel("shopByCategoryScroll")
        data class ShopByCategoryScroll(
                @ContentfulField var floorHeading: String? = null,
                @ContentfulField var scrollableCategoryImageCards: ArrayList<ImageCard>? = null,
                val trackedViews: WeakHashMap<Int, Boolean> = WeakHashMap()
        ) : Floor() {
                override val type: Int
                        get() =
                                119
        }

        @ContentfulEntryModel("shopByCategoryScrollv2")
        data class ShopByCategoryScrollableComponent(
                @ContentfulField var floorHeading: String? = null,
                @ContentfulField var categoryImageCards: ArrayList<ImageCard>? = null,
                val trackedViews: WeakHashMap<Int, Boolean> = WeakHashMap()
        ) : Floor() {
                override val type: Int
                        get() =
                                120
        }

        /**
         * The type is a SubFloor, not a Floor, so its view type sits in a separate range from
         * Floor.type.
         */
        @ContentfulEntryModel("bannerCard")
        data class SportsBannerCard(
                @ContentfulField var name: String? = null,
                @ContentfulField var imageMediaUrlMobile: String? = null,
                @ContentfulField var pageTypeApp: String? = null,
                @ContentfulField var idDataApp: String? = null,
                @ContentfulField var bigTitle: String? = null,
                @ContentfulField var smallTitle: String? = null,
                @ContentfulField var ctaText: String? = null,
                @ContentfulSystemField var id: String? = null,
                @ContentfulField var price: String? = null,
                @ContentfulField var priceText: String? = null,
                @ContentfulField var hyperLinkTracking: String? = null
        ) : SubFloor {
                override val viewType: Int
                        get() =
                                1
        }
}
