/*
 * Maps entries of the Contentful content type decatabs onto this class through the Contentful Java
 * SDK's transform query. The SDK fills each annotated property from the field whose id is quoted
 * in its annotation. The banner, product cards, compare titles and compare charts come back as
 * nested models.
 */
package com.zalrador.evacustomer.common.data.dto

import com.contentful.java.cda.TransformQuery.ContentfulEntryModel
import com.contentful.java.cda.TransformQuery.ContentfulField
import com.zalrador.evacustomer.common.data.dto.product.wcmsDto.CompareChart
import com.zalrador.evacustomer.common.data.dto.product.wcmsDto.WebDescription
import com.zalrador.evacustomer.common.data.dto.wcms.HomePageResponse.BannerCard
import com.zalrador.evacustomer.common.data.dto.wcms.HomePageResponse.ImageCard
import java.util.ArrayList

@ContentfulEntryModel("decatabs")
class DecaTabsModel {

    @ContentfulField("name")
    var name: String? = null

    @ContentfulField("templateType")
    var templateType: String? = null

    @ContentfulField("backgroundTitle")
    var backgroundTitle: String? = null

    @ContentfulField("mainTitle")
    var mainTitle: String? = null

    /**
     * The field id categorybanner is all lowercase while the property is camelCase; the annotation
     * value, not the property name, selects the field.
     */
    @ContentfulField("categorybanner")
    var categoryBanner: BannerCard? = null

    @ContentfulField("products")
    var products: ArrayList<ImageCard>? = null

    @ContentfulField("compareTitles")
    var compareTitles: ArrayList<WebDescription>? = null

    @ContentfulField("compareProducts")
    var compareProducts : ArrayList<CompareChart>? = null

    /**
     * Values that templateType can hold, kept as strings because that field is read as a String.
     */
    companion object {
        const val TEMPLATE_TYPE_1 = "1"
        const val TEMPLATE_TYPE_2 = "2"
        const val TEMPLATE_TYPE_3 = "3"
    }
}
