/*
 * Gathers model ids and product-bearing entries from one card payload, then asks the view model to
 * load similar cards for the joined ids.
 */
package app.wishlist

import app.analytics.util.AppUtils
import com.zalrador.evacustomer.wishlist.request.GetWishListedProductCardData
import com.zalrador.evacustomer.wishlist.request.ModelInfoList

class CollectModelIdsLambda(
    private val data: GetWishListedProductCardData,
    private val ids: ArrayList<String>,
    private val vm: WishlistViewModel,
    private val infos: ArrayList<ModelInfoList>) {
    suspend operator fun invoke() {
        data.modelInfoList.forEach { info: ModelInfoList ->
            info.modelId?.let { ids.add(it) }
            // Every non-null id is collected, but only entries with a product response go into
            // infos.
            info.productResponse?.let { infos.add(info) }
        }
        val joined: String = AppUtils.joinModelIds(ids)
        vm.loadSimilarCards(joined, infos)
    }
}
