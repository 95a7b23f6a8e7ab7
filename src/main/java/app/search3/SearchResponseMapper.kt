package app.search3

import com.zalrador.evacustomer.common.data.dto.AlgoliaSearchResponse
import com.zalrador.evacustomer.common.data.dto.DSMColors
import com.zalrador.evacustomer.common.data.entity.RecentSearch
import com.google.gson.Gson

/**
 * Stateless object that maps one search response to a recent-search entity, passing most values
 * straight across under new field names.
 */
object SearchResponseMapper {

    @JvmStatic
    fun toRecentSearch(response: AlgoliaSearchResponse): RecentSearch {
        // Holds one entry per model in the response's variations; stays empty when variations or
        // its model array is null, so the stored color list becomes an empty JSON array.
        val dsmColorsList = mutableListOf<DSMColors>()
        response.variations?.modelArr?.forEach { model ->
            val color = DSMColors().apply {
                modelId = model.modelID
                // Image and color code stay null when a model has no details.
                image = model.modelDetails?.imageLinkSmallEn
                colorCode = model.modelDetails?.businessColor
            }
            dsmColorsList.add(color)
        }

        // A missing modelId becomes an empty string; colors are stored as a single JSON string
        // built by Gson.
        return RecentSearch(
            modelID = response.modelId ?: "",
            productImage = response.productImage,
            productName = response.suggestion,
            price = response.price,
            dateCreated = response.dateCreated,
            colorList = Gson().toJson(dsmColorsList),
            category = response.category,
            brand = response.brand,
            stickerType = response.stickerType,
            oldPrice = response.slashedPrice,
            discountPercent = response.discountPercentage,
            rating = response.rating,
            lifecycle = response.lifecycle,
            pageType = response.pageType,
            pageValue = response.pageValue,
            reviewCount = response.review_count
        )
    }
}
