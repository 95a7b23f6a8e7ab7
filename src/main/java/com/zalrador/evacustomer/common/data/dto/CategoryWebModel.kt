/*
 * Holds one category page entry from Contentful: its text fields and a list of banner floor
 * entries.
 */
package com.zalrador.evacustomer.common.data.dto

import com.contentful.java.cda.TransformQuery.ContentfulEntryModel
import com.contentful.java.cda.TransformQuery.ContentfulField

/**
 * Entries of content type categoryPage map onto this class, each annotated field filled from the
 * entry field of that name; absent fields keep their null default.
 */
@ContentfulEntryModel("categoryPage")
data class CategoryWebModel(
    @ContentfulField
    var name: String?=null,
    @ContentfulField
    var categoryId: String?=null,
    @ContentfulField
    var pageTypeApp: String?=null,
    @ContentfulField
    var idDataApp: String?=null,
    @ContentfulField
    var howToChooseButton: String?=null,
    @ContentfulField
    var howToChooseName: String?=null,
    @ContentfulField
    var bestSellerTitle: String?=null,
    @ContentfulField
    var categoryDynamicImgFloor: ArrayList<WCMSCategoryBannerfloor>?=null
)
