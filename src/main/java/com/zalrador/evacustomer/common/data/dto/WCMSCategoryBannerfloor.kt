/*
 * Holds one Contentful banner-floor entry as a mutable data class that the Contentful SDK's
 * TransformQuery fills from an entry. The typed image-section list has no annotation, so the
 * transform leaves it null beside the raw linked entries. Every property has a default, so the
 * class also gets a no-argument constructor.
 */
package com.zalrador.evacustomer.common.data.dto

import com.contentful.java.cda.CDAEntry
import com.contentful.java.cda.TransformQuery
import java.util.ArrayList

/**
 * The content type id must match the Contentful model. The system-field id takes the entry's sys
 * id, and each ContentfulField is matched by property name, so renaming a property breaks its
 * mapping. Paddings, radii and the interval are kept as strings, not numbers. The two Booleans
 * default to false rather than null.
 */
@TransformQuery.ContentfulEntryModel("categoryBannerfloor")
data class WCMSCategoryBannerfloor(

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
    var categoryBannerImgSection: ArrayList<CDAEntry>? = null,

    var categoryBannerImgSectionsList: ArrayList<CategoryBannerImgSection>? = null

)
