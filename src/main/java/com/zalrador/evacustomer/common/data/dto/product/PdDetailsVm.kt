/*
 * Carries one product's detail content, such as descriptions, lists of advantage, technical,
 * composition and structuring entries, storage advice, origin and videos, together with mutable
 * ratings, three tab models and flags for which sections are expanded. Only composition and
 * productDetailsInfo have no default, so every caller must pass them; composition may be null,
 * productDetailsInfo may not.
 */
package com.zalrador.evacustomer.common.data.dto.product

import com.zalrador.evacustomer.common.data.dto.DecaTabsModel
import com.zalrador.evacustomer.common.data.dto.reviews.RatingResponse

/**
 * Every constructor property, expansion flags included, takes part in the generated equals and
 * hashCode, so toggling a section makes an instance unequal to an otherwise identical copy.
 */
data class PdDetailsVm(
    val desc1: String? = null,
    val desc2: String? = null,
    val advantagesVm: ArrayList<PdAdvantagesVm>? = null,
    val technicalInfo: ArrayList<PdAdvantagesVm>? = null,
    val storageAdvice: String? = null,
    val compositionV2: ArrayList<PdAdvantagesVm>? = null,
    val composition: String?,
    val testedBy: String? = null,
    val structuring: ArrayList<PdAdvantagesVm>? = null,
    val productDetailsInfo: String,
    val madeIn: String? = null,
    val videoList: ArrayList<PdVideoVm>? = null,
    var ratings: RatingResponse? = null,
    var decaTabs1Model: DecaTabsModel? = null,
    var decaTabs2Model: DecaTabsModel? = null,
    var decaTabs3Model: DecaTabsModel? = null,
    var isAdvantagesExpanded: Boolean = true,
    var isTechInfoExpanded: Boolean = false,
    var isProductSpecsExpanded: Boolean = false,
    var isMaterialCareExpanded: Boolean = false,
    var isTestedByExpanded: Boolean = false,
    var isVideoExpanded: Boolean = false,
    var isReviewExpanded: Boolean = true,
    var isDecaTab1Expanded: Boolean = true,
    var isDecaTab2Expanded: Boolean = true,
    var highlightVideos: Boolean = false
)
