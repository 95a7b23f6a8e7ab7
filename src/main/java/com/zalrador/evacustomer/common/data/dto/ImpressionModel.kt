/*
 * Holds the inputs for one impression-tracking pass over a RecyclerView: its layout manager and
 * visible item range, whichever content lists or single cards the list is showing, an
 * Int-to-Boolean map of tracked views, and page, store, location and analytics context. Every
 * property is a mutable var, so an instance can be filled in after construction.
 */
package com.zalrador.evacustomer.common.data.dto

import androidx.recyclerview.widget.RecyclerView
import com.zalrador.evacustomer.common.data.dto.cart.Analytics
import com.zalrador.evacustomer.common.data.dto.product.PdVm
import com.zalrador.evacustomer.common.data.dto.wcms.HomePageResponse
import com.zalrador.evacustomer.common.data.entity.RecentSearch
import com.zalrador.evacustomer.common.data.entity.RecentView
import com.zalrador.evacustomer.common.data.entity.RecommendedProduct
import com.zalrador.evacustomer.wishlist.request.ModelInfoList
import java.util.WeakHashMap

/**
 * Only trackedViews and bannerType have no default, so every construction must supply them. The
 * visible positions start at -1, pageType at an empty string and all other properties at null.
 * Because this is a data class, copy() keeps the same list and map references.
 */
data class ImpressionModel(
    var layoutManager: RecyclerView.LayoutManager? = null,
    var position: Int? = null,
    var firstVisibleItemPosition:Int = -1,
    var lastVisibleItemPosition:Int = -1,
    var itemId: String? = null,
    var algoliaResponseList:ArrayList<AlgoliaSearchResponse?>? = null,
    var wishlistResponseList: ArrayList<ModelInfoList?>? = null,
    var recentSearchList:ArrayList<RecentSearch?>? = null,
    var recentViewList:ArrayList<RecentView?>? = null,
    var recommendedProductList:ArrayList<RecommendedProduct?>? = null,
    var productCarousel:ArrayList<HomePageResponse.DSM?>? = null,
    var productCollage: ArrayList<HomePageResponse.SubFloor>? = null,
    var bannerCards:ArrayList<HomePageResponse.BannerCard?>? = null,
    var imageCards: ArrayList<HomePageResponse.ImageCard>? = null,
    var bannerCard: HomePageResponse.BannerCard? = null,
    var categoryBannerCard: HomePageResponse.CategoryBannerFloor? = null,
    var wcmsCategoryDefaultBanner: WCMSCategoryDefaultBanner? = null,
    var trackedViews: WeakHashMap<Int, Boolean>,
    var pageType:String? = "",
    var modelCards:ArrayList<HomePageResponse.ModelCard?>? = null,
    var categoryList:ArrayList<HomePageResponse.CategoryList?>? = null,
    var bannerType:String,
    var screenName:String? = null,
    var storeId:String? = null,
    var productData: PdVm? = null,
    var gaClientId:String? = null,
    var loyaltyId:String? = null,
    var analytics: Analytics? = null,
    var previousPage:String? = null,
    var pincode:String? = null,
    var locationSrc: String? = null,
    var promoTitle:String? = null
)
