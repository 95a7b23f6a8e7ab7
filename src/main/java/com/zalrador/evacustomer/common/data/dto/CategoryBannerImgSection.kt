/*
 * Holds the same Contentful banner fields as CategoryBanner as a flat image-section entry, without
 * the VideoBanner contract or a BrightCove list.
 */
package com.zalrador.evacustomer.common.data.dto

import com.contentful.java.cda.TransformQuery.ContentfulField
import com.contentful.java.cda.TransformQuery.ContentfulSystemField

/**
 * No field names are given, so each property is matched to the Contentful field with its own name;
 * catImageDektopUrl therefore expects that exact spelling.
 */
data class CategoryBannerImgSection(
    @ContentfulSystemField var id: String? = null,
    @ContentfulField var name: String? = null,
    @ContentfulField var catImageDektopUrl: String? = null,
    @ContentfulField var catImageMobileUrl: String? = null,
    @ContentfulField var catVideoBannerUrl: String? = null,
    @ContentfulField var imageHyperLink: String? = null,
    @ContentfulField var pageTypeApp: String? = null,
    @ContentfulField var idDataApp: String? = null,
    @ContentfulField var bigTitle: String? = null,
    @ContentfulField var smallTitle: String? = null,
    @ContentfulField var ctaText: String? = null
)
