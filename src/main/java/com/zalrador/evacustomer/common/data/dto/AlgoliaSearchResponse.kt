/*
 * Holds one product hit from a search response together with extra list state. Gson fills the
 * fields marked with @Expose and @SerializedName from the JSON keys named in those annotations.
 * The remaining fields, such as queryId, relevance, _viewType and the filter and banner
 * collections, are set by other code. The _viewType value is read and written only through
 * viewType() and setViewType().
 */
package com.zalrador.evacustomer.common.data.dto

import com.zalrador.evacustomer.common.data.dto.wcms.HomePageResponse
import com.zalrador.evacustomer.common.data.entity.SportCategory
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * modelId and priceLabel have no default values, so any Kotlin call to the constructor must pass
 * them. Every other parameter can be left out.
 */
data class AlgoliaSearchResponse
    (
    @Expose
    @SerializedName("image_link_home_en")
    var productImage: String? = null,
    @Expose
    @SerializedName("name_en")
    var productName: String? = null,
    @Expose
    @SerializedName("price")
    var price: Double = 0.0,
    @Expose
    @SerializedName("stickertype")
    var stickerType: String? = null,
    @Expose
    @SerializedName("model_id")
    val modelId: String?,
    @Expose
    @SerializedName("priceLabel")
    val priceLabel: String?,
    @Expose
    @SerializedName("discountPercentage")
    var discountPercentage: Double = 0.0,
    @Expose
    @SerializedName("slashedPrice")
    var slashedPrice: Double = 0.0,
    @Expose
    @SerializedName("rating")
    var rating: Double = 0.0,
    @Expose
    @SerializedName("review_count")
    var review_count: Double = 0.0,
    var queryId: String? = null,
    var relevance: String? = null,
    var dateCreated: Date? = null,
    @Expose
    @SerializedName("variations")
    var variations: Variations? = null,
    @Expose
    @SerializedName("showSlash")
    var showSlash: Boolean = true,
    @Expose
    @SerializedName("manufacturer_en")
    var brand: String? = null,
    @Expose
    @SerializedName("category_en")
    var category: String? = null,
    @Expose
    @SerializedName("life_cycle")
    var lifecycle: Int = -1,
    @Expose
    @SerializedName("is_deca")
    var isDeca: Int? = null,
    @Expose
    @SerializedName("stickerImage")
    var stickerImage: String? = null,
    var _viewType: Int = 2,
    var recommendedProducts: ArrayList<HomePageResponse.ModelCard>? = null,
    var showLoader: Boolean = true,
    var recoTitle: String? = null,
    var childCatList: List<SportCategory>? = null,
    var quickFilterList: MutableList<QuickFilter>? = null,
    var facetFilterData: LinkedHashMap<FacetName, ArrayList<FacetValue>>? = null,
    @Expose
    @SerializedName("suggestion_txt")
    var suggestion: String? = null,
    @Expose
    @SerializedName("pageType")
    var pageType: String? = null,
    @Expose
    @SerializedName("pageValue")
    var pageValue: String? = null,
    var bannerList: WCMSCategoryDefaultBanner? = null
) {
    // Returns the stored _viewType unchanged. If setViewType was never called on an instance built
    // with the constructor defaults, the result is 2.
    fun viewType(): Int {
        return _viewType
    }
    // Stores any Int without a range check. viewType() then returns that same value until the next
    // call.
    fun setViewType(viewType: Int) {
        this._viewType = viewType
    }
}
