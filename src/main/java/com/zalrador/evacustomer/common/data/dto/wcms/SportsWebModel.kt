/*
 * Describes a Contentful entry of content type customHeader, filled through the CDA TransformQuery
 * annotations, with the categoryLinks field stored in categoriesLinksList. The quick-category list
 * and its two titles carry no ContentfulField annotation, so the transform leaves them at their
 * null defaults.
 */
package com.zalrador.evacustomer.common.data.dto.wcms

import com.contentful.java.cda.TransformQuery
import com.zalrador.evacustomer.common.data.entity.SportCategory
import com.zalrador.evacustomer.common.data.entity.WCMSCategoriesMapping

@TransformQuery.ContentfulEntryModel(value = "customHeader")
data class SportsWebModel (
    @field:TransformQuery.ContentfulField
    var name: String? = null,

    @field:TransformQuery.ContentfulField
    var navigation: String? = null,

    @field:TransformQuery.ContentfulField(value = "categoryLinks")
    var categoriesLinksList: List<WCMSCategoriesMapping>? = null,

    var quickCategories: ArrayList<SportCategory>? = null,

    var titleQuickCategory: String? = null,
    var subTitleQuickCategory: String? = null
) {
    companion object {
        const val NAVIGATION_TYPE_CATEGORIES = "categoryNavigation"
    }
}
