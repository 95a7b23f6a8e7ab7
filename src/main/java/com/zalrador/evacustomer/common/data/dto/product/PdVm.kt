/*
 * Holds one product's detail data in a single value object whose properties are mostly nullable
 * with defaults, so callers can supply any subset by name. Properties declared val are fixed at
 * construction, while the var ones (delivery service, articles, promise, promotion and
 * recommendation lists, web content, and the expansion and selection flags) can be reassigned
 * later on the same instance.
 */
package com.zalrador.evacustomer.common.data.dto.product

import com.zalrador.evacustomer.common.data.dto.PromotionData
import com.zalrador.evacustomer.common.data.dto.product.wcmsDto.QAWebModel
import com.zalrador.evacustomer.common.data.entity.PromiseSection
import java.util.ArrayList

/**
 * As a data class, equals, hashCode and copy cover every constructor property, including the
 * mutable flags, so toggling isColorExpanded makes otherwise identical instances unequal. copy is
 * shallow, so the ArrayList properties stay shared between the original and its copy.
 * selectedSizePosition defaults to -1 while selectedColorPosition defaults to 0.
 */
data class PdVm(
    val imageHeader: PdImageHeaderVm? = null,
    val basicDetails: PdBasicDetailsVm? = null,
    val colors: ArrayList<PdColorVm>? = null,
    var deliveryService: PdDeliveryServiceVm? = null,
    val supplierInfo: String? = null,
    val moreDetails: PdDetailsVm? = null,
    val lifeCycle: Int = -1,
    val categoryName: String? = null,
    val categoryId: Int? = 0,
    val brand: String? = null,
    var articles: ArrayList<PdArticleVm>? = null,
    val sizeGuide: String? = null,
    val queryId: String? = null,
    val algoliaIndexName: String? = null,
    var addOnPromises: ArrayList<PromiseSection>? = null,
    var sellerPromises: ArrayList<PromiseSection>? = null,
    var promotions: ArrayList<PromotionData>? = null,
    val productInfo: PdInfoVm? = null,
    var reco: ArrayList<PdReco>? = null,
    var webContent: PdWebContent? = null,
    var stockPicture: String? = null,
    val notify: Boolean? = true,
    val txtDiscontinued: String? = null,
    var frequentlyBought: PdFrequentlyBought? = null,
    var isColorExpanded: Boolean = false,
    var isSizeExpanded: Boolean = false,
    var lytExpandCollapse: Boolean = false,
    var selectedColorPosition: Int = 0,
    var isSelected: Boolean = true,
    val sizeAvailable: String? = null,
    val sizeUnavailable: String? = null,
    var queAndAnsList: ArrayList<QAWebModel>? = null,
    val indianSize: Boolean? = false,
    var recoCrossSell: PdReco? = null,
    var persoReco: ArrayList<PdReco>? = null,
    var recentlyViewed: ArrayList<PdReco>? = null,
    val nopItemFloorName: String? = null,
    val sportItemFloorName: String? = null,
    val emiTenure: Int? = null,
    val emiAmount: Int? = null,
    var insideStore: Boolean = false,
    var selectedSizePosition: Int = -1,
    var _onSizeSelection: Boolean = false
)
