/*
 * Holds one category default banner read from Contentful. The transform query fills each annotated
 * property from the entry field with the same name, and takes id from the entry's system fields.
 * Style values such as paddings, radii and colours stay as raw strings, and linked cards arrive as
 * untyped CDAEntry objects. The transform never sets the last two properties.
 */
package com.zalrador.evacustomer.common.data.dto

import com.contentful.java.cda.CDAEntry
import com.contentful.java.cda.TransformQuery
import java.util.WeakHashMap

/**
 * The content type id here must match the Contentful model exactly for entries to map onto this
 * class. Every property sits in the constructor of this data class, so equals and hashCode also
 * cover the mutable fields and trackedViews, and they change when those do.
 */
@TransformQuery.ContentfulEntryModel("categoryDefaultBanner")
data class WCMSCategoryDefaultBanner(
    @TransformQuery.ContentfulSystemField
    var id: String? = null,

    @TransformQuery.ContentfulField
    var name: String? = null,

    @TransformQuery.ContentfulField
    var floorPosition: String? = null,

    @TransformQuery.ContentfulField
    var carouselInterval: String? = null,

    @TransformQuery.ContentfulField
    var androidApp: Boolean? = false,

    @TransformQuery.ContentfulField
    var carouselIndicator: Boolean? = false,

    @TransformQuery.ContentfulField
    var catBackgroundImageDesktop: String? = null,

    @TransformQuery.ContentfulField
    var carouselIndicatorActive: String? = null,
    @TransformQuery.ContentfulField
    var carouselIndicatorInactive: String? = null,
    @TransformQuery.ContentfulField
    var catBackgroundColour: String? = null,
    @TransformQuery.ContentfulField
    var borderRadiusTopLeft: String? = null,
    @TransformQuery.ContentfulField
    var borderRadiusTopRight: String? = null,
    @TransformQuery.ContentfulField
    var borderRadiusBottomLeft: String? = null,
    @TransformQuery.ContentfulField
    var borderRadiusBottomRight: String? = null,
    @TransformQuery.ContentfulField
    var paddingTop: String? = null,
    @TransformQuery.ContentfulField
    var paddingRight: String? = null,
    @TransformQuery.ContentfulField
    var paddingBottom: String? = null,
    @TransformQuery.ContentfulField
    var paddingLeft: String? = null,

    @TransformQuery.ContentfulField
    var categoryBannerCards: ArrayList<CDAEntry>? = null,

    var categoryBannerCardList: ArrayList<CategoryBanner>? = null,
    val trackedViews: WeakHashMap<Int, Boolean> = WeakHashMap()
)
