/*
 * Builds a new ModelInfoList from a wishlist card's model id. The stock and product flags are set
 * only when the new item's productResponse is non-null.
 */
package app.wishlist

import com.zalrador.evacustomer.wishlist.request.ModelInfoList

fun WishListCard.toModelInfo(): ModelInfoList {
    val modelInfo = ModelInfoList()
    modelInfo.productResponse?.isDecathlonProduct = isDecathlonProduct
    modelInfo.modelId = modelId
    modelInfo.productResponse?.stockAvailability = stockAvailability
    modelInfo.productResponse?.isDecathlonProduct = isDecathlonProduct
    return modelInfo
}
