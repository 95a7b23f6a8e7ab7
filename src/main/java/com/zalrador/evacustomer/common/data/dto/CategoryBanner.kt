/*
 * Holds a category banner entry read from Contentful through the SDK's transform annotations: its
 * system id, desktop and mobile images, video URL, app navigation fields, titles and
 * call-to-action text, with BrightCove results kept beside them.
 */
package com.zalrador.evacustomer.common.data.dto

import com.contentful.java.cda.TransformQuery.ContentfulField
import com.contentful.java.cda.TransformQuery.ContentfulSystemField
import com.zalrador.evacustomer.common.data.dto.wcms.BrightCoveResponse
import com.zalrador.evacustomer.common.data.dto.wcms.VideoBanner
import java.util.ArrayList

/**
 * Every property defaults to null, so a partly filled entry still builds. The desktop image is
 * read from the catImageDesktopUrl field. brightCoveResponse has no annotation, so the transform
 * leaves it unset.
 */
data class CategoryBanner(
    @ContentfulSystemField var id: String? = null,

    @ContentfulField
    var name: String? = null,

    @ContentfulField("catImageDesktopUrl")
    var catImageDektopUrl: String? = null,

    @ContentfulField("catVideoBannerUrl")
    override var catVideoBannerUrl: String? = null,

    @ContentfulField
    var catImageMobileUrl: String? = null,

    @ContentfulField
    var imageHyperLink: String? = null,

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

    var brightCoveResponse: ArrayList<BrightCoveResponse>? = null
) : VideoBanner
