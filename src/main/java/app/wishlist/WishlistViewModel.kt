package app.wishlist

import com.zalrador.evacustomer.LoadState
import com.zalrador.evacustomer.wishlist.request.ModelInfoList
import java.util.Locale
import app.analytics.util.AppUtils

class WishlistViewModel {

    /**
     * Builds one card per entry of each list: in-stock entries go to similarCards, out-of-stock
     * entries to similarModelCards. Entries with a null productResponse are skipped without a
     * card.
     */
    private fun loadWishlistItems(
        wislistResponse: ArrayList<ModelInfoList>,
        wishListOutOfStock: ArrayList<ModelInfoList>
    ) {
        for (modelInfo in wislistResponse) {
            modelInfo.productResponse?.let { productResponse ->
                val imageUrl = productResponse.images[0].url
                // A negative final price yields an empty string instead of a formatted price,
                // while productPrice below still carries the raw value truncated to Int.
                val formattedFinalPrice = productResponse.priceForFront?.finalPrice
                    ?.takeIf { it >= 0 }
                    ?.let { it -> AppUtils.formatPrice(it) } ?: ""
                // The slashed price is only shown when there is a discount
                val formattedSlashedPrice = productResponse.priceForFront?.slashedPrice
                    ?.takeIf { (productResponse.priceForFront?.discountPercentage ?: 0) > 0 }
                    ?.let { it -> "${AppUtils.formatPrice(it.toDouble())}" } ?: ""
                // With the default locale, a discount of 15 gives "15% Off"; zero, negative or
                // null gives "".
                val discountText = productResponse.priceForFront?.discountPercentage
                    ?.takeIf { it > 0 }
                    ?.let { String.format(Locale.getDefault(), "%d%% Off", it) } ?: ""
                // Only the first article's id is used; a null or empty articles list gives "".
                val articleId = productResponse.articles
                    .takeIf { it != null && it.size > 0 }
                    ?.let { it -> "${it[0].articleId}" } ?: ""
                val reviewText = formatReview(productResponse.review)
                val modelId = modelInfo.modelId.toString()
                val modelDisplayName = productResponse.brand ?: ""
                val brandName = productResponse.description?.productName ?: ""
                // toInt() truncates, so a final price of 499.99 becomes 499.
                val productPrice = productResponse.priceForFront?.finalPrice?.toInt() ?: 0
                val isStockAvailable = productResponse.stockAvailability == true
                val stickerText = productResponse.priceForFront?.sticker?.text ?: ""
                val isStickerExist = productResponse.priceForFront?.sticker != null
                // isStockNotAvailable and isOutOfStock are only true for an explicit false; a null
                // stockAvailability leaves both false and isStockAvailable false too.
                val isStockNotAvailable = productResponse.stockAvailability == false
                val isStockNotification = productResponse.stockNotification?.isSubscribed == true
                val isOutOfStock = productResponse.stockAvailability == false
                val discountPercentage = productResponse.priceForFront?.discountPercentage ?: 0
                val mrp = productResponse.priceForFront?.slashedPrice?.toInt() ?: 0
                val show = productResponse.show
                // A null review or rating becomes the text "null" here, not an empty string.
                val averageRating = productResponse.review?.averageRating.toString()
                val isDecathlon = productResponse.isDecathlonProduct
                val stockAv = productResponse.stockAvailability == true
                val wishListCard = WishListCard(
                    modelId,
                    imageUrl,
                    modelDisplayName,
                    brandName,
                    formattedFinalPrice,
                    productPrice,
                    formattedSlashedPrice,
                    isStockAvailable,
                    stickerText,
                    isStickerExist,
                    isStockNotAvailable,
                    isStockNotification,
                    isOutOfStock,
                    reviewText.toString(),
                    discountText,
                    discountPercentage,
                    mrp,
                    show,
                    averageRating,
                    articleId,
                    isDecathlon,
                    stockAv
                )
                similarCards.add(wishListCard)
            }
        }
        // Same mapping as the loop above, repeated for the out-of-stock list; changes to one loop
        // must be copied to the other to keep the cards consistent.
        for (outOfStock in wishListOutOfStock) {
            outOfStock.productResponse?.let { productResponse ->
                val imageUrl = productResponse.images[0].url
                val formattedFinalPrice = productResponse.priceForFront?.finalPrice
                    ?.takeIf { it >= 0 }
                    ?.let { it -> AppUtils.formatPrice(it) } ?: ""
                val formattedSlashedPrice = productResponse.priceForFront?.slashedPrice
                    ?.takeIf { (productResponse.priceForFront?.discountPercentage ?: 0) > 0 }
                    ?.let { it -> "${AppUtils.formatPrice(it.toDouble())}" } ?: ""
                val discountText = productResponse.priceForFront?.discountPercentage
                    ?.takeIf { it > 0 }
                    ?.let { String.format(Locale.getDefault(), "%d%% Off", it) } ?: ""
                val articleId
                = productResponse.articles
                    .takeIf { it != null && it.size > 0 }
                    ?.let { it -> "${it[0].articleId}" } ?: ""
                val reviewText = formatReview(productResponse.review)
                val modelId = outOfStock.modelId.toString()
                val modelDisplayName = productResponse.brand ?: ""
                val brandName = productResponse.description?.productName ?: ""
                val productPrice = productResponse.priceForFront?.finalPrice?.toInt() ?: 0
                val isStockAvailable = productResponse.stockAvailability == true
                val stickerText = productResponse.priceForFront?.sticker?.text ?: ""
                val isStickerExist = productResponse.priceForFront?.sticker != null
                val isStockNotAvailable = productResponse.stockAvailability == false
                val isStockNotification = productResponse.stockNotification?.isSubscribed == true
                val isOutOfStock = productResponse.stockAvailability == false
                val discountPercentage = productResponse.priceForFront?.discountPercentage ?: 0
                val mrp = productResponse.priceForFront?.slashedPrice?.toInt() ?: 0
                val show = productResponse.show
                val averageRating = productResponse.review?.averageRating.toString()
                val isDecathlon = productResponse.isDecathlonProduct
                val stockAv = productResponse.stockAvailability == true
                val wishListCard = WishListCard(
                    modelId,
                    imageUrl,
                    modelDisplayName,
                    brandName,
                    formattedFinalPrice,
                    productPrice,
                    formattedSlashedPrice,
                    isStockAvailable,
                    stickerText,
                    isStickerExist,
                    isStockNotAvailable,
                    isStockNotification,
                    isOutOfStock,
                    reviewText.toString(),
                    discountText,
                    discountPercentage,
                    mrp,
                    show,
                    averageRating,
                    articleId,
                    isDecathlon,
                    stockAv
                )
                similarModelCards.add(wishListCard)
            }
        }
        // Lists are assigned only after both loops finish, so readers never see a half-filled
        // pair.
        selectedItems= similarCards
        outOfStockItems= similarModelCards
        outOfStockSelection= wishListOutOfStock
        // Resets every selection, refresh and scroll flag and marks loading done, so the page
        // starts from a clean, unselected state after each load.
        uiState.value = WishListPageUiState().copyWithDefaults(
            isItemSelected = false,
            isAllProductSelected = false,
            refresh = false,
            refreshList = false,
            isLoadCompleted = true,
            isDeselect = false,
            isScrollToTop = false
        )
        // Set after uiState so the completed state is already published when loadState changes.
        loadState = LoadState.Completed
    }
}
