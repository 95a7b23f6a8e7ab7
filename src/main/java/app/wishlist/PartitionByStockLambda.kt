/*
 * Splits wishlist items by their stock flag and passes both lists to refreshSimilar. Items whose
 * productResponse or stockAvailability is null go into neither list.
 */
package app.wishlist

import com.zalrador.evacustomer.wishlist.request.ModelInfoList

internal suspend fun partitionByStock(orEmpty: ArrayList<ModelInfoList>, viewModel: WishlistViewModel) {
    val inStock: ArrayList<ModelInfoList> = ArrayList(orEmpty.filter { it.productResponse?.stockAvailability == true })
    val outOfStock: ArrayList<ModelInfoList> = ArrayList(orEmpty.filter { it.productResponse?.stockAvailability == false })
    viewModel.refreshSimilar(inStock,outOfStock)

    return

}
